/*
 * Signs a user in with a Google account through Credential Manager, keeps the account and server
 * user data in preferences, and uploads a backup file to the Drive app-data folder.
 * fetchCredential builds the request, gets a credential and passes it to handleCredential, which
 * parses the Google ID token, saves it, and registers the user with the server only when
 * interactive is true. Every failure path in sign-in calls clearSignInData, so a failed attempt
 * leaves no saved user, Google data or restored flag. uploadToDrive turns the callback chain into
 * one suspend call: requestDriveScope asks for Drive access, then serviceUploadBackup runs the
 * upload and resumes the caller with a BackupResult.
 */
package app.backup2

import android.content.Context
import androidx.credentials.exceptions.GetCredentialException
import app.di.BaseApplication
import auth.AuthResult
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.TempGoogleData
import com.zenvovo.phoneapp.data.model.backup.BackupResult
import com.zenvovo.phoneapp.data.repo.ReferralRepo
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.CustomCredential
import utils.ViewUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import utils.logMessage
import com.google.firebase.messaging.FirebaseMessaging
import app.cache.NotificationHelper
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import kotlin.coroutines.resume
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Sign-in results are written through preference, while clearSignInData reads the current user
 * through userSession.preference before wiping data.
 */
class GoogleBackupHelper(
    val context: BaseApplication,
    val referralRepo: ReferralRepo,
    val preference: JoltPreference,
    val userSession: NotificationHelper,
) {

    /**
     * One Credential Manager per helper serves both getCredential in fetchCredential and
     * clearCredentialState in clearSignInData.
     */
    private val credentialManager: CredentialManager = CredentialManager.create(context)

    //initiate google sign in with an account
    private fun buildCredentialRequest(): GetCredentialRequest {
        // With the authorized-accounts filter off, every Google account on the device can be
        // picked, not only ones that already granted this app access.
        val googleIdOption = GetGoogleIdOption.Builder().setFilterByAuthorizedAccounts(false).build()
        val credentialRequest = GetCredentialRequest(
            listOf(googleIdOption)
        )
        return credentialRequest
    }

    //handle credential that was retrieved from cred manager and process google id token
    suspend fun handleCredential(
        response: GetCredentialResponse, interactive: Boolean, onResponse: (Boolean, String) -> Unit
    ) {
        // Only a CustomCredential of the Google ID token type is accepted; any other credential
        // falls to the last branch, which clears sign-in data and reports failure.
        val credential = response.credential
        // Check if credential is of type Google ID
        if (credential is CustomCredential && credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
            try {
                // Parse the Google ID token credential
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)

                // A missing display name or picture becomes an empty string, so TempGoogleData and
                // registerAppUser always get non-null values.
                val userName: String = googleIdTokenCredential.displayName ?: ""
                val photoUrl: String = googleIdTokenCredential.profilePictureUri?.toString() ?: ""

                //save google account details for display
                preference.saveGoogleData(
                    TempGoogleData(
                        email = googleIdTokenCredential.id,
                        name = userName,
                        idToken = googleIdTokenCredential.idToken,
                        picture = photoUrl
                    )
                )

                // The Google data is saved before this branch on both paths; when interactive is
                // false, no server call is made and success is reported with an empty message.
                if (interactive) {
                    with(referralRepo) {
                        // This response is the server reply and shadows the Credential Manager
                        // response parameter inside the with block.
                        val response = registerAppUser(
                            googleIdToken = googleIdTokenCredential.idToken,
                            email = googleIdTokenCredential.id,
                            name = userName,
                            picture = photoUrl,
                        )

                        // User data is saved before topic subscription; on a false status
                        // everything is cleared, including the Google data saved just above, and
                        // the server message or an empty string is passed back.
                        if (response.status) {
                            preference.saveUserData(response.data)
                            userSession.subscribeToTopics()
                            onResponse(true, "")
                        } else {
                            clearSignInData()
                            onResponse(false, response.message ?: "")
                        }
                    }

                } else {
                    onResponse(true, "")
                }

            } catch (e: GoogleIdTokenParsingException) {
                // Crash reporting sits in its own try so a reporter failure cannot stop the
                // cleanup and callback below; the phase key marks which step failed.
                try {
                    val reporter = CrashReporter.getInstance()
                    reporter.log("backup_restore_exception:google_id_token_parse")
                    reporter.setCustomKey("backup_restore_phase", "google_id_token_parse")
                    reporter.setAttributes(emptyMap())
                    reporter.recordException(e)
                } catch (ignored: Exception) {
                }
                logMessage("Received an invalid google id token response")
                clearSignInData()
                onResponse(false, "Received an invalid google id token response")
            } catch (e: Exception) {
                try {
                    val reporter = CrashReporter.getInstance()
                    reporter.log("backup_restore_exception:google_sign_in_handle")
                    reporter.setCustomKey("backup_restore_phase", "google_sign_in_handle")
                    reporter.setAttributes(emptyMap())
                    reporter.recordException(e)
                } catch (ignored: Exception) {
                }
                logMessage("There was an unknown error when singing in!")
                clearSignInData()
                onResponse(false, "There was an unknown error when singing in!")
            }
        } else {
            // Catch any unrecognized custom credential type here.
            logMessage("Unexpected type of credential")
            clearSignInData()
            onResponse(false, "Unexpected type of credential")
        }
    }

    /**
     * The answer depends only on stored user data, so a cleared credential state alone does not
     * make this false.
     */
    fun isSignedIn(): Boolean {
        preference.getUserData()?.let {
            return true
        } ?: kotlin.run {
            return false
        }
    }

    /**
     * Asks only for the Drive app-data folder scope; the callback runs later from the task
     * listeners, and this method returns at once.
     */
    fun requestDriveScope(callback: (Boolean, AuthResult) -> Unit) {
        Identity.getAuthorizationClient(context).authorize(
            AuthorizationRequest.builder()
                .setRequestedScopes(listOf(Scope(Scopes.DRIVE_APPFOLDER)))
                .build()
        )
            .addOnSuccessListener { result ->
                callback(true, AuthResult(result = result))
            }
            .addOnFailureListener { error ->
                callback(false, AuthResult(error = error))
            }
    }

    /**
     * The context parameter shadows the class property and is the one given to getCredential for
     * the account picker.
     */
    suspend fun fetchCredential(context: Context, interactive: Boolean, onResult: (Boolean, String) -> Unit) {
        try {
            val request = buildCredentialRequest()
            // Suspends until the user picks an account; if no account is chosen or none is
            // available, this throws into the catch blocks below.
            val response = credentialManager.getCredential(context, request)
            handleCredential(response = response, interactive = interactive, onResponse = onResult)
        } catch (e: GetCredentialException) {
            e.printStackTrace()
            try {
                val reporter = CrashReporter.getInstance()
                reporter.log("backup_restore_exception:google_sign_in_get_credential")
                reporter.setCustomKey("backup_restore_phase", "google_sign_in_get_credential")
                reporter.setAttributes(emptyMap())
                reporter.recordException(e)
            } catch (ignored: Exception) {
            }
            logMessage("Unable to get your google accounts")
            clearSignInData()
            onResult(false, "Unable to get your google accounts")
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val reporter = CrashReporter.getInstance()
                reporter.log("backup_restore_exception:google_sign_in_unknown")
                reporter.setCustomKey("backup_restore_phase", "google_sign_in_unknown")
                reporter.setAttributes(emptyMap())
                reporter.recordException(e)
            } catch (ignored: Exception) {
            }
            logMessage("Unknown error when getting google accounts")
            clearSignInData()
            onResult(false, "Unknown error when getting google accounts")
        }
    }

    /**
     * Failure to clear the credential state is only printed, so the local data below is still
     * wiped.
     */
    suspend fun clearSignInData() {
        try {
            //clear credential state
            credentialManager.clearCredentialState(ClearCredentialStateRequest())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        userSession.preference.getUserData()?.let {
            // A missing user or id counts as 0 and skips the unsubscribe; e.g. id 42 unsubscribes
            // from the topic built with 42.
            val userId = it.user?.id ?: 0
            if (userId > 0) {
                //delete notification subscription
                val topic = "jolt_user_${userId}"
                // Unsubscribing runs in the background; saved data is cleared without waiting for
                // it to finish.
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                    .addOnCompleteListener { logMessage("Unsubscribed from $topic") }
            }
        }

        //delete saved user data
        preference.saveUserData(null)

        //delete saved google account details
        preference.saveGoogleData(null)

        //delete app restored flag
        preference.setAppRestored(false)
    }

    /**
     * Suspends until exactly one path resumes the continuation: the upload callback, the
     * denied-scope branch, or one of the catch blocks.
     */
    suspend fun uploadToDrive(filePath: String, logger: (Int) -> Unit): BackupResult =
        suspendCancellableCoroutine { continuation ->
            try {
                // The catch blocks only see exceptions thrown while starting the authorization
                // request; a refused scope comes back as isGranted false.
                requestDriveScope { isGranted, result ->
                    if (isGranted) {
                        serviceUploadBackup(filePath, result, logger) { backupResult ->
                            continuation.resume(backupResult)
                        }
                    } else {
                        val errorMessage = "Failed to create a file in drive, Authorize issue!"
                        logMessage(errorMessage)
                        continuation.resume(
                            BackupResult(
                                allSuccess = false,
                                errorMessage = errorMessage
                            )
                        )
                    }
                }
            } catch (e: GoogleJsonResponseException) {
                // The HTTP status is sent as a crash attribute, e.g. a 403 reply becomes
                // backup_restore_drive_status = 403.
                val status = e.statusCode
                val reporterTags = mapOf<String, Int>("backup_restore_drive_status" to status)
                try {
                    val reporter = CrashReporter.getInstance()
                    reporter.log("backup_restore_exception:upload_outer_drive_response")
                    reporter.setCustomKey("backup_restore_phase", "upload_outer_drive_response")
                    reporter.setAttributes(reporterTags)
                    reporter.recordException(e)
                } catch (ignored: Exception) {
                }
                ViewUtils.logError("Unable to create file: ${e.details}")
                e.printStackTrace()
                continuation.resume(
                    BackupResult(
                        allSuccess = false,
                        errorMessage = context.getString(R.string.issue_in_drive)
                    )
                )
            } catch (e: Exception) {
                try {
                    val reporter = CrashReporter.getInstance()
                    reporter.log("backup_restore_exception:upload_outer_unknown")
                    reporter.setCustomKey("backup_restore_phase", "upload_outer_unknown")
                    reporter.setAttributes(emptyMap())
                    reporter.recordException(e)
                } catch (ignored: Exception) {
                }
                e.printStackTrace()
                continuation.resume(
                    BackupResult(
                        allSuccess = false,
                        errorMessage = context.getString(R.string.issuse_in_uploading)
                    )
                )
            }
        }

    // Uploads the backup zip into the app's Drive folder with the granted access (DriveUploadStarter creates it, or
    // DriveUploadTask replaces the backup already there), reporting the upload progress (0-100) to [onProgress].
    private fun serviceUploadBackup(
        filePath: String,
        auth: AuthResult,
        onProgress: (Int) -> Unit,
        onResult: (BackupResult) -> Unit
    ) {
        // The plain continuation passes a success value to onResult; a failure result is rethrown
        // by getOrThrow instead of being passed to onResult.
        val upload = DriveUploadStarter(Continuation(EmptyCoroutineContext) { onResult(it.getOrThrow()) }, this, filePath, onProgress)
        // The task gets the granted authorization, the upload starter and this helper, so the
        // upload can start once the Drive service exists.
        val task = CreateDriveServiceTask(true, auth, upload, this)
        // ViewUtils.runAsync runs the task so this method returns without waiting; the result
        // arrives later through onResult.
        ViewUtils.runAsync { task.invoke() }
    }
}
