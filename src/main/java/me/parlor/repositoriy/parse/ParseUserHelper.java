/*
 * Reads and writes profile properties of the currently logged-in Parse user, using the fixed field
 * keys below. Every property getter goes through the private get, which yields null when nobody is
 * logged in or the key is unset, and writes go through set, which changes only the local user
 * object. setSupportFaces stores the faces map and makes face 0 the profile image URL, then saves
 * in the background. getSupportFaces falls back to that profile image URL when no faces are
 * stored.
 */
package me.parlor.repositoriy.parse;

import android.net.Uri;

import com.annimon.stream.Optional;
import com.parse.ParseUser;

import java.util.HashMap;

import me.parlor.domain.data.entity.FacesModel;

/**
 * Parse.com과 사용자 정보 프로퍼티를 연결해주는 도우미 클래스.
 */
@Deprecated
public class ParseUserHelper {

    /**
     * Column names on the Parse user object; getters and setters look values up by these keys.
     */
    private static final String FIELD_NICKNAME = "nickname";
    private static final String FIELD_PROFILE_URL = "image_url";
    private static final String FIELD_GENDER = "gender";
    private static final String FIELD_AGE = "age";
    private static final String FIELD_LANGUAGE = "language";
    private static final String FIELD_COUNTRY = "country";
    private static final String FIELD_RATING = "rating";
    private static final String FIELD_CELEBRITY = "celebrity";
    private static final String FIELD_CELEBRITY_VIP = "celebrity_vip";
    private static final String FIELD_FACES = "faces";
    private static final String FIELD_USER_ID = "user_id";
    private static final String FIELD_OS = "os";
    private static final String FIELD_BAD_IMAGE = "badImage";
    private static final String FIELD_PUSH_PROVIDER = "pushProvider";
    private static final String FIELD_PARLOR_VERSION = "version";


    /**
     * 지원되는 얼굴 (Supported Face).
     *
     * 지원되는 얼굴 정보를 FacesModel로 반환한다.
     */
    public static FacesModel getSupportFaces() {
        FacesModel model = getFaces();
        // getFaces returns a new FacesModel when nothing is stored, so an absent map also reaches
        // this fallback, putting the profile image URL into slot 0 when one exists.
        if (model.isEmpty()) {
            String defaultFaceUri = getProfileImageUrl();
            if (defaultFaceUri != null) {
                model.set(0, Uri.parse(defaultFaceUri));
            }
        }
        return model;
    }

    /**
     * 지원되는 얼굴 정보를 저장합니다.
     *
     * 복수의 얼굴 중에서 0번 얼굴은 대표 얼굴로 설정 됩니다.
     */
    public static void setSupportFaces(FacesModel model) {
        // Only a non-empty model updates the profile URL, so saving an empty model keeps the old
        // profile image.
        if (!model.isEmpty()) {
            set(FIELD_PROFILE_URL, model.get(0).getUri().toString());
        }
        set(FIELD_FACES, model.toHashMap());
        // set only changes the local object, so this save is what persists both fields; when
        // logged out set has already dropped them and nothing is saved.
        if (ParseUser.getCurrentUser() != null) {
            ParseUser.getCurrentUser().saveInBackground();
        }
    }

    /**
     * Returns the same objectId as getObjectId, or null when logged out.
     */
    public static String getToken() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            return user.getObjectId();
        }
        return null;
    }

    public static String getNickName() {
        return (String) get(FIELD_NICKNAME);
    }

    public static long getUserId() {
        Object userId = get(FIELD_USER_ID);

        // The stored number may come back as Integer or Long; an Integer such as 42 is widened to
        // 42L, and a missing value gives 0.
        if (userId == null) {
            return 0;
        } else if(userId instanceof Integer) {
            return (long) (Integer) userId;
        } else {
            return (Long) userId;
        }
     }

    public static String getGender() {
        return (String) get(FIELD_GENDER);
    }

    public static Integer getAge() {
        try {
            // A missing age gives 0; a stored value that is not an Integer, such as a String,
            // throws ClassCastException, which is caught below and also gives 0.
            return get(FIELD_AGE) == null ? 0 : get(FIELD_AGE) == "0" ? 0 : (Integer) get(FIELD_AGE);
        } catch (ClassCastException exception) {
            return 0;
        } catch (NullPointerException exception) {
            return 0;
        }

    }

    public static String getLanguage() {
        return (String) get(FIELD_LANGUAGE);
    }

    public static String getCountry() {
        return (String) get(FIELD_COUNTRY);
    }

    /**
     * 대표 프로필 이미지 URL
     */
    public static String getProfileImageUrl() {
        return (String) get(FIELD_PROFILE_URL);
    }

    /**
     *
     * VIP 유명인인지 확인합니다.
     */
    public static boolean isVipCelebrity() {
        final Boolean vip = (Boolean) get(FIELD_CELEBRITY_VIP);
        // A missing flag counts as false, so unflagged users are not VIP.
        return Optional.ofNullable(vip).orElse(false);
    }

    public static boolean isCelebrity() {
        final Boolean celebrity = (Boolean) get(FIELD_CELEBRITY);
        return Optional.ofNullable(celebrity).orElse(false);
    }

    private static FacesModel getFaces() {
        // The stored faces value is expected to be a HashMap; when absent an empty FacesModel is
        // returned instead of null.
        HashMap faces = (HashMap) get(FIELD_FACES);
        return faces != null ? FacesModel.fromHashMap(faces) : new FacesModel();
    }

    /**
     * 현재 로그인한 사용자의 사용자 이름을 반환한다.
     */
    public static String getUserName() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            return user.getUsername();
        }
        return null;
    }

    /**
     * Parse.com 고유 회원 레지스트레이션 ID
     */
    public static String getObjectId() {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            return user.getObjectId();
        }
        return null;
    }

    /**
     * 로그인 한 사용자의 프로퍼티 값을 반환한다.
     *
     * 사용자 프로퍼티 : Parse.com의 사용자 Class. 사용자 프로필과 밀접히 연결됨.
     *
     * @param key 데어터를 연결하는 키
     * @return 해당 키에 연결된 데이터
     */
    private static Object get(String key) {
        ParseUser user = ParseUser.getCurrentUser();
        // The result is null both when no user is logged in and when the key is unset, so callers
        // cannot tell these apart.
        if (user != null && user.get(key) != null) {
            return user.get(key) == null ? "" : user.get(key);
        }
        return null;
    }

    /**
     * 현재 사용자 객체에 값을 설정한다. 서버 저장은 하지 않는다.
     */
    private static void set(String key, Object value) {
        ParseUser user = ParseUser.getCurrentUser();
        if (user != null) {
            // Nothing is sent to the server here; callers must save the user themselves, and when
            // logged out the value is silently discarded.
            user.put(key, value);
        }
    }
}
