/*
 * Abstract data-binding type for the base ranking fragment layout. Its constructor takes the
 * layout's loading, list and refresh views and passes only the binding component, root view and
 * local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentRankingBaseBinding extends ViewDataBinding {
    protected FragmentRankingBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout loadingLayout, ProgressBar loadingProgress, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
