/*
 * Asks the receiver to move one queue item, found by its item id, to a new index. zza(client)
 * looks up the item's current index through RemoteMediaPlayer. It settles at once with a Status
 * for an absent item, a negative target, an unchanged position or a missing media status.
 * Otherwise it sends a reorder request through the player's client and returns without setting a
 * result here.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.cast.internal.zzw;

import java.util.Locale;

import org.json.JSONObject;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

final class zzdc extends zzdp {
    final JSONObject zzc;
    final int zzb;
    final RemoteMediaPlayer zzd;
    final int zza;

    public zzdc(RemoteMediaPlayer remoteMediaPlayer, GoogleApiClient googleApiClient, int itemId, int index, JSONObject customData) {
        super(remoteMediaPlayer, googleApiClient);
        this.zzd = remoteMediaPlayer;
        this.zza = itemId;
        this.zzb = index;
        this.zzc = customData;
    }

    @Override
    public final void zza(zzw client) {
        Status status;
        // A result of -1 means the item id was not found, which this code settles as success with
        // code 0.
        int currentIndex = RemoteMediaPlayer.zza(this.zzd, this.zza);
        if (currentIndex == -1) {
            status = new Status(0);
        } else {
            int i = this.zzb;
            // A negative target is rejected with code 2001, and the requested index is formatted
            // into the message.
            if (i < 0) {
                status = new Status(2001, String.format(Locale.ROOT, StringDecryptor.decrypt("ScKit-e170ffa0cffd9759e1a65e2bc6a364d8fbe46f71a362f99727860260346b1602632941bb019a1b077642f10a6eed90ca", "ScKit-130600feece9b474"), Integer.valueOf(this.zzb)));
            } else if (currentIndex == i) {
                status = new Status(0);
            } else {
                MediaStatus mediaStatus = this.zzd.getMediaStatus();
                if (mediaStatus == null) {
                    status = new Status(2001, String.format(Locale.ROOT, StringDecryptor.decrypt("ScKit-ac0e7789d07ce7973927c3d7a06c52609789f1dd983d6d13e99220e9d58f8d16fc33481b4c5cc17dc125e1c77032bf08", "ScKit-c17609fe17da7930"), new Object[0]));
                } else {
                    // When moving forward, the item itself still occupies an earlier slot, so the target shifts by one.
                    MediaQueueItem queueItem = mediaStatus.getQueueItem(this.zzb > currentIndex ? i + 1 : i);
                    // The request carries a single-element id array, the id of the item to insert
                    // before (0 if no item sits at that slot) and the caller's custom data.
                    RemoteMediaPlayer.zzc(this.zzd).zzz(zzb(), new int[]{this.zza}, queueItem != null ? queueItem.getItemId() : 0, this.zzc);
                    return;
                }
            }
        }
        setResult(new zzdo(this, status));
    }
}
