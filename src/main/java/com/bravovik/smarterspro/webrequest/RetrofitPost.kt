/*
 * Declares the app's HTTP calls for Retrofit, which generates the implementation at runtime. Each
 * method only describes a request and returns a Call that the caller must enqueue or execute, and
 * the declared type allows that Call to be null. One interface serves several servers, so a method
 * only works on a Retrofit built with that server's base URL. Panel and licence requests are
 * form-encoded POSTs, and TMDB requests are GETs where @Path fills {id} and @Query values join the
 * URL. mobileCodeActivate alone sends a Gson JsonObject as the whole body.
 */
package com.bravovik.smarterspro.webrequest

import com.bravovik.smarterspro.callback.GetSeriesStreamCallback
import com.bravovik.smarterspro.callback.GetSeriesStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamCategoriesCallback
import com.bravovik.smarterspro.callback.LiveStreamsCallback
import com.bravovik.smarterspro.callback.LoginCallback
import com.bravovik.smarterspro.callback.SearchTMDBMoviesCallback
import com.bravovik.smarterspro.callback.SearchTMDBTVShowsCallback
import com.bravovik.smarterspro.callback.TMDBCastsCallback
import com.bravovik.smarterspro.callback.TMDBGenreCallback
import com.bravovik.smarterspro.callback.TMDBMovieImageCallback
import com.bravovik.smarterspro.callback.TMDBPersonInfoCallback
import com.bravovik.smarterspro.callback.TMDBTVShowsInfoCallback
import com.bravovik.smarterspro.callback.TMDBTrailerCallback
import com.bravovik.smarterspro.callback.VodCategoriesCallback
import com.bravovik.smarterspro.callback.VodInfoCallback
import com.bravovik.smarterspro.callback.VodStreamsCallback
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The requests the app sends to the IPTV panel (its player API). The content-type value the app
 * passes is sent as the Accept header: Retrofit would parse a Content-Type header as a media type.
 * The action values are the app's AppConst.ACTION_* texts, sent as they are.
 *
 * The TMDB requests (v3 paths, on a Retrofit at AppConst.TMDB_BASE_URL) send AppConst.TMDB_API_KEY as
 * api_key. The hidden value that the image requests add goes as include_image_language, the one that
 * the person request adds as append_to_response.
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

    @GET("search/movie")
    fun getMoviesInfo(
        @Query("api_key") apiKey: String?,
        @Query("query") query: String?
    ): Call<SearchTMDBMoviesCallback>?

    @GET("movie/{id}")
    fun getGenre(
        @Path("id") movieId: Int,
        @Query("api_key") apiKey: String?
    ): Call<TMDBGenreCallback>?

    @GET("movie/{id}/images")
    fun getMovieImages(
        @Path("id") movieId: String?,
        @Query("api_key") apiKey: String?,
        @Query("include_image_language") includeImageLanguage: String?
    ): Call<TMDBMovieImageCallback>?

    @GET("movie/{id}/credits")
    fun getCasts(
        @Path("id") movieId: Int,
        @Query("api_key") apiKey: String?
    ): Call<TMDBCastsCallback>?

    @GET("movie/{id}/videos")
    fun getTrailer(
        @Path("id") movieId: Int,
        @Query("api_key") apiKey: String?
    ): Call<TMDBTrailerCallback>?

    @GET("search/tv")
    fun getTVShowsInfo(
        @Query("api_key") apiKey: String?,
        @Query("query") query: String?
    ): Call<SearchTMDBTVShowsCallback>?

    @GET("tv/{id}")
    fun getTVShowsGenreAndDirector(
        @Path("id") tvShowId: Int,
        @Query("api_key") apiKey: String?
    ): Call<TMDBTVShowsInfoCallback>?

    @GET("tv/{id}/images")
    fun getSeriesImages(
        @Path("id") tvShowId: String?,
        @Query("api_key") apiKey: String?,
        @Query("include_image_language") includeImageLanguage: String?
    ): Call<TMDBMovieImageCallback>?

    @GET("tv/{id}/credits")
    fun getTVShowCasts(
        @Path("id") tvShowId: String?,
        @Query("api_key") apiKey: String?
    ): Call<TMDBCastsCallback>?

    @GET("tv/{id}/videos")
    fun getTrailerTVShows(
        @Path("id") tvShowId: Int,
        @Query("api_key") apiKey: String?
    ): Call<TMDBTrailerCallback>?

    @GET("person/{id}")
    fun getPersonInfo(
        @Path("id") personId: String?,
        @Query("api_key") apiKey: String?,
        @Query("append_to_response") appendToResponse: String?
    ): Call<TMDBPersonInfoCallback>?

    // The licence server (purchase account, orders, devices), on a Retrofit at AppConst.BILLING_P_BASE_URL:
    // BillingPresenter passes the values in the order each request declares them.

    @FormUrlEncoded
    @POST("api.php")
    fun checkGPA(
        @Field("api_key") apiKey: String?,
        @Field("username") username: String?,
        @Field("gpa_token") gpaToken: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("action") action: String?
    ): Call<com.bravovik.smarterspro.callback.BillingCheckGPACallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun addOrder(
        @Field("api_key") apiKey: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("currency") currency: String?,
        @Field("plan_id") planId: String?,
        @Field("action") action: String?,
        @Field("amount") amount: String?,
        @Field("duration") duration: Int,
        @Field("name") name: String?,
        @Field("email") email: String?,
        @Field("phone") phone: String?
    ): Call<com.bravovik.smarterspro.callback.BillingAddOrderCallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun isPurchasedCheck(
        @Field("api_key") apiKey: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("currency") currency: String?,
        @Field("plan_id") planId: String?,
        @Field("action") action: String?,
        @Field("amount") amount: String?,
        @Field("duration") duration: Int,
        @Field("name") name: String?,
        @Field("email") email: String?
    ): Call<com.bravovik.smarterspro.callback.BillingIsPurchasedCallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun loginClient(
        @Field("api_key") apiKey: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("device_name") deviceName: String?,
        @Field("device_id") deviceId: String?,
        @Field("action") action: String?,
        @Field("mac_address") macAddress: String?
    ): Call<com.bravovik.smarterspro.callback.BillingLoginClientCallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun registerClient(
        @Field("name") name: String?,
        @Field("password") password: String?,
        @Field("api_key") apiKey: String?,
        @Field("random") random: String?,
        @Field("username") userName: String?,
        @Field("secret_key") secretKey: String?,
        @Field("action") action: String?,
        @Field("device_id") deviceId: String?,
        @Field("mac_address") macAddress: String?
    ): Call<com.bravovik.smarterspro.callback.RegisterClientCallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun getDevices(
        @Field("api_key") apiKey: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("device_type") deviceType: String?,
        @Field("status") status: Int,
        @Field("action") action: String?
    ): Call<com.bravovik.smarterspro.callback.BillingGetDevicesCallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun clearDevices(
        @Field("api_key") apiKey: String?,
        @Field("username") userName: String?,
        @Field("password") password: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("mac_address") macAddress: String?,
        @Field("device_id") deviceId: String?,
        @Field("action") action: String?,
        @Field("device_name") deviceName: String?,
        @Field("type") type: Int
    ): Call<com.bravovik.smarterspro.callback.BillingClearDevicesCallback>?

    @FormUrlEncoded
    @POST("api.php")
    fun updateDevice(
        @Field("api_key") apiKey: String?,
        @Field("username") userName: String?,
        @Field("device_id") deviceId: String?,
        @Field("secret_key") secretKey: String?,
        @Field("random") random: String?,
        @Field("type") type: Int,
        @Field("action") action: String?,
        @Field("device_name") deviceName: String?,
        @Field("mac_address") macAddress: String?,
        @Field("password") password: String?
    ): Call<com.bravovik.smarterspro.callback.BillingUpdateDevicesCallback>?

    /** The activation of a TV with a code, on a Retrofit at AppConst.SBP_PANEL_BASE_URL (FirebasePresenter). */
    @POST("api.php")
    fun mobileCodeActivate(
        @retrofit2.http.Body body: com.google.gson.JsonObject
    ): Call<com.bravovik.smarterspro.callback.MobileCodeActiveCallBack>?
}
