/*
 * Dagger member injector for PhoneVerificationActivity: it holds a provider of PhoneAuthManager,
 * and on injectMembers it takes one instance from that provider and writes it into the activity's
 * phoneAuthManager field.
 */
package me.parlor.presentation.ui.screens.profile.authrized.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.parlor.domain.components.auth.phone.PhoneAuthManager;

public final class PhoneVerificationActivity_MembersInjector implements MembersInjector<PhoneVerificationActivity> {
  private final Provider<PhoneAuthManager> phoneAuthManagerProvider;

  public PhoneVerificationActivity_MembersInjector(Provider<PhoneAuthManager> phoneAuthManagerProvider) {
    this.phoneAuthManagerProvider = phoneAuthManagerProvider;
  }

  public static MembersInjector<PhoneVerificationActivity> create(Provider<PhoneAuthManager> phoneAuthManagerProvider) {
    return new PhoneVerificationActivity_MembersInjector(phoneAuthManagerProvider);
  }

  @Override
  public void injectMembers(PhoneVerificationActivity instance) {
    // A fresh get() happens on every injection, so whether activities share one manager depends on
    // how the provider's binding is scoped.
    injectPhoneAuthManager(instance, phoneAuthManagerProvider.get());
  }

  public static void injectPhoneAuthManager(PhoneVerificationActivity instance,
      PhoneAuthManager phoneAuthManager) {
    instance.phoneAuthManager = phoneAuthManager;
  }
}
