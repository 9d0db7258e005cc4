package at.dalvinix.servicelayer.impl;

import android.content.Context;

import javax.inject.Inject;

/**
 * Remembers that a guest was asked to create an account in order to turn on the emergency center,
 * so the contacts screen can turn it on once the user comes back signed in. Kept in the
 * SharedPreferences "LoginPrompt".
 */
public class LoginPromptService {

    private static final String PREFS = "LoginPrompt";
    private static final String KEY = "shouldPromptLogin";

    private final Context context;

    @Inject
    public LoginPromptService(Context context) {
        // The application context is kept so that this object never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public boolean shouldPromptLogin() {
        // False until set, so a user who was never asked is not prompted.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public void setShouldPromptLogin(boolean shouldPromptLogin) {
        // apply writes in the background; shouldPromptLogin sees the new value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, shouldPromptLogin).apply();
    }
}
