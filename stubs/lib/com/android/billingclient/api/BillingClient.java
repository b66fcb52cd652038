package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for the connection to Google Play's billing service, which can't be had here. This class
 * takes the place of BillingClient of the served Play Billing library (com.android.billingclient:billing
 * 4.0.0, whose other classes stay in use) so that the client that newBuilder(context)…build() gives
 * does not bind to Play. Only the API that the app calls is declared.
 *
 * <p>It answers unpaid, as a device without Play Billing does: the connection ends with
 * BILLING_UNAVAILABLE, and every query or flow answers BILLING_UNAVAILABLE with no product and no
 * purchase, on the main thread. A test may put a client of its own in {@link #play}: the code that
 * answers paid lies among the tests alone.
 */
public abstract class BillingClient {

    /** Makes the client that build() gives; null: the unpaid stand-in. */
    public interface Play {
        BillingClient connect(Context context, PurchasesUpdatedListener listener);
    }

    public static Play play;

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return play != null ? play.connect(context, listener) : new Unpaid();
        }
    }

    private static final class Unpaid extends BillingClient {
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        private static BillingResult unavailable() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.BILLING_UNAVAILABLE)
                    .setDebugMessage("Google Play Billing is not available on this device.").build();
        }

        @Override
        public boolean isReady() {
            return false;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            mainThread.post(() -> listener.onBillingSetupFinished(unavailable()));
        }

        @Override
        public void endConnection() {
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            mainThread.post(() -> listener.onSkuDetailsResponse(unavailable(), Collections.emptyList()));
        }

        @Override
        public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
            mainThread.post(() -> listener.onQueryPurchasesResponse(unavailable(), Collections.emptyList()));
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            return unavailable();
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            mainThread.post(() -> listener.onAcknowledgePurchaseResponse(unavailable()));
        }
    }
}
