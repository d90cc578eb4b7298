/*
 * Read-only model of the profile that UserProfileApi.getProfileFromPuns returns, parsed by Gson
 * from the keys named in each @SerializedName. It nests the face slots and two relationship lists,
 * and every getter returns the stored reference as is.
 */
package me.parlor.repositoriy.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileFromUrlApiModel {

    @SerializedName("objectId")
    @Expose
    private String objectId;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("faces")
    @Expose
    private ProfileFacesApiModel faces;
    /**
     * Numbers and flags use boxed types, so a missing key leaves null instead of 0 or false.
     * Unboxing such a value, for example int r = getRating() when the JSON has no rating key,
     * throws NullPointerException.
     */
    @SerializedName("rating")
    @Expose
    private Integer rating;
    @SerializedName("userId")
    @Expose
    private Long userId;
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Each list is null when its key is absent and empty when the JSON holds [].
     */
    @SerializedName("relationship_with_viewer")
    @Expose
    private List<RelationshipWithViewerApiModel> relationshipWithViewer;
    @SerializedName("relationship_with_profile")
    @Expose
    private List<RelationshipWithProfileApiModel> relationshipWithProfile;
    @SerializedName("found")
    @Expose
    private Boolean found;
    @SerializedName("lookup")
    @Expose
    private String lookup;
    /**
     * The Java name punsLookup maps from the key puns_lookup, just as imageUrl maps from
     * image_url.
     */
    @SerializedName("puns_lookup")
    @Expose
    private Boolean punsLookup;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("badges")
    @Expose
    private List<String> badges;
    @SerializedName("emailVerified")
    @Expose
    private Boolean emailVerified;
    @SerializedName("os")
    @Expose
    private String os;

    public String getObjectId() {
        return objectId;
    }

    public String getNickname() {
        return nickname;
    }

    public ProfileFacesApiModel getFaces() {
        return faces;
    }

    public Integer getRating() {
        return rating;
    }

    public Long getUserId() {
        return userId;
    }

    public Integer getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public String getCountry() {
        return country;
    }

    public String getLanguage() {
        return language;
    }

    public List<RelationshipWithViewerApiModel> getRelationshipWithViewer() {
        return relationshipWithViewer;
    }

    public List<RelationshipWithProfileApiModel> getRelationshipWithProfile() {
        return relationshipWithProfile;
    }

    public Boolean getFound() {
        return found;
    }

    public String getLookup() {
        return lookup;
    }

    public Boolean getPunsLookup() {
        return punsLookup;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getBadges() {
        return badges;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public String getOs() {
        return os;
    }

}
