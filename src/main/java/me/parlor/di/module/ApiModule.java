/*
 * Provides the app's HTTP stack as singletons: one logging interceptor, one OkHttpClient built
 * around it, and Retrofit service interfaces that all take that client. Each service goes through
 * the private helper with its own BASE_URL constant. Account deletion comes from a separate
 * object. IApiManager is assembled from four of the services; the upload and batch services are
 * provided on their own.
 */
package me.parlor.di.module;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.parlor.driver.gateway.ParseAccountAPI;
import me.parlor.repositoriy.api.ApiManager;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.api.call.DeleteAccountApi;
import me.parlor.repositoriy.api.call.ParlorApi;
import me.parlor.repositoriy.api.call.PunsApi;
import me.parlor.repositoriy.api.call.UploadImageApi;
import me.parlor.repositoriy.api.call.UserProfileApi;
import me.parlor.repositoriy.batch.BatchTransactionalApi;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's REST services, each a Retrofit client for its own base URL on one shared OkHttpClient.
 */
@Module
public class ApiModule {

    /**
     * Builds a new Retrofit per service, so each can have its own base URL while sharing the
     * client's connections and interceptor. Retrofit requires the base URL to end in a slash and
     * api to be an interface, or building fails. Bodies go through Gson, and calls return RxJava 2
     * types that run on the subscribing thread unless a scheduler is applied.
     */
    private static <T> T create(OkHttpClient client, String baseUrl, Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(api);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor provideInterseptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines (method, URL, status, size and time), not
        // headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    @Singleton
    OkHttpClient provideOkhttpBuilder(HttpLoggingInterceptor interceptor) {
        // Every service from this module goes through this one client, so a change to its
        // interceptors or timeouts affects all of them.
        return new OkHttpClient.Builder().addInterceptor(interceptor).build();
    }

    @Provides
    @Singleton
    ParlorApi provideParlorApi(OkHttpClient okHttpClient) {
        return create(okHttpClient, ParlorApi.BASE_URL, ParlorApi.class);
    }

    @Provides
    @Singleton
    PunsApi providePunsApi(OkHttpClient okHttpClient) {
        return create(okHttpClient, PunsApi.BASE_URL, PunsApi.class);
    }

    @Provides
    @Singleton
    UserProfileApi provideUserProfileApi(OkHttpClient okHttpClient) {
        return create(okHttpClient, UserProfileApi.BASE_URL, UserProfileApi.class);
    }

    @Provides
    @Singleton
    UploadImageApi provideUploadImageApi(OkHttpClient okHttpClient) {
        return create(okHttpClient, UploadImageApi.BASE_URL, UploadImageApi.class);
    }

    @Provides
    @Singleton
    BatchTransactionalApi provideBatchTransactionalApi(OkHttpClient okHttpClient) {
        return create(okHttpClient, BatchTransactionalApi.BASE_URL, BatchTransactionalApi.class);
    }

    /** Accounts are deleted by the Parse server's cloud code. */
    @Provides
    @Singleton
    DeleteAccountApi provideDeleteAccountApi() {
        // Returns the existing shared instance rather than a Retrofit client, so no OkHttpClient
        // is needed here.
        return ParseAccountAPI.INSTANCE;
    }

    @Provides
    @Singleton
    IApiManager provideApiManager(ParlorApi parlorApi, DeleteAccountApi deleteAccountApi, PunsApi punsApi, UserProfileApi userProfileApi) {
        // The argument order must match the ApiManager constructor: Parlor, delete-account, puns,
        // then user profile.
        return new ApiManager(parlorApi, deleteAccountApi, punsApi, userProfileApi);
    }
}
