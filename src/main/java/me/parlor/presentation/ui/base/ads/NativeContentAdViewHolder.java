/*
 * Shows one native content ad inside a RecyclerView row, loading it from an Rx Single and reusing
 * the last loaded ad for 10 seconds. bind starts a load at once and installs an attach listener:
 * detaching the row disposes the running subscription, and reattaching starts a new load only when
 * no subscription is held. The holder's state (cached ad, load time, subscription) is read and
 * written from the constructor, bind, the Single callbacks and the attach listener. fillView
 * copies the ad's assets into the child views registered in the constructor, then hands the ad to
 * the NativeContentAdView.
 */
package me.parlor.presentation.ui.base.ads;

import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.parlor.R;

public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {

    NativeContentAdView adView;
    ProgressBar progressBar;
    /**
     * Wall-clock time in milliseconds of the last successful load; 0 until the first ad arrives.
     */
    long timeLoading = 0;
    /**
     * Last ad received. It stays cached across binds, whichever Single is passed later.
     */
    NativeContentAd nativeContentAd = null;
    /**
     * Current subscription. Null means nothing is held, which is the attach listener's signal to
     * load again.
     */
    Disposable source;
    View.OnAttachStateChangeListener attachListener;

    public NativeContentAdViewHolder(View view) {
        super(view);
        // The inflated root must itself be a NativeContentAdView. Registering each asset view here
        // lets fillView read them back through the view's getters.
        adView = (NativeContentAdView) view;
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));
        progressBar = (ProgressBar) adView.findViewById(R.id.ads_progress);
    }

    public void bind(Single<NativeAd> single) {
        startUploading(single);

        // Drops the listener from a previous bind so that a recycled holder keeps exactly one
        // listener, bound to the newest Single.
        if (attachListener != null) adView.removeOnAttachStateChangeListener(attachListener);
        attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Only a prior detach nulls source. A load that finished or failed leaves source
                // set, so reattaching without a detach does not reload.
                if (source == null) startUploading(single);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Disposing the subscription stops its callbacks from touching the views while the
                // row is off screen.
                freeSource();
            }
        };
        adView.addOnAttachStateChangeListener(attachListener);
    }

    private void startUploading(Single<NativeAd> single) {
        // Reuses the cache only if it is under 10000 ms old. For example, an ad loaded at t is
        // reused at t+4000, but at t+12000 the Single is subscribed again.
        if (nativeContentAd != null && (System.currentTimeMillis() - timeLoading) < 10000) {
            fillView(nativeContentAd);
        } else {
            // The spinner is shown before subscribing and again on subscribe. doAfterTerminate
            // hides it after either success or error.
            progressBar.setVisibility(View.VISIBLE);
            source = single.doOnSubscribe(disposable -> progressBar.setVisibility(View.VISIBLE))
                    .doAfterTerminate(() -> progressBar.setVisibility(View.GONE))
                    .subscribe(ad -> { // onSuccess
                        Log.i("check_ads_result", "ads exist ");
                        progressBar.setVisibility(View.GONE);
                        // The Single must emit a NativeContentAd, because other NativeAd kinds
                        // fail this cast.
                        nativeContentAd = (NativeContentAd) ad;
                        timeLoading = System.currentTimeMillis();
                        fillView(nativeContentAd);
                    }, e -> { // onError
                        // On error the failure is only logged. The views keep whatever a previous
                        // ad put in them.
                        Log.i("check_ads_result", "thr " + e);
                    });
        }
    }

    private void fillView(NativeContentAd ad) {
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());

        List<NativeAd.Image> images = ad.getImages();
        // Only the first image is shown. An empty list leaves the previous drawable in place.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logo = ad.getLogo();

        // INVISIBLE hides the logo but keeps its space, so the layout does not shift between ads
        // with and without a logo.
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // The ad is registered with the view last, after every asset view has been filled.
        adView.setNativeAd(ad);
    }

    private void freeSource() {
        // Safe to call repeatedly: the null check makes a second call do nothing.
        if (source != null) {
            source.dispose();
            source = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        freeSource();
    }

    public static RecyclerView.ViewHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself. The layout's root
        // must be a NativeContentAdView for the constructor's cast.
        return new NativeContentAdViewHolder(inflater.inflate(R.layout.ad_content, parent, false));
    }
}
