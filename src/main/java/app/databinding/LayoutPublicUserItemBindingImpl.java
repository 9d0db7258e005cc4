/*
 * Binds a PublicUserModel into a list row: the constructor looks up the row's views, and
 * executeBindings writes the user's display name and a country name from CountryNames into two
 * text views. A long bit mask records what is stale. Bit 0x1 and the invalidate bit 0x8 refresh
 * both texts, 0x2 only the display name, and 0x4 only the country. Writers set bits under the
 * instance lock and request a rebind. executeBindings swaps the mask to zero under the same lock
 * and then touches only the views whose bits were set.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;
import at.dalvinix.model.PublicUserModel;

import app.format.CountryNames;

public class LayoutPublicUserItemBindingImpl extends LayoutPublicUserItemBinding
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 3 to 18 are views
     * reached by id. Slots 0 to 2 are the root and the two text views, whose tags the constructor
     * clears.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.layoutContent, 3);
        viewsWithIds.put(R.id.layoutProfileImage, 4);
        viewsWithIds.put(R.id.bgWhite, 5);
        viewsWithIds.put(R.id.bgOrange, 6);
        viewsWithIds.put(R.id.ivProfileImageFallback, 7);
        viewsWithIds.put(R.id.ivProfileImage, 8);
        viewsWithIds.put(R.id.prgLoading, 9);
        viewsWithIds.put(R.id.layoutTitle, 10);
        viewsWithIds.put(R.id.layoutSendRequest, 11);
        viewsWithIds.put(R.id.btnAddFriend, 12);
        viewsWithIds.put(R.id.layoutRequestSent, 13);
        viewsWithIds.put(R.id.layoutConcertedFriend, 14);
        viewsWithIds.put(R.id.layoutRequested, 15);
        viewsWithIds.put(R.id.btnAccept, 16);
        viewsWithIds.put(R.id.btnDecline, 17);
        viewsWithIds.put(R.id.layoutNoActionItem, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. The
     * constructor's invalidateAll then replaces the mask with 0x8.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;


    public LayoutPublicUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Sizes the binding array at 19 slots, one for each index 0 to 18 used in the id map and
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    /**
     * Turns a property change on the bound user into a dirty bit: field id 0 sets 0x1, 18 sets 0x2
     * and 14 sets 0x4. Returning true tells the base class a rebind is needed. Any other id
     * returns false and leaves the mask alone.
     */
    private boolean onUserFieldChanged(PublicUserModel user, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 18:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 14:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x8 falls inside both the 0xb and 0xd masks in
            // executeBindings, so this one bit refreshes both texts.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only observable slot 0 exists, matching the local field count of 1 passed to the base
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onUserFieldChanged((PublicUserModel) object, fieldId);
        }
        return false;
    }

    private LayoutPublicUserItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageButton) bindings[16]
                , (AppCompatButton) bindings[12]
                , (AppCompatImageButton) bindings[17]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[7]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate the views. setRootTag then ties the root view
        // to this binding.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(_root);
        // Schedules the first full bind, so the texts are written without waiting for another
        // dirty bit.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the mask under the lock, so bits set by another thread during
            // this pass are kept for the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        /**
         * The user this is bound to.
         */
        PublicUserModel user = this.user;
        String country = null;
        String username = null;

        // 0xf covers every bit either text depends on, and the inner masks pick which value to
        // compute. Example: a change to field 18 sets 0x2. 0x2 & 0xb is non-zero while 0x2 & 0xd
        // is zero, so only the display name is read and written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                username = user != null ? user.getDisplayName() : null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (user != null) {
                    country = user.getCountry();
                }
                // Runs even when user is null, so CountryNames receives null and decides what a
                // missing country shows.
                country = CountryNames.countryName(country);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The country name goes into nameView and the display name into detailView. Each write
            // is gated by the same mask that computed its value, so a view is never given an
            // uncomputed null local.
            TextViewBindingAdapter.setText(this.nameView, country);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.detailView, username);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here; every call returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
