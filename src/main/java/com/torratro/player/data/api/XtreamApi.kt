package com.torratro.player.data.api

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2
import retrofit2.http.Url as y

/**
 * Every call takes the full endpoint url per request plus username and password. The defaulted
 * action value selects the operation, so callers should leave it unchanged.
 */
interface XtreamApi {

    /**
     * The only call without an action parameter.
     */
    @f_2
    suspend fun login(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String
    ): XtreamLogin

    @f_2
    suspend fun liveCategories(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_live_categories"
    ): List<XtreamCategory>

    /**
     * categoryId defaults to null for callers that do not filter by category.
     */
    @f_2
    suspend fun liveStreams(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_live_streams",
        @t_2("category_id") categoryId: String? = null
    ): List<XtreamLiveStream>

    /**
     * streamId is required; limit defaults to 4 entries.
     */
    @f_2
    suspend fun shortEpg(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_short_epg",
        @t_2("stream_id") streamId: Int,
        @t_2("limit") limit: Int = 4
    ): XtreamShortEpgResponse

    @f_2
    suspend fun vodCategories(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_vod_categories"
    ): List<XtreamCategory>

    @f_2
    suspend fun vodStreams(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_vod_streams",
        @t_2("category_id") categoryId: String? = null
    ): List<XtreamVodStream>

    /**
     * vodId has no default and must come from a vodStreams result.
     */
    @f_2
    suspend fun vodInfo(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_vod_info",
        @t_2("vod_id") vodId: Int
    ): XtreamVodInfo

    @f_2
    suspend fun seriesCategories(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_series_categories"
    ): List<XtreamCategory>

    @f_2
    suspend fun seriesList(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_series",
        @t_2("category_id") categoryId: String? = null
    ): List<XtreamSeries>

    /**
     * seriesId has no default and must come from a seriesList result.
     */
    @f_2
    suspend fun seriesInfo(
        @y url: String,
        @t_2("username") username: String,
        @t_2("password") password: String,
        @t_2("action") action: String = "get_series_info",
        @t_2("series_id") seriesId: Int
    ): XtreamSeriesInfo
}
