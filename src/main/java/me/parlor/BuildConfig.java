package me.parlor;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "me.parlor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 855;
  public static final String VERSION_NAME = "6.0.3";
  public static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";
  public static final String ios_batch_api_key = "YOUR_IOS_BATCH_API_KEY";
  public static final String batch_api_key = "YOUR_BATCH_API_KEY";
  public static final String batch_api_v2_key = "YOUR_BATCH_API_V2_KEY";
  public static final String batch_rest_api_key = "YOUR_BATCH_REST_API_KEY";
  public static final String app_licenkse_key = "YOUR_APP_LICENSE_KEY";
  public static final String web_rtc_pusher_app_id = "YOUR_PUSHER_APP_ID";
  public static final String web_rtc_pusher_key = "YOUR_PUSHER_KEY";
  public static final String web_rtc_pusher_cluster = "mt1";
  public static final Boolean IS_NO_CALL_TAIL = true;
  public static final boolean FAKE_DATA = false;
}
