/*
 * Declares callbacks for billing events that carry play_billing objects, plus two static fields
 * that are set when the interface is initialized.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzcr;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzkl;
import com.google.android.gms.internal.play_billing.zzkn;
import com.google.android.gms.internal.play_billing.zzlq;
import com.google.android.gms.internal.play_billing.zzlu;

public interface BillingPurchaseListener {
    /**
     * This is set through a method call, so it is not a compile-time constant and reading it
     * initializes the interface. Fields run in textual order, so this gets 0 before
     * registerBillingActions runs.
     */
    int DEFAULT_RESPONSE_CODE = defaultResponseCode();

    static int defaultResponseCode() {
        return 0;
    }

    // Registers the billing broadcast actions when the interface is initialised
    boolean ACTIONS_REGISTERED = registerBillingActions();

    /**
     * Passes three action strings, each paired with a zzkn constant, to zzcr.zzc, then always
     * returns true.
     */
    static boolean registerBillingActions() {
        zzcr.zzc("com.android.vending.billing.PURCHASES_UPDATED", zzkn.zzb, "com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED", zzkn.zzc, "com.android.vending.billing.ALTERNATIVE_BILLING", zzkn.zzd);
        return true;
    }

    void onAcknowledgeWithCode(zzkd event, int i);

    void onBillingEvent(zzlq event);

    void onConsume(zzkd event);

    void onProductDetails(zzlu event);

    void onPurchaseItem(zzjz event);

    void onPurchaseItemWithCode(zzjz event, int i);

    void onPurchaseResult(zzkl event);
}
