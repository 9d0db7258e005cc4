/*
 * Binds a mixed list of users to two row layouts chosen per item. The layout resource id itself
 * serves as the view type, so onCreateViewHolder inflates whatever id getItemViewType returned.
 * onBindViewHolder then tells the rows apart by their generated binding class. Row taps go to
 * onClickContent with the user, and the request buttons go to onAcceptRequest or onDeclineRequest
 * with the user's remote id.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemListReceiver
import app.databinding.LayoutFriendUserItemBinding
import app.databinding.LayoutRequestUserItemBinding
import at.dalvinix.R
import at.dalvinix.model.FriendUserModel
import at.dalvinix.model.PublicUserModel
import at.dalvinix.model.User

/**
 * The friends tab: a row for each friend, and a row with accept and decline buttons for each open
 * friend request (its user is a PublicUserModel that is no FriendUserModel). The list comes from
 * the binding of FriendsViewModel.friends.
 */
class FriendsAdapter(
    private val onClickContent: (User) -> Unit,
    private val onAcceptRequest: (String) -> Unit,
    private val onDeclineRequest: (String) -> Unit
) : RecyclerView.Adapter<FriendsAdapter.ItemHolder>(), ItemListReceiver<List<User>> {

    private var items: List<User> = emptyList()

    override fun setItems(data: List<User>) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // setItems is called again.
        items = ArrayList(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is FriendUserModel) R.layout.layout_friend_user_item else R.layout.layout_request_user_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val user = items[position]
        val binding = holder.binding
        if (binding is LayoutFriendUserItemBinding) {
            binding.setUser(user as FriendUserModel)
        } else if (binding is LayoutRequestUserItemBinding) {
            // Every item that is not a FriendUserModel must be a PublicUserModel, or this cast
            // throws.
            binding.setUser(user as PublicUserModel)
            // A null remote id leaves both buttons without effect.
            val id = user.remoteId
            binding.root.findViewById<View>(R.id.btnAccept)?.setOnClickListener { if (id != null) onAcceptRequest(id) }
            binding.root.findViewById<View>(R.id.btnDecline)?.setOnClickListener { if (id != null) onDeclineRequest(id) }
        }
        binding.root.setOnClickListener { onClickContent(user) }
        binding.executePendingBindings()
    }

    class ItemHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
