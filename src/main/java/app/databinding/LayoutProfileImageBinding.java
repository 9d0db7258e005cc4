/*
 * Base class for the profile image layout binding. It keeps the two image views and the enabled
 * and bitmap values that the implementing subclass binds. Callers update the values through
 * setEnabled and setBitmap.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutProfileImageBinding extends ViewDataBinding
{
    public final AppCompatImageView primaryImage;
    public final AppCompatImageView secondaryImage;
    /**
     * Null is allowed here. The implementation unboxes it to false.
     */
    protected Boolean enabled;
    protected Bitmap bitmap;

    /**
     * The emptyHint view is accepted but not stored as a field.
     */
    protected LayoutProfileImageBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView emptyHint, AppCompatImageView primaryImage, AppCompatImageView secondaryImage)
    {
        super(bindingComponent, root, localFieldCount);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
    }

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setBitmap(@Nullable Bitmap bitmap);
}
