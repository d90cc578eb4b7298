package me.parlor.domain.components.firebase.threads;

import dagger.internal.Factory;

public final class UnreadMessageCountManager_Factory implements Factory<UnreadMessageCountManager> {
  @Override
  public UnreadMessageCountManager get() {
    return newInstance();
  }

  public static UnreadMessageCountManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnreadMessageCountManager newInstance() {
    return new UnreadMessageCountManager();
  }

  private static final class InstanceHolder {
    private static final UnreadMessageCountManager_Factory INSTANCE = new UnreadMessageCountManager_Factory();
  }
}
