/*
 * Sends billing-server requests for purchase checks, orders, client login and registration, and
 * device management, and reports each outcome to the BillingInterface given at construction. Every
 * public method builds a RetrofitPost service from Common.retrofitObjectBilling(context) and adds
 * the API key, secret key, Common.randomNumber and an action constant to the caller's fields. It
 * then enqueues the call, so the method returns before any reply arrives. Each reply goes to a
 * matching method on the listener when the body is non-null and the response successful, and to
 * onFailed otherwise. Every method except checkGPA first calls atStart on the listener.
 */
package com.bravovik.smarterspro.presenter

import android.content.Context
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.callback.BillingAddOrderCallback
import com.bravovik.smarterspro.callback.BillingCheckGPACallback
import com.bravovik.smarterspro.callback.BillingClearDevicesCallback
import com.bravovik.smarterspro.callback.BillingGetDevicesCallback
import com.bravovik.smarterspro.callback.BillingIsPurchasedCallback
import com.bravovik.smarterspro.callback.BillingLoginClientCallback
import com.bravovik.smarterspro.callback.BillingUpdateDevicesCallback
import com.bravovik.smarterspro.callback.RegisterClientCallback
import com.bravovik.smarterspro.interfaces.BillingInterface
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import com.bravovik.smarterspro.webrequest.RetrofitPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the context and the listener. The context is used to build the Retrofit client and to
 * read the error string. No request state is kept, so overlapping calls are neither tracked nor
 * cancelled here, and their replies reach the listener in whatever order they arrive.
 */
