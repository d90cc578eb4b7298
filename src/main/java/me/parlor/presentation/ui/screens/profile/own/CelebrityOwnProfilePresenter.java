/*
 * Handles face picking for the own celebrity profile screen. onFaceClicked records which face slot
 * was clicked and opens the camera or gallery through an ImagePicker that attachView creates. The
 * activity forwards results to processActivityResult, and a cropped image reaches the view through
 * setFace with the recorded index. The index survives recreation through saveInstanceState and
 * restoreInstanceState, and stays -1 until a face is clicked.
 */
package me.parlor.presentation.ui.screens.profile.own;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.components.locale.ILocaleService;
import me.parlor.domain.data.entity.UrlModel;
import me.parlor.domain.interactors.auth.IAuthInteractor;
import me.parlor.presentation.naviagtor.INavigator;
import me.parlor.presentation.receiver.INetworkStateReceiver;
import me.parlor.presentation.ui.screens.profile.BaseAuthPresenter;
import me.parlor.util.ui.ImagePicker;

public class CelebrityOwnProfilePresenter<View extends OwnCelebrityProfileView>
        extends BaseAuthPresenter<View> {
    private static final String STATE_FACE_INDEX = "stateFaceIndex";
    /**
     * The face slot awaiting a picked image. -1 means none has been clicked yet.
     */
    private int mFaceIndex = -1;

    private final ILocaleService localeService;

    private ImagePicker imagePicker;

    @Inject
    public CelebrityOwnProfilePresenter(INavigator router,
                                        ILocaleService localeService,
                                        IAuthInteractor authInteractor,
                                        INetworkStateReceiver networkStateReceiver) {
        super(router, networkStateReceiver, authInteractor);
        this.localeService = localeService;
    }

    @Override
    public void attachView(View view) {
        super.attachView(view);
        // Each attach creates a new picker and callback. onFaceClicked and processActivityResult
        // need attachView to have run first, or imagePicker is null.
        initImagePicker();
    }

    public void processActivityResult(Activity activity, int requestCode, int resultCode, Intent result) {
        // Results without a data intent never reach the picker.
        if(result != null){
            imagePicker.onActivityResult(activity, requestCode, resultCode, result);
        }
    }

    public void saveInstanceState(Bundle outState) {
        // Saving the index lets a crop that finishes after recreation still target the slot that
        // was clicked.
        outState.putInt(STATE_FACE_INDEX, mFaceIndex);
    }

    public void onFaceClicked(Activity activity, int mFaceIndex) {
        this.mFaceIndex = mFaceIndex;
        imagePicker.openCameraOrGallery(activity);

    }

    public void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A bundle without the key falls back to -1.
            mFaceIndex = savedInstanceState.getInt(STATE_FACE_INDEX, -1);
        }
    }

    private void initImagePicker(){
        imagePicker = new ImagePicker();

        imagePicker.setOnImagePickerCallback(new ImagePicker.OnImagePickerCallback() {
            @Override
            public void onImagePicked(File imageFile, File cropFile) {
                try {
                    View view = getView();
                    if(view == null) return;

                    File cropped = File.createTempFile("cropped", null);
                    Uri uri = Uri.fromFile(cropped);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onImageCropped(UrlModel urlModel) {
                Log.d("newAuth_P", "onImageCropped: " + urlModel);
                // Uses mFaceIndex as it stands when the crop arrives, which is the value from the
                // last click or from restored state.
                onView(v -> v.setFace(mFaceIndex, urlModel.getUri()));
            }

            @Override
            public void onImageError() {
                try {
                    View view = getView();
                    if(view == null) return;
                    View baseView = (View) view;
                    Context baseContext = baseView.getContext();
                    // Any failure showing the error toast is printed, not rethrown, so the
                    // callback never propagates an exception.
                    Toast.makeText(baseContext, baseContext.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

}
