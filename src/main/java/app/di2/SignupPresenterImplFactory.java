/*
 * Assembles a SignupPresenterImpl from four injected inputs: a SignupViewModel, a ThumbnailWriter,
 * a PreferenceStore and a ViewModelRegistry. The factory stores one Provider per input plus the
 * UploadModule. get() resolves all four and passes them to the static provide, which calls
 * createUploader and throws NullPointerException on a null result. Because every input is fetched
 * per call, the scopes of the providers decide whether presenters share a view model or a writer;
 * this class does not.
 */
package app.di2;

import signup.SignupPresenterImpl;
import signup.SignupViewModel;
import app.network.ThumbnailWriter;
import app.preferences.PreferenceStore;
import viewmodel.ViewModelRegistry;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides SignupPresenterImpl via UploadModule.createUploader.
 */
public final class SignupPresenterImplFactory implements Factory<SignupPresenterImpl> {
    private final UploadModule module;
    /**
     * When this provider is backed by createUploadQueue, every get() receives a new
     * SignupViewModel rather than a shared one.
     */
    private final Provider<SignupViewModel> signupViewModelProvider;
    /**
     * Supplies the writer passed second to createUploader.
     */
    private final Provider<ThumbnailWriter> thumbnailWriterProvider;
    private final Provider<PreferenceStore> preferencesProvider;
    /**
     * Supplies the registry that createUploader receives last.
     */
    private final Provider<ViewModelRegistry> viewModelRegistryProvider;

    public SignupPresenterImplFactory(UploadModule module, Provider<SignupViewModel> signupViewModelProvider, Provider<ThumbnailWriter> thumbnailWriterProvider, Provider<PreferenceStore> preferencesProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        this.module = module;
        this.signupViewModelProvider = signupViewModelProvider;
        this.thumbnailWriterProvider = thumbnailWriterProvider;
        this.preferencesProvider = preferencesProvider;
        this.viewModelRegistryProvider = viewModelRegistryProvider;
    }

    /**
     * Static equivalent of the five-argument constructor, with the same argument order.
     */
    public static SignupPresenterImplFactory create(UploadModule module, Provider<SignupViewModel> signupViewModelProvider, Provider<ThumbnailWriter> thumbnailWriterProvider, Provider<PreferenceStore> preferencesProvider, Provider<ViewModelRegistry> viewModelRegistryProvider) {
        return new SignupPresenterImplFactory(module, signupViewModelProvider, thumbnailWriterProvider, preferencesProvider, viewModelRegistryProvider);
    }

    /**
     * The registry is passed through so that createUploader can fetch the SetupViewModel itself.
     */
    public static SignupPresenterImpl provide(UploadModule module, SignupViewModel signupViewModel, ThumbnailWriter thumbnailWriter, PreferenceStore store, ViewModelRegistry repository) {
        // Arguments reach createUploader in the same order they arrive here.
        return Preconditions.checkNotNullFromProvides(module.createUploader(signupViewModel, thumbnailWriter, store, repository));
    }

    @Override
    public SignupPresenterImpl get() {
        // The signup view model, thumbnail writer, preferences and registry are requested in that
        // order on each call.
        return provide(module, signupViewModelProvider.get(), thumbnailWriterProvider.get(), preferencesProvider.get(), viewModelRegistryProvider.get());
    }
}
