/*
 * A RelativeLayout that inflates a profile layout holding one main avatar image and three upload
 * buttons, and shows a FacesModel across them. Faces come in through setFaces or setFace; both
 * store into the shared mFaces field and then call updateFaces to redraw. Face 0 goes to the
 * avatar and faces 1 to 3 go to the buttons in order. Clicks on the four views are reported
 * through OnFaceClickListener with those same positions. mFaces survives view state saving through
 * the nested SavedState parcel.
 */
package me.parlor.presentation.ui.widget.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.os.ParcelableCompat;
import androidx.core.os.ParcelableCompatCreatorCallbacks;
import androidx.customview.view.AbsSavedState;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import me.parlor.R;
import me.parlor.domain.data.entity.FacesModel;
import me.parlor.util.AvatarUtil;

public class SimpleProfileViewWidget extends RelativeLayout {

    /**
     * Guards layoutCustomView so the layout is inflated into this view at most once, even if a
     * subclass calls it again.
     */
    protected boolean mIsLayouted;
    @BindView(R.id.profile_details_profile_image_view)
    ImageView mProfileImageView;

    @BindView(R.id.uploadBtn1)
    UploadButtonWidget mUploadBtn1;
    @BindView(R.id.uploadBtn2)
    UploadButtonWidget mUploadBtn2;
    @BindView(R.id.uploadBtn3)
    UploadButtonWidget mUploadBtn3;

    /**
     * The model on screen. It is null until setFaces or a state restore supplies one, and it is
     * the same object that getFaces returns and that setFace edits in place.
     */
    private FacesModel mFaces;


    public SimpleProfileViewWidget(Context context) {
        this(context, null);
    }

    public SimpleProfileViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before binding, because ButterKnife finds the required child views by id
     * inside this widget and fails if they are not there yet.
     */
    public SimpleProfileViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutCustomView();
        ButterKnife.bind(this, this);
    }

    protected void layoutCustomView() {
        if (!mIsLayouted) {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_simple_profile_details, this);
            mIsLayouted = true;

        }
    }

    /**
     * A disabled view does not deliver clicks, so this also switches off the listeners set by
     * setOnFaceClickListener.
     */
    public void setEditable(boolean isEditable) {
        mProfileImageView.setEnabled(isEditable);
        mUploadBtn1.setEnabled(isEditable);
        mUploadBtn2.setEnabled(isEditable);
        mUploadBtn3.setEnabled(isEditable);
    }

    /**
     * Positions match updateFaces: 0 for the main image and 1 to 3 for the upload buttons. l is
     * not checked here, so a null l only fails when a view is clicked.
     */
    public void setOnFaceClickListener(OnFaceClickListener l) {
        mProfileImageView.setOnClickListener(v -> l.onClick(0));
        mUploadBtn1.setOnClickListener(v -> l.onClick(1));
        mUploadBtn2.setOnClickListener(v -> l.onClick(2));
        mUploadBtn3.setOnClickListener(v -> l.onClick(3));
    }

    /**
     * With no model or an empty one, only the avatar is reloaded and the buttons keep whatever
     * image they had. Otherwise face i, for i of 1 or more, goes to button i-1. For example, a
     * model of three faces fills the avatar, mUploadBtn1 and mUploadBtn2, and leaves mUploadBtn3
     * unchanged.
     */
    private void updateFaces() {
        if (mFaces == null || mFaces.isEmpty()) {
            AvatarUtil.loadProfileAvatar("", mProfileImageView);
            return;
        }
        // The first face is the main avatar; the following ones go to the upload buttons
        AvatarUtil.loadProfileAvatar(mFaces.get(0).getUri().toString(), mProfileImageView);
        UploadButtonWidget[] buttonWidgets = new UploadButtonWidget[]{mUploadBtn1, mUploadBtn2, mUploadBtn3};
        for (int i = 1; i < mFaces.size(); i++) {
            buttonWidgets[i - 1].setImageUri(mFaces.get(i).getUri());
        }
    }

    /**
     * Keeps the caller's object by reference, so later setFace calls change that object as well.
     */
    public void setFaces(FacesModel faces) {
        this.mFaces = faces;
        updateFaces();
    }

    /**
     * Requires setFaces or a restore to have run first. With a null model it records a non-fatal
     * report to Crashlytics and changes nothing. An index inside the model has its face's Uri
     * replaced in place, and then the whole widget is redrawn.
     */
    public void setFace(int index, Uri face) {
        if (mFaces == null) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("FacesModel can't be null"));
            return;
        }
        if (index < mFaces.size()) {
            mFaces.get(index).setUri(face);
        } else {
            mFaces.set(mFaces.size(), face);
        }
        updateFaces();
    }

    /**
     * Only a reference to mFaces is stored here; the model is written out when the framework
     * writes this SavedState to a Parcel.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.mFaces = mFaces;
        return savedState;
    }

    /**
     * Any other Parcelable is handed to RelativeLayout unchanged. A SavedState must have its
     * superclass state unwrapped first, and then the faces are restored and redrawn.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        mFaces = savedState.mFaces;
        updateFaces();
    }

    public FacesModel getFaces() {
        return mFaces;
    }

    public interface OnViewInflatedCallback {
        void onViewInflated();
    }

    /**
     * Receives the position of the clicked face view, from 0 to 3.
     */
    public interface OnFaceClickListener {
        void onClick(int pos);
    }

    /**
     * Adds the FacesModel to the state RelativeLayout saves. Reading must follow the same order as
     * writeToParcel: the superclass state first, then the faces.
     */
    public static class SavedState extends AbsSavedState {

        /**
         * The loader-aware callbacks route unparcelling through the two-argument constructor,
         * which is the one that also reads mFaces.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new ParcelableCompatCreatorCallbacks<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in,
                                               ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        });
        private FacesModel mFaces;

        private SavedState(Parcel source) {
            super(source, null);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            // The model is read with FacesModel's own class loader rather than the loader passed
            // in.
            mFaces = source.readParcelable(FacesModel.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(mFaces, flags);
        }
    }

}
