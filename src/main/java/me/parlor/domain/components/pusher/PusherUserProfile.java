/*
 * Holds the user profile that is sent to and received from the pusher service as JSON. Each field
 * is bound to a key through the FIELD_ constants. Several fields (os, ver, service, dialMode,
 * noTail) start with fixed defaults, so a profile built in code already carries them. MatchEvent
 * reads this type from a match message's "to" object, and RegisterEvent sends it under "profile".
 */
package me.parlor.domain.components.pusher;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import me.parlor.BuildConfig;
import me.parlor.domain.data.entity.ParlorId;

public class PusherUserProfile {
    public static final String FIELD_OLD_USER_ID = "old_user_id";
    public static final String FIELD_UNIC_ID = "uniqueId";
    public static final String FIELD_GENDER = "gender";
    public static final String FIELD_SIGHNUP_AGE = "signupAge";
    public static final String FIELD_AGE = "age";
    public static final String FIELD_LIFE_FOR = "liveFor";
    public static final String FIELD_NICKNAME = "nickname";
    public static final String FIELD_HAS_PICTURE = "hasPicture";
    public static final String FIELD_PICTURE_URL = "pictureUrl";
    public static final String FIELD_RATING = "rating";
    public static final String FIELD_RATING_TOTAL = "totalRatings";
    public static final String FIELD_TOKEN_FCM = "tokenFCM";
    public static final String FIELD_TOPIC_NAME = "topicName";
    public static final String FIELD_BAD_IMAGE = "badImage";
    public static final String FIELD_HAS_TAIL = "noTail";
    public static final String FIELD_CONUTRY = "country";
    public static final String FIELD_LANGUGE = "language";
    /**
     * This is null, so mSandBox starts as null unless setSandBox is called or the incoming JSON
     * has a "sandbox" value.
     */
    public static final String FIELD_DEBUG_SAND_BOX = null;
    public static final String FIELD_SAND_BOX = "sandbox";
    public static final String FIELD_VERSION_DEFAULT = "6.0.3";
    public static final String FIELD_OS_DEFAULT = "android";
    public static final String FIELD_OS = "os";
    public static final String FIELD_VERSION = "ver";
    public static final String FIELD_SERVICE_DEFAULT = "TopicTalk";
    public static final String FIELD_SERVICE = "service";
    public static final String FIELD_DIAL_MODE_DEFAULT = "direct-webrtc";
    public static final String FIELD_DIAL_MODE = "dialMode";
    public static final String FIELD_FILTERS = "match_filter";
    private static String TAG = "ParlorPusher_User_ser";
    @SerializedName(FIELD_OLD_USER_ID)
    protected long mOldUserId;
    @SerializedName(FIELD_UNIC_ID)
    protected String mUnicId;
    @SerializedName(FIELD_GENDER)
    protected String mGender;
    @SerializedName(FIELD_AGE)
    protected String mAge;
    @SerializedName(FIELD_LIFE_FOR)
    protected String mLiveFor;
    @SerializedName(FIELD_SIGHNUP_AGE)
    protected long mSignUpAge;
    @SerializedName(FIELD_NICKNAME)
    protected String mNickName;
    @SerializedName(FIELD_HAS_PICTURE)
    protected boolean mHasPicture;
    @SerializedName(FIELD_PICTURE_URL)
    protected String mPictureUrl;
    /**
     * These boxed types (Boolean, Double) can be null when a value was never set or not sent,
     * unlike mHasPicture and mOldUserId, which start at false and 0.
     */
    @SerializedName(FIELD_BAD_IMAGE)
    protected Boolean mBadImage;
    @SerializedName(FIELD_RATING)
    protected Double mRating;
    @SerializedName(FIELD_RATING_TOTAL)
    protected Double mRatingTotal;
    @SerializedName(FIELD_TOKEN_FCM)
    protected String mTokenFCM;
    @SerializedName(FIELD_TOPIC_NAME)
    protected String mTopickName;
    @SerializedName(FIELD_HAS_TAIL)
    protected Boolean mNoTail = BuildConfig.IS_NO_CALL_TAIL;
    @SerializedName(FIELD_CONUTRY)
    protected String mCountry;
    @SerializedName(FIELD_LANGUGE)
    protected String mLanguage;
    @SerializedName(FIELD_SAND_BOX)
    protected String mSandBox = FIELD_DEBUG_SAND_BOX;
    @SerializedName(FIELD_OS)
    protected String mOS = FIELD_OS_DEFAULT;
    @SerializedName(FIELD_VERSION)
    protected String mVersion = FIELD_VERSION_DEFAULT;
    @SerializedName(FIELD_SERVICE)
    protected String mService = FIELD_SERVICE_DEFAULT;
    @SerializedName(FIELD_DIAL_MODE)
    protected String mDialMode = FIELD_DIAL_MODE_DEFAULT;
    /**
     * Nested filter object sent under "match_filter". It stays null unless setmFilters is called
     * or the JSON supplies it.
     */
    @SerializedName(FIELD_FILTERS)
    protected PusherFilter mFilters;

