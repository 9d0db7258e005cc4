/*
 * Lets a dependency-injection component fill AlarmService's package-visible fields from outside
 * the class. Each static method takes the service and one dependency and assigns it to one field,
 * with no checks and no return value. Field names do not follow the injected types (deviceInfo
 * receives an AppSettingsManager, textFormatter a MedicalDataService), so match calls by parameter
 * type.
 */
package at.dalvinix.services;

import app.core.RemoteConfigService;

import app.service.AppSettingsManager;
import app.service.EmergencyConfigService;
import app.service.EmergencyContactService;
import app.service.MedicalDataService;
import app.service.TextToSpeechService;
import app.service.UserProfileService;

/**
 * Holds no state of its own; calling a method again simply overwrites that field with the newer
 * value.
 */
public final class AlarmServiceInjector {
    public static void injectDeviceInfo(AlarmService service, AppSettingsManager deviceInfo) {
        service.deviceInfo = deviceInfo;
    }

    public static void injectCountdownSettings(AlarmService service, EmergencyConfigService countdownSettings) {
        service.countdownSettings = countdownSettings;
    }

    public static void injectUnusedDependency(AlarmService service, EmergencyContactService unusedDependency) {
        service.unusedDependency = unusedDependency;
    }

    public static void injectTextFormatter(AlarmService service, MedicalDataService textFormatter) {
        service.textFormatter = textFormatter;
    }

    public static void injectNotifierNumbers(AlarmService service, RemoteConfigService notifierNumbers) {
        service.notifierNumbers = notifierNumbers;
    }

    public static void injectVoicePlayer(AlarmService service, TextToSpeechService voicePlayer) {
        service.voicePlayer = voicePlayer;
    }

    public static void injectGatewayConfig(AlarmService service, UserProfileService gatewayConfig) {
        service.gatewayConfig = gatewayConfig;
    }
}
