/*
 * Injects NewsFragment via Dagger Android, with Builder creating the subcomponent per instance.
 */
package app.injection;

import at.dalvinix.ui.NewsFragment;
import dagger.android.AndroidInjector;

public interface NewsFragmentSubcomponent extends AndroidInjector<NewsFragment> {
    abstract class Builder extends AndroidInjector.Builder<NewsFragment> {
    }
}
