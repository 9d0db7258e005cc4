/*
 * Declares the base binding for a friend list item: final references to the avatar, badge, two
 * heart images and two text views, plus a user model field that subclasses fill through setUser.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.FriendUserModel;

public abstract class LayoutFriendUserItemBinding extends ViewDataBinding {

    // variables
    protected FriendUserModel user;

    public final AppCompatImageView heartLeft;

    public final AppCompatImageView heartRight;

    public final TextView nameView;

    public final TextView detailView;

    // getters and setters
    public abstract void setUser(FriendUserModel user);

    // lifecycle
    public final AppCompatImageView avatarView;

    public final AppCompatImageView badgeView;

    /**
     * Each view reference is final, so a binding instance stays tied to the views it was built
     * with.
     */
    protected LayoutFriendUserItemBinding(Object _bindingComponent,
            View _root,int _localFieldCount
            , AppCompatImageView avatarView
            , AppCompatImageView badgeView
            , AppCompatImageView heartLeft
            , AppCompatImageView heartRight
            , RelativeLayout likeWrapper
            , RelativeLayout layoutFooter
            , TextView nameView
            , TextView detailView
            ) {
        // The local field count tells ViewDataBinding how many observable objects the subclass may
        // register for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.avatarView = avatarView;

        this.heartLeft = heartLeft;
        this.heartRight = heartRight;
        this.nameView = nameView;
        this.detailView = detailView;

    }
}
