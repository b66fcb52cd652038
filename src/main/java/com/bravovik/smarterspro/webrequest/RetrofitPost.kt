package com.bravovik.smarterspro.webrequest

import com.bravovik.smarterspro.callback.LoginCallback
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The requests the app sends to the IPTV panel (its player API). The content-type value the app
 * passes is sent as the Accept header: Retrofit would parse a Content-Type header as a media type.
 */
interface RetrofitPost {
    @FormUrlEncoded
    @POST("player_api.php")
    fun validateLogin(
        @Header("Accept") contentType: String?,
        @Field("username") username: String?,
        @Field("password") password: String?
    ): Call<LoginCallback?>?
}
