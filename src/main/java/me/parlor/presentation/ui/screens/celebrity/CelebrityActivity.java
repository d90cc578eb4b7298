/*
 * Hosts the celebrity profile screen and hands the profile fragment the CelebrityData it was
 * started with. handleInitValue stores that data, and the three CelebrityInfoSource getters read
 * the user id, room name and name from it. The getters therefore need handleInitValue to have run
 * before they are called.
 */
package me.parlor.presentation.ui.screens.celebrity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;

import me.parlor.R;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.ui.base.activity.BaseBatchActivity;
import me.parlor.util.ui.UIUtils;

public class CelebrityActivity extends BaseBatchActivity implements CelebrityProfileFragment.CelebrityInfoSource {
    /**
     * Set only in handleInitValue. Each getter below dereferences it without a check.
     */
    CelebrityData celebrityData;

    public static Intent createInstance(Context context, RoutDirection routDirection) {
        Intent intent = new Intent(context, CelebrityActivity.class);
        // The route direction travels under the "router_direction" extra key.
        intent.putExtra("router_direction", routDirection);
        return intent;
    }

    @Override
    protected void handleInitValue(Parcelable initValue) {
        super.handleInitValue(initValue);
        // The cast assumes the init value is a CelebrityData. Any other Parcelable type throws
        // ClassCastException here.
        celebrityData = (CelebrityData) initValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrity);

        UIUtils.setUpToolbar(this, (Toolbar) findViewById(R.id.toolbar));
    }

    @Override
    public String getCelebrityObjectId() {
        return celebrityData.getUserObjectId();
    }

    @Override
    public String getTopicName() {
        return celebrityData.getRoomName();
    }

    @Override
    public String getNickname() {
        return celebrityData.getName();
    }
}
