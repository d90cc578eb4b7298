/*
 * Supplies ImgurApi for injection by handing an OkHttpClient from its provider to
 * ImgurModule.provideImgurApi. The client is requested on each get(), so how many clients exist
 * depends on the binding behind that provider, not on this class.
 */
package me.parlor.di.module.imgur;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.ImgurApi;

import okhttp3.OkHttpClient;

public final class ImgurModule_ProvideImgurApiFactory implements Factory<ImgurApi> {
  private final ImgurModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ImgurModule_ProvideImgurApiFactory(ImgurModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ImgurApi get() {
    return provideImgurApi(module, okHttpClientProvider.get());
  }

  public static ImgurModule_ProvideImgurApiFactory create(ImgurModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ImgurModule_ProvideImgurApiFactory(module, okHttpClientProvider);
  }

  /**
   * A null return from the module method raises an exception here.
   */
  public static ImgurApi provideImgurApi(ImgurModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideImgurApi(okHttpClient));
  }
}
