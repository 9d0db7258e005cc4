package at.dalvinix.ui;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import app.databinding.FragmentTourDetailBinding;
import app.databinding.FragmentTourBinding;
import app.databinding.FragmentSocialSharingBinding;
import at.dalvinix.R;
import at.dalvinix.model.TourModel;
import standin.StandInServers;
import testsupport.AppLaunch;
import testsupport.Ride;
import testsupport.Tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 3.B.4: share a tour. Of two rides recorded through the app, the newest was not yet on the
 * server (recorded offline, say): sharing it from its detail first saves it there and uploads its
 * route, then opens the share screen with the server's shortened link; as an image, the route drawn
 * to a picture and the share card (a copy of the screen's card) go through the FileProvider to
 * ACTION_SEND with the link; "link only" hands the link alone to ACTION_SEND.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShareTourJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void shareATourAsImageAndLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ride ride = new Ride(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        NavigationActivity main = AppLaunch.start();
        Tours.record(app, ride, 30, true);
        TourModel offline = Tours.record(app, ride, 20, false);
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        assertEquals(1, StandInServers.start().backend().tours(userId).size());

        // the stock pictures the share card offers, as the app's storage bucket holds them
        File stock = new File(app.getFilesDir(), "firebase-storage/shareimages/tour/alps.jpg");
        stock.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(stock)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        Tours.dashboard(main);
        FragmentTourBinding dashboard = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        dashboard.includedFooter.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppLaunch.idleFor(500);
        FragmentTourDetailBinding detail = DataBindingUtil.findBinding(AppLaunch.shown(main).getView());
        Tours.pause();
        AppLaunch.tap(detail.mFabFirst);
        for (int i = 0; i < 100 && AppLaunch.nav(main).getCurrentDestination().getId() != R.id.navigation_social_sharing_fragment; i++) {
            AppLaunch.idleFor(50);
        }
        assertEquals(R.id.navigation_social_sharing_fragment, AppLaunch.nav(main).getCurrentDestination().getId());
        String remoteId = at.dalvinix.entities.Tour.findById(at.dalvinix.entities.Tour.class, offline.getId()).getRemoteId();
        assertNotNull("saved to the server before sharing", remoteId);
        assertEquals(2, StandInServers.start().backend().tours(userId).size());
        assertTrue("its route uploaded", StandInServers.start().backend().hasRoute(remoteId));

        // the share screen shows the shortened link the server made
        SocialSharingFragment share = (SocialSharingFragment) AppLaunch.shown(main);
        FragmentSocialSharingBinding screen = DataBindingUtil.findBinding(share.getView());
        String link = null;
        for (int i = 0; i < 100 && (link == null || !link.contains("/s/")); i++) {
            AppLaunch.idleFor(50);
            link = String.valueOf(screen.headerBinding.linkText.getText());
        }
        assertTrue(link, link.startsWith(System.getProperty("dalvinix.api.url").replaceAll("/api.*", "")) && link.contains("/s/"));

        // as an image (the screen's first choice): the route drawn to a picture once the map has
        // drawn it, and a copy of the share card, both through the FileProvider, go out with the link
        Tours.pause();
        assertTrue(AppLaunch.until(() -> screen.getViewModel().getRouteBitmapUri().getValue() != null));
        assertTrue(cached(app, screen.getViewModel().getRouteBitmapUri().getValue()).length() > 0);
        AppLaunch.tap(screen.saveButton);
        Tours.pause();
        Intent send = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("<" + link + ">", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(cached(app, card).length() > 0);

        // link only
        AppLaunch.tap(screen.radioWeekly);
        AppLaunch.tap(screen.saveButton);
        send = shadowOf(main).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("<" + link + ">", send.getStringExtra(Intent.EXTRA_TEXT));

        // a camera app that answers with an intent but no Uri: the photo file taken is used
        screen.getViewModel().requestCamera();
        AppLaunch.idle();
        File photo = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES).listFiles()[0];
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        share.onActivityResult(32165, android.app.Activity.RESULT_OK, new Intent());
        assertEquals("at.dalvinix.provider", screen.getViewModel().getSelectedUri().getValue().getAuthority());
    }

    /** The app's cache file a FileProvider link of the app names. */
    private static File cached(Application app, Uri uri) {
        assertEquals("at.dalvinix.provider", uri.getAuthority());
        return new File(app.getCacheDir(), uri.getLastPathSegment());
    }
}
