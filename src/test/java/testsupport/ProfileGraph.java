/*
 * Builds the safety profile's repositories and services by hand over the Sugar database of the
 * Robolectric application, so tests can read and change a rider's profile without starting the
 * app. The constructor wires each object from the ones built before it, ending with
 * SafetyProfileViewModel, which depends on most of them. storeRider saves a rider row, and close
 * ends the Sugar session the constructor opened. The static helpers run the main looper so
 * Firebase tasks, posted callbacks and LiveData values complete on the test thread.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.alarm.SensorWatcher;
import app.core.DeviceService;
import app.core.RemoteConfigService;
import app.model.BikeManufacturerRepository;
import app.model.BikeModelRepository;
import app.model.BikeRepository;
import app.model.EmergencyConfigRepository;
import app.model.ImageRepository;
import app.model.ObjectReferenceRepository;
import app.model.EmergencyContactRepository;
import app.model.MedicalDataRepository;
import app.model.UserRepository;
import app.service.AppSettingsManager;
import app.service.BikeManufacturerService;
import app.service.BikeModelService;
import app.service.BikeService;
import app.service.ImageService;
import app.service.ObjectReferenceService;
import app.service.SafetyProfileViewModel;
import app.service.DeviceInfoProvider;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.FirebaseAuthService;
import app.service.FirebaseRemoteConfigService;
import app.service.MedicalDataService;
import app.service.UserProfileService;
import app.ui.ResourceProvider;
import at.dalvinix.model.mapper.AllergyTagModelMapper;
import at.dalvinix.model.mapper.BikeManufacturerModelMapper;
import at.dalvinix.model.mapper.BikeModelMapper;
import at.dalvinix.model.mapper.BikeModelModelMapper;
import at.dalvinix.model.mapper.ImageModelMapper;
import at.dalvinix.model.mapper.ImageReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceMapper;
import at.dalvinix.model.mapper.ObjectReferenceModelMapper;
import at.dalvinix.model.mapper.DrugTagModelMapper;
import at.dalvinix.model.mapper.MedicalDataModelMapper;
import at.dalvinix.model.mapper.SpecialTagModelMapper;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.mapper.EmergencyConfigModelMapper;
import at.dalvinix.model.mapper.EmergencyContactModelMapper;
import at.dalvinix.model.mapper.UserModelMapper;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.orm.SugarContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * The safety profile's repositories and services as AppModule builds them, over the Sugar
 * database of the Robolectric application, with the rider stored as the user sync stores them.
 */
public class ProfileGraph {

    /**
     * A field initializer, so it is set before the constructor body runs and every service below
     * gets the same Application.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * One mapper instance shared by the contact repository and the config repository and its
     * config mapper.
     */
    public final EmergencyContactModelMapper contactMapper = new EmergencyContactModelMapper();
    public final UserRepository users;
    public final EmergencyContactRepository contacts;
    public final EmergencyConfigRepository configs;
    public final EmergencyConfigService emergencyConfigService;
    public final EmergencyContactService emergencyContactService;
    public final UserProfileService userService;
    public final MedicalDataRepository medicalData;
    public final MedicalDataService medicalDataService;
    /**
     * Also a field initializer, ready before the constructor body hands it to the device service
     * and to the settings manager.
     */
    public final RemoteConfigService remoteConfigService = new FirebaseRemoteConfigService();
    public final DeviceService deviceService;
    public final FirebaseAuthService auth;
    public final AppSettingsManager applicationService;
    public final ObjectReferenceRepository objectReferences;
    public final ObjectReferenceService objectReferenceService;
    public final ImageRepository images;
    public final ImageService imageService;
    public final BikeModelRepository bikeModels;
    public final BikeManufacturerRepository manufacturers;
    public final BikeModelService bikeModelService;
    public final BikeManufacturerService manufacturerService;
    public final BikeRepository bikes;
    public final BikeService bikeService;
    public final SafetyProfileViewModel safetyProfileService;

    /**
     * Uses a new FirebaseAuthService; tests that already hold a signed-in one pass it to the other
     * constructor.
     */
    public ProfileGraph() {
        this(new FirebaseAuthService());
    }

