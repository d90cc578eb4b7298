/*
 * Groups four fixed face slots, face1 through face4, each a ProfileFaceApiModel parsed from the
 * matching JSON key. A slot whose key is missing stays null, so callers must check it before
 * calling getUrl.
 */
package me.parlor.repositoriy.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileFacesApiModel {

    @SerializedName("face1")
    @Expose
    private ProfileFaceApiModel face1;
    @SerializedName("face2")
    @Expose
    private ProfileFaceApiModel face2;
    @SerializedName("face3")
    @Expose
    private ProfileFaceApiModel face3;
    @SerializedName("face4")
    @Expose
    private ProfileFaceApiModel face4;

    public ProfileFaceApiModel getFace1() {
        return face1;
    }

    public ProfileFaceApiModel getFace2() {
        return face2;
    }

    public ProfileFaceApiModel getFace3() {
        return face3;
    }

    public ProfileFaceApiModel getFace4() {
        return face4;
    }

}
