/*
 * Dagger factory that builds an UploadRepository from a Context and an ImgurApi. get asks both
 * providers on every call and returns a new repository each time. create wraps the providers, and
 * newInstance builds directly from ready values.
 */
package me.parlor.repositoriy.imgur;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.ImgurApi;

public final class UploadRepository_Factory implements Factory<UploadRepository> {
    private final Provider<Context> contextProvider;

    private final Provider<ImgurApi> imgurApiProvider;

    public UploadRepository_Factory(
            Provider<Context> contextProvider, Provider<ImgurApi> imgurApiProvider) {
        this.contextProvider = contextProvider;

        this.imgurApiProvider = imgurApiProvider;
    }

    @Override
    public UploadRepository get() {
        return newInstance(contextProvider.get(), imgurApiProvider.get());
    }

    public static UploadRepository_Factory create(
            Provider<Context> contextProvider, Provider<ImgurApi> imgurApiProvider) {
        return new UploadRepository_Factory(contextProvider, imgurApiProvider);
    }

    public static UploadRepository newInstance(Context context, ImgurApi imgurApi) {
        return new UploadRepository(context, imgurApi);
    }
}
