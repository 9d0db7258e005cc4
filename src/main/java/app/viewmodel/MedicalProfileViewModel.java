/*
 * Backs a medical profile screen. It loads the user, the medical data, the profile picture, a
 * metric-units flag and lists of language and country names into LiveData, lets the view edit the
 * loaded models, and saves and syncs them. loadAllData fills everything and has to run first,
 * since each setter does nothing while its model is null. saveAndSync stores both models locally,
 * then saves the user to the server and, once that task completes, the medical data. Success
 * reloads everything, and failure shows a snackbar that offers a limited number of retries.
 * One-shot SingleLiveEvents carry button clicks and the permission result to the view.
 */
package app.viewmodel;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.account.StorageService;
import kotlin.jvm.internal.Intrinsics;
import app.livedata.SingleLiveEvent;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import app.model3.BloodGroup;
import app.model3.Confirmation;
import app.model3.DiabetesType;
import app.model3.Gender;
import app.model3.TriAnswer;
import app.model3.Visibility;
import app.network.ResourceText;
import app.service.ImageService;
import app.service.MedicalDataService;
import app.service.UserProfileService;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import at.dalvinix.R;
import at.dalvinix.dal.sync.MedicalDataSyncService;
import at.dalvinix.dal.sync.RecordSyncState;
import at.dalvinix.dal.sync.UserSyncService;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.tags.AllergyTagModel;
import at.dalvinix.model.tags.DrugTagModel;
import at.dalvinix.model.tags.SpecialTagModel;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;

