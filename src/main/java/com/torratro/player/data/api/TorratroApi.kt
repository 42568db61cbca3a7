/*
 * Declares the account API's endpoints as suspend Retrofit calls. Every typed answer wraps a
 * nullable payload in ApiResponse, so callers must handle missing data. fetchApiVersion alone
 * returns a raw JSONObject, which needs the JSONObject converter that AppModule registers ahead of
 * Gson.
 */
package com.torratro.player.data.api

import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The account API. Requests go to the "http://localhost/" placeholder, which BaseUrlInterceptor
 * swaps for the stored server URL; AuthInterceptor adds the token.
 */
interface TorratroApi {
    /**
     * Sends LoginRequest as the JSON body; the auth data may come back null.
     */
    @POST("api/auth/login")
    suspend fun login(@Body request: LoginRequest): ApiResponse<AuthData?>

    @GET("api/me")
    suspend fun me(): ApiResponse<UserData?>

    /**
     * Returns only the ids of live channels in LiveChannelsData, not full channel records.
     */
    @GET("api/channels/live")
    suspend fun getLiveChannels(): ApiResponse<LiveChannelsData?>

    /**
     * Paged calls send their arguments as query parameters, for example page=2&per_page=50.
     */
    @GET("api/channels")
    suspend fun getChannels(@Query("page") page: Int, @Query("per_page") perPage: Int): ApiResponse<List<ChannelData>?>

    /**
     * The id fills the {id} path segment, so channel 7 requests api/channels/7.
     */
    @GET("api/channels/{id}")
    suspend fun getChannel(@Path("id") id: Int): ApiResponse<ChannelData?>

    @GET("api/channels/{id}/epg")
    suspend fun getEpg(@Path("id") id: Int): ApiResponse<List<EpgEntry>?>

    @GET("api/vods")
    suspend fun getVods(@Query("page") page: Int, @Query("per_page") perPage: Int): ApiResponse<List<VodData>?>

    @GET("api/vods/{id}")
    suspend fun getVod(@Path("id") id: Int): ApiResponse<VodData?>

    @GET("api/series")
    suspend fun getSeries(@Query("page") page: Int, @Query("per_page") perPage: Int): ApiResponse<List<SeriesData>?>

    @GET("api/home")
    suspend fun getHome(): ApiResponse<HomeData?>

    /** The server's version and date, read as a plain JSON object. */
    @GET("api/version")
    suspend fun fetchApiVersion(): JSONObject
}

/**
 * The id list is null when the live_channel_ids key is missing.
 */
data class LiveChannelsData(@com.google.gson.annotations.SerializedName("live_channel_ids") val liveChannelIds: List<Int>?)

/** The home rails: live channels, movies, series. */
data class HomeData(val live: List<ChannelData>?, val movies: List<VodData>?, val series: List<SeriesData>?)
