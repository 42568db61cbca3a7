// Stand-in for an Xtream Codes IPTV provider: player_api.php (login info, categories, live and VOD
// streams filtered by category_id, series, vod_info, series_info, short_epg built from a daily
// schedule) and the stream paths XtreamUrls builds (/live, /movie, /series, /timeshift). Every call
// checks the username and password against xtream.json; only "Active" accounts are served. Streams
// are a short HLS playlist with one MPEG-TS segment and a short MP4 (stubs/data).
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import stubs.StandInServer.Companion.bytes
import stubs.StandInServer.Companion.json
import stubs.StandInServer.Companion.query
import stubs.StandInServer.Companion.status

class XtreamProvider(private val server: StandInServer) {
    private val catalog get() = server.data("xtream.json")

    fun handle(request: RecordedRequest, path: String): MockResponse {
        if (path == "/player_api.php") return playerApi(request)
        val parts = path.trim('/').split('/')
        val user = account(parts[1], parts.getOrNull(2)) ?: return status(401)
        if (user.get("status").asString != "Active") return status(403)
        val file = parts.last()
        return when (parts[0]) {
            "live" -> live(parts, file)
            "movie" -> if (find("vod", "stream_id", file.substringBefore('.')) != null) bytes(server.file("movie.mp4"), "video/mp4") else status(404)
            "series" -> if (episode(file.substringBefore('.')) != null) bytes(server.file("movie.mp4"), "video/mp4") else status(404)
            else -> timeshift(parts)
        }
    }

    /** /live/u/p/{id}.m3u8 is an HLS playlist whose segment is /live/u/p/{id}/0.ts; /live/u/p/{id}.ts is the raw stream. */
    private fun live(parts: List<String>, file: String): MockResponse {
        val id = if (parts.size == 5) parts[3] else file.substringBefore('.')
        if (find("live", "stream_id", id) == null) return status(404)
        if (parts.size == 4 && file.endsWith(".m3u8")) {
            // In HLS, the #EXT-X-ENDLIST tag marks a playlist as finished, so players treat the
            // channel as one fixed two-second clip, not as a live playlist to reload.
            val playlist = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                "#EXTINF:2.0,\n$id/0.ts\n#EXT-X-ENDLIST\n"
            return MockResponse().setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(playlist)
        }
        return bytes(server.file("segment.ts"), "video/mp2t")
    }

