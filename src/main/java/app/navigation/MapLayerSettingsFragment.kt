/*
 * Dialog that shows map layer settings through data binding, with the layout bound directly to a
 * view model from the injected factory. The view model is scoped to the hosting activity, so other
 * screens of that activity using the same view model see the same settings. When a dialog window
 * exists, its background dimming is turned off.
 */
package app.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentMapLayerSettingsBinding
import app.injection.Injectable
import app.viewmodel.PreferencesViewModel as MapLayerSettingsViewModel
import at.dalvinix.R
import dialog.BaseDialogFragment
import javax.inject.Inject
import org.slf4j.LoggerFactory

class MapLayerSettingsFragment : BaseDialogFragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: MapLayerSettingsViewModel
    private lateinit var binding: FragmentMapLayerSettingsBinding

    private val logger = LoggerFactory.getLogger(MapLayerSettingsFragment::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_layer_settings, container, false)

        val view = binding.root

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(MapLayerSettingsViewModel::class.java)

        // Setting a lifecycle owner lets LiveData used in the layout's binding expressions update
        // the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        dialog?.let { dialog ->
            if (dialog.window != null) {
                val window = dialog.window!!
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }

        return view
    }
}
