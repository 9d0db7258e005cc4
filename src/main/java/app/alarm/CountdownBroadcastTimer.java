/*
 * Android CountDownTimer whose tick and finish callbacks log the event and announce it by intent,
 * the tick carrying the remaining milliseconds. Counting begins only once a caller invokes the
 * inherited start(), and cancel() ends it without a finish broadcast.
 */
package app.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class CountdownBroadcastTimer extends CountDownTimer {
   @NotNull
   private final Context context;
   private final Logger logger = LoggerFactory.getLogger(CountdownBroadcastTimer.class);

   /**
    * millisInFuture is the total duration and countDownInterval the spacing between onTick calls,
    * so 10000 and 1000 give roughly ten ticks before onFinish.
    */
   public CountdownBroadcastTimer(@NotNull Context context, long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
      this.context = context;
   }

   // Countdown state is sent as local broadcasts to the fragments
   private final void sendFinishBroadcast() {
      Intent intent = new Intent("at.dalvinix.fragments.finish_countdown");
      LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
   }

   private final void sendUpdateBroadcast(long millisUntilFinished) {
      Intent intent = new Intent("at.dalvinix.fragments.update_countdown");
      // Receivers read the remaining time from this long extra. The update and finish actions are
      // separate strings, so a listener can register for either one alone.
      intent.putExtra("at.dalvinix.fragments.countdown.millis_until_finished", millisUntilFinished);
      LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
   }

   @Override
   public void onFinish() {
      this.logger.debug("onFinish");
      this.sendFinishBroadcast();
   }

   @Override
   public void onTick(long millisUntilFinished) {
      StringBuilder message = new StringBuilder();
      message.append("tick: ");
      message.append(millisUntilFinished);
      this.logger.debug(message.toString());
      this.sendUpdateBroadcast(millisUntilFinished);
   }
}
