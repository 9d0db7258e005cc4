/*
 * Dagger Android injector for FragmentTarget, created from a seeded instance by Builder.
 */
package app.injection;

import app.alert.FragmentTarget;
import dagger.android.AndroidInjector;

public interface FragmentTargetSubcomponent extends AndroidInjector<FragmentTarget> {

    abstract class Builder extends AndroidInjector.Builder<FragmentTarget> {

    }
}
