/*
 * Hosts the celebrities screen, sets up its toolbar and title, and supplies the subtopic id to
 * CelebritiesFragment through ArgumentProvider. The id comes from the CelebritiesData received in
 * handleInitValue, so that value must be stored before getSubtopicId is called.
 */
package me.parlor.presentation.ui.screens.celebrities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;

import me.parlor.R;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.ui.base.activity.BaseBatchActivity;
import me.parlor.util.ui.UIUtils;

public class CelebritiesActivity extends BaseBatchActivity implements CelebritiesFragment.ArgumentProvider {

    public static Intent createInstance(Context context, RoutDirection direction) {
        Intent intent = new Intent(context, CelebritiesActivity.class);
        // The RoutDirection is stored under the "router_direction" extra key.
        intent.putExtra("router_direction", direction);
        return intent;
    }

    CelebritiesData celebrityData;

    @Override
    protected void handleInitValue(Parcelable initValue) {
        super.handleInitValue(initValue);
        celebrityData = (CelebritiesData) initValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrities);
        Toolbar toolbar = findViewById(R.id.toolbar);
        UIUtils.setUpToolbar(this, toolbar);
        getSupportActionBar().setTitle(R.string.celebrity);
    }

    @Override
    public int getSubtopicId() {
        // Unboxes the Integer field, so a null subTopickId or a null celebrityData throws
        // NullPointerException.
        return celebrityData.subTopickId;
    }
}
