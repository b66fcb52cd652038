package com.bravovik.smarterspro.webrequest

import com.bravovik.smarterspro.callback.GetSeriesStreamCallback
import com.bravovik.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.callback.LoginCallback
import com.bravovik.smarterspro.callback.VodCategoriesCallback
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.callback.VodStreamsCallback
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The requests the app sends to the IPTV panel (its player API). The content-type value the app
 * passes is sent as the Accept header: Retrofit would parse a Content-Type header as a media type.
 * The action values are the app's AppConst.ACTION_* texts, sent as they are.
 */
interface RetrofitPost {
    @FormUrlEncoded
    @POST("player_api.php")
    fun validateLogin(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?
    ): Call<LoginCallback?>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun liveStreamCategories(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?
    ): Call<MutableList<LiveStreamCategoriesCallback>>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun liveStreams(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?
    ): Call<MutableList<LiveStreamsCallback>>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun vodCategories(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?
    ): Call<MutableList<VodCategoriesCallback>>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun vodStreams(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?
    ): Call<MutableList<VodStreamsCallback>>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun vodInfo(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?,
        @Field("vod_id") vodId: Int
    ): Call<VodInfoCallback>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun seriesCategories(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?
    ): Call<MutableList<GetSeriesStreamCategoriesCallback>>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun seriesStreams(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?
    ): Call<MutableList<GetSeriesStreamCallback>>?

    @FormUrlEncoded
    @POST("player_api.php")
    fun seasonsEpisode(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("action") action: String?,
        @Field("series_id") seriesId: String?
    ): Call<JsonElement>?
}
