package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast framework's entry point (play-services-cast-framework), which needs Google
 * Play services and a Cast device on the network, neither of which can be had here. The served
 * Cast media classes (com.google.android.gms.cast.MediaInfo …, play-services-cast) stay in use.
 * Only the API that the app calls is declared.
 *
 * <p>One shared instance whose {@link SessionManager} has no session: the app plays on the device,
 * as with no Cast device around. A test connects a session with {@link SessionManager#connect}.
 */
public class CastContext {

    private static final CastContext sharedInstance = new CastContext();

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static CastContext getSharedInstance() {
        return sharedInstance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
