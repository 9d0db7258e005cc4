/*
 * Binds a news screen to its view model. Each change sets a bit in mDirtyFlags and requests a
 * rebind: 1 for the news list, 2 for the toolbar, 4 for a new view model and 8 for a full
 * invalidation. executeBindings takes and clears those bits under the lock and fetches the news
 * LiveData from the view model. It registers that LiveData as observed field 0, so later value
 * changes come back through onFieldChange, and hands the current list to the RecyclerView helper.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.model.NewsModel;

import app.binding.BindingAdapters;
import app.viewmodel.WebAppViewModel;

import java.util.List;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four mapped slots: 0 is the coordinator root, 1 is the constraint layout
        // hosting the layout_toolbar include, 2 is the RecyclerView and 3 holds the toolbar
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    // views

    private final ConstraintLayout rootLayout;
    private final CoordinatorLayout coordinatorLayout;
    private long mDirtyFlags;

    public FragmentNewsBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentNewsBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the two indexes onFieldChange dispatches: 0 for the news
        // LiveData and 1 for the toolbar.
        super(dataBindingComponent, root, 2, (LayoutToolbarBinding) bindings[3],
                (RecyclerView) bindings[2]);

        mDirtyFlags = -1L;

        setContainedBinding(headerLayout);

        coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clearing the tags set during mapping removes the binding markers from these views;
        // setRootTag then ties this binding to the root view.
        coordinatorLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        recyclerView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    private boolean onChangeToolbar(LayoutToolbarBinding toolbar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            // Only whole-object changes (field id 0) count. Bit 2 is outside the 0xd mask in
            // executeBindings, so it only causes a pass that reruns the toolbar's bindings.
            mDirtyFlags |= 1L << 1L;
        }

        return true;
    }

    private boolean onChangeNewsList(androidx.lifecycle.MutableLiveData<List<NewsModel>> newsList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L << 0L;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) { return true; }
        }

        // Pending work in the included toolbar counts as well, even when this binding's own bits
        // are clear.
        if (headerLayout.hasPendingBindings()) { return true; }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-invalidation bit. It replaces any pending bits, since the next pass
            // rebinds everything anyway.
            mDirtyFlags = 8L;
        }

        headerLayout.invalidateAll();

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0:
                return onChangeNewsList((androidx.lifecycle.MutableLiveData<List<NewsModel>>) object, fieldId);
            case 1:
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        // The toolbar include gets the same owner, so its LiveData bindings follow this screen's
        // lifecycle.
        headerLayout.setLifecycleOwner(owner);
    }

    @Override
    public void setViewModel(WebAppViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized (this) {
            mDirtyFlags |= 1L << 2L;
        }

        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;

        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LiveData<List<NewsModel>> newsList = null;
        List<NewsModel> newsModels;
        WebAppViewModel viewModel = mViewModel;

        // 0xd is 1|4|8: a news-list change, a new view model or a full invalidation. For example,
        // setViewModel after construction leaves 8|4 = 12, and 12 & 13 is nonzero; a toolbar-only
        // change (2) gives 2 & 13 = 0 and skips the list.
        if ((flags & 0xdL) != 0) {
            if (viewModel != null) {
                newsList = viewModel.getNews();
            }

            // Registering a null LiveData drops the observer on any previous list, so switching to
            // a null model stops updates from the old one.
            updateLiveDataRegistration(0, newsList);

            if (newsList != null) {
                newsModels = newsList.getValue();
            } else {
                newsModels = null;
            }
        } else {
            newsModels = null;
        }

        if ((flags & 0xdL) != 0) {
            // newsModels is null when there is no model, no LiveData or no value yet, and setItems
            // receives that null as is.
            BindingAdapters.setItems(this.recyclerView, newsModels);
        }

        // The included toolbar binding runs its own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false, so the caller knows the
        // variable was not applied.
        if (at.dalvinix.BR.viewModel == variableId) {
            setViewModel((WebAppViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
