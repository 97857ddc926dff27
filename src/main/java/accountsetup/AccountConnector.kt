/*
 * Stores the account details from a verification response in preferences, marks the connection as
 * connected with a remote address and reports the account id. It then switches the shared
 * connection manager and both image downloaders to their cloud-backed versions. It runs as one
 * straight sequence, and the downloaders are given the same preference store that the earlier
 * lines fill in.
 */
package accountsetup

import app.image.ImageDownloaderProvider
import app.image.StreamReader
import app.image.StreamWriter
import app.preferences.PreferenceStore
import app.util.CurrentUser
import com.elmera.commons.model.cloud.verification.VerificationResponse
import connection.ArchiveStore
import connection.ConnectionManagerProvider

fun connectAccount(sharedPrefsHelper: PreferenceStore,
                   cloudConnectionManager: ArchiveStore,
                   connectionManagerProvider: ConnectionManagerProvider,
                   imageDownloaderProvider: ImageDownloaderProvider,
                   response: VerificationResponse) {
    // The token is cleared before the account fields are written, so the token from an earlier
    // connect does not remain after this one.
    sharedPrefsHelper.setCloudToken(null)
    sharedPrefsHelper.setCloudAccountId(response.accountUUID)
    sharedPrefsHelper.setCloudAccountStatus(response.accountStatus)
    sharedPrefsHelper.setSecretKey(response.secretKey)
    sharedPrefsHelper.setClientId(response.clientId)

    sharedPrefsHelper.setConnectionStatus("Connected")

    sharedPrefsHelper.setMonumentAddress("https://c1.cloud.example", "remote")
    val accountUUID = response.accountUUID
    CurrentUser.reportUserIdToCrashlytics(accountUUID)

    connectionManagerProvider.setConnectionManager(cloudConnectionManager)
    imageDownloaderProvider.thumbnailsImageDownloader = StreamWriter(sharedPrefsHelper)
    imageDownloaderProvider.originalImageDownloader = StreamReader(sharedPrefsHelper)

}
