/*
 * Shows related users in a sticky-header list with two tabs, the first for everyone and the second
 * for favorites, and hands loading and navigation to a FavoritePresenter that it creates itself.
 * onCreateView binds the views and sets up the tabs, onViewCreated attaches the presenter, and
 * onDestroyView detaches it. A load starts when a tab is selected or when the fragment's menu
 * becomes visible. The presenter answers through showRelationUserList, and a row click goes back
 * to the presenter to open that user's profile. The progress and error callbacks leave the screen
 * unchanged.
 */
package me.parlor.presentation.ui.screens.favorite;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import me.parlor.R;
import me.parlor.di.component.AppSubComponent;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.adapters.contact.ContactAdapter;
import me.parlor.presentation.ui.screens.profile.BaseSubComponentFragment;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

@Deprecated
public class FavoriteFragment extends BaseSubComponentFragment implements FavoriteView, ContactAdapter.OnContactClickListener {

    @BindView(R.id.favorite_recycler_core)
    protected StickyListHeadersListView mRecyclerViewLayout;
    @BindView(R.id.tabs)
    protected TabLayout tabLayout;

    protected ContactAdapter mContactAdapter;
    /**
     * Created with the fragment rather than injected, so it lives exactly as long as this fragment
     * object.
     */
    protected FavoritePresenter presenter = new FavoritePresenter();

    public static Fragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // Binding must come before prepareView, which adds tabs to the bound tabLayout.
        ButterKnife.bind(this, view);
        prepareView(getActivity());

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView(getRetainInstance());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        setAppBarTitle(R.string.nav_friends);
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // A load happens only when the menu becomes visible. Tab position 0 maps to FILTER_NONE
        // and any other position to FILTER_FAVORITES, so returning to the screen reloads whichever
        // list is selected.
        if (menuVisible) {
            presenter.loadData(tabLayout.getSelectedTabPosition() == 0 ? FavoritePresenter.FILTER_NONE : FavoritePresenter.FILTER_FAVORITES);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    private void prepareView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.element_empty_list_view, null, false);

        tabLayout.addTab(tabLayout.newTab().setText(R.string.all));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.favorites));

        // The listener is registered after both tabs are added, so TabLayout's automatic selection
        // of the first added tab starts no load; the first load comes from setMenuVisibility.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.loadData(tab.getPosition() == 0 ? FavoritePresenter.FILTER_NONE : FavoritePresenter.FILTER_FAVORITES);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void showRelationUserList(List<IRelatedUser> relationUsersList) {
        // Every result builds a new adapter, so the list always shows the last delivered list.
        mContactAdapter = new ContactAdapter(getActivity(), relationUsersList, this);
        mRecyclerViewLayout.setAdapter(mContactAdapter);
    }

    @Override
    public void showLoadingListError(String errorMessage) {

    }

    @Override
    public void onClick(IRelatedUser relatedUser) {
        presenter.navigateToProfile(relatedUser);
    }

    @Override
    public void inject(AppSubComponent component) {
        component.inject(this);
    }

}
