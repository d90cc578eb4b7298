/*
 * Methods the presenter calls on the celebrity profile screen: besides progress display, it
 * exposes the activity and accepts a new image for a face slot.
 */
package me.parlor.presentation.ui.screens.profile.own;

import android.app.Activity;
import android.net.Uri;

import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

import me.parlor.presentation.ui.widget.progress.ProgressView;

public interface OwnCelebrityProfileView extends BaseMvpView, ProgressView {
    void setProfileInfo(List<String> mCountryCodeList);

    Activity getActivity();

    void setFace(int mFaceIndex, Uri uri);
}
