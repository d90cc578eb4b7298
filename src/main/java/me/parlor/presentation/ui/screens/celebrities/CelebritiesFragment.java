/*
 * Shows the celebrity grid and routes taps on its tiles. onAttach takes the host as
 * ArgumentProvider, and onViewCreated passes it to the presenter and then builds the grid with the
 * presenter as the adapter's data source, so loads use the host's subtopic id. The presenter asks
 * for refreshes through notifyDataSetChanged, and the grid's scroll state is saved and restored
 * across recreation. A tapped tile opens a nested list, starts a celebrity or mystery call, or
 * opens a profile.
 */
package me.parlor.presentation.ui.screens.celebrities;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.di.component.profile.CelebrityListComponent;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment;
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity;
import me.parlor.presentation.ui.widget.recyclerview.GridSpacingItemDecoration;
import me.parlor.repositoriy.api.models.CategoryApiModel;
import me.parlor.repositoriy.parse.ParseUserHelper;

public class CelebritiesFragment extends CustomBaseDiMvpFragment<CelebrityListComponent, CelebritiesView, CelebritiesPresenter> implements CelebritiesView, CelebritiesAdapter.OnCelebrityClickListener {

    /**
     * Bundle key for the layout manager's saved scroll state.
     */
    private static String STATE_GRID_LAYOUT = "stateGridLayout";
    @BindView(R.id.adv_banner_container)
    RelativeLayout mAdvBannerContainer;

    public interface ArgumentProvider {
        int getSubtopicId();
    }

    @BindView(R.id.celebrityList)
    RecyclerView recyclerView;
    private CelebritiesAdapter celebritiesAdapter;
    private ArgumentProvider mArgumentProvider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ArgumentProvider, otherwise this cast throws
        // ClassCastException.
        mArgumentProvider = (ArgumentProvider) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mArgumentProvider = null;
        // Tells the presenter, as it detaches, whether this fragment retains its instance.
        presenter.detachView(getRetainInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_celebrity_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            Parcelable savedRecyclerLayoutState = savedInstanceState.getParcelable(STATE_GRID_LAYOUT);
            // This runs after onViewCreated, so the grid layout manager set there already exists
            // to restore into.
            recyclerView.getLayoutManager().onRestoreInstanceState(savedRecyclerLayoutState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_GRID_LAYOUT, recyclerView.getLayoutManager().onSaveInstanceState());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int space = (int) getResources().getDimension(R.dimen.celebrity_grid_space);
        // Must come before any load, since the presenter's onNext reads the subtopic id from this
        // provider.
        presenter.setmArgumentProvider(mArgumentProvider);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(CelebritiesAdapter.COLUMN_COUNT, space, true));
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), CelebritiesAdapter.COLUMN_COUNT));
        celebritiesAdapter = new CelebritiesAdapter(getActivity(), presenter, this);

        recyclerView.setAdapter(celebritiesAdapter);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void onCelebrityClick(CategoryApiModel celebrityModel) {
        if (celebrityModel.isRoomContainer()) {
            // Container tiles open another celebrities list for their room id. The id is parsed
            // with Integer.valueOf, which throws NumberFormatException for a non-numeric id.
            ParlorApp.get().getAppNavigator().navigateTo(RoutDirectionFactory.createCelebriesDirection(Integer.valueOf(celebrityModel.getRoom_id())));
            return;
        }
        // Compared by exact string equality, not as a pattern: with token abc, only the room named
        // CELEBRITY_abc counts as the user's own room.
        String MEET_ROOM_REGEX = "CELEBRITY_" + ParseUserHelper.getToken();
        String room_name = celebrityModel.getRoom_name();
        if (MEET_ROOM_REGEX.equals(room_name)) {
            if (ParlorApp.get().getAppComponent().userService().isVipCelebrity()) {
                new MaterialDialog.Builder(requireActivity())
                        .title(R.string.go_live_for)
                        .items(getString(R.string.everyone).toUpperCase(), getString(R.string.vip_only).toUpperCase())
                        .itemsCallback((dialog, view, index, text) -> {
                            // Index 1 is the VIP only item, so the last argument is true only for
                            // that choice; Everyone passes false.
                            TopicCallActivity.Companion.startCelebrityCall(requireActivity(), room_name, celebrityModel.getName(), index == 1);
                        })
                        .negativeText(R.string.alert_dialog_cancel)
                        .show();
            } else {
                TopicCallActivity.Companion.startCelebrityCall(requireActivity(), room_name, celebrityModel.getName(), false);
            }

        } else if (CelebritiesPresenter.MYSTERY.equals(room_name)) {
            // The callback ignores its argument and returns null.
            TopicCallActivity.Companion.startRegularCall(requireActivity(), room_name, celebrityModel.getName(), (ignore) -> null);
        } else {
            // Any other room opens the celebrity's profile through the presenter's navigator.
            presenter.navigateToCelebeprtyProfile(celebrityModel);
        }
    }

    @Override
    public void notifyDataSetChanged(boolean resizeList, int delay) {
        // Only the delay reaches the adapter; resizeList is not used here.
        celebritiesAdapter.selfUpdate(delay);
    }

    @Override
    public void handleError(Throwable error) {
        // The adapter gets the first chance to show the error. The base handler takes it only when
        // the adapter declines.
        if (celebritiesAdapter.handleError(error)) hideProgress();
        else super.handleError(error);
    }

    @Override
    public CelebrityListComponent createComponent() {
        // Each call builds a new celebrity list subcomponent from the Firebase component.
        return ParlorApp.get().getFireBaseComponent().plusCelebrityListComponent();
    }

    @Override
    public void injectMembers(CelebrityListComponent component) {
        component.injectMembers(this);
    }
}
