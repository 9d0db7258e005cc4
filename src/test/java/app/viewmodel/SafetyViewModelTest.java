/*
 * Drives SafetyViewModel over a graph holding a fresh locally stored rider, with no servers
 * involved. A refresh fills the step flags and the profile model, and the first test compares them
 * before and after an emergency contact, a bike, medical data and a validated number are written
 * straight into storage. The other tests trigger each open action and read the throttled
 * navigation events, and check the account and battery events.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.navigation.NavDirections;

import app.model3.BloodGroup;
import app.model3.Gender;
import app.service.SafetyProfileViewModel;
import at.dalvinix.R;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.EmergencyContactModel;
import at.dalvinix.model.MedicalDataModel;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import phone.PhoneNumberValidator;
import testsupport.ProfileGraph;

/**
 * The safety profile of a new rider: its steps, completion and protection level follow what the
 * rider sets up, and each step opens the screen that completes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafetyViewModelTest {

    private ProfileGraph graph;
    private SafetyViewModel viewModel;
    private List<NavDirections> navigation;

    @Before
    public void setUp() {
        graph = new ProfileGraph();
        // A nanoTime-suffixed name keeps each test's rider distinct.
        graph.storeRider("rider-" + System.nanoTime());
        viewModel = new SafetyViewModel(graph.applicationService, graph.safetyProfileService, graph.userService);
        // Recorded before any open call so the six events keep their order.
        navigation = ProfileGraph.record(viewModel.getThrottledNavigationEvents());
    }

    @After
    public void tearDown() {
        graph.close();
    }

    /**
     * The flags are filled after a refresh, not at once, so this waits until the value is set,
     * then compares null-safely with TRUE.
     */
    private boolean step(androidx.lifecycle.LiveData<Boolean> flag) throws InterruptedException {
        ProfileGraph.waitFor(() -> flag.getValue() != null);
        return Boolean.TRUE.equals(flag.getValue());
    }

    @Test
    public void stepsAndProtectionLevelFollowTheProfile() throws Exception {
        viewModel.refreshProfileState();
        assertEquals(1, graph.userService.getProtectionLevel());
        assertTrue(step(viewModel.getHasCalreTor())); // crash detection is chosen
        assertFalse(step(viewModel.getHasEmergencyContact()));
        assertFalse(step(viewModel.getHasBikeData()));
        assertFalse(step(viewModel.getHasMedicalData()));
        assertFalse(step(viewModel.getHasAccount()));
        // Read without waiting: this flag is expected to be false right after the refresh.
        assertFalse(viewModel.getNumberValidationEnabled().getValue());
        SafetyProfileViewModel.SafetyProfileModel model = graph.safetyProfileService.getModel();
        // One step of eight is 12.5 percent, and the expected 12 shows the share is cut down
        // rather than rounded up.
        assertEquals(12, model.getFulfilled()); // 1 of 8 steps
        assertEquals(R.string.safetyprofile_account_title, model.getNextStep().getDescription());

        // an emergency contact, a bike, medical data and a validated number
        EmergencyContactModel contact = new EmergencyContactModel();
        contact.setFirstName("Eva");
        contact.setNumber("+436641111111");
        contact.setIsActive(true);
        graph.contacts.save(contact);
        BikeModelModel tourer = new BikeModelModel();
        tourer.setName("Tourer");
        // createBike gives a new bike record, which gets a model before saveBike stores it.
        BikeModel bike = graph.bikeService.createBike();
        bike.setModel(tourer);
        graph.bikeService.saveBike(bike);
        MedicalDataModel medical = new MedicalDataModel();
        medical.setGender(Gender.FEMALE);
        medical.setBloodGroup(BloodGroup.A_POSITIVE);
        medical.setBirthday(0L);
        medical.setHeight(172.0);
        medical.setWeight(64.0);
        medical.setBleeder(false);
        graph.medicalData.saveMedicalData(medical);
        // The validator is set up and written back through its static save, which is where the
        // refresh reads the number and its verified state from.
        PhoneNumberValidator validator = PhoneNumberValidator.getInstance(graph.app);
        validator.setPhoneNumber("+436641234567");
        validator.setVerified(true);
        PhoneNumberValidator.save(graph.app, validator);

        viewModel.refreshProfileState();
        // The added data raises the protection level from 1 to 2.
        assertEquals(2, graph.userService.getProtectionLevel());
        assertTrue(step(viewModel.getHasEmergencyContact()));
        assertTrue(step(viewModel.getHasBikeData()));
        assertTrue(step(viewModel.getHasMedicalData()));
        assertTrue(step(viewModel.getNumberValidated()));
        // Four of eight steps is exactly 50 percent, so no rounding is involved.
        assertEquals(50, graph.safetyProfileService.getModel().getFulfilled()); // 4 of 8
    }

    @Test
    public void eachStepOpensItsScreen() {
        // Each open call is followed by nextTap so the throttled stream lets the next event
        // through; the six events are then checked in call order.
        viewModel.openEmergencyContact();
        ProfileGraph.nextTap();
        viewModel.openMedicalDataScreen();
        ProfileGraph.nextTap();
        viewModel.openBikeScreen();
        ProfileGraph.nextTap();
        viewModel.openWwdwScreen();
        ProfileGraph.nextTap();
        viewModel.openNumberValidationScreen();
        ProfileGraph.nextTap();
        viewModel.openPremiumScreen();
        ProfileGraph.nextTap();
        assertEquals(R.id.action_navigation_safety_profile_fragment_to_emergency_contact_fragment, navigation.get(0).getActionId());
        assertEquals(R.id.action_navigation_safety_profile_fragment_to_medicalDataFragment, navigation.get(1).getActionId());
        assertEquals(R.id.action_navigation_safety_profile_fragment_to_garage_fragment, navigation.get(2).getActionId());
        assertEquals(R.id.action_navigation_safety_profile_fragment_to_navigation_wrongwaydriver_fragment, navigation.get(3).getActionId());
        assertEquals(R.id.action_navigation_safety_profile_fragment_to_number_validation_fragment, navigation.get(4).getActionId());
        assertEquals(R.id.action_navigation_safety_profile_fragment_to_navigation_premium_fragment, navigation.get(5).getActionId());
    }

    @Test
    public void anonymousRiderIsOfferedAnAccountAndBatterySettings() throws Exception {
        // Both streams are recorded before the calls, so their events are caught even if they
        // arrive later.
        List<Boolean> accounts = ProfileGraph.record(viewModel.getAccountCreated());
        List<Unit> battery = ProfileGraph.record(viewModel.getBatteryOptimizationOpen());
        viewModel.createAccount();
        viewModel.openBatteryOptimization();
        ProfileGraph.waitFor(() -> !accounts.isEmpty() && !battery.isEmpty());
        assertEquals(Boolean.TRUE, accounts.get(0));
        assertEquals(1, battery.size());
    }
}
