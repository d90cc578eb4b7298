/*
 * A Dagger members injector fills five fields of ParlorPusherService: the current-user manager,
 * settings storage, two logs and Firebase Analytics. It keeps one Provider per field and, on
 * injectMembers, pulls each value and assigns it through a static setter. The fields are written
 * directly, so they must stay non-private and non-final.
 */
package me.parlor.presentation.service;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.repositoriy.settings.SettingsStorage;
import me.parlor.util.logs.CallEventsLog;
import me.parlor.util.logs.IceServersLog;

public final class ParlorPusherService_MembersInjector implements MembersInjector<ParlorPusherService> {
  /**
   * The providers are only held; values are fetched when injectMembers runs, not at construction.
   */
  private final Provider<ICurrentUserManager> currentUserManagerProvider;

  private final Provider<SettingsStorage> settingsStorageProvider;

  private final Provider<CallEventsLog> callEventsLogProvider;

  private final Provider<IceServersLog> iceServersLogProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * The constructor and create list the providers in the same order. Their types all differ, so a
   * misordered argument will not compile.
   */
  public ParlorPusherService_MembersInjector(
      Provider<ICurrentUserManager> currentUserManagerProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<CallEventsLog> callEventsLogProvider,
      Provider<IceServersLog> iceServersLogProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.currentUserManagerProvider = currentUserManagerProvider;
    this.settingsStorageProvider = settingsStorageProvider;
    this.callEventsLogProvider = callEventsLogProvider;
    this.iceServersLogProvider = iceServersLogProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<ParlorPusherService> create(
      Provider<ICurrentUserManager> currentUserManagerProvider,
      Provider<SettingsStorage> settingsStorageProvider,
      Provider<CallEventsLog> callEventsLogProvider,
      Provider<IceServersLog> iceServersLogProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ParlorPusherService_MembersInjector(currentUserManagerProvider, settingsStorageProvider, callEventsLogProvider, iceServersLogProvider, firebaseAnalyticsProvider);
  }

  /**
   * Each call requests new values from all five providers. An unscoped binding therefore gives
   * each service instance its own objects.
   */
  @Override
  public void injectMembers(ParlorPusherService instance) {
    // Fields are set in declaration order. A provider that throws leaves the earlier fields
    // assigned and the later ones untouched.
    injectCurrentUserManager(instance, currentUserManagerProvider.get());
    injectSettingsStorage(instance, settingsStorageProvider.get());
    injectCallEventsLog(instance, callEventsLogProvider.get());
    injectIceServersLog(instance, iceServersLogProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Each static setter stores its argument unchanged with no null check, and can be called alone
   * to replace one field.
   */
  public static void injectCurrentUserManager(ParlorPusherService instance,
      ICurrentUserManager currentUserManager) {
    instance.currentUserManager = currentUserManager;
  }

  public static void injectSettingsStorage(ParlorPusherService instance,
      SettingsStorage settingsStorage) {
    instance.settingsStorage = settingsStorage;
  }

  public static void injectCallEventsLog(ParlorPusherService instance,
      CallEventsLog callEventsLog) {
    instance.callEventsLog = callEventsLog;
  }

  public static void injectIceServersLog(ParlorPusherService instance,
      IceServersLog iceServersLog) {
    instance.iceServersLog = iceServersLog;
  }

  public static void injectFirebaseAnalytics(ParlorPusherService instance,
      FirebaseAnalytics firebaseAnalytics) {
    // This last assignment completes injection; FirebaseAnalytics comes from the provider like
    // every other field.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
