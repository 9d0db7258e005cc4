/*
 * Inflates the statistics layout without a view model, so all content comes from the layout
 * itself. initViews hands its toolbar to the base class's setupToolbar, and initListeners connects
 * the same toolbar to the NavController.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.databinding.FragmentStatisticBinding
import at.dalvinix.R

/**
 * The statistics screen: its toolbar leads back through the navigation graph.
 */
class StatisticFragment : BaseNavigationFragment() {

    private lateinit var binding: FragmentStatisticBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_statistic, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initViews() {
        // The same toolbar is connected to navigation again in initListeners.
        setupToolbar(binding.layoutToolbar.toolbar)
    }

    override fun initListeners() {
        binding.layoutToolbar.toolbar.setupWithNavController(findNavController())
    }
}
