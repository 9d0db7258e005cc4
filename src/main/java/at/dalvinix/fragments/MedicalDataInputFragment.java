/*
 * Shows the medical data form together with a header that reports how complete the user's
 * emergency setup is. onCreate injects the services, and onCreateView binds the views, configures
 * the pickers and selectors, and fills the form from the stored medical data and user profile
 * through populateForm. refreshProgress runs on every resume and whenever an activity started here
 * returns. It derives a static progress score in steps of 25 from the medical data count, premium
 * status, active contacts and the emergency call alert, then tints the header icons and picks the
 * heart drawable. Header and hint clicks open the contacts or purchase screen.
 */
package at.dalvinix.fragments;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import at.dalvinix.R;
import at.dalvinix.activities.ContactPersonsActivity;
import at.dalvinix.activities.PurchaseActivity;
import at.dalvinix.app.AnalyticsApp;
import at.dalvinix.model.MedicalDataModel;
import at.dalvinix.model.UserModel;
import at.dalvinix.model.tags.AllergyTagModel;
import at.dalvinix.model.tags.DrugTagModel;
import at.dalvinix.model.tags.SpecialTagModel;
import at.dalvinix.widgets.ClickToSelectEditText;
import at.dalvinix.widgets.CustomHeightPicker;
import at.dalvinix.widgets.CustomWeightPicker;
import at.dalvinix.widgets.DateDisplayPicker;
import at.dalvinix.widgets.LinearAdapterLayout;

