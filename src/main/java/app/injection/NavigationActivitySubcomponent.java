/*
 * Dagger Android injector for NavigationActivity; the nested Builder creates one subcomponent per
 * activity instance.
 */
package app.injection;

import at.dalvinix.ui.NavigationActivity;
import dagger.android.AndroidInjector;

public interface NavigationActivitySubcomponent extends AndroidInjector<NavigationActivity> {
    abstract class Builder extends AndroidInjector.Builder<NavigationActivity> {
    }
}
