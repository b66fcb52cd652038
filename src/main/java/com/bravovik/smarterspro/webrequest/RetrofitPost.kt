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
}
