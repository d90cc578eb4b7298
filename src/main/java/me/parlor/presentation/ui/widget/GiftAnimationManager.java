/*
 * Plays gift effects with the confetti library over a given ViewGroup. For chat,
 * startChatAnimation runs the box-opening frame animation on a view; when it reaches its last
 * frame, a private overload emits gift-icon confetti shaped by gift type, and when the confetti
 * ends the box-closing animation plays, OnBoxClosed is called, and the background returns to the
 * opening animation. For calls, startCallAnimation emits confetti from the tap point, the whole
 * area or the top edge. Frame-animation ends are found by polling in onAnimationEndListener. The
 * chat view and chat confetti manager are held so terminate can stop them and
 * isCurrentChatAnimation can tell which view is playing.
 */
package me.parlor.presentation.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettiSource;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.confetto.BitmapConfetto;

import me.parlor.R;
import me.parlor.domain.data.entity.purchases.GiftType;

public class GiftAnimationManager {

    private static final int ANIMATION_DURATION = 5000;
    private static final int IMAGE_COUNT = 30;

    private final Context context;
    private final ViewGroup viewGroup;
    /**
     * Only the chat overload stores its manager here; startCallAnimation keeps its own in a local,
     * so terminate does not reach call confetti.
     */
    private ConfettiManager confettiManager;

    /**
     * Pixel velocities read once from dimension resources and shared by every gift type.
     */
    private int velocitySlow, velocityNormal, velocityFast;
    private View view;

    public GiftAnimationManager(ViewGroup viewGroup) {
        this.context = viewGroup.getContext();
        this.viewGroup = viewGroup;

        velocitySlow = context.getResources().getDimensionPixelOffset(R.dimen.default_velocity_slow);
        velocityNormal = context.getResources().getDimensionPixelOffset(R.dimen.default_velocity_normal);
        velocityFast = context.getResources().getDimensionPixelOffset(R.dimen.default_velocity_fast);
    }

    /**
     * The view's background must be an AnimationDrawable, since it is cast below and a different
     * drawable throws ClassCastException.
     */
    public void startChatAnimation(GiftType giftType, int[] startCoordinates, View view, final OnBoxClosed onBoxClosed) {
        this.view = view;

        AnimationDrawable anim = (AnimationDrawable) view.getBackground();

        // The end poller first checks 300 ms later, so registering it before anim.start still sees
        // the animation running.
        onAnimationEndListener(anim, () -> startChatAnimation(giftType, startCoordinates, new ConfettiManager.ConfettiAnimationListenerAdapter(){
            @Override
            public void onAnimationEnd(ConfettiManager confettiManager) {
                super.onAnimationEnd(confettiManager);
                // Swaps in the closing animation once the confetti has ended.
                view.setBackgroundResource(R.drawable.animation_gift_box_close);
                AnimationDrawable anim = (AnimationDrawable) view.getBackground();
                anim.start();

                onBoxClosed.closed();

                // After the closing animation finishes, the opening drawable is restored so the
                // same view can play the next gift.
                onAnimationEndListener(anim, () -> view.setBackgroundResource(R.drawable.animation_gift_box_open));
            }
        }));
        anim.start();
    }

