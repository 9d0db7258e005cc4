// Stand-in for com.facebook.CallbackManager (Facebook SDK core): routes the results of the Facebook
// login and share activities to the callbacks registered for their request codes.
package com.facebook;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    /** The request codes of the Facebook activities, as in the SDK. */
    final class RequestCodes {
        public static final int LOGIN = 64206;
        public static final int SHARE = 64207;

        private RequestCodes() {
        }
    }

    interface ResultHandler {
        boolean onActivityResult(int resultCode, Intent data);
    }

    final class Impl implements CallbackManager {
        private final Map<Integer, ResultHandler> handlers = new HashMap<>();

        public void registerCallback(int requestCode, ResultHandler handler) {
            handlers.put(requestCode, handler);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            ResultHandler handler = handlers.get(requestCode);
            return handler != null && handler.onActivityResult(resultCode, data);
        }
    }
}
