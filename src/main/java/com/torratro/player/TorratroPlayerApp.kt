package com.torratro.player

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.request.CachePolicy
import dagger.hilt.android.HiltAndroidApp
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Image loader options are built from the injected client below.
 */
@HiltAndroidApp
class TorratroPlayerApp : TorratroPlayerAppBase(), ImageLoaderFactory {

    @Inject lateinit var okHttpClient: OkHttpClient

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this).apply {
        // Image loading goes through the app's OkHttp client
        okHttpClient(okHttpClient)
        // Default request options: transition factory, then both cache policies set to ENABLED
        crossfade(100)
        memoryCachePolicy(CachePolicy.ENABLED)
        diskCachePolicy(CachePolicy.ENABLED)
    }.build()

    override fun onCreate() {
        super.onCreate()
        // Installed after super.onCreate, so a crash during base initialization goes to whatever
        // handler existed before.
        installCrashReporter()
    }

    /**
     * Installs a default uncaught-exception handler that POSTs the crash stack trace plus
     * device info to the crash log endpoint. The request is best-effort and runs on a
     * short-lived background thread; failures never mask the original crash because the
     * original handler is always invoked after the upload attempt.
     */
    private fun installCrashReporter() {
        // Captured before replacing it so the new handler can chain to it; reading it afterwards
        // would return this handler and recurse.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            runCatching {
                val trace = java.io.StringWriter().also { throwable.printStackTrace(java.io.PrintWriter(it)) }.toString()
                val header = buildString {
                    append("version=4.2.27 (40227)\n")
                    append("device=${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL} / ")
                    append("Android ${android.os.Build.VERSION.RELEASE} (API ${android.os.Build.VERSION.SDK_INT})\n")
                    append("thread=${thread.name}\n\n")
                }
                val payload = header + trace
                // The upload has its own thread so the wait can be bounded. Connect and read
                // timeouts of 4 000 ms each exceed the 3 800 ms join, so the handler may move on
                // while the upload is still running.
                val t = Thread { uploadCrashReport(payload) }
                t.start()
                t.join(3_800) // wait briefly for the best-effort upload but never block for long
            }
            // Reached even if building the report threw, since runCatching absorbs it; with no
            // previous handler nothing further runs.
            previous?.uncaughtException(thread, throwable)
        }
    }

    private fun uploadCrashReport(payload: String) {
        // Any failure, including a timeout, is swallowed so it cannot escape into the crash
        // handler.
        runCatching {
            val conn = (URL(System.getProperty("torratro.reports.url", "https://reports.example/crashlog.php")).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 4_000
                readTimeout = 4_000
                setRequestProperty("Content-Type", "text/plain; charset=utf-8")
            }
            // UTF-8 bytes match the charset declared in Content-Type.
            conn.outputStream.use { it.write(payload.toByteArray(Charsets.UTF_8)) }
            // Read the whole response so the server sees a complete request; the body is ignored.
            conn.inputStream.use { it.readBytes() }
            conn.disconnect()
        }
    }
}
