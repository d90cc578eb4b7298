/*
 * Shows up to four face images as stacked buttons and lets the user fan them out and pick one.
 * setFaces stores the model and resets the selection to the first face. updateFaces puts the
 * selected face on the first button and fills the next buttons with the other faces in ascending
 * order. A tap on the collapsed stack expands it when there is more than one face. A tap on the
 * expanded stack collapses it, makes the tapped button's face current, redraws and reports that
 * face index; both moves animate each button's bottom margin.
 */
package me.parlor.presentation.ui.widget.call;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import me.parlor.R;
import me.parlor.domain.data.entity.FacesModel;
import me.parlor.presentation.ui.widget.profile.ProfileViewWidget;
import me.parlor.presentation.ui.widget.profile.UploadButtonWidget;

public class FaceSwitcherWidget extends RelativeLayout {
    private static final int FACE_BTN_COUNT = 4;
    @BindView(R.id.faceBtn1)
    UploadButtonWidget mFaceBtn1;
    @BindView(R.id.faceBtn2)
    UploadButtonWidget mFaceBtn2;
    @BindView(R.id.faceBtn3)
    UploadButtonWidget mFaceBtn3;
    @BindView(R.id.faceBtn4)
    UploadButtonWidget mFaceBtn4;
    /**
     * True while the buttons are fanned out; it decides whether a tap selects a face or opens the
     * stack.
     */
    private boolean mIsExpanded;
    /**
     * Index into mFacesModel of the face on the first button, or -1 when no faces are shown.
     */
    private int mCurrentFace = -1;
    private FacesModel mFacesModel;
    private ProfileViewWidget.OnFaceClickListener mOnFaceClickListener;
    private List<UploadButtonWidget> mFaceBtnList;

    public FaceSwitcherWidget(Context context) {
        super(context);
        init();
    }