    /**
     * Gson can build instances through this no-argument constructor, so the field initializers run
     * and any key missing from incoming JSON keeps its default. For example, a profile without
     * "os" still reports "android".
     */
    public PusherUserProfile() {
    }

    /**
     * Copies the two ids out of ParlorId: getParseId() becomes uniqueId and getFirebaseId()
     * becomes old_user_id.
     */
    public PusherUserProfile(ParlorId id) {
        mUnicId = id.getParseId();
        mOldUserId = id.getFirebaseId();
    }

    /**
     * mHasPicture has no setter of its own and is derived only here. Null or "" gives false, one
     * hard-coded image address also gives false, and any other string gives true.
     */
    public void setPictureUrl(String pictureUrl) {
        this.mPictureUrl = pictureUrl;
        this.mHasPicture = !TextUtils.isEmpty(pictureUrl) && !TextUtils.equals(pictureUrl, "https://i.imgur.com/2EVcfzs.png");
    }

    /**
     * Returns the primitive field boxed, so it is 0, never null, before a setter or JSON value
     * fills it.
     */
    public Long getSignUpAge() {
        return mSignUpAge;
    }

    /**
     * The argument is unboxed into a long field, so passing null throws NullPointerException.
     */
    public void setSignUpAge(Long signUpAge) {
        this.mSignUpAge = signUpAge;
    }

    public String getAge() {
        return mAge;
    }

    public String getCountry() {
        return mCountry;
    }

    public String getDialMode() {
        return mDialMode;
    }

    public String getGender() {
        return mGender;
    }

    public String getLanuge() {
        return mLanguage;
    }

    public String getNickName() {
        return mNickName;
    }

    public long getOldUserId() {
        return mOldUserId;
    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public Double getRatingTotal() {
        return mRatingTotal;
    }

    public String getSandBox() {
        return mSandBox;
    }

    public String getService() {
        return mService;
    }

    public String getTopickName() {
        return mTopickName;
    }

    public String getUserid() {
        return mUnicId;
    }

    public Boolean getmBadImage() {
        return mBadImage;
    }

    public PusherFilter getmFilters() {
        return mFilters;
    }

    public String getmLiveFor() {
        return mLiveFor;
    }

    public String getmOS() {
        return mOS;
    }

    public Double getmRating() {
        return mRating;
    }

    public boolean isHasPicture() {
        return mHasPicture;
    }

    public void setAge(String mAge) {
        this.mAge = mAge;
    }

    public void setBadImage(Boolean badImage) {
        mBadImage = badImage;
    }

    public void setCountry(String country) {
        this.mCountry = country;
    }

    public void setDialMode(String mDialMode) {
        this.mDialMode = mDialMode;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public void setLanguage(String language) {
        this.mLanguage = language;
    }

    public void setNickName(String mNiclNmae) {
        this.mNickName = mNiclNmae;
    }

    public void setOldUserId(long mOldUserId) {
        this.mOldUserId = mOldUserId;
    }

    public void setRating(Double rating) {
        this.mRating = rating;
    }

    public void setRatingTotal(Double ratingTotal) {
        this.mRatingTotal = ratingTotal;
    }

    public void setSandBox(String sandBox) {
        this.mSandBox = sandBox;
    }

    public void setService(String service) {
        this.mService = service;
    }

    public void setTopickName(String topickName) {
        this.mTopickName = topickName;
    }

    public void setUserid(String mUserid) {
        this.mUnicId = mUserid;
    }

    public void setmFilters(PusherFilter mFilters) {
        this.mFilters = mFilters;
    }

    public void setmLiveFor(String mLiveFor) {
        this.mLiveFor = mLiveFor;
    }

    public void setmOS(String mOS) {
        this.mOS = mOS;
    }
}
