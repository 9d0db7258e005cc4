// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID): an id and a
// messaging token made once for this app installation and kept in its preferences.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return value("id", 22);
    }

    /**
     * Never null in this stub, unlike the library, whose getToken returns null while no token is
     * available yet.
     */
    public String getToken() {
        return getId() + ":" + value("token", 140);
    }

    /**
     * Completes at once with values made on the device, unlike the library, whose task finishes
     * only after registering with the Firebase backend and can fail.
     */
    public Task<InstanceIdResult> getInstanceId() {
        final String id = getId();
        final String token = getToken();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    private synchronized String value(String key, int length) {
        SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("com.google.firebase.iid", 0);
        String value = preferences.getString(key, null);
        if (value == null) {
            StringBuilder random = new StringBuilder();
            while (random.length() < length) {
                random.append(UUID.randomUUID().toString().replace("-", ""));
            }
            value = random.substring(0, length);
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }
}
