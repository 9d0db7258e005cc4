/*
 * Connects AlertFinishedFragment to its layout. For each of the five buttons it finds the view by
 * id, casts it to AppCompatButton, stores it in the matching field and attaches a click handler;
 * it then stores the hold-out label, which gets no handler. The test button calls onTestClick,
 * no-accident calls onFalseClick, wait-for-help calls onRealCrashClick, rescued calls
 * onFinishTourClick and cancel calls onCancelClick. A missing id or a view of the wrong type makes
 * the constructor fail with the quoted field and method description.
 */
package at.dalvinix.fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import at.dalvinix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlertFinishedFragment_ViewBinding implements Unbinder {
  /**
   Creates a binding to AlertFinishedFragment.
   @param target The AlertFinishedFragment object to bind.
   @param source The View to search for bindings.
   */
  public AlertFinishedFragment_ViewBinding(final AlertFinishedFragment target, View source)
  {
    // One local is reused for every button, so each listener has to be attached before the next
    // lookup reassigns it.
    View view;
    view = Utils.findRequiredView(source, R.id.alarm_sending_test_button, "field 'alarmSendingTestButton' and method 'onTestClick'");
    // castView checks the view's type apart from the lookup, so when the type is wrong the error
    // names only the field.
    target.alarmSendingTestButton = Utils.castView(view, R.id.alarm_sending_test_button, "field 'alarmSendingTestButton'", AppCompatButton.class);
    // Debounced, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_sending_no_accident_button, "field 'alarmSendingNoAccidentButton' and method 'onFalseClick'");
    target.alarmSendingNoAccidentButton = Utils.castView(view, R.id.alarm_sending_no_accident_button, "field 'alarmSendingNoAccidentButton'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onFalseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_sending_wait_for_help_button, "field 'alarmSendingWaitForHelpButton' and method 'onRealCrashClick'");
    target.alarmSendingWaitForHelpButton = Utils.castView(view, R.id.alarm_sending_wait_for_help_button, "field 'alarmSendingWaitForHelpButton'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onRealCrashClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_sending_rescued_button, "field 'alarmSendingRescuedButton' and method 'onFinishTourClick'");
    target.alarmSendingRescuedButton = Utils.castView(view, R.id.alarm_sending_rescued_button, "field 'alarmSendingRescuedButton'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onFinishTourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_sending_cancel_button, "field 'alarmSendingCancelButton' and method 'onCancelClick'");
    target.alarmSendingCancelButton = Utils.castView(view, R.id.alarm_sending_cancel_button, "field 'alarmSendingCancelButton'", AppCompatButton.class);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onCancelClick();
      }
    });
    // The label needs only a field, because the fragment just switches its visibility in
    // showHoldOutButtons.
    target.alarmSendingHoldOutLabel = Utils.findRequiredViewAsType(source, R.id.alarm_sending_hold_out_label, "field 'alarmSendingHoldOutLabel'", AppCompatTextView.class);
  }

  @Override
  public void unbind()
  {
  }
}
