/*
 * Shows a three-page tab screen whose selected page is kept in an activity-scoped
 * FriendSearchViewModel. onCreateView inflates the data-bound layout, gets the shared view model
 * and starts observing it. onViewCreated then builds the pager, opens it at the tab index from the
 * navigation arguments and reports every page change back to the view model. In the other
 * direction, the view model's add-friend event sends the pager back to page 0. Its register
 * request opens the authentication activity.
 */
package at.dalvinix.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.viewpager.widget.ViewPager
import app.alert.FragmentTarget
import app.databinding.FragmentFriendsBinding
import app.navigation.AuthenticationActivityArgs
import app.navigation.FriendsFragmentArgs
import app.util2.DepthPageTransformer
import app.viewmodel.FriendSearchViewModel
import at.dalvinix.R
import javax.inject.Inject
import org.slf4j.LoggerFactory

class FriendsFragment : BaseNavigationFragment()  {

    private lateinit var binding: FragmentFriendsBinding

    private lateinit var viewModel: FriendSearchViewModel
    private val logger = LoggerFactory.getLogger(FriendsFragment::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Navigation arguments for this destination; only tabIdx is read, as the page the pager opens
     * on.
     */
    private val viewModelLazy: FriendsFragmentArgs by navArgs()
    /**
     * Rebuilt on each setupViewPager call, so a recreated view gets a fresh adapter bound to the
     * current child fragment manager.
     */
    private var pagerAdapter: FriendsPagerAdapter? = null

    interface ActionCallbacks {
        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friends, container, false)
        val root: View = binding.root

        // Scoped to the activity, so every fragment asking the same activity gets this instance
        // and its state outlives this fragment's view; viewModelFactory must be injected before
        // this runs or the lateinit read throws.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FriendSearchViewModel::class.java)
        binding.apply {
            // Binding observes LiveData against the view lifecycle, so updates stop when the view
            // is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@FriendsFragment.viewModel
        }

        // observeViewModels reads viewModel, so these calls must stay after the assignment above.
        onSetup()
        observeViewModels()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    private fun onAddFriendEvent(u: Unit) {
        logger.debug("Add friend event received!")
        // Any add-friend event, whatever its value, moves the pager back to page 0.
        selectFirstTab()
    }

    private fun selectFirstTab() {
        binding.viewPager.currentItem = 0
    }

    private fun setupViewPager() {
        pagerAdapter= FriendsPagerAdapter(childFragmentManager, requireActivity())
        binding.viewPager.adapter = pagerAdapter
        // Passing true reverses the drawing order of the pages while the transformer animates
        // them.
        binding.viewPager.setPageTransformer(true,DepthPageTransformer())
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab and page
        // selection in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Set after the adapter is attached; a tabIdx of 2 opens on page 2, and ViewPager clamps
        // out-of-range values into 0..count-1.
        binding.viewPager.currentItem = viewModelLazy.tabIdx

        binding.viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.setCurrentItemIdx(position)
            }
        })

        // The listener was added after the initial currentItem was set, so onPageSelected never
        // reports that first page; this call pushes it to the view model directly.
        viewModel.setCurrentItemIdx(binding.viewPager.currentItem)
    }

    private fun onOpenAuthEvent(open : Boolean?) {
        logger.debug("Open authentication activity event received. $open")
        // A null value is only logged and otherwise ignored.
        open?.let { openAuthentication(it)}
    }

    private fun openAuthentication(open2friendsScreen: Boolean) {
        val args = AuthenticationActivityArgs(open2friendsScreen)
        // Uses the activity's host_fragment controller rather than this fragment's, then starts
        // the authentication activity with the flag in its arguments and the default navigation
        // animations.
        val navController = Navigation.findNavController(requireActivity(), R.id.host_fragment)
        navController.navigate(
            R.id.navigation_authentication_activity,
            args.toBundle(),
            NavOptions.Builder()
                .setEnterAnim(R.anim.nav_default_enter_anim)
                .setExitAnim(R.anim.nav_default_exit_anim)
                .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                .build()
        )
    }

    override fun initListeners() {
        val toolbar = binding.appBarLayout.toolbar
        // Lets the toolbar's title and up button follow the current navigation destination.
        toolbar.setupWithNavController(findNavController())
    }

    override fun initViews() {
    }

    fun onSetup() {

    }

    fun observeViewModels() {
        // Both observers are tied to the view lifecycle, so they are dropped when the view is
        // destroyed and added again for a new view.
        viewModel.addFriendEvent.observe(viewLifecycleOwner, { onAddFriendEvent(it) })
        viewModel.registerRequest.observe(viewLifecycleOwner, { onOpenAuthEvent(it) })
    }

    /**
     * Built with childFragmentManager, so the page fragments belong to this fragment;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page and holds the others at
     * STARTED.
     */
    class FriendsPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            // Must match the cases in getPageTitle and getItem, which cover positions 0 to 2.
            return 3 // return number of pages
        }

        override fun getPageTitle(position: Int) : CharSequence {
            return when (position) {
                0 -> context.resources.getString(R.string.general_search)
                1 -> context.resources.getString(R.string.general_friends)
                2 -> context.resources.getString(R.string.general_ranking)
                else -> {
                    // Positions outside 0..2 get an empty title.
                    return ""
                }
            }
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> FragmentTarget()
                1 -> FriendListFragment()
                2 -> RankingFragment()
                else -> {
                    // Out-of-range positions fall back to the same page type as position 0.
                    return FragmentTarget()
                }
            }
        }
    }

    companion object

}
