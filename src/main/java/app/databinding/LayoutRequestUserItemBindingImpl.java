/*
 * Binds a PublicUserModel to a request row: the avatar through BindingAdapters.bindAvatar, the
 * full name into bioText, a country name from CountryNames into nameText, and coverImage
 * visibility derived from whether the picture and full name are missing. setUser registers the
 * user in observation slot 0 and sets dirty bit 0x1. The user's property changes set 0x1 for field
 * id 0 or 0x2 for field id 14, and invalidateAll sets 0x4. executeBindings clears the bits under
 * the lock. It refreshes the avatar, full name and cover when 0x5 is set, and the country text for
 * any bit of 0x7.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.BindingAdapters;
import app.format.CountryNames;
import app.format.ViewVisibility;

import at.dalvinix.R;
import at.dalvinix.model.PublicUserModel;

public class LayoutRequestUserItemBindingImpl extends LayoutRequestUserItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bgOrange, 8);
    sViewsWithIds.put(R.id.bgWhite, 7);
    sViewsWithIds.put(R.id.btnAccept, 11);
    sViewsWithIds.put(R.id.btnDecline, 12);
    sViewsWithIds.put(R.id.layoutContent, 5);
    sViewsWithIds.put(R.id.layoutProfileImage, 6);
    sViewsWithIds.put(R.id.layoutRequested, 10);
    sViewsWithIds.put(R.id.layoutTitle, 13);
    sViewsWithIds.put(R.id.prgLoading, 9);
  }
  /**
   * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
   */
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public LayoutRequestUserItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LayoutRequestUserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // avatarImage comes from slot 2, coverImage from 1, nameText from 4 and bioText from 3. The
    // array has the 14 slots requested from mapBindings.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.avatarImage.setTag(null);
    this.coverImage.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    this.bioText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls in both 0x5 and 0x7, so it forces every view to rebind.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((PublicUserModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(PublicUserModel Model, int fieldId) {
    // Field 0 sets 0x1, which lies in both 0x5 and 0x7, so every view refreshes. Field 14 sets
    // 0x2, which only the 0x7 country check sees.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 14) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setUser(@Nullable PublicUserModel user) {
    // Registering before storing moves observation slot 0 from any previous user to this one, so
    // only the current user's changes mark the row dirty.
    updateRegistration(0, user);
    this.user = user;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PublicUserModel user = this.user;
    String userCountry = null;
    String userFullName = null;
    boolean userPictureJavaLangObjectNull;
    String userCountryName;

    // Example: only field 14 changed, so the bits are 0x2. 0x2 & 0x7 is non-zero but 0x2 & 0x5 is
    // zero, so only the country is read and the picture flag stays false.
    if ((dirtyFlags & 0x7L) != 0) {
        if ((dirtyFlags & 0x5L) != 0) {
                String userPicture = null;
                if (user != null) {
                    // read user.FullName
                    userFullName = user.getFullName();
                    // read user.Picture
                    userPicture = user.getPicture();
                }
                // read user.Picture == null
                userPictureJavaLangObjectNull = (userPicture) == (null);
                // Sets 0x10 exactly when the picture is null, which the visibility expression
                // below checks.
                if(userPictureJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
        } else {
            userPictureJavaLangObjectNull = false;
        }
        // Read whenever any bit of 0x7 is set. CountryNames gets null when there is no user.
        if (user != null) {
            // read user.Country
            userCountry = user.getCountry();
        }
        // read CountryNames.countryName(user.Country)
        userCountryName = CountryNames.countryName(userCountry);
    } else {
        userCountryName = null;
        userPictureJavaLangObjectNull = false;
    }
    // true only when the user has neither a picture nor a full name
    int coverImageVisibility = ((dirtyFlags & 0x5L) != 0) ? ViewVisibility.visibleOrInvisible(userPictureJavaLangObjectNull ? (((dirtyFlags & 0x10L) == 0 || userFullName != null) ? false : true) : false) : 0;
    // The fallback visibility of 0 computed above is never applied, because setVisibility runs
    // only under the same 0x5 mask that computed the real value.
    if ((dirtyFlags & 0x5L) != 0) {
        // bindAvatar receives the user even when null. bioText is set to the full name, or null
        // without a user.
        BindingAdapters.bindAvatar(this.avatarImage, user);
        this.coverImage.setVisibility(coverImageVisibility);
        TextViewBindingAdapter.setText(this.bioText, userFullName);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        TextViewBindingAdapter.setText(this.nameText, userCountryName);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the user variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (at.dalvinix.BR.user == variableId) {
            setUser((PublicUserModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
