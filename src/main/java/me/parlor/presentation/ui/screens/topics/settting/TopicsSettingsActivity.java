/*
 * Hosts TopicsSettingsFragment in the activity_settings layout, with a fade transition on entry
 * and the toolbar used as the action bar. When the activity is not the task root, the toolbar
 * shows a close icon, and clicking it runs onBackPressed. When it is the task root, no up button
 * is shown.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import me.parlor.R;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.ui.base.activity.BaseFragmentActivity;

public class TopicsSettingsActivity extends BaseFragmentActivity {

    public static Intent createInstance(Context context, RoutDirection direction) {
        Intent intent = new Intent(context, TopicsSettingsActivity.class);
        // The direction travels in the intent under the "router_direction" key, which is where a
        // reader of this intent must look for it.
        intent.putExtra("router_direction", direction);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        updateToolbar(toolbar);
        showFragment(TopicsSettingsFragment.newInstance(), false);
    }

    /**
     * The home setup runs only when getSupportActionBar returns a non-null bar after
     * setSupportActionBar.
     */
    private void updateToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            final ActionBar actionBar = getSupportActionBar();
            final boolean showHome = !isTaskRoot();
            if (showHome) {
                actionBar.setHomeAsUpIndicator(R.drawable.vector_ic_close_white_16dp);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                toolbar.setNavigationOnClickListener(v -> onBackPressed());
            }
        }
    }

}
