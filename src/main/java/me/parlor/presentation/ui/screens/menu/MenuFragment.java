/*
 * Shows the menu screen as a NavigationView and turns each selected item into a dialog, an
 * activity launch or a presenter call. Account deletion goes through Presenter, which reports back
 * through the IMenuFragmentView methods here. Progress is forwarded to the host activity only when
 * that activity implements ILoadableView. The presenter is attached when the view is created and
 * detached when it is destroyed, so callbacks during a deletion reach this fragment only while its
 * layout exists.
 */
package me.parlor.presentation.ui.screens.menu;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.di.component.AppSubComponent;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.ui.screens.dashboard.ILoadableView;
import me.parlor.presentation.ui.screens.info.FaqActivity;
import me.parlor.presentation.ui.screens.info.PrivacyPolicyActivity;
import me.parlor.presentation.ui.screens.info.TermsActivity;
import me.parlor.presentation.ui.screens.premium.PremiumActivity;
import me.parlor.presentation.ui.screens.profile.BaseSubComponentFragment;
import me.parlor.presentation.ui.screens.profile.dialogs.RestPassword.PasswordChangeDialog;
import me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider.LinkSocialDialog;
import me.parlor.presentation.ui.screens.profile.own.CelebrityOwnProfileActivity;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileActivity;
import me.parlor.repositoriy.parse.ParseUserHelper;
import me.parlor.util.ui.AlertDialogUtil;

public class MenuFragment extends BaseSubComponentFragment implements NavigationView.OnNavigationItemSelectedListener, IMenuFragmentView {

    /**
     * The celebrity and regular profile editors share this request code, so a returned result
     * cannot tell which one ran.
     */
    private static final int PROFILE_REQUEST_CODE = 101;

    @Inject Presenter mPresenter;

    @BindView(R.id.navigationView) protected NavigationView mNavigationView;

    public static Fragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void inject(AppSubComponent appSubComponent) {
        appSubComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields such as mPresenter are filled here from a child graph of the profile component.
        // This must happen before onCreateView, which dereferences mPresenter.
        ParlorApp.get().getProfileComponent().plusProfile().inject(this);
        // Without this flag, Android would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_empty, menu);
        Log.d("setUpToolbar", getClass().getSimpleName() + "\tonCreateOptionsMenu: " + menu.size());

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        // Binding must come before the listener line, because mNavigationView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        mNavigationView.setNavigationItemSelectedListener(this);

        // Attaching here and detaching in onDestroyView ties presenter callbacks to the view's
        // lifetime rather than the fragment's.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setAppBarTitle(R.string.menu);
    }

    @Override
    protected void onNavigationButtonClickEvent() {
        // The toolbar navigation button opens the premium screen with true, whereas the premium
        // menu item passes false.
        startActivity(PremiumActivity.Companion.startIntent(requireContext(), true));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_change_password:
                PasswordChangeDialog.newInstance().show(getFragmentManager(), "CurrentDialog");
                return true;
            case R.id.action_delete_account:
                // mPresenter.deleteAccount runs inside the listener handed to the confirmation
                // dialog, not directly from this handler.
                AlertDialogUtil.showDeleteAccountConfirmationDialog(getActivity(), (di, i) -> mPresenter.deleteAccount());
                return true;
            case R.id.action_edit_profile:
                // VIP celebrity users get the celebrity profile editor and everyone else gets the
                // regular one, both under PROFILE_REQUEST_CODE.
                if (ParseUserHelper.isVipCelebrity()) {
                    CelebrityOwnProfileActivity.launchForResult(getActivity(), PROFILE_REQUEST_CODE);
                } else {
                    OwnProfileActivity.launchForResult(getActivity(), PROFILE_REQUEST_CODE);
                }
                return true;
            case R.id.action_faq:
                FaqActivity.launch(getActivity());
                return true;
            case R.id.action_link_social:
                LinkSocialDialog.newInstance().show(getFragmentManager(), "CurrentDialog");
                return true;
            case R.id.action_logout:
                // This item only shows a confirmation dialog; logOut() below is what Presenter
                // calls after a successful deletion.
                AlertDialogUtil.showLogOutConfirmationDialog(getActivity());
                return true;
            case R.id.action_premium: {
                startActivity(PremiumActivity.Companion.startIntent(requireContext(), false));
                break;
            }
            case R.id.action_privacy_policy:
                PrivacyPolicyActivity.launch(getActivity());
                return true;
            case R.id.action_report_problem:
                // subscribe() starts the report; no result is handled here.
                ParlorApp.get().getAppComponent().reportService().reportProblem().subscribe();
                return true;
            case R.id.action_terms:
                TermsActivity.launch(getActivity());
                return true;
        }

        // Reached by unmatched ids and by action_premium, which leaves the switch with break
        // instead of returning.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching after the view is gone makes Presenter's ifViewAttached checks skip this
        // fragment once it has no layout.
        mPresenter.detachView();
    }

    @Override
    public void showProgress() {
        // Progress is shown by the host activity, and skipped when the fragment has no activity or
        // the host is not an ILoadableView.
        if (getActivity() != null && (getActivity() instanceof ILoadableView)) {
            ((ILoadableView) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() != null && (getActivity() instanceof ILoadableView)) {
            ((ILoadableView) getActivity()).hideProgress();
        }
    }

    @Override
    public void showMessage(final String message) {
        // getContext is null once the fragment is detached, so a late presenter message is dropped
        // instead of causing a crash.
        if (getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void logOut() {
        // requireActivity throws IllegalStateException if the fragment has already lost its
        // activity. Otherwise this closes the host and then routes to the AUTH screen through the
        // application-wide navigator.
        requireActivity().finish();


        ParlorApp.get().getAppNavigator().navigateTo(Screens.AUTH);
    }

}
