package me.parlor.presentation.ui.base.activity;

import android.os.Handler;
import android.os.Message;
import android.transition.TransitionInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import me.parlor.R;
import me.parlor.app.ParlorConstants;
import me.parlor.presentation.naviagtor.transition.DirectionAnimation;

/**
 * The base class of activity that must have a fragment container or ready to add the ability to work with fragments
 */
public abstract class BaseFragmentActivity extends BaseBatchActivity {

    /**
     * True during the two-second window after the first back press on the root screen.
     */
    protected boolean isReadyToExit;

    /**
     * Clears the exit flag when the delayed message arrives, which closes the double-back window.
     */
    private Handler isReadyToExitHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isReadyToExit = false;
        }
    };

    public BaseFragmentActivity() {
        super();
    }

    /**
     * Displays fragment in the content layout
     *
     * @param fragment       fragment instance
     * @param addToBackStack boolean indicating whether the transaction needs to get into the "semantic" state, calls {@link FragmentTransaction#addToBackStack(String)}
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        showFragment(fragment, 0, addToBackStack, null);
    }

    /**
     * Displays fragment in the content layout
     *
     * @param fragment       fragment instance
     * @param addToBackStack boolean indicating whether the transaction needs to get into the "semantic" state, calls
     *                       {@link FragmentTransaction#addToBackStack(String)}
     */
    public void showFragment(Fragment fragment, int animationType, boolean addToBackStack) {
        showFragment(fragment, animationType, addToBackStack, null);
    }

    /**
     * Displays fragment in the content layout
     *
     * @param fragment       fragment instance
     * @param addToBackStack {@code true} indicates whether the transaction needs to get into the "semantic" state,
     *                       calls {@link FragmentTransaction#addToBackStack(String)}
     * @param backStackName  if addToBackStack is {@code true} title of this fragment
     *                       will be added to back stack
     */
    public void showFragment(Fragment fragment, int animationType, boolean addToBackStack, String backStackName) {
        showFragment(fragment, animationType, null, addToBackStack, backStackName);
    }

    /**
     * Displays fragment in the content layout
     *
     * @param fragment       fragment instance
     * @param addToBackStack {@code true} indicates whether the transaction needs to get into the "semantic" state,
     *                       calls {@link FragmentTransaction#addToBackStack(String)}
     * @param backStackName  if addToBackStack is {@code true} title of this fragment
     */
    public void showFragment(Fragment fragment, int animationType, DirectionAnimation elementAni, boolean addToBackStack, String backStackName) {
        final FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();

        // Shared-element setup and custom animations are exclusive. When elementAni is non-null,
        // animationType is ignored.
        if (elementAni == null) {
            setChangeFragmentAnimation(fragment, transaction, animationType);
        } else {
            setSharedElements(fragment, transaction, elementAni);
        }

        if (addToBackStack) {
            transaction.addToBackStack(backStackName);
        }
        transaction.replace(getFragmentContentLayout(), fragment);
        // This does not throw after onSaveInstanceState, but the transaction can be lost if the
        // activity state is later restored.
        transaction.commitAllowingStateLoss();
    }

    private void setSharedElements(Fragment fragment, FragmentTransaction transaction, DirectionAnimation elementAni) {
        if (elementAni == null) return;
        // Read before the replace, so it is the fragment being replaced. The exit fade is set on
        // the outgoing fragment, and only when the container already holds one.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(getFragmentContentLayout());

        // 0 means no animation at all, 1 adds the fade and image transitions
        int animation = elementAni.getAnimation();
        if (animation != 0) {
            if (animation == 1) {
                if (currentFragment != null) {
                    currentFragment.setExitTransition(TransitionInflater.from(this)
                            .inflateTransition(R.transition.delay_fade_out));
                }
                fragment.setSharedElementEnterTransition(TransitionInflater.from(this)
                        .inflateTransition(R.transition.change_image_trans));
                fragment.setSharedElementReturnTransition(TransitionInflater.from(this)
                        .inflateTransition(R.transition.change_image_trans));
                fragment.setEnterTransition(TransitionInflater.from(this)
                        .inflateTransition(R.transition.delay_fade_in));
            }
            // Each view gets its transition name set to the same name it is registered under.
            if (elementAni.isHaveViewsToAnimate()) {
                for (Pair<View, String> pair : elementAni.getAnimatedList()) {
                    ViewCompat.setTransitionName(pair.first, pair.second);
                    transaction.addSharedElement(pair.first, pair.second);
                }
            }
        }
    }

    private void setChangeFragmentAnimation(Fragment fragment, FragmentTransaction transaction, int animationType) {
        // Only 1 sets fade animations. 0 and any other value keep the default animations.
        switch (animationType) {
            case 0:
                break;
            case 1: {
                transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The first back press on the task root with an empty back stack only shows a toast and
        // arms the flag. A second press within 2000 ms reaches super and leaves.
        if (isTaskRoot() && !isReadyToExit
                && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            isReadyToExit = true;
            Toast.makeText(this, getString(R.string.double_tab_for_exit),
                    Toast.LENGTH_SHORT).show();
            getWindow().setExitTransition(null);
            overridePendingTransition(0, 0);
            // After 2000 ms the flag resets, so a later press shows the toast again.
            isReadyToExitHandler.sendEmptyMessageDelayed(0, ParlorConstants.EXIT_APP_DELAY);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * All transactions and the current-fragment lookup use this container id. Override it to use
     * another one.
     */
    protected int getFragmentContentLayout() {
        return R.id.content;
    }
}
