/*
 * Hosts a single EmergencyContactsFragment in the shared fragment container and sends both the
 * back key and the action bar's up arrow to that fragment's save step instead of finishing
 * directly.
 */
package at.dalvinix.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import at.dalvinix.R;
import at.dalvinix.fragments.EmergencyContactsFragment;

/**
 * The older emergency contacts screen. Leaving it (back or the up button) saves the edited
 * contacts; the contacts screen then closes this activity itself.
 */
public class ContactPersonsActivity extends AppCompatActivity {

    /**
     * Kept so that back can reach the fragment; it is set again on every onCreate, so it also
     * points at the restored fragment after recreation.
     */
    private EmergencyContactsFragment contactsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // A fresh start creates and adds the fragment; after recreation the fragment manager has
        // already restored it, so it is only looked up, which avoids a second copy.
        if (savedInstanceState == null) {
            contactsFragment = new EmergencyContactsFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, contactsFragment).commit();
        } else {
            contactsFragment = (EmergencyContactsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    @Override
    public void onBackPressed() {
        // Only when no fragment was found does back fall through to the default behaviour, so with
        // a fragment present this activity never finishes here.
        if (contactsFragment != null) {
            contactsFragment.uploadAndSaveContacts();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up takes the same path as back, so it saves too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
