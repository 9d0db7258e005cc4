/*
 * Creates Android notification channels and builds the notifications posted on them. The companion
 * object returns bare NotificationCompat builders tied to channel ids "1", "2" and "4", and
 * instance methods register the four channels and assemble three finished warning notifications
 * from the tour builder. A builder carries only the id string, so the channels should be
 * registered, for example through createDefaultChannels, before these notifications are posted.
 * Each warning notification opens NavigationActivity through a TaskStackBuilder pending intent
 * that includes its parent stack.
 */
package app.util2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import at.dalvinix.R
import at.dalvinix.ui.NavigationActivity

/**
 * The wrapped context supplies the notification system service, the package name for the
 * RemoteViews layouts, the string and color resources, and the intents.
 */
class NotificationHelper(private val context: Context) {

    /**
     * These functions register nothing: they only pair a new builder with a channel id, and no
     * function here returns a builder for channel "3".
     */
    companion object factory {

        fun forGeneral(context: Context): NotificationCompat.Builder {
            return create(context, "1")
        }

        fun forEmergency(context: Context): NotificationCompat.Builder {
            return create(context, "4")
        }

        fun forTour(context: Context): NotificationCompat.Builder {
            return create(context, "2")
        }

        // the builder of the app's plain service notifications (recording, upload, sync), on the general channel
        fun createNotificationBuilder(context: Context): NotificationCompat.Builder {
            return forGeneral(context)
        }

        /**
         * The id is not checked, so an id that was never registered still yields a builder, and on
         * Android 8.0 and later its notification will not be shown.
         */
        fun create(context: Context, channelId: String): NotificationCompat.Builder {
            return NotificationCompat.Builder(context, channelId)
        }
    }

    /**
     * Channels made through this shortcut get IMPORTANCE_LOW, so they post without sound.
     */
    fun createChannel(channelId: String, channelName: String, channelDescription: String) {
        createChannelWithImportance(channelId, channelName, channelDescription, NotificationManager.IMPORTANCE_LOW)
    }

    /**
     * Every channel made here has vibration enabled; creating a channel again with an existing id
     * updates its name and description, but Android keeps the importance it already had.
     */
    fun createChannelWithImportance(channelId: String, channelName: String, channelDescription: String, importance: Int) {
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.description = channelDescription
        channel.enableVibration(true)
        // The cast throws if the system service lookup returns null.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * These ids must match the companion functions: "2" is the tour channel used by all three
     * warning builders, and only "4" gets high importance.
     */
    fun createDefaultChannels() {
        createChannel("1", "General notifications", "")
        createChannel("2", "Tour", "")
        createChannel("3", "Tracker", "")
        createChannelWithImportance("4", "Emergency", "", NotificationManager.IMPORTANCE_HIGH)
    }

    /**
     * Builds a warning on the tour channel with custom collapsed and expanded layouts, visible on
     * the lock screen, with the default sound and dismissed when tapped.
     */
    fun buildIamWwdNotification() : Notification {

        val notificationBuilder: NotificationCompat.Builder
        notificationBuilder = forTour(context)

        val smallLayout = RemoteViews(context.packageName, R.layout.layout_iamwwd_notification)
        val bigLayout = RemoteViews(context.packageName, R.layout.layout_iamwwd_notification_big)
        // PRIORITY_HIGH applies only on devices before Android 8.0; on newer devices the low
        // importance of channel "2" decides how the notification is shown.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.ic_warning_black_24dp)
            .setColor(ContextCompat.getColor(context,R.color.bikerorangedark))
            .setContent(smallLayout)
            .setCustomBigContentView(bigLayout)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND)

        val intent = Intent(context, NavigationActivity::class.java)

        // This ensures that navigating backward from the Activity leads out of
        // your app to the application's parent Activity when the parent is specified
        // in the manifest.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(NavigationActivity::class.java)
        stackBuilder.addNextIntent(intent)

        // All three builders use request code 0 and an identical intent, so they share one
        // PendingIntent; FLAG_UPDATE_CURRENT reuses it, and a mutability flag is required from
        // Android 12 onward.
        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val notification = notificationBuilder.build()
        return notification
    }

    /**
     * Same steps as buildIamWwdNotification, using only a different pair of layouts.
     */
    fun buildWwdInFrontNotification() : Notification {

        val notificationBuilder: NotificationCompat.Builder
        notificationBuilder = forTour(context)

        val smallLayout = RemoteViews(context.packageName, R.layout.layout_wwdinfront_notification)
        val bigLayout = RemoteViews(context.packageName, R.layout.layout_wwdinfront_notification_big)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.ic_warning_black_24dp)
            .setColor(ContextCompat.getColor(context,R.color.bikerorangedark))
            .setContent(smallLayout)
            .setCustomBigContentView(bigLayout)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_SOUND)

        val intent = Intent(context, NavigationActivity::class.java)

        // This ensures that navigating backward from the Activity leads out of
        // your app to the application's parent Activity when the parent is specified
        // in the manifest.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(NavigationActivity::class.java)
        stackBuilder.addNextIntent(intent)

        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val notification = notificationBuilder.build()
        return notification
    }

    /**
     * Uses the standard title and text instead of custom layouts and sets no visibility or sound
     * defaults, so those come from the channel and the system.
     */
    fun buildWrongWayNotification() : Notification {

        val notificationBuilder: NotificationCompat.Builder
        notificationBuilder = forTour(context)

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.ic_warning_black_24dp)
            .setColor(ContextCompat.getColor(context,R.color.bikerorangedark))
            .setContentTitle(context.getString(R.string.wrongwaywarning_active_notification_title))
            .setContentText(context.getString(R.string.wrongwaywarning_active_notification_message))
            .setAutoCancel(true)

        val intent = Intent(context, NavigationActivity::class.java)

        // This ensures that navigating backward from the Activity leads out of
        // your app to the application's parent Activity when the parent is specified
        // in the manifest.
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addParentStack(NavigationActivity::class.java)
        stackBuilder.addNextIntent(intent)

        notificationBuilder.setContentIntent(stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        val notification = notificationBuilder.build()
        return notification
    }


}
