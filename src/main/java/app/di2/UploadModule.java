/*
 * Builds a SignupPresenterImpl from a SignupViewModel, a ThumbnailWriter, preferences and the
 * registry's SetupViewModel.
 */
package app.di2;

import signup.SignupPresenterImpl;
import signup.SignupViewModel;
import app.network.ThumbnailWriter;
import app.preferences.PreferenceStore;
import viewmodel.ViewModelRegistry;
import setup.SetupViewModel;

public class UploadModule {
    SignupPresenterImpl createUploader(SignupViewModel signupViewModel, ThumbnailWriter thumbnailWriter, PreferenceStore preferences, ViewModelRegistry repository) {
        return new SignupPresenterImpl(signupViewModel, thumbnailWriter, preferences, repository.get(SetupViewModel.class));
    }

    SignupViewModel createUploadQueue() {
        // Constructs a SignupViewModel directly rather than taking one from the registry, so each
        // call yields a separate instance.
        return new SignupViewModel();
    }
}
