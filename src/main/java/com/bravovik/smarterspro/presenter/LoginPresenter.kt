/*
 * Submits a username and password to a Retrofit login endpoint and reports the outcome to a
 * LoginInterface listener. Both entry points build the service through Common.retrofitObject,
 * enqueue the call, then branch on the status code: success, 404, a 301/302 redirect, or any other
 * failure. They differ only in which listener methods get the result, and validateLoginMultiDns
 * also turns an exception from building Retrofit into the no-Retrofit path. On a redirect the
 * presenter stores a URL taken from a response header in the login SharedPreferences and calls the
 * same entry point again with the same credentials.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context
import android.content.SharedPreferences
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.LoginCallback
import com.bravovik.smarterspro.interfaces.LoginInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import strings.protection.runtime.text.decoding.core.StringDecoder

/**
 * Both constructor values may be null, so listener calls are guarded, yet context is forced
 * non-null with !! in the redirect and onFailure paths of validateLogin.
 */
class LoginPresenter(
    val loginInteface: LoginInterface?, val context: Context?
) {
    /**
     * Written only in the redirect branches, each time from a fresh edit() on the preferences
     * below.
     */
    private var loginPreferencesServerURlPut: SharedPreferences.Editor? = null
    /**
     * Reassigned on every redirect rather than cached, so it always points at the login preference
     * file.
     */
    private var loginPreferencesServerURl: SharedPreferences? = null

    fun validateLogin(username: String?, password: String?) {
        // A null here means no usable Retrofit instance, which skips the request and reports
        // through stopLoader instead.
        val retrofit = Common.retrofitObject(context)
        if (retrofit != null) {
            val postService = retrofit.create(RetrofitPost::class.java)
            val result = postService.validateLogin(AppConst.CONTENT_TYPE, username, password)
            // enqueue returns at once; everything after this point runs later inside the callback
            // object.
            result?.enqueue(object : Callback<LoginCallback?> {
                override fun onResponse(
                    call: Call<LoginCallback?>?,
                    response: Response<LoginCallback?>
                ) {
                    // isSuccessful covers codes 200 to 299, and the body is passed on even when it
                    // is null.
                    if (response.isSuccessful == true) {
                        if (loginInteface != null) loginInteface.validateLogin(
                            response.body(), AppConst.VALIDATE_LOGIN
                        )
                    } else if (response.code() == 404) {
                        if (loginInteface != null) loginInteface.magFailedtoLogin(
                            context?.resources?.getString(R.string.invalid_server_url)
                        )
                    } else if (response.code() == 301 || response.code() == 302) {
                        // Redirected: store the new server URL from the response header and retry
                        val redirectedUrls = response.raw().header(
                            StringDecoder.decode(
                                "ScKit-4fc2db038dc7066c01602974e6d9016e",
                                "ScKit-ff0da038fcbae2d8"
                            )
                        ).toString()
                        // Splits the header value on a decoded pattern and drops trailing empty
                        // pieces, so a split giving ["a", "b", ""] leaves ["a", "b"] and urls[0]
                        // is "a".
                        var urls = redirectedUrls.split(
                            Regex(
                                StringDecoder.decode(
                                    "ScKit-db18e80c0f763997f962f7af0bb740e9",
                                    "ScKit-ff0da038fcbae2d8"
                                )
                            )
                        ).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        // Only the first piece is kept as the new server URL; any later pieces are
                        // ignored.
                        var finalUrl = urls[0]

                        // The URL goes into the same preference file and key that login URL
                        // storage uses, so the change persists beyond this call.
                        loginPreferencesServerURl = context!!.getSharedPreferences(
                            AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
                        )
                        loginPreferencesServerURlPut = loginPreferencesServerURl?.edit()
                        loginPreferencesServerURlPut?.putString(
                            AppConst.LOGIN_PREF_SERVER_URL_MAG,
                            finalUrl
                        )
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so the retry below already sees the new value through
                        // the same SharedPreferences.
                        loginPreferencesServerURlPut?.apply()

                        try {
                            // The retry enqueues a new call with the same credentials, and its
                            // result reaches the listener through a new callback object.
                            validateLogin(username, password)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            // The message is a decoded prefix joined with
                            // AppConst.NETWORK_ERROR_OCCURED.
                            loginInteface?.magFailedtoLogin(
                                StringDecoder.decode(
                                    "ScKit-8956d9af17a85f3d30dfd8ed7a903c6b082fa8500a77355bd2be216ed6c6472b",
                                    "ScKit-ff0da038fcbae2d8"
                                ) + AppConst.NETWORK_ERROR_OCCURED
                            )
                        }
                    } else if (response.body() == null) {
                        // Retrofit leaves body() null for unsuccessful responses, so this branch
                        // catches every remaining non-2xx code, for example 500 or 401.
                        loginInteface?.magFailedtoLogin(
                            StringDecoder.decode(
                                "ScKit-62f56ae087e753171649bd6bb80df2bf431b60d4afb9a96a4426054153f2dc6b",
                                "ScKit-ff0da038fcbae2d8"
                            )
                        )
                    }
                }

                // Runs when no HTTP response was obtained, such as a connection error, and always
                // reports the network_error_connection string.
                override fun onFailure(
                    call: Call<LoginCallback?>?,
                    t: Throwable?
                ) {
                    loginInteface?.magFailedtoLogin(context!!.resources.getString(R.string.network_error_connection))
                }
            })
        } else {
            // With a null context nothing is reported and the listener is never told the request
            // did not start.
            context?.let { loginInteface?.stopLoader(it.resources.getString(R.string.url_not_working)) }
        }
    }

    /**
     * Same flow as validateLogin, but every result goes to the MultiDNS listener methods.
     */
    fun validateLoginMultiDns(username: String?, password: String?) {
        // Any exception from building Retrofit is swallowed and treated like a null instance, so
        // it ends in stopLoaderMultiDNS rather than propagating.
        val retrofit =
            try {
                Common.retrofitObject(context)
            }catch (exception:Exception){
                null
            }
        if (retrofit != null) {
            val postService = retrofit.create(RetrofitPost::class.java)
            val result = postService.validateLogin(AppConst.CONTENT_TYPE, username, password)
            result?.enqueue(object : Callback<LoginCallback?> {
                override fun onResponse(
                    call: Call<LoginCallback?>,
                    response: Response<LoginCallback?>
                ) {
                    if (response.isSuccessful == true) {
                        if (loginInteface != null) loginInteface.validateloginMultiDNS(
                            response.body(), AppConst.VALIDATE_LOGIN
                        )
                    } else if (response.code() == 404) {
                        if (loginInteface != null) loginInteface.magFailedtoLoginMultiDNS(
                            context?.resources?.getString(R.string.invalid_server_url)
                        )
                    } else if (response.code() == 301 || response.code() == 302) {
                        // Redirected: store the new server URL from the response header and retry
                        val redirectedUrls = response.raw().header(
                            StringDecoder.decode(
                                "ScKit-116faa1d68fd497d00f5699d57d7fd67",
                                "ScKit-095b61f196d810f1"
                            )
                        ).toString()
                        // Same splitting as in validateLogin, with pattern and header name decoded
                        // under this method's own key.
                        var urls = redirectedUrls.split(
                            Regex(
                                StringDecoder.decode(
                                    "ScKit-31126942107dafed6b16b1b622d5caa9",
                                    "ScKit-095b61f196d810f1"
                                )
                            )
                        ).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        var finalUrl = urls[0]

                        // Writes the same preference key as validateLogin, so a redirect seen on
                        // either path changes the URL both paths store.
                        loginPreferencesServerURl = context!!.getSharedPreferences(
                            AppConst.LOGIN_SHARED_PREFERENCE, Context.MODE_PRIVATE
                        )
                        loginPreferencesServerURlPut = loginPreferencesServerURl?.edit()
                        loginPreferencesServerURlPut?.putString(
                            AppConst.LOGIN_PREF_SERVER_URL_MAG,
                            finalUrl
                        )
                        loginPreferencesServerURlPut?.apply()

                        try {
                            // Re-enters validateLoginMultiDns, so a further redirect repeats this
                            // store-and-retry step.
                            validateLoginMultiDns(username, password)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            loginInteface?.magFailedtoLoginMultiDNS(
                                StringDecoder.decode(
                                    "ScKit-5a3d4beee26c5223c816a8699d6696cafed3db2e191b2c3923546780ec6fc6f7",
                                    "ScKit-7c55a00e8780b92e"
                                ) + AppConst.NETWORK_ERROR_OCCURED
                            )
                        }
                    } else if (response.body() == null) {
                        loginInteface?.magFailedtoLoginMultiDNS(
                            StringDecoder.decode(
                                "ScKit-cfe4269a4e81277ad0dc4b2dad5234e93c01de30ae19f9b77b513a528fdaba4c",
                                "ScKit-095b61f196d810f1"
                            )
                        )
                    }
                }

                override fun onFailure(
                    call: Call<LoginCallback?>,
                    t: Throwable
                ) {
                    // Uses safe calls on context here, so a null context passes null to the
                    // listener instead of throwing.
                    loginInteface?.magFailedtoLoginMultiDNS(context?.resources?.getString(R.string.network_error_connection))
                }
            })
        } else {
            // Reached both when retrofitObject returns null and when it throws.
            context?.let { loginInteface?.stopLoaderMultiDNS(it.resources.getString(R.string.url_not_working)) }
        }
    }
}
