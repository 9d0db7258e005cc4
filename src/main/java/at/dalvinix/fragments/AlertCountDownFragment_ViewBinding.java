/*
 * Connects AlertCountDownFragment to its inflated layout. The constructor finds the three counter
 * text views by id and stores them in the fragment, then sends clicks on the send-alert button to
 * onAlarmNowClick. A lookup fails with the quoted field or method description if the id is missing
 * or the view has another type.
 */
package at.dalvinix.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlertCountDownFragment_ViewBinding implements Unbinder {
  /**
   Creates a binding to AlertCountDownFragment.
   @param target The AlertCountDownFragment object to bind.
   @param source The View to search for bindings.
   */
  public AlertCountDownFragment_ViewBinding(final AlertCountDownFragment target, View source)
  {
    target.alarmCounterSeconds = Utils.findRequiredViewAsType(source, R.id.alarm_counter_seconds, "field 'alarmCounterSeconds'", AppCompatTextView.class);
    target.alarmCounterMinutes = Utils.findRequiredViewAsType(source, R.id.alarm_counter_minutes, "field 'alarmCounterMinutes'", AppCompatTextView.class);
    target.alarmCounterHours = Utils.findRequiredViewAsType(source, R.id.alarm_counter_hours, "field 'alarmCounterHours'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.alarm_send_alert_button, "method 'onAlarmNowClick'");
    // The debouncing listener ignores extra clicks until the current click has been handled, so a
    // quick double tap sends the broadcast only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onAlarmNowClick();
      }
    });
  }

  /**
   * Clears nothing, so the fragment keeps its view references after unbind.
   */
  @Override
  public void unbind()
  {
  }
}
