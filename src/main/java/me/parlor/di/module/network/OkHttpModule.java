/*
 * Supplies the app's HTTP setup to Dagger: a start-up listener, a Gson instance, an interceptor
 * that stamps a fixed User-Agent on requests, and a client built around that interceptor. Every
 * binding is a singleton. The client receives the interceptor through the "UserAgentInterceptor"
 * name, and consumers select the client by the "Parlor" name.
 */
package me.parlor.di.module.network;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import me.parlor.di.module.application.IApplicationListener;
import me.parlor.util.ServiceUtil;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@dagger.Module
public class OkHttpModule {

    /**
     * Shared by the read, connect and write limits below, which all read it as seconds.
     */
    private static final long TIME_OUT_SEC = 60;

    @Provides
    @IntoSet
    @Singleton
    public IApplicationListener provideOkHttpModuleListener() {
        // The method reference fits IApplicationListener as a callback taking an Application;
        // @IntoSet contributes it to a set of listeners instead of binding it alone.
        return this::initUserAgent;
    }

    private void initUserAgent(Application application) {
        ServiceUtil.initUserAgent(application);
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Named("UserAgentInterceptor")
    @Singleton
    Interceptor provideUserAgentInterceptor() {
        return chain -> {
            Request original = chain.request();
            // header() replaces any User-Agent already present rather than adding a second value,
            // and newBuilder() leaves the original request untouched.
            Request request = original.newBuilder()
                    .header("User-Agent", "SampleApp/Android")
                    .build();
            return chain.proceed(request);
        };
    }

    @Provides
    @Named("Parlor")
    @Singleton
    OkHttpClient provideOkHttpClient(@Named("UserAgentInterceptor") Interceptor userAgentInterceptor) {
        // An interceptor added with addInterceptor runs once per call, around OkHttp's own retries
        // and redirects.
        return
                new OkHttpClient
                        .Builder()
                        .readTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                        .connectTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT_SEC, TimeUnit.SECONDS)
                        .addInterceptor(userAgentInterceptor)
                        .build();
    }
}
