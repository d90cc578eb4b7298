/*
 * Contract for reading and changing relationships between the current user and other users.
 * Related users can be listed from local storage with a sort key, an online filter and pagination
 * datasets, and a single Relationship can be fetched as an Optional. Completable operations set or
 * clear favorite, friend, block and celebrity-fan marks.
 */
package me.parlor.repositoriy.parse;

import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.List;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.repositoriy.parse.tables.Relationship;

public interface IUsersRelationController {

    Observable<List<IRelatedUser>> getLocalRelationship(int sortBy, boolean onlineUsers, String sequence, List<String> paginationDatasets);

    Single<Optional<Relationship>> getRelationship(String remoteUserObjectId);

    Single<Optional<Relationship>> getRemoteRelationship(String remoteUserId, String userId);

    /**
     * Synchronous, unlike the Rx-based readers around it.
     */
    List<IRelatedUser> getRelatedUsers(Collection<String> paginationDatasets);

    Single<IRelatedUser> getRelatedUser(String objectId);

    Single<Integer> getLocalRelationshipCount(boolean onlineUsers, String sequence, List<String> paginationDatasets);

    /**
     * Each mutator receives the existing Relationship wrapped in an Optional, which may be empty,
     * plus the other user's Parse objectId.
     */
    Completable markAsFavorite(Optional<Relationship> relationship, String parseUserObjectId);

    Completable markAsFriend(Optional<Relationship> relationship, String parseUserObjectId);

    Completable unMarkAsFriend(Optional<Relationship> relationship, String parseUserObjectId);


    Completable block(Optional<Relationship> relationship, String parseUserObjectId);

    Completable unblock(Optional<Relationship> relationship, String parseUserObjectId);

    Completable markAsCelebrityFan(Optional<Relationship> relationship, String parseUserObjectId);

    Completable markAsCelebrityVipFan(Optional<Relationship> relationship, String parseUserObjectId);

    Completable unMarkAsFavorite(Optional<Relationship> relationship, String userId);

    Observable<List<IRelatedUser>> getRelationshipList();
}
