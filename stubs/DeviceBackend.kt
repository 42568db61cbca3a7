// Stand-in for the device backend (TorratroBackendApi: api/device/pull.php, api/device/register.php,
// api/version.json). It decides a device's subscription, a licence check that stays in force: it
// always refuses. An unknown device, or one whose key does not match, is "pending"; a known device
// gets "expired", "blocked" or "suspended" where backend.json says so and "pending" otherwise. It
// never answers "active" or "trial", so it never hands out a playlist.
package stubs

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import stubs.StandInServer.Companion.json
import stubs.StandInServer.Companion.query
import stubs.StandInServer.Companion.status

class DeviceBackend(private val server: StandInServer) {
    fun handle(request: RecordedRequest, path: String): MockResponse = when (path) {
        "/api/device/pull.php" -> pull(query(request, "device_id"), query(request, "device_key"))
        "/api/device/register.php" -> register(request)
        "/api/version.json" -> json(server.updates.versionInfo(request))
        else -> status(404)
    }

    private fun pull(id: String?, key: String?): MockResponse {
        if (id.isNullOrBlank() || key.isNullOrBlank()) return json(mapOf("status" to "error"), 400)
        val device = server.data("backend.json").getAsJsonObject("devices").getAsJsonObject(id)
        return json(answer(id, key, device))
    }

    private fun answer(id: String, key: String, device: JsonObject?): Map<String, Any?> {
        val known = device != null && device.get("key").asString == key
        val listed = if (known) device!!.get("status")?.asString else null
        val status = if (listed in REFUSED) listed else "pending"
        return mapOf(
            "status" to status,
            "label" to if (known) device!!.get("label")?.asString else null,
            "preferences" to if (known) device!!.get("preferences") else null,
        )
    }

    private fun register(request: RecordedRequest): MockResponse {
        val body = runCatching { StandInServer.gson.fromJson(request.body.readUtf8(), JsonObject::class.java) }.getOrNull()
        val id = body?.get("device_id")?.asString
        val key = body?.get("device_key")?.asString
        if (id.isNullOrBlank() || key.isNullOrBlank()) return json(mapOf("status" to "error"), 400)
        return json(answer(id, key, server.data("backend.json").getAsJsonObject("devices").getAsJsonObject(id)))
    }

    companion object {
        private val REFUSED = setOf("expired", "blocked", "suspended")
    }
}
