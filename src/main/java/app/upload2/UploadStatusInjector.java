/*
 * Static setters that each place one dependency into a field of an UploadStatusActivity: the
 * upload repository, the presenter, the preference store and the view model. Each one assigns the
 * value directly without checks, so the fields must be visible to this package and the setters
 * must run before the activity reads those fields.
 */
package app.upload2;

import com.elmera.app.ui.upload.progress.UploadStatusActivity;

import app.upload.data.ContentUploadRepository;
import app.preferences.PreferenceStore;

public final class UploadStatusInjector {
	
	public static void injectContentUploadRepository(UploadStatusActivity instance,
	                                   ContentUploadRepository contentUploadRepository) {
		instance.contentUploadRepository = contentUploadRepository;
	}
	
	public static void injectPresenter(UploadStatusActivity instance, AutoUploadPresenter presenter) {
		instance.presenter = presenter;
	}
	
	public static void injectSharedPrefsHelper(UploadStatusActivity instance,
	                                       PreferenceStore sharedPrefsHelper) {
		instance.sharedPrefsHelper = sharedPrefsHelper;
	}
	
	public static void injectViewModel(UploadStatusActivity instance, UploadStatusViewModel viewModel) {
		instance.viewModel = viewModel;
	}
	
}
