package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Stand-in for a Cast session with a receiver (see {@link CastContext}): connected until it ends,
 * with the receiver's media client.
 */
public class CastSession {

    boolean connected = true;

    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();

    CastSession() {
    }

    public boolean isConnected() {
        return connected;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
