/*
 * Speaks text through Android's TextToSpeech engine, which the constructor creates with this
 * object as its init listener. Once the engine is ready, onInit sets its language from
 * DeviceService. Speech requests go through speakIfAllowed, which checks the app setting before
 * speakNow flushes the queue and speaks. Speech only happens on API 21 and above.
 */
package app.service;

import android.content.Context;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import app.core.DeviceService;

import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextToSpeechService implements TextToSpeech.OnInitListener {

    private final static Logger logger = LoggerFactory.getLogger(TextToSpeechService.class);
    private final Context context;
    private final AppSettingsManager applicationService;
    private final DeviceService languageSettings;

    private TextToSpeech tts;

    public TextToSpeechService(Context context, AppSettingsManager applicationService, DeviceService languageSettings) {
        this.context = context;
        this.applicationService = applicationService;
        this.languageSettings = languageSettings;
        tts = new TextToSpeech(context, this);
    }

    public boolean isTtsEnabled() {
        // Requires API 21, because speakNow uses the four-argument speak overload added there, and
        // also requires the texttospeech_isenabled feature flag.
        return (Build.VERSION.SDK_INT >= 21) && applicationService.isFeatureEnabled("texttospeech_isenabled");
    }

    public boolean isSpeaking() {
        return isTtsEnabled() && tts.isSpeaking();
    }

    /**
     * Gates on applicationService.isTtsEnabled(). Any exception is logged rather than thrown.
     */
    public void speakIfAllowed(String text) {
        try {
            if (applicationService.isTtsEnabled()) {
                speakNow(text);
            }
        } catch (Exception e) {
            logger.error("Error on speak!", e);
        }
    }

    public void speak(String text, boolean wait) {
        speakIfAllowed(text);

        // With wait set, the calling thread spins until isSpeaking() turns false. It returns at
        // once when the feature flag is off, because isSpeaking() is then false.
        if (wait) {
            // busy-wait until the engine has finished speaking
            while (isSpeaking()) ;
        }
    }

    public void speakNow(String text) {
        if (text == null) {
            return;
        }

        try {
            if (tts == null) {
                return;
            }

            if (Build.VERSION.SDK_INT >= 21) {
                // QUEUE_FLUSH drops any utterance still queued or playing, so the newest text
                // interrupts the previous one.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        } catch (Exception e) {
            logger.error("Error on speak prio!", e);
        }
    }

    @Override
    public void onInit(int status) {
        if (Build.VERSION.SDK_INT >= 21 && status == TextToSpeech.SUCCESS) {
            try {
                String language = languageSettings.getLanguage();
                // A null or empty language falls back to "en". An unsupported language or missing
                // data is only logged, and nothing else is done.
                int result = tts.setLanguage(Locale.forLanguageTag(language == null || language.equals("") ? "en" : language));

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    logger.debug("Language is not supported!");
                }
            } catch (Exception e) {
                logger.error("Error onInit TTS!", e);
            }
        }
    }
}
