/*
 * Gives Dagger LoadTopicRoomsUseCase instances. get() takes a TopicRoomsRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, so each call returns a new
 * use case. create() wraps a provider, and newInstance builds from a repository directly.
 */
package me.parlor.domain.usecase.rooms;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.domain.repository.TopicRoomsRepository;

public final class LoadTopicRoomsUseCase_Factory implements Factory<LoadTopicRoomsUseCase> {
  private final Provider<TopicRoomsRepository> topicRoomsRepositoryProvider;

  public LoadTopicRoomsUseCase_Factory(
      Provider<TopicRoomsRepository> topicRoomsRepositoryProvider) {
    this.topicRoomsRepositoryProvider = topicRoomsRepositoryProvider;
  }

  @Override
  public LoadTopicRoomsUseCase get() {
    // No instance is kept, so two get() calls give two different use cases.
    return newInstance(topicRoomsRepositoryProvider.get());
  }

  public static LoadTopicRoomsUseCase_Factory create(
      Provider<TopicRoomsRepository> topicRoomsRepositoryProvider) {
    return new LoadTopicRoomsUseCase_Factory(topicRoomsRepositoryProvider);
  }

  public static LoadTopicRoomsUseCase newInstance(TopicRoomsRepository topicRoomsRepository) {
    return new LoadTopicRoomsUseCase(topicRoomsRepository);
  }
}
