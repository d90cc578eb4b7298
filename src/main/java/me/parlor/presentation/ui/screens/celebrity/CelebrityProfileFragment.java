/*
 * Shows one celebrity's profile and passes the user's actions to the presenter. onAttach keeps the
 * host activity as the CelebrityInfoSource, and onResume asks the presenter to load that
 * celebrity's id. The presenter answers through the view callbacks, which fill the title, avatar,
 * VIP club controls, price label, follow switch and live label. The call, message and VIP club
 * buttons and the follow switch read the id, topic and nickname from the host when they are used.
 * mIsCelebrityOnline, set by showCelebrityOnline, decides whether a call starts at once or after a
 * confirmation dialog.
 */
package me.parlor.presentation.ui.screens.celebrity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.jenshen.compat.base.view.impl.mvp.lce.component.BaseDiMvpFragment;

import me.parlor.R;
import me.parlor.app.ParlorApp;
import me.parlor.di.component.profile.CelebrityProfileComponent;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity;
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public class CelebrityProfileFragment extends BaseDiMvpFragment<CelebrityProfileComponent, CelebrityProfileView, CelebrityProfilePresenter> implements CelebrityProfileView {

    @BindView(R.id.progressWidget)
    ProgressWidget mProgressWidget;
    @BindView(R.id.celebrityAvatar)
    ImageView mCelebrityAvatar;
    @BindView(R.id.vipclubBtn)
    ToggleButton mVipclubBtn;
    @BindView(R.id.vipclubCreditsLabel)
    TextView mVipclubCreditsLabel;
    @BindView(R.id.liveLabel)
    TextView mLiveLabel;
    @BindView(R.id.adv_banner_container)
    RelativeLayout mAdvBannerContainer;
    @BindView(R.id.following)
    SwitchCompat mFollowingSwitch;

    private CelebrityInfoSource mCelebrityInfoSource;
    /**
     * Starts as false until the presenter reports a live state. A call tap before loading finishes
     * therefore shows the "not live" dialog.
     */
    private boolean mIsCelebrityOnline;

    @Override
    public CelebrityProfileComponent createComponent() {
        return ParlorApp.get()
                .getFireBaseComponent()
                .plusCelebrityProfileComponent();
    }

    @Override
    public void injectMembers(CelebrityProfileComponent celebrityProfileComponent) {
        celebrityProfileComponent.injectMembers(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewLayout = inflater.inflate(R.layout.fragment_celebrity, container, false);
        ButterKnife.bind(this, viewLayout);
        return viewLayout;
    }

    /**
     * Attached only from showIsFollowing, so the switch sends no follow request until the first
     * follow state has arrived.
     */
    private void onFollowingChange(CompoundButton compoundButton, boolean isFollow) {
        getPresenter().followCelebrity(mCelebrityInfoSource.getCelebrityObjectId(), isFollow);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host does not implement CelebrityInfoSource;
        // CelebrityActivity does.
        mCelebrityInfoSource = (CelebrityInfoSource) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the store, a chat or a call reloads the whole
        // profile.
        getPresenter().loadCelebrityInfo(mCelebrityInfoSource.getCelebrityObjectId());
    }

    @OnClick(R.id.callBtn)
    public void callBtnClicked() {
        // When the celebrity is offline, the dialog still lets the user connect through its
        // positive button. Cancel only closes it.
        if (mIsCelebrityOnline) {
            onCallNow();
        } else {
            new MaterialDialog.Builder(requireActivity())
                    .title(R.string.celebrity_is_not_live)
                    .content(R.string.celebrity_is_not_live_at_this_moment)
                    .positiveText(R.string.connect)
                    .onPositive((dialog, which) -> onCallNow())
                    .negativeText(R.string.alert_dialog_cancel)
                    .show();
        }
    }

    private void onCallNow() {
        TopicCallActivity.Companion.startRegularCall(requireActivity(),
                mCelebrityInfoSource.getTopicName(),
                mCelebrityInfoSource.getNickname(), streamSubscriber -> null);
    }

    @OnClick(R.id.messageBtn)
    public void messageBtnClicked() {
        getPresenter().startChat(mCelebrityInfoSource.getCelebrityObjectId());
    }

    private void showCelebrityName(String celebrityName) {
        setAppBarTitle(celebrityName);
    }

    private void showCelebrityAvatar(String celebrityAvatarUrl) {
        Glide.with(requireContext())
                .load(celebrityAvatarUrl)
                .into(mCelebrityAvatar);
    }

    private void showVipclubBtn(boolean isVipCelebrity, boolean isFan) {
        // INVISIBLE rather than GONE keeps the button's layout space. For example, a VIP celebrity
        // with a non-fan gives a visible, unchecked, enabled button and a visible price label. A
        // VIP celebrity with a fan gives a checked, disabled button and a hidden label. A non-VIP
        // celebrity hides both.
        mVipclubBtn.setVisibility(isVipCelebrity ? View.VISIBLE : View.INVISIBLE);
        mVipclubBtn.setChecked(isFan);
        mVipclubBtn.setEnabled(!isFan);
        mVipclubCreditsLabel.setVisibility((!isVipCelebrity || isFan) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showLoadingCelebrityError(String errorMsg) {
        Toast.makeText(requireActivity(), errorMsg, Toast.LENGTH_SHORT).show();
        // The screen is closed because there is nothing to show without the loaded profile.
        requireActivity().finish();
    }

    @Override
    public void showCelebrity(IRelatedUser user) {
        showCelebrityName(user.getNickname());
        showCelebrityAvatar(user.getImageUrl());
        showVipclubBtn(user.isVipCelebrity(), user.isCelebrityVipFan());
    }

    @Override
    public void showCelebrityOnline(Boolean isOnline) {
        // Unboxing the Boolean means a null value would throw NullPointerException here.
        mIsCelebrityOnline = isOnline;
        mLiveLabel.setVisibility(isOnline ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelEnterToVipClub() {
        // Reverses the click's effects, leaving the button unchecked and enabled so the user can
        // try again.
        mVipclubBtn.setChecked(false);
        mVipclubBtn.setEnabled(true);
    }

    @Override
    public void showVipPassPrice(long price) {
        // A positive price is formatted with number_of_credits, for example 50 fills the format
        // with 50. A price of 0 or below shows the "free" string.
        mVipclubCreditsLabel.setText(price > 0 ? String.format(getString(R.string.number_of_credits), price) : getString(R.string.free));
    }

    @Override
    public void onVipFanModeActivated() {
        // Only the price label is hidden. The button keeps the checked, disabled state it got from
        // the click.
        mVipclubCreditsLabel.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStoreScreen() {
        startActivity(PurchasesActivity.Companion.create(getContext()));
    }

    @Override
    public void showIsFollowing(Boolean isFollow) {
        // Detach the listener so that setting the state programmatically does not trigger a follow request
        mFollowingSwitch.setOnCheckedChangeListener(null);
        mFollowingSwitch.setChecked(isFollow);
        // Reattaching after setChecked means only the user's own toggles reach onFollowingChange.
        mFollowingSwitch.setOnCheckedChangeListener(this::onFollowingChange);
    }

    @OnClick(R.id.vipclubBtn)
    public void onVipClubBtnClicked() {
        // Disabled at once so further taps cannot stack dialogs. ToggleButton has already flipped
        // its checked state on this click. cancelEnterToVipClub restores both on "no", on
        // dismissal or on failure.
        mVipclubBtn.setEnabled(false);
        // "Yes" hands off to the presenter, and the button stays checked and disabled until the
        // presenter reports success or calls cancelEnterToVipClub.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.ask_follow_fan_club_dialog_title)
                .setMessage(R.string.ask_follow_fan_club_dialog_message)
                .setPositiveButton(R.string.ask_follow_fan_club_dialog_yes, (dialog, which) ->
                        getPresenter().enterToVipClub(mCelebrityInfoSource.getCelebrityObjectId()))
                .setNegativeButton(R.string.ask_follow_fan_club_dialog_no, (dialog, which) ->
                        cancelEnterToVipClub())
                .setOnCancelListener(dialog -> cancelEnterToVipClub())
                .show();
    }

    protected void setAppBarTitle(String title) {
        FragmentActivity activity = getActivity();
        // Only an AppCompatActivity has a support action bar. With another host or no bar, the
        // title is left unchanged.
        if (activity instanceof AppCompatActivity) {
            ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(title);
            }
        }
    }

    /**
     * Implemented by the host activity. The fragment reads these values each time an action needs
     * them and never caches them.
     */
    public interface CelebrityInfoSource {
        String getCelebrityObjectId();

        String getTopicName();

        String getNickname();
    }
}
