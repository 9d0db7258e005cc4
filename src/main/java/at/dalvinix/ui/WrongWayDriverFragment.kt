/*
 * Shows a five-page description screen in a ViewPager with a linked TabLayout, below a toolbar
 * wired to the navigation controller. onCreateView binds an AppSettingsViewModel from the activity
 * scope, so it is shared with other fragments of that activity, and then calls two empty hook
 * methods. The pager is set up in onViewCreated, after the binding exists, and the inner
 * TabsAdapter creates its pages.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import at.dalvinix.R
import app.databinding.FragmentWrongWayDriverBinding
import app.navigation.WwdwDescription1Fragment
import navigation.WwdwDescription2Fragment
import navigation.WwdwDescription3Fragment
import navigation.WwdwDescription4Fragment
import navigation.WwdwDescription5Fragment
import app.viewmodel.AppSettingsViewModel
import javax.inject.Inject

class WrongWayDriverFragment : BaseNavigationFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AppSettingsViewModel
    private lateinit var binding: FragmentWrongWayDriverBinding
    private var tabsAdapter: TabsAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wrong_way_driver, container, false)
        val view = binding.root

        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(AppSettingsViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        initViewModelListeners()
        initObservers()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    override fun initListeners() {
        binding.wwdwAppBar.toolbar.setupWithNavController(findNavController())
    }

    override fun initViews() {
    }


    /**
     * Empty hook, run from onCreateView after the view model is bound.
     */
    open fun initViewModelListeners() {

    }

    open fun initObservers() {
    }

    private fun setupViewPager() {
        // Built with childFragmentManager, so the page fragments belong to this fragment's child
        // manager, not to the parent manager.
        tabsAdapter = TabsAdapter(childFragmentManager)
        binding.tabPager.adapter = tabsAdapter


        // Passing true keeps the tabs in step if the adapter's data changes.
        binding.tabLayout.setupWithViewPager(binding.tabPager, true)
    }


    /**
     * Only the visible page is resumed; the other pages are held at STARTED.
     */
    inner class TabsAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Returning null leaves the tabs without titles.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return null
        }

        /**
         * Positions 0 to 4 map to the five description pages in order; any other position falls
         * back to the first page.
         */
        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    WwdwDescription1Fragment()
                }
                1 -> {
                    WwdwDescription2Fragment()
                }
                2 -> {
                    WwdwDescription3Fragment()
                }
                3 -> {
                    WwdwDescription4Fragment()
                }
                4 -> {
                    WwdwDescription5Fragment()
                }
                else -> {
                    WwdwDescription1Fragment()
                }
            }
        }

        /**
         * Must stay in step with the branches of getItem; a larger count would show the first page
         * again at each extra position.
         */
        override fun getCount(): Int {
            return 5
        }
    }

    companion object {}

}
