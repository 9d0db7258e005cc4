/*
 * Binds a tour-detail header layout to a TourDetailViewModel. It shows the tour's distance,
 * duration, pause time, start date and editable name, a bike title with an edit or add icon, and a
 * bike picture or its placeholder. Observed objects report changes through onFieldChange, whose
 * handlers only OR bits into mDirtyFlags under the object's lock. executeBindings takes and clears
 * those bits, recomputes only the values whose bits are set, and pushes them into the views. The
 * included expand-child binding gets the same view model and lifecycle owner and is invalidated,
 * checked and executed together with this one, while name edits flow back into the tour through
 * nameListener.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.format.DateConverter;
import app.format.DistanceFormatter;
import app.format.DurationFormatter;
import app.generated.callback.ClickAdapter;
import app.viewmodel.TourDetailViewModel;

import at.dalvinix.R;
import at.dalvinix.model.BikeModel;
import at.dalvinix.model.BikeModelModel;
import at.dalvinix.model.ImageModel;
import at.dalvinix.model.TourModel;
import at.dalvinix.ui.view.InfoTile;

import com.google.android.material.textfield.TextInputLayout;

public class LayoutTourDetailHeaderBindingImpl extends LayoutTourDetailHeaderBinding implements ClickAdapter.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 11 inside the root (slot 0) is the included expand-child layout, and slots 12 to 16
        // go to views that carry ids but get no bound values; the array is sized for all 17 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_tour_expand_child"},
                new int[]{11}, new int[]{R.layout.layout_tour_expand_child});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tour_finished_upper_container, 12);
        sViewsWithIds.put(R.id.tour_finished_avatar_image, 13);
        sViewsWithIds.put(R.id.tour_finished_name_input_layout, 14);
        sViewsWithIds.put(R.id.tour_finished_start_label, 15);
        sViewsWithIds.put(R.id.tour_finished_divider, 16);
    }

    // Writes the edited text back into viewModel.tour.name
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String name = TextViewBindingAdapter.getTextString(inputField);
            TourDetailViewModel viewModel = LayoutTourDetailHeaderBindingImpl.this.viewModel;
            // Runs on each text change of inputField; if the view model, its tour LiveData or the
            // tour value is null, the edited text is dropped and the model keeps its old name.
            if (viewModel != null) {
                LiveData<TourModel> tourLiveData = viewModel.getTour();
                if (tourLiveData != null) {
                    TourModel tour = tourLiveData.getValue();
                    if (tour != null) {
                        tour.setName(name);
                    }
                }
            }
        }
    };

    // dirty flags:
    // 0x1 bike, 0x2 bike model, 0x4 publicTour, 0x8 tour LiveData, 0x10 tour, 0x20 displayed bike image,
    // 0x40 included layout, 0x80 bike profile image, 0x100 viewModel, 0x200 tour name, 0x400 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Placeholder view shown when the bike picture is hidden; binding slot 2 is not passed to the
     * base constructor, so this class holds it itself.
     */
    private final AppCompatImageView avatarImage2;
    /**
     * Both listeners are ClickAdapter instances created with callback ids 2 and 1; a click comes
     * back through onItemClick carrying that id.
     */
    private final View.OnClickListener mSecondaryClickListener;
    private final View.OnClickListener mPrimaryClickListener;

    public LayoutTourDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 17-entry array using sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutTourDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, matching cases 0 to 7 of onFieldChange and the ids passed to
        // updateRegistration and updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 8, (ConstraintLayout) bindings[0], (LayoutTourExpandChildBinding) bindings[11], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (FrameLayout) bindings[13], (InfoTile) bindings[8], (View) bindings[16], (InfoTile) bindings[9], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatEditText) bindings[5], (TextInputLayout) bindings[14], (InfoTile) bindings[10], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[7], (ConstraintLayout) bindings[12]);
        // Clears the view tags that mapBindings used to find these views; the root is tagged
        // separately by setRootTag.
        this.infoBarRoot.setTag(null);
        setContainedBinding(this.expandGroup);
        this.avatarImage2 = (AppCompatImageView) bindings[2];
        this.avatarImage2.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.emailTile.setTag(null);
        this.nameTile.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        this.phoneTile.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        this.mSecondaryClickListener = new ClickAdapter(this, 2);
        this.mPrimaryClickListener = new ClickAdapter(this, 1);
        // Forces a full first pass, so every view is filled and the listeners are installed before
        // anything else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x400 is part of every mask tested in executeBindings, so
            // this one bit makes every branch run, including the one-time listener setup.
            this.mDirtyFlags = 0x400L;
        }
        this.expandGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (this.expandGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when registering in executeBindings; fieldId 0 means the
        // whole object changed, other ids single properties, and returning true requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeBike((BikeModel) object, fieldId);
            case 1:
                return onChangeBikeModel((BikeModelModel) object, fieldId);
            case 2:
                return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTourLiveData((LiveData<TourModel>) object, fieldId);
            case 4:
                return onChangeTour((TourModel) object, fieldId);
            case 5:
                return onChangeTourImage((ImageModel) object, fieldId);
            case 6:
                return onChangeIncludedLayout((LayoutTourExpandChildBinding) object, fieldId);
            case 7:
                return onChangeProfileImage((ImageModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedLayout(LayoutTourExpandChildBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBikeModel(BikeModelModel object, int fieldId) {
        // A model change sets 0x2, which only reaches the title text: 0x2 is in mask 0x51b but not
        // in the icon mask 0x519 or the picture masks 0x5b9 and 0x599.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBike(BikeModel object, int fieldId) {
        // Property 38 of the bike maps to the profile-image bit and property 34 to the bike-model
        // bit, so either one refreshes only the views that depend on it.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTourImage(ImageModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfileImage(ImageModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTourLiveData(LiveData<TourModel> object, int fieldId) {
        // Property 6 of the LiveData sets the bike bit 0x1, just as property 6 of the tour does,
        // so the bike is re-read and its title, icon and picture are refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTour(TourModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            // Property 36 sets 0x200, which passes only the name mask 0x718 and so refreshes
            // inputField alone.
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(LiveData<Boolean> object, int fieldId) {
        // Slot 2 holds the public-tour LiveData; its 0x4 bit is in mask 0x51c only, so it
        // refreshes just the distance tile.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding's LiveData registrations follow the same
        // lifecycle.
        this.expandGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(TourDetailViewModel Variable) {
        // The field is stored before 0x100 is marked so executeBindings reads the new model; 0x100
        // is in every value mask, so all values are recomputed and the included binding receives
        // the model through mask 0x500.
        this.viewModel = Variable;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes reported during binding set fresh bits
            // for the next pass; branch bits above 0x400 are added only to this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TourDetailViewModel viewModel = this.viewModel;
        BikeModel bike;
        boolean hasBike;
        Drawable bikeDrawable;
        boolean noBike;
        String distanceText;
        String durationText;
        String startedAtText;
        String tourName;
        String pauseDurationText;
        // 0x7bf is every input bit except 0x40, so a change only inside the included layout skips
        // all recomputation here.
        if ((dirtyFlags & 0x7bfL) != 0L) {
            boolean publicTour;
            if ((dirtyFlags & 0x51cL) != 0L) {
                LiveData<Boolean> publicTourLiveData;
                if (viewModel != null) {
                    publicTourLiveData = viewModel.getPublicTour();
                } else {
                    publicTourLiveData = null;
                }
                updateLiveDataRegistration(2, publicTourLiveData);
                // safeUnbox turns a missing LiveData or a null value into false.
                publicTour = ViewDataBinding.safeUnbox(publicTourLiveData != null ? publicTourLiveData.getValue() : null);
            } else {
                publicTour = false;
            }
            LiveData<TourModel> tourLiveData;
            if (viewModel != null) {
                tourLiveData = viewModel.getTour();
            } else {
                tourLiveData = null;
            }
            // Registrations are redone on each pass, so a replaced view model, LiveData or tour
            // moves the observers to the new objects; passing null drops the old observer.
            updateLiveDataRegistration(3, tourLiveData);
            TourModel tourModel;
            if (tourLiveData != null) {
                tourModel = tourLiveData.getValue();
            } else {
                tourModel = null;
            }
            updateRegistration(4, tourModel);
            if ((dirtyFlags & 0x5bbL) != 0L) {
                if (tourModel != null) {
                    bike = tourModel.getBike();
                } else {
                    bike = null;
                }
                updateRegistration(0, bike);
                if ((dirtyFlags & 0x51bL) != 0L) {
                    hasBike = bike != null;
                    if ((dirtyFlags & 0x519L) != 0L) {
                        // These high bits record which side of a test was taken; 0x4000, set when
                        // a bike exists, later gates the bike-model lookup.
                        dirtyFlags |= hasBike ? 0x1000L : 0x800L;
                    }
                    if ((dirtyFlags & 0x51bL) != 0L) {
                        if (hasBike) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    // Example: with a bike, avatarImage gets ic_edit and with none ic_add; the
                    // drawable is resolved only when the icon mask 0x519 asks for it.
                    bikeDrawable = (dirtyFlags & 0x519L) != 0L
                            ? AppCompatResources.getDrawable(avatarImage.getContext(),
                            hasBike ? R.drawable.ic_edit : R.drawable.ic_add) : null;
                } else {
                    bikeDrawable = null;
                    hasBike = false;
                }
                long bikeImageFlags = dirtyFlags & 0x5b9L;
                if (bikeImageFlags != 0L) {
                    noBike = bike == null;
                    if (bikeImageFlags != 0L) {
                        // 0x8000 (bike present) lets the profile image be fetched below, and
                        // 0x200000 (also bike present) lets a missing profile image hide the
                        // picture.
                        dirtyFlags |= noBike ? 0x10000L : 0x8000L;
                    }
                    if ((dirtyFlags & 0x599L) != 0L) {
                        if (noBike) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                } else {
                    noBike = false;
                }
            } else {
                bikeDrawable = null;
                noBike = false;
                bike = null;
                hasBike = false;
            }
            if ((dirtyFlags & 0x51cL) != 0L) {
                // With no tour, distance 0 is still formatted, so the tile shows whatever
                // DistanceFormatter makes of zero instead of keeping its old text.
                float distance = tourModel != null ? tourModel.getDistance() : 0.0F;
                distanceText = DistanceFormatter.formatDistance(getRoot().getContext(), distance, publicTour);
            } else {
                distanceText = null;
            }
            if ((dirtyFlags & 0x518L) != 0L) {
                long duration;
                long startedAt;
                long pauseDuration;
                if (tourModel != null) {
                    duration = tourModel.getDuration();
                    startedAt = tourModel.getStartedAt();
                    pauseDuration = tourModel.getPauseDuration();
                } else {
                    duration = 0L;
                    startedAt = 0L;
                    pauseDuration = 0L;
                }
                // A missing tour likewise formats three zero values.
                durationText = DurationFormatter.formatDuration(duration);
                startedAtText = DateConverter.formatDate(startedAt);
                pauseDurationText = DurationFormatter.formatDuration(pauseDuration);
            } else {
                durationText = null;
                startedAtText = null;
                pauseDurationText = null;
            }
            // A null tour leaves tourName null, and setText below still applies it to inputField.
            if ((dirtyFlags & 0x718L) != 0L && tourModel != null) {
                tourName = tourModel.getName();
            } else {
                tourName = null;
            }
        } else {
            bikeDrawable = null;
            distanceText = null;
            tourName = null;
            noBike = false;
            bike = null;
            durationText = null;
            startedAtText = null;
            hasBike = false;
            pauseDurationText = null;
        }
        String bikeModelName;
        // Only when a bike exists is its model read and observed in slot 1.
        if ((0x4000L & dirtyFlags) != 0L) {
            BikeModelModel bikeModel;
            if (bike != null) {
                bikeModel = bike.getModel();
            } else {
                bikeModel = null;
            }
            updateRegistration(1, bikeModel);
            if (bikeModel != null) {
                bikeModelName = bikeModel.getName();
            } else {
                bikeModelName = null;
            }
        } else {
            bikeModelName = null;
        }
        ImageModel profileImage;
        boolean hideProfileImage;
        if ((0x208000L & dirtyFlags) != 0L) {
            if (bike != null) {
                profileImage = bike.getProfileImage();
            } else {
                profileImage = null;
            }
            updateRegistration(7, profileImage);
            // Example: a bike with a null profile image gives true, and a bike with an image gives
            // false; with no bike it stays false here and is forced true further down.
            hideProfileImage = (0x200000L & dirtyFlags) != 0L && profileImage == null;
        } else {
            profileImage = null;
            hideProfileImage = false;
        }
        if ((dirtyFlags & 0x51bL) != 0L) {
            if (!hasBike) {
                // Without a bike the title asks to select one; with a bike it shows the model's
                // name, which is null when the bike has no model.
                bikeModelName = titleText.getResources().getString(R.string.tour_detail_selectbike);
            }
        } else {
            bikeModelName = null;
        }
        // The same profile image is also observed in slot 5, cleared when there is no bike. A
        // change there sets 0x20, which reloads the picture through mask 0x5b9 but leaves the
        // visibility alone because 0x20 is not in mask 0x599.
        if ((dirtyFlags & 0x5b9L) != 0L) {
            if (noBike) {
                profileImage = null;
            }
            updateRegistration(5, profileImage);
        } else {
            profileImage = null;
        }
        long visibilityFlags = dirtyFlags & 0x599L;
        int imageVisibility;
        int placeholderVisibility;
        if (visibilityFlags != 0L) {
            if (noBike) {
                // No bike always hides the picture and shows the placeholder.
                hideProfileImage = true;
            }
            if (visibilityFlags != 0L) {
                if (hideProfileImage) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                }
            }
            // The two views are always opposite: hidden means backButton GONE and avatarImage2
            // VISIBLE, otherwise the reverse.
            imageVisibility = hideProfileImage ? View.GONE : View.VISIBLE;
            placeholderVisibility = hideProfileImage ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, because the setVisibility calls below test the same
            // 0x599 mask.
            placeholderVisibility = 0;
            imageVisibility = 0;
        }
        if ((dirtyFlags & 0x500L) != 0L) {
            // The included binding gets the model only when the model changed or on full
            // invalidation.
            expandGroup.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x599L) != 0L) {
            avatarImage2.setVisibility(placeholderVisibility);
            backButton.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x5b9L) != 0L) {
            // loadImage receives a null image when there is no bike.
            BindingAdapters.loadImage(backButton, profileImage);
        }
        if ((0x400L & dirtyFlags) != 0L) {
            // Installed only on full invalidation: closeButton raises callback 1, avatarImage
            // raises callback 2, and every text change in inputField runs nameListener.
            closeButton.setOnClickListener(mPrimaryClickListener);
            avatarImage.setOnClickListener(mSecondaryClickListener);
            TextViewBindingAdapter.setTextWatcher(inputField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameListener);
        }
        if ((dirtyFlags & 0x51cL) != 0L) {
            // The tiles are filled by role, not by name: emailTile gets the distance, nameTile the
            // duration, phoneTile the pause time and submitText the start date.
            emailTile.setInfoValue(distanceText);
        }
        if ((0x518L & dirtyFlags) != 0L) {
            nameTile.setInfoValue(durationText);
            phoneTile.setInfoValue(pauseDurationText);
            TextViewBindingAdapter.setText(submitText, startedAtText);
        }
        if ((dirtyFlags & 0x519L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(avatarImage, bikeDrawable);
        }
        if ((dirtyFlags & 0x51bL) != 0L) {
            TextViewBindingAdapter.setText(titleText, bikeModelName);
        }
        if ((0x718L & dirtyFlags) != 0L) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so writing back a name that came from inputField does not reset the
            // cursor.
            TextViewBindingAdapter.setText(inputField, tourName);
        }
        // Runs the included binding's pending work in this same pass, after it received the view
        // model above.
        executeBindingsOn(this.expandGroup);
    }

    // Listener Stub Implementations

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Callback 1 comes from closeButton and 2 from avatarImage; with no view model set, a
        // click does nothing.
        switch (callbackId) {
            case 1: {
                TourDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleMapExpanded();
                }
                break;
            }
            case 2: {
                TourDetailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onBikeRequired();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
