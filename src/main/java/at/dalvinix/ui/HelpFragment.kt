/*
 * Shows the help layout through view binding and, when the base class calls initListeners,
 * connects its toolbar to the navigation controller.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.databinding.HelpFragmentBinding

class HelpFragment : BaseNavigationFragment() {
    private var _binding: HelpFragmentBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = HelpFragmentBinding.inflate(inflater, container, false)
        val root = binding.root

        return root


    }

    override fun initViews() {

    }

    override fun initListeners() {
        // The toolbar is reached through the included app bar binding.
        val toolbar = binding.appBarBinding.toolbar
        toolbar.setupWithNavController(findNavController())
    }
}
