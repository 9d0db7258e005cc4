/*
 * Drives the garage tab through one long Robolectric test against backend servers started once for
 * the class, checking each step both on screen and in the bikes the backend returns for the rider.
 * A refused bike without a model is followed by adding, editing, a premium-gated second bike, a
 * delete and a refused vehicle number, in that order. Later steps depend on earlier ones: the edit
 * expects exactly one stored bike, and the delete expects two. Helper methods lay out the list,
 * find rows by their text, confirm the bike screen is showing and read the rider's bikes from the
 * backend.
 */
package at.dalvinix.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentGarageBinding;
import app.databinding.FragmentBikeBinding;
import app.service.FirebaseAuthService;
import at.dalvinix.R;
import at.dalvinix.api.dto.BikeDTO;
import at.dalvinix.ui.NavigationActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.ApiConstants;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.BackendSession;
import testsupport.ProfileGraph;

/**
 * Job 6: the garage tab. Leaving a new bike without a model is refused; a bike is added with the
 * manufacturer and model pickers and a picture from the gallery and edited to another model of the
 * maker; a second bike needs premium, which the rider then has; one bike is deleted. The backend
 * holds what the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GarageJobTest {

    /**
     * Kept so the test can grant premium on the backend midway through.
     */
    private static StandInServers servers;
    /**
     * Catalogue ids returned by the backend, compared later with the model id of stored bikes.
     */
    private static long adventure;
    private static long gs;

    @BeforeClass
    public static void start() {
        // The catalogue must exist before the app starts, because the brand and model pickers
        // offer only what the backend serves.
        servers = StandInServers.start();
        // the catalogue the backend serves
        servers.backend().addBikeModel("KTM", "390 Duke", 373, 32);
        // The first entry's id is not kept; the edit step reads it back from the stored bike
        // instead.
        adventure = servers.backend().addBikeModel("KTM", "1290 Super Adventure", 1301, 118);
        gs = servers.backend().addBikeModel("BMW", "R 1250 GS", 1254, 100);
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    /**
     * A RecyclerView creates its rows only during layout, so without this pass the list has no
     * children and findViewHolderForAdapterPosition returns null. The width is exactly 1080 and
     * the height at most 1920, and the list is then laid out at the height it measured.
     */
    private static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /**
     * Searches only the rows that are attached, so the list must be laid out first. If no row
     * matches, it throws an AssertionError that names the missing text.
     */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a text view under the view shows the text. */
    private static boolean shows(View view, String text) {
        // Matches by substring and searches depth first, so a row whose label holds more than the
        // model name still counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static FragmentBikeBinding bikeScreen(NavigationActivity main) {
        // Checks the destination before reading the binding, so a wrong navigation fails here with
        // a clear assertion.
        assertEquals(R.id.navigation_bike_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        return DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
    }

    /**
     * Any failure maps to -1, a count no caller waits for, so the polling conditions keep waiting
     * instead of throwing.
     */
    private static int serverBikeCount() {
        try {
            return serverBikes().size();
        } catch (Exception e) {
            return -1;
        }
    }

    private static List<BikeDTO> serverBikes() throws Exception {
        // Opens a new session for each read and passes the rider's own id as both the caller and
        // the owner of the bikes.
        BackendSession rider = BackendSession.ofApp();
        return rider.call(() -> rider.userApi.getUserBikes(String.valueOf(ApiConstants.apiVersion),
                rider.userId, rider.userId));
    }

    @Test
    public void bikeIsAddedEditedAndDeleted() throws Exception {
        // Grants camera and storage permissions before launch, so the app already holds them when
        // the picture is picked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NavigationActivity main = AppLaunch.start();
        AppLaunch.idleFor(1000);
        main.findViewById(R.id.navigation_garage_fragment).performClick();
        AppLaunch.idle();
        FragmentGarageBinding garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());

        // a new bike left without a model is refused
        ProfileGraph.nextTap();
        AppLaunch.tap(garage.fab);
        AppLaunch.idleFor(300);
        bikeScreen(main);
        main.onBackPressed();
        AppLaunch.idleFor(300);
        assertEquals(main.getString(R.string.error_bike_nomodelselected), ShadowToast.getTextOfLatestToast());
        // The refused bike must not have reached the backend.
        assertEquals(0, serverBikes().size());
        garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        assertEquals(1, garage.recyclerView.getAdapter().getItemCount()); // the empty row

        // a KTM 390 Duke with a picture from the gallery
        ProfileGraph.nextTap();
        AppLaunch.tap(garage.fab);
        AppLaunch.idleFor(1100);
        FragmentBikeBinding bike = bikeScreen(main);
        AppLaunch.pick(bike.footerLayout.brandField, "KTM");
        AppLaunch.pick(bike.footerLayout.modelField, "390 Duke");
        // the phone has a gallery app
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery);
        AppLaunch.tap(bike.footerLayout.addFab);
        AppLaunch.idle();
        // Robolectric records the started activity instead of running it, and the test answers it
        // below.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(chooser);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ktm.png");
        // Writes a blank 2000 by 1100 RGB PNG into the cache directory so the returned file URI
        // points to a real, decodable image.
        ImageIO.write(new BufferedImage(2000, 1100, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppLaunch.idleFor(300);
        main.onBackPressed();
        AppLaunch.until(() -> serverBikeCount() == 1);
        List<BikeDTO> stored = serverBikes();
        assertEquals(1, stored.size());
        // A profile image id on the stored bike shows that the picture was uploaded, not just the
        // model.
        assertNotNull(stored.get(0).getProfileImageId());
        garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        assertEquals(1, garage.recyclerView.getAdapter().getItemCount());
        layOut(garage.recyclerView);
        assertTrue(shows(garage.recyclerView.findViewHolderForAdapterPosition(0).itemView, "390 Duke"));

        // edit: another model of the same maker
        AppLaunch.idleFor(1100);
        ProfileGraph.nextTap();
        garage.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppLaunch.idleFor(300);
        bike = bikeScreen(main);
        assertEquals("390 Duke", bike.footerLayout.modelField.getText().toString());
        AppLaunch.pick(bike.footerLayout.modelField, "1290 Super Adventure");
        // Read before leaving the screen, so the wait below can tell when the backend holds a
        // different model.
        long duke = serverBikes().get(0).getModelId();
        main.onBackPressed();
        // A failed read counts as not yet, so the loop keeps polling.
        AppLaunch.until(() -> {
            try {
                return serverBikes().get(0).getModelId() != duke;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(1, serverBikes().size());
        // The cast picks assertEquals(long, long), which compares the boxed id by its value.
        assertEquals(adventure, (long) serverBikes().get(0).getModelId());

        // a second bike needs premium
        garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        ProfileGraph.nextTap();
        AppLaunch.tap(garage.fab);
        AppLaunch.idleFor(300);
        // Without premium, the add button leads to the premium screen and not to the bike screen.
        // The expiry granted next is 30 days ahead: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms,
        // which is above int's maximum of 2,147,483,647, so the long literal is needed.
        assertEquals(R.id.navigation_premium_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        // the rider subscribes (the test's own call) and opens the app again: the start syncs the user
        servers.backend().grantPremium(new FirebaseAuthService().getUserId(),
                System.currentTimeMillis() + 30L * 24 * 60 * 60 * 1000, "google");
        // A new activity replaces the old one, so every binding below is read from it.
        main = AppLaunch.start();
        main.findViewById(R.id.navigation_garage_fragment).performClick();
        AppLaunch.idle();
        garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        ProfileGraph.nextTap();
        AppLaunch.tap(garage.fab);
        AppLaunch.idleFor(1100);
        bike = bikeScreen(main);
        AppLaunch.pick(bike.footerLayout.brandField, "BMW");
        AppLaunch.pick(bike.footerLayout.modelField, "R 1250 GS");
        main.onBackPressed();
        // Wrapped in assertTrue, so a wait that ends without a second bike fails the test.
        assertTrue(AppLaunch.until(() -> serverBikeCount() == 2));

        // delete the KTM from its menu
        AppLaunch.idleFor(1100);
        garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        layOut(garage.recyclerView);
        ProfileGraph.nextTap();
        // With two rows, the row is chosen by its model text rather than by its position.
        rowShowing(garage.recyclerView, "1290 Super Adventure").performClick();
        AppLaunch.idleFor(300);
        bikeScreen(main);
        shadowOf(main).clickMenuItem(R.id.action_delete);
        AppLaunch.idle();
        // The delete action is expected to open a confirmation dialog, and its positive button
        // confirms it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.idleFor(2000);
        assertEquals(R.id.navigation_garage_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        garage = DataBindingUtil.getBinding(AppLaunch.shown(main).requireView());
        layOut(garage.recyclerView);
        // Searching the whole list covers every attached row at once.
        assertFalse(shows(garage.recyclerView, "1290 Super Adventure"));
        assertTrue(shows(garage.recyclerView, "R 1250 GS"));
        assertTrue(AppLaunch.until(() -> serverBikeCount() == 1));
        assertEquals(gs, (long) serverBikes().get(0).getModelId());

        // a vehicle number longer than 17 characters is refused and not sent
        AppLaunch.idleFor(1100);
        ProfileGraph.nextTap();
        rowShowing(garage.recyclerView, "R 1250 GS").performClick();
        AppLaunch.idleFor(300);
        // 18 characters, one more than the limit of 17 the step checks.
        bikeScreen(main).footerLayout.cityInput.setText("WVWZZZ1JZXW0000001");
        main.onBackPressed();
        AppLaunch.idleFor(2000);
        assertEquals(main.getString(R.string.bike_detail_fin_error), ShadowToast.getTextOfLatestToast());
        // The backend keeps no vehicle number, because the refused value was never sent.
        assertEquals(null, serverBikes().get(0).getFin());
    }
}
