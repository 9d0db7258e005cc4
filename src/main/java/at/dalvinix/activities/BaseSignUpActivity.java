package at.dalvinix.activities;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the activities that host the older sign-up screens; each screen says whether the action
 * bar offers the way back.
 */
public abstract class BaseSignUpActivity extends AppCompatActivity {

    public void setHomeButtonEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        // With a theme that has no action bar, this does nothing.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setHomeButtonEnabled(enabled);
        }
    }
}
