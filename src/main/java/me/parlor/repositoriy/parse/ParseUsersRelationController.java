/*
 * Reads and writes Parse Relationship rows that link the signed-in user to other users, and turns
 * them into IRelatedUser views. The signed-in user's objectId comes from IUsersManager for every
 * query and write. The mark, block and unmark methods take a relationship fetched earlier through
 * getRelationship: when one is present its type column is overwritten or its rows are deleted, and
 * when absent a new row is saved. The list and lookup methods fetch rows, group them by the other
 * user's objectId and pass each group to RelationUser, which derives outgoing flags from rows that
 * point at that user and incoming flags from rows that user owns. Except getRelatedUsers, which
 * blocks its caller, the public methods make their Parse calls only when the returned Rx type is
 * subscribed.
 */
package me.parlor.repositoriy.parse;

import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.BiFunction;
import com.parse.ParseACL;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.components.user.UserMapper;
import me.parlor.domain.data.entity.FacesModel;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;
import me.parlor.repositoriy.parse.tables.PersonalContact;
import me.parlor.repositoriy.parse.tables.Relationship;
import me.parlor.repositoriy.parse.tables.RelationshipType;

public class ParseUsersRelationController implements IUsersRelationController {
    private static final String TAG = "RelationShip_service";
    /**
     * Supplies the signed-in user's objectId and its VIP-celebrity flag; read by nearly every
     * method here.
     */
    private IUsersManager mUserService;

    public ParseUsersRelationController(IUsersManager userService) {
        mUserService = userService;
    }

    @Override
    public Single<Optional<Relationship>> getRelationship(String remoteUserId) {

        // The local id is read when this method is called, not on subscribe. Only the
        // local-then-remote order is looked up; getRelatedUser queries both orders.
        return getRemoteRelationship(mUserService.getUserObjectId(), remoteUserId);
    }

