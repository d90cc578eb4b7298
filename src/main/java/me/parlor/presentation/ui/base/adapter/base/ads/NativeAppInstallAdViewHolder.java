/*
 * Holds a list row for a native ad, keeping a disposable for the ad subscription and two views
 * that are swapped between a loading state and the ad content.
 */
package me.parlor.presentation.ui.base.adapter.base.ads;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeAd;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {
    Disposable source;

    View progress;
    View addContent;

    public NativeAppInstallAdViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(Single<NativeAd> source) {
    }

    private void onStartLoadigForLoading() {
        progress.setVisibility(View.VISIBLE);
        addContent.setVisibility(View.INVISIBLE);
    }

    /**
     * Disposes the subscription at most once; nulling the field makes repeated calls, such as the
     * one from finalize, do nothing.
     */
    private void freeSource() {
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
}
