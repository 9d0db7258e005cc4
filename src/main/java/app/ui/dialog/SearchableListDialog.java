/*
 * Base dialog for a searchable single-choice list; subclasses supply the views, the adapter and
 * the filter. The constructor calls setupContentView at once, so subclasses build their views
 * during super(). Callers then set items and a listener. onStart builds the adapter and clears the
 * search text, and showList reveals the search field and refilters on each text change. Tapping a
 * row hands the matching item and its position to the listener, then dismisses the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ViewExtensionsKtKt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class SearchableListDialog<T> extends Dialog {
    
    @Nullable
    private OnItemSelectedListener<T> listener;
    @Nullable
    private ArrayAdapter<T> adapter;
    
    /**
     * Full list that filterItems searches; filtering never changes it.
     */
    protected ArrayList<T> originalItems;
    /**
     * List currently shown; subclass adapters wrap it, so the search refill rewrites it and item
     * clicks read from it.
     */
    protected ArrayList<T> recentItems;

     
    public SearchableListDialog(@NotNull Context ctx) {
        super(ctx);

        // Runs before subclass field initializers, so an override may only rely on fields that
        // have no initializer.
        setupContentView();
    }



    protected final void setOriginalItems(@NotNull ArrayList<T> alist) {
        Intrinsics.checkNotNullParameter(alist, "<set-?>");
        this.originalItems = alist;
    }

    protected final void setRecentItems(@NotNull ArrayList<T> alist) {
        Intrinsics.checkNotNullParameter(alist, "<set-?>");
        this.recentItems = alist;
    }

    @Nullable
    protected final OnItemSelectedListener<T> getListener() {
        return listener;
    }

    @NotNull
    protected final ArrayList<T> getOriginalItems() {
        // Reading this before setItems throws an uninitialized-property exception.
        ArrayList<T> items = this.originalItems;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalItems");
            throw null;
        }
        return items;
    }

    @NotNull
    protected final ArrayList<T> getRecentItems() {
        ArrayList<T> items = this.recentItems;
        if (items == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentItems");
            throw null;
        }
        return items;
    }

    public abstract void setupContentView();

    @NotNull
    public abstract ListView getListView();
    
    @NotNull
    public abstract AppCompatTextView getTitleView();

    @NotNull
    public abstract TextInputEditText getSearchInput();

    @NotNull
    public abstract TextInputLayout getInputLayout();

    @NotNull
    public abstract ArrayAdapter<T> createAdapter();

    @NotNull
    public abstract List<T> filterItems(@NotNull String input);

    private final void observeSearchText() {
        // refills the adapter with the filtered items whenever the search text changes
        final class SearchTextObserver extends Lambda implements Function1 {
            public final void invoke(@NotNull String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ArrayAdapter currentAdapter = SearchableListDialog.getAdapter(SearchableListDialog.this);
                Intrinsics.checkNotNull(currentAdapter);
                // With items Trek, Giant and Cube and input "e", the adapter is emptied, refilled
                // with Trek and Cube, then redrawn.
                currentAdapter.clear();
                ArrayAdapter filledAdapter = SearchableListDialog.getAdapter(SearchableListDialog.this);
                Intrinsics.checkNotNull(filledAdapter);
                filledAdapter.addAll(SearchableListDialog.this.filterItems(it));
                ArrayAdapter changedAdapter = SearchableListDialog.getAdapter(SearchableListDialog.this);
                Intrinsics.checkNotNull(changedAdapter);
                changedAdapter.notifyDataSetChanged();
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            SearchTextObserver() {
                super(1);
            }
        }
        ViewExtensionsKtKt.setTextChangeListener(this.getSearchInput(), new SearchTextObserver());
    }
    
    private final void setupListView() {
        // A new adapter is built on every onStart, so setItems has to be called before the dialog
        // is shown.
        this.adapter = this.createAdapter();
        this.getListView().setAdapter(this.adapter);
        this.getListView().setOnItemClickListener((parent, view, position, id) -> onItemClicked(this,parent, view, position, id));
    }

    private static final void onItemClicked(SearchableListDialog this$0, AdapterView parent, View view, int position, long id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        OnItemSelectedListener listener = this$0.getListener();
        // A listener is required here; dismiss clears it, so it must be set again before each
        // showing.
        Intrinsics.checkNotNull(listener);
        // position indexes the filtered list, which is the same recentItems list the adapter
        // wraps.
        listener.onItemSelected(this$0.getRecentItems().get(position), position);
        this$0.dismiss();
    }


    public final void setItems(@NotNull List<? extends T> adapterItems) {
        Intrinsics.checkNotNullParameter(adapterItems, "adapterItems");
        // Two separate copies: filtering rewrites the shown copy while the source copy keeps every
        // item.
        this.setRecentItems(new ArrayList<>(adapterItems));
        this.setOriginalItems(new ArrayList<>(adapterItems));
    }
    
    @Override
    public void dismiss() {
        // Dropping the listener releases the caller's callback when the dialog closes.
        this.listener = null;
        super.dismiss();
    }
    
    public final void setOnItemSelectedListener(@NotNull OnItemSelectedListener<T> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        this.setupListView();
        // Each showing starts with an empty search field.
        ViewExtensionsKtKt.clearText(this.getSearchInput());
    }
    
    public final void showList() {
        this.getInputLayout().setVisibility(View.VISIBLE);
        this.observeSearchText();
    }

    @Override
    public void setTitle(int titleRes) {
        this.getTitleView().setText(titleRes);
    }

    /**
     * Static accessor the inner observer class uses to reach the private adapter.
     */
    public static final  ArrayAdapter getAdapter(SearchableListDialog $this) {
        return $this.adapter;
    }


}
