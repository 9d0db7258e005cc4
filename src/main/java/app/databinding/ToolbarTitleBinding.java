/*
 * Finds a toolbar and its title text view under a root view and keeps them as fields, failing with
 * the missing view's resource name if either is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import at.dalvinix.R;


import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarTitleBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView toolbarTitle;

  private ToolbarTitleBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView toolbarTitle) {
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      MaterialTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must itself be an AppBarLayout, or this cast throws ClassCastException.
      return new ToolbarTitleBinding((AppBarLayout) rootView, toolbar, toolbarTitle);
    }
    // Turns the saved numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
