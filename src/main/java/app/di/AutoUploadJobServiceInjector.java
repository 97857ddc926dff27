package app.di;

import com.elmera.app.upload.auto.AutoUploadJobService;

/**
 * Injects the auto upload job service.
 */
public interface AutoUploadJobServiceInjector {

	/**
	 * The job scheduler creates the service itself, so it must call this to receive its fields.
	 */
	void injectAutoUploadJob(AutoUploadJobService jobService);
}
