package com.bravovik.smarterspro.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.CustomKeyboardCallbackListener
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import obfuscation.runtime.strings.crypto.support.decoder.StringDecoder

object Common {
    val firebaseInterceptor: Interceptor =
        object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val builder = chain.request().newBuilder()
                // Header
                builder.header(
                    StringDecoder.decode(
                        "ScKit-cd514a55f3ba27fbbf781d6fbb170c6b",
                        "ScKit-bc1ed2e7dcb8cd7c"
                    ),
                    StringDecoder.decode(
                        "ScKit-db6c3757c298931b74b750e527b7e22de3dd819a886829b5513cde4aa57c0cad",
                        "ScKit-bc1ed2e7dcb8cd7c"
                    )
                )
                return chain.proceed(builder.build())
            }
        }

    class CustomDialogAskParentalPin(var c: Activity) : Dialog(c) {
        private var listener: CustomKeyboardCallbackListener? = null

        private val et1: View?
            get() {
                return findViewById(R.id.et1)
            }

        private val containerPincode: View?
            get() = findViewById(R.id.container_pincode)

        fun checkPin(pinEntered: String, shakeAnim: Animation, username: String) {
            CoroutineScope(Dispatchers.Main).launch {
                var userPasswordDB = ""
                // The database lookup runs on IO. The comparison and UI updates run back on Main.
                withContext(Dispatchers.IO) {
                    try {
                        val passwordDBModelArrayList =
                            liveStreamDBHandler?.getAllPassword(
                                getUserID(
                                    c
                                )
                            )
                        // The last matching entry with a non-empty password is used
                        for (i in passwordDBModelArrayList!!.indices) {
                            // This is a substring match on userDetail, not equality.
                            if (passwordDBModelArrayList[i].userDetail.contains(username)) {
                                if (passwordDBModelArrayList[i].userPassword!!.isNotEmpty())
                                    userPasswordDB = passwordDBModelArrayList[i].userPassword!!
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // An empty stored password never matches. This covers no matching entry and a
                // lookup that threw, including a null handler hitting the !! above.
                if (userPasswordDB.isNotEmpty() && pinEntered == userPasswordDB) {
                    try {
                        val inputMethodManager =
                            context.getSystemService(StringDecoder.decode(
                                "ScKit-353e4ea0986753f197e8083ba0831be5",
                                "ScKit-579a36f0934f5222"
                            )) as InputMethodManager
                        // The keyboard is hidden before dismiss, while et1 still has a window
                        // token. Failure here does not stop the dismiss.
                        inputMethodManager.hideSoftInputFromWindow(et1?.applicationWindowToken, 0)
                    } catch (ignored: Exception) {

                    }
                    dismiss()
                    listener?.onSubmitButtonPressed()
                } else {
                    containerPincode?.startAnimation(shakeAnim)
                    showToast(c, c.getString(R.string.incorrect_pin))
                }
            }
        }
    }

    //XMLTV

    suspend fun installEPGProcess(context: Context?, sourceRef: String) {
        var helper: XMLHelper? = null
        var postValueArrayList: ArrayList<Any?>? = null
        var isCompleted = false
        withContext(Dispatchers.IO) {
            val status = StringDecoder.decode(
                "ScKit-c72ef17421c9da1685c628b9357c9a69",
                "ScKit-51166a64e5bb0ee9"
            )
            // Setup errors are ignored; later handler calls are null-safe, so the import then ends
            // as failed.
            try {
                initLiveStreamDBHandler(context?.applicationContext)
                setSourceRefEPG(sourceRef)
            } catch (e: Exception) {
            }
            try {
                // Only runs while the global EPG job is alive
                if (globalScopeJob == null || globalScopeJob?.isActive != true) return@withContext
                // Stored EPG rows for this source are cleared before re-import, except for one
                // fixed source reference whose rows are kept.
                if (sourceRef != StringDecoder.decode(
                        "ScKit-9997efdfae97809d8cbc547b7d108455",
                        "ScKit-51166a64e5bb0ee9"
                    )
                ) {
                    liveStreamDBHandler?.makeEmptyEPGWithSourceRef(sourceRef)
                }
                helper = XMLHelper()
                helper?.get(context!!)
                postValueArrayList = helper?.postsList
                if (!postValueArrayList.isNullOrEmpty() && postValueArrayList?.size!! > 0) {
                    isCompleted = true
                } else {
                    try {
                        val countWithSourceRef = liveStreamDBHandler?.getEPGCountWithSourceRef(sourceRef)
                        // An empty parse counts as success only if rows for this source are still
                        // stored, for example when they were kept because the clear above was
                        // skipped.
                        if (countWithSourceRef == 0) {
                            isCompleted = false
                        } else {
                            liveStreamDBHandler?.updateImportStatus(status, AppConst.DOWNLOADED_STATUS, sourceRef)
                            isCompleted = true
                        }
                    } catch (e: Exception) {
                        isCompleted = false
                    }
                }
                if (isCompleted) {
                    AppConst.XML_Process_running = false
                    // When success came from rows already stored, there is nothing to insert; the
                    // status was set in the branch above.
                    if (postValueArrayList.isNullOrEmpty() || postValueArrayList?.size!! <= 0) return@withContext
                    try {
                        liveStreamDBHandler?.addEPGTesting2(postValueArrayList)

                        // The parsed list is cleared after insertion so the rows are not held
                        // twice in memory.
                        postValueArrayList?.clear()

                        liveStreamDBHandler?.updateImportStatus(status, AppConst.DOWNLOADED_STATUS, sourceRef)
                    } catch (e: Exception) {
                        try {
                            // A failed insert marks the source as not downloaded rather than
                            // failed.
                            liveStreamDBHandler?.updateImportStatus(status, AppConst.NOT_DOWNLOADED_STATUS, sourceRef)
                        } catch (e1: Exception) {
                        }
                    }
                } else {
                    try {
                        liveStreamDBHandler?.updateImportStatus(status, AppConst.FAILED_STATUS, sourceRef)
                    } catch (e1: Exception) {
                    }
                }
            } catch (e: CancellationException) {
                try {
                    liveStreamDBHandler?.updateImportStatus(status, AppConst.FAILED_STATUS, sourceRef)
                } catch (e1: Exception) {
                }
            } catch (e: Exception) {
                try {
                    liveStreamDBHandler?.updateImportStatus(status, AppConst.FAILED_STATUS, sourceRef)
                } catch (e1: Exception) {
                }
            }
        }
    }
}
