/*
 * Checks the profile photo flow in one test. The app gets camera and storage permissions and a
 * camera activity to resolve. Taking a photo from the profile header then goes through a chooser
 * intent; the test writes a JPEG of the wanted size into its EXTRA_OUTPUT file and answers with
 * RESULT_OK. A too-small photo must be refused with a toast and no upload. A large one must land
 * in the storage files, with its download URL kept on the local user. Finally it checks that the
 * profile view model stops observing the friend request sync once the activity is destroyed.
 */
package at.dalvinix.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.orm.SugarRecord;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import app.databinding.LayoutProfileHeaderBinding;
import app.databinding.FragmentProfileBinding;
import app.viewmodel.ProfileViewModel;
import at.dalvinix.dal.sync.FriendRequestSyncService;
import at.dalvinix.R;
import at.dalvinix.entities.User;
import at.dalvinix.ui.NavigationActivity;
import standin.StandInServers;
import testsupport.AppLaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile photo: taken with the camera from the profile's header (one too small refused),
 * uploaded to the storage bucket, and its download URL kept on the user.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @BeforeClass
    public static void servers() {
        StandInServers.start();
    }

    @AfterClass
    public static void stopServers() {
        StandInServers.stop();
    }

    @Test
    public void profilePhotoUploadedToStorage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the camera path runs without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        // Registers an activity for ACTION_IMAGE_CAPTURE so the package manager resolves the
        // capture intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<NavigationActivity> screen = AppLaunch.launch(AppLaunch.launchIntent());
        NavigationActivity main = screen.get();
        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();

        Fragment profile = Ui.tab(main, R.id.navigation_profile_fragment);
        FragmentProfileBinding menu = Ui.binding(profile);
        // Each binding field is paired with the title its row shows; the field names and the
        // titles differ, so these checks pin the mapping.
        assertEquals(main.getString(R.string.general_safetyprofile), Ui.text(menu.helpButton, R.id.submenu_text));
        assertEquals(main.getString(R.string.profile_emergencycontacts_title), Ui.text(menu.feedbackButton, R.id.submenu_text));
        assertEquals(main.getString(R.string.profile_medicaldata_title), Ui.text(menu.inviteButton, R.id.submenu_text));
        assertEquals(main.getString(R.string.profile_tours_title), Ui.text(menu.profileButton, R.id.submenu_text));
        assertEquals(main.getString(R.string.general_ranking), Ui.text(menu.contactButton, R.id.submenu_text));
        assertEquals(main.getString(R.string.general_friends), Ui.text(menu.settingsButton, R.id.submenu_text));
        LayoutProfileHeaderBinding header = Ui.binding(profile.requireView().findViewById(R.id.profile_header_text_layout));
        // Uploads are checked as files under the app's files dir, at the same path as the bucket
        // reference below.
        File bucketPhoto = new File(app.getFilesDir(), "firebase-storage/users/" + userId + "/profilepicture.jpg");

        // A photo too small for a profile is refused, and the hint says so.
        takePhoto(main, header, 800, 600);
        // 800x600 is refused; the exact minimum size is not pinned by this test.
        assertEquals(app.getString(R.string.alert_invalidimagesize_message), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("too small"));
        assertFalse(bucketPhoto.exists());

        Ui.pause();
        // 2000x1000 is accepted, and the stored file keeps its width of 2000.
        takePhoto(main, header, 2000, 1000);
        assertTrue("the photo is uploaded to the bucket", Ui.await(() -> userPicture() != null, 5000));
        assertEquals(2000, ImageIO.read(bucketPhoto).getWidth());
        // getResult is read without waiting, so the download URL task has to be complete already.
        Uri url = FirebaseStorage.getInstance().getReference().child("users/" + userId + "/profilepicture.jpg").getDownloadUrl().getResult();
        assertEquals("the profile keeps the photo's download URL", url.toString(), userPicture());

        // the user leaves the app: the profile's view model is no longer called on each friend request refresh
        ProfileViewModel profileModel = new ViewModelProvider(main).get(ProfileViewModel.class);
        // The observer list is read from the view model's private field by reflection.
        List<?> observers = ReflectionHelpers.<FriendRequestSyncService>getField(profileModel, "friendRequestSyncService").getObservers();
        assertTrue(observers.contains(profileModel));
        main.finish();
        // Destroying the activity clears its view models, after which this observer must be gone.
        screen.pause().stop().destroy();
        assertFalse(observers.contains(profileModel));
    }

    /** Taps the photo of the profile's header and takes a photo of the given size with the camera. */
    private static void takePhoto(NavigationActivity main, LayoutProfileHeaderBinding header, int width, int height) throws Exception {
        Ui.tap(header.primaryIcon);
        // The app starts a chooser, and the capture intent sits in its EXTRA_INTENT.
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The file the app waits for is rebuilt from the last path segment of EXTRA_OUTPUT inside
        // the pictures dir.
        File photo = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                capture.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getLastPathSegment());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // RESULT_OK with no data intent, so the app has to read the photo from the output file.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, null);
        AppLaunch.idleFor(500);
    }

    private static String userPicture() {
        // The picture of the first local user row, null until an upload sets it.
        return SugarRecord.first(User.class).getPicture();
    }
}
