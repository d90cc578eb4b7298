/*
 * A round image slot that inflates its own layout containing an avatar image and a take-photo
 * icon. The icon stays as the layout defines it until setImageUri is called. setImageUri hides the
 * icon and loads the image into the avatar with Glide, cropped to a circle with a white border.
 */
package me.parlor.presentation.ui.widget.profile;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.parlor.R;
import me.parlor.util.ui.CircleTransformation;

public class UploadButtonWidget extends RelativeLayout {

    @BindView(R.id.avatar)
    ImageView mAvatarView;

    @BindView(R.id.takePhotoBtn)
    ImageView mTakePhotoBtn;

    public UploadButtonWidget(Context context) {
        super(context);
        init();
    }

    public UploadButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UploadButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each of the three constructors calls this once after super, so the child views exist before
     * ButterKnife binds them.
     */
    private void init() {
        inflate(getContext(), R.layout.widget_upload_button, this);
        ButterKnife.bind(this, getRootView());
    }

    public void setImageUri(Uri imageUri) {
        // GONE rather than INVISIBLE, so the icon also gives up its layout space; nothing in this
        // class shows it again.
        mTakePhotoBtn.setVisibility(GONE);
        Glide.with(getContext())
                .load(imageUri)
                .transform(new CircleTransformation(getContext()).withBorder(Color.WHITE))
                .placeholder(R.drawable.profile_placeholder)
                .into(mAvatarView);
    }
}
