/*
 * Binds one BlogModel onto an eight-view list-item layout. setBlog stores the model and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a copy of the bits and clears
 * them under the lock, reads each model field once, derives the formatted dates and the
 * visibilities, and writes them to the views whenever either bit is set. Bits 0x4 and 0x8 exist
 * only in that local copy and record whether the link is null, so the emptiness test on the link
 * runs only for a non-null link.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.format.ViewVisibility;
import app.util2.DateUtils2;

import at.dalvinix.model.BlogModel;

import java.util.Date;

public class ViewBlogListItemBindingImpl extends ViewBlogListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 (every bit set) makes hasPendingBindings true even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout imageContainer;

    public ViewBlogListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array by binding index;
        // there are no included layouts and no extra id map here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewBlogListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the superclass constructor's parameter order: title 5, image 1, author 4,
        // date 6, body 7, summary 3. Slots 0 and 2 are kept as private fields further down.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // mapBindings has already located these views through their tags, so the tags are cleared
        // once the references are held.
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.authorText.setTag(null);
        this.dateText.setTag(null);
        this.bodyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageContainer = (FrameLayout) bindings[2];
        this.imageContainer.setTag(null);
        this.summaryText.setTag(null);
        // setRootTag links this binding to root, which lets DataBindingUtil.getBinding(root)
        // return it later.
        setRootTag(root);
        // Schedules the first pass so the views are filled even if setBlog is never called; with a
        // null blog, every text is null and every derived flag is false.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field is assigned rather than OR-ed: 0x2 alone is enough because executeBindings
            // tests the mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so changes made inside
        // a BlogModel show up only after another setBlog or invalidateAll.
        return false;
    }

    @Override
    public void setBlog(@Nullable BlogModel Blog) {
        this.blog = Blog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Schedules executeBindings instead of running it inline, so several setter calls in a row
        // cost only one binding pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and the reset happen together under the lock, so a setBlog that arrives
            // during this pass sets a fresh bit and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BlogModel blog = this.blog;

        Date blogExpiresAt = null;
        String blogImageUrl = null;
        String blogMessage = null;
        boolean blogImageNotNull = false;
        int blogLinkVisibility = 0;
        boolean blogLinkNotNull = false;
        boolean blogExpireNotNull = false;
        String blogLink = null;
        boolean blogTextVisibility;
        boolean blogFeatured = false;
        Date blogCreatedAt = null;
        String blogTitle = null;
        int blogImageVisibility = 0;
        String stringBlogExpiresAtToMonthDisplay = null;
        String stringBlogCreatedAtToMonthDisplay = null;
        int blogFeaturedVisibility = 0;
        int blogExpireVisibility = 0;
        boolean blogLinkEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null blog leaves every local at its default: null strings and dates, false
            // booleans.
            if (blog != null) {
                // read blog.expiresAt
                blogExpiresAt = blog.getExpiresAt();
                // read blog.imageUrl
                blogImageUrl = blog.getImageUrl();
                // read blog.message
                blogMessage = blog.getMessage();
                // read blog.title
                blogTitle = blog.getTitle();
                // read blog.link
                blogLink = blog.getLink();
                // read blog.createdAt
                blogCreatedAt = blog.getCreatedAt();
                // read blog.featured
                blogFeatured = blog.getFeatured();
            }


            // read blog.expiresAt != null
            blogExpireNotNull = (blogExpiresAt) != (null);
            // read DateUtils2.formatDate(blog.expiresAt)
            stringBlogExpiresAtToMonthDisplay = DateUtils2.formatDate(blogExpiresAt);
            // read blog.imageUrl != null
            blogImageNotNull = (blogImageUrl) != (null);

            // read blog.link != null
            blogLinkNotNull = (blogLink) != (null);
            // read DateUtils2.formatDate(blog.createdAt)
            stringBlogCreatedAtToMonthDisplay = DateUtils2.formatDate(blogCreatedAt);
            // read blog.featured ? View.VISIBLE : View.GONE
            blogFeaturedVisibility = ViewVisibility.visibleOrGone(blogFeatured);
            if ((dirtyFlags & 0x3L) != 0) {
                // Only the local copy gets 0x8 (link present) or 0x4 (link absent); the field
                // stays zero.
                if (blogLinkNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read blog.expiresAt != null ? View.VISIBLE : View.GONE
            blogExpireVisibility = ViewVisibility.visibleOrGone(blogExpireNotNull);
            // read blog.imageUrl != null ? View.VISIBLE : View.GONE
            blogImageVisibility = ViewVisibility.visibleOrGone(blogImageNotNull);
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // blogLinkEmpty becomes true when the link has at least one character: "" gives false
            // and "a" gives true.
            if (blogLink != null) {
                // read !(TextUtils.isEmpty(blog.link))
                blogLinkEmpty = !(TextUtils.isEmpty(blogLink));
            }
        }
        // The body visibility flag is false for a null link, false for "", and true for any
        // non-empty link; that flag then goes through visibleOrInvisible.
        if ((dirtyFlags & 0x3L) != 0) {

            // read (blog.link != null) ? (!(TextUtils.isEmpty(blog.link))) : false
            blogTextVisibility = blogLinkNotNull ? blogLinkEmpty : false;
            blogLinkVisibility = ViewVisibility.visibleOrInvisible(blogTextVisibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText receives the formatted createdAt, authorText the title, dateText the
            // message, and summaryText the formatted expiresAt.
            TextViewBindingAdapter.setText(this.titleText, stringBlogCreatedAtToMonthDisplay);
            // The custom image adapter is called even when the URL is null; in that case the image
            // view also receives the visibility derived from false.
            BindingAdapters.setImageUrl(this.imageView, blogImageUrl);
            this.imageView.setVisibility(blogImageVisibility);
            TextViewBindingAdapter.setText(this.authorText, blogTitle);
            TextViewBindingAdapter.setText(this.dateText, blogMessage);
            this.bodyText.setVisibility(blogLinkVisibility);
            // The FrameLayout at slot 2 takes its visibility from blog.featured.
            this.imageContainer.setVisibility(blogFeaturedVisibility);
            TextViewBindingAdapter.setText(this.summaryText, stringBlogExpiresAtToMonthDisplay);
            this.summaryText.setVisibility(blogExpireVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns that this layout does not declare that
        // variable. A value of the wrong type fails at the cast.
        if (at.dalvinix.BR.blog == variableId) {
            setBlog((BlogModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
