/*
 * Dagger factory that builds an AlarmSoundPlayer from a Context and a TextToSpeechService,
 * resolving both through their Providers when get() is called.
 */
package app.alarm;

import android.content.Context;

import javax.inject.Provider;

import app.service.TextToSpeechService;

public final class ContextProviderFactory implements dagger.internal.Factory<AlarmSoundPlayer> {
   private final Provider<Context> contextProvider;
   private final Provider<TextToSpeechService> textToSpeechServiceProvider;

   public ContextProviderFactory(Provider<Context> contextProvider, Provider<TextToSpeechService> textToSpeechServiceProvider) {
      this.contextProvider = contextProvider;
      this.textToSpeechServiceProvider = textToSpeechServiceProvider;
   }

   public static ContextProviderFactory create(Provider<Context> contextProvider, Provider<TextToSpeechService> textToSpeechServiceProvider) {
      return new ContextProviderFactory(contextProvider, textToSpeechServiceProvider);
   }

   public static AlarmSoundPlayer newInstance(Provider<Context> contextProvider, Provider<TextToSpeechService> textToSpeechServiceProvider) {
      // The providers are resolved in argument order, context first, on each call. The class keeps
      // no instance, so repeated get() calls each create a separate AlarmSoundPlayer.
      return new AlarmSoundPlayer(contextProvider.get(), textToSpeechServiceProvider.get());
   }

   @Override
   public AlarmSoundPlayer get() {
      return newInstance(this.contextProvider, this.textToSpeechServiceProvider);
   }
}
