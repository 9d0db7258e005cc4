/*
 * Declares the blog list item binding: typed references to its title, image, author, date, body
 * and summary views, and a BlogModel that a generated subclass binds to them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.model.BlogModel;

public abstract class ViewBlogListItemBinding extends ViewDataBinding {
    public final AppCompatTextView dateText;
    public final AppCompatTextView bodyText;
    public final AppCompatTextView authorText;
    public final AppCompatTextView summaryText;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleText;
    protected BlogModel blog;

    /**
     * Views arrive in the order title, image, author, date, body, summary. This differs from the
     * field declaration order, and a subclass must follow the argument order.
     */
    protected ViewBlogListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView imageView, AppCompatTextView authorText, AppCompatTextView dateText, AppCompatTextView bodyText, AppCompatTextView summaryText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.authorText = authorText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.summaryText = summaryText;
    }

    /**
     * Abstract, so how the blog reaches the views is decided by the generated subclass.
     */
    public abstract void setBlog(BlogModel blog);
}
