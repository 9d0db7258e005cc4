/*
 * Base binding for a layout whose only bound view is a MapView, exposed to callers as the public
 * map field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

public abstract class LayoutBaseMapBinding extends ViewDataBinding {

  @NonNull
  public final MapView map;

  protected LayoutBaseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = mapView;
  }
}
