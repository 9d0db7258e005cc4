package at.dalvinix.notifier

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.telephony.SmsManager
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData
import at.dalvinix.sensorfile.v1.data.LocationData
import emergency.EmergencyNotifier
import emergency.NotifierListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.util.Locale

class SMSNotifier(private val destinationAddress: String) : EmergencyNotifier {

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(SMSNotifier::class.java)
    }

    private var notifierListener: NotifierListener? = null

    /**
     * Construct a payload for sending via SMS
     *
     * @param reason  why should we call
     * @param context application context
     * @return created string for sending as SMS
     */
    private fun abortPayload(
        reason: String,
        context: Context
    ): String {
        // The fixed "2" marks an abort; reason and context do not affect it.
        return "2"
    }

    /**
     * Construct a payload for sending via SMS
     *
     * @param loc     actual location that we should send
     * @param context application context
     * @return created string for sending as SMS
     */
    private fun alertPayload(
        loc: LocationData,
        context: Context
    ): String {
        // Example: lon 16.3738, lat 48.2082 gives "1" + "1963738" + "1382082"; no separator, so
        // each field is zero-padded to seven digits.
        val sb = StringBuilder()
        // leading 1 marks an emergency alert
        sb.append('1')
        // coordinates shifted into the positive range and scaled to four decimal places
        sb.append("%07d".format(Locale.US, ((loc.lon + 180) * 10000).toLong()))
        // The added 90 keeps latitude non-negative, so no minus sign enters the text.
        sb.append("%07d".format(Locale.US, ((loc.lat + 90) * 10000).toLong()))
        return sb.toString()
    }

    /**
     * Pass the notification through to the actual registered listener
     */
    private fun notifyListener(action: EmergencyAlertData.Action, success: Boolean, description: String) {
        // With no listener registered the result is dropped, though it is still logged.
        if (notifierListener != null) {
            notifierListener!!.onResult(action, success, description)
        }
    }

    override fun abort(
        reason: String,
        location: LocationData,
        context: Context,
        number: String,
        userId: String
    ) {
        logger.info("Send clear all via SMS")
        val txt = abortPayload(reason, context)
        // The abort text goes to the address given to the constructor; the number argument is not
        // used.
        sendSms(destinationAddress, txt, context, EmergencyAlertData.Action.ABORT)
    }

    override fun alert(
        reason: String,
        location: LocationData,
        context: Context,
        number: String,
        userId: String,
        os: String,
        version: String,
        model: String,
        manufacturer: String,
        osVersion: String
    ) {
        logger.info("Send alarm via SMS")
        val txt = alertPayload(location, context)
        // Only the location reaches the SMS; the device and user fields are ignored here.
        sendSms(destinationAddress, txt, context, EmergencyAlertData.Action.ALERT)
    }

    fun setNotifierListener(notifierListener: NotifierListener) {
        this.notifierListener = notifierListener
    }

    /**
     * Send the given sms to the given address in the given context.
     * As soon as the text is actually transmitted or failed, the result code is read and forwarded to the listener
     *
     * @param destinationAddress where to send the sms
     * @param text               the text to send
     * @param context            application context
     * @param action             the action we are taking (emergency alert or abort)
     */
    fun sendSms(destinationAddress: String?, text: String?, context: Context, action: EmergencyAlertData.Action) {
        // Any exception is logged and reported to the listener as a failure.
        try {
            val smsManager: SmsManager? = SmsManager.getDefault()
            if (smsManager != null) {
                // just send SMS without a delivery report
                val SENT = "SMS_SENT"
                // Every send uses request code 0 and the same action, so broadcasts from
                // overlapping sends cannot be told apart.
                val sentPI = PendingIntent.getBroadcast(context, 0, Intent(SENT), 0)
                // Register notifications
                context.registerReceiver(object : BroadcastReceiver() {
                    // Each part of a multipart message sends its own broadcast. The receiver
                    // unregisters after the first one, so later parts are not reported.
                    override fun onReceive(arg0: Context, intent: Intent) {
                        logger.info("SMS SENT: result-code= " + resultCode)
                        // Result codes not listed here are logged but never passed to the
                        // listener.
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                logger.info("SMS Sent" + intent.getIntExtra("object", 0))
                                notifyListener(action, true, "SMS sent")
                            }

                            SmsManager.RESULT_ERROR_GENERIC_FAILURE -> {
                                logger.warn("SMS generic failure")
                                notifyListener(action, false, "SMS generic failure")
                            }

                            SmsManager.RESULT_ERROR_NO_SERVICE -> {
                                logger.warn("SMS no service")
                                notifyListener(action, false, "SMS no service")
                            }

                            SmsManager.RESULT_ERROR_NULL_PDU -> {
                                logger.warn("SMS null PDU")
                                notifyListener(action, false, "SMS null PDU")
                            }

                            SmsManager.RESULT_ERROR_RADIO_OFF -> {
                                logger.warn("SMS radio off")
                                notifyListener(action, false, "SMS radio off")
                            }
                        }
                        // Unregistering inside onReceive means this receiver handles exactly one
                        // broadcast.
                        context.unregisterReceiver(this)
                    }
                }, IntentFilter(SENT))

                // split the message if necessary
                val messageParts = smsManager.divideMessage(text)
                val sentPendingIntents = ArrayList<PendingIntent>()

                //add one pending intent for each part
                for (i in messageParts.indices) {
                    // All parts share one PendingIntent, so each part fires the same broadcast.
                    sentPendingIntents.add(sentPI)
                }
                // send each part of the message
                smsManager.sendMultipartTextMessage(destinationAddress, null, messageParts, sentPendingIntents, null)
                logger.info("Finished sending SMS.")
            } else {
                // Without an SmsManager nothing is sent and the listener is not called.
                val message = "No sms manager was found on this phone."
                logger.error(message)
            }

        } catch (e: Exception) {
            logger.error("Error on sending SMS!", e)
            notifyListener(action, false, "Error on sending SMS: " + e.message)
        }
    }
}
