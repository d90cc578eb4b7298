/*
 * Maps the Parse "_User" class onto the app's IUser, exposing profile, rating, age, face, push and
 * premium fields through get and put on fixed keys. Getters for optional values default to false,
 * 0, "" or null instead of throwing. Setters only change the local object, and some skip null
 * input so existing values are kept. getPurchaseVipPass can fetch a pointed-to purchase from the
 * server. getUserAgent reads a static value from ServiceUtil rather than any user field.
 */
package me.parlor.repositoriy.parse.tables;

import android.net.Uri;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.parse.ParseClassName;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.HashMap;
import java.util.Map;

import me.parlor.domain.components.user.IUser;
import me.parlor.domain.data.entity.FacesModel;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.repositoriy.parse.tables.purchases.Purchase;
import me.parlor.util.ServiceUtil;

@ParseClassName("_User")
public class ParseUserWrapper extends ParseUser implements IUser {

	public static final String FIELD_OBJECT_ID = "objectId";

	public static final String FIELD_PROFILE_URL = "image_url";
	public static final String FIELD_USERNAME = "username";

	public static final String FIELD_PURCHASE_VIP_PASS = "purchaseVipPass";
	public static final String FIELD_RATING_TOTAL = "rating_total";
	public static final String FIELD_AUTH_DATA = "authData";
	/**
	 * FIELD_VIP_CELEBRITY and FIELD_CELEBRITY_VIP hold the same key, so either one reads the same
	 * column.
	 */
	public static final String FIELD_VIP_CELEBRITY = "celebrity_vip";
	public static final String FIELD_CELEBRITY_VIP = "celebrity_vip";
	public static final String FIELD_CELEBRITY = "celebrity";
	public static final String FIELD_ENABLED = "enabled";
	public static final String FIELD_RATING = "rating";
	public static final String FIELD_NICKNAME = "nickname";
	public static final String PREMIUM = "premium";
	public static final String FIELD_BAD_IMAGE = "badImage";
	public static final String EMAIL = "email";
	public static final String FIELD_PUSH_PROVIDER = "pushProvider";

	public static final String DEFAULT_AVATAR_URL = "https://i.imgur.com/2EVcfzs.png";
	public static final String FIELD_PARLOR_VERSION = "version";

	private static final String FIELD_FCM_TOKENS = "fcmTokens";

	public static final String FIELD_FACES = "faces";
	public static final String FIELD_OS = "os";
	public static final String FIELD_AGE = "age";
	public static final String FIELD_PHONE = "phone";
	public static final String FIELD_USER_ID = "user_id";
	public static final String FIELD_COUNTRY = "country";
	public static final String FIELD_PUSH_PROVIDERS = "pushProviders";
	public static final String FIELD_GENDER = "gender";
	public static final String FIELD_LANGUAGE = "language";
	public static final String FIELD_PUNS = "puns";


	public static ParseUserWrapper getCurrentUser(){
		// ParseUser.getCurrentUser returns null when no user is logged in, and that null passes
		// through the cast.
		return (ParseUserWrapper)ParseUser.getCurrentUser();
	}

	@Override
	public String getNickname(){
		return getString(FIELD_NICKNAME);
	}

	@Override
	public String getImageUrl(){
		return getString(FIELD_PROFILE_URL);
	}

	@Override
	public ParlorId getParlorId() {
		// Pairs the objectId with the numeric user_id. getInt gives 0 when user_id is absent.
		return new ParlorId(getObjectId(), getInt(FIELD_USER_ID));
	}

	public Purchase getPurchaseVipPass() throws ParseException {
		// Returns null when no pass is stored. Otherwise it loads the purchase if its data is
		// missing, which may block and throw ParseException.
		Purchase pur = (Purchase)getParseObject(FIELD_PURCHASE_VIP_PASS);
		if(pur != null)
			pur = (Purchase) pur.fetchIfNeeded();
		return pur;
	}


	public boolean isComplete() {
		return false;
	}

	public long getUserId() {
		return getLong(FIELD_USER_ID);
	}

	// Устанавливаем версию
	public void setParloVersion(){
		put(FIELD_PARLOR_VERSION, "6.0.3");
	}

	public void setOs(){
		put(FIELD_OS, "android");
	}

