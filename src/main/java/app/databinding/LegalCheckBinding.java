/*
 * Wraps the views of the activity_legal_check layout so callers reach them as typed fields instead
 * of repeated id lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind checks the required child views in a fixed order and either builds the binding or throws.
 * Callers may also call bind directly on a root inflated elsewhere. The fields are set once in the
 * constructor and never change.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import at.dalvinix.R;


public final class LegalCheckBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBox cbAcceptMarketingConsent;

  @NonNull
  public final CheckBox cbAcceptTerms;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAcceptMarketingConsent;

  @NonNull
  public final TextView tvTerms;

  /**
   * Receives all nine looked-up views but keeps only five of them plus the root; btnAccept,
   * imgLogo, tvDescription and tvHeader must exist for bind to succeed, yet get no field here.
   */
  private LegalCheckBinding(@NonNull NestedScrollView rootView, @NonNull Button btnAccept,
      @NonNull CheckBox cbAcceptMarketingConsent, @NonNull CheckBox cbAcceptTerms,
      @NonNull ImageView imgLogo, @NonNull ImageView ivClose,
      @NonNull TextView tvAcceptMarketingConsent, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.cbAcceptMarketingConsent = cbAcceptMarketingConsent;
    this.cbAcceptTerms = cbAcceptTerms;
    this.ivClose = ivClose;
    this.tvAcceptMarketingConsent = tvAcceptMarketingConsent;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and then added by hand, so parent must be
    // non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_legal_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id set to the first view
    // not found; e.g. if cbAcceptTerms is absent, the later lookups never run and id stays
    // R.id.cbAcceptTerms.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.cbAcceptMarketingConsent;
      CheckBox cbAcceptMarketingConsent = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptMarketingConsent == null) {
        break missingId;
      }

      id = R.id.cbAcceptTerms;
      CheckBox cbAcceptTerms = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptTerms == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvAcceptMarketingConsent;
      TextView tvAcceptMarketingConsent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptMarketingConsent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView, even when every
      // child was found.
      return new LegalCheckBinding((NestedScrollView) rootView, btnAccept, cbAcceptMarketingConsent,
          cbAcceptTerms, imgLogo, ivClose, tvAcceptMarketingConsent, tvDescription, tvHeader,
          tvTerms);
    }
    // Reached only through a break above; turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