import permission.PermissionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MedicalProfileViewModel extends BaseViewModel {
    private final @NotNull
    MedicalDataService medicalDataService;
    private final @NotNull
    UserProfileService userService;
    private final @NotNull
    UserSyncService userSyncService;
    private final @NotNull
    MedicalDataSyncService medicalDataSyncService;
    private final @NotNull
    StorageService storageService;
    private final @NotNull
    ImageService imageService;
    private final Logger logger;
    // Request code 2112 covers the storage and camera permissions.
    private @NotNull
    HashMap<Integer, HashMap<String, PermissionState>> permissionStates = MapsKt.hashMapOf(new Pair[]{
            TuplesKt.to(2112, MapsKt.hashMapOf(new Pair[]{
                    TuplesKt.to("android.permission.WRITE_EXTERNAL_STORAGE", PermissionState.PERMISSION_DENIED),
                    TuplesKt.to("android.permission.CAMERA", PermissionState.PERMISSION_DENIED)}))
    });
    private final @NotNull
    MutableLiveData<Boolean> metricUnits;
    private final @NotNull
    MutableLiveData<UserModel> user;
    private final @NotNull
    MutableLiveData<MedicalDataModel> medicalData;
    private final @NotNull
    MutableLiveData<List<String>> languages;
    private final @NotNull
    MutableLiveData<List<String>> countries;
    private final @NotNull
    MutableLiveData<Bitmap> profilePicture;
    /**
     * Filled from userService.hasPremium() and exposed as a writable LiveData through
     * getSharingEnabled.
     */
    private final @NotNull
    MutableLiveData<Boolean> pictureEnabled;
    private final @NotNull
    SingleLiveEvent<Unit> cancelEvent;
    private final @NotNull
    SingleLiveEvent<Unit> addAllergyEvent;
    private final @NotNull
    SingleLiveEvent<Unit> addDrugEvent;
    private final @NotNull
    SingleLiveEvent<Unit> addLanguageEvent;
    private final @NotNull
    SingleLiveEvent<Unit> addSpecialEvent;
    private final @NotNull
    SingleLiveEvent<Unit> selectPictureEvent;
    private final @NotNull
    SingleLiveEvent<Unit> deleteEvent;
    private final @NotNull
    SingleLiveEvent<Unit> permissionGrantedEvent;
    /**
     * Titles of every TriAnswer value, in enum declaration order. The lists below are built the
     * same way from BloodGroup, DiabetesType, Confirmation, Gender and Visibility, once per view
     * model, and are not reassigned afterwards.
     */
    private final @NotNull
    List<String> allergyTitles;
    private final @NotNull
    List<String> drugTitles;
    private final @NotNull
    List<String> diabetesTitles;
    private final @NotNull
    List<String> specialTitles;
    private final @NotNull
    List<String> diseaseTitles;
    private final @NotNull
    List<String> visibilityTitles;
    /**
     * Created once in the constructor and reused by every retry snackbar; each click raises
     * retryCount and reruns saveAndSync.
     */
    private final @NotNull
    View.OnClickListener retryClickListener;
    /**
     * Counts retries since the last reset. showSyncError offers a retry while the count is at most
     * 2 and resets it to 0 once it goes past that.
     */
    private int retryCount;

    /**
     * Runs when the user save task completes, whether it succeeded or failed, because it is
     * attached with addOnCompleteListener and never looks at the task's result. It sends the
     * medical data as it is in the LiveData at that moment, not as it was when saveAndSync
     * started. Completion is routed to a log, success to a full reload and failure to the retry
     * snackbar.
     */
    private static final void onSyncRequested(final MedicalProfileViewModel viewModel, Task<?> task) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        viewModel.getMedicalDataSyncService().saveToServer(viewModel.medicalData.getValue())
                .addOnCompleteListener(completedTask -> onSyncFinished(viewModel, completedTask))
                .addOnSuccessListener(unit -> onSyncSucceeded(viewModel, unit))
                .addOnFailureListener(exception -> onSyncFailed(viewModel, exception));
    }

    /**
     * Stores the injected services after null checks, creates the empty LiveData and event
     * holders, and precomputes the title lists. Nothing is loaded until loadAllData is called.
     */
    @Inject
    public MedicalProfileViewModel(@NotNull MedicalDataService medicalDataService, @NotNull UserProfileService userService, @NotNull UserSyncService userSyncService, @NotNull MedicalDataSyncService medicalDataSyncService, @NotNull StorageService storageService, @NotNull ImageService imageService) {
        super();
        Intrinsics.checkNotNullParameter(medicalDataService, "medicalDataService");
        Intrinsics.checkNotNullParameter(userService, "userService");
        Intrinsics.checkNotNullParameter(userSyncService, "userSyncService");
        Intrinsics.checkNotNullParameter(medicalDataSyncService, "medicalDataSyncService");
        Intrinsics.checkNotNullParameter(storageService, "storageService");
        Intrinsics.checkNotNullParameter(imageService, "imageService");
        this.medicalDataService = medicalDataService;
        this.userService = userService;
        this.userSyncService = userSyncService;
        this.medicalDataSyncService = medicalDataSyncService;
        this.storageService = storageService;
        this.imageService = imageService;
        this.logger = LoggerFactory.getLogger(MedicalProfileViewModel.class);
        this.metricUnits = new MutableLiveData<>();
        this.user = new MutableLiveData<>();
        this.medicalData = new MutableLiveData<>();
        this.languages = new MutableLiveData<>();
        this.countries = new MutableLiveData<>();
        this.profilePicture = new MutableLiveData<>();
        this.pictureEnabled = new MutableLiveData<>();
        this.cancelEvent = new SingleLiveEvent<>();
        this.addAllergyEvent = new SingleLiveEvent<>();
        this.addDrugEvent = new SingleLiveEvent<>();
        this.addLanguageEvent = new SingleLiveEvent<>();
        this.addSpecialEvent = new SingleLiveEvent<>();
        this.selectPictureEvent = new SingleLiveEvent<>();
        this.deleteEvent = new SingleLiveEvent<>();
        new SingleLiveEvent<>();
        this.permissionGrantedEvent = new SingleLiveEvent<>();
        TriAnswer[] triAnswers = TriAnswer.values();
        Collection<String> triAnswerTitles = new ArrayList<>(triAnswers.length);
        for (TriAnswer triAnswer : triAnswers) {
            triAnswerTitles.add(triAnswer.getTitle());
        }
        this.allergyTitles = CollectionsKt.toList(triAnswerTitles);
        BloodGroup[] bloodGroups = BloodGroup.values();
        Collection<String> bloodGroupTitles = new ArrayList<>(bloodGroups.length);
        for (BloodGroup bloodGroup : bloodGroups) {
            bloodGroupTitles.add(bloodGroup.getTitle());
        }
        this.drugTitles = CollectionsKt.toList(bloodGroupTitles);
        DiabetesType[] diabetesTypes = DiabetesType.values();
        Collection<String> diabetesTypeTitles = new ArrayList<>(diabetesTypes.length);
        for (DiabetesType diabetesType : diabetesTypes) {
            diabetesTypeTitles.add(diabetesType.getTitle());
        }
        this.diabetesTitles = CollectionsKt.toList(diabetesTypeTitles);
        Confirmation[] confirmations = Confirmation.values();
        Collection<String> confirmationTitles = new ArrayList<>(confirmations.length);
        for (Confirmation confirmation : confirmations) {
            confirmationTitles.add(confirmation.getTitle());
        }
        this.specialTitles = CollectionsKt.toList(confirmationTitles);
        Gender[] genders = Gender.values();
        Collection<String> genderTitles = new ArrayList<>(genders.length);
        for (Gender gender : genders) {
            genderTitles.add(gender.getTitle());
        }
        this.diseaseTitles = CollectionsKt.toList(genderTitles);
        Visibility[] visibilities = Visibility.values();
        Collection<String> visibilityNames = new ArrayList<>(visibilities.length);
        for (Visibility visibility : visibilities) {
            visibilityNames.add(visibility.getTitle());
        }
        this.visibilityTitles = CollectionsKt.toList(visibilityNames);
        // The lambda captures this, so the view model stays reachable for as long as a snackbar
        // holds the listener.
        this.retryClickListener = view -> onRetryClicked(this, view);
    }

    private static final void onSyncFinished(MedicalProfileViewModel this$0, Task<?> task) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        this$0.logger.debug("Sync user and medical data to server completed.");
    }

    /**
     * Reloads all data after the medical save succeeds, so the LiveData reflect what the services
     * return after the sync.
     */
    private static final void onSyncSucceeded(MedicalProfileViewModel this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.logger.debug("Sync user and medical data to server succeeded.");
        this$0.loadAllData();
    }

    private static final void onSyncFailed(MedicalProfileViewModel this$0, Exception exception) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        this$0.logger.error("Error on sync user and medical data to server! ", exception);
        this$0.showSyncError();
    }

    private final void loadUserFlag() {
        this.metricUnits.setValue(this.userService.isMetricUnits());
    }

    /**
     * Builds both lists from every locale the runtime reports, with names in the default locale's
     * language. The country list starts with the display names of the first locales found for DE,
     * AT and CH, or an empty string where none exists. All locales are then walked in order of
     * display country name, adding each country name that is not yet present and not empty, so the
     * three leading names are not repeated further down.
     */
    private final void loadLanguagesAndCountries() {
        Locale[] localArr = Locale.getAvailableLocales();
        Intrinsics.checkNotNullExpressionValue(localArr, "getAvailableLocales()");
        Iterable<Locale> locales = ArraysKt.asList(localArr);
        List<String> languageNames = new ArrayList<>();
        List<String> countryNames = new ArrayList<>();
        // Germany, Austria and Switzerland lead the country list.
        Locale germany = null;
        for (Locale locale : locales) {
            if (Intrinsics.areEqual(locale.getCountry(), "DE")) {
                germany = locale;
                break;
            }
        }
        String germanyName = germany == null ? null : germany.getDisplayCountry();
        countryNames.add(germanyName == null ? "" : germanyName);
        Locale austria = null;
        for (Locale locale : locales) {
            if (Intrinsics.areEqual(locale.getCountry(), "AT")) {
                austria = locale;
                break;
            }
        }
        String austriaName = austria == null ? null : austria.getDisplayCountry();
        countryNames.add(austriaName == null ? "" : austriaName);
        Locale switzerland = null;
        for (Locale locale : locales) {
            if (Intrinsics.areEqual(locale.getCountry(), "CH")) {
                switzerland = locale;
                break;
            }
        }
        String switzerlandName = switzerland == null ? null : switzerland.getDisplayCountry();
        countryNames.add(switzerlandName == null ? "" : switzerlandName);
        // Languages follow this country-name order rather than their own alphabetical order, and
        // only the first appearance of each language counts. For example, locales without a
        // country have an empty display country, which sorts first, so their languages head the
        // language list.
        for (Locale locale : CollectionsKt.sortedWith(locales, new CountryNameComparator<Locale>())) {
            // Keeps only two-letter language codes. Because the duplicate check runs on the
            // display name, two codes with the same display name yield one entry.
            if (!languageNames.contains(locale.getDisplayLanguage()) && locale.getLanguage().length() == 2) {
                String displayLanguage = locale.getDisplayLanguage();
                Intrinsics.checkNotNullExpressionValue(displayLanguage, "locale.displayLanguage");
                languageNames.add(displayLanguage);
            }
            // An empty entry added above for a missing DE, AT or CH makes contains("") true, so
            // empty names are skipped here. The length check covers the case where no empty entry
            // exists.
            if (!countryNames.contains(locale.getDisplayCountry())) {
                String displayCountry = locale.getDisplayCountry();
                if (displayCountry != null && displayCountry.length() != 0) {
                    String displayCountry2 = locale.getDisplayCountry();
                    Intrinsics.checkNotNullExpressionValue(displayCountry2, "locale.displayCountry");
                    countryNames.add(displayCountry2);
                }
            }
        }
        this.countries.setValue(countryNames);
        this.languages.setValue(languageNames);
    }

    private final void loadMedicalData() {
        this.medicalData.setValue(this.medicalDataService.getMedicalData());
    }

    /**
     * Reads the local image path from the current user LiveData, so loadUserData has to run first
     * for the right picture to load. With no user, null is passed to loadBitmap.
     */
    private final void loadProfileImage() {
        ImageService imageService2 = this.imageService;
        UserModel value = getUser().getValue();
        this.profilePicture.setValue(imageService2.loadBitmap(value == null ? null : value.getLocalImageUrl()));
    }

    /**
     * Reads the premium flag here as well, so each reload refreshes both the user and
     * pictureEnabled.
     */
    private final void loadUserData() {
        this.user.setValue(this.userService.getUser());
        this.pictureEnabled.setValue(this.userService.hasPremium());
    }

    /**
     * Worked count: retryCount starts at 0, so the first failure, and the failures after the first
     * and second retry clicks (counts 1 and 2), each offer Retry in an indefinite snackbar. After
     * the third click the count is 3, so the else branch resets it to 0 and shows the
     * retries-exceeded message with no action. The duration 0 there is Snackbar.LENGTH_LONG.
     */
    private final void showSyncError() {
        if (this.retryCount <= 2) {
            // Posted on the companion's shared events LiveData rather than on an instance field,
            // so whatever observes BaseViewModel events shows it.
            BaseViewModel.Companion.getEvents().setValue(new BaseViewModel.SnackBarMessage(new ResourceText(R.string.alert_syncemergencycontactsfailed), new BaseViewModel.SnackBarAction(new ResourceText(R.string.general_retry), this.retryClickListener), Snackbar.LENGTH_INDEFINITE));
        } else {
            this.retryCount = 0;
            BaseViewModel.Companion.getEvents().setValue(new BaseViewModel.SnackBarMessage(new ResourceText(R.string.alert_syncemergencycontactsfailed_retriesexceeded), null, 0));
        }
    }

    /**
     * Increments before saveAndSync, so showSyncError reads the new count if this attempt fails.
     */
    private static final void onRetryClicked(MedicalProfileViewModel this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.logger.debug("User want to retry save user and medical data!");
        this$0.retryCount++;
        this$0.saveAndSync();
    }

    // Returns true when the user or the medical data still has changes that are not deletions.
    public final boolean saveAndSync() {
        // Both models first pass through the services' update methods, and the LiveData take the
        // returned objects. Later reads, including the server saves, therefore use what the
        // services returned.
        MutableLiveData<UserModel> userLiveData = this.user;
        userLiveData.setValue(this.userService.updateUser(userLiveData.getValue()));
        MutableLiveData<MedicalDataModel> medicalDataLiveData = this.medicalData;
        medicalDataLiveData.setValue(this.medicalDataService.updateMedicalData(medicalDataLiveData.getValue()));
        // The server work runs asynchronously. The user is saved first and the medical data only
        // after that task completes, while this method returns before either finishes. Its return
        // value therefore reflects the local state after the update calls, not the server result.
        this.userSyncService.saveToServer(this.user.getValue()).addOnCompleteListener(task -> onSyncRequested(this, task));
        UserModel userModel = this.user.getValue();
        // A null model yields a null state, which equals neither unchanged nor deleted, so a
        // missing user or missing medical data makes the method return true. Example: an unchanged
        // user with modified medical data passes the first check and returns true from the second.
        RecordSyncState userSyncState = userModel == null ? null : userModel.getSyncState();
        if (userSyncState != RecordSyncState.unchanged) {
            UserModel userModel2 = this.user.getValue();
            if ((userModel2 == null ? null : userModel2.getSyncState()) != RecordSyncState.deleted) {
                return true;
            }
        }
        MedicalDataModel medicalDataModel = this.medicalData.getValue();
        if ((medicalDataModel == null ? null : medicalDataModel.getSyncState()) != RecordSyncState.unchanged) {
            MedicalDataModel medicalDataModel2 = this.medicalData.getValue();
            if ((medicalDataModel2 == null ? null : medicalDataModel2.getSyncState()) != RecordSyncState.deleted) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the bitmap through userService, points the user at the returned local path while
     * clearing its picture field, then reloads the bitmap from that path so profilePicture shows
     * what was stored. The user object is changed in place without setValue, so user observers are
     * not notified, and the change reaches the services on the next saveAndSync. With no user
     * loaded the path is not recorded, and loadProfileImage passes null.
     */
    public final void setProfilePicture(@NotNull Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        String path = this.userService.saveProfileImage(bitmap, null);
        UserModel value = getUser().getValue();
        if (value != null) {
            value.setPicture(null);
        }
        UserModel value2 = getUser().getValue();
        if (value2 != null) {
            value2.setLocalImageUrl(path);
        }
        loadProfileImage();
    }

    /**
     * Like setDrugs, setLanguages and setSpecials below, this replaces a list on the loaded
     * MedicalDataModel in place without calling setValue, so medicalData observers are not told.
     * The change is kept only once saveAndSync runs, and it is dropped when no medical data is
     * loaded.
     */
    public final void setAllergies(@NotNull List<AllergyTagModel> allergies) {
        Intrinsics.checkNotNullParameter(allergies, "allergies");
        MedicalDataModel value = this.medicalData.getValue();
        if (value != null) {
            value.setAllergies(allergies);
        }
    }

    public final void setDrugs(@NotNull List<DrugTagModel> drugs) {
        Intrinsics.checkNotNullParameter(drugs, "drugs");
        MedicalDataModel value = this.medicalData.getValue();
        if (value != null) {
            value.setDrugs(drugs);
        }
    }

    public final void setLanguages(@NotNull List<String> languages2) {
        Intrinsics.checkNotNullParameter(languages2, "languages");
        MedicalDataModel value = this.medicalData.getValue();
        if (value != null) {
            value.setLanguages(languages2);
        }
    }

    public final void setSpecials(@NotNull List<SpecialTagModel> specials) {
        Intrinsics.checkNotNullParameter(specials, "specials");
        MedicalDataModel value = this.medicalData.getValue();
        if (value != null) {
            value.setSpecials(specials);
        }
    }

    /**
     * When the permissions under request code 2112 count as granted, the view gets
     * permissionGrantedEvent directly. Otherwise 2112 is posted on the base class's int events so
     * the view can start a request with that code.
     */
    public final void requestPermission() {
        if (hasPermission()) {
            this.permissionGrantedEvent.setValue(Unit.INSTANCE);
        } else {
            getIntEvents().setValue(2112);
        }
    }

    /**
     * Asks the base class about request code 2112, the key used in permissionStates.
     */
    public final boolean hasPermission() {
        return areAllPermissionsGranted(2112);
    }

    @NotNull
    public final List<String> getAllergyTitles() {
        return this.allergyTitles;
    }

    @NotNull
    public final List<String> getDrugTitles() {
        return this.drugTitles;
    }

    @NotNull
    public final LiveData<List<String>> getCountries() {
        return this.countries;
    }

    @NotNull
    public final List<String> getDiabetesTitles() {
        return this.diabetesTitles;
    }

    @NotNull
    public final List<String> getDiseaseTitles() {
        return this.diseaseTitles;
    }

    @NotNull
    public final LiveData<List<String>> getLanguages() {
        return this.languages;
    }

    @NotNull
    public final LiveData<MedicalDataModel> getMedicalData() {
        return this.medicalData;
    }

    @NotNull
    public final MedicalDataSyncService getMedicalDataSyncService() {
        return this.medicalDataSyncService;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getPermissionGrantedEvent() {
        return this.permissionGrantedEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAddAllergyEvent() {
        return this.addAllergyEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAddDrugEvent() {
        return this.addDrugEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAddLanguageEvent() {
        return this.addLanguageEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getCancelEvent() {
        return this.cancelEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getSelectPictureEvent() {
        return this.selectPictureEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getAddSpecialEvent() {
        return this.addSpecialEvent;
    }

    @NotNull
    public final SingleLiveEvent<Unit> getDeleteEvent() {
        return this.deleteEvent;
    }

    @NotNull
    public final List<String> getSpecialTitles() {
        return this.specialTitles;
    }

    @NotNull
    public final LiveData<Bitmap> getProfileImage() {
        return this.profilePicture;
    }

    @NotNull
    public final LiveData<UserModel> getUser() {
        return this.user;
    }

    @NotNull
    public final LiveData<Boolean> getMetricUnits() {
        return this.metricUnits;
    }

    /**
     * Returns the premium-driven pictureEnabled holder, which callers can also write.
     */
    @NotNull
    public final MutableLiveData<Boolean> getSharingEnabled() {
        return this.pictureEnabled;
    }

    /**
     * Order matters for one pair: loadUserData must come before loadProfileImage, which reads the
     * image path from the freshly loaded user. Each call replaces its LiveData value, so edits
     * made through the setters after the last save are replaced when this runs again, as it does
     * after every successful sync.
     */
    public final void loadAllData() {
        loadUserFlag();
        loadLanguagesAndCountries();
        loadUserData();
        loadProfileImage();
        loadMedicalData();
    }

    /**
     * Goes through the permission check only; selectPictureEvent is fired separately by
     * emitSelectPicture.
     */
    public final void onPhotoRequested() {
        requestPermission();
    }

    public final void emitAddAllergy() {
        this.addAllergyEvent.setValue(Unit.INSTANCE);
    }

    public final void emitAddDrug() {
        this.addDrugEvent.setValue(Unit.INSTANCE);
    }

    public final void emitAddLanguage() {
        this.addLanguageEvent.setValue(Unit.INSTANCE);
    }

    public final void emitCancel() {
        this.cancelEvent.setValue(Unit.INSTANCE);
    }

    public final void emitSelectPicture() {
        this.selectPictureEvent.setValue(Unit.INSTANCE);
    }

    public final void emitAddSpecial() {
        this.addSpecialEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Returns the field itself, so any update made through the returned map is kept in this view
     * model.
     */
    @Override
    @NotNull
    public HashMap<Integer, HashMap<String, PermissionState>> getPermissionStatuses() {
        return this.permissionStates;
    }

    public final void emitDelete() {
        this.deleteEvent.setValue(Unit.INSTANCE);
    }

    /**
     * Behaves like saveAndSync but logs first and ignores the returned flag.
     */
    public final void synchronizeData() {
        this.logger.debug("User wants to synchronize user and medical data!");
        saveAndSync();
    }
}
