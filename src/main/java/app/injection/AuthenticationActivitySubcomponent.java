/*
 * Dagger subcomponent that injects dependencies into AuthenticationActivity, created through the
 * nested abstract Builder for each instance.
 */
package app.injection;

import at.dalvinix.ui.AuthenticationActivity;
import dagger.android.AndroidInjector;

public interface AuthenticationActivitySubcomponent extends AndroidInjector<AuthenticationActivity> {
    abstract class Builder extends AndroidInjector.Builder<AuthenticationActivity> {
    }
}
