/*
 * Builds view models from an injected map of classes to providers. When the requested class is not
 * a key, the first key that is a subclass of it is used.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val viewModelsMap: Map<Class<out ViewModel?>?, @JvmSuppressWildcards Provider<ViewModel?>>
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator =
            viewModelsMap[modelClass] as Provider<out ViewModel>?
        if (creator == null) {
            for ((key, value) in viewModelsMap) {
                if (modelClass.isAssignableFrom(key!!)) {
                    creator = value as Provider<out ViewModel>?
                    break
                }
            }
        }
        // An unknown class fails with IllegalArgumentException, and exceptions from the provider
        // come back wrapped in RuntimeException.
        requireNotNull(creator) { "unknown model class $modelClass" }
        return try {
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
