/*
 * Fills the medical data screen, reached from the Profile tab, through its list add-dialogs, its
 * searchable pick dialogs and its weight dialog, then checks what the backend stores for the
 * rider. Each helper acts on the dialog Robolectric reports as the latest one, so every tap that
 * opens a dialog must be idled before the helper reads it. The data is only checked after the
 * screen is left, and the test polls the backend until both allergies have arrived.
 */
package at.dalvinix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentMedicalDataBinding;
import app.databinding.FragmentProfileBinding;
import app.databinding.LayoutMedicalDataBinding;
import app.model3.BloodGroup;
import at.dalvinix.R;
import at.dalvinix.api.dto.MedicalDataDTO;
import at.dalvinix.ui.NavigationActivity;
import at.dalvinix.ui.view.DynamicListView;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.BackendSession;

/**
 * Job 5: medical data from the Profile tab. Allergies, drugs, other information and a language are
 * added through the lists' add dialogs (an empty allergy is not added), the blood group and the
 * weight are picked;
 * leaving the screen stores them and the backend receives them. The photo is not offered without
 * premium.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalDataJobTest {

    @BeforeClass
    public static void servers() {
        // No reference is kept; the test reads the backend only through a BackendSession.
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /** Taps the list's + and types the entry into the dialog the screen opens. */
    private static void addEntry(DynamicListView<?> list, String text) {
        // The + tap must open an AlertDialog, which then becomes the latest dialog. Its first
        // EditText gets the text, and OK is pressed.
        tapAdd(list);
        AppLaunch.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.idle();
    }

    /** The list's + icon. */
    private static void tapAdd(ViewGroup list) {
        // Checks direct children only and taps the first AppCompatImageView it finds.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof AppCompatImageView) {
                AppLaunch.tap(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no add icon");
    }

    /**
     * Searches depth first and returns the first EditText it finds, or null if the tree has none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the entry from the searchable list the screen shows. */
    private static void pick(String title) {
        // Items are matched by String.valueOf, so the title must equal each entry's toString. The
        // item click passes a null view and uses the position as the id.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = ((app.ui.dialog.SearchableListDialog<?>) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                AppLaunch.idle();
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    private static MedicalDataDTO stored(BackendSession rider) throws Exception {
        // The rider's own id is both the caller and the owner of the data.
        return rider.call(() -> rider.userApi.getUsersMedicalData(String.valueOf(ApiConstants.apiVersion),
                rider.userId, rider.userId));
    }

    @Test
    public void medicalDataIsEnteredAndReachesTheBackend() throws Exception {
        NavigationActivity main = AppLaunch.start();
        main.findViewById(R.id.navigation_profile_fragment).performClick();
        AppLaunch.idle();
        FragmentProfileBinding profile = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        AppLaunch.tap(profile.inviteButton);
        AppLaunch.idleFor(300);
        assertEquals(R.id.navigation_medical_data_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        // The fields live in the layout's included headerSection, not in the fragment binding
        // itself.
        LayoutMedicalDataBinding screen = ((FragmentMedicalDataBinding) DataBindingUtil.getBinding(
                AppLaunch.shown(main).requireView())).headerSection;
        // the photo is for premium riders only
        assertEquals(View.GONE, screen.coverImage.getVisibility());

        addEntry(screen.allergies, ""); // an empty entry is not added
        // An empty entry leaves the adapter with no items.
        assertEquals(0, screen.allergies.adapter.getItems().size());
        addEntry(screen.allergies, "Pollen");
        addEntry(screen.allergies, "Penicillin");
        addEntry(screen.drugs, "Aspirin");
        addEntry(screen.otherInformation, "Pacemaker");
        tapAdd(screen.languages);
        AppLaunch.idle();
        // The language is picked by its shown name and reaches the backend as the single code de.
        pick("German");
        AppLaunch.tap(screen.bloodGroup);
        AppLaunch.idle();
        pick(BloodGroup.AB_NEGATIVE.getTitle());
        assertEquals(BloodGroup.AB_NEGATIVE.getTitle(), screen.bloodGroup.getText().toString());
        // the weight is picked in the picker's dialog, which shows "72.6 kg"
        AppLaunch.tap(screen.weightPicker);
        // The kilogram and decimal pickers together give 72 + 6 / 10 = 72.6.
        AlertDialog weight = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) weight.findViewById(R.id.kilogramPicker)).setValue(72);
        ((NumberPicker) weight.findViewById(R.id.decimalPicker)).setValue(6);
        weight.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.idle();

        // leaving the screen stores and syncs the data
        main.onBackPressed();
        BackendSession rider = BackendSession.ofApp();
        // Two allergies mean the empty entry was not stored and both real ones arrived. A failed
        // read counts as not yet.
        AppLaunch.until(() -> {
            try {
                return stored(rider).getAllergies().size() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        MedicalDataDTO stored = stored(rider);
        assertEquals(2, stored.getAllergies().size());
        assertTrue(stored.getAllergies().toString().contains("Penicillin"));
        assertEquals(1, stored.getDrugs().size());
        // The other-information entry is stored as the backend's specials.
        assertEquals(1, stored.getSpecials().size());
        assertEquals(Collections.singletonList("de"), stored.getLanguage());
        assertEquals(MedicalDataDTO.BloodGroupEnum.AB_NEGATIVE, stored.getBloodGroup());
        // Double.valueOf makes both sides boxed Doubles, so 72.6 is compared by exact equality.
        assertEquals(Double.valueOf(72.6), stored.getWeight());
    }
}
