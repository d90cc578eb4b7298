/*
 * Shows one fragment at a time in a container, chosen by position. Subclasses supply the fragments
 * and their count, and each fragment is tagged from the container id and its position. Each
 * request goes through a main-looper Handler that waits `delay` ms. It then runs one transaction
 * that detaches the fragment under the current tag and attaches or adds the target. Detached
 * fragments stay in the FragmentManager, so going back to a position reattaches the same instance;
 * the current tag survives recreation through saveState and restoreState.
 */
package me.parlor.util.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class FragmentNavigationManager {

    private static final String TAG = "FragmentAdapter";
    private static final boolean DEBUG = true;
    private static final long DEFAULT_DELAY = 50L;
    private static final String CURRENT_FRAGMENT_TAG = "current_fragment_tag";

    private final FragmentManager mFragmentManager;
    private final int containerId;
    private final TransactionHandler transactionHandler;
    private String currentFragmentTag;
    private long delay = DEFAULT_DELAY;

    public FragmentNavigationManager(int containerId, FragmentManager fm) {
        this.containerId = containerId;
        this.mFragmentManager = fm;

        transactionHandler = new TransactionHandler(Looper.getMainLooper());
    }

    public abstract Fragment createItem(int position);

    protected abstract int getItemCount();

    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps the current tag back to a position by rebuilding each candidate tag. With containerId 7
     * and current tag "NavigationManager:7-2" it returns 2. If there is no tag or no match, it
     * returns 0.
     */
    public int getCurrentItem() {
        if (TextUtils.isEmpty(currentFragmentTag)) {
            return 0;
        }

        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(makeFragmentName(containerId, i), currentFragmentTag)) {
                return i;
            }
        }

        return 0;
    }

    public void showAtPosition(int position) {
        position = Math.max(position, Math.min(position, getItemCount()));
        transactionHandler.navigateTo(position);
    }

    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void saveState(Bundle outState) {
        outState.putString(CURRENT_FRAGMENT_TAG, currentFragmentTag);
    }

    /**
     * Restoring the tag lets the next navigation look up the fragment shown before recreation and
     * detach it.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        currentFragmentTag = savedInstanceState.getString(CURRENT_FRAGMENT_TAG);
    }

    /**
     * Example: container id 7 and position 2 give "NavigationManager:7-2". The same pair always
     * gives the same tag, which is how fragments are found again.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "NavigationManager:" + viewId + "-" + id;
    }

    private class TransactionHandler extends Handler {
        private static final int NAVIGATION_POSITION = 200;

        public TransactionHandler(Looper looper) {
            super(looper);
        }

        /**
         * A request for the current tag only cancels any pending request. Other requests are
         * delayed by `delay` ms, so rapid calls collapse into the last one.
         */
        public void navigateTo(int position) {
            String destinationFragmentTag = makeFragmentName(containerId, position);
            if (TextUtils.equals(destinationFragmentTag, currentFragmentTag)) {
                removeMessages(NAVIGATION_POSITION);
                return;
            }

            // Only the latest pending navigation request is kept
            Message msg = Message.obtain(this, NAVIGATION_POSITION, position, 0, destinationFragmentTag);
            if (hasMessages(NAVIGATION_POSITION)) {
                removeMessages(NAVIGATION_POSITION);
            }
            sendMessageDelayed(msg, delay);
        }


        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == NAVIGATION_POSITION) {
                startNavigation((String) msg.obj, msg.arg1);
            }
        }

        private void startNavigation(String destinationFragmentTag, int position) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // A fragment found under the target tag was detached earlier, so it is reattached.
            // Otherwise createItem builds the fragment and it is added under that tag.
            Fragment newFragment = mFragmentManager.findFragmentByTag(destinationFragmentTag);

            if (newFragment != null) {
                transaction.attach(newFragment);
                transaction.show(newFragment);
            } else {
                newFragment = createItem(position);
                transaction.add(containerId, newFragment, destinationFragmentTag);
            }

            // Looks up the outgoing fragment by the old tag before the tag is replaced below.
            Fragment hideFragment = mFragmentManager.findFragmentByTag(currentFragmentTag);
            if (hideFragment != null) {
                transaction.detach(hideFragment);
            }

            if (DEBUG) {
                Log.i(TAG,
                        "navigate toScreen: " + destinationFragmentTag + "\n" +
                                "hideFragment: " + hideFragment + "\n" +
                                "newFragment: " + newFragment);
            }
            // The tag is updated before commit so the runOnCommit callback finds the fragment just
            // shown and has its activity rebuild the options menu.
            currentFragmentTag = destinationFragmentTag;

            transaction.runOnCommit(() -> {
                Fragment fragment = mFragmentManager.findFragmentByTag(currentFragmentTag);
                if (fragment != null) {
                    fragment.getActivity().invalidateOptionsMenu();
                }
            });

            // Allows the commit even after the activity's state is saved, without an exception;
            // such a change can be lost when the activity is recreated.
            transaction.commitAllowingStateLoss();
        }
    }
}
