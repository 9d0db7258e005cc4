/*
 * Fills a friend item's views from a user model, updating only what changed. setUser registers the
 * model as observable slot 0, sets dirty bit 0x1 and requests a rebind. Change callbacks for field
 * ids 0 and 14 set bits 0x1 and 0x2. executeBindings takes and clears the bits under the object
 * lock, then writes only the views those bits cover.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.dalvinix.R;
import at.dalvinix.model.FriendUserModel;
import at.dalvinix.model.PublicUserModel;

import app.binding.BindingAdapters;
import app.format.CountryNames;
import app.format.ViewVisibility;

public class LayoutFriendUserItemBindingImpl extends LayoutFriendUserItemBinding
{
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps layout ids of views without bound expressions to their slots, 5 to 8, in the array
     * mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.layoutProfileImage, 5);
        viewsWithIds.put(R.id.bgWhite, 6);
        viewsWithIds.put(R.id.bgOrange, 7);
        viewsWithIds.put(R.id.layoutTitle, 8);
    }

    /**
     * Bits: 0x1 user, 0x2 field 14, 0x4 invalidate-all; 0x8 and 0x10 are set only on the local
     * copy in executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;


    public LayoutFriendUserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers up to 9 views from the root into an array indexed by slot, which the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * Returning true for a handled id lets the framework schedule a rebind; any other id returns
     * false and changes nothing.
     */
    private boolean onModelFieldChanged(FriendUserModel model, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 14:
            {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // 4 & 0x7 and 4 & 0x5 are both nonzero, so the next pass refreshes every view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private LayoutFriendUserItemBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // The 1 matches the single observable slot 0 that setUser registers.
        super(_bindingComponent, _root, 1
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(_root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelFieldChanged((FriendUserModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setUser(FriendUserModel friend) {
        // Moves slot 0 to the new model, so its callbacks reach onFieldChange with localFieldId 0.
        updateRegistration(0, friend);
        this.user = friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together means changes arriving mid-pass set fresh bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        PublicUserModel user = this.user;
        boolean missingImage = false;
        boolean hasValue = false;
        int badgeVisibility = 0;
        String imageUrl = null;
        String country = null;
        String fullName = null;

        // After setUser the flags are 0x1, so both blocks run; a field 14 change alone gives 0x2,
        // and 0x2 & 0x5 is 0, so only nameView updates.
        if ((dirtyFlags & 0x7L) != 0) {
            if (user != null)
                country = user.getCountry();
            // Runs even for a null user, passing a null country.
            country = CountryNames.countryName(country);
            if ((dirtyFlags & 0x5L) != 0) {
                if (user != null) {
                    imageUrl = user.getPicture();
                    fullName = user.getFullName();
                }
                // A null user also leaves imageUrl null, so missingImage becomes true.
                if (imageUrl == null) {
                    missingImage = true;
                }

                if ((dirtyFlags & 0x5L) != 0) {
                    // Records the image branch on the local copy: 0x10 for missing, 0x8 for
                    // present.
                    if (missingImage)
                        dirtyFlags |= 0x10L;
                    else
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // the badge depends on both the picture and the full name being absent
            hasValue = missingImage && (dirtyFlags & 0x10L) != 0 && fullName == null;
            badgeVisibility = ViewVisibility.visibleOrGone(hasValue);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Receives the whole user, which may be null.
            BindingAdapters.setProfilePicture(this.avatarView, user);
            this.badgeView.setVisibility(badgeVisibility);
            TextViewBindingAdapter.setText(this.detailView, fullName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, country);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports no id as handled, so the user can only be set through setUser.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
