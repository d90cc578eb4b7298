/*
 * Turns a profile API model into a user record that can be parcelled, with relationship flags for
 * the profile and for the viewer. The constructor takes up to four face URLs. It also checks two
 * relationship lists against fixed relationship-type ids: the "with profile" list and the "with
 * viewer" list. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Equality and hashing use the nickname without regard to case, while compareTo orders by
 * the case-sensitive nickname and puts nulls last. setUserType returns a new instance instead of
 * changing this one.
 */
package me.parlor.presentation.ui.screens.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.repositoriy.api.models.ProfileFacesApiModel;
import me.parlor.repositoriy.api.models.ProfileFromUrlApiModel;
import me.parlor.repositoriy.parse.tables.PersonalContact;

public class ProfileFromUrl
     implements IRelatedUser, Parcelable {


     /**
      * Face URLs in face1..face4 order, with absent faces skipped, so face2 lands at index 0 when
      * face1 is missing; getImageUrl prefers index 0 over imageUrl.
      */
     private final List<String> facesUrls;

     private final ParlorId parlorId;

     private final String nickname;

     private final String imageUrl;

     /**
      * Mutable through setIsFriend, unlike most other fields, so it can later disagree with how
      * the constructor derived it.
      */
     private boolean mIsFriend;

     private boolean mIsFavorite;

     private boolean mIsCelebrityFan;

     private boolean mIsCelebrityVipFan;

     private boolean mIsBlocked;

     private boolean mIsBlockedBy;

     private boolean mIsFan;

     private boolean mIsVipFan;

     /**
      * Starts false; only markAsFromContacts or a parcel that carries true sets it.
      */
     private boolean isFromContact = false;

     /**
      * Default type, kept unless the Parcel constructor or a setUserType copy supplies another.
      */
     private String userType = "general_user";

     /**
      * Null until addContactInfo is called; it is written to and read from the parcel as the last
      * field.
      */
     private PersonalContact contact;

     public ProfileFromUrl(ProfileFromUrlApiModel model) {
          // Built fresh, so the list is never null even when the model has no faces block.
          facesUrls = new ArrayList<>();
          ProfileFacesApiModel profileFacesApiModel = model.getFaces();
          if (profileFacesApiModel != null) {
               if (profileFacesApiModel.getFace1() != null) {
                    facesUrls.add(profileFacesApiModel.getFace1().getUrl());
               }
               if (profileFacesApiModel.getFace2() != null) {
                    facesUrls.add(profileFacesApiModel.getFace2().getUrl());
               }
               if (profileFacesApiModel.getFace3() != null) {
                    facesUrls.add(profileFacesApiModel.getFace3().getUrl());
               }
               if (profileFacesApiModel.getFace4() != null) {
                    facesUrls.add(profileFacesApiModel.getFace4().getUrl());
               }
          }
          // Identity combines the model's object id and user id.
          this.parlorId = new ParlorId(model.getObjectId(), model.getUserId());
          this.nickname = model.getNickname();
          this.imageUrl = model.getImageUrl();

          // True when any entry in the profile-side relationship list carries the favorite type
          // id.
          mIsFavorite = Stream.of(model.getRelationshipWithProfile()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("SG9FjyrPTN"));

          // a favorite always counts as a friend
          mIsFriend = mIsFavorite || Stream.of(model.getRelationshipWithProfile()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("GlfR3vhyIz"));
          // Fan flags about the profile come from the profile-side list.
          mIsCelebrityFan = Stream.of(model.getRelationshipWithProfile()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("RoTqKAmDUr"));

          mIsCelebrityVipFan = Stream.of(model.getRelationshipWithProfile()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("A5SxhRMLXx"));
          mIsBlocked = Stream.of(model.getRelationshipWithProfile()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("F3o5I54DUJ"));

          // Checks the same type ids used for mIsCelebrityFan, mIsCelebrityVipFan and mIsBlocked,
          // but in the viewer-side list, to get the reverse relationship.
          mIsFan = Stream.of(model.getRelationshipWithViewer()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("RoTqKAmDUr"));

          mIsVipFan = Stream.of(model.getRelationshipWithViewer()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("A5SxhRMLXx"));

          mIsBlockedBy = Stream.of(model.getRelationshipWithViewer()).anyMatch(
               item -> item.getRelationshipTypeObjectId().equals("F3o5I54DUJ"));


     }


     /**
      * Used by setUserType to copy an instance. contact and isFromContact are not parameters, so
      * the copy starts with null and false.
      */
     private ProfileFromUrl(String nickname, String imageUrl, List<String> urls, ParlorId parlorId,
                            String userType, boolean isBlocked, boolean isBlockedBy, boolean isFavorite, boolean isFriend,
                            boolean isCelebrityFan, boolean isCelebrityVipFan, boolean isFan, boolean isVipFan) {
          this.nickname = nickname;
          this.imageUrl = imageUrl;
          // Assigns the caller's list directly, so a setUserType copy shares facesUrls with its
          // source.
          this.facesUrls = urls;
          this.parlorId = parlorId;
          this.userType = userType;
          mIsBlocked = isBlocked;
          mIsBlockedBy = isBlockedBy;
          mIsFavorite = isFavorite;
          mIsFriend = isFriend;
          mIsCelebrityFan = isCelebrityFan;
          mIsCelebrityVipFan = isCelebrityVipFan;
          mIsFan = isFan;
          mIsVipFan = isVipFan;
     }

     public void addContactInfo(PersonalContact contact) {
          this.contact = contact;
     }

     /**
      * With faces [a, b] this returns a; with no faces it falls back to imageUrl.
      */
     public String getImageUrl() {
          return facesUrls.isEmpty() ? imageUrl : facesUrls.get(0);
     }

     public boolean isFromContacts() {
          return isFromContact;
     }

     public PersonalContact getContact() {
          return contact;
     }

     @Override
     public boolean equals(Object o) {
          if (this == o) return true;
          if (o == null || getClass() != o.getClass()) return false;

          ProfileFromUrl that = (ProfileFromUrl) o;

          // Matches "Anna" with "ANNA". A null nickname is equal only to the same instance, never
          // to another object with a null nickname.
          return (getNickname() != null && getNickname().equalsIgnoreCase(that.getNickname()));
     }

     @Override
     public int hashCode() {
          // Consistent with equals: nickname characters folded the same way equalsIgnoreCase does.
          int result = 0;
          String nick = getNickname();
          if (nick != null) {
               for (int i = 0; i < nick.length(); i++) {
                    // Example: "Ab" and "aB" both give 31*97+98 = 3105, and a null nickname gives
                    // 0.
                    result = 31 * result + Character.toLowerCase(Character.toUpperCase(nick.charAt(i)));
               }
          }
          return result;
     }

     protected ProfileFromUrl(Parcel in) {
          // The read order must match writeToParcel field for field; a new field has to go into
          // the same position in both methods.
          facesUrls = in.createStringArrayList();
          parlorId = in.readParcelable(ParlorId.class.getClassLoader());
          nickname = in.readString();
          imageUrl = in.readString();
          userType = in.readString();


          mIsBlocked = in.readByte() != 0;
          mIsBlockedBy = in.readByte() != 0;
          mIsFavorite = in.readByte() != 0;
          mIsFriend = in.readByte() != 0;
          mIsCelebrityFan = in.readByte() != 0;
          mIsCelebrityVipFan = in.readByte() != 0;

          mIsFan = in.readByte() != 0;
          mIsVipFan = in.readByte() != 0;

          isFromContact = in.readByte() != 0;
          contact = in.readParcelable(PersonalContact.class.getClassLoader());
     }

     @Override
     public void writeToParcel(Parcel dest, int flags) {
          // The write order is fixed by the Parcel constructor, which reads the same sequence
          // back.
          dest.writeStringList(facesUrls);
          dest.writeParcelable(parlorId, flags);
          dest.writeString(nickname);
          dest.writeString(imageUrl);
          dest.writeString(userType);
          dest.writeByte((byte) (mIsBlocked ? 1 : 0));
          dest.writeByte((byte) (mIsBlockedBy ? 1 : 0));
          dest.writeByte((byte) (mIsFavorite ? 1 : 0));
          dest.writeByte((byte) (mIsFriend ? 1 : 0));
          dest.writeByte((byte) (mIsCelebrityFan ? 1 : 0));
          dest.writeByte((byte) (mIsCelebrityVipFan ? 1 : 0));
          dest.writeByte((byte) (mIsFan ? 1 : 0));
          dest.writeByte((byte) (mIsVipFan ? 1 : 0));
          dest.writeByte((byte) (isFromContact ? 1 : 0));
          dest.writeParcelable(contact, flags);

     }
      /**
       * The only way to set isFromContact after construction; nothing shown clears it.
       */
      public void markAsFromContacts() {
          this.isFromContact = true;
     }


     @Override
     public int describeContents() {
          return 0;
     }

     /**
      * Android uses this to rebuild instances from a Parcel by way of the protected constructor.
      */
     public static final Creator<ProfileFromUrl> CREATOR = new Creator<ProfileFromUrl>() {
          @Override
          public ProfileFromUrl createFromParcel(Parcel in) {
               return new ProfileFromUrl(in);
          }

          @Override
          public ProfileFromUrl[] newArray(int size) {
               return new ProfileFromUrl[size];
          }
     };

     /**
      * Two null nicknames compare equal, and a null sorts after any non-null one. Otherwise order
      * is case-sensitive, so "Zed" comes before "amy" because uppercase letters have lower code
      * points.
      */
     @Override
     public int compareTo(IRelatedUser u) {
          String nick = getNickname();
          String anotherNickname = u.getNickname();

          if (nick == null) {
               return anotherNickname == null ? 0 : 1;
          } else if (anotherNickname == null) {
               return -1;
          }
          return nick.compareTo(anotherNickname);

     }

     @Override
     public String getUserType() {
          return userType;
     }

     @Override
     public ProfileFromUrl setUserType(String objectId) {
          return new ProfileFromUrl(nickname, imageUrl, facesUrls, parlorId, objectId, mIsBlocked,
                                    mIsBlockedBy, mIsFavorite, mIsFriend, mIsCelebrityFan, mIsCelebrityVipFan, mIsFan, mIsVipFan);

     }

     @Override
     public String getNickname() {
          return nickname;
     }

     @Override
     public ParlorId getParlorId() {
          return parlorId;
     }

     /**
      * This user record carries no session token.
      */
     @Override
     public String getSessionToken() {
          return null;
     }

     @Override
     public boolean isCelebrity() {
          return false;
     }

     @Override
     public boolean isVipCelebrity() {
          return false;
     }

     @Override
     public boolean isFan() {
          return mIsFan;
     }

     @Override
     public boolean isVipFan() {
          return mIsVipFan;
     }


     @Override
     public boolean isCelebrityFan() {
          return mIsCelebrityFan;
     }

     @Override
     public boolean isCelebrityVipFan() {
          return mIsCelebrityVipFan;
     }

     @Override
     public boolean isBlocked() {
          return mIsBlocked;
     }

     @Override
     public boolean isBlockedBy() {
          return mIsBlockedBy;
     }

     @Override
     public boolean isFavorite() {
          return mIsFavorite;
     }

     @Override
     public boolean isFriend() {
          return mIsFriend;
     }

     @Override
     public void setIsFriend(boolean isFriend) {
          this.mIsFriend = isFriend;
     }
}