    /** /timeshift/u/p/{duration}/{yyyy-MM-dd:HH-mm}/{id}.ts: only channels with an archive, within its days. */
    private fun timeshift(parts: List<String>): MockResponse {
        if (parts.size != 6) return status(404)
        val channel = find("live", "stream_id", parts[5].substringBefore('.')) ?: return status(404)
        val start = runCatching { SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).parse(parts[4])!!.time }.getOrNull() ?: return status(400)
        val days = channel.get("tv_archive_duration").asInt
        val age = System.currentTimeMillis() - start
        if (channel.get("tv_archive").asInt != 1 || age < 0 || age > days * DAY_MS) return status(404)
        return bytes(server.file("segment.ts"), "video/mp2t")
    }

    private fun playerApi(request: RecordedRequest): MockResponse {
        val user = account(query(request, "username"), query(request, "password"))
            ?: return json(mapOf("user_info" to mapOf("auth" to 0)), 401)
        if (user.get("status").asString != "Active") return json(mapOf("user_info" to mapOf("auth" to 0, "status" to user.get("status").asString)), 403)
        val category = query(request, "category_id")
        return when (val action = query(request, "action")) {
            null -> json(loginInfo(request, user))
            "get_live_categories" -> json(catalog.getAsJsonObject("categories").get("live"))
            "get_vod_categories" -> json(catalog.getAsJsonObject("categories").get("vod"))
            "get_series_categories" -> json(catalog.getAsJsonObject("categories").get("series"))
            "get_live_streams" -> json(items("live", category).map(::liveStream))
            "get_vod_streams" -> json(items("vod", category).map(::vodStream))
            "get_series" -> json(items("series", category).map(::seriesItem))
            "get_vod_info" -> find("vod", "stream_id", query(request, "vod_id"))?.let { json(vodInfo(it)) } ?: json(emptyList<Any>())
            "get_series_info" -> find("series", "series_id", query(request, "series_id"))?.let { json(seriesInfo(it)) } ?: json(emptyList<Any>())
            "get_short_epg" -> find("live", "stream_id", query(request, "stream_id"))
                ?.let { json(mapOf("epg_listings" to shortEpg(it, query(request, "limit")?.toIntOrNull() ?: 4))) }
                ?: json(mapOf("epg_listings" to emptyList<Any>()))
            else -> json(mapOf("error" to "unknown action $action"), 400)
        }
    }

    fun account(username: String?, password: String?): JsonObject? =
        catalog.getAsJsonArray("users").map { it.asJsonObject }
            .firstOrNull { it.get("username").asString == username && it.get("password").asString == password }

    private fun loginInfo(request: RecordedRequest, user: JsonObject): Map<String, Any> {
        val host = StandInServer.base(request).removePrefix("http://")
        // active_cons is always "0" here, however many connections are open.
        val info = user.deepCopy().apply { addProperty("auth", 1); addProperty("active_cons", "0") }
        return mapOf("user_info" to info, "server_info" to mapOf(
            "url" to host.substringBefore(':'), "port" to host.substringAfter(':', "80"), "server_protocol" to "http", "timezone" to "UTC",
            "timestamp_now" to System.currentTimeMillis() / 1000, "time_now" to format(Date(), "yyyy-MM-dd HH:mm:ss"),
        ))
    }

    fun items(kind: String, category: String?): List<JsonObject> =
        catalog.getAsJsonArray(kind).map { it.asJsonObject }
            .filter { category.isNullOrBlank() || it.get("category_id").asString == category }

    fun find(kind: String, key: String, id: String?): JsonObject? =
        catalog.getAsJsonArray(kind).map { it.asJsonObject }.firstOrNull { it.get(key).asString == id }

    fun episode(id: String): JsonObject? = catalog.getAsJsonArray("series").asSequence()
        .flatMap { s -> s.asJsonObject.getAsJsonObject("seasons").entrySet().asSequence().flatMap { it.value.asJsonArray.asSequence() } }
        .map { it.asJsonObject }.firstOrNull { it.get("id").asString == id }

    private fun liveStream(s: JsonObject) = s.deepCopy().apply {
        // stream_icon is always empty, so no channel has a logo.
        addProperty("num", s.get("stream_id").asInt); addProperty("stream_type", "live"); addProperty("stream_icon", "")
    }

    private fun vodStream(v: JsonObject) = JsonObject().apply {
        for (k in listOf("stream_id", "name", "category_id", "container_extension", "rating", "rating_5based", "is_adult")) add(k, v.get(k))
        addProperty("num", v.get("stream_id").asInt); addProperty("stream_type", "movie"); addProperty("stream_icon", "")
        // Every movie gets the same fixed added value, not the time its own stream was added.
        addProperty("added", "1700000000")
    }

    private fun seriesItem(s: JsonObject) = JsonObject().apply {
        for (k in listOf("series_id", "name", "category_id", "plot", "genre", "releaseDate", "rating", "rating_5based")) add(k, s.get(k))
        addProperty("num", s.get("series_id").asInt); addProperty("cover", ""); add("backdrop_path", JsonArray())
    }

    private fun vodInfo(v: JsonObject) = mapOf(
        "info" to JsonObject().apply {
            for (k in listOf("name", "plot", "genre", "releasedate", "rating", "duration_secs", "duration")) add(k, v.get(k))
            addProperty("movie_image", ""); add("backdrop_path", JsonArray())
        },
        "movie_data" to mapOf("stream_id" to v.get("stream_id").asInt, "name" to v.get("name").asString,
            "container_extension" to v.get("container_extension").asString),
    )

    private fun seriesInfo(s: JsonObject): Map<String, Any> {
        val seasons = s.getAsJsonObject("seasons")
        val episodes = seasons.entrySet().associate { (season, list) ->
            season to list.asJsonArray.map { it.asJsonObject }.map { e ->
                mapOf("id" to e.get("id").asString, "episode_num" to e.get("episode_num").asInt, "title" to e.get("title").asString,
                    "container_extension" to e.get("container_extension").asString, "season" to season.toInt(),
                    "info" to mapOf("plot" to e.get("plot").asString, "duration" to e.get("duration").asString,
                        "rating" to e.get("rating").asString, "movie_image" to ""))
            }
        }
        return mapOf(
            "seasons" to seasons.keySet().map { mapOf("season_number" to it.toInt(), "name" to "Season $it", "episode_count" to episodes[it]!!.size) },
            "info" to seriesItem(s),
            "episodes" to episodes,
        )
    }

    /**
     * Programmes of a channel: the schedule repeats from yesterday's midnight UTC, so two past ones always exist;
     * listings start at the one on air (two earlier with an archive).
     */
    fun programmes(channel: JsonObject, count: Int): List<Programme> {
        val schedule = catalog.getAsJsonArray("schedule").map { it.asJsonObject }
        val now = System.currentTimeMillis()
        var start = now - now % DAY_MS - DAY_MS
        var i = 0
        val all = mutableListOf<Programme>()
        while (all.count { it.end > now } < count) {
            val p = schedule[i % schedule.size]
            val end = start + p.get("minutes").asLong * 60_000
            all += Programme(i, p.get("title").asString, p.get("description").asString, start, end)
            start = end; i++
        }
        val onAir = all.indexOfFirst { it.end > now }
        val from = if (channel.get("tv_archive").asInt == 1) maxOf(0, onAir - 2) else onAir
        return all.drop(from).take(count)
    }

    private fun shortEpg(channel: JsonObject, limit: Int): List<Map<String, Any>> {
        val now = System.currentTimeMillis()
        val b64 = Base64.getEncoder()
        return programmes(channel, limit).map { p ->
            mapOf("id" to "${channel.get("stream_id").asInt}${p.index}", "epg_id" to channel.get("epg_channel_id").asString,
                "title" to b64.encodeToString(p.title.toByteArray()), "description" to b64.encodeToString(p.description.toByteArray()),
                "lang" to "en", "start" to format(Date(p.start), "yyyy-MM-dd HH:mm:ss"), "end" to format(Date(p.end), "yyyy-MM-dd HH:mm:ss"),
                "start_timestamp" to (p.start / 1000).toString(), "stop_timestamp" to (p.end / 1000).toString(),
                "now_playing" to if (now in p.start until p.end) 1 else 0, "has_archive" to channel.get("tv_archive").asInt)
        }
    }

    data class Programme(val index: Int, val title: String, val description: String, val start: Long, val end: Long)

    companion object {
        const val DAY_MS = 86_400_000L

        fun format(date: Date, pattern: String): String =
            SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }
}
