/*
 * Connects a ChatActivity's message-input, gift, store and ad views to its fields and routes five
 * clicks to its methods. Four of the clicked views are also stored as fields. Each is fetched
 * once, cast to the field's type, and then given its listener. The constructor sets everything up,
 * and unbind, which may run only once, nulls every field and removes every listener.
 */
package me.parlor.presentation.ui.screens.chat.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.formats.NativeContentAdView;

import me.parlor.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    /**
     * These keep the five clicked views so unbind can detach their listeners.
     */
    private View view7f090201;
    private View view7f090065;
    private View view7f090072;
    private View view7f09012a;
    private View view7f09012e;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // Without an explicit root, lookups search the activity's whole window through its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", ViewGroup.class);
        target.mInputEditText = Utils.findRequiredViewAsType(source, R.id.input_editText, "field 'mInputEditText'", TextView.class);
        // A single lookup serves both the field and the click handler. The description string
        // names both so that a missing view is reported against either one.
        view = Utils.findRequiredView(source, R.id.send_button, "field 'mSendButton' and method 'sendMessage'");
        // castView checks the already found view against the field's type and names the field if
        // the cast fails.
        target.mSendButton = Utils.castView(view, R.id.send_button, "field 'mSendButton'", TextView.class);
        view7f090201 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.attach_button, "field 'mAttachButton' and method 'attachMessage'");
        target.mAttachButton = Utils.castView(view, R.id.attach_button, "field 'mAttachButton'", ImageView.class);
        view7f090065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.attachMessage();
            }
        });
        target.mVipBtn = Utils.findRequiredViewAsType(source, R.id.vipBtn, "field 'mVipBtn'", ToggleButton.class);
        // The whole bottom control panel is clickable and sends a celebrity gift. A click that a
        // child consumes never reaches this listener.
        view = Utils.findRequiredView(source, R.id.bottom_control_panel, "field 'bottom_control_panel' and method 'sendCelebrityGift'");
        target.bottom_control_panel = Utils.castView(view, R.id.bottom_control_panel, "field 'bottom_control_panel'", ViewGroup.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendCelebrityGift();
            }
        });
        target.mMessageInputLayout = Utils.findRequiredViewAsType(source, R.id.messageInputLayout, "field 'mMessageInputLayout'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.gift_button, "field 'gift_button' and method 'sendGiftMessage'");
        target.gift_button = Utils.castView(view, R.id.gift_button, "field 'gift_button'", ImageView.class);
        view7f09012a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendGiftMessage();
            }
        });
        target.celebrity_gift_button = Utils.findRequiredViewAsType(source, R.id.celebrity_gift, "field 'celebrity_gift_button'", TextView.class);
        // The chat ad slot must be a NativeContentAdView.
        target.adView = Utils.findRequiredViewAsType(source, R.id.native_chat_ads, "field 'adView'", NativeContentAdView.class);
        target.giftsPanel_view = Utils.findRequiredViewAsType(source, R.id.giftsPanel_view, "field 'giftsPanel_view'", ViewGroup.class);
        target.gifts_recyclerView = Utils.findRequiredViewAsType(source, R.id.gifts_recyclerView, "field 'gifts_recyclerView'", RecyclerView.class);
        // The store icon gets only a click handler, with no field in the activity.
        view = Utils.findRequiredView(source, R.id.goToStore_imageView, "method 'onClickStoreButton'");
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickStoreButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLayout = null;
        target.mInputEditText = null;
        target.mSendButton = null;
        target.mAttachButton = null;
        target.mVipBtn = null;
        target.bottom_control_panel = null;
        target.mMessageInputLayout = null;
        target.gift_button = null;
        target.celebrity_gift_button = null;
        target.adView = null;
        target.giftsPanel_view = null;
        target.gifts_recyclerView = null;

        // Each listener is removed before the stored view is dropped, so the views no longer hold
        // the anonymous listeners that capture the activity.
        view7f090201.setOnClickListener(null);
        view7f090201 = null;
        view7f090065.setOnClickListener(null);
        view7f090065 = null;
        view7f090072.setOnClickListener(null);
        view7f090072 = null;
        view7f09012a.setOnClickListener(null);
        view7f09012a = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
    }
}
