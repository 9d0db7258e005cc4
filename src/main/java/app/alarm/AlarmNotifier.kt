/*
 * Builds and updates the alarm countdown notification, choosing a high-priority full-screen
 * variant when AnalyticsApp.inBackground is true and a general variant otherwise.
 * buildNotification must run first: it recreates the chosen builder, attaches the cancel and
 * alert-now broadcast actions, and records the choice in usesHeadsUp. Later calls to
 * updateCountdownNotification and updateFinishedNotification reuse that same builder, change only
 * its text (and drop the actions once finished), and post it under the caller's notification ID.
 * Failures during updates are logged rather than thrown, and fullScreenIntent must be assigned
 * before a background build.
 */
package app.alarm

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.receiver.ServiceNotificationReceiver
import javax.inject.Inject
import org.slf4j.LoggerFactory
import app.service.MedicalDataService
import app.util2.NotificationHelper

/**
 * Handles all notification-related operations for the alarm.
 * Creates and updates notifications for heads-up and simple display modes.
 */
class AlarmNotifier @Inject constructor(
    private val context: Context,
    private val medicalDataService: MedicalDataService
) {
    private val logger = LoggerFactory.getLogger(AlarmNotifier::class.java)

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * These initial builders only matter for updates made before any buildNotification call; each
     * build replaces the builder for its mode.
     */
    private var headsUpNotificationBuilder: NotificationCompat.Builder = NotificationHelper.factory.forEmergency(context)
    private var simpleNotificationBuilder: NotificationCompat.Builder = NotificationHelper.factory.forGeneral(context)
    /**
     * Selects which builder the update methods mutate; it stays false until a heads-up build, so
     * early updates go to the simple builder.
     */
    private var usesHeadsUp = false

    /**
     * Activity intent used as the full-screen intent of the heads-up notification
     */
    lateinit var fullScreenIntent: Intent

    private fun createCancelIntent(): Intent =
        Intent(context, ServiceNotificationReceiver::class.java).apply {
            action = "at.dalvinix.SensorService.notification.cancel.countdown"
        }

    /**
     * Both broadcasts use request code 0, but their intents differ by action, so the system keeps
     * them as separate PendingIntents; FLAG_CANCEL_CURRENT discards any existing matching cancel
     * intent before a new one is created.
     */
    private fun createCancelPendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0, createCancelIntent(),
        PendingIntent.FLAG_CANCEL_CURRENT
    )

    private fun createFinishIntent(): Intent =
        Intent(context, ServiceNotificationReceiver::class.java).apply {
            action = "at.dalvinix.SensorService.notification.finish.countdown"
        }

    private fun createFinishPendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context, 0, createFinishIntent(),
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * Reading the lateinit fullScreenIntent here throws UninitializedPropertyAccessException if it
     * was never set, and only the heads-up path calls this.
     */
    private fun createFullScreenPendingIntent(): PendingIntent = PendingIntent.getActivity(
        context, 0, fullScreenIntent,
        PendingIntent.FLAG_UPDATE_CURRENT
    )

    /**
     * Build the initial notification for display mode
     */
    fun buildNotification(): Notification = if (AnalyticsApp.inBackground) {
        // Being in the background selects the full-screen variant, so the alarm can surface over
        // other apps or a locked screen.
        buildHeadsUpNotification()
    } else {
        buildSimpleNotification()
    }

    /**
     * Update notification to show emergency message has been sent
     */
    fun updateFinishedNotification(notificationId: Int) {
        // Exceptions from building or posting are caught and logged, so a failed update never
        // escapes to the caller.
        try {
            val notification = if (usesHeadsUp) {
                buildHeadsUpAccidentSentNotification()
            } else {
                buildSimpleAccidentSentNotification()
            }
            // Posting with the same ID replaces the visible countdown notification rather than
            // adding a second one.
            notificationManager.notify(notificationId, notification)
        } catch (e: Exception) {
            logger.error("Failed to update alarm notification to finished state!", e)
        }
    }

    /**
     * Update notification with current countdown time
     * @param notificationId The notification ID to update
     * @param remainingMillis Remaining countdown time shown in the notification text
     */
    fun updateCountdownNotification(notificationId: Int, remainingMillis: Long) {
        try {
            val notification = if (usesHeadsUp) {
                buildHeadsUpCountdownNotification(remainingMillis)
            } else {
                buildSimpleCountdownNotification(remainingMillis)
            }
            // Because setOnlyAlertOnce is set on the heads-up builder, repeated countdown posts
            // under this ID update silently instead of alerting each tick.
            notificationManager.notify(notificationId, notification)
        } catch (e: Exception) {
            logger.error("Failed to update alarm countdown notification with remaining countdown time!", e)
        }
    }

    private fun buildHeadsUpNotification(): Notification {
        val cancelPendingIntent = createCancelPendingIntent()
        val finishPendingIntent = createFinishPendingIntent()
        val fullScreenPendingIntent = createFullScreenPendingIntent()
        // Recorded here so later updates mutate headsUpNotificationBuilder; it is set only if the
        // three PendingIntents above were created without throwing.
        usesHeadsUp = true

        // A fresh builder is needed because addAction appends, so reusing the old one would
        // duplicate the buttons; the text ends in a space that countdown updates fill with the
        // remaining time.
        headsUpNotificationBuilder = NotificationHelper.factory.forEmergency(context)
            .setSmallIcon(R.drawable.ic_icon_emergency_countdown)
            .setColor(context.resources.getColor(R.color.bikerorangedark))
            .setContentTitle(context.getString(R.string.alarm_notification_alarmstart_title))
            .setContentText(
                context.getString(R.string.alarm_notification_alarmsentin) +
                        " "
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory("alarm")
            .setOnlyAlertOnce(true)
            .setFullScreenIntent(fullScreenPendingIntent, true)
            .addAction(
                R.drawable.ic_close_black_24dp,
                context.getString(R.string.general_cancel),
                cancelPendingIntent
            )
            .addAction(
                R.drawable.ic_icon_emergency_countdown,
                context.getString(R.string.tour_alertnow),
                finishPendingIntent
            )

        return headsUpNotificationBuilder.build()
    }

    private fun buildSimpleNotification(): Notification {
        val cancelPendingIntent = createCancelPendingIntent()
        val finishPendingIntent = createFinishPendingIntent()

        // Must reset to false so updates after a foreground build do not touch a heads-up builder
        // from an earlier alarm.
        usesHeadsUp = false
        simpleNotificationBuilder = NotificationHelper.factory.forGeneral(context)
            .setSmallIcon(R.drawable.ic_icon_emergency_countdown)
            .setColor(context.resources.getColor(R.color.bikerorangedark))
            .setContentTitle(context.getString(R.string.alarm_notification_alarmstart_title))
            .setContentText(
                context.getString(R.string.alarm_notification_alarmsentin) +
                        " ")
            .addAction(
                R.drawable.ic_close_black_24dp,
                context.getString(R.string.general_cancel),
                cancelPendingIntent
            )
            .addAction(
                R.drawable.ic_icon_emergency_countdown,
                context.getString(R.string.tour_alertnow),
                finishPendingIntent
            )

        return simpleNotificationBuilder.build()
    }

    private fun buildHeadsUpAccidentSentNotification(): Notification {
        // Mutates the shared builder in place, so title, icon and colour carry over, while
        // mActions is emptied so the finished notification shows no cancel or alert-now buttons.
        headsUpNotificationBuilder
            .setContentTitle(context.getString(R.string.accident_alertsent))
            .setContentText(medicalDataService.getAlertSentMessage())

        // Remove all actions
        headsUpNotificationBuilder.mActions.clear()

        return headsUpNotificationBuilder.build()
    }

    private fun buildHeadsUpCountdownNotification(remainingMillis: Long): Notification {
        // The raw millisecond value is appended without conversion, so remainingMillis = 25000
        // gives the label followed by " 25000".
        headsUpNotificationBuilder
            .setContentText(context.getString(R.string.alarm_notification_alarmsentin) +
                    " " + remainingMillis)

        return headsUpNotificationBuilder.build()
    }

    private fun buildSimpleAccidentSentNotification(): Notification {
        // Same in-place change as the heads-up version but on the general builder, which never had
        // a full-screen intent or high priority.
        simpleNotificationBuilder
            .setContentTitle(context.getString(R.string.accident_alertsent))
            .setContentText(medicalDataService.getAlertSentMessage())

        // Remove all actions
        simpleNotificationBuilder.mActions.clear()

        return simpleNotificationBuilder.build()
    }

    private fun buildSimpleCountdownNotification(remainingMillis: Long): Notification {
        // Only the text changes, so the actions added at build time remain available on every
        // countdown update.
        simpleNotificationBuilder
            .setContentText(context.getString(R.string.alarm_notification_alarmsentin) + " " + remainingMillis)

        return simpleNotificationBuilder.build()
    }
}
