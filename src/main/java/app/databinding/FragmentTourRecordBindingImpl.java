/*
 * Binds the tour-recording layout to a TourRecordViewModel: it resolves the inflated view tree
 * into the fields of FragmentTourRecordBinding, observes the view model's LiveData, and turns
 * their current values into visibility changes and click handling. Each change source sets a bit
 * in mDirtyFlags, and the rebind scheduled by requestRebind later runs executeBindings. That pass
 * snapshots and clears the bits, reads only the LiveData whose bits are set, re-registers those
 * observers and updates only the views those bits guard. Until setViewModel or setVariable
 * supplies a view model, clicks reach onItemClick through ClickAdapter ids and are dropped.
 * Included layout bindings are invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding.BindingAdapters;
import app.generated.callback.ClickAdapter;
import app.format.ViewVisibility;
import app.model3.RecordingState;
import app.viewmodel.MapViewModel;
import app.viewmodel.MapViewModel2;
import app.viewmodel.TourRecordViewModel;

import at.dalvinix.services.TourRecordService;
import at.dalvinix.ui.view.CurvedMultiButtonView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentTourRecordBindingImpl extends FragmentTourRecordBinding implements ClickAdapter.Callback {

    /**
     * Covers a 23-slot binding array; each setIncludes call names a container slot (1 or 2) whose
     * children are includes, then gives the slot each include lands in and its layout resource,
     * e.g. layout_base_map goes to slot 14 inside slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(
            1,
            new String[] {"layout_base_map", "layout_running_tour_info_card", "view_loading_overlay"},
            new int[] {14, 17, 18},
            new int[] {at.dalvinix.R.layout.layout_base_map,
                at.dalvinix.R.layout.layout_running_tour_info_card,
                at.dalvinix.R.layout.view_loading_overlay});
        INCLUDES.setIncludes(
            2,
            new String[] {"layout_basic_crash_detection_info", "layout_number_verification_info"},
            new int[] {15, 16},
            new int[] {at.dalvinix.R.layout.layout_basic_crash_detection_info,
                at.dalvinix.R.layout.layout_number_verification_info});
        // Views that have an id but no bound expression still get slots 19 to 22 so the
        // constructor can pass them on to the base class.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(at.dalvinix.R.id.vSeparator, 19);
        VIEWS_WITH_IDS.put(at.dalvinix.R.id.fabTakePictureLayout, 20);
        VIEWS_WITH_IDS.put(at.dalvinix.R.id.fabLiveTourLayout, 21);
        VIEWS_WITH_IDS.put(at.dalvinix.R.id.fabStartAlarmLayout, 22);
    }
    /**
     * Bits 0x1 to 0x200 mirror observable slots 0 to 9 (bit = 1 shifted left by the slot), 0x400
     * marks a new view model and 0x800 a full rebind. It starts with all bits set, but the
     * constructor's invalidateAll call replaces that with 0x800 before the first pass. Read and
     * written under this object's monitor.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    private final ConstraintLayout containerLayout;
    private final ViewLoadingOverlayBinding toggleLayout;
    private final AppCompatButton stopButton;
    private final AppCompatButton resumeButton;
    /**
     * Each listener is a ClickAdapter whose id selects a branch in onItemClick; they are created
     * once and attached only during a full rebind (bit 0x800).
     */
    private final View.OnClickListener startListener;
    private final View.OnClickListener stopListener;
    private final View.OnClickListener centerMapListener;
    private final View.OnClickListener resumeListener;
    private final View.OnClickListener notifySafetyMissingListener;
    private final View.OnClickListener addPictureListener;
    private final View.OnClickListener addListener;
    private final View.OnClickListener shareListener;

    public FragmentTourRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills a 23-slot array using INCLUDES and
        // VIEWS_WITH_IDS; the private constructor then casts the slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEWS_WITH_IDS));
    }
    private FragmentTourRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must match those in INCLUDES and VIEWS_WITH_IDS, e.g. 14 for the base
        // map include and 19 for the view with id vSeparator; 10 is the number of observable
        // slots.
        super(bindingComponent, root, 10
            , (CardView) bindings[12]
            , (LayoutBasicCrashDetectionInfoBinding) bindings[15]
            , (CurvedMultiButtonView) bindings[4]
            , (FloatingActionButton) bindings[9]
            , (ConstraintLayout) bindings[21]
            , (FloatingActionButton) bindings[3]
            , (FloatingActionButton) bindings[11]
            , (ConstraintLayout) bindings[22]
            , (FloatingActionButton) bindings[7]
            , (ConstraintLayout) bindings[20]
            , (FloatingActionButton) bindings[13]
            , (CardView) bindings[8]
            , (ConstraintLayout) bindings[2]
            , (LayoutRunningTourInfoCardBinding) bindings[17]
            , (LayoutNumberVerificationInfoBinding) bindings[16]
            , (CardView) bindings[10]
            , (LayoutBaseMapBinding) bindings[14]
            , (View) bindings[19]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; included
        // layouts are instead registered with setContainedBinding so this binding can invalidate
        // and execute them.
        this.bottomCard.setTag(null);
        setContainedBinding(this.infoBar);
        this.actionMenu.setTag(null);
        this.fabStart.setTag(null);
        this.fabPause.setTag(null);
        this.fabStop.setTag(null);
        this.fabEdit.setTag(null);
        this.fabShare.setTag(null);
        this.statsCard.setTag(null);
        this.mapContainer.setTag(null);
        setContainedBinding(this.tourStatsView);
        setContainedBinding(this.elevationView);
        this.summaryCard.setTag(null);
        setContainedBinding(this.map);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.toggleLayout = (ViewLoadingOverlayBinding) bindings[18];
        setContainedBinding(toggleLayout);
        this.stopButton = (AppCompatButton) bindings[5];
        this.stopButton.setTag(null);
        this.resumeButton = (AppCompatButton) bindings[6];
        this.resumeButton.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        startListener = new ClickAdapter(this, 7);
        stopListener = new ClickAdapter(this, 3);
        centerMapListener = new ClickAdapter(this, 8);
        resumeListener = new ClickAdapter(this, 4);
        notifySafetyMissingListener = new ClickAdapter(this, 1);
        addPictureListener = new ClickAdapter(this, 5);
        addListener = new ClickAdapter(this, 2);
        shareListener = new ClickAdapter(this, 6);
        // Schedules the first full pass, which attaches the listeners below and computes every
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are replaced by 0x800, which every
                // view-model mask in executeBindings includes, so the whole layout is recomputed.
                mDirtyFlags = 0x800L;
        }
        map.invalidateAll();
        infoBar.invalidateAll();
        elevationView.invalidateAll();
        tourStatsView.invalidateAll();
        toggleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first, then each included binding in turn; the
            // first one with pending work answers true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (map.hasPendingBindings()) {
            return true;
        }
        if (infoBar.hasPendingBindings()) {
            return true;
        }
        if (elevationView.hasPendingBindings()) {
            return true;
        }
        if (tourStatsView.hasPendingBindings()) {
            return true;
        }
        if (toggleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TourRecordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every view-model-dependent mask (0xc04, 0xc12, 0xc40, 0xc80,
            // 0xe00, 0xc00), so a new view model makes the next pass re-read all its LiveData and
            // re-register observers.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        map.setLifecycleOwner(lifecycleOwner);
        infoBar.setLifecycleOwner(lifecycleOwner);
        elevationView.setLifecycleOwner(lifecycleOwner);
        tourStatsView.setLifecycleOwner(lifecycleOwner);
        toggleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under; the returned flag
        // tells the base class whether to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTourCard((LayoutNumberVerificationInfoBinding) object, fieldId);
            case 1 :
                return onChangeDataIsRecording((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeDataIsLocationValid((LiveData) object, fieldId);
            case 3 :
                return onChangeTrackStatus((LayoutBasicCrashDetectionInfoBinding) object, fieldId);
            case 4 :
                return onChangeDataIsGpsOutdated((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeOverlay((LayoutBaseMapBinding) object, fieldId);
            case 6 :
                return onChangeDataIsRecordingPaused((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeDataRecordingData((LiveData) object, fieldId);
            case 8 :
                return onChangeInfo((LayoutRunningTourInfoCardBinding) object, fieldId);
            case 9 :
                return onChangeDataIsAltitudeValid((androidx.lifecycle.MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeTourCard(LayoutNumberVerificationInfoBinding TourCard, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, sets bit 0x1 for slot 0; any
        // other field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsRecording(androidx.lifecycle.MutableLiveData<Boolean> DataIsRecording, int fieldId) {
        // Slot 1 is where executeBindings registers getSafetyEnabled, so this bit 0x2 feeds the
        // verification mask 0xc12.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsLocationValid(LiveData<Boolean> DataIsLocationValid, int fieldId) {
        // Slot 2 holds getCentered; bit 0x4 drives the fabShare visibility through mask 0xc04.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackStatus(LayoutBasicCrashDetectionInfoBinding TrackStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsGpsOutdated(androidx.lifecycle.MutableLiveData<Boolean> DataIsGpsOutdated, int fieldId) {
        if (fieldId == 0) {
            // Slot 4 holds getTermsAccepted; bit 0x10 is part of the verification mask 0xc12.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlay(LayoutBaseMapBinding Overlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsRecordingPaused(androidx.lifecycle.MutableLiveData<Boolean> DataIsRecordingPaused, int fieldId) {
        if (fieldId == 0) {
            // Slot 6 holds getLoading; bit 0x40 drives the loading overlay flag through mask
            // 0xc40.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRecordingData(LiveData<TourRecordService.TourData> DataRecordingData, int fieldId) {
        // Slot 7 holds the tour state LiveData; bit 0x80 gates the pause, start and card
        // visibilities through mask 0xc80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfo(LayoutRunningTourInfoCardBinding Info, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsAltitudeValid(androidx.lifecycle.MutableLiveData<Boolean> DataIsAltitudeValid, int fieldId) {
        // Slot 9 holds getUserUnset; bit 0x200 drives the crash detection info bar through mask
        // 0xe00.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: changes arriving while views are updated set fresh
        // bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TourRecordViewModel viewModel = this.viewModel;
        boolean locationUnavailable;
        boolean verificationInfoEnabled;
        Boolean loading;
        boolean paused;
        int startedVisibility;
        int crashInfoVisibility;
        int pausedVisibility;
        // 0xed6 joins the LiveData bits 0x2, 0x4, 0x10, 0x40, 0x80 and 0x200 with 0x400 and 0x800;
        // when none is set, all locals keep defaults that the guarded view updates below never
        // read.
        if ((dirtyFlags & 0xed6L) != 0L) {
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData<Boolean> locationDataAvailable;
                if (viewModel != null) {
                    locationDataAvailable = viewModel.getCentered();
                } else {
                    locationDataAvailable = null;
                }
                // Re-registering each pass moves the observer to whatever LiveData the current
                // view model returns, or drops it when the view model is null.
                updateLiveDataRegistration(2, locationDataAvailable);
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // counts as not centered and locationUnavailable becomes true.
                locationUnavailable = !safeUnbox(locationDataAvailable != null ? locationDataAvailable.getValue() : null);
            } else {
                locationUnavailable = false;
            }
            long verificationFlags = dirtyFlags & 0xc12L;
            if (verificationFlags != 0L) {
                LiveData<Boolean> verificationInfo;
                if (viewModel != null) {
                    verificationInfo = viewModel.getTermsAccepted();
                } else {
                    verificationInfo = null;
                }
                updateLiveDataRegistration(4, verificationInfo);
                verificationInfoEnabled = safeUnbox(verificationInfo != null ? verificationInfo.getValue() : null);
                if (verificationFlags != 0L) {
                    // The chosen bit is set on the local copy only; 0x20000 makes the pass below
                    // read getSafetyEnabled, which happens only when getTermsAccepted is true.
                    if (verificationInfoEnabled) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                verificationInfoEnabled = false;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData<Boolean> loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                // loading stays a nullable Boolean and is handed to the overlay binding unchanged.
                updateLiveDataRegistration(6, loadingData);
                if (loadingData != null) {
                    loading = loadingData.getValue();
                } else {
                    loading = null;
                }
            } else {
                loading = null;
            }
            long statusFlags = dirtyFlags & 0xc80L;
            if (statusFlags != 0L) {
                LiveData<TourRecordService.TourData> tourDataLive;
                if (viewModel != null) {
                    tourDataLive = viewModel.getTourStateLive();
                } else {
                    tourDataLive = null;
                }
                updateLiveDataRegistration(7, tourDataLive);
                TourRecordService.TourData tourData;
                if (tourDataLive != null) {
                    tourData = tourDataLive.getValue();
                } else {
                    tourData = null;
                }
                RecordingState recordingState;
                if (tourData != null) {
                    recordingState = tourData.getStatus();
                } else {
                    recordingState = null;
                }
                // A null tour value or status leaves both flags false. Example: PAUSED gives
                // pausedVisibility VISIBLE and startedVisibility GONE; STARTED gives INVISIBLE and
                // VISIBLE; any other status gives INVISIBLE and GONE.
                paused = recordingState == RecordingState.PAUSED;
                boolean started = recordingState == RecordingState.STARTED;
                if (statusFlags != 0L) {
                    dirtyFlags |= paused ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc80L) != 0L) {
                    dirtyFlags |= started ? 0x2000L : 0x1000L;
                }
                pausedVisibility = paused ? View.VISIBLE : View.INVISIBLE;
                startedVisibility = started ? View.VISIBLE : View.GONE;
            } else {
                startedVisibility = 0;
                paused = false;
                pausedVisibility = 0;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                LiveData<Boolean> crashInfoData;
                if (viewModel != null) {
                    crashInfoData = viewModel.getUserUnset();
                } else {
                    crashInfoData = null;
                }
                updateLiveDataRegistration(9, crashInfoData);
                // A null or false getUserUnset value is unboxed to false before
                // ViewVisibility.visibleOrGone picks the info bar visibility.
                crashInfoVisibility = ViewVisibility.visibleOrGone(safeUnbox(crashInfoData != null ? crashInfoData.getValue() : null));
            } else {
                crashInfoVisibility = 0;
            }
        } else {
            loading = null;
            locationUnavailable = false;
            verificationInfoEnabled = false;
            startedVisibility = 0;
            crashInfoVisibility = 0;
            pausedVisibility = 0;
            paused = false;
        }
        boolean notVerified;
        // Reached only when terms were accepted in this pass; otherwise notVerified stays false.
        if ((dirtyFlags & 0x20000L) != 0L) {
            LiveData<Boolean> numberVerified;
            if (viewModel != null) {
                numberVerified = viewModel.getSafetyEnabled();
            } else {
                numberVerified = null;
            }
            updateLiveDataRegistration(1, numberVerified);
            notVerified = !safeUnbox(numberVerified != null ? numberVerified.getValue() : null);
        } else {
            notVerified = false;
        }
        // Example: terms accepted true and safety enabled false give notVerified true, so
        // visibleOrGone receives true; terms accepted false passes false whatever the safety value
        // is.
        long verificationFlags = dirtyFlags & 0xc12L;
        // the number verification info is shown only while enabled and not yet verified
        int verificationVisibility = verificationFlags != 0L ? ViewVisibility.visibleOrGone(verificationInfoEnabled ? notVerified : false) : 0;
        if ((dirtyFlags & 0xc80L) != 0L) {
            // Three cards follow the paused flag through BindingAdapters.setVisible; the action
            // menu and pause button take the visibilities computed above.
            BindingAdapters.setVisible(this.bottomCard, paused);
            this.actionMenu.setVisibility(pausedVisibility);
            this.fabPause.setVisibility(startedVisibility);
            BindingAdapters.setVisible(this.statsCard, paused);
            BindingAdapters.setVisible(this.summaryCard, paused);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            this.infoBar.getRoot().setVisibility(crashInfoVisibility);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            // Attached only on a full rebind because the listeners never change; each ClickAdapter
            // id routes to one view model call in onItemClick, e.g. stopButton carries id 3, which
            // calls onStopClick.
            this.fabStart.setOnClickListener(shareListener);
            this.fabPause.setOnClickListener(addListener);
            this.fabStop.setOnClickListener(startListener);
            this.fabEdit.setOnClickListener(addPictureListener);
            this.fabShare.setOnClickListener(centerMapListener);
            this.elevationView.getRoot().setOnClickListener(notifySafetyMissingListener);
            this.stopButton.setOnClickListener(stopListener);
            this.resumeButton.setOnClickListener(resumeListener);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // fabShare receives true while getCentered is false or null.
            BindingAdapters.setVisible(this.fabShare, locationUnavailable);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // Guarded by 0x400 and 0x800 only, so the stats card is rebound when the view model
            // instance changes, not on its LiveData changes.
            this.tourStatsView.setViewModel(viewModel);
        }
        if (verificationFlags != 0L) {
            this.elevationView.getRoot().setVisibility(verificationVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // setFlag receives the raw loading value, which is null while no view model is set.
            this.toggleLayout.setFlag(loading);
        }
        // Included bindings run their own pending work after the outer views are updated, in this
        // fixed order.
        executeBindingsOn(map);
        executeBindingsOn(infoBar);
        executeBindingsOn(elevationView);
        executeBindingsOn(tourStatsView);
        executeBindingsOn(toggleLayout);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // sourceId is the id each ClickAdapter got in the constructor; ids without a case reach
        // default and do nothing.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                TourRecordViewModel viewModel = this.viewModel;
                // A null view model means the click is ignored rather than failing.
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStartClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                TourRecordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onStopClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                MapViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.centerMap();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                TourRecordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onResumeClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                TourRecordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.notifySafetyMissing();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MapViewModel2 viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.addPicture();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                TourRecordViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onAddClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                MapViewModel2 viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShareLiveTourClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the viewModel variable id; any other id leaves the binding
        // unchanged and yields false. A value of another type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((TourRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
