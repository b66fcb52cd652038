/*
 * Drives APPInPurchaseActivity under Robolectric against a local LicenceServer, whose URL goes
 * into the billing.base.url system property, and, in some tests, against a PaidPlay installed in
 * the static BillingClient.play. PaidPlay posts every answer to the main looper, so nothing
 * reaches the screen until open() idles the looper or waitUntil runs it. Each test judges the
 * outcome by which container is visible, the latest toast, the request paths the licence server
 * recorded and the billing shared preferences. Tests that leave BillingClient.play null expect no
 * product on offer and nothing to restore.
 */
package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.bravovik.smarterspro.R
import com.bravovik.smarterspro.TestSupport.waitUntil
import com.bravovik.smarterspro.utils.AppConst
import licence.LicenceServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Google Play as a paying user's device answers (test code only): the product is on sale, [owned]
 * purchases are kept, and a purchase flow ends in one new purchase, not yet acknowledged.
 */
class PaidPlay(private val owned: List<Purchase>) : BillingClient.Play {
    /**
     * Tokens passed to acknowledgePurchase, in call order; the new-purchase test expects exactly
     * one, the token that launchBillingFlow reports.
     */
    val acknowledged = ArrayList<String>()

    /**
     * Each call builds a new client that keeps the PurchasesUpdatedListener it was given, so
     * launchBillingFlow can later report the purchase through it.
     */
    override fun connect(context: Context, listener: PurchasesUpdatedListener) = object : BillingClient() {
        // Every answer is posted here rather than called inline, so callbacks run only when the
        // test lets the main looper run, as a real asynchronous connection would behave.
        private val main = Handler(Looper.getMainLooper())
        // One OK result is shared by every answer, so no call on this client ever reports an
        // error.
        private val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()

        override fun isReady() = true
        override fun startConnection(l: BillingClientStateListener) { main.post { l.onBillingSetupFinished(ok) } }
        override fun endConnection() {}
        // The answer ignores the requested SKUs and always returns one product titled Premium, the
        // title that the new-purchase test reads from tvProductTitle.
        override fun querySkuDetailsAsync(p: SkuDetailsParams, l: SkuDetailsResponseListener) {
            val details = SkuDetails("""{"productId":"premium_version","type":"inapp","title":"Premium","price":"1.00","price_currency_code":"EUR"}""")
            main.post { l.onSkuDetailsResponse(ok, listOf(details)) }
        }
        // The same owned list comes back whatever purchase type is asked for.
        override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) { main.post { l.onQueryPurchasesResponse(ok, owned) } }
        // OK is returned at once; the purchase itself arrives afterwards through the posted
        // update, and no purchase screen is shown.
        override fun launchBillingFlow(a: android.app.Activity, p: BillingFlowParams): BillingResult {
            main.post { listener.onPurchasesUpdated(ok, listOf(purchase("new-token"))) }
            return ok
        }
        override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) {
            // The token is recorded before the response is posted, so acknowledged is already
            // filled even if the looper never runs the callback.
            acknowledged.add(p.purchaseToken)
            main.post { l.onAcknowledgePurchaseResponse(ok) }
        }
    }

    companion object {
        /**
         * Builds a Purchase of premium_version from JSON; acknowledged defaults to false, which is
         * how the flow's new purchase arrives still needing acknowledgement.
         */
        fun purchase(token: String, acknowledged: Boolean = false) = Purchase(
            """{"productId":"premium_version","purchaseState":0,"purchaseToken":"$token","acknowledged":$acknowledged}""", "")
    }
}

