/*
 * Collects app diagnostics into a tar archive and uploads it, sometimes after first asking the
 * device to share its own logs. start(Listener) picks a path from the registration and connection
 * state. The work runs on the executor-backed scheduler, and each result comes back on the main
 * thread into finishSession, which is the only place that ends a session. When the device is
 * registered but not connected, a client-only upload with a 10 second timeout runs alongside a
 * connection attempt. A "Connected" status cancels that upload and restarts with the full
 * device-plus-client share if the session is still open.
 */
package app.diagnostics;

import android.content.Context;

import com.elmera.app.storage.local.MediaStoreRepository;
import com.elmera.commons.database.model.LocalContent;
import com.elmera.commons.database.model.LocalNotification;
import com.elmera.commons.database.model.MigrationState;
import com.elmera.commons.database.model.Person;
import com.elmera.commons.database.model.SpecialInstruction;
import com.elmera.commons.database.model.TimeMachineItem;
import com.elmera.commons.database.model.User;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.database.model.Volume;


import connection.ConnectionManagerProvider;
import connection.ConnectionStatusListener;
import app.logging.LogbackUtils;
import app.preferences.PreferenceStore;
import app.util.DataExporter;
import app.util.FilePaths;
import app.util.FileUtils;
import app.util.MonumentApiClient;

import executors.DefaultExecutorSupplier;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import static logging.Logger.debug;
import static logging.Logger.error;
import static logging.Logger.warn;

