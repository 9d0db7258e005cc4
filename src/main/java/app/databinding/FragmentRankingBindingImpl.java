/*
 * Binds the ranking fragment layout to a RankingViewModel. Eight observed slots feed a bit mask of
 * dirty flags, and executeBindings recomputes and pushes only the view values whose bits are set.
 * Data flows from the view model's LiveData getters into the header image, title, subtitle, radio
 * buttons, list and refresh spinner. It flows back through click and refresh callbacks that call
 * setRankingMode or loadRanking. The constructor must end with invalidateAll so the first pass
 * sets every view and attaches the listeners; setViewModel and each observed change then request
 * later passes.
 */
package app.databinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.BindingAdapters;
import app.generated.callback.ClickAdapter;
import app.generated.callback.RefreshAdapter;
import app.format.DistanceFormatter;
import app.viewmodel.RankingViewModel;

import at.dalvinix.model.UserModel;
import at.dalvinix.widgets.SwipeRefreshLayoutWithEmpty;

import java.util.List;

public class FragmentRankingBindingImpl extends FragmentRankingBinding implements ClickAdapter.Callback, RefreshAdapter.Callback {

    /**
     * No included layouts; the null table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout layoutRoot;
    /**
     * These listeners are created once in the constructor and attached only on a full rebind (bit
     * 512).
     */
    private final SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener2;
    // Each bit marks one observed value as changed; 512 requests a full rebind.
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        SparseIntArray sViewsWithIds1 = new SparseIntArray();
        sIncludes = includedLayouts;
        sViewsWithIds = sViewsWithIds1;
        // Views reached only by id take array slots 9 to 15. Slots 1 to 8 hold the views tagged
        // for binding expressions, and slot 0 is the root.
        sViewsWithIds.put(at.dalvinix.R.id.layoutHeader, 9);
        sViewsWithIds.put(at.dalvinix.R.id.borderProfileImage, 10);
        sViewsWithIds.put(at.dalvinix.R.id.ivProfileImageFallback, 11);
        sViewsWithIds.put(at.dalvinix.R.id.vSeparator, 12);
        sViewsWithIds.put(at.dalvinix.R.id.navigation, 13);
        sViewsWithIds.put(android.R.id.empty, 14);
        sViewsWithIds.put(at.dalvinix.R.id.cardLoginHint, 15);
    }

    public FragmentRankingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 16 slots are needed: the root, 8 expression views and 7 id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private FragmentRankingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 8 is the number of observed local fields, matching ids 0 to 7 in onFieldChange. Slot
        // order matters: objArr[4] is the first radio button, objArr[6] the second and objArr[5]
        // the third.
        super(dataBindingComponent, view, 8, (AppCompatImageView) objArr[10], (CardView) objArr[15], (RelativeLayout) objArr[14], (AppCompatImageView) objArr[1], (AppCompatImageView) objArr[11], (RelativeLayout) objArr[9], (RelativeLayout) objArr[13], (RadioButton) objArr[4], (RadioButton) objArr[6], (RecyclerView) objArr[8], (RadioButton) objArr[5], (SwipeRefreshLayoutWithEmpty) objArr[7], (TextView) objArr[3], (TextView) objArr[2], (View) objArr[12]);
        // -1 marks every bit dirty until invalidateAll replaces it with 512 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that mapBindings used to find these views.
        this.imageView.setTag(null);
        this.layoutRoot = (ConstraintLayout) objArr[0];
        this.layoutRoot.setTag(null);
        this.firstRadioButton.setTag(null);
        this.secondRadioButton.setTag(null);
        this.recyclerView.setTag(null);
        this.thirdRadioButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // Ids 1 to 3 identify the three radio buttons in onItemClick, and id 4 identifies the
        // pull-to-refresh in onRefresh; each adapter calls back into this object with its id.
        this.onClickListener2 = new ClickAdapter(this, 2);
        this.onClickListener3 = new ClickAdapter(this, 3);
        this.onRefreshListener = new RefreshAdapter(this, 4);
        this.onClickListener1 = new ClickAdapter(this, 1);
        // Must run after the listeners exist, because the first pass attaches them under bit 512.
        invalidateAll();
    }

    /**
     * Each onChange helper sets one dirty bit only when the whole value changed (field id 0) and
     * returns true so the base class schedules a rebind; any other field id is reported as
     * unhandled. Slot 0, the overall distance, sets bit 1.
     */
    private boolean onChangeViewModelProgress(MutableLiveData<Float> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 7, the ranking position, sets bit 128, which drives the subtitle.
     */
    private boolean onChangeViewModelCount(MutableLiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 2, the LiveData holding the current user, sets bit 4.
     */
    private boolean onChangeViewModelUser(MutableLiveData<UserModel> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 is the user object itself, so changes inside it set bit 8. Both 4 and 8 fall within
     * mask 780, which rebinds the header image.
     */
    private boolean onChangeUserModel(UserModel userModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 6, the ranking mode, sets bit 64, which drives the radio buttons' checked states.
     */
    private boolean onChangeViewModelState(MutableLiveData<Integer> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 5, the loading flag, sets bit 32, which drives the refresh spinner.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 4, the metric-units flag, sets bit 16. It shares the title with bit 1 in mask 785,
     * because both feed the distance formatter.
     */
    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 1, the rankings list, sets bit 2.
     */
    private boolean onChangeViewModelItems(MutableLiveData<List<RankingViewModel.RankingData>> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including the bits set before the first pass has run.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 512 outright is enough, because 512 lies inside every mask in
            // executeBindings, so any bits it overwrites are recomputed anyway.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // The case numbers must match the slot ids passed to updateLiveDataRegistration and
        // updateRegistration in executeBindings; a mismatch would set the wrong dirty bit.
        switch (i) {
            case 0:
                return onChangeViewModelProgress((MutableLiveData) obj, i2);
            case 1:
                return onChangeViewModelItems((MutableLiveData) obj, i2);
            case 2:
                return onChangeViewModelUser((MutableLiveData) obj, i2);
            case 3:
                return onChangeUserModel((UserModel) obj, i2);
            case 4:
                return onChangeViewModelVisible((MutableLiveData) obj, i2);
            case 5:
                return onChangeViewModelLoading((MutableLiveData) obj, i2);
            case 6:
                return onChangeViewModelState((MutableLiveData) obj, i2);
            case 7:
                return onChangeViewModelCount((MutableLiveData) obj, i2);
            default:
                return false;
        }
    }

    @Override
    public final void onRefresh(int i) {
        // Swipe-to-refresh reloads through the current view model; with no model bound, the
        // gesture does nothing.
        RankingViewModel rankingViewModel = this.viewModel;
        boolean z = false;
        if (rankingViewModel != null) {
            z = true;
        }
        if (z) {
            rankingViewModel.loadRanking();
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 (first button) selects mode 0, id 3 (second button) mode 2 and id 2 (third button)
        // mode 1. This mirrors the checked states that executeBindings derives from the same mode
        // values. A null view model makes the click a no-op.
        boolean z = false;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    RankingViewModel rankingViewModel = this.viewModel;
                    if (rankingViewModel != null) {
                        z = true;
                    }
                    if (z) {
                        rankingViewModel.setRankingMode(2);
                    }
                }
            } else {
                RankingViewModel rankingViewModel2 = this.viewModel;
                if (rankingViewModel2 != null) {
                    z = true;
                }
                if (z) {
                    rankingViewModel2.setRankingMode(1);
                }
            }
        } else {
            RankingViewModel rankingViewModel3 = this.viewModel;
            if (rankingViewModel3 != null) {
                z = true;
            }
            if (z) {
                rankingViewModel3.setRankingMode(0);
            }
        }
    }

    @Override
    public void setViewModel(RankingViewModel rankingViewModel) {
        // The field is assigned before bit 256 is set, so the rebind reads the new model. Bit 256
        // lies in every per-value mask, so every getter is re-read and every observer
        // re-registered against the new model.
        this.viewModel = rankingViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // Notifies listeners of binding property 44, then schedules a pass.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        UserModel userModel;
        boolean z;
        List<RankingViewModel.RankingData> list;
        String str3;
        boolean z2;
        boolean z3;
        boolean z4;
        // Snapshot and clear happen under the lock, so a change arriving during this pass sets
        // fresh bits and requests another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RankingViewModel rankingViewModel = this.viewModel;
        // 1023 covers bits 0 to 9; when none is set, nothing is recomputed.
        if ((j & 1023) != 0) {
            // 785 = 512 + 256 + 16 + 1: a full rebind, a new model, metric units or distance.
            if ((j & 785) != 0) {
                LiveData overallDistance;
                LiveData metricUnits;
                if (rankingViewModel != null) {
                    overallDistance = rankingViewModel.getOverallDistance();
                    metricUnits = rankingViewModel.getMetricUnits();
                } else {
                    overallDistance = null;
                    metricUnits = null;
                }
                // Registering on every pass moves the observer to whatever LiveData the model now
                // returns; a null LiveData removes the observer in that slot.
                updateLiveDataRegistration(0, overallDistance);
                updateLiveDataRegistration(4, metricUnits);
                Float f = overallDistance != null ? (Float) overallDistance.getValue() : null;
                Boolean bool = metricUnits != null ? (Boolean) metricUnits.getValue() : null;
                // safeUnbox turns a null distance into 0 and a null units flag into false, so
                // before data arrives the title shows a formatted zero.
                String formatDistance = DistanceFormatter.formatDistance(getRoot().getContext(), ViewDataBinding.safeUnbox(f), ViewDataBinding.safeUnbox(bool));
                str = formatDistance;
            } else {
                str = null;
            }
            // 770 = 512 + 256 + 2: the rankings list changed.
            if ((j & 770) != 0) {
                LiveData rankings;
                if (rankingViewModel != null) {
                    rankings = rankingViewModel.getRankings();
                } else {
                    rankings = null;
                }
                updateLiveDataRegistration(1, rankings);
                if (rankings != null) {
                    list = (List) rankings.getValue();
                } else {
                    list = null;
                }
            } else {
                list = null;
            }
            // 780 = 512 + 256 + 8 + 4: either the user LiveData or the user object changed.
            if ((j & 780) != 0) {
                LiveData currentUser;
                if (rankingViewModel != null) {
                    currentUser = rankingViewModel.getCurrentUser();
                } else {
                    currentUser = null;
                }
                updateLiveDataRegistration(2, currentUser);
                if (currentUser != null) {
                    userModel = (UserModel) currentUser.getValue();
                } else {
                    userModel = null;
                }
                // Observes the user object itself, so edits inside it rebind the image even when
                // the LiveData still holds the same instance.
                updateRegistration(3, userModel);
            } else {
                userModel = null;
            }
            // 800 = 512 + 256 + 32: the loading flag changed.
            if ((j & 800) != 0) {
                LiveData loading;
                if (rankingViewModel != null) {
                    loading = rankingViewModel.getLoading4();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(5, loading);
                Boolean loadingValue;
                if (loading != null) {
                    loadingValue = (Boolean) loading.getValue();
                } else {
                    loadingValue = null;
                }
                // A null loading value unboxes to false, which hides the spinner.
                z = ViewDataBinding.safeUnbox(loadingValue);
            } else {
                z = false;
            }
            // 832 = 512 + 256 + 64: the ranking mode changed.
            if ((j & 832) != 0) {
                LiveData rankingMode;
                if (rankingViewModel != null) {
                    rankingMode = rankingViewModel.getRankingMode();
                } else {
                    rankingMode = null;
                }
                updateLiveDataRegistration(6, rankingMode);
                Integer num = rankingMode != null ? (Integer) rankingMode.getValue() : null;
                // For example, mode 2 sets z3, so only the second button is checked; a null or
                // unmatched mode leaves all three buttons unchecked.
                if (num != null) {
                    z2 = num.equals(1);
                    z3 = num.equals(2);
                    z4 = num.equals(0);
                } else {
                    z4 = false;
                    z3 = false;
                    z2 = false;
                }
            } else {
                z4 = false;
                z3 = false;
                z2 = false;
            }
            // 896 = 512 + 256 + 128: the ranking position changed.
            if ((j & 896) != 0) {
                LiveData rankingPosition;
                if (rankingViewModel != null) {
                    rankingPosition = rankingViewModel.getRankingPosition();
                } else {
                    rankingPosition = null;
                }
                updateLiveDataRegistration(7, rankingPosition);
                // A null position unboxes to 0, so the subtitle reads "0".
                str3 = String.valueOf(ViewDataBinding.safeUnbox(rankingPosition != null ? (Integer) rankingPosition.getValue() : null));
            } else {
                str3 = null;
            }
        } else {
            // These defaults are never written to views, since every setter below is guarded by a
            // mask inside 1023.
            z4 = false;
            z3 = false;
            list = null;
            str = null;
            z = false;
            userModel = null;
            str3 = null;
            z2 = false;
        }
        if ((j & 780) != 0) {
            // A null user is passed through to the adapter unchanged.
            BindingAdapters.bindUserModel(this.imageView, userModel);
        }
        if ((j & 832) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadioButton, z4);
            CompoundButtonBindingAdapter.setChecked(this.secondRadioButton, z3);
            CompoundButtonBindingAdapter.setChecked(this.thirdRadioButton, z2);
        }
        // The listeners never change, so they are attached only on a full rebind, not when a
        // single value changes.
        if ((j & 512) != 0) {
            this.firstRadioButton.setOnClickListener(this.onClickListener1);
            this.secondRadioButton.setOnClickListener(this.onClickListener3);
            this.thirdRadioButton.setOnClickListener(this.onClickListener2);
            this.refreshLayout.setOnRefreshListener(this.onRefreshListener);
        }
        if ((j & 770) != 0) {
            // The list may be null when the model or its rankings LiveData is null.
            BindingAdapters.setRankings(this.recyclerView, list);
        }
        if ((j & 800) != 0) {
            // Pull-to-refresh shows the spinner while the model's loading flag is true.
            this.refreshLayout.setRefreshing(z);
        }
        if ((j & 785) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
        }
        if ((j & 896) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str3);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((RankingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
