/*
 * Shows the user's own celebrity profile faces and switches between view and edit mode through two
 * action-bar items, edit and save. The injected presenter is attached in onCreate. Face clicks and
 * activity results go to it, and picked images come back through setFace. Edit mode lives in
 * mIsEditMode, is saved across recreation from the edit item's visibility, and is reapplied each
 * time the menu is prepared. Saving uploads local face images, keeps remote ones, and stores the
 * resulting list through ParseUserHelper. finish reports through RESULT_KEY whether a save was
 * started.
 */
package me.parlor.presentation.ui.screens.profile.own;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.di.component.ProfileComponent;
import me.parlor.domain.data.entity.FacesModel;
import me.parlor.presentation.ui.screens.profile.BaseProfileActivity;
import me.parlor.presentation.ui.widget.profile.SimpleProfileViewWidget;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;
import me.parlor.repositoriy.parse.ParseUserHelper;
import me.parlor.util.ErrorHelper;
import me.parlor.util.ProfileHelper;

public class CelebrityOwnProfileActivity extends BaseProfileActivity implements OwnCelebrityProfileView {

    /**
     * Bundle key for whether the screen was in edit mode when saved.
     */
    private static final String SAVED_STATE_IS_EDIT = "state-is-edit";
    /**
     * Result extra carrying mProfileModified, so the caller can tell whether a save ran.
     */
    public static final String RESULT_KEY = "key-modified";
    /**
     * The caller gets the outcome in its onActivityResult under requestCode, always as RESULT_OK
     * with RESULT_KEY set by finish.
     */
    static public void launchForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, CelebrityOwnProfileActivity.class), requestCode);
    }
    private boolean mIsEditMode;

    /**
     * Set true when a save starts, even if the upload later fails, and never reset.
     */
    private boolean mProfileModified;
    @BindView(R.id.activity_profile_profile_widget)
    SimpleProfileViewWidget mProfileViewWidget;
    @BindView(R.id.activity_profile_ad_banner)
    RelativeLayout mProfileAdBanner;
    @BindView(R.id.progressWidget)
    ProgressWidget mProgressWidget;
    @Inject
    protected CelebrityOwnProfilePresenter<OwnCelebrityProfileView> mBaseProfilePresenter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBaseProfilePresenter.saveInstanceState(outState);

        // Edit mode is read from the edit item being hidden. This needs onCreateOptionsMenu to
        // have run, so that mEditMenuItem is set.
        outState.putBoolean(SAVED_STATE_IS_EDIT, !mEditMenuItem.isVisible());
    }

    @Override
    public void inject(ProfileComponent profileComponent) {
        // The subcomponent from plusProfile fills mBaseProfilePresenter, which onCreate uses right
        // after super.onCreate.
        profileComponent.plusProfile().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrity_profile);
        // attachView must come before any presenter call, because it creates the image picker that
        // face clicks and results use. restoreInstanceState accepts the null bundle of a first
        // launch.
        mBaseProfilePresenter.attachView(this);
        mBaseProfilePresenter.restoreInstanceState(savedInstanceState);
        // Binding runs after setContentView so the bound ids are found in the inflated layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A first launch has no bundle, so it starts in view mode.
        mIsEditMode = (savedInstanceState != null && savedInstanceState.getBoolean(SAVED_STATE_IS_EDIT, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBaseProfilePresenter.detachView(false);
    }

    private MenuItem mSaveMenuItem;
    private MenuItem mEditMenuItem;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu preparation and reapplies the current mode. It needs
        // both menu items from onCreateOptionsMenu.
        prepareView(mIsEditMode);

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Applies a mode to both the widget and the menu. It reinstalls the face click listener each
     * time, replacing the previous one.
     */
    private void prepareView(boolean isEditMode) {
        // Only view mode reloads the stored faces. In edit mode the widget keeps faces the user
        // picked but has not saved yet.
        if (!isEditMode)
            mProfileViewWidget.setFaces(ParseUserHelper.getSupportFaces());
        mProfileViewWidget.setEditable(isEditMode);
        mEditMenuItem.setVisible(!isEditMode);
        mSaveMenuItem.setVisible(isEditMode);

        // Clicks are forwarded in both modes. The clicked index becomes the slot the presenter
        // later fills through setFace.
        mProfileViewWidget.setOnFaceClickListener((face) -> {
            mBaseProfilePresenter.onFaceClicked(this, face);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both items start hidden. onPrepareOptionsMenu then shows exactly one of them for the
        // current mode.
        getMenuInflater().inflate(R.menu.menu_profile_view, menu);
        mSaveMenuItem = menu.findItem(R.id.action_save_profile);
        mEditMenuItem = menu.findItem(R.id.action_edit_profile);
        mSaveMenuItem.setVisible(false);
        mEditMenuItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up button goes through the overridden finish, so the result extra is still set.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_edit_profile:
                // The edit item is hidden before toggleEditState, because that method derives
                // editability from the edit item's visibility.
                mIsEditMode = true;
                mEditMenuItem.setVisible(false);
                mSaveMenuItem.setVisible(true);
                toggleEditState();
                return true;
            case R.id.action_save_profile:
                mIsEditMode = false;
                mEditMenuItem.setVisible(true);
                mSaveMenuItem.setVisible(false);
                // The upload starts asynchronously. toggleEditState then makes the widget
                // read-only at once, before the upload finishes.
                doProfileSave();
                toggleEditState();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleEditState() {
        // A hidden edit item means edit mode, so the widget becomes editable exactly when the save
        // item is showing.
        mProfileViewWidget.setEditable(!mEditMenuItem.isVisible());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Every result is forwarded. The presenter drops results that have no data intent.
        mBaseProfilePresenter.processActivityResult(this, requestCode, resultCode, result);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The result is always RESULT_OK, so the flag is the only thing telling the caller
        // something was saved.
        intent.putExtra(RESULT_KEY, mProfileModified);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * Faces are processed one at a time in widget order. For faces [local A, remote B], A is
     * uploaded to get uri A2, B's uri passes through, and [A2, B] is stored. If the activity is
     * destroyed first, the list is dropped and nothing is stored. Any error shows a connection
     * error instead. Progress is hidden in every one of these cases.
     */
    public void doProfileSave() {
        mProfileModified = true;

        showProgress();
        // Local faces are uploaded first, remote ones keep their existing uri
        Observable.fromIterable(mProfileViewWidget.getFaces().actualUrls())
                .observeOn(Schedulers.io())
                .concatMap((model) -> {
                    Observable<Uri> uriObservable;
                    // concatMap waits for each upload to finish before starting the next one, so
                    // the stored list keeps the widget's face order.
                    if (model.isLocal())
                        uriObservable = ProfileHelper.uploadImage(model.getUri());
                    else
                        uriObservable = Observable.fromCallable(model::getUri);
                    return uriObservable;
                })
                .toList()
                .filter((list) -> !isDestroyed())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideProgress)
                .subscribe((list) -> {
                            // The stored faces are replaced only when every upload succeeded. One
                            // failed upload leaves the previous stored list in place.
                            ParseUserHelper.setSupportFaces(FacesModel.fromList(list));
                        },
                        ErrorHelper::showInternetConnectionError);
    }


    @Override
    public void setFace(int mFaceIndex, Uri faceUri) {
        // Called by the presenter after a crop, using the index recorded when the face was
        // clicked.
        mProfileViewWidget.setFace(mFaceIndex, faceUri);
    }

    @Override
    public void setProfileInfo(List<String> mCountryCodeList) {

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
    public Activity getActivity() {
        // Lets the presenter reach this activity as a context.
        return this;
    }
}
