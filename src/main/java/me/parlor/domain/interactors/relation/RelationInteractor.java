/*
 * Delegates the relation contract to IUsersRelationController: both reads return the controller's
 * Single unchanged, while both marking calls are moved onto the IO scheduler when subscribed.
 */
package me.parlor.domain.interactors.relation;

import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.parse.tables.Relationship;

public class RelationInteractor implements IRelationInteractor {

    private final IUsersRelationController usersRelationService;

    @Inject
    RelationInteractor(IUsersRelationController usersRelationService) {
        this.usersRelationService = usersRelationService;
    }

    /**
     * Passes the id straight through, so any scheduling is whatever the controller's Single
     * already carries.
     */
    @Override
    public Single<Optional<Relationship>> getRelationshipByUserObjectId(String userId) {
        return usersRelationService.getRelationship(userId);
    }

    /**
     * The arguments are swapped when forwarding: the controller takes the optional relationship
     * first and the reader id second.
     */
    @Override
    public Completable markAsCelebrityFan(String readerId, Optional<Relationship> currentUserRelationshipOpt) {
        return  usersRelationService.markAsCelebrityFan(currentUserRelationshipOpt, readerId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Completable markAsCelebrityVipFan(String readerId, Optional<Relationship> currentUserRelationshipOpt) {
        return  usersRelationService.markAsCelebrityVipFan(currentUserRelationshipOpt, readerId)
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Optional<Relationship>> getRemoteRelationship(String objectId, String userId) {
        return usersRelationService.getRemoteRelationship(objectId, userId);
    }
}
