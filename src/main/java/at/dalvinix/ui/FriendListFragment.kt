/*
 * Shows friends in a list and lets the user accept or decline requests by id, using a view model
 * scoped to the activity. onCreateView inflates the binding, fetches the view model and starts
 * observing friends. onViewCreated then installs the adapter and asks the view model to load. Each
 * change to friends only tells the adapter to redraw; the observer passes no data to it.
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
import app.adapter.FriendsAdapter
import app.databinding.FragmentFriendListBinding
import app.viewmodel.FriendsViewModel as FriendListViewModel
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FriendListFragment : BaseNavigationFragment() {
    private val logger: Logger = LoggerFactory.getLogger(FriendListFragment::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: FriendListViewModel
    private lateinit var binding: FragmentFriendListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_friend_list, container, false)
        val root = binding.root

        // Scoped to the activity, so the instance outlives this fragment's view and is shared with
        // other fragments of that activity.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(FriendListViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // This runs before the adapter exists. An update arriving this early finds a null adapter,
        // and the ?. call skips the redraw.
        observeFriends()

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on an item only logs; accept and decline pass the item's id to the view model.
        binding.recyclerView.adapter = FriendsAdapter(onClickContent = {
            logger.debug("User clicked friend item")
        }, onAcceptRequest = { id ->
            logger.debug("User wants to accept friend request")
            viewModel.acceptFriendRequest(id)
        }, onDeclineRequest = { id ->
            logger.debug("User wants to decline friend request")
            viewModel.declineFriendRequest(id)
        })
        // Loading starts after the adapter is attached, so the resulting update has an adapter to
        // refresh.
        viewModel.loadFriends()
    }

    fun observeFriends() {
        viewModel.friends.observe(viewLifecycleOwner, Observer {
            // If the emitted list is null, the log prints null as the size.
            logger.debug("${it?.size} Friends loaded!")
            binding.recyclerView.adapter?.notifyDataSetChanged()
        })
    }

    /**
     * Required by the base class; nothing is set up here.
     */
    override fun initViews() {

    }

    override fun initListeners() {

    }
}
