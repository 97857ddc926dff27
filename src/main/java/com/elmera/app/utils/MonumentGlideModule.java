/*
 * Sets up Glide for the app. The constructor asks the application's component to inject apiClient,
 * so the client is in place before Glide calls the two overrides. registerComponents then sends
 * GlideUrl loads through the address store's OkHttp client when the API client is connected.
 * applyOptions sets logging, a disk cache and a default decode format.
 */
package com.elmera.app.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.app.ui.MonumentApplication;

import app.util.MonumentApiClient;

import java.io.InputStream;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import com.bumptech.glide.load.DecodeFormat;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

import okhttp3.OkHttpClient;

public class MonumentGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        // The OkHttp loader replaces Glide's default GlideUrl loader only if the client is
        // connected when components are registered; otherwise the default stays.
        if(apiClient.isConnected()) {
            OkHttpClient httpClient = apiClient.getAddressStore().getHttpClient();
            OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(httpClient);
            builder.getRegistry().replace(GlideUrl.class, InputStream.class, factory);
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 5 is android.util.Log.WARN.
        builder.setLogLevel(5);
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600)); // 100 Meg
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    /**
     * Left package-private so that code in this package can set it.
     */
    MonumentApiClient apiClient;

    public MonumentGlideModule() {
        MonumentApplication.getInstance().getAppComponent().auxiliaryInjector().injectGlideModule(this);
    }
}