@RunWith(RobolectricTestRunner::class)
class APPInPurchaseActivityTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own server and requests()
     * lists only that test's calls.
     */
    private val licence = LicenceServer()

    @Before
    fun startLicence() {
        licence.start()
        // Set before open(), so the activity's first licence call already goes to this server.
        System.setProperty("billing.base.url", licence.url())
    }

    @After
    fun stop() {
        licence.stop()
        // BillingClient.play is static; without this reset a PaidPlay from one test would answer
        // in the next.
        BillingClient.play = null
    }

    /** The screen as My account opens it, once Play has answered. */
    private fun open(): APPInPurchaseActivity {
        val context = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(APPInPurchaseActivity::class.java, Intent(context, APPInPurchaseActivity::class.java)).setup().get()
        // idle() runs only what is already due, so Play's posted answers arrive here, but licence
        // server replies still need waitUntil.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun visible(view: View) = view.visibility == View.VISIBLE

    /**
     * Only the latest toast is compared, so waiting twice for the same text needs
     * ShadowToast.reset() in between, as the devices test does.
     */
    private fun toastIs(activity: APPInPurchaseActivity, text: Int) = ShadowToast.getTextOfLatestToast() == activity.getString(text)

    /**
     * Puts an account into the billing preferences before open(), so the screen starts on the
     * account view; apply() updates the in-memory preferences at once, which the next open()
     * reads.
     */
    private fun storeAccount() {
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, 0).edit()
            .putString(AppConst.LOGIN_PREF_BILLING_P_EMAIL, "me@example.com").putString(AppConst.LOGIN_PREF_BILLING_P_PASS, "secret")
            .putInt(AppConst.LOGIN_PREF_BILLING_P_ID, 7).apply()
    }

    /**
     * Opens the sign-in form first, then fills and submits it; the default credentials match the
     * ones storeAccount saves.
     */
    private fun signIn(activity: APPInPurchaseActivity, email: String = "me@example.com", password: String = "secret") {
        val b = activity.binding!!
        b.tvSignIn.performClick()
        b.etEmail.setText(email)
        b.etPassword.setText(password)
        b.btnSubmit.performClick()
    }

    @Test
    fun playAnswersUnpaidSoNothingIsOfferedToBuyOrRestore() {
        val activity = open()
        // With no PaidPlay installed the screen never becomes ready to purchase and keeps the
        // purchase button hidden.
        waitUntil { !activity.readyToPurchase && !visible(activity.binding!!.purchaseButton) }
        activity.binding!!.btnRestore.performClick()
        // Restore with nothing owned ends in no_purchase_found rather than a licence request.
        waitUntil { toastIs(activity, R.string.no_purchase_found) }
        assertEquals(true, visible(activity.binding!!.containerPremium))
    }

    @Test
    fun signingInToThePurchaseAccountIsRefused() {
        val activity = open()
        signIn(activity)
        waitUntil { toastIs(activity, R.string.something_wrong) }
        // Exactly one request, to /api.php, is made for the sign-in.
        assertEquals(listOf("/api.php"), licence.requests())
        assertEquals(true, visible(activity.binding!!.containerSignIn))
        // The refused sign-in leaves no email stored, so nothing is kept from a failed attempt.
        assertEquals("", activity.getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, 0).getString(AppConst.LOGIN_PREF_BILLING_P_EMAIL, ""))
    }

    @Test
    fun aPurchaseOwnedOnPlayIsCheckedWithTheLicenceServerWhichRefusesIt() {
        BillingClient.play = PaidPlay(listOf(PaidPlay.purchase("owned-token", acknowledged = true)))
        val activity = open()
        // The owned purchase is checked on open without any tap, and the refusal shows
        // something_wrong.
        waitUntil { toastIs(activity, R.string.something_wrong) }
        assertEquals(1, licence.requests().size)
        assertEquals(true, visible(activity.binding!!.containerVerifyPurchase))
        // The premium flag stays false after the refusal, while the verify container stays shown.
        assertEquals(false, activity.getSharedPreferences(AppConst.LOGIN_PREF_BILLING_P, 0).getBoolean(AppConst.LOGIN_PREF_BILLING_P_IS_P, false))
    }

    @Test
    fun theStoredAccountsDevicesAreRefused() {
        storeAccount()
        val activity = open()
        assertEquals(true, visible(activity.binding!!.containerAccount))
        activity.binding!!.btnDevices.performClick()
        // The devices button sends the first licence request; waiting on the count too keeps the
        // toast check tied to this request.
        waitUntil { licence.requests().size == 1 && toastIs(activity, R.string.something_wrong) }
        // Clears the first toast, so the next wait cannot pass on the toast that the devices
        // request left.
        ShadowToast.reset()
        activity.binding!!.btnClearDevices.performClick()
        waitUntil { licence.requests().size == 2 && toastIs(activity, R.string.something_wrong) }

        // logging out forgets the account on this device
        activity.binding!!.btnLogout.performClick()
        // Logout asks first; btn_exit in the dialog confirms, after which the premium view
        // replaces the account view.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_exit).performClick()
        assertEquals(true, visible(activity.binding!!.containerPremium))
    }

    @Test
    fun aNewPurchaseIsAcknowledgedAndAwaitsVerification() {
        val play = PaidPlay(emptyList())
        BillingClient.play = play
        val activity = open()
        // PaidPlay's answers make the screen ready and show the purchase button.
        waitUntil { activity.readyToPurchase && visible(activity.binding!!.purchaseButton) }
        assertEquals("Premium", activity.binding!!.tvProductTitle.text.toString())
        // The click starts the billing flow, whose posted update delivers the unacknowledged
        // purchase with token new-token.
        activity.binding!!.purchaseButton.performClick()
        waitUntil { visible(activity.binding!!.containerVerifyPurchase) }
        // The screen acknowledged exactly that token before showing the verify container.
        assertEquals(listOf("new-token"), play.acknowledged)
    }

    @Test
    fun anEmptyFormSendsNothingAndAFailedConnectionEndsInTheSameMessageAsARefusal() {
        val activity = open()
        signIn(activity, email = "", password = "")
        // Empty fields are refused on the device and shown at once, without waiting.
        assertEquals(true, toastIs(activity, R.string.please_fill_email_password))
        // No request reaches the licence server for the empty form.
        assertEquals(emptyList<String>(), licence.requests())

        // Points billing.base.url where the connection fails; the test expects the next sign-in to
        // read the new value and show the same something_wrong as a refusal.
        System.setProperty("billing.base.url", "http://127.0.0.1:9/")
        signIn(activity)
        waitUntil { toastIs(activity, R.string.something_wrong) }
    }
}