import lib.common.adapters.AllergyTagAdapter;
import lib.common.adapters.DrugTagAdapter;
import lib.common.adapters.LanguageAdapter;
import lib.common.adapters.SpecialTagAdapter;
import analytics.AnalyticsParams;
import analytics.FirebaseHelper;
import analytics.TrackerHelper;
import app.model3.BloodGroup;
import app.model3.Confirmation;
import app.model3.DiabetesType;
import app.model3.Gender;
import app.model3.TriAnswer;
import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.MedicalDataService;
import app.service.UserProfileService;
import app.units.DistanceUnit;
import app.units.WeightUnit;
import format.LengthConverter;
import format.WeightConverter;
import shared.core.analytics.AnalyticsCategory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.analytics.Tracker;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MedicalDataInputFragment extends Fragment {

    public static final Logger LOG = LoggerFactory.getLogger(MedicalDataInputFragment.class);
    ProgressDialog progressDialog;
    /**
     * Static, so one value is shared by all instances of this fragment; refreshProgress resets it
     * before adding to it, and updateHeartIcon reads it.
     */
    private static int progress = 0;
    /**
     * Enum values in declaration order, handed to the matching click-to-select fields in
     * onCreateView.
     */
    private final List<BloodGroup> bloodGroups = Arrays.asList(BloodGroup.values());
    private final List<Confirmation> organDonorOptions = Arrays.asList(Confirmation.values());
    private final List<TriAnswer> bleederOptions = Arrays.asList(TriAnswer.values());
    private final List<DiabetesType> diabetesOptions = Arrays.asList(DiabetesType.values());
    // Birthday
    private DateDisplayPicker birthdayPicker;
    // Gender
    private RadioButton maleRadio, femaleRadio;
    // Unit fields
    private boolean isMetric = true;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvHeaderAction)
    TextView tvHeaderAction;

    @BindView(R.id.vSeparator)
    View vSeparator;

    @BindView(R.id.ivArrowLeft)
    ImageView ivArrowLeft;
    @BindView(R.id.ivArrowRight)
    ImageView ivArrowRight;
    @BindView(R.id.ivContacts)
    ImageView ivContacts;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    @BindView(R.id.ivHeart)
    ImageView ivHeart;

    @Inject
    AppSettingsManager preferences;
    //Services
    @Inject
    FirebaseHelper analyticsService;
    @Inject
    MedicalDataService userService;
    @Inject
    AppSettingsManager settingsService;
    @Inject
    EmergencyContactService tagService;
    @Inject
    EmergencyConfigService contactService;
    @Inject
    UserProfileService accountService;
    @Inject
    Tracker tracker;
    @Inject
    FirebaseHelper eventService;

    @BindView(R.id.layoutPremiumBuyHint)
    RelativeLayout layoutPremiumBuyHint;
    @Inject
    UserProfileService premiumService;

    // Input fields
    @BindView(R.id.txtMedInputLastName)
    TextInputEditText txtLastName;
    @BindView(R.id.txtMedInputFirstName)
    TextInputEditText txtFirstName;
    @BindView(R.id.inputHeight)
    CustomHeightPicker inputHeight;
    @BindView(R.id.inputWeight)
    CustomWeightPicker inputWeight;
    @BindView(R.id.inputDiabetes)
    ClickToSelectEditText<DiabetesType> inputDiabetes;
    @BindView(R.id.inputBloodGroup)
    ClickToSelectEditText<BloodGroup> inputBloodGroup;
    @BindView(R.id.inputOrganDonor)
    ClickToSelectEditText<Confirmation> inputOrganDonor;
    @BindView(R.id.inputBleeder)
    ClickToSelectEditText<TriAnswer> inputBleeder;
    @BindView(R.id.listMedInputAllergies)
    LinearAdapterLayout listAllergies;
    @BindView(R.id.listMedInputDrugs)
    LinearAdapterLayout listDrugs;
    @BindView(R.id.listMedInputSpecials)
    LinearAdapterLayout listSpecials;
    // Suggestion fields
    @BindView(R.id.listMedInputLanguage)
    LinearAdapterLayout listLanguages;
    // Adapter fields
    private LanguageAdapter languageAdapter;
    private AllergyTagAdapter allergyAdapter;
    private DrugTagAdapter drugAdapter;
    private SpecialTagAdapter specialAdapter;
    // Units
    @BindView(R.id.value_unit_symbol_height)
    TextView lblHeightUnit;
    @BindView(R.id.value_unit_symbol_weight)
    TextView lblWeightUnit;
    // Data fields
    private List<String> languages;
    private List<AllergyTagModel> allergies;
    private List<DrugTagModel> drugTags;
    private List<SpecialTagModel> specialTags;
    private UserModel user;
    private MedicalDataModel medicalData;

    /**
     * Marks the left half of the header (arrow and contacts icon) as done and adds 25 to progress.
     * It is called only after resetIconTints has put every icon back to light gray.
     */
    private void tintLeftIcons() {
        ivArrowLeft.setColorFilter(getResources().getColor(R.color.bikergray), PorterDuff.Mode.SRC_ATOP);
        ivContacts.setColorFilter(getResources().getColor(R.color.bikergray), PorterDuff.Mode.SRC_ATOP);
        progress += 25;
    }

    /**
     * Right-half counterpart: tints the arrow and emergency icon and adds another 25.
     */
    private void tintRightIcons() {
        ivArrowRight.setColorFilter(getResources().getColor(R.color.bikergray), PorterDuff.Mode.SRC_ATOP);
        ivEmergency.setColorFilter(getResources().getColor(R.color.bikergray), PorterDuff.Mode.SRC_ATOP);
        progress += 25;
    }

    /**
     * Returns the header to its neutral state: hides the action text, separator and premium hint,
     * and greys all four icons, so each refresh starts over instead of keeping tints from an
     * earlier run.
     */
    private void resetIconTints() {
        tvHeaderAction.setVisibility(View.GONE);
        vSeparator.setVisibility(View.GONE);
        layoutPremiumBuyHint.setVisibility(View.GONE);

        ivArrowLeft.setColorFilter(getResources().getColor(R.color.lightgray), PorterDuff.Mode.SRC_ATOP);
        ivArrowRight.setColorFilter(getResources().getColor(R.color.lightgray), PorterDuff.Mode.SRC_ATOP);
        ivContacts.setColorFilter(getResources().getColor(R.color.lightgray), PorterDuff.Mode.SRC_ATOP);
        ivEmergency.setColorFilter(getResources().getColor(R.color.lightgray), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Maps the score to a drawable: 100, 75 and 50 each get their own fill level, and every other
     * value, including 25, falls to the quarter-filled heart. The highest score refreshProgress
     * can reach is 50 + 25 + 25 = 100.
     */
    private void updateHeartIcon() {
        if (progress == 100) {
            ivHeart.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_health_fill));
        } else if (progress == 75) {
            ivHeart.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_health_fill_75));
        } else if (progress == 50) {
            ivHeart.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_health_fill_50));
        } else {
            ivHeart.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_icon_health_fill_25));
        }
    }

    private void openContacts() {
        // The result comes back through onActivityResult, which refreshes the header whatever the
        // request code.
        startActivityForResult(new Intent(getActivity(), ContactPersonsActivity.class), 3652);
    }

    private void openPurchase() {
        Intent intent = new Intent(getActivity(), PurchaseActivity.class);
        // onPremiumBuyHintClick logs the same source string as an event before calling this.
        intent.putExtra(AnalyticsParams.PURCHASE_SOURCE, "medical_data_premium_hint");
        startActivityForResult(intent, 24154);
    }

    /**
     * Builds the score from a base and up to two tints. Example: a medical data count of 7 gives
     * 25, plus 25 makes 50; a premium user with active contacts and the call alert on then reaches
     * 75 and 100, a full heart. A non-premium user with a count of 3 and active contacts gets 25 +
     * 25 = 50 and sees the purchase hint.
     */
    private void refreshProgress() {
        // Only a count above 6 earns this 25; a count of exactly 6 gives 0.
        progress = userService.getMedicalDataCount() > 6 ? 25 : 0;
        // Every refresh adds these 25, so the score is never below 25.
        progress = progress + 25;
        // Must run before any tint, because it resets the icons and visibilities that the branches
        // below set again.
        resetIconTints();

        // Premium users always see the separator. The left tint needs active contacts and the
        // right tint needs the emergency call alert, each on its own; with neither, no tint is
        // added.
        if (accountService.isPremium()) {
            vSeparator.setVisibility(View.VISIBLE);
            if (tagService.hasActiveContacts() && contactService.isEmergencyCallAlertActive()) {
                tintLeftIcons();
                tintRightIcons();
            } else if (tagService.hasActiveContacts() && !contactService.isEmergencyCallAlertActive()) {
                tintLeftIcons();
            } else if (!tagService.hasActiveContacts() && contactService.isEmergencyCallAlertActive()) {
                tintRightIcons();
            }
        } else {
            // Non-premium users can earn only the left tint, and having active contacts shows the
            // purchase hint instead of the separator.
            if (tagService.hasActiveContacts()) {
                layoutPremiumBuyHint.setVisibility(View.VISIBLE);
                tintLeftIcons();
            } else {
                vSeparator.setVisibility(View.VISIBLE);
            }
        }

        // Runs last so the heart reflects the final score.
        this.updateHeartIcon();
    }

    /**
     * Both request codes lead here; the code, result and data are not inspected, and the header is
     * simply recomputed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        refreshProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen before onCreateView, which reads the account and medical data
        // services.
        AnalyticsApp.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_data_input, container, false);
        // Binding must come before any use of the annotated fields below. The birthday picker and
        // gender radios are not annotated and are looked up by hand instead.
        ButterKnife.bind(this, view);

        // BirthdayPicker setup
        birthdayPicker = (DateDisplayPicker) view.findViewById(R.id.txtMedInputBirthday);
        birthdayPicker.setDefaultYearsDiff(-30);
        // Gender fields
        maleRadio = (RadioButton) view.findViewById(R.id.rdbMedInputSexMale);
        femaleRadio = (RadioButton) view.findViewById(R.id.rdbMedInputSexFemale);
        // Form fields
        inputBloodGroup.setItems(bloodGroups);
        inputDiabetes.setItems(diabetesOptions);
        inputBleeder.setItems(bleederOptions);
        inputOrganDonor.setItems(organDonorOptions);

        // Determine system of measure for the height and weight measures
        isMetric = accountService.isMetricUnits();
        // isMetric is set before populateForm runs, because that method uses it to decide whether
        // stored values are converted for display.
        inputHeight.setMetric(isMetric);
        inputWeight.setMetric(isMetric);

        // Load the existing medical data or create a new, empty model
        medicalData = userService.getMedicalData();
        user = accountService.getUser();
        // With no stored data, the form keeps its inflated defaults and a blank model is kept
        // instead. populateForm is then skipped, so the adapters and data lists stay unset.
        if (medicalData != null) {
            populateForm(medicalData);
        } else {
            medicalData = new MedicalDataModel();
        }

        // Created here and made non-cancelable, but never shown by this class.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(R.string.general_loading);
        progressDialog.setCancelable(false);

        Animation pulseAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.pulse);
        // The heart pulses continuously from view creation on.
        ivHeart.startAnimation(pulseAnimation);

        return view;
    }

    /**
     * Reached from the header title, header action, contacts icon and emergency icon, whose click
     * listeners are set in the view binding.
     */
    @OnClick
    void onHeaderViewClick() {
        LOG.debug("User clicked header to open emergency contacts!");
        openContacts();
    }

    /**
     * Logs an analytics event named by the purchase source parameter, then opens the purchase
     * screen.
     */
    @OnClick
    void onPremiumBuyHintClick() {
        LOG.debug("User clicked premium buy hint!");
        Bundle bundle = new Bundle();
        bundle.putString("source", "medical_data_premium_hint");
        eventService.logEvent(AnalyticsParams.PURCHASE_SOURCE, bundle);
        openPurchase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume keeps the header current when the user returns from another
        // screen.
        refreshProgress();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sends one screen view each time the fragment starts.
        TrackerHelper.sendScreenView(tracker, AnalyticsCategory.MEDICAL_DATA_INPUT);
    }

    /**
     * This method loads the model fields into the form elements.
     *
     * @param medicalDataModel the model data to load into the form
     */
    private void populateForm(MedicalDataModel medicalDataModel) {

        // Some initialisation of data fields and UI widgets
        Locale[] locales = Locale.getAvailableLocales();

        // Collect the two-letter languages of the available locales
        SortedMap<String, String> languages = new TreeMap<>(); //key -> display language, value -> iso code of language
        // Builds a map from display language name to language code. Because it is a TreeMap, the
        // entries are sorted alphabetically by display name.
        for (Locale locale : locales) {
            // Locales whose language code is not exactly two letters long are skipped.
            if (languages.get(locale.getLanguage()) == null && locale.getLanguage().length() == 2) {
                languages.put(locale.getDisplayLanguage(), locale.getLanguage());
            }
        }

        listLanguages.setItemSource(languages);
        // The model's lists are kept in fields and passed to the adapters, which are attached at
        // the end of this method.
        this.languages = medicalDataModel.getLanguages();
        allergies = medicalDataModel.getAllergies();
        drugTags = medicalDataModel.getDrugs();
        specialTags = medicalDataModel.getSpecials();

        languageAdapter = new LanguageAdapter(getActivity(), R.layout.layout_language_adapter, this.languages);
        allergyAdapter = new AllergyTagAdapter(getActivity(), R.layout.layout_medicaldatatag_adapter, allergies);
        drugAdapter = new DrugTagAdapter(getActivity(), R.layout.layout_medicaldatatag_adapter, drugTags);
        specialAdapter = new SpecialTagAdapter(getActivity(), R.layout.layout_medicaldatatag_adapter, specialTags);

        // Populate name and birthday from services
        if (user.getFirstName() != null) {
            // Names come from the user profile, not the medical data; a null name leaves its field
            // as inflated.
            txtFirstName.setText(user.getFirstName());
        }
        if (user.getLastName() != null) {
            txtLastName.setText(user.getLastName());
        }
        if (medicalDataModel.getBirthday() != null) {
            // A missing birthday leaves the picker at its default.
            birthdayPicker.setDate(new Date(medicalDataModel.getBirthday()));
        }
        // Populate gender
        maleRadio.setChecked(medicalDataModel.getGender().equals(Gender.MALE));
        // Each radio is set from its own comparison, so at most one is checked; a gender other
        // than MALE or FEMALE leaves both unchecked.
        femaleRadio.setChecked(medicalDataModel.getGender().equals(Gender.FEMALE));

        // Form fields
        inputBloodGroup.setText(medicalDataModel.getBloodGroup().getLabel());
        inputDiabetes.setText(medicalDataModel.getDiabetes().getLabel());

        // OrganDonor
        Boolean organdonor = medicalDataModel.getOrganDonor();
        // The nullable Boolean maps to three labels: null to UNSPECIFIED, true to YES and false to
        // NO.
        if (organdonor == null) {
            inputOrganDonor.setText(Confirmation.UNSPECIFIED.getLabel());
        } else if (organdonor) {
            inputOrganDonor.setText(Confirmation.YES.getLabel());
        } else if (!organdonor) {
            inputOrganDonor.setText(Confirmation.NO.getLabel());
        }

        // Bleeder
        Boolean bleeder = medicalDataModel.getBleeder();
        // Same three-way mapping as the organ donor field, using TriAnswer labels.
        if (bleeder == null) {
            inputBleeder.setText(TriAnswer.UNSPECIFIED.getLabel());
        } else if (bleeder) {
            inputBleeder.setText(TriAnswer.YES.getLabel());
        } else if (!bleeder) {
            inputBleeder.setText(TriAnswer.NO.getLabel());
        }

        // Height, rounded to two decimals
        if (medicalDataModel.getHeight() != null) {
            // Metric values are shown as stored; otherwise the stored centimetres are first
            // converted to feet. The result is rounded to two decimals by scaling: 180.456 becomes
            // 18045.6, rounds to 18046 and displays as 180.46.
            double roundedValue = Math.round((isMetric ? medicalDataModel.getHeight()
                    : LengthConverter.companion.convert(medicalDataModel.getHeight(), DistanceUnit.CENTIMETER, DistanceUnit.FEET))
                    .doubleValue() * 100.0);
            inputHeight.setDisplayValue((float) (roundedValue / 100));
        } else {
            // A null display value is passed when no height is stored.
            inputHeight.setDisplayValue(null);
        }

        // Weight, rounded to two decimals
        if (medicalDataModel.getWeight() != null) {
            // Weight follows the same scheme, converting kilograms to pounds when the units are
            // not metric.
            double roundedValue = Math.round((isMetric ? medicalDataModel.getWeight()
                    : WeightConverter.companion.convert(medicalDataModel.getWeight(), WeightUnit.KILOGRAM, WeightUnit.POUND))
                    .doubleValue() * 100.0);
            inputWeight.setDisplayValue((float) (roundedValue / 100));
        } else {
            inputWeight.setDisplayValue(null);
        }

        // Adapters are attached only after every field has been filled.
        listLanguages.setAdapter(languageAdapter);
        listAllergies.setAdapter(allergyAdapter);
        listDrugs.setAdapter(drugAdapter);
        listSpecials.setAdapter(specialAdapter);
    }
}
