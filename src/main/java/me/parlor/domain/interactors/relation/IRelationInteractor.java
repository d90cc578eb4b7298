/*
 * Contract for reading relationships between users and for marking a reader as a celebrity fan or
 * VIP fan, given the current user's relationship if one exists.
 */
package me.parlor.domain.interactors.relation;

import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Single;

import me.parlor.repositoriy.parse.tables.Relationship;

public interface IRelationInteractor {

    Single<Optional<Relationship>> getRelationshipByUserObjectId(String userId);

    Single<Optional<Relationship>> getRemoteRelationship(String objectId, String userId);

    Completable markAsCelebrityFan(String readerId, Optional<Relationship> currentUserRelationshipOpt);

    Completable markAsCelebrityVipFan(String readerId, Optional<Relationship> currentUserRelationshipOpt);
}
