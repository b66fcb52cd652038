/*
 * Runnable that stops the local display service unless zzs returns true. zzs is called twice, once
 * for the log line and once for the decision, so the logged value and the value acted on come from
 * separate reads. When the service is stopped, zzn runs before stopSelf.
 */
package com.google.android.gms.cast;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzah implements Runnable {
    final CastRemoteDisplayLocalService zza;

    public zzah(CastRemoteDisplayLocalService service) {
        this.zza = service;
    }

    @Override
    public final void run() {
        boolean isDisplayActive = CastRemoteDisplayLocalService.zzs(this.zza);
        CastRemoteDisplayLocalService.zzm(this.zza, StringDecryptor.decrypt("ScKit-320b206bd0b2f9935426012e6af15183150dfb5350c06859e17ec21a038b5d7c71862bc53f302377205ed417c3aff6b2ff6c7292ac82fd23093708fb68e9aada", "ScKit-f02a8bd19516db96") + isDisplayActive);
        if (!CastRemoteDisplayLocalService.zzs(this.zza)) {
            CastRemoteDisplayLocalService.zzn(this.zza, StringDecryptor.decrypt("ScKit-7cb0ee6ddce6cc3b5bd486d76ae8782154c79933d01ad0e9c162f7b4b5dfc9a8963d150967c019b0a57c25634d551b810ad7185ac3132e5dca8b331821ee5109", "ScKit-f02a8bd19516db96"));
            this.zza.stopSelf();
        }
    }
}
