/*
 * Declares the views and the PublicUserModel variable for a user row with a pending request. The
 * subclass fills in the views and implements setUser to rebind them.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.PublicUserModel;

public abstract class LayoutRequestUserItemBinding extends ViewDataBinding {

    // fields
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView coverImage;
    public final TextView nameText;

    // variables / data-holders
    @Nullable
    protected PublicUserModel user;
    public final TextView bioText;

    /**
     * Keeps only avatarImage, coverImage, nameText and messageText, the last stored as bioText.
     * The other nine views are accepted and not kept.
     */
    protected LayoutRequestUserItemBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatImageView badgeImage, AppCompatImageView verifiedBadge, AppCompatImageButton followButton,
                                 AppCompatImageButton followersButton, AppCompatImageView avatarImage,
                                 AppCompatImageView coverImage, RelativeLayout headerLayout, RelativeLayout infoLayout,
                                 RelativeLayout contentLayout, RelativeLayout followersLayout, ProgressBar likeProgress,
                                 TextView nameText, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.bioText = messageText;
    }

    public abstract void setUser(@Nullable PublicUserModel userModel);
}
