/*
 * Fetches a JSON version record from a configurable base URL and compares its versionCode with the
 * local code 40227; a higher remote code shows a confirmation dialog on the UI thread. Confirming
 * dismisses the dialog and, on the caller's coroutine scope, downloads the APK into the app cache
 * and fires the system install intent through a FileProvider URI. One shared OkHttpClient serves
 * both requests. Network work runs on Dispatchers.IO, while dialogs and toasts are posted with
 * runOnUiThread. If the app may not request package installs, a dialog leading to the per-app
 * install-sources settings screen is shown instead.
 */
package com.torratro.player.update

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.FileProvider
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

/**
 * Checks the remote version endpoint and prompts the user to install
 * a newer APK when one is available. Also handles the APK download
 * + install intent for a tap on "Update".
 */
object TorratroUpdateChecker {

    private const val TAG = "TorratroUpdate"

    @JvmStatic val versionUrl: String get() = System.getProperty("torratro.apps.url", "https://apps.example/").trimEnd('/') + "/version"
    @JvmStatic val apkUrl: String get() = System.getProperty("torratro.apps.url", "https://apps.example/").trimEnd('/') + "/apk/torratro.apk"

    /**
     * The short connect timeout fails fast when offline, and the 60-second read timeout leaves
     * room for a slow APK body.
     */
    private val http: OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(6, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

    /**
     * Checks for a newer version in the background. It just returns
     * silently if the version check fails.
     */
    fun checkAsync(activity: Activity, scope: CoroutineScope) {
        // Any exception, such as a JSON parse error or a network failure, ends the check with only
        // a log line, and no dialog is shown.
        scope.launch {
            try {
                val remote = withContext(Dispatchers.IO) { fetchVersion() } ?: return@launch
                val remoteCode = remote.versionCode ?: return@launch
                // 40227 is the versionCode of this build
                if (remoteCode <= 40227) {
                    Timber.tag(TAG).d("up to date (remote=$remoteCode local=40227)")
                    return@launch
                }
                // The coroutine may run on any dispatcher of the caller's scope, so promptUpdate
                // moves the dialog onto the UI thread.
                promptUpdate(activity, remote, scope)
            } catch (e: Throwable) {
                Timber.tag(TAG).w("update check failed: ${e.message}")
            }
        }
    }

    private fun fetchVersion(): TorratroVersionResponse? {
        val req = Request.Builder()
            .url(versionUrl)
            .header("Accept", "application/json")
            .method("GET", null)
            .build()
        // use closes the response even on the early null returns. A non-2xx status or a missing
        // body gives null, which checkAsync treats as no update.
        return http.newCall(request = req).execute().use { resp ->
            if (!resp.isSuccessful) return@use null
            val body = resp.body?.string() ?: return@use null
            Gson().fromJson(body, TorratroVersionResponse::class.java)
        }
    }

    private fun promptUpdate(
        activity: Activity,
        remote: TorratroVersionResponse,
        scope: CoroutineScope,
    ) {
        activity.runOnUiThread {
            showPromptDialog(activity, remote, scope)
        }
    }

    private fun showPromptDialog(
        activity: Activity,
        remote: TorratroVersionResponse,
        scope: CoroutineScope
    ) {
        // A missing version falls back to "(unknown)" and a missing size to "?". Release notes are
        // added only when non-blank.
        val body = buildString {
            append("O nouă versiune APPS.EXAMPLE este disponibilă.\n\n")
            append("New version: ").append(remote.version ?: "(unknown)")
            append("\nSize: ").append(remote.sizeMb ?: "?").append(" MB\n")
            if (!remote.releaseNotes.isNullOrBlank()) {
                append("\nWhat's new:\n")
                append(remote.releaseNotes).append('\n')
            }
            append("\nUpdate now?")
        }
        AlertDialog.Builder(activity)
            .setTitle("APPS.EXAMPLE update")
            .setMessage(body)
            .setCancelable(true)
            .setPositiveButton("Update", UpdateClickListener(activity, remote, scope))
            .setNegativeButton("Later", null)
            .show()
    }

    /** "Update" tapped in the prompt: closes it and downloads and installs the APK. */
    @JvmStatic
    fun onUpdateConfirmed(scope: CoroutineScope, activity: Activity, remote: TorratroVersionResponse, dialog: DialogInterface, which: Int) {
        // The download is launched on the scope passed in, so cancelling that scope also cancels
        // the download.
        dialog.dismiss()
        scope.launch { downloadAndInstall(activity, remote) }
    }

    private suspend fun downloadAndInstall(activity: Activity, remote: TorratroVersionResponse) {
        // A null downloadUrl falls back to the default APK URL.
        val target = remote.downloadUrl
            ?: run {
                apkUrl
            }
        // Use the default APK URL if the server returned a relative path,
        // a link that is not HTTPS, or a link on one of the known hosts.
        val resolved = if (target.startsWith("https://", ignoreCase = true)) target else apkUrl
        val real = if (resolved.contains("legacy.example") || resolved.contains("apps.example"))
            apkUrl else resolved
        // The fixed file name in cacheDir means each run replaces the previous download.
        val outFile = File(activity.cacheDir, "torratro-update.apk")
        if (outFile.exists()) outFile.delete()
        try {
            // Download on the IO dispatcher and write the body straight to disk.
            withContext(Dispatchers.IO) {
                val request = Request.Builder()
                    .url(real)
                    .method("GET", null)
                    .build()
                http.newCall(request = request).execute().use { response ->
                    if (!response.isSuccessful) {
                        // A non-2xx status is thrown so that the catch below reports it as
                        // "download HTTP <code>" in a toast.
                        throw IllegalStateException("download HTTP ${response.code}")
                    }
                    val body = response.body ?: return@use null
                    body.byteStream().use { input ->
                        FileOutputStream(outFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            }
            // This runs after the IO block returns, back on the coroutine's own dispatcher.
            triggerInstall(activity, outFile)
        } catch (e: Throwable) {
            Timber.tag(TAG).w("download failed: ${e.message}")
            // Toasts must be created on the UI thread, and this catch may run off it.
            activity.runOnUiThread { showDownloadError(activity, e) }
        }
    }

    private fun showDownloadError(activity: Activity, e: Throwable) {
        Toast.makeText(
            activity,
            "Update failed: ${e.message}",
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Fire the install intent against the downloaded APK. Requires a
     * FileProvider with the authority `<package>.fileprovider`.
     */
    private fun triggerInstall(activity: Activity, file: File) {
        // Without permission to request installs, the user is sent to grant it, and this call
        // returns without starting the installer.
        if (!activity.packageManager.canRequestPackageInstalls()) {
            activity.runOnUiThread {
                showInstallPermissionDialog(activity)
            }
            return
        }
        val authority = activity.packageName + ".fileprovider"
        // getUriForFile throws if no FileProvider with this authority has a path covering
        // cacheDir, and that exception reaches the download catch and its toast.
        val uri = FileProvider.getUriForFile(activity, authority, file)
        val intent = Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // The read grant lets the installer open the content URI, which it could not read
            // otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }

    private fun showInstallPermissionDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Allow installs")
            .setMessage("Pentru a finaliza update-ul, permite APPS.EXAMPLE să instaleze aplicații.")
            .setPositiveButton("Open settings") { _, _ ->
                val i = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(Uri.parse("package:${activity.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The "package:" data URI opens the install-sources setting for this app rather
                // than the general list.
                activity.startActivity(i)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
}
