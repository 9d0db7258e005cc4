package app.injection;

import at.dalvinix.ui.AddDalviNixAsContactFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for AddDalviNixAsContactFragment; the nested Builder creates the subcomponent for each
 * injected fragment instance.
 */
public interface AddDalviNixAsContactFragmentSubcomponent extends AndroidInjector<AddDalviNixAsContactFragment> {
    abstract class Builder extends AndroidInjector.Builder<AddDalviNixAsContactFragment> {
    }
}