	public String getOs(){
		return getString(FIELD_OS);
	}

	public FacesModel getSupportFaces() {
		// Falls back to the profile image when no faces are stored. An account with only an image
		// URL gets that URI in slot 0 of the returned model. Nothing is written back to the user.
		FacesModel faces = getFaces();
		if(faces.isEmpty()){
			String profileImageUrl = getProfileImageUrl();
			if(profileImageUrl != null) {
				faces.set(0, Uri.parse(profileImageUrl));
			}
		}
		return faces;
	}

	public FacesModel getFaces() {
		// The unchecked cast expects a map of maps from the server. An absent key gives a new,
		// empty FacesModel.
		HashMap<String, HashMap<String, String>> faces = (HashMap<String, HashMap<String, String>>) get(FIELD_FACES);
		if (faces != null) {
			return FacesModel.fromHashMap(faces);
		} else {
			return new FacesModel();
		}
	}

	public void setFaces(FacesModel value) {
		// Null input changes nothing. A non-empty model also overwrites image_url with the first
		// face's URI, keeping the two fields in step.
		if(value == null)
			return;
		if(!value.isEmpty())
			setProfileImageUrl(value.get(0).getUri().toString());

		put(FIELD_FACES, value.toHashMap());
	}


	public String getProfileImageUrl() {
		return (String) get(FIELD_PROFILE_URL);
	}

	public void setProfileImageUrl(String value) {
		// A null value is ignored, so the previous URL is kept.
		if(value != null)
			put(FIELD_PROFILE_URL,value);
	}


	@Override
	public boolean isVipCelebrity() {
		// An absent or null flag reads as false.
		return Optional.ofNullable((Boolean)get(FIELD_CELEBRITY_VIP)).orElse(false);
	}

	@Override
	public boolean isCelebrity() {
		return Optional.ofNullable((Boolean)get(FIELD_CELEBRITY)).orElse(false);
	}

	public void setPushProvider(String pushProvider) {
		put(FIELD_PUSH_PROVIDER, pushProvider);
	}

	public String getPushProvider(){
		return (String)get(FIELD_PUSH_PROVIDER);
	}

	public void setPushProviders(String pushProviders) {
		put(FIELD_PUSH_PROVIDERS, pushProviders);
	}

	public String getPushProviders(){
		try {
			// Returns "" when the key is absent or on any exception, such as a stored non-String
			// value. Otherwise it returns the stored string.
			if (get(FIELD_PUSH_PROVIDERS) == null) return "";
			else if (get(FIELD_PUSH_PROVIDERS) == "") return "";
			else
				return (String) get(FIELD_PUSH_PROVIDERS);
		}catch (Exception e){
			return "";
		}
	}

	public String getGender() {
		return (String) get(FIELD_GENDER);
	}

	public void setFieldGender(String gender) {
		put(FIELD_GENDER, gender);
	}

	public Integer getAge() {
		try {
			// Absent gives 0. A value stored in another type, such as the string "25", throws
			// ClassCastException in the cast and also gives 0.
			if (get(FIELD_AGE) == null) return 0;
			else if (get(FIELD_AGE) == "0") return 0;
			else
				return (Integer) get(FIELD_AGE);
		} catch (ClassCastException ex) {
			return 0;
		} catch (NullPointerException ee){
			return 0;
		}
	}

	public void setFieldAge(String age) {
		// Always stores an int. An empty or null string gives 0, "25" gives 25, and "abc" fails
		// parsing and gives 0.
		try {
			if (TextUtils.isEmpty(age)) {
				put(FIELD_AGE,0);
			}
			else {
				put(FIELD_AGE,Integer.parseInt(age));
			}
		} catch (NumberFormatException e) {
			put(FIELD_AGE,0);
		}
	}

	public void setFieldAge(Integer age) {
		// String.valueOf turns a null Integer into "null", which fails parsing, so the String
		// overload stores 0.
		setFieldAge(String.valueOf(age));
	}

