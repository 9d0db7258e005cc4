/*
 * Builds two complementary lists of apps that handle plain-text ACTION_SEND. One is the share
 * targets, and the other is the targets excluded from sharing. A package is excluded when its name
 * contains one of two hard-coded fragments or the default SMS app's package, or when it exactly
 * matches one of the user-added packages. Those are kept in a BoundedList and persisted in the
 * "ShareService" SharedPreferences under "additionalPackageNames". Each resolved app with a
 * non-null package name lands in exactly one of the two lists. The class also builds share intents
 * for a label, checks the current Facebook token for a publish permission, and posts share result
 * notifications.
 */
package app.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Telephony;

import androidx.core.app.NotificationCompat;

import at.dalvinix.R;

import app.model2.LabelledRecord;
import app.network.BoundedList;
import app.util2.NotificationHelper;
import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShareHelper {
    private static final Logger log = LoggerFactory.getLogger(ShareHelper.class);
    private final Context context;
    private BoundedList<String> additionalPackages;
    /**
     * Used when the platform reports no default SMS app or the API level is below 19. It is
     * matched with contains(), so any package whose name includes it is excluded.
     */
    private String defaultSmsPackage = "android.apps.messaging";

    private final AppSettingsManager intentFactory;

    public ShareHelper(Context context, AppSettingsManager intentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;

        // Telephony.Sms.getDefaultSmsPackage exists from API 19 on and returns null when no
        // default SMS app is set.
        if (Build.VERSION.SDK_INT >= 19) {
            String defaultPackage = Telephony.Sms.getDefaultSmsPackage(context);
            if(defaultPackage != null){
                defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(context);
            }
        }

        // Built with 2 and then filled from preferences. How it handles more entries than that is
        // up to BoundedList.
        additionalPackages = new BoundedList(2);
        additionalPackages.addAll(loadAdditionalPackages());
    }

    private Set<String> loadAdditionalPackages(){
        SharedPreferences prefs = context.getSharedPreferences("ShareService", 0);
        // SharedPreferences requires that the returned set is not modified. Here it is only copied
        // into additionalPackages.
        Set<String> packageNames = prefs.getStringSet("additionalPackageNames", new HashSet<String>());

        return packageNames;
    }

    private void saveAdditionalPackages(Set<String> packageNames){
        SharedPreferences prefs = context.getSharedPreferences("ShareService", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("additionalPackageNames", packageNames);
        editor.apply();
    }

    /**
     * Adds to the in-memory list, then stores a fresh HashSet copy, so the preference write never
     * reuses the set instance read from SharedPreferences. apply() writes asynchronously.
     */
    public void addAdditionalPackage(String packageName){
        additionalPackages.add(packageName);
        saveAdditionalPackages(new HashSet<>(additionalPackages));
    }

    private List<ResolveInfo> queryShareTargets(Intent intent){
        PackageManager packManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packManager.queryIntentActivities(intent, 0);
        List<ResolveInfo> resolveList = new ArrayList<>();
        /**
         * removing unwanted apps from the list for sharing post
         */
        for(ResolveInfo resolveInfo : resolveInfos){
            String packageName = resolveInfo.activityInfo.packageName;

            //skip excluded packages
            if(packageName != null
                    && !packageName.contains("android.apps.plus")
                    && !packageName.contains(defaultSmsPackage)
                    && !packageName.contains("com.whatsapp")
                    && !additionalPackages.contains(packageName)
                    ) {
                resolveList.add(resolveInfo);
            }
        }
        return resolveList;
    }

    public List<ResolveInfo> getShareTargets(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        return queryShareTargets(intent);
    }

    /**
     * Returns null when resolveInfo or its activityInfo is null. The text is the label's name, a
     * blank line and its code, or only the code when the name is null or empty; for example, name
     * "Alps" and code "X1" give "Alps\n\nX1". Setting the package restricts the intent to the
     * chosen app.
     */
    public Intent createShareIntent(ResolveInfo resolveInfo, LabelledRecord label){
        if(resolveInfo != null && resolveInfo.activityInfo != null){
            PackageManager packManager = context.getPackageManager();

            String shareText = "";

            if(label.getName() != null && !label.getName().equals("")){
                shareText = label.getName()+"\n\n";
            }

            shareText += label.getCode();

            try {
                //Share label content
                Intent intent2 = new Intent(Intent.ACTION_SEND);
                intent2.setType("text/plain");

                intent2.setPackage(resolveInfo.activityInfo.packageName);
                intent2.putExtra(Intent.EXTRA_TEXT, shareText);

                return intent2;
            } catch (Exception e) {
                log.error("Error on share '"+shareText+"' with "+resolveInfo.activityInfo.packageName, e);
            }
        }

        return null;
    }

    /**
     * Runs the same ACTION_SEND text/plain query as getShareTargets but keeps only the apps that
     * getShareTargets drops.
     */
    public List<ResolveInfo> getExcludedShareTargets(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        return queryExcludedTargets(intent);
    }

    private List<ResolveInfo> queryExcludedTargets(Intent intent) {
        PackageManager packManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = packManager.queryIntentActivities(intent, 0);
        List<ResolveInfo> resolveList = new ArrayList<>();
        /**
         * keeping only the apps that are excluded from the list for sharing post
         */
        try {
            for (ResolveInfo resolveInfo : resolveInfos) {
                String packageName = resolveInfo.activityInfo.packageName;

                //keep excluded packages
                if (packageName != null
                        && (packageName.contains("android.apps.plus")
                        || packageName.contains(defaultSmsPackage)
                        || packageName.contains("com.whatsapp")
                        || additionalPackages.contains(packageName))
                        ) {
                    resolveList.add(resolveInfo);
                }

            }
        }catch (Exception ex){
            log.error("Error on getShareResolveInfo! Can't load apps for sharing.", ex);
        }
        return resolveList;
    }

    /**
     * True only if the current Facebook access token lists the exact permission "publish_actions".
     * Returns false when no token is present.
     */
    public boolean hasPublishPermission() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        if(accessToken == null){
            return false;
        }

        Set<String> permissions = accessToken.getPermissions();

        boolean isSubset = false;

        for (String currentPermission : permissions) {
            if (currentPermission.equals("publish_actions")) {
                isSubset = true;
                break;
            }
        }

        return isSubset;
    }

    public void showFacebookFailedNotification(){
        NotificationCompat.Builder builder = NotificationHelper.factory.createNotificationBuilder(context)
                .setSmallIcon(R.drawable.icon_white)
                .setColor(context.getResources().getColor(R.color.bikerorangedark))
                .setContentTitle(context.getString(R.string.alert_sharetour_fb_failed_title))
                .setContentText(context.getString(R.string.alert_sharetour_fb_failed_message))
                .setAutoCancel(true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fixed ID makes a new failure notification replace an earlier one still shown. The
        // success notification uses a different ID, so both can be visible at once.
        notificationManager.notify(223, builder.build());
    }

    public void showFacebookSuccessNotification(String linkUrl){
        // FLAG_IMMUTABLE states the PendingIntent's mutability, which Android requires from API 31
        // on. Tapping the action opens the intent built for linkUrl.
        PendingIntent intent = PendingIntent.getActivity(context, 0, intentFactory.createFacebookPostIntent(linkUrl), PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = NotificationHelper.factory.createNotificationBuilder(context)
                .setSmallIcon(R.drawable.icon_white)
                .setColor(context.getResources().getColor(R.color.bikerorangedark))
                .setContentTitle(context.getString(R.string.alert_sharetour_fb_success_title))
                .setContentText(context.getString(R.string.alert_sharetour_fb_success_message))
                .setAutoCancel(true)
                .addAction(R.drawable.ic_facebook, context.getString(R.string.alert_sharetour_fb_success_action).toUpperCase(),
                        intent);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reposting replaces any earlier success notification still shown, because the ID is the
        // same.
        notificationManager.notify(222, builder.build());
    }
}
