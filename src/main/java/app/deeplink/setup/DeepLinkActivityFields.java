/*
 * Static setters that write three collaborators into a DeepLinkHandlerActivity from outside it,
 * one field per call. The parameter names do not match the fields: firstRouter fills
 * configurationManager, secondRouter fills sharedPrefsHelper, and thirdRouter fills viewModel.
 */
package app.deeplink.setup;

import accountsetup.CloudConnectViewModel;

import app.config.UserStatus;

import app.preferences.PreferenceStore;

import com.elmera.app.link.DeepLinkHandlerActivity;

public final class DeepLinkActivityFields {

    public static void setFirstRouter(DeepLinkHandlerActivity instance, UserStatus firstRouter) {
        instance.configurationManager = firstRouter;
    }

    public static void setSecondRouter(DeepLinkHandlerActivity instance, PreferenceStore secondRouter) {
        instance.sharedPrefsHelper = secondRouter;
    }

    public static void setThirdRouter(DeepLinkHandlerActivity instance, CloudConnectViewModel thirdRouter) {
        instance.viewModel = thirdRouter;
    }
}
