/*
 * Retrofit definition of a panel API where every call is a GET to a full URL supplied by the
 * caller through @Url, so no base URL applies. Username and password go in the query string on
 * each request, and a defaulted action query value picks the endpoint. List calls decode a JSON
 * array directly, while detail calls need a numeric id.
 */
package com.torratro.player.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface XtreamApi {

    /**
     * No action parameter, so the request is just the URL plus credentials and the response is
     * decoded as XtreamLogin.
     */
    @GET
    suspend fun login(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String
    ): XtreamLogin

    /**
     * The action default selects the endpoint; passing another value changes what is requested,
     * but the response is still decoded as a category list.
     */
    @GET
    suspend fun liveCategories(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_live_categories"
    ): List<XtreamCategory>

    /**
     * A null categoryId is left out of the query by Retrofit, so the request carries no category
     * filter.
     */
    @GET
    suspend fun liveStreams(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_live_streams",
        @Query("category_id") categoryId: String? = null
    ): List<XtreamLiveStream>

    /**
     * streamId is required and placed before limit; limit defaults to 4 and is always sent.
     */
    @GET
    suspend fun shortEpg(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_short_epg",
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int = 4
    ): XtreamShortEpgResponse

    @GET
    suspend fun vodCategories(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_vod_categories"
    ): List<XtreamCategory>

    /**
     * Same optional category_id handling as liveStreams.
     */
    @GET
    suspend fun vodStreams(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_vod_streams",
        @Query("category_id") categoryId: String? = null
    ): List<XtreamVodStream>

    /**
     * vodId has no default and is sent as vod_id.
     */
    @GET
    suspend fun vodInfo(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_vod_info",
        @Query("vod_id") vodId: Int
    ): XtreamVodInfo

    @GET
    suspend fun seriesCategories(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_series_categories"
    ): List<XtreamCategory>

    /**
     * Series listing uses action get_series, and a null category id again drops the filter.
     */
    @GET
    suspend fun seriesList(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_series",
        @Query("category_id") categoryId: String? = null
    ): List<XtreamSeries>

    /**
     * seriesId has no default and is sent as series_id.
     */
    @GET
    suspend fun seriesInfo(
        @Url url: String,
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("action") action: String = "get_series_info",
        @Query("series_id") seriesId: Int
    ): XtreamSeriesInfo
}
