/*
 * Watches media routes and stops the local display service when the unselected route belongs to
 * the service's own cast device. If the device cannot be read from the route, or its id differs,
 * the event is only logged.
 */
package com.google.android.gms.cast;

import mediarouter.MediaRouter;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzag extends MediaRouter.Callback {
    final CastRemoteDisplayLocalService zza;

    public zzag(CastRemoteDisplayLocalService service) {
        this.zza = service;
    }

    @Override
    public final void onRouteUnselected(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        CastRemoteDisplayLocalService.zzm(this.zza, StringDecryptor.decrypt("ScKit-1f0543a8121f918b8eaaa24411ab5e49ff3b05ae8a143f2694136cc6edcad5ea", "ScKit-3f5fb44d47d560e6"));
        // With no device recorded in the service, no route can match, so the method logs and
        // returns.
        if (CastRemoteDisplayLocalService.zzc(this.zza) == null) {
            CastRemoteDisplayLocalService.zzm(this.zza, StringDecryptor.decrypt("ScKit-1f0543a8121f918b8eaaa24411ab5e49bd84d1d25fd48ea853abaaa042a23804323a0b78b97b69296f6f2af70e9d68d4", "ScKit-3f5fb44d47d560e6"));
            return;
        }
        CastDevice castDevice2 = CastDevice.getFromBundle(routeInfo.i());
        // Devices are matched by their id strings. A route with no readable device takes the
        // mismatch branch and leaves the service running.
        if (castDevice2 == null || !castDevice2.getDeviceId().equals(CastRemoteDisplayLocalService.zzc(this.zza).getDeviceId())) {
            CastRemoteDisplayLocalService.zzm(this.zza, StringDecryptor.decrypt("ScKit-1f0543a8121f918b8eaaa24411ab5e49f4d0eec6ed3979d83005bfd02c26a2e62391d977275d8c0e3de9fcaf66ecc142", "ScKit-3f5fb44d47d560e6"));
        } else {
            CastRemoteDisplayLocalService.stopService();
        }
    }
}
