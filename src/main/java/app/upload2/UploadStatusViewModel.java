/*
 * Holds the upload state for data binding: total, uploaded and remaining file counts, overall
 * progress, the current media URI, upload time, title and status. The getters return the same
 * observable instances every time, so bound views and callers share them. Only updateProgress and
 * setMediaUri change values here; callers set the other fields through the returned observables.
 */
package app.upload2;

import android.net.Uri;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

public final class UploadStatusViewModel extends BaseObservable {
	
	private final ObservableBoolean uploading     = new ObservableBoolean(false);
	private final ObservableInt totalProgress = new ObservableInt(0);
	// Number of files to upload
	private final ObservableInt totalFiles    = new ObservableInt(0);
	// Number of files already uploaded
	private final ObservableInt uploadedFiles = new ObservableInt(0);
	// number of files left to upload
	private final ObservableInt filesLeft     = new ObservableInt(0);
	private final ObservableField<Uri> mediaUri = new ObservableField<>();
	private final ObservableLong   uploadTime = new ObservableLong(0);
	private final ObservableField<String> title = new ObservableField<>("");
	private final ObservableInt status = new ObservableInt(0);
	
	/**
	 * Stores the completed count and derives files left from the current total. For example, a
	 * total of 10 with 3 completed gives 7 left. The total must already be set; if completed is
	 * greater than the total, files left becomes negative.
	 */
	public final void updateProgress(int completed) {
		uploadedFiles.set(completed);
		filesLeft.set(totalFiles.get() - uploadedFiles.get());
	}
	
	public final ObservableBoolean getUploading() {
		return this.uploading;
	}
	public final ObservableInt getTotalProgress() {
		return this.totalProgress;
	}
	public final ObservableInt getTotalFiles() {
		return this.totalFiles;
	}
	public final ObservableInt getUploadedFiles() {
		return this.uploadedFiles;
	}
	public final ObservableInt getFilesLeft() {
		return this.filesLeft;
	}
	public final ObservableField<Uri> getMediaUri() {
		return this.mediaUri;
	}
	public final ObservableLong getUploadTime() {
		return this.uploadTime;
	}
	public final ObservableField<String> getTitle() {
		return this.title;
	}
	public final ObservableInt getStatus() {
		return this.status;
	}
	public final void logState() {
		timber.log.Timber.Forest.d(toString());
	}
	
	public final void setMediaUri(Uri uri) {
		mediaUri.set(uri);
		// notifyChange signals bindings on the whole object, in addition to the field's own change
		// event.
		notifyChange();
	}
	
	@Override
	public String toString() {
		// localMediaId shows the media URI, or "null" when none is set.
		return "UploadStatusViewModel (isUploading=" + uploading.get() + ", totalProgress=" + totalProgress.get() + ", totalFiles=" + totalFiles.get() + ", uploadedFiles=" + uploadedFiles.get() + ", filesLeft=" + filesLeft.get() + ", localMediaId=" + String.valueOf(mediaUri.get()) + ", uploadTime=" + uploadTime.get() + ", title=" + title.get() + ", status=" + status.get() + ')';
	}
}
