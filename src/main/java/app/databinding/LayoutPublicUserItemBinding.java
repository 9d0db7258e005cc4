/*
 * Declares the binding base for a public user list item. It holds the PublicUserModel variable and
 * public references to the name and detail text views. The constructor receives every view of the
 * layout, but it stores only those two text views as fields, so the other views stay reachable
 * only through the layout itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.PublicUserModel;

public abstract class LayoutPublicUserItemBinding extends ViewDataBinding {

    // variables
    protected PublicUserModel user;

    public final TextView nameView;

    public final TextView detailView;

    // lifecycle
    protected LayoutPublicUserItemBinding(Object _bindingComponent,
            View _root,int _localFieldCount
            , AppCompatImageView avatarView
            , AppCompatImageView badgeView
            , AppCompatImageButton heart
            , AppCompatButton btnFollow
            , AppCompatImageButton addImage
            , AppCompatImageView heartLeft
            , AppCompatImageView heartRight
            , RelativeLayout buttonWrapper
            , RelativeLayout likeWrapper
            , RelativeLayout layoutFooter
            , RelativeLayout uploadButton
            , RelativeLayout profileImageLayout
            , RelativeLayout loaderLikes
            , RelativeLayout followers
            , RelativeLayout following
            , ProgressBar progressIndicator
            , TextView nameView
            , TextView detailView
            ) {
        // The base class is created first with the local field count. The two text views are
        // stored after it is created.
        super(_bindingComponent, _root, _localFieldCount);

        this.nameView = nameView;
        this.detailView = detailView;

    }
}
