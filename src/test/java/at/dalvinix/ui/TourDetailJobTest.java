package at.dalvinix.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.databinding.FragmentTourDetailBinding;
import app.databinding.FragmentTourBinding;
import app.databinding.FragmentBikeBinding;
import at.dalvinix.R;
import at.dalvinix.entities.Bike;
import at.dalvinix.entities.Tour;
import at.dalvinix.model.TourModel;
import at.dalvinix.services.TourRepairService;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;
import testsupport.Tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.B.3: the tour detail, opened from the dashboard's last tours. Of two rides recorded through
 * the app, one gets a title and a photo from the camera (the photo goes to the server's /image, the
 * tour with its title and image id to PUT /tour when the screen is left); on the other, the bike
 * tile leads to adding a bike first (the user has none), then assigns it (the server's tour names
 * it); sync uploads the route; delete removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TourDetailJobTest {

    @BeforeClass
    public static void servers() {
        // registers the brand and model the bike screen picks further down; the servers run for
        // the whole class and are stopped once after it
        StandInServers.start().backend().addBikeModel("KTM", "390 Duke", 373, 32);
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void editTitleBikeSyncAndDelete() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ride ride = new Ride(app);
        // granted up front, so the camera tile below goes on to the capture intent without asking
        // for them
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new android.content.pm.ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Robolectric's package manager knows no apps, so without this entry nothing would resolve
        // ACTION_IMAGE_CAPTURE and there would be no camera to open
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        NavigationActivity main = AppLaunch.start();
        // first is recorded before second, so the newest-first dashboard shows second at row 0 and
        // first at row 1; the server lookups below depend on that order
        TourModel first = Tours.record(app, ride, 30, true);
        TourModel second = Tours.record(app, ride, 20, true);
        // the server keeps tours per user, so every lookup needs the signed-in user's id
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // the newest ride, from the dashboard's last tours: a title and a photo from the camera
        FragmentTourDetailBinding detail = open(main, 0);
        detail.mInfoBar.inputField.setText("Evening loop");
        // a photo below the app's least size (1920x1000 pixels) is refused with a hint; a full one is added
        takePhoto(main, detail, 64, 48);
        assertEquals(app.getString(R.string.alert_invalidimagesize_message), ShadowToast.getTextOfLatestToast());
        takePhoto(main, detail, 1600, 1200);

        // the info bar's arrow opens the details panel and closes it again
        View arrow = detail.mInfoBar.expandGroup.expandIcon;
        // each angle is read only after a pause, once the rotation has settled: 0, then 180 when
        // open, then 0 again
        assertEquals(0f, arrow.getRotation(), 0f);
        AppLaunch.tap(detail.mInfoBar.closeButton);
        Tours.pause();
        assertEquals(180f, arrow.getRotation(), 0f);
        AppLaunch.tap(detail.mInfoBar.closeButton);
        Tours.pause();
        assertEquals(0f, arrow.getRotation(), 0f);
        // the map's expand button grows it to full screen, its shrink button takes it back
        View map = detail.map.map;
        // only the relative heights are checked, so the test does not depend on the map's height
        // in dp
        int start = map.getHeight();
        AppLaunch.tap(detail.mFabFifth);
        Tours.pause();
        int full = map.getHeight();
        assertTrue(full > start);
        AppLaunch.tap(detail.mFabFourth);
        Tours.pause();
        assertTrue(map.getHeight() < full);
        AppLaunch.tap(detail.mFabFifth);
        Tours.pause();
        // a second expand must land on the same full height as the first
        assertEquals(full, map.getHeight());

        // leaving the screen saves it and sends it to the server
        main.getOnBackPressedDispatcher().onBackPressed();
        // leaves time for the photo upload and the tour's PUT that follows it
        AppLaunch.idleFor(1500);
        JsonObject stored = serverTour(userId, second.getRemoteId());
        assertEquals("Evening loop", stored.get("name").getAsString());
        // the photo went to POST /image first, and the tour names it
        assertEquals(1, stored.getAsJsonArray("imageIds").size());
        String imageUrl = System.getProperty("dalvinix.api.url").replaceAll("/api.*", "") + "/files/images/"
                + stored.getAsJsonArray("imageIds").get(0).getAsString();
        // a non-empty body shows the server kept the uploaded bytes, not just an id
        assertTrue(new java.net.URL(imageUrl).openStream().readAllBytes().length > 0);

        // the older ride: no bike yet, so its bike tile leads to adding one first (a KTM 390 Duke);
        // back on the ride the tile assigns the rider's only bike, which the server has on leaving
        detail = open(main, 1);
        Tours.pause();
        // the rider has no bike yet, so this tap leads to the bike screen instead of assigning one
        detail.mIconImage.performClick();
        AppLaunch.idleFor(1000);
        assertEquals(R.id.navigation_bike_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentBikeBinding bike = DataBindingUtil.findBinding(AppLaunch.shown(main).requireView());
        AppLaunch.pick(bike.footerLayout.brandField, "KTM");
        AppLaunch.pick(bike.footerLayout.modelField, "390 Duke");
        // leaving the bike screen brings the ride's detail back
        main.getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idleFor(1000);
        // the detail's view is rebuilt on return, so the old binding would point at discarded
        // views
        detail = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        Tours.pause();
        detail.mIconImage.performClick();
        AppLaunch.idle();
        main.getOnBackPressedDispatcher().onBackPressed();
        // the PUT goes out after leaving the screen, so the server is polled until the bike shows
        // there
        assertTrue(AppLaunch.until(() -> !serverTour(userId, first.getRemoteId()).get("bikeId").isJsonNull()));
        // the server's bikeId must be the remote id of the rider's only local bike
        assertEquals(Bike.listAll(Bike.class).get(0).getRemoteId(), serverTour(userId, first.getRemoteId()).get("bikeId").getAsString());
        // sync and delete act through the activity's menu on the tour that is open
        detail = open(main, 1);

        // sync: the repair service uploads the ride's route
        while (shadowOf(app).getNextStartedService() != null) {
            // services started while opening the screen
        }
        // the loop above drains services started earlier, so the next started service is the one
        // this item starts
        shadowOf(main).clickMenuItem(R.id.action_sync);
        AppLaunch.idle();
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(TourRepairService.class.getName(), sync.getComponent().getClassName());
        // Robolectric does not run started services itself; the service is built and started with
        // the intent the app sent
        Robolectric.buildService(TourRepairService.class, sync).create().startCommand(0, 1);
        // polls at most 100 times 50 ms, about 5 seconds
        for (int i = 0; i < 100 && !StandInServers.start().backend().hasRoute(first.getRemoteId()); i++) {
            AppLaunch.idleFor(50);
        }
        assertTrue(StandInServers.start().backend().hasRoute(first.getRemoteId()));

        // delete, answered yes: back on the dashboard with one ride left
        shadowOf(main).clickMenuItem(R.id.action_delete);
        AppLaunch.idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLaunch.idleFor(500);
        assertEquals(R.id.navigation_tour_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        Tour deleted = Tour.findById(Tour.class, first.getId());
        // a tour removed at once and one marked deleted until the next sync both pass
        assertTrue(deleted == null || deleted.getSyncState() == at.dalvinix.dal.sync.RecordSyncState.deleted);
    }

    /** Taps the given row of the dashboard's last tours and returns the detail screen's binding. */
    private static FragmentTourDetailBinding open(NavigationActivity main, int row) throws InterruptedException {
        Tours.dashboard(main);
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        // the row needs a view holder; findViewHolderForAdapterPosition gives null for a row that
        // is not laid out
        dashboard.includedFooter.recyclerView.scrollToPosition(row);
        Tours.pause();
        dashboard.includedFooter.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppLaunch.idleFor(500);
        assertEquals(R.id.navigation_tour_detail_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        FragmentTourDetailBinding binding = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        assertNotNull(binding);
        return binding;
    }

    /** Taps the camera tile; the camera writes a photo of the given size to the file the app named. */
    private static void takePhoto(NavigationActivity main, FragmentTourDetailBinding detail, int width, int height) throws Exception {
        RecyclerView images = detail.mRecyclerView;
        // the camera tile is the last child of the image list
        AppLaunch.tap(images.getChildAt(images.getChildCount() - 1));
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // the app wraps the capture intent in a chooser; the camera's intent is its EXTRA_INTENT
        Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // only the file name is taken from the output Uri; the file goes under the app's external
        // Pictures directory
        File photo = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES),
                capture.<android.net.Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // no result data: the photo reaches the app only through the file written above
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        AppLaunch.idleFor(300);
    }

    private static JsonObject serverTour(String userId, String remoteId) {
        List<JsonObject> tours = StandInServers.start().backend().tours(userId);
        for (JsonObject tour : tours) {
            if (remoteId.equals(tour.get("id").getAsString())) return tour;
        }
        // fails with the tour's id rather than returning null to the caller
        throw new AssertionError("no tour " + remoteId + " on the server");
    }
}
