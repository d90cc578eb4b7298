/*
 * Builds a Retrofit-backed ImgurApi on the OkHttpClient from the included OkHttpModule. It then
 * wraps that API and the Context in UploadRepository, exposed as the singleton ImageUploadService.
 */
package me.parlor.di.module.imgur

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import me.parlor.di.module.network.OkHttpModule
import me.parlor.repositoriy.api.call.ImgurApi
import me.parlor.repositoriy.imgur.ImageUploadService
import me.parlor.repositoriy.imgur.UploadRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module(includes = [OkHttpModule::class])
class ImgurModule {
    @Provides
    @Singleton
    fun provideImageUploadService(
        context: Context,
        api: ImgurApi
    ): ImageUploadService =
         UploadRepository(context, api)

    /**
     * Retrofit needs the base URL to end with a slash so that relative endpoint paths resolve
     * beneath it. Response bodies are decoded with Gson.
     */
    @Singleton
    @Provides
    fun provideImgurApi(okHttpClient: OkHttpClient): ImgurApi =
        Retrofit.Builder()
            .baseUrl("https://imgur-apiv3.p.rapidapi.com/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ImgurApi::class.java)

}
