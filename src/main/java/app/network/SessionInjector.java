/*
 * Assigns a SessionService to the public field of a SessionLifecycleCallbacks instance, as a
 * member-injection helper.
 */
package app.network;

import at.dalvinix.servicelayer.impl.SessionService;

public final class SessionInjector {
    public static void injectSessionService(SessionLifecycleCallbacks instance, SessionService sessionService) {
        instance.sessionService = sessionService;
    }
}
