// Stand-in for the update server (GET /version, GET /apk/torratro.apk) and the crash-log endpoint
// (POST /crashlog.php). The version comes from backend.json's "update", with the APK address on
// this server; the APK is a small zip written on request. Crash reports are kept in order and can be
// read back with GET /crashlog.php or crashReports.
package stubs

import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import stubs.StandInServer.Companion.base
import stubs.StandInServer.Companion.bytes
import stubs.StandInServer.Companion.json
import stubs.StandInServer.Companion.status

class UpdateServer(private val server: StandInServer) {
    val crashReports: MutableList<String> = Collections.synchronizedList(mutableListOf())

    fun handle(request: RecordedRequest, path: String): MockResponse = when {
        path == "/version" -> json(versionInfo(request))
        path == "/apk/torratro.apk" -> bytes(apk(), "application/vnd.android.package-archive")
        path == "/crashlog.php" && request.method == "POST" -> {
            crashReports += request.body.readUtf8()
            MockResponse().setBody("OK")
        }
        path == "/crashlog.php" -> MockResponse().setBody(crashReports.joinToString("\n\n"))
        else -> status(404)
    }

    fun versionInfo(request: RecordedRequest) = server.data("backend.json").getAsJsonObject("update").deepCopy().apply {
        addProperty("download_url", base(request) + get("download_url").asString)
    }

    private fun apk(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            // Unlike a real APK, this zip holds a plain-text manifest, no code and no signature,
            // so Android's package installer would not install it.
            zip.write("<manifest package=\"com.torratro.player\"/>".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }
}
