/*
 * Dagger Factory that creates a new RelationInteractor on each get(), reading the relation
 * controller provider at that time; create and newInstance build the factory or the interactor
 * outside the dependency graph.
 */
package me.parlor.domain.interactors.relation;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.parse.IUsersRelationController;

public final class RelationInteractor_Factory implements Factory<RelationInteractor> {
  private final Provider<IUsersRelationController> usersRelationServiceProvider;

  public RelationInteractor_Factory(
      Provider<IUsersRelationController> usersRelationServiceProvider) {
    this.usersRelationServiceProvider = usersRelationServiceProvider;
  }

  @Override
  public RelationInteractor get() {
    return newInstance(usersRelationServiceProvider.get());
  }

  /**
   * Stores the provider only; it is not read until get().
   */
  public static RelationInteractor_Factory create(
      Provider<IUsersRelationController> usersRelationServiceProvider) {
    return new RelationInteractor_Factory(usersRelationServiceProvider);
  }

  public static RelationInteractor newInstance(IUsersRelationController usersRelationService) {
    return new RelationInteractor(usersRelationService);
  }
}
