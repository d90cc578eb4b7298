package me.parlor.analytics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "me.parlor.analytics";
  public static final String BUILD_TYPE = "release";
  public static final String AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY";
}
