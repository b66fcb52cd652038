package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast framework's session manager (see {@link CastContext}): it holds the session
 * with a receiver, none until one is connected.
 */
public class SessionManager {

    private CastSession currentCastSession;

    SessionManager() {
    }

    public CastSession getCurrentCastSession() {
        return currentCastSession;
    }

    public void endCurrentSession(boolean stopCasting) {
        if (currentCastSession != null) currentCastSession.connected = false;
        currentCastSession = null;
    }

    /**
     * Connects a session, as picking a Cast device does on a phone. No device can be found here:
     * only a test calls this.
     */
    public CastSession connect() {
        endCurrentSession(true);
        currentCastSession = new CastSession();
        return currentCastSession;
    }
}
