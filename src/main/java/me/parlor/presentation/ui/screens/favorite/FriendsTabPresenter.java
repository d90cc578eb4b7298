/*
 * Loads the related users for one friends tab, merges them with phone-contact suggestions, filters
 * them by nickname and pushes the results to the attached view. downloadList holds everything
 * fetched, already sorted, while the base class's dataList holds what the view shows. Loads fill
 * downloadList off the main thread and copy it into dataList on the main thread, and a text search
 * filters downloadList into dataList. resultCount caches the server-side total until reload clears
 * it. After loadAll, the first allUsersCount entries of downloadList are related users and the
 * rest are suggestions, and adding a friend relies on that split. setFriendsTypeTab should run
 * before onNext, because the tab chooses the relationship filter and the local flag.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.jenshen.compat.base.view.BaseMvpView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import me.parlor.app.ParlorApp;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.ui.base.presenter.DataProviderPresenter;
import me.parlor.repositoriy.parse.IParsePersonalContactController;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.parse.tables.PersonalContact;
import me.parlor.repositoriy.phone_contact.ContactRepository;
import me.parlor.util.ErrorHelper;

public class FriendsTabPresenter extends DataProviderPresenter<FriendsDataAdapterView, IRelatedUser> {

    /**
     * DELAY is passed to notifyDataSetChanged once results are ready. ZERO_DELAY is passed when a
     * load starts.
     */
    private static final long DELAY = 300;
    private static final long ZERO_DELAY = 0;
    private static final String TAG = "RelationShip_presenter";

    private final IUsersRelationController usersRelationController;

    private final IParsePersonalContactController contactController;
    private final ContactRepository contactRepository;
    /**
     * Accumulates every page fetched by search(List) and keeps it sorted. It is the source that
     * both text search and the friend-added reordering work from.
     */
    private final List<IRelatedUser> downloadList = new ArrayList<>();

    /**
     * Boundary between related users and suggestions inside downloadList. It is set only by
     * loadAll and incremented when a suggestion becomes a friend.
     */
    private int allUsersCount;
    private FriendsTab friendsTypeTab;

    private boolean searchActive;
    private String searchString;
    /**
     * A null value means the total has not been fetched yet. getItemsCount reports 0 in that case.
     */
    private Integer resultCount;

    private PermissionCheck permissionCheck;

    /**
     * Static, so every presenter instance shares this one thread, and reads and additions of
     * personal contacts never run concurrently.
     */
    private static final Scheduler contactsScheduler = Schedulers.from(Executors.newSingleThreadExecutor());


    @Inject
    public FriendsTabPresenter(INavigator mNavigator,
                               IUsersRelationController usersRelationController,
                               IParsePersonalContactController contactController,
                               ContactRepository contactRepository) {
        super(mNavigator);
        this.usersRelationController = usersRelationController;
        this.contactController = contactController;
        this.contactRepository = contactRepository;
    }

    @Override
    public void onNext() {
        // While a text search is active, onNext discards it and restarts from the first page
        // instead of paging further.
        if (searchActive) {
            reload();
            return;
        }

        if (friendsTypeTab == FriendsTab.ALL) {
            // Only the ALL tab asks the registered hook to check permission before loading. If no
            // hook is registered, loading proceeds without it.
            if (permissionCheck != null) permissionCheck.checkPermission();
            search(getRelationshipFilter());
        } else {
            search(getRelationshipFilter());
        }
    }

    private void search(List<String> relationshipTypeFilter) {
        // Fetches the total count if it is missing, then requests the next page starting at offset
        // dataList.size(). The page is merged into downloadList and sorted on a computation
        // thread, and the result is published to dataList on the main thread.
        updateRequestCount(relationshipTypeFilter)
                .andThen(usersRelationController.getLocalRelationship(dataList.size(), isForLocal(), null, relationshipTypeFilter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnSubscribe(disposable -> {
                    isLoading = true;
                    onView(view -> view.notifyDataSetChanged(ZERO_DELAY));
                })
                .doOnNext(users -> {
                    downloadList.addAll(users);
                    Collections.sort(downloadList);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(item -> {
                    isLoading = false;
                    dataList.clear();
                    dataList.addAll(downloadList);
                    // The load is complete once the shown items reach the cached total. For
                    // example, with resultCount 40 and 40 items in dataList, no further pages are
                    // requested.
                    if (dataList.size() >= getItemsCount()) {
                        isLoadComplete = true;
                    }
                    Log.d(TAG, "onNext dataList: " + dataList.size());
                    onView(view -> view.notifyDataSetChanged(DELAY));
                    onView(BaseMvpView::hideProgress);
                }, throwable -> {
                    onView(view -> view.handleError(throwable));
                    onView(BaseMvpView::hideProgress);
                });
    }

    private Completable updateRequestCount(List<String> relationshipTypeFilter) {
        // The count is queried only once per reload. Later pages reuse the cached value and skip
        // straight to the page request.
        if (resultCount == null) {
            return usersRelationController
                    .getLocalRelationshipCount(isForLocal(), null, relationshipTypeFilter)
                    .doOnSuccess(resultCount -> {
                        this.resultCount = resultCount;
                        Log.d(TAG, "updateRequestCount: " + this.resultCount);
                    })
                    .toCompletable();
        }

        return Completable.complete();
    }

    @Override
    public void reload() {
        // Clearing searchActive before onNext is required. Otherwise onNext would see an active
        // search and call reload again without end.
        searchActive = false;
        resultCount = null;
        isLoadComplete = false;
        dataList.clear();
        downloadList.clear();
        onNext();
    }

    @Override
    public int getItemsCount() {
        // During a search the item count is the filtered size, so the view and the completion
        // check follow the search results instead of the server total.
        if (searchActive) return dataList.size();
        return resultCount == null ? 0 : resultCount;
    }

    private boolean isForLocal() {
        // Only FOLLOWERS queries non-local relationships. A null tab counts as local.
        return friendsTypeTab != FriendsTab.FOLLOWERS;
    }

    private List<String> getRelationshipFilter() {
        // A null tab gives a null filter. FAVORITES and FOLLOWERS use subsets of the ALL list, and
        // any other tab falls back to the ALL list.
        if (friendsTypeTab == null) return null;

        switch (friendsTypeTab) {
            case ALL:
                return Arrays.asList("GlfR3vhyIz",
                        "SG9FjyrPTN",
                        "RoTqKAmDUr",
                        "F3o5I54DUJ",
                        "A5SxhRMLXx");

            case FAVORITES:
                return Arrays.asList("SG9FjyrPTN",
                        "RoTqKAmDUr",
                        "A5SxhRMLXx");
            case FOLLOWERS:
                return Arrays.asList("RoTqKAmDUr",
                        "A5SxhRMLXx");
            default:
                return Arrays.asList("GlfR3vhyIz",
                        "SG9FjyrPTN",
                        "RoTqKAmDUr",
                        "F3o5I54DUJ",
                        "A5SxhRMLXx");
        }
    }

    public void search(CharSequence searchString) {
        // An empty query turns searchActive off and the filter below keeps every user, which
        // restores the full downloadList.
        searchActive = !TextUtils.isEmpty(searchString);
        this.searchString = searchString.toString();

        Observable
                .fromIterable(downloadList)
                .filter(user -> {
                    // The match is a case-insensitive substring test on the nickname. For example,
                    // the query "AN" matches "Daniel", and users with no nickname never match a
                    // non-empty query.
                    if (TextUtils.isEmpty(searchString)) return true;
                    if (user.getNickname() == null) return false;
                    return user.getNickname().toLowerCase().contains(searchString.toString().toLowerCase());
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnSubscribe(disposable -> {
                    isLoading = true;
                    onView(view -> view.notifyDataSetChanged(ZERO_DELAY));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> {
                    dataList.clear();
                    dataList.addAll(list);
                })
                .subscribe((l) -> {
                    isLoading = false;
                    onView(view -> view.notifyDataSetChanged(DELAY));
                });
    }

    /**
     * Unlike search(List), this always starts at offset 0, so it fetches the whole relationship
     * set regardless of what is already shown.
     */
    private Observable<List<IRelatedUser>> getAllUsers() {
        List<String> relationshipFilter = getRelationshipFilter();

        return updateRequestCount(relationshipFilter)
                .andThen(usersRelationController.getLocalRelationship(0, isForLocal(), null, relationshipFilter))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
    }

    private Single<List<IRelatedUser>> getAllSuggestions() {

        // Reads the phone contacts, then reads the stored personal contacts on the shared contacts
        // thread and adds any phone contacts that are absent. Downstream receives the list that
        // getPersonalContacts returned.
        return Single.fromCallable(contactRepository::getAll)
                .flatMap(phoneContacts ->
                        Single.fromCallable(contactController::getPersonalContacts)
                                .doOnSuccess(existContacts -> contactController.addAbsentContacts(phoneContacts, existContacts))
                                .subscribeOn(contactsScheduler)
                )
                .observeOn(Schedulers.io())
                .map(contacts ->
                        Stream.of(contacts)
                                .filter(contact -> contact.getMatch() != null)
                                .collect(Collectors.toMap(
                                        contact -> contact.getMatch().getObjectId(),
                                        personalContact -> personalContact,
                                        this::findSuitableContact
                                ))
                ).flatMap(contactMap ->
                        Observable
                                .fromIterable(contactMap.values())
                                .map(contact -> contact.getMatch().getObjectId())
                                .toList()
                                .map(usersRelationController::getRelatedUsers)
                                .map(users ->
                                        Stream.of(users)
                                                .map(user -> {
                                                    // The map is keyed by the match's object id and
                                                    // looked up by the user's parse id. A user whose id
                                                    // is not a key gets a null contact.
                                                    PersonalContact contact = contactMap.get(user.getParlorId().getParseId());
                                                    IRelatedUser relatedUser = user.setUserType("suggestion_user");
                                                    relatedUser.markAsFromContacts();
                                                    relatedUser.addContactInfo(contact);
                                                    return relatedUser;
                                                })
                                                .collect(Collectors.toList())
                                )
                                .subscribeOn(Schedulers.io()));
    }

    /**
     * Prefers a non-empty number, then email, then name, checking c1 before c2 at each level. For
     * example, if c1 has only an email and c2 has a number, c2 wins. If all fields are empty, c1
     * is kept.
     */
    private PersonalContact findSuitableContact(PersonalContact c1, PersonalContact c2) {
        if (!c1.getNumber().isEmpty()) {
            return c1;
        }
        if (!c2.getNumber().isEmpty()) {
            return c2;
        }
        if (!c1.getEmail().isEmpty()) {
            return c1;
        }
        if (!c2.getEmail().isEmpty()) {
            return c2;
        }
        if (!c1.getName().isEmpty()) {
            return c1;
        }
        if (!c2.getName().isEmpty()) {
            return c2;
        }
        return c1;
    }



    private void loadAll() {
        // Combines both sources once each has finished. The zip function mutates and returns the
        // allUsers list.
        Single.zip(Single.fromObservable(getAllUsers()), getAllSuggestions(),
                (allUsers, suggestions) -> {
                    Stream.of(allUsers)
                            .forEach(user -> {
                                // A user who is both related and a contact suggestion keeps the
                                // contact details and is removed from suggestions, so that person
                                // is listed once, among the related users.
                                if (suggestions.contains(user)) {
                                    user.addContactInfo(suggestions.get(suggestions.indexOf(user)).getContact());
                                    user.markAsFromContacts();
                                    suggestions.remove(user);
                                }
                            });
                    // Recorded before the suggestions are appended, so it marks where the
                    // suggestions begin in downloadList.
                    allUsersCount = allUsers.size();
                    Collections.sort(allUsers);

                    List<IRelatedUser> sortSuggestions = sortSuggestions(suggestions);
                    allUsers.addAll(sortSuggestions);

                    return allUsers;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .doOnSubscribe((d) -> {
                    isLoading = true;
                })
                .doOnSubscribe(disposable -> onView(view -> view.notifyDataSetChanged(ZERO_DELAY)))
                .doOnSuccess(list -> {
                    isLoading = false;
                    // The total now covers related users plus suggestions, so getItemsCount and
                    // the completion check below use the merged size.
                    resultCount = list.size();
                    downloadList.clear();
                    downloadList.addAll(list);
                    // If the list keeps its size but its order changed, the view receives both
                    // lists to animate the moves. Otherwise dataList is replaced and fully
                    // refreshed.
                    if (checkDownloadListDiffToAnimate() == -1) {
                        dataList.clear();
                        dataList.addAll(downloadList);
                        if (dataList.size() >= getItemsCount()) isLoadComplete = true;
                        onView(view -> view.notifyDataSetChanged(DELAY));
                    } else {
                        onView(view -> view.notifyItemMoved(dataList, downloadList));
                    }
                    // Reapplies the current query to the fresh data. Because searchString is a
                    // String, this resolves to the CharSequence overload, not the private List
                    // overload.
                    if (searchString != null && !searchString.isEmpty()) {
                        search(searchString);
                    }
                    onView(BaseMvpView::hideProgress);
                })
                .ignoreElement()
                .subscribe(Functions.EMPTY_ACTION
                        , throwable -> {
                            onView(view -> view.handleError(throwable));
                            onView(BaseMvpView::hideProgress);
                        });
    }

    public void updateContacts() {
        loadAll();
    }

    /**
     * Returns the first index where two same-sized lists differ, or -1 when the sizes differ or
     * every element is equal. For example, [A,B,C] against [A,C,B] gives 1.
     */
    private int checkDownloadListDiffToAnimate() {
        if (downloadList.size() == dataList.size()) {
            for (int i = 0; i < downloadList.size(); i++) {
                if (!downloadList.get(i).equals(dataList.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void addUserToFriends(IRelatedUser user) {
        // The relation controller is fetched from the application component here instead of using
        // the injected field.
        IUsersRelationController controller = ParlorApp.get().getAppComponent().usersRelationService();
        String userId = user.getParlorId().getParseId();

        changeRelation(controller
                .getRelationship(userId)
                .flatMapCompletable(relationship -> controller.markAsFriend(relationship, userId)), user);
    }

    private List<IRelatedUser> sortSuggestions(List<IRelatedUser> users) {
        // Sorts first, then groups by isFriend and concatenates the groups. Each group keeps its
        // sorted order.
        return Stream.of(users)
                .sorted()
                .groupBy(IRelatedUser::isFriend)
                .map(Map.Entry::getValue)
                .flatMap(Stream::of)
                .collect(Collectors.toList());
    }

    private void changeRelation(Completable observable, IRelatedUser user) {
        // showProgress is called on getView() directly, not through onView, so a view must be
        // attached when this runs.
        getView().showProgress();

        addDisposable(observable
                .compose(completable -> ioAction(completable, false))
                .subscribe(() -> {
                    if (searchActive) {
                        updateWhenSearchActive(user);
                    } else {
                        updateWhenSearchNotActive(user);
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        // On failure the shown copy of the user is reset to not-a-friend and the
                        // list is refreshed, so the view drops any optimistic friend state.
                        dataList.get(dataList.indexOf(user)).setIsFriend(false);

                        onView(view -> view.notifyDataSetChanged(DELAY));
                        onView(BaseMvpView::hideProgress);

                        ErrorHelper.showInternetConnectionError(throwable);
                    }
                }));
    }

    private void updateWhenSearchActive(IRelatedUser relatedUser) {
        updateDownloadListAfterAddingToFriends(relatedUser);
        // The rebuilt downloadList is not what is shown during a search, so the shown entry's
        // friend flag is copied separately.
        dataList.get(dataList.indexOf(relatedUser)).setIsFriend(relatedUser.isFriend());

        Map<Boolean, List<IRelatedUser>> groupByFriends = Stream.of(dataList)
                .collect(Collectors.groupingBy(IRelatedUser::isFriend));

        // groupingBy creates no key for an empty group. friends is used without a null check,
        // which assumes at least one shown user is a friend, while suggestions may be absent.
        List<IRelatedUser> friends = groupByFriends.get(true);
        List<IRelatedUser> suggestions = groupByFriends.get(false);

        Collections.sort(friends);
        if (suggestions != null) {
            friends.addAll(sortSuggestions(suggestions));
        }

        List<IRelatedUser> finalFriends = friends;
        onView(view -> view.notifyItemMoved(dataList, finalFriends));

        onView(BaseMvpView::hideProgress);
    }

    private void updateWhenSearchNotActive(IRelatedUser relatedUser) {
        updateDownloadListAfterAddingToFriends(relatedUser);

        onView(view -> view.notifyItemMoved(dataList, downloadList));

        onView(BaseMvpView::hideProgress);

    }

    private void updateDownloadListAfterAddingToFriends(IRelatedUser relatedUser) {
        // Splits downloadList at allUsersCount. For example, with a count of 3 and 5 entries,
        // indices 0 to 2 are related users and 3 to 4 are suggestions. Adding the user from index
        // 4 leaves 4 related users and 1 suggestion.
        List<IRelatedUser> allUsers = new ArrayList<>(downloadList.subList(0, allUsersCount));
        List<IRelatedUser> suggestions = new ArrayList<>(downloadList.subList(allUsersCount, downloadList.size()));
        allUsers.add(relatedUser);
        Collections.sort(allUsers);
        suggestions.remove(relatedUser);
        suggestions = sortSuggestions(suggestions);
        allUsers.addAll(suggestions);
        downloadList.clear();
        downloadList.addAll(allUsers);

        // Keeps the boundary correct for the next change, since the related part has grown by one.
        allUsersCount++;
    }

    public FriendsTab getFriendsTypeTab() {
        return friendsTypeTab;
    }

    @Override
    public int getPerPageCount() {
        // The page size used by the base presenter.
        return 1000;
    }

    /**
     * The hook is used only in onNext, and only for the ALL tab.
     */
    public void registerPermissionCheck(PermissionCheck permissionCheck) {
        this.permissionCheck = permissionCheck;
    }

    public void setFriendsTypeTab(FriendsTab friendsTypeTab) {
        this.friendsTypeTab = friendsTypeTab;
    }
}