    public void startCallAnimation(GiftType giftType, int eventX, int eventY) {
        ConfettiManager confettiManager;

        int sizeBigConfetti = context.getResources().getDimensionPixelSize(R.dimen.big_confetti_size);

        int[] coordinate = new int[] {eventX, eventY};
        // The generator decodes the gift icon bitmap again for every confetto it creates.
        ConfettoGenerator confettoGenerator = rng -> {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), giftType.getIconForAnimId());
            return new BitmapConfetto(bitmap);
        };

        // Gift codes 0, 1 and 2 are handled; any other value throws.
        switch (giftType.getGift()) {
            case 1:
                // Source rectangle covers the whole group, so pieces appear anywhere, rotate up to
                // 30 degrees and fade out within 3 seconds.
                ConfettiSource confettiSource = new ConfettiSource(0, 0, viewGroup.getMeasuredWidth(), viewGroup.getHeight());
                confettiManager = new ConfettiManager(context, confettoGenerator, confettiSource, viewGroup)
                        .setInitialRotation(0, -30)
                        .setTTL(3000)
                        .enableFadeOut(new AccelerateDecelerateInterpolator());
                break;
            case 2:
                // Point source at the tap with no acceleration; the negative base Y velocity sends
                // pieces upward on average.
                confettiSource = new ConfettiSource(coordinate[0], coordinate[1]);
                confettiManager = new ConfettiManager(context, confettoGenerator, confettiSource, viewGroup)
                        .setVelocityX(0, velocitySlow)
                        .setAccelerationX(0)
                        .setAccelerationY(0)
                        .setTargetVelocityY(viewGroup.getHeight())
                        .setVelocityY(-velocityNormal, velocitySlow);
                break;
            case 0:
                // Line source one big-confetti size above the top edge, so pieces enter from
                // outside the view and fall at velocityFast with spin.
                confettiSource = new ConfettiSource(0, -sizeBigConfetti, viewGroup.getWidth(), -sizeBigConfetti);
                confettiManager = new ConfettiManager(context, confettoGenerator, confettiSource, viewGroup)
                        .setVelocityX(0, 0f)
                        .setVelocityY(velocityFast, velocitySlow)
                        .setRotationalVelocity(180f, 90f)
                        .setTouchEnabled(true);
                break;
            default: throw new RuntimeException("Can't support this gift");
        }

        // Emits 30 pieces per second for 10 seconds, starting with none on screen.
        confettiManager
                .setTouchEnabled(true)
                .setNumInitialCount(0)
                .setEmissionDuration(10 * 1000)
                .setEmissionRate(30)
                .animate();
    }

    /**
     * Stops chat confetti and the frame animation, then resets the box and forgets the view.
     */
    public void terminate() {
        if (confettiManager != null) {
            confettiManager.terminate();
        }
        if (view != null) {
            // Assumes the background is still an AnimationDrawable, as set by the chat flow.
            AnimationDrawable anim = (AnimationDrawable) view.getBackground();
            anim.stop();
            view.setBackgroundResource(R.drawable.ic_gift_0);
            // The last call wins, so the view ends up showing the box-opening animation.
            view.setBackgroundResource(R.drawable.animation_gift_box_open);
            // With the view cleared, isCurrentChatAnimation returns false for any view.
            view = null;
        }
    }

    public boolean isCurrentChatAnimation(View view) {
        return this.view != null && this.view.equals(view);
    }

    /**
     * Shifts startCoordinates in place, so the caller's array is changed by the per-type offsets.
     */
    private void startChatAnimation(GiftType giftType, int[] startCoordinates, ConfettiManager.ConfettiAnimationListenerAdapter animationListener) {
        ConfettiManager confettiManager;

        ConfettoGenerator confettoGenerator = rng -> {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), giftType.getIconForAnimId());
            return new BitmapConfetto(bitmap);
        };

        switch (giftType.getGift()) {
            case 1:
                startCoordinates[0] += context.getResources().getDimensionPixelOffset(R.dimen.offset_small1_plus_big1);
                startCoordinates[1] -= context.getResources().getDimensionPixelOffset(R.dimen.offset_big2);

                int offset = context.getResources().getDimensionPixelOffset(R.dimen.offset_big2);
                // Square source centered on the shifted point; with offset 20 and point (100, 200)
                // it spans (80, 180) to (120, 220).
                ConfettiSource confettiSource = new ConfettiSource(
                        startCoordinates[0] - offset, startCoordinates[1] - offset,
                        startCoordinates[0] + offset, startCoordinates[1] + offset);
                confettiManager = new ConfettiManager(context, confettoGenerator, confettiSource, viewGroup)
                        .setInitialRotation(0, -30)
                        .setTTL(3000)
                        .setEmissionRate(5)
                        .enableFadeOut(new AccelerateDecelerateInterpolator());
                break;
            case 0:
                startCoordinates[0] += context.getResources().getDimensionPixelOffset(R.dimen.offset_small1_plus_big1);
                startCoordinates[1] -= context.getResources().getDimensionPixelOffset(R.dimen.offset_small1_plus_normal_plus_big1);
                confettiSource = new ConfettiSource(startCoordinates[0], startCoordinates[1]);
                confettiManager = new ConfettiManager(context, confettoGenerator, confettiSource, viewGroup)
                        .setVelocityX(0, velocitySlow)
                        .setAccelerationX(0)
                        .setAccelerationY(0)
                        .setTargetVelocityY(viewGroup.getHeight())
                        .setVelocityY(-velocityNormal, velocitySlow)
                        .setEmissionRate(30)
                        .setRotationalVelocity(180f, 90f);
                break;
            case 2:
                startCoordinates[0] += context.getResources().getDimensionPixelOffset(R.dimen.offset_big1);
                startCoordinates[1] -= context.getResources().getDimensionPixelOffset(R.dimen.offset_big2_plus_normal);

                confettiSource = new ConfettiSource(startCoordinates[0], startCoordinates[1]);
                confettiManager = new ConfettiManager(context, confettoGenerator, confettiSource, viewGroup)
                        .setVelocityX(0, velocitySlow)
                        .setAccelerationX(0)
                        .setAccelerationY(0)
                        .setTargetVelocityY(viewGroup.getHeight())
                        .setVelocityY(-velocityNormal, velocitySlow)
                        .setEmissionRate(30);
                break;
            default: throw new RuntimeException("Can't support this gift");
        }

        // Emits for 5 seconds; storing the manager lets terminate stop it, and the listener's
        // onAnimationEnd drives the box closing.
        this.confettiManager = confettiManager
                .setTouchEnabled(true)
                .setNumInitialCount(0)
                .setEmissionDuration(5 * 1000)
                .setConfettiAnimationListener(animationListener)
                .animate();
    }

    // Polls the drawable until it shows its last frame, then stops it and notifies
    private void onAnimationEndListener(AnimationDrawable anim, OnAnimationDrawableEnd onAnimationDrawableEnd) {
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one; it checks every 300 ms.
        new Handler().postDelayed(() -> {
            // Compares the current frame to the last one by identity; a looping drawable is
            // stopped here once it reaches that frame.
            if (anim.getCurrent() != anim.getFrame(anim.getNumberOfFrames() - 1)) {
                // A drawable stopped before its last frame is no longer polled.
                if (anim.isRunning()) {
                    onAnimationEndListener(anim, onAnimationDrawableEnd);
                }
            } else {
                anim.stop();
                onAnimationDrawableEnd.onEndAnimation();
            }
        }, 300);
    }

    /**
     * Called right after the closing animation starts, not when it finishes.
     */
    public interface OnBoxClosed {
        void closed();
    }

    private interface OnAnimationDrawableEnd {
        void onEndAnimation();
    }
}
