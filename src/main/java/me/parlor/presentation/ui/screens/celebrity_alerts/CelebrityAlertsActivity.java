/*
 * Hosts the list of celebrities the signed-in user follows, with a switch on each row to follow or
 * unfollow. The activity builds its dependency component and injects itself through it. It then
 * inflates the layout, binds views and wires a MyFollowersAdapter that reads its rows from the
 * presenter. Switch changes go to presenter.followCelebrity and retry taps go to presenter.reload.
 * The presenter drives redraws through notifyDataSetChanged and reports failures through
 * handleError, which the adapter gets first.
 */
package me.parlor.presentation.ui.screens.celebrity_alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.di.component.profile.MyCelebrityAlertsComponent;
import me.parlor.presentation.ui.base.activity.BaseBatchDiMvpActivity;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public class CelebrityAlertsActivity extends BaseBatchDiMvpActivity<MyCelebrityAlertsComponent, CelebrityAlertsView, FollowersPresenter>
        implements CelebrityAlertsView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;
    MyFollowersAdapter adapter;
    @BindView(R.id.progressWidget)
    ProgressWidget mProgressWidget;

    /**
     * Takes no extras, since the presenter reads the current user's id from the users manager
     * itself.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, CelebrityAlertsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MyCelebrityAlertsComponent createComponent() {
        // Derived from the app-wide Firebase component held by ParlorApp.
        return ParlorApp.get().getFireBaseComponent().plusMySubscriptionComponent();
    }

    @Override
    public void injectMembers(MyCelebrityAlertsComponent instance) {
        instance.injectMembers(this);
    }

    // +++ INIT +++

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. Both must come before initToolbar and initRecyclerView, which use those bound
        // fields.
        setContentView(R.layout.activity_followers);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The presenter doubles as the adapter's data provider, and the adapter's retry action
        // reloads through onRetry.
        adapter = new MyFollowersAdapter(getContext(), presenter, this::onRetry);
        // A toggled row sends its celebrity's Parse id and the new switch state to the presenter;
        // for example, switching a row off calls followCelebrity(id, false).
        adapter.setOnChangeFollowing((data, isCheked) -> presenter.followCelebrity(data.getid(), isCheked));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    private void onRetry() {
        presenter.reload();
    }

    private void initToolbar() {
        setSupportActionBar(myToolbar);
        // getSupportActionBar can return null, so the back arrow is set up only when an action bar
        // exists; tapping it closes the screen.
        if (null != getSupportActionBar()) {
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setHomeAsUpIndicator(R.drawable.md_nav_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }


    @Override
    public void handleError(Throwable throwable) {
        // The adapter gets the first chance at an error. When it reports the error as handled,
        // only the progress widget is hidden; otherwise the base activity handles it.
        if (adapter.handleError(throwable)) {
            hideProgress();
        } else {
            super.handleError(throwable);
        }
    }

    @Override
    public void notifyDataSetChanged(long delay) {
        // The delay from the presenter (0, 300 or 500) is passed on to the adapter's selfUpdate.
        // The instanceof check skips the call when another adapter, or none, is attached.
        if (recyclerView.getAdapter() instanceof MyFollowersAdapter) {
            ((MyFollowersAdapter) recyclerView.getAdapter()).selfUpdate(delay);
        }
    }

    @Override
    public void showProgress() {
        mProgressWidget.showProgress();
    }

    @Override
    public void hideProgress() {
        mProgressWidget.hideProgress();
    }

    @Override
    public Context getContext() {
        // The activity itself is the Context for the layout manager, adapter and divider.
        return this;
    }
}
