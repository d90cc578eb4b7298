/*
 * Binds ParseApi as a singleton Retrofit service running on the "Parlor" OkHttpClient, so its
 * calls carry that client's timeouts and User-Agent header.
 */
package me.parlor.di.module.network;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import me.parlor.data.retrofit.ParseApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class RetrofitModule {

    @Provides
    @Singleton
    ParseApi provideParseApi(@Named("Parlor") OkHttpClient okHttpClient) {

        return new Retrofit
                .Builder()
                .baseUrl("https://parse.service.example/api/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ParseApi.class);
    }
}
