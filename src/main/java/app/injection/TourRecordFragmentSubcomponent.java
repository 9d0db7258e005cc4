/*
 * Dagger subcomponent for member injection into TourRecordFragment, built from a seeded instance
 * by Builder.
 */
package app.injection;

import at.dalvinix.ui.TourRecordFragment;
import dagger.android.AndroidInjector;

public interface TourRecordFragmentSubcomponent extends AndroidInjector<TourRecordFragment> {

    abstract class Builder extends AndroidInjector.Builder<TourRecordFragment> {

    }
}
