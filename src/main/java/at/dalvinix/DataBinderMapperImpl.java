/*
 * Maps Android layout resource ids to the ViewDataBinding class that binds each layout, as a
 * DataBinderMapper for the androidx data binding library. A static SparseIntArray turns every
 * R.layout id this mapper knows into a compact constant from 1 to 111. getDataBinder looks up that
 * constant, requires the root view's tag to equal "layout/<name>_0", and constructs the matching
 * binding. Constants 1 to 50 are resolved in its own switch, 51 to 100 in bindSecondGroup and 101
 * to 111 in bindThirdGroup. An array overload serves nine layouts whose bindings take several root
 * views, while getLayoutId and convertBrIdToString map the other way by reflection over R.layout
 * and BR.
 */
package at.dalvinix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityNavigationBindingImpl;
import app.databinding.ActivityProfileBindingImpl;
import app.databinding.ActivityRequestAccountBindingImpl;
import app.databinding.ActivitySplashScreenBindingImpl;
import app.databinding.DialogSimpleListBindingImpl;
import app.databinding.DialogTrackerdeviceListBindingImpl;
import app.databinding.FragmentAboutBindingImpl;
import app.databinding.FragmentAddBikersosAsContactBindingImpl;
import app.databinding.FragmentAuthenticationErrorBindingImpl;
import app.databinding.FragmentBikeBindingImpl;
import app.databinding.FragmentBikeDetailBindingImpl;
import app.databinding.FragmentDescriptionBindingImpl;
import app.databinding.FragmentEmergencyContactBindingImpl;
import app.databinding.FragmentFriendListBindingImpl;
import app.databinding.FragmentFriendRequestListBindingImpl;
import app.databinding.FragmentFriendSearchListBindingImpl;
import app.databinding.FragmentFriendsBindingImpl;
import app.databinding.FragmentGarageBindingImpl;
import app.databinding.FragmentInviteBindingImpl;
import app.databinding.FragmentMapLayerSettingsBindingImpl;
import app.databinding.FragmentMedicalDataBindingImpl;
import app.databinding.FragmentMoreBindingImpl;
import app.databinding.FragmentNewsBindingImpl;
import app.databinding.FragmentNotificationSettingBindingImpl;
import app.databinding.FragmentNotificationSettingsBindingImpl;
import app.databinding.FragmentNumberValidationBindingImpl;
import app.databinding.FragmentPremiumBindingImpl;
import app.databinding.FragmentPremiumFeaturesBindingImpl;
import app.databinding.FragmentProfileBindingImpl;
import app.databinding.FragmentRankingBaseBindingImpl;
import app.databinding.FragmentRankingBindingImpl;
import app.databinding.FragmentRegisterBindingImpl;
import app.databinding.FragmentSafetyProfileBindingImpl;
import app.databinding.FragmentSettingsBindingImpl;
import app.databinding.FragmentSigninBindingImpl;
import app.databinding.FragmentSocialSharingBindingImpl;
import app.databinding.FragmentStatisticBindingImpl;
import app.databinding.FragmentTourBindingImpl;
import app.databinding.FragmentTourDetailBindingImpl;
import app.databinding.FragmentTourListBindingImpl;
import app.databinding.FragmentTourRecordBindingImpl;
import app.databinding.FragmentTrackerActivationBindingImpl;
import app.databinding.FragmentTrackerBindingImpl;
import app.databinding.FragmentTrackerDetailBindingImpl;
import app.databinding.FragmentTrackerNoPremiumBindingImpl;
import app.databinding.FragmentTrackerScanBindingImpl;
import app.databinding.FragmentTrackerTourRecordBindingImpl;
import app.databinding.FragmentTrackerWrongSubscriptionProviderBindingImpl;
import app.databinding.FragmentWrongWayDriverBindingImpl;
import app.databinding.LayoutAboutBindingImpl;
import app.databinding.LayoutAddBikersosAsContactBindingImpl;
import app.databinding.LayoutAuthenticationErrorBindingImpl;
import app.databinding.LayoutBaseMapBindingImpl;
import app.databinding.LayoutBasicCrashDetectionInfoBindingImpl;
import app.databinding.LayoutBikeDetailBindingImpl;
import app.databinding.LayoutFriendUserItemBindingImpl;
import app.databinding.LayoutIamwwdDialogBindingImpl;
import app.databinding.LayoutInviteBindingImpl;
import app.databinding.LayoutMapLayerBindingImpl;
import app.databinding.LayoutMedicalDataBindingImpl;
import app.databinding.LayoutNotificationSettingBindingImpl;
import app.databinding.LayoutNotificationSettingsBindingImpl;
import app.databinding.LayoutNumberVerificationInfoBindingImpl;
import app.databinding.LayoutPlaceholderRankingItemBindingImpl;
import app.databinding.LayoutPremiumBindingImpl;
import app.databinding.LayoutProfileAnonymHeaderBindingImpl;
import app.databinding.LayoutProfileHeaderBindingImpl;
import app.databinding.LayoutProfileImageBindingImpl;
import app.databinding.LayoutPublicUserItemBindingImpl;
import app.databinding.LayoutRankingItemBindingImpl;
import app.databinding.LayoutRequestUserItemBindingImpl;
import app.databinding.LayoutRunningTourInfoCardBindingImpl;
import app.databinding.LayoutSafetyProfileInfoBindingImpl;
import app.databinding.LayoutSettingsBindingImpl;
import app.databinding.LayoutSocialLinkSharingBindingImpl;
import app.databinding.LayoutSocialSharingBindingImpl;
import app.databinding.LayoutToolbarBindingImpl;
import app.databinding.LayoutTourDetailHeaderBindingImpl;
import app.databinding.LayoutTourExpandChildBindingImpl;
import app.databinding.LayoutTourFilterBindingImpl;
import app.databinding.LayoutTourPreviewBindingImpl;
import app.databinding.LayoutTrackerInfoBindingImpl;
import app.databinding.LayoutWwdinfrontDialogBindingImpl;
import app.databinding.LayoutWwdwFallbackDialogBindingImpl;
import app.databinding.ViewBlogListItemBindingImpl;
import app.databinding.ViewDynamicListBindingImpl;
import app.databinding.ViewDynamicListItemBindingImpl;
import app.databinding.ViewEmergencyContactListEmptyItemBindingImpl;
import app.databinding.ViewEmergencyContactListItemBindingImpl;
import app.databinding.ViewGarageListItemBindingImpl;
import app.databinding.ViewInfoTileMiniBindingImpl;
import app.databinding.ViewLoadingOverlayBindingImpl;
import app.databinding.ViewPremiumMenuItemBindingImpl;
import app.databinding.ViewProfileInfoTileBindingImpl;
import app.databinding.ViewSafetyProfileItemBindingImpl;
import app.databinding.ViewSettingsNumberPickerBindingImpl;
import app.databinding.ViewSettingsSwitchBindingImpl;
import app.databinding.ViewSocialImageListEmptyItemBindingImpl;
import app.databinding.ViewSocialImageListItemBindingImpl;
import app.databinding.ViewSubMenuBindingImpl;
import app.databinding.ViewSwipeButtonBindingImpl;
import app.databinding.ViewTourHistoryListGroupHeaderItemBindingImpl;
import app.databinding.ViewTourHistoryListItemBindingImpl;
import app.databinding.ViewTourImageListEmptyItemBindingImpl;
import app.databinding.ViewTourImageListItemBindingImpl;
import app.databinding.ViewTourPreviewListItemBindingImpl;
import app.databinding.ViewTrackerdeviceInfowindowBindingImpl;
import app.databinding.ViewTrackerdeviceListItemBindingImpl;
import app.databinding.ViewTrackerdevicealarmEmptyItemBindingImpl;
import app.databinding.ViewTrackerdevicealarmListItemBindingImpl;
import app.databinding.ViewTrackermarkerListItemBindingImpl;

