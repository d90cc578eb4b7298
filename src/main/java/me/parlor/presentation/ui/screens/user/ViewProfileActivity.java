/*
 * Hosts the user-profile screen. An Intent carries a RoutDirection under the "router_direction"
 * extra, and that direction brings in a ViewProfileModel. handleInitValue stores the model, which
 * then backs the toolbar title and every IUserSource getter the fragment reads. The activity sets
 * up an up-enabled toolbar, closes on the home button, and returns RESULT_OK on back.
 */
package me.parlor.presentation.ui.screens.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import javax.annotation.Nullable;

import me.parlor.R;
import me.parlor.domain.components.user.IRelatedUser;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.ui.base.activity.BaseBatchActivity;

public class ViewProfileActivity extends BaseBatchActivity implements ViewProfileFragment.IUserSource {
    ViewProfileModel model;

    /**
     * Wraps the id and name in a new ViewProfileModel aimed at Screens.USER_PROFILE, so callers
     * without a RoutDirection fill the same extra that createInstance fills.
     */
    @Deprecated
    public static Intent start(Context context, String name, ParlorId parlorId) {
        Intent starter = new Intent(context, ViewProfileActivity.class);
        starter.putExtra("router_direction", new RoutDirection(Screens.USER_PROFILE,
                new ViewProfileModel(parlorId, name)));
        return starter;
    }

    /**
     * Uses the same "router_direction" key as start, so both builders produce Intents of the same
     * shape.
     */
    public static Intent createInstance(Context context, RoutDirection routDirection) {
        Intent intent = new Intent(context, ViewProfileActivity.class);
        intent.putExtra("router_direction", routDirection);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getNickname reads model, so model must already be set through handleInitValue when this
        // line runs, or a NullPointerException follows.
        setTitle(getNickname());
    }

    @Override
    protected void handleInitValue(Parcelable parcelable) {
        super.handleInitValue(parcelable);
        // The cast assumes the parcelable is a ViewProfileModel; any other type throws
        // ClassCastException, and a null leaves model null for every getter below.
        model = (ViewProfileModel) parcelable;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ParlorId getUserId_2() {
        return model.getParlorId();
    }

    @Override
    public String getNickname() {
        return model.getName();
    }

    @Nullable
    @Override
    public IRelatedUser getRelatedUser() {
        return model.getProfileFromUrl();
    }

    @Override
    public boolean hasRelatedUser() {
        // True only when the model was built from a ProfileFromUrl; the id-and-name constructor
        // leaves that field null.
        return getRelatedUser() != null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
