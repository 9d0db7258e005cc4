/*
 * Shows a ranking list backed by a view model scoped to the activity. onCreateView sets up the
 * binding and view model and attaches the rankings observer, and onViewCreated installs the
 * adapter and calls refresh. Each rankings change triggers a full redraw of the adapter.
 */
package at.dalvinix.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import at.dalvinix.R
import app.adapter.RankingAdapter
import app.databinding.FragmentRankingBinding
import app.viewmodel.RankingViewModel
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class RankingFragment : BaseNavigationFragment() {
    private val logger: Logger = LoggerFactory.getLogger(FriendListFragment::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RankingViewModel
    private lateinit var binding: FragmentRankingBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false)
        val root = binding.root

        // Shared with any other fragment in the same activity that requests RankingViewModel.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RankingViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        observeRanking()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter takes no arguments, and refresh runs after it is attached so the update has
        // a list to redraw.
        binding.recyclerView.adapter = RankingAdapter()
        viewModel.refresh()
    }

    fun observeRanking() {
        viewModel.rankings.observe(viewLifecycleOwner, Observer {
            // The emitted value is ignored, and every row is redrawn.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Base-class hooks left empty.
     */
    override fun initViews() {

    }

    override fun initListeners() {

    }
}
