/*
 * Holds app-wide numeric and string constants plus two string-valued annotations that restrict
 * which literals may be passed where a gender or celebrity online state is expected.
 */
package me.parlor.app;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class ParlorConstants {

    public static final int PASSWORD_MIN_LENGTH = 1;
    public static final int GIFT_VERSION = 1;

    /**
     * MIN_AGE and MAX_AGE are kept as a pair, with the minimum below the maximum.
     */
    public static final int MIN_AGE = 15;
    public static final int MAX_AGE = 99;

    public static final int CELEBRITY_PER_PAGE_COUNT = 100;


    public static final long EXIT_APP_DELAY = 2000;

    public static final int INTERSTITIAL_FREQUENCY = 10;

    public static final String HOLDER_EMPTY_VALUE = "xx";
    /**
     * Matches the action string of the standard Android broadcast sent when an SMS arrives.
     */
    public static final String SMS_RECIVER_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    public static final String FILE_IMAGE_CAHS = "avatar_temp_image";

    public static final int FCM_TOKEN_HOLDER = 1;

//ANNOTATION------------------------------------------------------------------------------------------------------------------------

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GenderValue.MALE, GenderValue.FEMALE, GenderValue.PREFER_NOT_TO_SAY_OLD, GenderValue.PREFER_NOT_TO_SAY})
    public @interface GenderValue {
        // Both PREFER_NOT_TO_SAY_OLD and PREFER_NOT_TO_SAY are listed in the StringDef, so either
        // value passes the lint check. Because retention is SOURCE, the annotation is used only
        // for that check and is not present at runtime.
        String MALE = "M";
        String FEMALE = "F";
        String PREFER_NOT_TO_SAY_OLD = "?";
        String PREFER_NOT_TO_SAY = "-";
    }

    /**
     * Limits annotated parameters and fields to the all or vip literals; as with GenderValue,
     * enforcement is a source-level lint check only.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CelebrityOnlineState.ALL, CelebrityOnlineState.VIP})
    public @interface CelebrityOnlineState {
        String ALL = "all";
        String VIP = "vip";
    }
}
