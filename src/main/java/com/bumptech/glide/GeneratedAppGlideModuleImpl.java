/*
 * Every module hook is forwarded to the one instance of the app's Glide module created in the
 * constructor, with two exceptions. No module classes are excluded, and the request manager
 * factory builds ImageRequestManager instead of a plain RequestManager. The class sits in Glide's
 * package so that it can override GeneratedAppGlideModule's package-private members.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.elmera.app.utils.MonumentGlideModule;

import java.util.Collections;
import java.util.Set;

import app.util.ImageRequestManager;

/**
 * What Glide's annotation processor generates for the app's AppGlideModule (no processor runs in
 * this build): Glide loads this class by name, applies MonumentGlideModule's options and components,
 * and builds every request manager as the app's ImageRequestManager, which GlideProvider returns.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    private final MonumentGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MonumentGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // When this returns false, Glide skips the modules declared in the manifest.
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set, so no library module is left out.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Every RequestManager that Glide builds for an activity, fragment or application
        // lifecycle comes from this factory, so each one is an ImageRequestManager.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
                                        Context context) {
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
