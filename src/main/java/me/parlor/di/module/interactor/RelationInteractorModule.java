/*
 * Binds IRelationInteractor to RelationInteractor, so requests for the interface receive whatever
 * instance the graph builds for the concrete class.
 */
package me.parlor.di.module.interactor;

import dagger.Binds;
import dagger.Module;

import me.parlor.domain.interactors.relation.IRelationInteractor;
import me.parlor.domain.interactors.relation.RelationInteractor;

@Module
public abstract class RelationInteractorModule {

    @Binds
    public abstract IRelationInteractor  bindIRelationInteractor(RelationInteractor relationInteractor);
}
