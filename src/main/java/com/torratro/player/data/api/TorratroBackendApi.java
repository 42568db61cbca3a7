/*
 * Declares the backend's device endpoints for Retrofit as suspend calls taking a Continuation:
 * pull sends id and key as query parameters, register posts a request body, and getVersion reads
 * version data.
 */
package com.torratro.player.data.api;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Body;

import kotlin.coroutines.Continuation;

public interface TorratroBackendApi {
    /**
     * Both credentials travel in the query string of a GET.
     */
    @GET("api/device/pull.php")
    Object pull(@Query("device_id") String deviceId, @Query("device_key") String deviceKey, Continuation<? super TorratroDeviceResponse> continuation);

    @POST("api/device/register.php")
    Object register(@Body TorratroRegisterRequest request, Continuation<? super TorratroDeviceResponse> continuation);

    @GET("api/version.json")
    Object getVersion(Continuation<? super TorratroVersionInfo> continuation);
}