    /** The graph of a rider signed in with this authentication service. */
    public ProfileGraph(FirebaseAuthService auth) {
        this.auth = auth;
        // as AnalyticsApp does when the app starts
        ResourceProvider.setContext(app);
        // The Sugar database must be open before any repository is built or used; close ends it.
        SugarContext.init(app);
        users = new UserRepository(new UserModelMapper());
        contacts = new EmergencyContactRepository(contactMapper);
        configs = new EmergencyConfigRepository(new EmergencyConfigModelMapper(contactMapper), contactMapper);
        emergencyConfigService = new EmergencyConfigService(configs);
        emergencyContactService = new EmergencyContactService(app, contacts);
        // Object references come first because the image repository and both reference mappers in
        // the bike mapper depend on them.
        objectReferences = new ObjectReferenceRepository(new ObjectReferenceModelMapper());
        objectReferenceService = new ObjectReferenceService(objectReferences);
        images = new ImageRepository(new ImageModelMapper(), objectReferences);
        imageService = new ImageService(app, images);
        bikeModels = new BikeModelRepository(new BikeModelModelMapper());
        // The manufacturer mapper and the repository each get their own BikeModelModelMapper.
        manufacturers = new BikeManufacturerRepository(new BikeManufacturerModelMapper(new BikeModelModelMapper()),
                new BikeModelModelMapper());
        bikeModelService = new BikeModelService(bikeModels);
        manufacturerService = new BikeManufacturerService(manufacturers, bikeModelService);
        // The bike mapper resolves object and image references through the services built above
        // and reads models from bikeModels.
        bikes = new BikeRepository(new BikeModelMapper(new ObjectReferenceMapper(objectReferenceService),
                new ImageReferenceMapper(objectReferenceService, imageService), bikeModels), objectReferences);
        bikeService = new BikeService(bikes, manufacturerService, imageService);
        // The user service needs the config, contact and image services, so it is built only after
        // all three exist.
        userService = new UserProfileService(app, users, emergencyConfigService, emergencyContactService, imageService);
        // The three tag mappers are shared by the medical data mapper and the repository so both
        // convert tags the same way.
        AllergyTagModelMapper allergyMapper = new AllergyTagModelMapper();
        DrugTagModelMapper drugMapper = new DrugTagModelMapper();
        SpecialTagModelMapper specialMapper = new SpecialTagModelMapper();
        medicalData = new MedicalDataRepository(new MedicalDataModelMapper(allergyMapper, drugMapper, specialMapper),
                allergyMapper, specialMapper, drugMapper);
        // Medical data goes through userService, which is why the user service is built first.
        medicalDataService = new MedicalDataService(app, userService, medicalData);
        deviceService = new DeviceInfoProvider(app, LocationServices.getFusedLocationProviderClient(app), remoteConfigService);
        // The settings manager takes nearly every service above plus a new SensorWatcher, so it is
        // built near the end.
        applicationService = new AppSettingsManager(app, userService, medicalDataService, emergencyConfigService,
                deviceService, remoteConfigService, new SensorWatcher(app), auth);
        // Built last, as it takes the auth service and seven of the services above.
        safetyProfileService = new SafetyProfileViewModel(app, auth, medicalDataService, emergencyConfigService,
                emergencyContactService, applicationService, userService, bikeService);
    }

    /** The rider as the user sync stores them: the backend's id, basic crash detection on. */
    public UserModel storeRider(String remoteId) {
        // Only remote id, language, country and the basic crash detection flag are set; persist
        // returns the model as stored.
        UserModel user = new UserModel();
        user.setRemoteId(remoteId);
        user.setLanguage("de");
        user.setCountry("AT");
        user.setBasicCalreTorActive(true);
        return users.persist(user);
    }

    public void close() {
        // Ends the Sugar session opened in the constructor; the graph's repositories shouldn't be
        // used after this.
        SugarContext.terminate();
    }

    /** Runs the main looper until the condition holds or 30 seconds passed. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 2 ms for at most 30 s and never fails on timeout: the caller must check the
        // condition itself.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // One more pass after the loop so work posted by the last step still runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the posted values arrive and a second pass, as between two taps of the rider. */
    public static void nextTap() {
        // Advances the main looper's clock 1100 ms, running every task posted with a delay inside
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
    }

    public static <T> T await(Task<T> task) throws ExecutionException, InterruptedException {
        // A task still incomplete after 30 s is not successful, so it also ends in the exception
        // below.
        waitFor(task::isComplete);
        // A failed task's cause is wrapped in an ExecutionException so callers see it as a checked
        // failure.
        if (!task.isSuccessful()) {
            throw new ExecutionException(task.getException());
        }
        return task.getResult();
    }

    /** Every value the live data delivers from now on, as an observer of the screen would see them. */
    public static <T> List<T> record(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        // The observer only appends to the list the caller gets back, so the list grows with each
        // delivered value.
        Observer<T> observer = values::add;
        // The observer is never removed; if the live data already holds a value, observeForever
        // delivers it at once as the first entry.
        liveData.observeForever(observer);
        return values;
    }
}
