package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import i8.y_2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import v8.l_2;
import v8.n_2;

/**
 * Base for searchable picker dialogs. Subclasses supply the views, adapter and filter. Items must
 * be set before onStart builds the adapter.
 */
public abstract class SearchableListDialog<T> extends Dialog {
    
    @Nullable
    private OnItemSelectedListener<T> listener;
    @Nullable
    private ArrayAdapter<T> adapter;
    
    protected ArrayList<T> originalItems;
    protected ArrayList<T> recentItems;

     
    /**
     * Calls the abstract setupContentView during construction, so subclass fields are not yet
     * initialised when it runs.
     */
    public SearchableListDialog(@NotNull Context ctx) {
        super(ctx);

        setupContentView();
    }



    protected final void setOriginalItems(@NotNull ArrayList<T> alist) {
        l_2.g(alist, "<set-?>");
        this.originalItems = alist;
    }

    protected final void setRecentItems(@NotNull ArrayList<T> alist) {
        l_2.g(alist, "<set-?>");
        this.recentItems = alist;
    }

    @Nullable
    protected final OnItemSelectedListener<T> getListener() {
        return listener;
    }

    /**
     * Throws when setItems has not been called yet.
     */
    @NotNull
    protected final ArrayList<T> getOriginalItems() {
        ArrayList<T> items = this.originalItems;
        if (items == null) {
            l_2.v("originalItems");
            throw null;
        }
        return items;
    }

    @NotNull
    protected final ArrayList<T> getRecentItems() {
        ArrayList<T> items = this.recentItems;
        if (items == null) {
            l_2.v("recentItems");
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

    /**
     * Each change of search text replaces the adapter contents with filterItems over the original
     * items.
     */
    private final void observeSearchText() {
        // refills the adapter with the filtered items whenever the search text changes
        final class SearchTextObserver extends n_2 implements u8.l_2 {
            public final void invoke(@NotNull String it) {
                l_2.g(it, "it");
                ArrayAdapter currentAdapter = SearchableListDialog.getAdapter(SearchableListDialog.this);
                l_2.e(currentAdapter);
                currentAdapter.clear();
                ArrayAdapter filledAdapter = SearchableListDialog.getAdapter(SearchableListDialog.this);
                l_2.e(filledAdapter);
                // ArrayAdapter modifies the list it was built on, so recentItems becomes the
                // filtered list. Click positions therefore map onto visible rows.
                filledAdapter.addAll(SearchableListDialog.this.filterItems(it));
                ArrayAdapter changedAdapter = SearchableListDialog.getAdapter(SearchableListDialog.this);
                l_2.e(changedAdapter);
                changedAdapter.notifyDataSetChanged();
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return y_2.a;
            }

            SearchTextObserver() {
                super(1);
            }
        }
        ViewUtils.onTextChanged(this.getSearchInput(), new SearchTextObserver());
    }
    
    /**
     * Runs on every onStart, so each start creates a fresh adapter from recentItems.
     */
    private final void setupListView() {
        this.adapter = this.createAdapter();
        this.getListView().setAdapter(this.adapter);
        this.getListView().setOnItemClickListener((parent, view, position, id) -> onItemClicked(this,parent, view, position, id));
    }

    /**
     * Needs a listener set before the click, otherwise it throws. The selection closes the dialog.
     */
    private static final void onItemClicked(SearchableListDialog this$0, AdapterView parent, View view, int position, long id) {
        l_2.g(this$0, "this$0");
        OnItemSelectedListener listener = this$0.getListener();
        l_2.e(listener);
        listener.onItemSelected(this$0.getRecentItems().get(position), position);
        this$0.dismiss();
    }


    /**
     * Keeps two separate copies: the adapter mutates recentItems, while originalItems stays the
     * full source for filtering.
     */
    public final void setItems(@NotNull List<? extends T> adapterItems) {
        l_2.g(adapterItems, "adapterItems");
        this.setRecentItems(new ArrayList<>(adapterItems));
        this.setOriginalItems(new ArrayList<>(adapterItems));
    }
    
    /**
     * Drops the listener, so it has to be set again before the dialog is reused.
     */
    @Override
    public void dismiss() {
        this.listener = null;
        super.dismiss();
    }
    
    public final void setOnItemSelectedListener(@NotNull OnItemSelectedListener<T> listener) {
        l_2.g(listener, "listener");
        this.listener = listener;
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        this.setupListView();
        ViewUtils.setupInput(this.getSearchInput());
    }
    
    /**
     * Shows the search field and starts observing it. Calling this more than once registers more
     * observers.
     */
    public final void showList() {
        this.getInputLayout().setVisibility(View.VISIBLE);
        this.observeSearchText();
    }

    @Override
    public void setTitle(int titleRes) {
        this.getTitleView().setText(titleRes);
    }

    public static final  ArrayAdapter getAdapter(SearchableListDialog $this) {
        return $this.adapter;
    }


}