class BillingPresenter(
    private val context: Context?,
    private var billingApiInterface: BillingInterface?
) {

    /**
     * Unlike the other methods, this one does not call atStart before sending, so the listener
     * hears nothing about this request until checkGPAResponse or onFailed.
     */
    fun checkGPA(gpaToken: String?, username: String?) {
        // If retrofitObjectBilling returns null, the safe-call chain stops here: no request is
        // sent and neither callback runs, so the listener gets neither a response nor onFailed.
        // The same holds in every method below.
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)
            ?.checkGPA(
                AppConst.BILLING_P_API_KEY,
                username,
                gpaToken,
                AppConst.BILLING_P_SECRET_KEY,
                Common.randomNumber,
                AppConst.BILLING_P_ACTION_CHECK_GPA
            )?.enqueue(object : Callback<BillingCheckGPACallback> {

                override fun onResponse(
                    call: Call<BillingCheckGPACallback>,
                    response: Response<BillingCheckGPACallback>
                ) {
                    // Success needs both a non-null body() and a true isSuccessful; either failing routes to
                    // onFailed. body() is called a second time for the argument, and Kotlin cannot
                    // smart-cast a function result, so the explicit cast is required.
                    if (response.body() != null && response.isSuccessful)
                        billingApiInterface?.checkGPAResponse(response.body() as BillingCheckGPACallback)
                    else
                        billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }

                // Reached for transport errors such as a lost connection or a body that cannot be
                // converted. The Throwable is dropped, and the listener receives only the generic
                // something_wrong text, or null when the context or its resources are null.
                override fun onFailure(call: Call<BillingCheckGPACallback>, e: Throwable) {
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }
            })
    }

    /**
     * Places an order for planId. Amount and currency are strings passed through unchanged, while
     * duration is an Int, so no formatting or validation of them happens in this class.
     */
    fun addOrder(
        userName: String?, planId: String?, amount: String?,
        currency: String?, password: String?, duration: Int,
        name: String?, email: String?, phone: String?
    ) {
        // Called before the request is built, so the listener's start handling always comes before
        // any response or onFailed call for this request.
        billingApiInterface?.atStart()
        // Arguments are positional and must match the parameter order of RetrofitPost.addOrder,
        // which differs from this method's own order. Password comes right after userName, and the
        // action constant sits between planId and amount.
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)?.addOrder(
            AppConst.BILLING_P_API_KEY,
            userName,
            password,
            AppConst.BILLING_P_SECRET_KEY,
            Common.randomNumber,
            currency,
            planId,
            AppConst.BILLING_P_ACTION_ADD_ORDER,
            amount,
            duration,
            name,
            email,
            phone
        )?.enqueue(object : Callback<BillingAddOrderCallback> {

            override fun onResponse(
                call: Call<BillingAddOrderCallback>,
                response: Response<BillingAddOrderCallback>
            ) {
                // A 2xx reply with a null body, or any non-2xx reply, goes to onFailed with the
                // same generic text as a transport failure, so the listener cannot tell these
                // cases apart.
                if (response.body() != null && response.isSuccessful)
                    billingApiInterface?.addOrderResponse(response.body() as BillingAddOrderCallback)
                else
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
            }

            override fun onFailure(call: Call<BillingAddOrderCallback>, e: Throwable) {
                billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
            }

        })
    }

    /**
     * Takes the same fields as addOrder except phone, sends them with the check-order action, and
     * reports through isPurchasedResponse.
     */
    fun checkIsPurchased(
        userName: String?, planId: String?, amount: String?,
        currency: String?, password: String?, duration: Int,
        name: String?, email: String?
    ) {
        billingApiInterface?.atStart()
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)
            ?.isPurchasedCheck(
                AppConst.BILLING_P_API_KEY,
                userName,
                password,
                AppConst.BILLING_P_SECRET_KEY,
                Common.randomNumber,
                currency,
                planId,
                AppConst.BILLING_P_ACTION_CHECK_ORDER,
                amount,
                duration,
                name,
                email
            )?.enqueue(object : Callback<BillingIsPurchasedCallback> {

                override fun onResponse(
                    call: Call<BillingIsPurchasedCallback>,
                    response: Response<BillingIsPurchasedCallback>
                ) {
                    if (response.body() != null && response.isSuccessful)
                        billingApiInterface?.isPurchasedResponse(response.body() as BillingIsPurchasedCallback)
                    else
                        billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }

                override fun onFailure(
                    call: Call<BillingIsPurchasedCallback>,
                    e: Throwable
                ) {
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }

            })
    }

    /**
     * Logs a client in for one device; deviceId, macAddress and deviceName are sent alongside the
     * credentials, and the result goes to loginClientResponse.
     */
    fun loginClient(
        userName: String?, deviceId: String?, macAddress: String?,
        deviceName: String?, password: String?
    ) {
        billingApiInterface?.atStart()
        // deviceName is sent before deviceId, and the action constant before macAddress, matching
        // RetrofitPost.loginClient rather than this method's parameter order.
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)?.loginClient(
            AppConst.BILLING_P_API_KEY,
            userName,
            password,
            AppConst.BILLING_P_SECRET_KEY,
            Common.randomNumber,
            deviceName,
            deviceId,
            AppConst.BILLING_P_ACTIONLOGIN,
            macAddress
        )?.enqueue(object : Callback<BillingLoginClientCallback> {

            override fun onResponse(
                call: Call<BillingLoginClientCallback>,
                response: Response<BillingLoginClientCallback>
            ) {
                if (response.body() != null && response.isSuccessful)
                    billingApiInterface?.loginClientResponse(response.body() as BillingLoginClientCallback)
                else
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
            }

            override fun onFailure(
                call: Call<BillingLoginClientCallback>,
                e: Throwable
            ) {
                billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
            }

        })
    }

    /**
     * Registers a new client with the same device identifiers as loginClient plus a display name,
     * and reports through registerClientResponse.
     */
    fun registerClient(
        name: String?, userName: String?, deviceId: String?,
        macAddress: String?, password: String?
    ) {
        billingApiInterface?.atStart()
        // This endpoint takes name and password first and the API key third, an order unlike any
        // other request here. Swapping two of the nullable String arguments, such as name and
        // userName, would still compile.
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)?.registerClient(
            name,
            password,
            AppConst.BILLING_P_API_KEY,
            Common.randomNumber,
            userName,
            AppConst.BILLING_P_SECRET_KEY,
            AppConst.BILLING_P_ACTION_REGISTER,
            deviceId,
            macAddress
        )?.enqueue(object : Callback<RegisterClientCallback> {

            override fun onResponse(
                call: Call<RegisterClientCallback>,
                response: Response<RegisterClientCallback>
            ) {
                if (response.body() != null && response.isSuccessful)
                    billingApiInterface?.registerClientResponse(response.body() as RegisterClientCallback)
                else
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
            }

            override fun onFailure(
                call: Call<RegisterClientCallback>,
                e: Throwable
            ) {
                billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
            }

        })
    }

    /**
     * status is passed through as an Int alongside deviceType. The reply goes to the listener's
     * getDevices method, not to a method ending in Response.
     */
    fun getDevices(userName: String?, deviceType: String?, password: String?, status: Int) {
        billingApiInterface?.atStart()
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)
            ?.getDevices(
                AppConst.BILLING_P_API_KEY,
                userName,
                password,
                AppConst.BILLING_P_SECRET_KEY,
                Common.randomNumber,
                deviceType,
                status,
                AppConst.BILLING_P_ACTION_GET_DEVICES
            )?.enqueue(object : Callback<BillingGetDevicesCallback> {

                override fun onResponse(
                    call: Call<BillingGetDevicesCallback>,
                    response: Response<BillingGetDevicesCallback>
                ) {
                    if (response.body() != null && response.isSuccessful)
                        billingApiInterface?.getDevices(response.body() as BillingGetDevicesCallback)
                    else
                        billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }

                override fun onFailure(
                    call: Call<BillingGetDevicesCallback>,
                    e: Throwable
                ) {
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }
            })
    }

    /**
     * Clears devices for the account. macAddress goes before deviceId and type is the last
     * argument, following the parameter order of RetrofitPost.clearDevices.
     */
    fun clearDevices(
        userName: String?, deviceId: String?, deviceName: String?,
        macAddress: String?, password: String?, type: Int
    ) {
        billingApiInterface?.atStart()
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)
            ?.clearDevices(
                AppConst.BILLING_P_API_KEY,
                userName,
                password,
                AppConst.BILLING_P_SECRET_KEY,
                Common.randomNumber,
                macAddress,
                deviceId,
                AppConst.BILLING_P_ACTION_ADD_CLEAR_DEVICES,
                deviceName,
                type
            )?.enqueue(object : Callback<BillingClearDevicesCallback> {

                override fun onResponse(
                    call: Call<BillingClearDevicesCallback>,
                    response: Response<BillingClearDevicesCallback>
                ) {
                    if (response.body() != null && response.isSuccessful)
                        billingApiInterface?.clearDevicesResponse(response.body() as BillingClearDevicesCallback)
                    else
                        billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }

                override fun onFailure(
                    call: Call<BillingClearDevicesCallback>,
                    e: Throwable
                ) {
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }
            })
    }

    /**
     * Updates a device record. Unlike the other requests, password is sent last and deviceId
     * directly after userName, so any change to the call below must follow
     * RetrofitPost.updateDevice.
     */
    fun updateDevice(
        userName: String?, deviceId: String?, type: Int,
        deviceName: String?, macAddress: String?, password: String?
    ) {
        billingApiInterface?.atStart()
        Common.retrofitObjectBilling(context)?.create(RetrofitPost::class.java)
            ?.updateDevice(
                AppConst.BILLING_P_API_KEY,
                userName,
                deviceId,
                AppConst.BILLING_P_SECRET_KEY,
                Common.randomNumber,
                type,
                AppConst.BILLING_P_ACTION_UPDATE_DEVICE,
                deviceName,
                macAddress,
                password
            )?.enqueue(object : Callback<BillingUpdateDevicesCallback> {

                override fun onResponse(
                    call: Call<BillingUpdateDevicesCallback>,
                    response: Response<BillingUpdateDevicesCallback>
                ) {
                    if (response.body() != null && response.isSuccessful)
                        // On success the body goes to the listener's updateDevice method, which
                        // shares its name with this presenter method but receives the
                        // BillingUpdateDevicesCallback body.
                        billingApiInterface?.updateDevice(response.body() as BillingUpdateDevicesCallback)
                    else
                        billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }

                // As in every other method, the Throwable is neither logged nor forwarded, so the
                // only thing the listener learns of the error is the shared something_wrong
                // string.
                override fun onFailure(
                    call: Call<BillingUpdateDevicesCallback>,
                    e: Throwable
                ) {
                    billingApiInterface?.onFailed(if (context?.resources != null) context.resources.getString(R.string.something_wrong) else null)
                }
            })
    }
}
