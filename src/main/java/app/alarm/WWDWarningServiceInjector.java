/*
 * Static setters that give a WWDWarningService its text-to-speech service and its notification
 * helper by direct field assignment.
 */
package app.alarm;

import at.dalvinix.services.WWDWarningService;

import app.service.TextToSpeechService;
import app.util2.NotificationHelper;

public final class WWDWarningServiceInjector {
   public static void injectTtsService(WWDWarningService paramWWDWarningService, TextToSpeechService paramTextToSpeechService) {
      paramWWDWarningService.ttsService = paramTextToSpeechService;
   }

   public static void injectNotificationHelper(WWDWarningService paramWWDWarningService, NotificationHelper paramNotificationHelper) {
      // The helper is stored in a field named mNotificationManager, not in one named after
      // NotificationHelper.
      paramWWDWarningService.mNotificationManager = paramNotificationHelper;
   }
}
