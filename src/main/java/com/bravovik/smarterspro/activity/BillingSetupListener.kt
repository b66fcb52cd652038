/*
 * Listens for the setup result of the billing client owned by APPInPurchaseActivity. On success it
 * requests product details, which go to the activity as the details listener, and existing
 * purchases, which go to handlePurchases. On failure it marks the activity not ready and hides the
 * purchase button. handlePurchases looks for purchases of the activity's PRODUCT_ID. It shows the
 * verify container for a purchased item whose stored flag is false. When no billing id, email or
 * password is stored, it signs the purchase token and asks the presenter to check it.
 */
package com.bravovik.smarterspro.activity

import android.view.View
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetailsParams
import com.bravovik.smarterspro.utils.AppConst
import com.bravovik.smarterspro.utils.Common
import strings.protection.runtime.text.decoding.core.StringDecoder

class BillingSetupListener(private val activity: APPInPurchaseActivity) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A response code of 0 means setup succeeded.
        if (billingResult.responseCode == 0) {
            val productIds = ArrayList<String>()
            productIds.add(activity.PRODUCT_ID)

            val billingClient = activity.billingClient
            val skuType = StringDecoder.decode("ScKit-fb97cb2ef960e985c4b34e31a75dc312", "ScKit-a75b8e9e5da83a3d")

            billingClient?.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(skuType).setSkusList(productIds).build(), activity)
            billingClient?.queryPurchasesAsync(skuType) { result, purchaseList ->
                handlePurchases(activity, result, purchaseList)
            }
        } else {
            activity.readyToPurchase = false
            activity.binding?.purchaseButton?.visibility = View.GONE
        }
    }

    /**
     * A disconnect triggers no reconnect, so no queries run until setup finishes again.
     */
    override fun onBillingServiceDisconnected() {
    }

    companion object {
        private fun handlePurchases(activity: APPInPurchaseActivity, billingResult: BillingResult, purchases: List<Purchase>) {
            if (billingResult.responseCode == 0 && purchases.isNotEmpty()) {
                for (purchase in purchases) {
                    if (purchase.skus.contains(activity.PRODUCT_ID)) {
                        if (purchase.purchaseToken != null && purchase.purchaseToken.isNotEmpty()) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // A null flag skips the check, and only an explicit false shows
                                // the verify container.
                                if (Common.getBillingP(activity.loginPreferencesSharedPref_billing_p) != null) {
                                    if (Common.getBillingP(activity.loginPreferencesSharedPref_billing_p) == false) {
                                        activity.showVerifyPurchaseContainer()
                                    }
                                }
                            }
                        }
                        // This check runs for every purchase with a matching product id, whatever
                        // its state or token.
                        if (Common.getBillingId(activity.loginPreferencesSharedPref_billing_p) == 0 &&
                            Common.getBillingEmail(activity.loginPreferencesSharedPref_billing_p) == "" &&
                            Common.getBillingPass(activity.loginPreferencesSharedPref_billing_p) == ""
                        ) {
                            // Called first so that Common.randomNumber is refreshed before it goes
                            // into the signature.
                            Common.GetRandomNumber()
                            val token = purchase.purchaseToken
                            // For token "t" this hashes "t*" + salt + "-" + key + "-" + number +
                            // "-".
                            val firstSignature = Common.md5(token + "*" + AppConst.BILLING_P_SALT + "-" + AppConst.BILLING_P_API_KEY + "-" + Common.randomNumber + "-")
                            try {
                                // Sends message 1 with an empty object to the activity's handler;
                                // an exception here still lets the presenter call run.
                                val m = activity.mHandler?.obtainMessage(1, "")
                                m?.sendToTarget()
                            } catch (e: Exception) {
                            }

                            activity.billingPresenter?.checkGPA(firstSignature, token)
                            // Only the first matching purchase is sent for checking.
                            break
                        }
                    }
                }
            }
        }
    }
}
