package app.upload2;

import com.elmera.app.ui.upload.progress.UploadStatusActivity;

import app.upload.data.ContentUploadRepository;
import app.preferences.PreferenceStore;

/**
 * Assigns dependencies directly to UploadStatusActivity fields; each method sets exactly one
 * field.
 */
public final class UploadStatusInjector {
	
	/**
	 * Despite the parameter name, this sets the activity's content upload repository, not its
	 * presenter.
	 */
	public static void injectPresenter(UploadStatusActivity instance,
	                                   ContentUploadRepository presenter) {
		instance.contentUploadRepository = presenter;
	}
	
	public static void injectUploadViewModel(UploadStatusActivity instance, AutoUploadPresenter viewModel) {
		instance.presenter = viewModel;
	}
	
	public static void injectDisplayHelper(UploadStatusActivity instance,
	                                       PreferenceStore sharedPrefsHelper) {
		instance.sharedPrefsHelper = sharedPrefsHelper;
	}
	
	public static void injectStatusViewModel(UploadStatusActivity instance, UploadStatusViewModel viewModel) {
		instance.viewModel = viewModel;
	}
	
}