import app.permission.PermissionChecker;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import app.config.UserStatus;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DiagnosticLogsPresenter implements ConnectionStatusListener {

	/**
	 * Content type of the uploaded file part, which holds the archive built by
	 * createDiagnosticsArchive.
	 */
	private static final MediaType MEDIA_TYPE_TAR = MediaType.parse( "application/x-tar" );

	/**
	 * Background scheduler wrapping the supplied executor; archive building and network calls run
	 * here.
	 */
	private final Scheduler scheduler;
	private final MediaStoreRepository mediaStore;
	private final MonumentApiClient apiClient;
	private final PreferenceStore preferences;
	private final FilePaths logStorage;
	private final ConnectionManagerProvider connectionTracker;
	private final Context context;
	private final UserStatus userStatus;

	/**
	 * Set by start and cleared by finishSession, so non-null means a session is still open;
	 * onStatusChanged checks it to avoid restarting a finished session.
	 */
	private Listener listener;
	/**
	 * Only set on the registered-but-disconnected path, where it holds the timed client-only
	 * upload so that a later connection can cancel it.
	 */
	private Disposable disposable;

	public DiagnosticLogsPresenter(
				Context context,
				MonumentApiClient apiClient,
				PreferenceStore preferences,
				DefaultExecutorSupplier executorSupplier,
				MediaStoreRepository mediaStore,
				FilePaths logStorage,
				ConnectionManagerProvider connectionTracker,
				UserStatus userStatus
	) {
		this.context = context;
		this.apiClient = apiClient;
		this.preferences = preferences;
		this.mediaStore = mediaStore;
		this.logStorage = logStorage;
		this.connectionTracker = connectionTracker;
		this.scheduler = Schedulers.from( executorSupplier.getExecutor() );
		this.userStatus = userStatus;
	}

	/**
	 * Cancels the pending timed upload, if any, and clears the handle, so a second call does
	 * nothing.
	 */
	private void disposeLogsSubscription() {
		if( disposable != null ) {
			disposable.dispose();
			disposable = null;
		}
	}

	/**
	 * Ends a session: cancels any pending upload, lets the listener clean up, reports success or
	 * error, then drops the listener so later connection events do nothing. Requires a listener to
	 * be set.
	 */
	private void finishSession( boolean isSent ) {
		disposeLogsSubscription();
		listener.onCleanup();
		if( isSent ) {
			listener.onSuccess();
		} else {
			listener.onError();
		}
		listener = null;
	}


	/**
	 * Builds the archive from a scratch diagnostics dir. Each export step has its own catch, so a
	 * failing step is logged and the rest still run. Returns null only when archiving itself
	 * throws.
	 */
	private File createDiagnosticsArchive() {
		File dir = logStorage.getDiagnosticsDir();
		if( !dir.exists() ) {
			dir.mkdir();
		}

		// Gallery listings are written only when storage permission has been granted.
		if( PermissionChecker.hasStoragePermissions( context ) ) {
			try {
				DataExporter.writeGalleryAlbums( dir, mediaStore );
				DataExporter.writeGalleryFiles( context, dir );
			} catch( Exception e ) {
				error( e, "Failed to dump gallery info" );
			}
		}

		// Realm model classes exported table by table into the diagnostics dir.
		Class[] dbClasses = {
					LocalContent.class,
					LocalNotification.class,
					MigrationState.class,
					Person.class,
					SpecialInstruction.class,
					TimeMachineItem.class,
					User.class,
					UserShare.class,
					Volume.class
		};

		try {
			// try-with-resources closes the Realm instance even if an export throws; a throw skips
			// the remaining tables.
			try( final Realm realm = Realm.getDefaultInstance() ) {
				DataExporter.writeTableSizes( realm, dir );

				for( Class clazz : dbClasses ) {
					DataExporter.exportRealmTable( realm, clazz, dir );
				}
			}
		} catch( Exception e ) {
			error( e, "Failed to dump tables" );
		}

		try {
			DataExporter.copyDatabases( context, dir, "uploads.db" );
		} catch( Exception e ) {
			error( e, "Failed to copy databases" );
		}

		try {
			DataExporter.copyRealmFile( dir );
		} catch( Exception e ) {
			error( e, "Failed to copy realm" );
		}

		try {
			DataExporter.copyPreferences( context, dir );
		} catch( Exception e ) {
			error( e, "Failed to copy preferences" );
		}

		try {
			DataExporter.writeDeviceInfo( context, dir );
		} catch( Exception e ) {
			error( e, "Failed to dump device info" );
		}

		try {
			DataExporter.writeDataSize( context, dir );
		} catch( Exception e ) {
			error( e, "Failed to dump dirs size" );
		}

		LogbackUtils.resetLogback();

		try {
			FileUtils.copyFile( logStorage.getLogsDir(), logStorage.getDiagnosticsDir() );
		} catch( Exception e ) {
			error( e, "Failed to copy logs" );
		}

		File archiveFile = null;
		File cacheDir = logStorage.getCacheDir();
		// Archive base path in the cache dir, stamped with the current time; for example, cache
		// dir /c at 1000 ms gives "/c/logs-1000".
		String searchPattern = cacheDir + "/" + "logs-" + System.currentTimeMillis();
		try {
			archiveFile = FileUtils.createArchive( logStorage.getDiagnosticsDir(), searchPattern );
		} catch( Exception e ) {
			error( e, "Failed to create archive" );
		}
		// The scratch dir is removed even when archiving failed.
		FileUtils.deleteRecursively( logStorage.getDiagnosticsDir() );
		return archiveFile;
	}

	/**
	 * Full share: asks the device for its logs first, where a failure is only logged, then uploads
	 * the client archive. The returned result reflects the client upload alone.
	 */
	private Boolean sendDiagnosticsInBackground() {
		sendDeviceLogs();
		return sendClientLogs();
	}

	/**
	 * Returns false instead of throwing on any failure, including a null archive, so the
	 * subscriber's success path reports the outcome through finishSession.
	 */
	private boolean sendClientLogs() {
		try {
			File logsArchive = createDiagnosticsArchive();
			if( logsArchive == null ) {
				throw new FileNotFoundException( "Cannot find diagnostics archive" );
			}
			MultipartBody.Part fileRequestPart = MultipartBody.Part
						.createFormData( "file", "logs", RequestBody.create( logsArchive, MEDIA_TYPE_TAR ) );
			String serialNumber = preferences.getSerialNumber();

			// The serial is sent only when one is stored, which start treats as the device being
			// registered.
			MultipartBody.Part serialNumberRequestPart =
						serialNumber != null ? MultipartBody.Part.createFormData( "serial", serialNumber ) :
									null;

			// userId is included when the user is active or the device version is above 1. For
			// example, an inactive user on version 1 omits it, while an inactive user on version 2
			// sends it.
			MultipartBody.Part userIdPart =
						userStatus.isActive() || preferences.getDeviceVersion() > 1 ?
									MultipartBody.Part.createFormData( "userId", String.valueOf( preferences.getGlobalUserId() ) )
									: null;
			ResponseBody response = postLogs( fileRequestPart, serialNumberRequestPart, userIdPart );

			debug( "Share client logs response: %s", response != null ? response.string() : "null" );

			// Reached only after postLogs returned, which means the server gave a 2xx response.
			logsArchive.delete();
			return true;
		} catch( Exception e ) {
			warn( "Failed to send client logs" );
			return false;
		}
	}

	private void sendDeviceLogs() {
		try {
			// Triggers the device-side log share through the device API and logs its reply. Any
			// failure is logged and does not stop the client upload.
			ResponseBody response = apiClient.getAddressStore().getService().getDeviceLogs().execute().body();
			debug( "Share device logs response: %s", response.string() );
		} catch( Exception e ) {
			error( e, "Failed to send device logs" );
		}
	}

	/**
	 * Device-plus-client share. It is not stored in disposable, so disposeLogsSubscription cannot
	 * cancel it.
	 */
	private void shareLogsAsync() {
		Observable.fromCallable( this::sendDiagnosticsInBackground )
					.subscribeOn( scheduler )
					.observeOn( AndroidSchedulers.mainThread() )
					.subscribe( this::finishSession, this::onUploadFailure );
	}

	/**
	 * The log service's address: the vendor's host, unless the system property "logs.address"
	 * names another (a test or the start command points it at the device stand-in on loopback).
	 */
	private static String logsAddress() {
		return System.getProperty( "logs.address", "https://cas0.logs.example" );
	}

	/**
	 * Posts a multipart form with the file part and any optional serial or userId parts, reusing
	 * the OkHttp client behind the cloud Retrofit instance, so that call factory must be an
	 * OkHttpClient. A non-2xx response is closed and turned into an IOException, which
	 * sendClientLogs maps to false.
	 */
	private ResponseBody postLogs(
				MultipartBody.Part fileRequestPart,
				MultipartBody.Part serialNumberRequestPart,
				MultipartBody.Part user
	) throws IOException {
		final OkHttpClient httpClient =
					(OkHttpClient) apiClient.getCloudApi().retrofit().callFactory();
		MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
					.setType( MultipartBody.FORM )
					.addPart( fileRequestPart );
		if( serialNumberRequestPart != null ) {
			requestBodyBuilder.addPart( serialNumberRequestPart );
		}
		if( user != null ) {
			requestBodyBuilder.addPart( user );
		}
		MultipartBody requestBody = requestBodyBuilder.build();

		Request request = new Request.Builder()
					.url( logsAddress() + "/v1/client/logs?type=android" )
					.post( requestBody )
					.build();

		Response response = httpClient.newCall( request )
					.execute();
		if( !response.isSuccessful() ) {
			response.close();
			throw new IOException( "Unexpected logs response status " + response.code() );
		}
		return response.body();
	}

	/**
	 * Only "Connected" matters: the timed client-only upload is cancelled, this presenter
	 * unregisters itself, and the full share starts if the session is still open. If the timeout
	 * has already ended the session, listener is null and nothing restarts.
	 */
	@Override
	public void onStatusChanged( String status ) {
		if( "Connected".equals( status ) ) {
			disposeLogsSubscription();
			connectionTracker.getConnectionManager().removeListener( this );

			if( listener != null ) {
				shareLogsAsync();
			}
		}
	}

	/**
	 * Opens a session and picks a path. Registered and connected runs the full share. Registered
	 * but disconnected runs a timed client-only upload while connecting. Unregistered uploads
	 * client logs only, with no timeout.
	 */
	public void start( Listener listener ) {
		this.listener = listener;
		listener.onStart();
		boolean isRegistered = preferences.getSerialNumber() != null;

		if( isRegistered ) {
			if( apiClient.isConnected() ) {
				shareLogsAsync();
			} else {
				// If no result arrives within 10 seconds, onSendTimeout ends the session with an
				// error.
				disposable = Observable.fromCallable( this::sendClientLogs )
							.timeout( 10L, TimeUnit.SECONDS )
							.subscribeOn( scheduler )
							.observeOn( AndroidSchedulers.mainThread() )
							.subscribe( this::finishSession, this::onSendTimeout );

				// The presenter is registered before establishConnection is called, so the
				// listener is in place before the connection attempt starts.
				connectionTracker.getConnectionManager().addListener( this );
				connectionTracker.getConnectionManager().establishConnection();
			}
		} else {
			Observable.fromCallable( this::sendClientLogs )
						.subscribeOn( scheduler )
						.observeOn( AndroidSchedulers.mainThread() )
						.subscribe( this::finishSession, this::onSendFailure );
		}
	}


	/**
	 * A timeout or any other error on the timed upload ends the session as a failure; the
	 * throwable is not logged.
	 */
	private void onSendTimeout( Throwable throwable ) {
		finishSession( false );
	}


	/**
	 * Error path of the unregistered client-only upload.
	 */
	private void onSendFailure( Throwable throwable ) {
		finishSession( false );
	}


	/**
	 * Error path of the full share started by shareLogsAsync.
	 */
	private void onUploadFailure( Throwable throwable ) {
		finishSession( false );
	}

	/**
	 * onStart is called from start; onCleanup and then one of onSuccess or onError come from
	 * finishSession on the main thread.
	 */
	public interface Listener {
		void onStart();
		void onError();
		void onCleanup();
		void onSuccess();
	}
}
