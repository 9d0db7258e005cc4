/*
 * Binds the social-sharing screen to a TourShareViewModel: category radio buttons, image-size
 * cards, a permission button, image previews, tour summary labels, the image recycler and the
 * included base map. Each of the sixteen observable slots owns one bit in mDirtyFlags, and so do a
 * new view model and a full invalidation. The onXChanged handlers set those bits, and
 * executeBindings reads them to recompute only the affected views. Clicks pass through
 * ClickAdapter instances into onItemClick, which calls the view model. The nested map binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingAdapters;
import app.generated.callback.ClickAdapter;
import app.format.DateConverter;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.format.ViewVisibility;
import app.viewmodel.TourShareViewModel;

import at.dalvinix.R;
import at.dalvinix.model.TourModel;

import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class LayoutSocialSharingBindingImpl extends LayoutSocialSharingBinding implements ClickAdapter.Callback {

    /**
     * Tells mapBindings that slot 1 contains the layout_base_map include, which is stored in slot
     * 24 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are looked up by id but have no bound expressions, mapped to slots 25 to 29.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    /**
     * Radio buttons 13 to 16 select GALLERY, TOUR, MAP and STOCK in onItemClick, and their checked
     * state is taken from the selected category.
     */
    private final AppCompatRadioButton mboundView13;
    private final AppCompatRadioButton mboundView14;
    private final AppCompatRadioButton mboundView15;
    private final AppCompatRadioButton mboundView16;
    private final ConstraintLayout mboundView22;
    /**
     * Clicking this button requests storage permission through the view model. Its container
     * mboundView22 is shown only for the gallery category while not loading.
     */
    private final Button mboundView23;
    private final AppCompatImageView mboundView4;
    private final AppCompatImageView mboundView5;
    /**
     * Click listeners are created once in the constructor and attached in executeBindings on a
     * full invalidation. Each forwards a fixed id to onItemClick.
     */
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    // Each bit marks a binding source that must be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        // There are thirty slots in total: the root at 0, the bound views, the include at 24 and
        // the id-only views at 25 to 29.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, new String[]{"layout_base_map"}, new int[]{24}, new int[]{R.layout.layout_base_map});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_category_selection, 25);
        sViewsWithIds.put(R.id.permission_info_title, 26);
        sViewsWithIds.put(R.id.permission_info_message, 27);
        sViewsWithIds.put(R.id.bottom_placeholder, 28);
        sViewsWithIds.put(R.id.bottom_placeholder_2, 29);
    }

    public LayoutSocialSharingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the array once from the inflated view tree, and the private
        // constructor then unpacks it slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private LayoutSocialSharingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots handled by onFieldChange. The view arguments are
        // positional, so each bindings index must stay paired with its base-constructor parameter;
        // for example, slot 12 becomes overviewIconPrimary and slot 2 becomes
        // overviewIconSecondairy.
        super(bindingComponent, root, 16, (RecyclerView) bindings[17], (View) bindings[21], (View) bindings[28], (View) bindings[29], (View) bindings[3],
                (RadioGroup) bindings[25], (ConstraintLayout) bindings[1], (LayoutBaseMapBinding) bindings[24], (CardView) bindings[19], (CardView) bindings[20],
                (ConstraintLayout) bindings[18], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[26],
                (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
        imageRecycler.setTag(null);
        layoutEmpty.setTag(null);
        layoutLoading.setTag(null);
        layoutSocialSharingImage.setTag(null);
        // Links the included map binding to this binding as its container.
        setContainedBinding(map);
        overviewCardPrimary.setTag(null);
        overviewCardSecondary.setTag(null);
        overviewHeader.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView13 = (AppCompatRadioButton) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (AppCompatRadioButton) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (AppCompatRadioButton) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (AppCompatRadioButton) bindings[16];
        mboundView16.setTag(null);
        mboundView22 = (ConstraintLayout) bindings[22];
        mboundView22.setTag(null);
        mboundView23 = (Button) bindings[23];
        mboundView23.setTag(null);
        mboundView4 = (AppCompatImageView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (AppCompatImageView) bindings[5];
        mboundView5.setTag(null);
        overviewIconPrimary.setTag(null);
        overviewIconSecondairy.setTag(null);
        overviewIconTertiary.setTag(null);
        overviewLabel.setTag(null);
        overviewLabelIcon.setTag(null);
        overviewLabelPrimary.setTag(null);
        overviewLabelSecondary.setTag(null);
        overviewLabelTertiary.setTag(null);
        setRootTag(root);
        // The integer given to each ClickAdapter is the case it triggers in onItemClick. For
        // example, 5 sets image size 1 and 6 sets image size 4. The callback field numbers do not
        // match these ids.
        mCallback40 = new ClickAdapter(this, 4);
        mCallback41 = new ClickAdapter(this, 5);
        mCallback43 = new ClickAdapter(this, 2);
        mCallback44 = new ClickAdapter(this, 3);
        mCallback42 = new ClickAdapter(this, 1);
        mCallback46 = new ClickAdapter(this, 6);
        mCallback45 = new ClickAdapter(this, 7);
        // Starts with only the full-invalidation bit set, so the first executeBindings computes
        // and writes every view and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Slot 5 is the included map binding. Its bit 32 is left out of the main mask 0x3ffdf in
     * executeBindings, so a change here alone leads only to executing the map binding at the end.
     */
    private boolean onBaseMapChanged(LayoutBaseMapBinding BaseMap, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every onXChanged handler follows the same rule: field id 0 sets the handler's bit (here 2,
     * the elapsed-time slot) and returns true so a rebind follows; any other field id is ignored
     * and returns false.
     */
    private boolean onDurationChanged(androidx.lifecycle.MutableLiveData<Long> Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 is the getSharingEnabled LiveData, whose value is passed as the Boolean argument when
     * formatting the distance text.
     */
    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 is the getStockUris list, which drives the visibility of the STOCK button and of the
     * map include.
     */
    private boolean onImageListChanged(androidx.lifecycle.MutableLiveData<List<Uri>> ImageList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1024 is the loading flag, which is read only while the gallery category is selected.
     */
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64 is the TourModel object itself. It is registered in slot 6, separately from its
     * LiveData, so a change inside the current model also reformats the start date.
     */
    private boolean onModelChanged(TourModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4096 is the getTourUris list, which shows or hides the TOUR radio button.
     */
    private boolean onPermissionListChanged(androidx.lifecycle.MutableLiveData<List<Uri>> PermissionList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16384 is the getVisibleImages list handed to the recycler.
     */
    private boolean onPhotoListChanged(androidx.lifecycle.MutableLiveData<List<Uri>> PhotoList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32768 is the route polyline list, which shows or hides the MAP radio button.
     */
    private boolean onPolylinesChanged(androidx.lifecycle.MutableLiveData<List<PolylineOptions>> polylines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is the selected category, which feeds the radio states, the recycler, the header and
     * the gallery-info visibility.
     */
    private boolean onSelectedTypeChanged(androidx.lifecycle.MutableLiveData<TourShareViewModel.ImageCategory> SelectedType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 is the selected URI, which switches the screen between the detail and placeholder
     * states.
     */
    private boolean onSelectedUriChanged(androidx.lifecycle.MutableLiveData<Uri> SelectedUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 is the getImageSize value, which is read only when no URI is selected.
     */
    private boolean onStatusChanged(LiveData<Integer> Status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is the title shown in overviewLabelTertiary.
     */
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8192 is the tour LiveData; its current value is also registered in slot 6.
     */
    private boolean onTourChanged(LiveData<TourModel> Tour, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2048 is the getZoom value, passed as the Float argument of formatDistance.
     */
    private boolean onZoomChanged(androidx.lifecycle.MutableLiveData<Float> Zoom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    /**
     * Also reports pending work in the included map binding, because that binding is executed as
     * part of this one.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all flags with the full-invalidation bit alone. Every slot mask in executeBindings
     * includes 0x20000, so this one bit redoes every view, and the map binding is invalidated in
     * the same step.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072L;
        }
        this.map.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot number used with updateLiveDataRegistration or updateRegistration.
     * Each cast assumes the type registered in that slot, so the slot numbers here and in
     * executeBindings must stay in step.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSelectedTypeChanged((androidx.lifecycle.MutableLiveData<TourShareViewModel.ImageCategory>) object, fieldId);
            case 1:
                return onDurationChanged((androidx.lifecycle.MutableLiveData<Long>) object, fieldId);
            case 2:
                return onEnabledChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4:
                return onStatusChanged((LiveData<Integer>) object, fieldId);
            case 5:
                return onBaseMapChanged((LayoutBaseMapBinding) object, fieldId);
            case 6:
                return onModelChanged((TourModel) object, fieldId);
            case 7:
                return onSelectedUriChanged((androidx.lifecycle.MutableLiveData<Uri>) object, fieldId);
            case 8:
                return onImageListChanged((androidx.lifecycle.MutableLiveData<List<Uri>>) object, fieldId);
            case 9:
                return onImageUriChanged((androidx.lifecycle.MutableLiveData<Uri>) object, fieldId);
            case 10:
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 11:
                return onZoomChanged((androidx.lifecycle.MutableLiveData<Float>) object, fieldId);
            case 12:
                return onPermissionListChanged((androidx.lifecycle.MutableLiveData<List<Uri>>) object, fieldId);
            case 13:
                return onTourChanged((LiveData<TourModel>) object, fieldId);
            case 14:
                return onPhotoListChanged((androidx.lifecycle.MutableLiveData<List<Uri>>) object, fieldId);
            case 15:
                return onPolylinesChanged((androidx.lifecycle.MutableLiveData<List<PolylineOptions>>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 512 is the getRouteBitmapUri image shown in overviewIconPrimary.
     */
    private boolean onImageUriChanged(androidx.lifecycle.MutableLiveData<Uri> ImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on so that LiveData in the included map binding is observed under the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        map.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reads mViewModel at click time and does nothing while it is null. Ids 1 to 4 pick a
     * category, 5 and 6 set image sizes 1 and 4, and 7 asks for storage permission.
     */
    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1:
                TourShareViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.setCategory(TourShareViewModel.ImageCategory.GALLERY);
                }
                break;
            case 2:
                TourShareViewModel viewModel2 = mViewModel;
                if (viewModel2 != null) {
                    viewModel2.setCategory(TourShareViewModel.ImageCategory.TOUR);
                }
                break;
            case 3:
                TourShareViewModel viewModel3 = mViewModel;
                if (viewModel3 != null) {
                    viewModel3.setCategory(TourShareViewModel.ImageCategory.MAP);
                }
                break;
            case 4:
                TourShareViewModel viewModel4 = mViewModel;
                if (viewModel4 != null) {
                    viewModel4.setCategory(TourShareViewModel.ImageCategory.STOCK);
                }
                break;
            case 5:
                TourShareViewModel viewModel5 = mViewModel;
                if (viewModel5 != null) {
                    viewModel5.setImageSize(1);
                }
                break;
            case 6:
                TourShareViewModel viewModel6 = mViewModel;
                if (viewModel6 != null) {
                    viewModel6.setImageSize(4);
                }
                break;
            case 7:
                TourShareViewModel viewModel7 = mViewModel;
                if (viewModel7 != null) {
                    viewModel7.requestStoragePermission();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets bit 65536, which is part of every slot mask, so each LiveData is re-read and
     * re-registered from the new view model. Passing null registers null in each slot that is
     * reached, which drops the old observations.
     */
    @Override
    public void setViewModel(TourShareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Recomputes only what the dirty bits call for. Each source is read inside a block guarded by
     * a mask of its own bit plus 0x30000, intermediate decisions are recorded as extra bits on the
     * local flags, and the final writes reuse the same masks, so views whose inputs did not change
     * keep their state.
     */
    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the pending bits under the lock; changes that arrive during the pass
        // set new bits for the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TourShareViewModel viewModel = this.mViewModel;
        List imageList;
        LiveData imageListData;
        int imageCount;
        boolean noSelectedUri;
        int mapVisibility;
        String title;
        boolean isGalleryCategory;
        boolean isStockCategory;
        boolean hasSelectedUri;
        String startedAtText;
        String distanceText;
        boolean hasImages;
        String durationText;
        boolean isMapCategory;
        boolean isTourCategory;
        List photoList;
        Uri selectedUri;
        Uri imageUri;
        int imageListVisibility;
        int polylinesVisibility;
        int permissionListVisibility;
        int selectedUriVisibility;
        // 0x3ffdf covers every slot bit, the view-model bit and the invalidation bit except the
        // map slot's 32, so a change confined to the map include skips all the reads below.
        if ((0x3ffdfL & flags) != 0L) {
            // The category is read when it changes and also when loading changes, because the
            // gallery decision that gates the loading read comes from it.
            if ((flags & 0x30401L) != 0L) {
                LiveData categoryData;
                if (viewModel != null) {
                    categoryData = viewModel.getSelectedCategoryData();
                } else {
                    categoryData = null;
                }
                // Registering before reading ties slot 0 to the current view model's LiveData;
                // registering null drops the previous observation.
                updateLiveDataRegistration(0, categoryData);
                TourShareViewModel.ImageCategory category;
                if (categoryData != null) {
                    category = (TourShareViewModel.ImageCategory) categoryData.getValue();
                } else {
                    category = null;
                }
                // The per-category booleans are recomputed only for category, view-model or
                // invalidation changes. A loading-only change leaves them false, which does no
                // harm because the views they feed are written only under this same mask.
                long categoryFlags = flags & 0x30001L;
                if (categoryFlags != 0L) {
                    if (category != null) {
                        isTourCategory = category.equals(TourShareViewModel.ImageCategory.TOUR);
                        isStockCategory = category.equals(TourShareViewModel.ImageCategory.STOCK);
                        isMapCategory = category.equals(TourShareViewModel.ImageCategory.MAP);
                    } else {
                        isTourCategory = false;
                        isMapCategory = false;
                        isStockCategory = false;
                    }
                    if (categoryFlags != 0L) {
                        flags |= isStockCategory ? 2147483648L : 1073741824L;
                    }
                    // Only MAP passes true here, so layoutEmpty and overviewHeader follow the MAP
                    // selection; a null category counts as no match.
                    mapVisibility = ViewVisibility.visibleOrGone(isMapCategory);
                } else {
                    isTourCategory = false;
                    isMapCategory = false;
                    isStockCategory = false;
                    mapVisibility = 0;
                }
                // The gallery check runs even for a loading-only change, because the derived bit
                // below decides whether loading is read at all.
                if (category != null) {
                    isGalleryCategory = category.equals(TourShareViewModel.ImageCategory.GALLERY);
                } else {
                    isGalleryCategory = false;
                }
                if ((flags & 0x30401L) != 0L) {
                    // 0x20000000 marks the gallery case, and only then is the loading LiveData
                    // read further down.
                    if (isGalleryCategory) {
                        flags |= 0x20000000L;
                    } else {
                        flags |= 0x10000000L;
                    }
                }
            } else {
                isGalleryCategory = false;
                isTourCategory = false;
                isMapCategory = false;
                isStockCategory = false;
                mapVisibility = 0;
            }
            if ((flags & 0x30002L) != 0L) {
                LiveData durationData;
                if (viewModel != null) {
                    durationData = viewModel.getElapsedTime();
                } else {
                    durationData = null;
                }
                updateLiveDataRegistration(1, durationData);
                // safeUnbox turns a missing value into 0, so an unset elapsed time is formatted as
                // zero.
                durationText = DurationFormatter.formatDuration(ViewDataBinding.safeUnbox(durationData != null ? (Long) durationData.getValue() : null));
            } else {
                durationText = null;
            }
            // The distance text depends on two slots, 2 and 11, so a change to either reformats
            // it. Missing values unbox to false and 0f.
            if ((flags & 0x30804L) != 0L) {
                LiveData imperialData;
                LiveData distanceData;
                if (viewModel != null) {
                    imperialData = viewModel.getSharingEnabled();
                    distanceData = viewModel.getZoom();
                } else {
                    distanceData = null;
                    imperialData = null;
                }
                updateLiveDataRegistration(2, imperialData);
                updateLiveDataRegistration(11, distanceData);
                Boolean imperial = imperialData != null ? (Boolean) imperialData.getValue() : null;
                Float distance = distanceData != null ? (Float) distanceData.getValue() : null;
                boolean imperialUnboxed = ViewDataBinding.safeUnbox(imperial);
                float distanceUnboxed = ViewDataBinding.safeUnbox(distance);
                // formatDistance needs a Context, which is taken from the root view.
                distanceText = DistanceFormatter.formatDistance(getRoot().getContext(), distanceUnboxed, imperialUnboxed);
            } else {
                distanceText = null;
            }
            if ((flags & 0x30008L) != 0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // The selected URI is read when it changes, and also when the stock list or the image
            // size changes, because later decisions for both branch on whether a URI is selected.
            if ((flags & 0x30190L) != 0L) {
                LiveData selectedUriData;
                if (viewModel != null) {
                    selectedUriData = viewModel.getSelectedUri();
                } else {
                    selectedUriData = null;
                }
                updateLiveDataRegistration(7, selectedUriData);
                if (selectedUriData != null) {
                    selectedUri = (Uri) selectedUriData.getValue();
                } else {
                    selectedUri = null;
                }
                long selectionFlags = flags & 0x30090L;
                if (selectionFlags != 0L) {
                    if (selectedUri != null) {
                        hasSelectedUri = true;
                    } else {
                        hasSelectedUri = false;
                    }
                    if (selectionFlags != 0L) {
                        // 0x200000 marks a selected URI and 0x100000 marks none; the second lets
                        // the image-size read further down run.
                        if (hasSelectedUri) {
                            flags |= 0x200000L;
                        } else {
                            flags |= 0x100000L;
                        }
                    }
                    if ((0x30080L & flags) != 0L) {
                        // Both preview icons use this visibility, so they appear only while a URI
                        // is selected.
                        selectedUriVisibility = ViewVisibility.visibleOrGone(hasSelectedUri);
                    } else {
                        selectedUriVisibility = 0;
                    }
                } else {
                    selectedUriVisibility = 0;
                    hasSelectedUri = false;
                }
                noSelectedUri = selectedUri == null;
                // 0x80000 marks the no-URI case for the stock-list check that decides the map
                // include's visibility.
                if ((flags & 0x30180L) != 0L) {
                    if (noSelectedUri) {
                        flags |= 0x80000L;
                    } else {
                        flags |= 0x40000L;
                    }
                }
                // 0x800000000 marks the no-URI case for the placeholder decision based on image
                // size.
                if ((flags & 0x30090L) != 0L) {
                    if (noSelectedUri) {
                        flags |= 0x800000000L;
                    } else {
                        flags |= 0x400000000L;
                    }
                }
            } else {
                selectedUri = null;
                selectedUriVisibility = 0;
                noSelectedUri = false;
                hasSelectedUri = false;
            }
            if ((flags & 0x30100L) != 0L) {
                if (viewModel != null) {
                    imageListData = viewModel.getStockUris();
                } else {
                    imageListData = null;
                }
                updateLiveDataRegistration(8, imageListData);
                if (imageListData != null) {
                    imageList = (List) imageListData.getValue();
                } else {
                    imageList = null;
                }
                if (imageList != null) {
                    imageCount = imageList.size();
                } else {
                    imageCount = 0;
                }
                // An empty or null list counts as no images, which hides the STOCK radio button.
                if (imageCount > 0) {
                    hasImages = true;
                } else {
                    hasImages = false;
                }
                imageListVisibility = ViewVisibility.visibleOrGone(hasImages);
            } else {
                imageListData = null;
                imageList = null;
                imageCount = 0;
                hasImages = false;
                imageListVisibility = 0;
            }
            if ((flags & 0x30200L) != 0L) {
                LiveData imageUriData;
                if (viewModel != null) {
                    imageUriData = viewModel.getRouteBitmapUri();
                } else {
                    imageUriData = null;
                }
                updateLiveDataRegistration(9, imageUriData);
                if (imageUriData != null) {
                    imageUri = (Uri) imageUriData.getValue();
                } else {
                    imageUri = null;
                }
            } else {
                imageUri = null;
            }
            if ((flags & 0x31000L) != 0L) {
                LiveData permissionListData;
                if (viewModel != null) {
                    permissionListData = viewModel.getTourUris();
                } else {
                    permissionListData = null;
                }
                updateLiveDataRegistration(12, permissionListData);
                List permissionList;
                if (permissionListData != null) {
                    permissionList = (List) permissionListData.getValue();
                } else {
                    permissionList = null;
                }
                // For example, a null tour-URI list gives size 0, so the TOUR button is hidden; a
                // single entry shows it.
                permissionListVisibility = ViewVisibility.visibleOrGone((permissionList != null ? permissionList.size() : 0) > 0);
            } else {
                permissionListVisibility = 0;
            }
            if ((flags & 0x32040L) != 0L) {
                LiveData<TourModel> tourData;
                if (viewModel != null) {
                    tourData = viewModel.getTour();
                } else {
                    tourData = null;
                }
                updateLiveDataRegistration(13, tourData);
                TourModel tourModel;
                if (tourData != null) {
                    tourModel = tourData.getValue();
                } else {
                    tourModel = null;
                }
                // The model value is registered as its own observable in slot 6. The start date
                // therefore updates when the model reports a change, as well as when the LiveData
                // emits a new model.
                updateRegistration(6, tourModel);
                // Without a tour, the start time defaults to 0L before formatting.
                startedAtText = DateConverter.formatDate(tourModel != null ? tourModel.getStartedAt() : 0L);
            } else {
                startedAtText = null;
            }
            if ((flags & 0x34000L) != 0L) {
                LiveData photoListData;
                if (viewModel != null) {
                    photoListData = viewModel.getVisibleImages();
                } else {
                    photoListData = null;
                }
                updateLiveDataRegistration(14, photoListData);
                if (photoListData != null) {
                    photoList = (List) photoListData.getValue();
                } else {
                    photoList = null;
                }
            } else {
                photoList = null;
            }
            if ((flags & 0x38000L) != 0L) {
                LiveData polylinesData;
                if (viewModel != null) {
                    polylinesData = viewModel.getRoutePolylines();
                } else {
                    polylinesData = null;
                }
                updateLiveDataRegistration(15, polylinesData);
                List polylines;
                if (polylinesData != null) {
                    polylines = (List) polylinesData.getValue();
                } else {
                    polylines = null;
                }
                polylinesVisibility = ViewVisibility.visibleOrGone((polylines != null ? polylines.size() : 0) > 0);
            } else {
                polylinesVisibility = 0;
            }
        } else {
            imageUri = null;
            photoList = null;
            selectedUri = null;
            title = null;
            startedAtText = null;
            durationText = null;
            imageListData = null;
            imageList = null;
            distanceText = null;
            polylinesVisibility = 0;
            selectedUriVisibility = 0;
            permissionListVisibility = 0;
            isGalleryCategory = false;
            isTourCategory = false;
            imageListVisibility = 0;
            isMapCategory = false;
            isStockCategory = false;
            mapVisibility = 0;
            noSelectedUri = false;
            hasSelectedUri = false;
            imageCount = 0;
            hasImages = false;
        }
        boolean showPlaceholder;
        boolean showDetails;
        // 0x800100000 combines the two no-URI markers, so the image size is read only when nothing
        // is selected. For example, no URI with size 1 gives showPlaceholder true and showDetails
        // false; size 4, or an unset size that unboxes to 0, gives the reverse.
        if ((flags & 0x800100000L) != 0L) {
            LiveData<Integer> statusData;
            if (viewModel != null) {
                statusData = viewModel.getImageSize();
            } else {
                statusData = null;
            }
            updateLiveDataRegistration(4, statusData);
            int status = ViewDataBinding.safeUnbox(statusData != null ? statusData.getValue() : null);
            if ((flags & 0x100000L) != 0L) {
                showDetails = status != 1;
            } else {
                showDetails = false;
            }
            if ((flags & 0x800000000L) != 0L) {
                showPlaceholder = status == 1;
            } else {
                showPlaceholder = false;
            }
        } else {
            showPlaceholder = false;
            showDetails = false;
        }
        // With no URI selected, the stock list is read again. In a pass triggered only by the
        // selected URI, the earlier stock-list block was skipped, so imageList is still null and
        // imageCount is 0.
        if ((flags & 0x80000L) != 0L) {
            LiveData listData = viewModel != null ? viewModel.getStockUris() : imageListData;
            updateLiveDataRegistration(8, listData);
            if (listData != null) {
                imageList = (List) listData.getValue();
            }
            // Falls back to the count from the earlier block when the list value is null.
            hasImages = (imageList != null ? imageList.size() : imageCount) > 0;
        }
        boolean notLoading;
        if ((flags & 0x20000000L) != 0L) {
            LiveData loadingData;
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            } else {
                loadingData = null;
            }
            updateLiveDataRegistration(10, loadingData);
            // A null loading value unboxes to false, so the gallery info shows unless loading is
            // explicitly true.
            notLoading = !ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
        } else {
            notLoading = false;
        }
        long categoryFlags = flags & 0x30001L;
        boolean galleryOrStock;
        // galleryOrStock is true for GALLERY or STOCK. Combined with TOUR below, it decides the
        // recycler's visibility, so only MAP or no category hides the recycler.
        if (categoryFlags != 0L) {
            if (isStockCategory) {
                galleryOrStock = true;
            } else {
                galleryOrStock = isGalleryCategory;
            }
            if (categoryFlags != 0L) {
                flags |= galleryOrStock ? 33554432L : 16777216L;
            }
        } else {
            galleryOrStock = false;
        }
        // The map include is shown only when no URI is selected and the stock list has at least
        // one entry; while a URI is selected it is hidden whatever the list holds.
        int mapVisibilityOfIncluded = (flags & 0x30180L) != 0L ? ViewVisibility.visibleOrGone(noSelectedUri ? hasImages : false) : 0;
        long selectionFlags = flags & 0x30090L;
        int iconTertiaryColor;
        int iconBadgeColor;
        int labelSecondaryColor;
        int labelTertiaryColor;
        int placeholderVisibility;
        int labelPrimaryColor;
        int titleColor;
        int detailsVisibility;
        // A selected URI overrides the image size by forcing the details on and the placeholder
        // off. Without a selected URI, the values from the image-size read stand.
        if (selectionFlags != 0L) {
            if (hasSelectedUri) {
                showDetails = true;
            }
            if (!noSelectedUri) {
                showPlaceholder = false;
            }
            if (selectionFlags != 0L) {
                long colorFlags;
                long extraFlag;
                if (showDetails) {
                    colorFlags = flags | 0x800000L | 0x8000000L | 0x200000000L | 0x2000000000L | 0x8000000000L;
                    extraFlag = 2199023255552L;
                } else {
                    colorFlags = flags | 0x400000L | 0x4000000L | 0x100000000L | 0x1000000000L | 0x4000000000L;
                    extraFlag = 1099511627776L;
                }
                flags = colorFlags | extraFlag;
            }
            // Detail mode uses white for the labels and icon tints, and otherwise bikergray. The
            // same showDetails flag drives the visibility of layoutLoading and mboundView4.
            detailsVisibility = ViewVisibility.visibleOrGone(showDetails);
            if (showDetails) {
                iconTertiaryColor = ViewDataBinding.getColorFromResource(overviewIconTertiary, R.color.white);
            } else {
                iconTertiaryColor = ViewDataBinding.getColorFromResource(overviewIconTertiary, R.color.bikergray);
            }
            AppCompatTextView view = overviewLabelTertiary;
            labelTertiaryColor = showDetails ? ViewDataBinding.getColorFromResource(view, R.color.white)
                    : ViewDataBinding.getColorFromResource(view, R.color.bikergray);
            if (showDetails) {
                iconBadgeColor = ViewDataBinding.getColorFromResource(overviewLabelIcon, R.color.white);
            } else {
                iconBadgeColor = ViewDataBinding.getColorFromResource(overviewLabelIcon, R.color.bikergray);
            }
            if (showDetails) {
                titleColor = ViewDataBinding.getColorFromResource(overviewLabel, R.color.white);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(overviewLabel, R.color.bikergray);
            }
            if (showDetails) {
                labelSecondaryColor = ViewDataBinding.getColorFromResource(overviewLabelSecondary, R.color.white);
            } else {
                labelSecondaryColor = ViewDataBinding.getColorFromResource(overviewLabelSecondary, R.color.bikergray);
            }
            if (showDetails) {
                labelPrimaryColor = ViewDataBinding.getColorFromResource(overviewLabelPrimary, R.color.white);
            } else {
                labelPrimaryColor = ViewDataBinding.getColorFromResource(overviewLabelPrimary, R.color.bikergray);
            }
            // placeholderVisibility controls mboundView5, which shows only with no selection and
            // image size 1.
            placeholderVisibility = ViewVisibility.visibleOrGone(showPlaceholder);
        } else {
            titleColor = 0;
            labelPrimaryColor = 0;
            placeholderVisibility = 0;
            detailsVisibility = 0;
            labelSecondaryColor = 0;
            labelTertiaryColor = 0;
            iconTertiaryColor = 0;
            iconBadgeColor = 0;
        }
        long galleryFlags = flags & 0x30401L;
        // For example, GALLERY with loading false shows mboundView22; GALLERY while loading, or
        // any other category, hides it.
        int galleryInfoVisibility = galleryFlags != 0L ? ViewVisibility.visibleOrGone(!isGalleryCategory ? false : notLoading) : 0;
        long listFlags = flags & 0x30001L;
        int recyclerVisibility = listFlags != 0L ? ViewVisibility.visibleOrGone(galleryOrStock ? true : isTourCategory) : 0;
        if ((flags & 0x34000L) != 0L) {
            // The recycler receives the visible-image list, even a null one, whenever that slot,
            // the view model or a full invalidation is dirty.
            BindingAdapters.setItems(imageRecycler, photoList);
        }
        // Writes are grouped under the same masks that guarded the reads, so each view is touched
        // only when one of its inputs changed.
        if (listFlags != 0L) {
            imageRecycler.setVisibility(recyclerVisibility);
            layoutEmpty.setVisibility(mapVisibility);
            overviewHeader.setVisibility(mapVisibility);
            CompoundButtonBindingAdapter.setChecked(mboundView13, isGalleryCategory);
            CompoundButtonBindingAdapter.setChecked(mboundView14, isTourCategory);
            CompoundButtonBindingAdapter.setChecked(mboundView15, isMapCategory);
            CompoundButtonBindingAdapter.setChecked(mboundView16, isStockCategory);
        }
        if ((flags & 0x30090L) != 0L) {
            layoutLoading.setVisibility(detailsVisibility);
            mboundView4.setVisibility(detailsVisibility);
            mboundView5.setVisibility(placeholderVisibility);
            overviewLabel.setTextColor(titleColor);
            overviewLabelPrimary.setTextColor(labelPrimaryColor);
            overviewLabelSecondary.setTextColor(labelSecondaryColor);
            overviewLabelTertiary.setTextColor(labelTertiaryColor);
            // Image tint lists exist only from API 21 on, so older builds keep the icons' existing
            // tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                overviewIconTertiary.setImageTintList(Converters.convertColorToColorStateList(iconTertiaryColor));
                overviewLabelIcon.setImageTintList(Converters.convertColorToColorStateList(iconBadgeColor));
            }
        }
        if ((flags & 0x30180L) != 0L) {
            // The visibility is applied to the include's root view rather than to a view of this
            // layout.
            map.getRoot().setVisibility(mapVisibilityOfIncluded);
        }
        // The listeners are final and never replaced, so they are attached only on a full
        // invalidation.
        if ((flags & 0x20000L) != 0L) {
            overviewCardPrimary.setOnClickListener(mCallback41);
            overviewCardSecondary.setOnClickListener(mCallback46);
            mboundView13.setOnClickListener(mCallback42);
            mboundView14.setOnClickListener(mCallback43);
            mboundView15.setOnClickListener(mCallback44);
            mboundView16.setOnClickListener(mCallback40);
            mboundView23.setOnClickListener(mCallback45);
        }
        if ((flags & 0x31000L) != 0L) {
            // The TOUR, MAP and STOCK radio buttons are each hidden when their source list is
            // empty or null.
            mboundView14.setVisibility(permissionListVisibility);
        }
        if ((flags & 0x38000L) != 0L) {
            mboundView15.setVisibility(polylinesVisibility);
        }
        if ((flags & 0x30100L) != 0L) {
            mboundView16.setVisibility(imageListVisibility);
        }
        if (galleryFlags != 0L) {
            mboundView22.setVisibility(galleryInfoVisibility);
        }
        if ((flags & 0x30200L) != 0L) {
            BindingAdapters.loadImage(overviewIconPrimary, imageUri);
        }
        if ((flags & 0x30080L) != 0L) {
            // Both previews share the selected-URI visibility. The primary icon shows the route
            // bitmap image and the secondary shows the selected URI.
            overviewIconPrimary.setVisibility(selectedUriVisibility);
            BindingAdapters.loadImage(overviewIconSecondairy, selectedUri);
            overviewIconSecondairy.setVisibility(selectedUriVisibility);
        }
        if ((flags & 0x30804L) != 0L) {
            TextViewBindingAdapter.setText(overviewLabel, distanceText);
        }
        if ((flags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(overviewLabelPrimary, durationText);
        }
        if ((flags & 0x32040L) != 0L) {
            TextViewBindingAdapter.setText(overviewLabelSecondary, startedAtText);
        }
        if ((flags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(overviewLabelTertiary, title);
        }
        // Runs the included map binding's pending work after this layout's views have been
        // written.
        ViewDataBinding.executeBindingsOn(map);
    }

    /**
     * Accepts only the BR.viewModel id; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
