/*
 * Base binding for an image-list item. It exposes the MaterialCardView root and holds the nullable
 * image Uri variable; the Impl's setter stores the Uri and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewSocialImageListItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    // variables
    @Nullable
    protected android.net.Uri mImageUri;

    protected ViewSocialImageListItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
    public abstract void setImageUri(@Nullable android.net.Uri ImageUri);
}
