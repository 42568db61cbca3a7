// Stand-in for the account API (TorratroApi, reached at the server URL the user types): login
// checks username and password against account.json (a wrong one gets success false, no message)
// and hands out a token; every other call but the version needs that token as a Bearer header,
// else 401. The catalogue (channels, movies, series, EPG, home rails) is the Xtream provider's,
// with stream paths on this server under the account's stream login.
package stubs

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import stubs.StandInServer.Companion.json
import stubs.StandInServer.Companion.query

/**
 * Rereads account.json on every request, so edits to that file apply to the next call without a
 * restart. Login puts a random UUID token in sessions, and handle later resolves a Bearer token to
 * whichever user in account.json still has that username, so removing a user revokes their earlier
 * tokens while a changed password does not. The channel, movie and series lists are paged with
 * page and per_page (defaults 1 and 20, each at least 1), so page 2 of 20 gives items 21 to 40.
 * Records are built from the Xtream provider's items, with categories looked up in xtream.json.
 */
class AccountApi(private val server: StandInServer) {
    /** Tokens handed out at login: token to username. */
    private val sessions = ConcurrentHashMap<String, String>()

    private fun ok(data: Any?) = json(mapOf("success" to true, "data" to data))
    private fun fail(code: Int, message: String) = json(mapOf("success" to false, "message" to message), code)

    fun handle(request: RecordedRequest, path: String): MockResponse {
        val data = server.data("account.json")
        if (path == "/api/auth/login" && request.method == "POST") return login(request, data)
        if (path == "/api/version") return json(data.get("api_version"))
        val user = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { sessions[it] }
            ?.let { name -> users(data).firstOrNull { it.get("username").asString == name } }
            ?: return fail(401, "Unauthorized")
        val stream = data.getAsJsonObject("stream_account").let { "${it.get("username").asString}/${it.get("password").asString}" }
        val id = path.split('/').getOrNull(3)?.toIntOrNull()
        return when {
            path == "/api/me" -> ok(publicUser(user))
            path == "/api/channels/live" -> ok(mapOf("live_channel_ids" to data.get("live_channel_ids")))
            path == "/api/channels" -> ok(page(request, server.xtream.items("live", null).map { channel(it, stream) }))
            path.matches(Regex("/api/channels/\\d+/epg")) -> server.xtream.find("live", "stream_id", id.toString())
                ?.let { ok(epg(it)) } ?: fail(404, "Channel not found")
            path.matches(Regex("/api/channels/\\d+")) -> server.xtream.find("live", "stream_id", id.toString())
                ?.let { ok(channel(it, stream)) } ?: fail(404, "Channel not found")
            path == "/api/vods" -> ok(page(request, server.xtream.items("vod", null).map { vod(it, stream) }))
            path.matches(Regex("/api/vods/\\d+")) -> server.xtream.find("vod", "stream_id", id.toString())
                ?.let { ok(vod(it, stream)) } ?: fail(404, "Video not found")
            path == "/api/series" -> ok(page(request, server.xtream.items("series", null).map(::series)))
            path == "/api/home" -> ok(mapOf(
                "live" to server.xtream.items("live", null).map { channel(it, stream) },
                "movies" to server.xtream.items("vod", null).map { vod(it, stream) },
                "series" to server.xtream.items("series", null).map(::series),
            ))
            else -> fail(404, "Not found")
        }
    }

    private fun users(data: JsonObject) = data.getAsJsonArray("users").map { it.asJsonObject }

    private fun login(request: RecordedRequest, data: JsonObject): MockResponse {
        val body = runCatching { StandInServer.gson.fromJson(request.body.readUtf8(), JsonObject::class.java) }.getOrNull()
        val user = users(data).firstOrNull {
            it.get("username").asString == body?.get("username")?.asString && it.get("password").asString == body?.get("password")?.asString
        } ?: return json(mapOf("success" to false))
        val token = UUID.randomUUID().toString()
        sessions[token] = user.get("username").asString
        return ok(mapOf("access_token" to token, "user" to publicUser(user)))
    }

    private fun publicUser(user: JsonObject) = user.deepCopy().apply { remove("password") }

    private fun <T> page(request: RecordedRequest, all: List<T>): List<T> {
        val page = query(request, "page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = query(request, "per_page")?.toIntOrNull()?.coerceAtLeast(1) ?: 20
        return all.drop((page - 1) * size).take(size)
    }

    private fun category(kind: String, id: String): Map<String, Any>? =
        server.data("xtream.json").getAsJsonObject("categories").getAsJsonArray(kind).map { it.asJsonObject }
            .firstOrNull { it.get("category_id").asString == id }
            ?.let { c -> val name = c.get("category_name").asString; mapOf("id" to id.toInt(), "name" to name, "slug" to name.lowercase(), "type" to kind) }

    private fun channel(c: JsonObject, stream: String): Map<String, Any?> {
        val id = c.get("stream_id").asInt
        return mapOf("id" to id, "name" to c.get("name").asString, "slug" to "channel-$id", "logo_url" to "",
            "category_id" to c.get("category_id").asString.toInt(), "epg_channel_id" to c.get("epg_channel_id").asString,
            "channel_number" to id, "is_active" to true, "category" to category("live", c.get("category_id").asString),
            "streams" to listOf(mapOf("id" to id, "url" to "/live/$stream/$id.m3u8", "stream_format" to "hls", "priority" to 1, "is_active" to true)),
            "has_timeshift" to c.get("tv_archive").asInt, "tv_archive" to c.get("tv_archive").asInt,
            "tv_archive_duration" to c.get("tv_archive_duration").asInt)
    }

    private fun vod(v: JsonObject, stream: String): Map<String, Any?> {
        val id = v.get("stream_id").asInt
        val path = "/movie/$stream/$id.${v.get("container_extension").asString}"
        return mapOf("id" to id, "title" to v.get("name").asString, "description" to v.get("plot").asString,
            "poster_url" to "", "backdrop_url" to "", "video_url" to path, "hls_path" to "", "direct_play_path" to path,
            "transcode_status" to "ready", "year" to v.get("releasedate").asString.take(4).toInt(),
            "duration" to v.get("duration_secs").asInt, "rating" to v.get("rating_5based").asDouble,
            "category" to category("vod", v.get("category_id").asString))
    }

    private fun series(s: JsonObject): Map<String, Any?> {
        val seasons = s.getAsJsonObject("seasons")
        val id = s.get("series_id").asInt
        return mapOf("id" to id, "title" to s.get("name").asString, "slug" to "series-$id", "description" to s.get("plot").asString,
            "poster_url" to "", "backdrop_url" to "", "year" to s.get("releaseDate").asString.take(4).toInt(),
            "rating" to s.get("rating_5based").asDouble, "total_seasons" to seasons.size(), "is_active" to true,
            "episode_count" to seasons.entrySet().sumOf { it.value.asJsonArray.size() },
            "category" to category("series", s.get("category_id").asString))
    }

    /** Times as local date-times without a zone, as the player reads them. */
    private fun epg(c: JsonObject): List<Map<String, Any>> {
        val fmt = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        return server.xtream.programmes(c, 8).map { p ->
            mapOf("id" to p.index, "channel_id" to c.get("stream_id").asInt, "channel_name" to c.get("name").asString,
                "title" to p.title, "description" to p.description, "start_at" to fmt.format(Date(p.start)),
                "end_at" to fmt.format(Date(p.end)), "category" to "", "language" to "en")
        }
    }
}
