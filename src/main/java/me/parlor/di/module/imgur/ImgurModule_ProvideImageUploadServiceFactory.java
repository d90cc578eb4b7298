/*
 * Supplies ImageUploadService for injection by calling ImgurModule.provideImageUploadService with
 * a Context and an ImgurApi. Each comes from its own provider on every get() call. No instance is
 * stored here, so repeated get() calls reach the module method again.
 */
package me.parlor.di.module.imgur;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.parlor.repositoriy.api.call.ImgurApi;
import me.parlor.repositoriy.imgur.ImageUploadService;

public final class ImgurModule_ProvideImageUploadServiceFactory implements Factory<ImageUploadService> {
  private final ImgurModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ImgurApi> apiProvider;

  public ImgurModule_ProvideImageUploadServiceFactory(ImgurModule module,
      Provider<Context> contextProvider, Provider<ImgurApi> apiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImageUploadService get() {
    // Context is resolved before the API, which matches the parameter order of the module method.
    return provideImageUploadService(module, contextProvider.get(), apiProvider.get());
  }

  public static ImgurModule_ProvideImageUploadServiceFactory create(ImgurModule module,
      Provider<Context> contextProvider, Provider<ImgurApi> apiProvider) {
    return new ImgurModule_ProvideImageUploadServiceFactory(module, contextProvider, apiProvider);
  }

  /**
   * Throws if the module method returns null, so dependants never receive a null upload service.
   */
  public static ImageUploadService provideImageUploadService(ImgurModule instance, Context context,
      ImgurApi api) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageUploadService(context, api));
  }
}
