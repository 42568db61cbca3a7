// Stand-in for every remote server the app talks to, in one local HTTP server (okhttp's
// MockWebServer with a Dispatcher): the device backend (DeviceBackend.kt), the account API
// (AccountApi.kt), an Xtream provider with its stream paths (XtreamProvider.kt), the update server
// and the crash-log endpoint (UpdateServer.kt), and M3U playlist files (below). It answers from the
// data files in stubs/data. Start: `StandInServer().start()` in tests, main() from the command line.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class StandInServer(val dataDir: File = File(System.getProperty("stubs.dir", "stubs/data"))) {
    private val server = MockWebServer()
    val xtream = XtreamProvider(this)
    val backend = DeviceBackend(this)
    val account = AccountApi(this)
    val updates = UpdateServer(this)

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    fun start(port: Int = 0): StandInServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = route(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return this
    }

    val port: Int get() = server.port

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:41234. */
    val baseUrl: String get() = "http://127.0.0.1:${server.port}"

    fun shutdown() = server.shutdown()

    fun data(name: String): JsonObject = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    fun file(name: String): ByteArray = File(dataDir, name).readBytes()

    private fun route(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: return status(400)
        return when {
            path.startsWith("/api/device/") || path == "/api/version.json" -> backend.handle(request, path)
            path.startsWith("/api/") -> account.handle(request, path)
            path == "/player_api.php" || path.matches(Regex("/(live|movie|series|timeshift)/.+")) -> xtream.handle(request, path)
            path == "/version" || path.startsWith("/apk/") || path == "/crashlog.php" -> updates.handle(request, path)
            path.startsWith("/playlists/") -> playlistFile(request, path.removePrefix("/playlists/"))
            else -> status(404)
        }
    }

    /** M3U playlist files: {base} in a file becomes this server's address. */
    private fun playlistFile(request: RecordedRequest, name: String): MockResponse {
        val f = File(dataDir, name)
        if (!name.endsWith(".m3u") || name.contains('/') || !f.isFile) return status(404)
        return MockResponse().setHeader("Content-Type", "audio/x-mpegurl").setBody(f.readText().replace("{base}", base(request)))
    }

    companion object {
        val gson = Gson()

        fun json(body: Any?, code: Int = 200): MockResponse =
            MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

        fun status(code: Int): MockResponse = MockResponse().setResponseCode(code)

        fun bytes(data: ByteArray, type: String): MockResponse =
            MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(data))

        /** The address the client used to reach this server. */
        fun base(request: RecordedRequest): String = "http://" + (request.getHeader("Host") ?: "127.0.0.1")

        fun query(request: RecordedRequest, name: String): String? = request.requestUrl?.queryParameter(name)
    }
}

/** Runs the stand-in until the process is stopped; the first argument is the port (default: a free one). */
fun main(args: Array<String>) {
    val server = StandInServer().start(args.firstOrNull()?.toInt() ?: 0)
    println("Stand-in server on ${server.baseUrl} (port ${server.port})")
    Thread.currentThread().join()
}
