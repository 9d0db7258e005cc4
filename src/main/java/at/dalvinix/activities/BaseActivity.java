package at.dalvinix.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.model.FriendRequestRepository;
import app.service.UserProfileService;
import at.dalvinix.app.AnalyticsApp;
import auth.AuthenticationService;

import javax.inject.Inject;

/**
 * Base of the older activities: injected from the application graph when created, it holds the
 * user, the sign-in state and the friend requests those screens show.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    public UserProfileService userService;

    @Inject
    public AuthenticationService authService;

    @Inject
    public FriendRequestRepository friendRequests;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are set when fragments recreated there
        // reach into them.
        AnalyticsApp.getAppComponent().injectBaseActivity(this);
        super.onCreate(savedInstanceState);
    }
}
