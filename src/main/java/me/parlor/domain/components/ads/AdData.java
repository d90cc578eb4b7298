/*
 * Per-key ad state: a thread-safe queue of native ads, plus a Disposable slot that stays null
 * until set.
 */
package me.parlor.domain.components.ads;

import com.google.android.gms.ads.formats.NativeAd;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.LinkedBlockingQueue;

class AdData {
    LinkedBlockingQueue<NativeAd> queue = new LinkedBlockingQueue<>();
    Disposable prepareContentDisposable = null;
}