/**
 * Holds no instance state: the lookup table is static and filled once when the class loads, and
 * every method reads only its arguments and that table. So one instance can serve any number of
 * calls, and two instances behave the same. Adding a layout means touching four places in step: a
 * new constant, a put in the static block, a case in the switch that owns its number range, and
 * the tag string inside that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbering starts at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * Both getDataBinder overloads and getLayoutId read 0 as "not a layout of this mapper". A
   * constant of 0 would make its layout look unknown, so the mappers would silently return null
   * for it.
   */
  private static final int LAYOUT_ACTIVITYNAVIGATION = 1;

  private static final int LAYOUT_ACTIVITYPROFILE = 2;

  private static final int LAYOUT_ACTIVITYREQUESTACCOUNT = 3;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 4;

  private static final int LAYOUT_DIALOGSIMPLELIST = 5;

  private static final int LAYOUT_DIALOGTRACKERDEVICELIST = 6;

  private static final int LAYOUT_FRAGMENTABOUT = 7;

  /**
   * The constant and the binding class FragmentAddBikersosAsContactBindingImpl differ in spelling
   * from the resource they serve, R.layout.fragment_add_dalvinix_as_contact. The link between them
   * rests only on the put in the static block and on the tag string in its case. Renaming either
   * side means editing both so they still agree.
   */
  private static final int LAYOUT_FRAGMENTADDBIKERSOSASCONTACT = 8;

  private static final int LAYOUT_FRAGMENTAUTHENTICATIONERROR = 9;

  private static final int LAYOUT_FRAGMENTBIKE = 10;

  private static final int LAYOUT_FRAGMENTBIKEDETAIL = 11;

  private static final int LAYOUT_FRAGMENTDESCRIPTION = 12;

  private static final int LAYOUT_FRAGMENTEMERGENCYCONTACT = 13;

  private static final int LAYOUT_FRAGMENTFRIENDLIST = 14;

  private static final int LAYOUT_FRAGMENTFRIENDREQUESTLIST = 15;

  private static final int LAYOUT_FRAGMENTFRIENDSEARCHLIST = 16;

  private static final int LAYOUT_FRAGMENTFRIENDS = 17;

  private static final int LAYOUT_FRAGMENTGARAGE = 18;

  private static final int LAYOUT_FRAGMENTINVITE = 19;

  private static final int LAYOUT_FRAGMENTMAPLAYERSETTINGS = 20;

  private static final int LAYOUT_FRAGMENTMEDICALDATA = 21;

  private static final int LAYOUT_FRAGMENTMORE = 22;

  private static final int LAYOUT_FRAGMENTNEWS = 23;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTING = 24;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 25;

  private static final int LAYOUT_FRAGMENTNUMBERVALIDATION = 26;

  private static final int LAYOUT_FRAGMENTPREMIUM = 27;

  private static final int LAYOUT_FRAGMENTPREMIUMFEATURES = 28;

  private static final int LAYOUT_FRAGMENTPROFILE = 29;

  private static final int LAYOUT_FRAGMENTRANKING = 30;

  private static final int LAYOUT_FRAGMENTRANKINGBASE = 31;

  private static final int LAYOUT_FRAGMENTREGISTER = 32;

  private static final int LAYOUT_FRAGMENTSAFETYPROFILE = 33;

  private static final int LAYOUT_FRAGMENTSETTINGS = 34;

  private static final int LAYOUT_FRAGMENTSIGNIN = 35;

  private static final int LAYOUT_FRAGMENTSOCIALSHARING = 36;

  private static final int LAYOUT_FRAGMENTSTATISTIC = 37;

  private static final int LAYOUT_FRAGMENTTOUR = 38;

  private static final int LAYOUT_FRAGMENTTOURDETAIL = 39;

  private static final int LAYOUT_FRAGMENTTOURLIST = 40;

  private static final int LAYOUT_FRAGMENTTOURRECORD = 41;

  private static final int LAYOUT_FRAGMENTTRACKER = 42;

  private static final int LAYOUT_FRAGMENTTRACKERACTIVATION = 43;

  private static final int LAYOUT_FRAGMENTTRACKERDETAIL = 44;

  private static final int LAYOUT_FRAGMENTTRACKERNOPREMIUM = 45;

  private static final int LAYOUT_FRAGMENTTRACKERSCAN = 46;

  private static final int LAYOUT_FRAGMENTTRACKERTOURRECORD = 47;

  private static final int LAYOUT_FRAGMENTTRACKERWRONGSUBSCRIPTIONPROVIDER = 48;

  private static final int LAYOUT_FRAGMENTWRONGWAYDRIVER = 49;

  /**
   * 50 is the last constant that getDataBinder resolves in its own switch. The routing formula (id
   * - 1) / 50 gives 0 for ids 1 to 50, so a layout moved to a higher number must also move into
   * the helper switch for its group.
   */
  private static final int LAYOUT_LAYOUTABOUT = 50;

  /**
   * 51 is the first constant of group 1: (51 - 1) / 50 = 1, so getDataBinder hands this one and
   * everything up to 100 to bindSecondGroup.
   */
  private static final int LAYOUT_LAYOUTADDBIKERSOSASCONTACT = 51;

  private static final int LAYOUT_LAYOUTAUTHENTICATIONERROR = 52;

  private static final int LAYOUT_LAYOUTBASEMAP = 53;

  private static final int LAYOUT_LAYOUTBASICCRASHDETECTIONINFO = 54;

  private static final int LAYOUT_LAYOUTBIKEDETAIL = 55;

  private static final int LAYOUT_LAYOUTFRIENDUSERITEM = 56;

  private static final int LAYOUT_LAYOUTIAMWWDDIALOG = 57;

  private static final int LAYOUT_LAYOUTINVITE = 58;

  private static final int LAYOUT_LAYOUTMAPLAYER = 59;

  private static final int LAYOUT_LAYOUTMEDICALDATA = 60;

  private static final int LAYOUT_LAYOUTNOTIFICATIONSETTING = 61;

  private static final int LAYOUT_LAYOUTNOTIFICATIONSETTINGS = 62;

  private static final int LAYOUT_LAYOUTNUMBERVERIFICATIONINFO = 63;

  private static final int LAYOUT_LAYOUTPLACEHOLDERRANKINGITEM = 64;

  private static final int LAYOUT_LAYOUTPREMIUM = 65;

  private static final int LAYOUT_LAYOUTPROFILEANONYMHEADER = 66;

  private static final int LAYOUT_LAYOUTPROFILEHEADER = 67;

  private static final int LAYOUT_LAYOUTPROFILEIMAGE = 68;

  private static final int LAYOUT_LAYOUTPUBLICUSERITEM = 69;

  private static final int LAYOUT_LAYOUTRANKINGITEM = 70;

  private static final int LAYOUT_LAYOUTREQUESTUSERITEM = 71;

  private static final int LAYOUT_LAYOUTRUNNINGTOURINFOCARD = 72;

  private static final int LAYOUT_LAYOUTSAFETYPROFILEINFO = 73;

  private static final int LAYOUT_LAYOUTSETTINGS = 74;

  private static final int LAYOUT_LAYOUTSOCIALLINKSHARING = 75;

  private static final int LAYOUT_LAYOUTSOCIALSHARING = 76;

  private static final int LAYOUT_LAYOUTTOOLBAR = 77;

  private static final int LAYOUT_LAYOUTTOURDETAILHEADER = 78;

  private static final int LAYOUT_LAYOUTTOUREXPANDCHILD = 79;

  private static final int LAYOUT_LAYOUTTOURFILTER = 80;

  private static final int LAYOUT_LAYOUTTOURPREVIEW = 81;

  private static final int LAYOUT_LAYOUTTRACKERINFO = 82;

  private static final int LAYOUT_LAYOUTWWDINFRONTDIALOG = 83;

  private static final int LAYOUT_LAYOUTWWDWFALLBACKDIALOG = 84;

  private static final int LAYOUT_VIEWBLOGLISTITEM = 85;

  /**
   * view_dynamic_list is the first of nine layouts whose binding class is built from a View array,
   * not a single View. Both getDataBinder overloads have a case for it. The single-view path in
   * bindSecondGroup wraps the view in a one-element array, and the array overload passes the
   * caller's array through as is.
   */
  private static final int LAYOUT_VIEWDYNAMICLIST = 86;

  private static final int LAYOUT_VIEWDYNAMICLISTITEM = 87;

  private static final int LAYOUT_VIEWEMERGENCYCONTACTLISTEMPTYITEM = 88;

  private static final int LAYOUT_VIEWEMERGENCYCONTACTLISTITEM = 89;

  private static final int LAYOUT_VIEWGARAGELISTITEM = 90;

  private static final int LAYOUT_VIEWINFOTILEMINI = 91;

  private static final int LAYOUT_VIEWLOADINGOVERLAY = 92;

  private static final int LAYOUT_VIEWPREMIUMMENUITEM = 93;

  private static final int LAYOUT_VIEWPROFILEINFOTILE = 94;

  private static final int LAYOUT_VIEWSAFETYPROFILEITEM = 95;

  private static final int LAYOUT_VIEWSETTINGSNUMBERPICKER = 96;

  private static final int LAYOUT_VIEWSETTINGSSWITCH = 97;

  private static final int LAYOUT_VIEWSOCIALIMAGELISTEMPTYITEM = 98;

  private static final int LAYOUT_VIEWSOCIALIMAGELISTITEM = 99;

  /**
   * 100 is the last constant of group 1, because (100 - 1) / 50 = 1. The next number crosses into
   * bindThirdGroup.
   */
  private static final int LAYOUT_VIEWSUBMENU = 100;

  /**
   * 101 opens group 2, since (101 - 1) / 50 = 2. It is also one of the nine array-built bindings,
   * so it appears both in bindThirdGroup and in the array overload of getDataBinder.
   */
  private static final int LAYOUT_VIEWSWIPEBUTTON = 101;

  private static final int LAYOUT_VIEWTOURHISTORYLISTGROUPHEADERITEM = 102;

  private static final int LAYOUT_VIEWTOURHISTORYLISTITEM = 103;

  private static final int LAYOUT_VIEWTOURIMAGELISTEMPTYITEM = 104;

  private static final int LAYOUT_VIEWTOURIMAGELISTITEM = 105;

  private static final int LAYOUT_VIEWTOURPREVIEWLISTITEM = 106;

  private static final int LAYOUT_VIEWTRACKERDEVICEINFOWINDOW = 107;

  private static final int LAYOUT_VIEWTRACKERDEVICELISTITEM = 108;

  private static final int LAYOUT_VIEWTRACKERDEVICEALARMEMPTYITEM = 109;

  private static final int LAYOUT_VIEWTRACKERDEVICEALARMLISTITEM = 110;

  /**
   * 111 is the highest constant. (111 - 1) / 50 = 2 keeps it in bindThirdGroup. A 151st layout
   * would give group 3, which getDataBinder does not route and would answer with null.
   */
  private static final int LAYOUT_VIEWTRACKERMARKERLISTITEM = 111;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. Its initial
   * capacity of 111 equals the number of puts in the static block, so filling it needs no growth.
   * Only the static block writes to it, and later calls only read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(111);

  static {
    // Runs once at class initialisation, before any method can read the table. Each put pairs a
    // resource id with its constant. If two puts used the same resource id, the later one would
    // replace the earlier one, leaving one constant unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.activity_navigation, LAYOUT_ACTIVITYNAVIGATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.activity_request_account, LAYOUT_ACTIVITYREQUESTACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.dialog_simple_list, LAYOUT_DIALOGSIMPLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.dialog_trackerdevice_list, LAYOUT_DIALOGTRACKERDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_add_dalvinix_as_contact, LAYOUT_FRAGMENTADDBIKERSOSASCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_authentication_error, LAYOUT_FRAGMENTAUTHENTICATIONERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_bike, LAYOUT_FRAGMENTBIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_bike_detail, LAYOUT_FRAGMENTBIKEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_description, LAYOUT_FRAGMENTDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_emergency_contact, LAYOUT_FRAGMENTEMERGENCYCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_friend_list, LAYOUT_FRAGMENTFRIENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_friend_request_list, LAYOUT_FRAGMENTFRIENDREQUESTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_friend_search_list, LAYOUT_FRAGMENTFRIENDSEARCHLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_garage, LAYOUT_FRAGMENTGARAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_invite, LAYOUT_FRAGMENTINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_map_layer_settings, LAYOUT_FRAGMENTMAPLAYERSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_medical_data, LAYOUT_FRAGMENTMEDICALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_notification_setting, LAYOUT_FRAGMENTNOTIFICATIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_number_validation, LAYOUT_FRAGMENTNUMBERVALIDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_premium_features, LAYOUT_FRAGMENTPREMIUMFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_ranking, LAYOUT_FRAGMENTRANKING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_ranking_base, LAYOUT_FRAGMENTRANKINGBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_safety_profile, LAYOUT_FRAGMENTSAFETYPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_social_sharing, LAYOUT_FRAGMENTSOCIALSHARING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_statistic, LAYOUT_FRAGMENTSTATISTIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tour, LAYOUT_FRAGMENTTOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tour_detail, LAYOUT_FRAGMENTTOURDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tour_list, LAYOUT_FRAGMENTTOURLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tour_record, LAYOUT_FRAGMENTTOURRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker, LAYOUT_FRAGMENTTRACKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker_activation, LAYOUT_FRAGMENTTRACKERACTIVATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker_detail, LAYOUT_FRAGMENTTRACKERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker_no_premium, LAYOUT_FRAGMENTTRACKERNOPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker_scan, LAYOUT_FRAGMENTTRACKERSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker_tour_record, LAYOUT_FRAGMENTTRACKERTOURRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_tracker_wrong_subscription_provider, LAYOUT_FRAGMENTTRACKERWRONGSUBSCRIPTIONPROVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.fragment_wrong_way_driver, LAYOUT_FRAGMENTWRONGWAYDRIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_about, LAYOUT_LAYOUTABOUT);
        // Like its fragment counterpart, this resource name and the LAYOUTADDBIKERSOSASCONTACT
        // constant are spelled differently. The put here is the only link between them, and
        // bindSecondGroup's tag check uses the resource name, not the constant's.
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_add_dalvinix_as_contact, LAYOUT_LAYOUTADDBIKERSOSASCONTACT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_authentication_error, LAYOUT_LAYOUTAUTHENTICATIONERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_base_map, LAYOUT_LAYOUTBASEMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_basic_crash_detection_info, LAYOUT_LAYOUTBASICCRASHDETECTIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_bike_detail, LAYOUT_LAYOUTBIKEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_friend_user_item, LAYOUT_LAYOUTFRIENDUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_iamwwd_dialog, LAYOUT_LAYOUTIAMWWDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_invite, LAYOUT_LAYOUTINVITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_map_layer, LAYOUT_LAYOUTMAPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_medical_data, LAYOUT_LAYOUTMEDICALDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_notification_setting, LAYOUT_LAYOUTNOTIFICATIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_notification_settings, LAYOUT_LAYOUTNOTIFICATIONSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_number_verification_info, LAYOUT_LAYOUTNUMBERVERIFICATIONINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_placeholder_ranking_item, LAYOUT_LAYOUTPLACEHOLDERRANKINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_premium, LAYOUT_LAYOUTPREMIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_profile_anonym_header, LAYOUT_LAYOUTPROFILEANONYMHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_profile_header, LAYOUT_LAYOUTPROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_profile_image, LAYOUT_LAYOUTPROFILEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_public_user_item, LAYOUT_LAYOUTPUBLICUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_ranking_item, LAYOUT_LAYOUTRANKINGITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_request_user_item, LAYOUT_LAYOUTREQUESTUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_running_tour_info_card, LAYOUT_LAYOUTRUNNINGTOURINFOCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_safety_profile_info, LAYOUT_LAYOUTSAFETYPROFILEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_settings, LAYOUT_LAYOUTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_social_link_sharing, LAYOUT_LAYOUTSOCIALLINKSHARING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_social_sharing, LAYOUT_LAYOUTSOCIALSHARING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_tour_detail_header, LAYOUT_LAYOUTTOURDETAILHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_tour_expand_child, LAYOUT_LAYOUTTOUREXPANDCHILD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_tour_filter, LAYOUT_LAYOUTTOURFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_tour_preview, LAYOUT_LAYOUTTOURPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_tracker_info, LAYOUT_LAYOUTTRACKERINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_wwdinfront_dialog, LAYOUT_LAYOUTWWDINFRONTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.layout_wwdw_fallback_dialog, LAYOUT_LAYOUTWWDWFALLBACKDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_blog_list_item, LAYOUT_VIEWBLOGLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_dynamic_list, LAYOUT_VIEWDYNAMICLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_dynamic_list_item, LAYOUT_VIEWDYNAMICLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_emergency_contact_list_empty_item, LAYOUT_VIEWEMERGENCYCONTACTLISTEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_emergency_contact_list_item, LAYOUT_VIEWEMERGENCYCONTACTLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_garage_list_item, LAYOUT_VIEWGARAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_info_tile_mini, LAYOUT_VIEWINFOTILEMINI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_loading_overlay, LAYOUT_VIEWLOADINGOVERLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_premium_menu_item, LAYOUT_VIEWPREMIUMMENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_profile_info_tile, LAYOUT_VIEWPROFILEINFOTILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_safety_profile_item, LAYOUT_VIEWSAFETYPROFILEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_settings_number_picker, LAYOUT_VIEWSETTINGSNUMBERPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_settings_switch, LAYOUT_VIEWSETTINGSSWITCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_social_image_list_empty_item, LAYOUT_VIEWSOCIALIMAGELISTEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_social_image_list_item, LAYOUT_VIEWSOCIALIMAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_sub_menu, LAYOUT_VIEWSUBMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_swipe_button, LAYOUT_VIEWSWIPEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_tour_history_list_group_header_item, LAYOUT_VIEWTOURHISTORYLISTGROUPHEADERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_tour_history_list_item, LAYOUT_VIEWTOURHISTORYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_tour_image_list_empty_item, LAYOUT_VIEWTOURIMAGELISTEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_tour_image_list_item, LAYOUT_VIEWTOURIMAGELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_tour_preview_list_item, LAYOUT_VIEWTOURPREVIEWLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_trackerdevice_infowindow, LAYOUT_VIEWTRACKERDEVICEINFOWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_trackerdevice_list_item, LAYOUT_VIEWTRACKERDEVICELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_trackerdevicealarm_empty_item, LAYOUT_VIEWTRACKERDEVICEALARMEMPTYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_trackerdevicealarm_list_item, LAYOUT_VIEWTRACKERDEVICEALARMLISTITEM);
        // Last entry, which completes all 111 pairs. Every constant from 1 to 111 has exactly one
        // put, so every case label in the switches below can be reached from some resource id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(at.dalvinix.R.layout.view_trackermarker_list_item, LAYOUT_VIEWTRACKERMARKERLISTITEM);
  }

  /**
   * Builds the binding for a layout inflated to a single root view. It translates layoutId through
   * the lookup table, then requires the root's tag before choosing a class. It returns null for a
   * layoutId this mapper does not know. It throws RuntimeException for an untagged root, and
   * IllegalArgumentException when the tag belongs to another layout. Cases 1 to 50 are constructed
   * here; higher constants are passed on to bindSecondGroup or bindThirdGroup together with the
   * tag already read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is a raw R.layout id, which is usually a large number. The lookup folds it to 1 to
    // 111, or to 0 when the id was never put, so the switch below can use small case labels.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout of another module yields 0 here and skips every check, so the method falls through
    // to return null without touching the view. That lets another mapper handle it.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case and both group helpers. Those helpers
      // therefore take it as a parameter and never read it again.
      final Object tag = view.getTag();
      // Checked before the switch, so a known layout with an untagged root fails here whatever its
      // constant. The helpers can then rely on a non-null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only cases 1 to 50 live in this switch. For any higher constant no case matches, and
      // control drops past the switch into the group routing below.
      switch(localizedLayoutId) {
        // The pattern every case in this file follows: compare the tag with the exact string for
        // the layout, build the binding on a match, or throw naming the layout and the tag
        // received.
        case  LAYOUT_ACTIVITYNAVIGATION: {
          // The literal is the receiver of equals, so a tag that is not a String compares false
          // and leads to the exception below rather than a ClassCastException. The suffix must be
          // exactly "_0"; a root tagged "layout/activity_navigation_1" is rejected.
          if ("layout/activity_navigation_0".equals(tag)) {
            return new ActivityNavigationBindingImpl(component, view);
          }
          // Throwing here instead of returning null stops the lookup at a root whose tag names
          // another layout. Returning null would let the caller try other mappers with a view this
          // one has already recognised.
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUESTACCOUNT: {
          if ("layout/activity_request_account_0".equals(tag)) {
            return new ActivityRequestAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_request_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIMPLELIST: {
          if ("layout/dialog_simple_list_0".equals(tag)) {
            return new DialogSimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRACKERDEVICELIST: {
          if ("layout/dialog_trackerdevice_list_0".equals(tag)) {
            return new DialogTrackerdeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_trackerdevice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDBIKERSOSASCONTACT: {
          // The tag uses the resource name, fragment_add_dalvinix_as_contact, while the class
          // built below is named FragmentAddBikersosAsContactBindingImpl. The string must track
          // the resource, not the class.
          if ("layout/fragment_add_dalvinix_as_contact_0".equals(tag)) {
            return new FragmentAddBikersosAsContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_dalvinix_as_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHENTICATIONERROR: {
          if ("layout/fragment_authentication_error_0".equals(tag)) {
            return new FragmentAuthenticationErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authentication_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIKE: {
          if ("layout/fragment_bike_0".equals(tag)) {
            return new FragmentBikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bike is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIKEDETAIL: {
          if ("layout/fragment_bike_detail_0".equals(tag)) {
            return new FragmentBikeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bike_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDESCRIPTION: {
          if ("layout/fragment_description_0".equals(tag)) {
            return new FragmentDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMERGENCYCONTACT: {
          if ("layout/fragment_emergency_contact_0".equals(tag)) {
            return new FragmentEmergencyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_emergency_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDLIST: {
          if ("layout/fragment_friend_list_0".equals(tag)) {
            return new FragmentFriendListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDREQUESTLIST: {
          if ("layout/fragment_friend_request_list_0".equals(tag)) {
            return new FragmentFriendRequestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_request_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDSEARCHLIST: {
          if ("layout/fragment_friend_search_list_0".equals(tag)) {
            return new FragmentFriendSearchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friend_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFRIENDS: {
          if ("layout/fragment_friends_0".equals(tag)) {
            return new FragmentFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGARAGE: {
          if ("layout/fragment_garage_0".equals(tag)) {
            return new FragmentGarageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_garage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if ("layout/fragment_invite_0".equals(tag)) {
            return new FragmentInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAPLAYERSETTINGS: {
          if ("layout/fragment_map_layer_settings_0".equals(tag)) {
            return new FragmentMapLayerSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_layer_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDICALDATA: {
          if ("layout/fragment_medical_data_0".equals(tag)) {
            return new FragmentMedicalDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_medical_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORE: {
          if ("layout/fragment_more_0".equals(tag)) {
            return new FragmentMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTING: {
          if ("layout/fragment_notification_setting_0".equals(tag)) {
            return new FragmentNotificationSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new FragmentNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNUMBERVALIDATION: {
          if ("layout/fragment_number_validation_0".equals(tag)) {
            return new FragmentNumberValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_number_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMFEATURES: {
          if ("layout/fragment_premium_features_0".equals(tag)) {
            return new FragmentPremiumFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKING: {
          if ("layout/fragment_ranking_0".equals(tag)) {
            return new FragmentRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANKINGBASE: {
          if ("layout/fragment_ranking_base_0".equals(tag)) {
            return new FragmentRankingBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ranking_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYPROFILE: {
          if ("layout/fragment_safety_profile_0".equals(tag)) {
            return new FragmentSafetyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNIN: {
          if ("layout/fragment_signin_0".equals(tag)) {
            return new FragmentSigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOCIALSHARING: {
          if ("layout/fragment_social_sharing_0".equals(tag)) {
            return new FragmentSocialSharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_sharing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATISTIC: {
          if ("layout/fragment_statistic_0".equals(tag)) {
            return new FragmentStatisticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_statistic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOUR: {
          if ("layout/fragment_tour_0".equals(tag)) {
            return new FragmentTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURDETAIL: {
          if ("layout/fragment_tour_detail_0".equals(tag)) {
            return new FragmentTourDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURLIST: {
          if ("layout/fragment_tour_list_0".equals(tag)) {
            return new FragmentTourListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOURRECORD: {
          if ("layout/fragment_tour_record_0".equals(tag)) {
            return new FragmentTourRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tour_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKER: {
          if ("layout/fragment_tracker_0".equals(tag)) {
            return new FragmentTrackerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERACTIVATION: {
          if ("layout/fragment_tracker_activation_0".equals(tag)) {
            return new FragmentTrackerActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERDETAIL: {
          if ("layout/fragment_tracker_detail_0".equals(tag)) {
            return new FragmentTrackerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERNOPREMIUM: {
          if ("layout/fragment_tracker_no_premium_0".equals(tag)) {
            return new FragmentTrackerNoPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_no_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERSCAN: {
          if ("layout/fragment_tracker_scan_0".equals(tag)) {
            return new FragmentTrackerScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERTOURRECORD: {
          if ("layout/fragment_tracker_tour_record_0".equals(tag)) {
            return new FragmentTrackerTourRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_tour_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRACKERWRONGSUBSCRIPTIONPROVIDER: {
          if ("layout/fragment_tracker_wrong_subscription_provider_0".equals(tag)) {
            return new FragmentTrackerWrongSubscriptionProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tracker_wrong_subscription_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWRONGWAYDRIVER: {
          if ("layout/fragment_wrong_way_driver_0".equals(tag)) {
            return new FragmentWrongWayDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wrong_way_driver is invalid. Received: " + tag);
        }
        // Last case of the inline switch, constant 50. Every case returns or throws, so nothing
        // below it runs for constants 1 to 50.
        case  LAYOUT_LAYOUTABOUT: {
          if ("layout/layout_about_0".equals(tag)) {
            return new LayoutAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_about is invalid. Received: " + tag);
        }
      }
      // Layouts 51-100 and 101-111 are bound by the group helpers below.
      int group = (localizedLayoutId - 1) / 50;
      // Reached only for constants above 50. Worked example: R.layout.layout_toolbar maps to 77,
      // no case above matches, (77 - 1) / 50 = 1, and bindSecondGroup returns
      // LayoutToolbarBindingImpl if the tag is "layout/layout_toolbar_0". The tag from above is
      // passed down so the helper needs no second getTag call.
      if (group == 1) {
        return bindSecondGroup(component, view, localizedLayoutId, tag);
      }
      // Constants 101 to 111 give (id - 1) / 50 = 2. For example, 111 gives 110 / 50 = 2 in
      // integer division and goes to bindThirdGroup.
      if (group == 2) {
        return bindThirdGroup(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the id is unknown (constant 0), or when a helper returns null. With the current
    // table every constant from 51 to 111 has a case in its helper, so a known layout with a valid
    // tag never ends here.
    return null;
  }

  /**
   * Builds the binding for a layout whose inflation produced several root views. Only the nine
   * array-built layouts have cases. Any other layout, even one this mapper knows, returns null
   * here, and the error checks match the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload. An id that is not in the table gives 0 and
    // skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are passed to the
      // binding constructor without any check here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The cases jump straight to constants 86 to 101 with no group routing, because they are
      // few. Constants are not contiguous here; for example, 87 (view_dynamic_list_item) has no
      // case and falls out to null.
      switch(localizedLayoutId) {
        // Here the caller's array is handed to the constructor unchanged. The single-view path
        // builds a one-element array for the same class, so both overloads reach the same
        // constructor.
        case  LAYOUT_VIEWDYNAMICLIST: {
          if ("layout/view_dynamic_list_0".equals(tag)) {
            return new ViewDynamicListBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_dynamic_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINFOTILEMINI: {
          if ("layout/view_info_tile_mini_0".equals(tag)) {
            return new ViewInfoTileMiniBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_info_tile_mini is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPREMIUMMENUITEM: {
          if ("layout/view_premium_menu_item_0".equals(tag)) {
            return new ViewPremiumMenuItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_premium_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILEINFOTILE: {
          if ("layout/view_profile_info_tile_0".equals(tag)) {
            return new ViewProfileInfoTileBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_profile_info_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSAFETYPROFILEITEM: {
          if ("layout/view_safety_profile_item_0".equals(tag)) {
            return new ViewSafetyProfileItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_safety_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGSNUMBERPICKER: {
          if ("layout/view_settings_number_picker_0".equals(tag)) {
            return new ViewSettingsNumberPickerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_settings_number_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGSSWITCH: {
          if ("layout/view_settings_switch_0".equals(tag)) {
            return new ViewSettingsSwitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBMENU: {
          if ("layout/view_sub_menu_0".equals(tag)) {
            return new ViewSubMenuBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_sub_menu is invalid. Received: " + tag);
        }
        // Constant 101 sits in group 2 for the single-view path, but this overload has its own
        // flat switch, so it needs no routing. It is the last array-built case.
        case  LAYOUT_VIEWSWIPEBUTTON: {
          if ("layout/view_swipe_button_0".equals(tag)) {
            return new ViewSwipeButtonBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_swipe_button is invalid. Received: " + tag);
        }
      }
    }
    // Covers layouts not in the table and known layouts without an array-built binding. For
    // example, fragment_about arriving here with a View array gives null.
    return null;
  }

  /**
   * Binds constants 101 to 111 for the single-view getDataBinder, which has already checked that
   * the tag is non-null. It returns null only for a constant it has no case for. Since
   * getDataBinder sends it only group 2, all eleven constants from 101 to 111 have a case, so that
   * null is reachable only if the routing changes.
   */
  private final ViewDataBinding bindThirdGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The cases run in constant order from 101 to 111, so a gap or a missing case is easy to spot
    // when adding a layout.
    switch(localizedLayoutId) {
      // view_swipe_button is built from a View array. Wrapping the single root in new View[]{view}
      // lets the single-view path use that constructor, and the array overload covers the
      // multi-root case.
      case  LAYOUT_VIEWSWIPEBUTTON: {
        if ("layout/view_swipe_button_0".equals(tag)) {
          return new ViewSwipeButtonBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_swipe_button is invalid. Received: " + tag);
      }
      // From here on, each class in this helper takes a single View. The only exception is the
      // swipe button case above.
      case  LAYOUT_VIEWTOURHISTORYLISTGROUPHEADERITEM: {
        if ("layout/view_tour_history_list_group_header_item_0".equals(tag)) {
          return new ViewTourHistoryListGroupHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_history_list_group_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURHISTORYLISTITEM: {
        if ("layout/view_tour_history_list_item_0".equals(tag)) {
          return new ViewTourHistoryListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_history_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURIMAGELISTEMPTYITEM: {
        if ("layout/view_tour_image_list_empty_item_0".equals(tag)) {
          return new ViewTourImageListEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_image_list_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURIMAGELISTITEM: {
        if ("layout/view_tour_image_list_item_0".equals(tag)) {
          return new ViewTourImageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_image_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTOURPREVIEWLISTITEM: {
        if ("layout/view_tour_preview_list_item_0".equals(tag)) {
          return new ViewTourPreviewListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tour_preview_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRACKERDEVICEINFOWINDOW: {
        if ("layout/view_trackerdevice_infowindow_0".equals(tag)) {
          return new ViewTrackerdeviceInfowindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trackerdevice_infowindow is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRACKERDEVICELISTITEM: {
        if ("layout/view_trackerdevice_list_item_0".equals(tag)) {
          return new ViewTrackerdeviceListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trackerdevice_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRACKERDEVICEALARMEMPTYITEM: {
        if ("layout/view_trackerdevicealarm_empty_item_0".equals(tag)) {
          return new ViewTrackerdevicealarmEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trackerdevicealarm_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRACKERDEVICEALARMLISTITEM: {
        if ("layout/view_trackerdevicealarm_list_item_0".equals(tag)) {
          return new ViewTrackerdevicealarmListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trackerdevicealarm_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRACKERMARKERLISTITEM: {
        if ("layout/view_trackermarker_list_item_0".equals(tag)) {
          return new ViewTrackermarkerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_trackermarker_list_item is invalid. Received: " + tag);
      }
    }
    // Falls back to null so getDataBinder can return it. That happens only if a constant outside
    // 101 to 111 were ever routed here.
    return null;
  }

  /**
   * Binds constants 51 to 100 for the single-view getDataBinder, using the tag it has already
   * checked is non-null. Seven of its cases are array-built layouts, wrapped in a one-element
   * array. All others pass the View directly, and an unmatched constant returns null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Its fifty cases cover constants 51 to 100 one for one, in the same order as the field
    // declarations.
    switch(localizedLayoutId) {
      // The tag is spelled with the resource name layout_add_dalvinix_as_contact, while the class
      // uses another spelling. The check must keep using the resource name that the static block
      // maps to this constant.
      case  LAYOUT_LAYOUTADDBIKERSOSASCONTACT: {
        if ("layout/layout_add_dalvinix_as_contact_0".equals(tag)) {
          return new LayoutAddBikersosAsContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_add_dalvinix_as_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTHENTICATIONERROR: {
        if ("layout/layout_authentication_error_0".equals(tag)) {
          return new LayoutAuthenticationErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_authentication_error is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASEMAP: {
        if ("layout/layout_base_map_0".equals(tag)) {
          return new LayoutBaseMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_base_map is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBASICCRASHDETECTIONINFO: {
        if ("layout/layout_basic_crash_detection_info_0".equals(tag)) {
          return new LayoutBasicCrashDetectionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_basic_crash_detection_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBIKEDETAIL: {
        if ("layout/layout_bike_detail_0".equals(tag)) {
          return new LayoutBikeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bike_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFRIENDUSERITEM: {
        if ("layout/layout_friend_user_item_0".equals(tag)) {
          return new LayoutFriendUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_friend_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIAMWWDDIALOG: {
        if ("layout/layout_iamwwd_dialog_0".equals(tag)) {
          return new LayoutIamwwdDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_iamwwd_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINVITE: {
        if ("layout/layout_invite_0".equals(tag)) {
          return new LayoutInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAPLAYER: {
        if ("layout/layout_map_layer_0".equals(tag)) {
          return new LayoutMapLayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEDICALDATA: {
        if ("layout/layout_medical_data_0".equals(tag)) {
          return new LayoutMedicalDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_medical_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONSETTING: {
        if ("layout/layout_notification_setting_0".equals(tag)) {
          return new LayoutNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTIFICATIONSETTINGS: {
        if ("layout/layout_notification_settings_0".equals(tag)) {
          return new LayoutNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notification_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNUMBERVERIFICATIONINFO: {
        if ("layout/layout_number_verification_info_0".equals(tag)) {
          return new LayoutNumberVerificationInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_number_verification_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLACEHOLDERRANKINGITEM: {
        if ("layout/layout_placeholder_ranking_item_0".equals(tag)) {
          return new LayoutPlaceholderRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_placeholder_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPREMIUM: {
        if ("layout/layout_premium_0".equals(tag)) {
          return new LayoutPremiumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_premium is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEANONYMHEADER: {
        if ("layout/layout_profile_anonym_header_0".equals(tag)) {
          return new LayoutProfileAnonymHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_anonym_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEHEADER: {
        if ("layout/layout_profile_header_0".equals(tag)) {
          return new LayoutProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEIMAGE: {
        if ("layout/layout_profile_image_0".equals(tag)) {
          return new LayoutProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPUBLICUSERITEM: {
        if ("layout/layout_public_user_item_0".equals(tag)) {
          return new LayoutPublicUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_public_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANKINGITEM: {
        if ("layout/layout_ranking_item_0".equals(tag)) {
          return new LayoutRankingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ranking_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREQUESTUSERITEM: {
        if ("layout/layout_request_user_item_0".equals(tag)) {
          return new LayoutRequestUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_request_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRUNNINGTOURINFOCARD: {
        if ("layout/layout_running_tour_info_card_0".equals(tag)) {
          return new LayoutRunningTourInfoCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_running_tour_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSAFETYPROFILEINFO: {
        if ("layout/layout_safety_profile_info_0".equals(tag)) {
          return new LayoutSafetyProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_safety_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGS: {
        if ("layout/layout_settings_0".equals(tag)) {
          return new LayoutSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOCIALLINKSHARING: {
        if ("layout/layout_social_link_sharing_0".equals(tag)) {
          return new LayoutSocialLinkSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_social_link_sharing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSOCIALSHARING: {
        if ("layout/layout_social_sharing_0".equals(tag)) {
          return new LayoutSocialSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_social_sharing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new LayoutToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOURDETAILHEADER: {
        if ("layout/layout_tour_detail_header_0".equals(tag)) {
          return new LayoutTourDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tour_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOUREXPANDCHILD: {
        if ("layout/layout_tour_expand_child_0".equals(tag)) {
          return new LayoutTourExpandChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tour_expand_child is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOURFILTER: {
        if ("layout/layout_tour_filter_0".equals(tag)) {
          return new LayoutTourFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tour_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOURPREVIEW: {
        if ("layout/layout_tour_preview_0".equals(tag)) {
          return new LayoutTourPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tour_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKERINFO: {
        if ("layout/layout_tracker_info_0".equals(tag)) {
          return new LayoutTrackerInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tracker_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWWDINFRONTDIALOG: {
        if ("layout/layout_wwdinfront_dialog_0".equals(tag)) {
          return new LayoutWwdinfrontDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wwdinfront_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWWDWFALLBACKDIALOG: {
        if ("layout/layout_wwdw_fallback_dialog_0".equals(tag)) {
          return new LayoutWwdwFallbackDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wwdw_fallback_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBLOGLISTITEM: {
        if ("layout/view_blog_list_item_0".equals(tag)) {
          return new ViewBlogListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_blog_list_item is invalid. Received: " + tag);
      }
      // First array-built case in this group. The single root is wrapped so the same constructor
      // serves both getDataBinder overloads.
      case  LAYOUT_VIEWDYNAMICLIST: {
        if ("layout/view_dynamic_list_0".equals(tag)) {
          return new ViewDynamicListBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_dynamic_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDYNAMICLISTITEM: {
        if ("layout/view_dynamic_list_item_0".equals(tag)) {
          return new ViewDynamicListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dynamic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMERGENCYCONTACTLISTEMPTYITEM: {
        if ("layout/view_emergency_contact_list_empty_item_0".equals(tag)) {
          return new ViewEmergencyContactListEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_emergency_contact_list_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMERGENCYCONTACTLISTITEM: {
        if ("layout/view_emergency_contact_list_item_0".equals(tag)) {
          return new ViewEmergencyContactListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_emergency_contact_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWGARAGELISTITEM: {
        if ("layout/view_garage_list_item_0".equals(tag)) {
          return new ViewGarageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_garage_list_item is invalid. Received: " + tag);
      }
      // Another array-built layout. Passing the bare view would not match the constructor's array
      // parameter, so the wrap must stay.
      case  LAYOUT_VIEWINFOTILEMINI: {
        if ("layout/view_info_tile_mini_0".equals(tag)) {
          return new ViewInfoTileMiniBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_info_tile_mini is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADINGOVERLAY: {
        if ("layout/view_loading_overlay_0".equals(tag)) {
          return new ViewLoadingOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loading_overlay is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPREMIUMMENUITEM: {
        if ("layout/view_premium_menu_item_0".equals(tag)) {
          return new ViewPremiumMenuItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_premium_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPROFILEINFOTILE: {
        if ("layout/view_profile_info_tile_0".equals(tag)) {
          return new ViewProfileInfoTileBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_profile_info_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSAFETYPROFILEITEM: {
        if ("layout/view_safety_profile_item_0".equals(tag)) {
          return new ViewSafetyProfileItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_safety_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSNUMBERPICKER: {
        if ("layout/view_settings_number_picker_0".equals(tag)) {
          return new ViewSettingsNumberPickerBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_settings_number_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSETTINGSSWITCH: {
        if ("layout/view_settings_switch_0".equals(tag)) {
          return new ViewSettingsSwitchBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_settings_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALIMAGELISTEMPTYITEM: {
        if ("layout/view_social_image_list_empty_item_0".equals(tag)) {
          return new ViewSocialImageListEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_image_list_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSOCIALIMAGELISTITEM: {
        if ("layout/view_social_image_list_item_0".equals(tag)) {
          return new ViewSocialImageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_social_image_list_item is invalid. Received: " + tag);
      }
      // Last case, constant 100. Its class is array-built like the other wrapped cases, and the
      // array overload also handles it.
      case  LAYOUT_VIEWSUBMENU: {
        if ("layout/view_sub_menu_0".equals(tag)) {
          return new ViewSubMenuBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_sub_menu is invalid. Received: " + tag);
      }
    }
    // Reached only if a constant outside 51 to 100 arrived here, which the group formula in
    // getDataBinder does not produce.
    return null;
  }

  /** The layout id of a root tagged "layout/<name>_0", when this mapper binds that layout; else 0. */
  @Override
  public int getLayoutId(String tag) {
    // The last underscore marks where the layout name ends. For "layout/fragment_about_0", end
    // points at the underscore before "0", and the name becomes "fragment_about". A null tag gives
    // -1 and so takes the early return below. Only the last underscore is cut, so a name with
    // underscores of its own stays whole.
    int end = tag == null ? -1 : tag.lastIndexOf('_');
    // Requires a prefix of "layout/" and at least one character of name before the last
    // underscore. "layout/_0" has end 7, equal to the prefix length, and returns 0.
    // "view/fragment_about_0" fails the prefix test. When tag is null, the first test
    // short-circuits before startsWith.
    if (end <= "layout/".length() || !tag.startsWith("layout/")) {
      return 0;
    }
    // The part after the last underscore is dropped and not compared, so
    // "layout/fragment_about_land" also resolves to fragment_about. If no field has the extracted
    // name, getField throws NoSuchFieldException and the catch returns 0. For example,
    // "layout/fragment_about" yields the name "fragment".
    try {
      // Reads the static int field of R.layout that has the extracted name. Passing null to getInt
      // works because the field is static, so no instance of R.layout is needed.
      int id = at.dalvinix.R.layout.class.getField(tag.substring("layout/".length(), end)).getInt(null);
      // A field may exist in R.layout while this mapper does not bind it. The lookup gives 0 for
      // such an id, and the method then returns 0 rather than the id, so the id is returned only
      // for layouts getDataBinder can build.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // Any reflection failure, whether a missing field or refused access, is reported as 0, the
      // same answer as an unknown tag. Callers cannot tell the two apart.
      return 0;
    }
  }

  /** The name of a binding variable's BR id. */
  @Override
  public String convertBrIdToString(int localId) {
    // Scans every public field of BR on each call, so the cost grows with the number of binding
    // variables and nothing is cached. getFields returns fields in no particular order, so if two
    // BR fields ever held the same value, either name could be returned.
    for (java.lang.reflect.Field field : at.dalvinix.BR.class.getFields()) {
      try {
        // getInt(null) reads a static int. It would throw IllegalArgumentException, which is not
        // caught here, for a public BR field that is not a numeric primitive or is an instance
        // field.
        if (field.getInt(null) == localId) {
          return field.getName();
        }
      } catch (IllegalAccessException e) {
        // A refused read ends the whole search at once with null, even if a later field would have
        // matched.
        return null;
      }
    }
    // No BR field holds localId, so the id has no name. A caller receives null, not an exception.
    return null;
  }

  /**
   * Lists other mappers for the library to consult alongside this one. It creates a new list and a
   * new base adapters mapper on each call, and returns one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below, so adding a dependency would only
    // make the list grow past it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The mapper of the androidx baseAdapters module is named by its full class name, because its
    // simple name, DataBinderMapperImpl, is the same as this class's own.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is a plain ArrayList, so a caller could change it. Each call builds a fresh one, so
    // such changes do not reach later callers.
    return result;
  }
}