    public FaceSwitcherWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaceSwitcherWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_face_switcher, this);
        // The root view is the source; during construction the widget has no parent yet, so the
        // lookups run over the views just inflated into it.
        ButterKnife.bind(this, getRootView());

        mFaceBtnList = new ArrayList<>();
        mFaceBtnList.add(mFaceBtn1);
        mFaceBtnList.add(mFaceBtn2);
        mFaceBtnList.add(mFaceBtn3);
        mFaceBtnList.add(mFaceBtn4);

        // Each listener captures only its button index; that index becomes a face index at tap
        // time, through faceOrder.
        for (int i = 0; i < mFaceBtnList.size(); i++) {
            mFaceBtnList.get(i).setOnClickListener(onFaceBtnClicked(i));
        }
    }

    public FacesModel getMFacesModel() {
        return mFacesModel;
    }

    public void setFaces(FacesModel facesModel) {
        mFacesModel = facesModel;
        // The model must be non-null; a non-empty model always starts on face 0, dropping any
        // earlier selection.
        mCurrentFace = facesModel.isEmpty() ? -1 : 0;
        updateFaces();
    }

    /**
     * Example with three faces and mCurrentFace 1: the first button shows face 1, the loop puts
     * face 0 on the second button and face 2 on the third, and the last loop hides the fourth.
     */
    private void updateFaces() {
        if (mCurrentFace < 0) {
            mFaceBtn1.setVisibility(INVISIBLE);
        } else {
            mFaceBtn1.setVisibility(VISIBLE);
            mFaceBtn1.setImageUri(mFacesModel.get(mCurrentFace).getUri());
        }

        // j advances only when a face is placed, so skipping the current face leaves no gap
        // between buttons.
        for (int i = 0, j = 1; i < mFacesModel.size(); i++) {
            if (mCurrentFace != i) {
                Uri faceUri = mFacesModel.get(i).getUri();
                mFaceBtnList.get(j).setImageUri(faceUri);
                mFaceBtnList.get(j).setVisibility(VISIBLE);
                j++;
            }
        }

        // With an empty model this starts at 0 and hides every button, the first included.
        for (int i = mFacesModel.size(); i < FACE_BTN_COUNT; i++) {
            mFaceBtnList.get(i).setVisibility(INVISIBLE);
        }
    }

    private OnClickListener onFaceBtnClicked(int btnIndex) {
        return v -> {
            if (mIsExpanded) {
                collapse();
                // faceOrder is built before mCurrentFace changes, so it matches what is on screen:
                // with current face 1 of three the order is [1, 0, 2], and tapping the third
                // button selects face 2.
                mCurrentFace = faceOrder().get(btnIndex);
                updateFaces();
                fireFaceClickEvent(mCurrentFace);
            } else {
                // With no model or a single face there is nothing to choose, so the tap reports
                // face 0 at once.
                if (mFacesModel != null && mFacesModel.size() > 1) {
                    expand();
                } else {
                    fireFaceClickEvent(0);
                }
            }
        };
    }

    private void fireFaceClickEvent(int faceIndex) {
        if (mOnFaceClickListener != null) {
            mOnFaceClickListener.onClick(faceIndex);
        }
    }

    /**
     * Current face first, then the others ascending: the same order updateFaces uses to place
     * faces on buttons.
     */
    private List<Integer> faceOrder() {
        List<Integer> order = new ArrayList<>();
        order.add(mCurrentFace);
        for (int i = 0; i < mFacesModel.size(); i++) {
            if (i != mCurrentFace) {
                order.add(i);
            }
        }
        return order;
    }

    private void expand() {
        mIsExpanded = true;

        // All four buttons animate, hidden ones too; button 0 targets margin 0 and stays at the
        // bottom.
        expandAnimator(0).start();
        expandAnimator(1).start();
        expandAnimator(2).start();
        expandAnimator(3).start();
    }

    private void collapse() {
        mIsExpanded = false;

        collapseAnimator(0).start();
        collapseAnimator(1).start();
        collapseAnimator(2).start();
        collapseAnimator(3).start();
    }

    /**
     * Starting from the present margin lets a reversal mid-animation continue from where the
     * button is instead of jumping.
     */
    private ValueAnimator expandAnimator(int btnIndex) {
        ValueAnimator animator = ValueAnimator.ofInt(((LayoutParams) mFaceBtnList.get(btnIndex).getLayoutParams()).bottomMargin, expandedBottom(btnIndex));
        animator.setDuration(400);
        animator.setInterpolator(new MaterialInterpolator());
        animator.addUpdateListener(marginBottomAnimator(mFaceBtnList.get(btnIndex)));

        return animator;
    }

    private ValueAnimator collapseAnimator(int btnIndex) {
        ValueAnimator animator = ValueAnimator.ofInt(((LayoutParams) mFaceBtnList.get(btnIndex).getLayoutParams()).bottomMargin, 0);
        animator.setDuration(400);
        animator.setInterpolator(new MaterialInterpolator());
        animator.addUpdateListener(marginBottomAnimator(mFaceBtnList.get(btnIndex)));

        return animator;
    }

    /**
     * Button k rises by k times one button width plus one spacing; with spacing 8px and width
     * 48px, button 2 ends at 112px.
     */
    private int expandedBottom(int btnIndex) {
        int margin = (int) this.getResources().getDimension(R.dimen.face_switcher_space);
        return (btnIndex * margin) + ((int) this.getResources().getDimension(R.dimen.face_btn_width)) * btnIndex;
    }

    private ValueAnimator.AnimatorUpdateListener marginBottomAnimator(final View view) {
        return animation -> {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            // Left, top and right margins are reset to 0 on every frame, and setLayoutParams makes
            // the changed margin take effect in layout.
            lp.setMargins(0, 0, 0, (int) animation.getAnimatedValue());
            view.setLayoutParams(lp);
        };
    }

    public FacesModel getmFacesModel() {
        return mFacesModel;
    }

    public void setOnFaceClickListener(ProfileViewWidget.OnFaceClickListener listener) {
        this.mOnFaceClickListener = listener;
    }

    /**
     * Eases with f(t) = 6t² − 8t³ + 3t⁴, which maps 0 to 0 and 1 to 1; its slope 12t(1 − t)² peaks
     * at t = 1/3 and is zero at both ends, so the motion is quick early and settles slowly, e.g.
     * f(0.5) = 0.6875.
     */
    class MaterialInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float t) {
            return (float) ((6 * Math.pow(t, 2)) - (8 * Math.pow(t, 3)) + (3 * Math.pow(t, 4)));
        }
    }
}