	public String getUserAgent() {
		// Shortens ServiceUtil.userAgent only when it exceeds 64 characters. It first cuts just
		// after the first ')'; if that prefix is still over 64 characters, it cuts to exactly 64.
		// For example, a 100-character agent with ')' at index 30 returns its first 31 characters,
		// and with ')' at index 80 returns its first 64. With no ')', or ')' at index 0, the full
		// string is returned. An empty or null agent is returned unchanged.
		if (!TextUtils.isEmpty(ServiceUtil.userAgent)){
			if (ServiceUtil.userAgent.length() > 64){
				int parIndex = ServiceUtil.userAgent.indexOf(")");
				if (parIndex > 0) {
					String user = ServiceUtil.userAgent.substring(0, parIndex + 1);
					if (user.length() > 64) {
						return ServiceUtil.userAgent.substring(0, 64);
					} else {
						return user;
					}
				}
			}
		}
		return ServiceUtil.userAgent;
	}


	public String getLanguage() {
		return (String) get(FIELD_LANGUAGE);
	}

	public String getPuns() {
		return (String) get(FIELD_PUNS);
	}

	public void setPuns(String puns) {
		put(FIELD_PUNS,puns);
	}

	public void setLanguage(String language) {
		put(FIELD_LANGUAGE,language);
	}

	public String getCountry() {
		return (String) get(FIELD_COUNTRY);
	}

	public void setCountry(String country) {
		if(country == null)
			return;
		put(FIELD_COUNTRY, country);
	}

	public void setNicName(String nicName){
		put(ParseUserWrapper.FIELD_NICKNAME,nicName);
	}

	public String getNickName(){
		return (String) get(ParseUserWrapper.FIELD_NICKNAME);
	}

	public boolean isHaveGender(){
		// A stored "?" counts as no gender.
		return !TextUtils.isEmpty(getGender()) && !TextUtils.equals(getGender(),"?");
	}

	public boolean isHaveCountry(){
		// A stored "XX" counts as no country.
		return !TextUtils.isEmpty(getCountry()) && !TextUtils.equals(getCountry(),"XX");
	}

	public CharSequence getPhone() {
		return (String)get(FIELD_PHONE);
	}

	public void setPhone(String phone) {
		put(FIELD_PHONE, phone);
	}

	public boolean isEnable() {
		// An absent flag reads as false.
		return get(FIELD_ENABLED) == null? false:(boolean) get(FIELD_ENABLED);
	}

	public boolean isBadImage() {
		if (get(FIELD_BAD_IMAGE) == null)
			return false;
		else return (boolean) get(FIELD_BAD_IMAGE);
	}

	public HashMap<String, Object> getAuthData() {
		return (HashMap<String, Object>) get(FIELD_AUTH_DATA);
	}

	public Double getRating() {
		// Returns null when no rating is stored. A double is returned as is. An integer such as 4
		// fails the Double cast and is converted to 4.0 in the catch.
		if (get(FIELD_RATING) != null){
			try {
				return (Double) get(FIELD_RATING);
			} catch (ClassCastException e){
				return ((Integer) get(FIELD_RATING)).doubleValue();
			}catch (NumberFormatException e){
				return null;
			}
		} else return null;

	}

	public Double getRatingTotal() {
		// Follows the same rules as getRating, applied to rating_total.
		if (get(FIELD_RATING_TOTAL) != null){
			try {
				return (Double) get(FIELD_RATING_TOTAL);
			} catch (ClassCastException e){
				return ((Integer) get(FIELD_RATING_TOTAL)).doubleValue();
			} catch (NumberFormatException e){
				return null;
			}
		} else return null;
	}


	public Map<String, String> getFCMTokens() {
		// Returns a fresh HashMap, empty when the key is absent. Edits to it do not touch the user
		// until passed back to setFCMTokens.
		Map<String, String> values = (Map)get(FIELD_FCM_TOKENS);
		if(values == null)
			values = new HashMap<>();
		else
			values = new HashMap(values);

		return values;
	}

	public void setFCMTokens(Map<String,String> value) {
		// Stores a copy, so later changes to the caller's map are not seen.
		put(FIELD_FCM_TOKENS, new HashMap<>(value));
	}

	public boolean setPremium(boolean value) {
		// Returns whether anything changed. getBoolean reads an absent key as false, so
		// setPremium(false) on a user with no premium value writes nothing and returns false.
		boolean oldValue = getBoolean(PREMIUM);
		if(oldValue == value)
			return false;
		put(PREMIUM, value);
		return true;
	}
}
