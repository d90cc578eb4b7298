/*
 * Dagger factory that builds TopicRoomsStorage from a ParseApi and a UserRepository. create stores
 * the two providers, and each get pulls fresh values from both and passes them to newInstance.
 * newInstance lets callers that already hold both dependencies build the storage directly.
 */
package me.parlor.data.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.data.retrofit.ParseApi;
import me.parlor.domain.repository.UserRepository;

public final class TopicRoomsStorage_Factory implements Factory<TopicRoomsStorage> {
  private final Provider<ParseApi> parseApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TopicRoomsStorage_Factory(Provider<ParseApi> parseApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.parseApiProvider = parseApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TopicRoomsStorage get() {
    // Both providers are asked again on every call, so whether instances are shared depends on
    // their scope, not on this factory.
    return newInstance(parseApiProvider.get(), userRepositoryProvider.get());
  }

  public static TopicRoomsStorage_Factory create(Provider<ParseApi> parseApiProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TopicRoomsStorage_Factory(parseApiProvider, userRepositoryProvider);
  }

  public static TopicRoomsStorage newInstance(ParseApi parseApi, UserRepository userRepository) {
    return new TopicRoomsStorage(parseApi, userRepository);
  }
}