    @Override
    public Single<Optional<Relationship>> getRemoteRelationship(String localUserId, String remoteUserId) {
        // getFirst runs on the subscribing thread. The ParseException Parse throws when no row
        // matches ends as an empty Optional; any other ParseException ends as an error.
        return Single.create(emitter -> {
            Log.d(TAG, "trying getRemoteRelationship()");
            ParseQuery<Relationship> selectRelationQuery = Relationship.findForUsers(localUserId, remoteUserId);
            // Stays null when Parse reports OBJECT_NOT_FOUND, so Optional.ofNullable yields an
            // empty Optional instead of an error.
            Relationship relation = null;
            try {
                relation = selectRelationQuery.getFirst();
            } catch (ParseException error) {
                Log.d(TAG, "ERROR while trying getRemoteRelationship()");
                if (error.getCode() != ParseException.OBJECT_NOT_FOUND) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                    return;
                }
            }
            if (!emitter.isDisposed()) {
                emitter.onSuccess(Optional.ofNullable(relation));
            }
        });
    }

    @Override
    public Completable block(Optional<Relationship> currentRelationship, String remoteUserId) {
        Log.d(TAG, "currentRelationship.isPresent() = " +currentRelationship.isPresent());
        Log.d(TAG, "trying unblock()");
        // With an existing row, its "relationship" column is overwritten with the blocked type, so
        // a prior type such as friend is replaced rather than kept alongside; with none, a new
        // blocked row is saved.
        return currentRelationship.isPresent() ?
                changeRelation(currentRelationship.get(), "relationship", RelationshipType.blockedType()) :
                addRelation(remoteUserId, RelationshipType.blockedType());
    }


    @Override
    public Completable unblock(Optional<Relationship> currentRelationship, String remoteUserId) {
        Log.d(TAG, "currentRelationship.isPresent() = " +currentRelationship.isPresent());
        Log.d(TAG, "trying unblock()");
        // Deletes every local-to-remote row whose type equals the current row's type, whatever
        // that type is. With no row, it completes without any Parse call.
        return currentRelationship.isPresent() ?
                removeRelation(remoteUserId, currentRelationship.get().getRelationType()) :
                Completable.complete();
    }

    @Override
    public Completable markAsCelebrityVipFan(Optional<Relationship> currentRelationship, String remoteUserId) {
        // Same pattern as block: overwrite the existing row's type, or save a new row of the
        // VIP-fan type.
        return currentRelationship.isPresent() ?
                changeRelation(currentRelationship.get(), "relationship", RelationshipType.celebrityFanVipType()) :
                addRelation(remoteUserId, RelationshipType.celebrityFanVipType());

    }

    @Override
    public Completable markAsCelebrityFan(Optional<Relationship> currentRelationship, String remoteUserId) {
        // Overwrites an existing row's type, so a VIP-fan row becomes a plain fan row rather than
        // gaining a second row.
        return currentRelationship.isPresent() ?
                changeRelation(currentRelationship.get(), "relationship", RelationshipType.celebrityFanType()) :
                addRelation(remoteUserId, RelationshipType.celebrityFanType());
    }

    @Override
    public Completable markAsFavorite(Optional<Relationship> currentRelationship, String remoteUserId) {
        Log.d(TAG, "currentRelationship.isPresent() = " +currentRelationship.isPresent());
        // Because favorite implies friend in RelationUser, a favorite row alone makes the user
        // both favorite and friend.
        return currentRelationship.isPresent() ?
                changeRelation(currentRelationship.get(), "relationship", RelationshipType.favoriteType()) :
                addRelation(remoteUserId, RelationshipType.favoriteType());
    }

    @Override
    public Completable markAsFriend(Optional<Relationship> currentRelationship, String remoteUserId) {
        Log.d(TAG, "currentRelationship.isPresent() = " +currentRelationship.isPresent());
        // Overwriting a favorite row with the friend type drops the favorite flag while keeping
        // the friend flag.
        return currentRelationship.isPresent() ?
                changeRelation(currentRelationship.get(), "relationship", RelationshipType.friendType()) :
                addRelation(remoteUserId, RelationshipType.friendType());
    }

    @Override
    public Completable unMarkAsFavorite(Optional<Relationship> currentRelationship, String remoteUserId) {
        // Turns the row's favorite type into the friend type, so the user stays a friend; with no
        // row, a new friend row is created.
        return markAsFriend(currentRelationship, remoteUserId);
    }

    @Override
    public Completable unMarkAsFriend(Optional<Relationship> currentRelationship, String remoteUserId) {
        // Deletes rows of whatever type the current row has, so a favorite row is deleted too and
        // both flags drop together.
        return currentRelationship.isPresent() ?
                removeRelation(remoteUserId, currentRelationship.get().getRelationType()) :
                Completable.complete();
    }

    @Override
    public Observable<List<IRelatedUser>> getRelationshipList() {
        // Runs on subscribe; any exception from find, including ParseException, goes to onError.
        return Observable.create(emitter -> {
            try {
                Log.d(TAG, "trying getRelationshipList()");
                String localUserId = mUserService.getUserObjectId();
                // Rows owned by the local user. The incoming query on the next line is only built
                // here and runs solely for VIP celebrities.
                ParseQuery<Relationship> relationshipToQuery = Relationship.findForLocalUser(mUserService.getUserObjectId());
                ParseQuery<Relationship> relationshipFromQuery = Relationship.findForRemoteUser(mUserService.getUserObjectId());
                Stream<Relationship> relationships = Stream.of(relationshipToQuery.find());

                // VIP celebrities also see the users who are their fans
                if (mUserService.isVipCelebrity()) {
                    relationships = Stream.concat(
                            relationships,
                            Stream.of(relationshipFromQuery.find())
                                    .filter(relation -> relation.getRelationType().isCelebrityFan()));
                }

                // Rows with no other user are dropped, then one RelationUser is built per other
                // user from all of that user's rows. Example: for VIP L with rows L→U1 favorite,
                // L→U2 blocked and U1→L celebrity fan, U1 gets favorite, friend and fan, and U2
                // gets blocked.
                emitter.onNext(relationships
                        .filter(r -> r != null && r.getOtherUser(localUserId) != null)
                        .groupBy(relation -> relation.getOtherUser(localUserId).getObjectId())
                        .<IRelatedUser>map(relations ->
                                new RelationUser(
                                        relations.getValue().get(0).getOtherUser(localUserId),
                                        relations.getValue()))
                        .collect(Collectors.toList()));
                emitter.onComplete();
            } catch (Exception error) {
                Log.d(TAG, "ERROR while trying getRelationshipList()");
                Log.e(TAG, "Can't getRelationshipList()", error);
                emitter.onError(error);
            }
        });
    }

    @Override
    public Observable<List<IRelatedUser>> getLocalRelationship(int skip, boolean isFoLocal, String searchString, List<String> relatinshipTypeFilter) {
        return Observable.create(emitter -> {
            try {
                Log.d(TAG, "trying getLocalRelationship()");
                String localUserId = mUserService.getUserObjectId();
                // The matching rows after the first skip rows are fetched in one find call.
                ParseQuery<Relationship> pageQuery = makeQuery(isFoLocal, mUserService.getUserObjectId(), searchString, relatinshipTypeFilter);
                pageQuery.setSkip(skip);
                List<Relationship> relations = pageQuery.find();
                Log.d(TAG, "getLocalRelatinship: " + relations.size());


                // Grouping runs per page, so a user whose rows fall on two pages yields one
                // RelationUser on each page, each carrying only that page's flags.
                emitter.onNext(Stream.of(relations)
                        .filter(r -> r != null && r.getOtherUser(localUserId) != null)
                        .groupBy(relation -> relation.getOtherUser(localUserId).getObjectId())
                        .<IRelatedUser>map(relations1 ->
                                new RelationUser(
                                        relations1.getValue().get(0).getOtherUser(localUserId),
                                        relations1.getValue()))
                        .collect(Collectors.toList()));
                emitter.onComplete();
            } catch (Exception error) {
                Log.d(TAG, "ERROR trying getLocalRelationship()");
                Log.e(TAG, "Can't getRelationshipList()", error);
                emitter.onError(error);
            }
        });
    }

    @Override
    public Single<Integer> getLocalRelationshipCount(boolean isFoLocal, String searchString, List<String> relatinshipTypeFilter) {
        // Uses the same makeQuery filters as getLocalRelationship but without skip, so it counts
        // every matching row, not users or pages.
        return getRelationshipCount(isFoLocal, mUserService.getUserObjectId(), searchString, relatinshipTypeFilter);
    }

    private Single<Integer> getRelationshipCount(boolean isForLocalUser, String userId, String searchString, List<String> relatinshipTypeFilter) {
        // count() blocks on the subscribing thread; a ParseException thrown inside the lambda is
        // delivered as an error by Single.create.
        return Single.create(emitter -> {
            Log.d(TAG, "trying getRelationshipCount(), userId = " + userId);
            ParseQuery<Relationship> query = makeQuery(isForLocalUser, userId, searchString, relatinshipTypeFilter);

            if (!emitter.isDisposed()) {
                emitter.onSuccess(query.count());
            }
        });
    }

    private ParseQuery<Relationship> makeQuery(boolean isForLocalUser, String userId, String searchString, List<String> relatinshipTypeFilter) {
        Log.d(TAG, "makeQuery: " + isForLocalUser + " searchString " + searchString + " relatinshipTypeFilter " + relatinshipTypeFilter);
        ParseQuery<Relationship> query;
        // True selects rows where userId is the local (owning) user; false selects rows where
        // userId is the remote user, i.e. incoming rows.
        if (isForLocalUser) {
            query = Relationship.findForLocalUser(userId);
        } else {
            query = Relationship.findForRemoteUser(userId);
        }
        if (!TextUtils.isEmpty(searchString)) {
            // the search string is not applied to the query
        }
        // A null or empty filter leaves all types. Each id becomes a pointer without data, so
        // whereContainedIn matches the "relationship" pointer column by objectId alone.
        if (relatinshipTypeFilter != null && !relatinshipTypeFilter.isEmpty()) {
            query.whereContainedIn(
                    "relationship",
                    Stream.of(relatinshipTypeFilter).map(r -> RelationshipType.createWithoutData(RelationshipType.class, r)).collect(Collectors.toList()));
        }
        return query;
    }

    @Override
    public Single<IRelatedUser> getRelatedUser(String remoteUserId) {
        return Single.create(emitter -> {
            try {
                Log.d(TAG, "trying getRelatedUser()");
                ParseQuery<ParseUser> searchQuery = ParseUser.getQuery();
                searchQuery.whereEqualTo("objectId", remoteUserId);
                List<ParseUser> results = searchQuery.find();
                // Exactly one user must match the id; an unknown id gives zero results and an
                // IllegalStateException.
                if (results.size() != 1) {
                    emitter.onError(new IllegalStateException("Can't getRelatedUser()"));
                } else {
                    // Both orders are merged so RelationUser can set outgoing flags (friend,
                    // favorite, blocked) and incoming ones (fan, VIP fan, blocked-by).
                    List<Relationship> relations = Relationship.findForUsers(mUserService.getUserObjectId(), remoteUserId).find();
                    relations.addAll(Relationship.findForUsers(remoteUserId, mUserService.getUserObjectId()).find());
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(new RelationUser(results.get(0), relations));
                    }
                }

            } catch (Exception error) {
                Log.d(TAG, "ERROR while trying getRelatedUser()");
                Log.e(TAG, "Can't getRelationshipList()", error);
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            }
        });
    }

    @Override
    public List<IRelatedUser> getRelatedUsers(Collection<String> ids) {
        try {
            Log.d(TAG, "trying getRelatedUsers()");
            ParseQuery<ParseUser> searchQuery = ParseUser.getQuery();
            searchQuery.whereContainedIn("objectId", ids);
            List<ParseUser> results = searchQuery.find();
            // Rows in both directions, as in getRelatedUser, so the incoming flags (fan, VIP fan,
            // blocked-by) are set too. Keyed by the other user's objectId. A user with no rows
            // simply has no key.
            String localUserId = mUserService.getUserObjectId();
            List<Relationship> rows = Relationship.findForUsers(localUserId, ids).find();
            // Reuses searchQuery as a subquery, so only incoming rows whose owner is one of the
            // requested users are fetched.
            rows.addAll(Relationship.findForRemoteUser(localUserId).whereMatchesQuery(Relationship.FIELD_LOCAL_USER, searchQuery).find());
            Map<String, List<Relationship>> relationships =
                    Stream.of(rows)
                            .collect(Collectors.groupingBy(r -> r.getOtherUser(localUserId).getObjectId()));

            BiFunction<ParseUser, List<Relationship>, RelationUser> relationFunction =
                    (user, relations) -> new RelationUser(user, relations == null ? Collections.emptyList() : relations);

            // One entry per user Parse returned, in that order; ids that match no user produce no
            // entry, and users without rows get an empty list, so every flag is false.
            return Stream.of(results)
                    .<IRelatedUser>map(user -> relationFunction.apply(user, relationships.get(user.getObjectId())))
                    .collect(Collectors.toList());
        } catch (ParseException e) {
            Log.d(TAG, "ERROR while trying getRelatedUsers()");
            throw new RuntimeException(e);
        }
    }


    /**
     * Always creates a new row owned by the local user; it does not check for an existing row,
     * which the public callers decide through their Optional.
     */
    private Completable addRelation(String remoteUserId, RelationshipType relationType) {
        return Completable.create(emitter -> {
            try {
                Log.d(TAG, "trying addRelation()");
                // Anyone may read the row, but only the local user may write it, and writes
                // include the type change done by changeRelation.
                ParseACL relationACL = new ParseACL();
                relationACL.setPublicReadAccess(true);
                relationACL.setWriteAccess(mUserService.getUserObjectId(), true);
                Relationship relation = new Relationship(
                        mUserService.getUserObjectId(),
                        remoteUserId,
                        relationType);
                relation.setACL(relationACL);
                // Completion waits for the save callback; an error from saving ends the
                // Completable with that error.
                relation.saveInBackground(e -> {
                    if (e != null) {
                        emitter.onError(e);
                    } else {
                        emitter.onComplete();
                    }
                });

            } catch (Exception error) {
                Log.d(TAG, "ERROR trying addRelation()");
                Log.e(TAG, String.format("Can't addRelation(%s, %s)", remoteUserId, relationType.getObjectId()), error);
                emitter.onError(error);
            }
        });
    }

    /**
     * The Observable emits no items and is turned into a Completable by ignoreElements.
     */
    private Completable removeRelation(String remoteUserId, RelationshipType relationType) {
        return Observable.<List<Relationship>>create(emitter -> {
            try {
                ParseQuery<Relationship> selectRelationQuery = Relationship.findForRelation(mUserService.getUserObjectId(), remoteUserId, relationType);
                List<Relationship> relations = selectRelationQuery.find();
                // Rows are deleted one at a time with blocking delete(); if one fails, rows
                // already deleted stay deleted and the error ends the Completable.
                for (Relationship relation : relations) {
                    relation.delete();
                }
                emitter.onComplete();

            } catch (Exception error) {
                Log.e(TAG, String.format("Can't removeRelation(%s, %s)", remoteUserId, relationType.getObjectId()), error);
                emitter.onError(error);
            }
        }).ignoreElements();

    }

    /**
     * The passed Relationship is changed in memory by put before saving, so the caller's object
     * holds the new value even if the save then fails.
     */
    private Completable changeRelation(Relationship relation, String key, Object newValue) {
        return Observable.<Object>create(emitter -> {
            try {
                Log.d(TAG, "trying changeRelation()");
                relation.put(key, newValue);
                relation.saveInBackground(e -> {
                    if (e != null) {
                        emitter.onError(e);
                    } else {
                        emitter.onComplete();
                    }
                });

            } catch (Exception error) {
                Log.d(TAG, "ERROR trying changeRelation()");
                Log.e(TAG, String.format("Can't changeRelation(%s, %s, %s)", relation.getRemoteUser(), key, newValue), error);
                emitter.onError(error);
            }
        }).ignoreElements();
    }

    /**
     * A snapshot of one other user's flags relative to the signed-in user, built from that user's
     * Relationship rows.
     */
    public class RelationUser implements IRelatedUser {
        public static final String GENERAL_USER = "general_user";
        public static final String SUGGESTION_USER = "suggestion_user";
        private ParlorUser mRemoteUser;
        /**
         * Defaults to GENERAL_USER; setUserType is the only way to get another value, through a
         * copy.
         */
        private String userType = GENERAL_USER;
        private boolean mIsFriend;
        private boolean mIsCelebrityFan;
        private boolean mIsCelebrityVipFan;
        private boolean mIsBlocked;
        private boolean mIsFavorite;
        private boolean mIsFan;
        private boolean mIsVipFan;
        private boolean mIsBlockedBy;
        private PersonalContact contact;

        private boolean isFromContact = false;

        /**
         * Used only by setUserType to copy an existing instance's user and flags.
         */
        private RelationUser(ParlorUser remoteUser, String userType, boolean isBlocked, boolean isFavorite,
                            boolean isFriend, boolean isCelebrityFan, boolean isCelebrityVipFan,
                            boolean isFan, boolean isVipFan, boolean isBlockedBy) {
            mRemoteUser = remoteUser;
            this.userType = userType;
            this.mIsBlocked = isBlocked;
            this.mIsFavorite = isFavorite;
            this.mIsFriend = isFriend;
            this.mIsCelebrityFan = isCelebrityFan;
            this.mIsCelebrityVipFan = isCelebrityVipFan;
            this.mIsFan = isFan;
            this.mIsVipFan = isVipFan;
            this.mIsBlockedBy = isBlockedBy;
        }

        @Override
        public RelationUser setUserType(String userType) {
            // Returns a new object and leaves this one unchanged; contact and isFromContact are
            // not copied, so the copy has a null contact and false.
            return new RelationUser(mRemoteUser, userType, mIsBlocked, mIsFavorite, mIsFriend,
                    mIsCelebrityFan, mIsCelebrityVipFan, mIsFan, mIsVipFan, mIsBlockedBy);
        }

        public RelationUser(ParseUser remoteUser, List<Relationship> relationships) {
            // The cast requires the ParseUser to be a ParseUserWrapper; any other ParseUser throws
            // ClassCastException.
            mRemoteUser = UserMapper.mapping((ParseUserWrapper) remoteUser);
            // Rows whose remote user is this user, meaning rows pointing at this user; these set
            // favorite, friend, celebrity fan, VIP fan and blocked.
            List<RelationshipType> relationTypes = Stream.of(relationships)
                    .filter(r -> r.getRemoteUser().getObjectId().equals(remoteUser.getObjectId()))
                    .map(Relationship::getRelationType)
                    .collect(Collectors.toList());
            mIsFavorite = Stream.of(relationTypes).anyMatch(RelationshipType::isFavorite);
            // Favorite implies friend: a lone favorite row sets both flags.
            mIsFriend = mIsFavorite || Stream.of(relationTypes).anyMatch(RelationshipType::isFriend);
            mIsCelebrityFan = Stream.of(relationTypes).anyMatch(RelationshipType::isCelebrityFan);
            mIsCelebrityVipFan = Stream.of(relationTypes).anyMatch(RelationshipType::isCelebrityVipFan);
            mIsBlocked = Stream.of(relationTypes).anyMatch(RelationshipType::isBlocked);

            // Rows this user owns, which point at the signed-in user. Example: rows L→U favorite
            // and U→L blocked give favorite, friend and blocked-by true, and blocked false.
            List<RelationshipType> fromMeRelations = Stream.of(relationships)
                    .filter(r -> r.getLocalUser().getObjectId().equals(remoteUser.getObjectId()))
                    .map(Relationship::getRelationType)
                    .collect(Collectors.toList());

            mIsFan = Stream.of(fromMeRelations).anyMatch(RelationshipType::isCelebrityFan);
            mIsVipFan = Stream.of(fromMeRelations).anyMatch(RelationshipType::isCelebrityVipFan);
            mIsBlockedBy = Stream.of(fromMeRelations).anyMatch(RelationshipType::isBlocked);
        }

        @Override
        public String getNickname() {
            return mRemoteUser.getNickName();
        }

        @Override
        public String getImageUrl() {
            FacesModel faces = mRemoteUser.getFaces();

            // Uses the first face's URI when any face exists, otherwise the stored image URL.
            return faces.isEmpty() ?
                    mRemoteUser.getImgUrl() :
                    faces.get(0)
                            .getUri()
                            .toString();
        }

        @Override
        public ParlorId getParlorId() {
            return mRemoteUser.getParlorId();
        }

        @Override
        public boolean isCelebrity() {
            return mRemoteUser.isCelebrity();
        }

        @Override
        public boolean isVipCelebrity() {
            return mRemoteUser.isVipCelebrity();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            RelationUser that = (RelationUser) o;

            // Equality depends only on the nickname, ignoring case and every flag. When this
            // nickname or user is null, the result is true only if the other's user is null.
            return mRemoteUser != null && mRemoteUser.getNickName() != null ?
                    that.mRemoteUser != null && mRemoteUser.getNickName().equalsIgnoreCase(that.mRemoteUser.getNickName()) :
                    that.mRemoteUser == null;

        }

        @Override
        public int hashCode() {
            if (mRemoteUser == null || mRemoteUser.getNickName() == null) {
                return 0;
            }
            int result = 0;
            for (char c : mRemoteUser.getNickName().toCharArray()) {
                // Folding each char through upper then lower case makes "Ab" and "aB" hash alike,
                // matching equalsIgnoreCase: 97, then 97*31+98 = 3105.
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(c));
            }
            return result;
        }

        @Override
        public int compareTo(IRelatedUser another) {
            String nickName = getNickname();
            String nickName1 = another.getNickname();
            // Compares the other nickname to this one, so order is descending: with this "b" and
            // other "a" the result is negative and this sorts first. A null nickname sorts after
            // any non-null one.
            return nickName == null ? nickName1 == null ? 0 : 1 : nickName1 == null ? -1 : nickName1.compareTo(nickName);
        }

        @Override
        public void addContactInfo(PersonalContact contact) {
            this.contact = contact;
        }

        @Override
        public PersonalContact getContact() {
            return contact;
        }

        @Override
        public String getSessionToken() {
            return null;
        }

        @Override
        public String getUserType() {
            return userType;
        }

        @Override
        public boolean isBlocked() {
            return mIsBlocked;
        }

        @Override
        public boolean isBlockedBy() {
            return mIsBlockedBy;
        }

        @Override
        public boolean isCelebrityFan() {
            return mIsCelebrityFan;
        }

        @Override
        public boolean isCelebrityVipFan() {
            return mIsCelebrityVipFan;
        }

        @Override
        public boolean isFan() {
            return mIsFan;
        }

        @Override
        public boolean isFavorite() {
            return mIsFavorite;
        }

        @Override
        public boolean isFriend() {
            return mIsFriend;
        }

        @Override
        public boolean isFromContacts() {
            return isFromContact;
        }

        @Override
        public boolean isVipFan() {
            return mIsVipFan;
        }

        @Override
        public void markAsFromContacts() {
            // Changes this instance in place, unlike setUserType, which returns a copy.
            isFromContact = true;
        }

        @Override
        public void setIsFriend(boolean isFriend) {
            // Overrides the derived friend flag in place; favorite is left as computed, so
            // favorite may then be true while friend is false.
            mIsFriend = isFriend;
        }
    }
}
