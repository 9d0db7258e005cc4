/*
 * Adds this screen's listeners on top of the base binding. The login and why buttons forward
 * debounced clicks, and the registration title forwards long clicks.
 */
package at.dalvinix.fragments;

import android.view.View;

import at.dalvinix.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegistrationFragment_ViewBinding extends BaseRegistrationFragment_ViewBinding {
  public RegistrationFragment_ViewBinding(final RegistrationFragment target, View source) {
    // The base binding runs first and covers BaseRegistrationFragment's part of the view; after
    // that, only the handlers of this subclass are attached.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.btnLoginView, "method 'onShowLoginViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowLoginViewClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.btnWhy, "method 'onWhyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWhyClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.tvRegistrationTitle, "method 'onTitleLongClick'");
    // The long click uses a plain listener, not a debouncing one, and passes back the handler's
    // result so Android knows the event was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onTitleLongClick();
      }
    });
  }
}
