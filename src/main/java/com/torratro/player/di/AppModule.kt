/*
 * Builds the account API's objects in dependency order: a TokenManager, then an OkHttp client with
 * the three interceptors, then Retrofit on that client, then the TorratroApi proxy. Each provider
 * returns a new instance per call, and no scoping is shown here.
 */
package com.torratro.player.di

import android.content.Context
import com.torratro.player.data.TokenManager
import com.torratro.player.data.api.AuthInterceptor
import com.torratro.player.data.api.BaseUrlInterceptor
import com.torratro.player.data.api.TorratroApi
import com.torratro.player.data.api.UnauthorizedInterceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/** The account API's graph: TokenManager, the OkHttp client with its interceptors, Retrofit. */
object AppModule {
    fun provideTokenManager(context: Context): TokenManager = TokenManager(context)

    /**
     * OkHttp runs application interceptors in the order they were added. The base URL is rewritten
     * before the auth header is added, and UnauthorizedInterceptor, added last, sees each response
     * first on the way back.
     */
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        baseUrlInterceptor: BaseUrlInterceptor,
        unauthorizedInterceptor: UnauthorizedInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(baseUrlInterceptor)
        .addInterceptor(authInterceptor)
        .addInterceptor(unauthorizedInterceptor)
        .build()

    /**
     * Retrofit asks converter factories in order. A JSONObject return type such as
     * fetchApiVersion's matches JsonObjectConverter, while ApiResponse<HomeData?> gets null from
     * it and falls through to Gson.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(okHttpClient)
        .addConverterFactory(JsonObjectConverter)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun provideTorratroApi(retrofit: Retrofit): TorratroApi = retrofit.create(TorratroApi::class.java)

    /** Answers typed JSONObject (TorratroApi.fetchApiVersion) are parsed with org.json. */
    private object JsonObjectConverter : Converter.Factory() {
        // Returning null declines the type, so Retrofit moves on to the next factory.
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
            if (type == JSONObject::class.java) Converter<ResponseBody, JSONObject> { JSONObject(it.string()) } else null
    }
}
