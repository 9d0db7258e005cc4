/*
 * Base binding for an image list item: it keeps its SquareImage as a public field and holds the
 * bound ImageModel for the subclass, which binds it through setImage.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.ImageModel;
import at.dalvinix.ui.view.SquareImage;

public abstract class ViewTourImageListItemBinding extends ViewDataBinding {
    public final SquareImage image;

    protected ImageModel imageModel;

    protected ViewTourImageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SquareImage image, ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setImage(ImageModel imageModel);
}
