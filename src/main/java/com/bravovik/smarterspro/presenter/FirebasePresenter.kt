/*
 * Builds a JSON request for activating an entered mobile code and sends it asynchronously through
 * a Retrofit service created from Common.retrofitObjectFirebase. The request is assembled as a
 * Gson JsonObject from the caller's arguments, a few fixed values and Common.randomNumber; several
 * string arguments pass through Common.kl2fcda first. The outcome is reported back only through
 * the optional FirebaseInterface listener. Success goes to mobileCodeActivate with the parsed
 * body, and any failure goes to mobileCodeActivateFailed.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context

import com.bravovik.smarterspro.callback.MobileCodeActiveCallBack
import com.bravovik.smarterspro.interfaces.FirebaseInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

import com.google.gson.JsonObject

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor

class FirebasePresenter {
    /**
     * Only used to obtain the Retrofit instance; it may be null and is passed on as is.
     */
    private var context: Context? = null
    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * so every `?.` call drops the result without notice.
     */
    private var firebaseInterface: FirebaseInterface? = null

    /**
     * Delegates to the context constructor first, then adds the listener.
     */
    constructor(context: Context?, firebaseInterface: FirebaseInterface?) : this(context) {
        this.firebaseInterface = firebaseInterface
    }

    constructor(context: Context?) {
        this.context = context
    }

    fun mobileCodeActivate(apiUsername: String?, apiPassword: String?,
                            date: String?, sc: String?,enteredCode: String?,
                            username: String?,password: String?, anyName: String?, serverUrl: String?,
                            type: String?, m3u_url: String?, billingId: Int?, billingEmail: String?,
                            billingPass: String?) {
        // If no Retrofit instance is returned, the method ends without contacting the listener, so
        // callers get neither success nor failure.
        val retrofitObject: Retrofit? = Common.retrofitObjectFirebase(context)
        if (retrofitObject != null) {
            val retrofitPost: RetrofitPost? = retrofitObject.create(RetrofitPost::class.java)
            val paramObject: JsonObject = JsonObject()
            // Property keys are produced by StringDecryptor.decrypt at each call;
            // Common.randomNumber is read at this moment, not when the constructor runs.
            paramObject.addProperty(StringDecryptor.decrypt("ScKit-8a3beee6cd511b6daf6bbde752e98c38", "ScKit-17a79f0d220167b3"),apiUsername)
            paramObject.addProperty(StringDecryptor.decrypt("ScKit-3b21556c27ac1978878491d4306a5101", "ScKit-17a79f0d220167b3"),apiPassword)
            paramObject.addProperty(StringDecryptor.decrypt("ScKit-8d752153ca559166daee63c5d8f2a4de", "ScKit-17a79f0d220167b3"),Common.randomNumber)
            paramObject.addProperty(StringDecryptor.decrypt("ScKit-7ae08ef3aad74c15d0600ae5b68dc311", "ScKit-17a79f0d220167b3"),date)
            paramObject.addProperty(StringDecryptor.decrypt("ScKit-5f4953f0650bd1aa7fe463770be830de", "ScKit-17a79f0d220167b3"),sc)
            // The action field carries AppConst.ACTION_ACTIVATE_CODE_MOBILE, which selects the
            // operation for this request.
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-f82e15da0d31087062f7b6495f695d8e", "ScKit-ff9901fd08849957"),
                AppConst.ACTION_ACTIVATE_CODE_MOBILE
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-4b05cced7428b1bcc05a90ae15da8e42", "ScKit-ff9901fd08849957"),
                enteredCode
            )
            // Credentials and playlist fields are transformed by Common.kl2fcda before being
            // added, unlike the first five fields and the entered code.
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-c9265418332c8cc829f809c0928dd25d", "ScKit-ff9901fd08849957"),
                Common.kl2fcda(username)
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-79ab731bc0a51f4c80297fb7c2b8daac", "ScKit-ff9901fd08849957"),
                Common.kl2fcda(password)
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-4bd270de3708dc57b64dd5c8cef38002", "ScKit-ff9901fd08849957"),
                Common.kl2fcda(anyName)
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-c2a335f1bd4c8ebc79de1236267c13c5", "ScKit-ff9901fd08849957"),
                Common.kl2fcda(serverUrl)
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-77e707ebda7bf17294453294bba20438", "ScKit-ff9901fd08849957"),
                Common.kl2fcda(type)
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-6277394e21e13c0affc987759ea4754f", "ScKit-ff9901fd08849957"),
                Common.kl2fcda(m3u_url)
            )
            // This field holds a fixed value rather than anything from the arguments.
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-b868dfd7def6fbabfadfc277a30624ff", "ScKit-ff9901fd08849957"),
                StringDecryptor.decrypt("ScKit-a0b706930ea3b1ffd85050a98023aa60", "ScKit-ff9901fd08849957")
            )
            // Two further fields are always sent as empty strings.
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-0f0fe977e794e0250d2b956c75841af2", "ScKit-ff9901fd08849957"),
                ""
            )
            paramObject.addProperty(
                StringDecryptor.decrypt("ScKit-923b9902620794f3c719ba0593f55809", "ScKit-ff9901fd08849957"),
                ""
            )
            // Null if the service could not be created, in which case nothing is enqueued and no
            // callback fires.
            val mobileCodeActiveCallback: Call<MobileCodeActiveCallBack>? =
                retrofitPost?.mobileCodeActivate(paramObject)
            // enqueue returns immediately; one of the two callbacks below runs later for this
            // call.
            mobileCodeActiveCallback?.enqueue(object : Callback<MobileCodeActiveCallBack> {
                override fun onFailure(
                    call: Call<MobileCodeActiveCallBack>,
                    t: Throwable
                ) {
                    // Reached on transport or parsing errors, with the Throwable discarded.
                    firebaseInterface?.mobileCodeActivateFailed()
                }

                override fun onResponse(
                    call: Call<MobileCodeActiveCallBack>,
                    response: Response<MobileCodeActiveCallBack>
                ) {
                    // Requires both a 2xx status and a non-null parsed body, so an error status or
                    // an empty body is reported the same way as a network failure.
                    if (response.body() != null && response.isSuccessful) {
                        firebaseInterface?.mobileCodeActivate(response.body()!!)
                    } else {
                        firebaseInterface?.mobileCodeActivateFailed()
                    }
                }
            })
        }
    }
}
