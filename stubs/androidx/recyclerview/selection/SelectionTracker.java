// Stand-in for androidx.recyclerview.selection.SelectionTracker (AndroidX RecyclerView Selection): keeps
// the selected keys of a RecyclerView. A long press on an item starts a selection with it; while a
// selection exists, a tap toggles the tapped item. Changes are told to the observers and to the
// adapter (a change payload for the item), and the selection survives saved instance state.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SelectionTracker<K> {
    public static final String SELECTION_CHANGED_MARKER = "Selection-Changed";

    private final String selectionId;
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final StorageStrategy<K> storage;
    private final SelectionPredicate<K> predicate;
    private final Set<K> selected = new LinkedHashSet<>();
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    SelectionTracker(Builder<K> builder) {
        this.selectionId = builder.selectionId;
        this.recyclerView = builder.recyclerView;
        this.keyProvider = builder.keyProvider;
        this.storage = builder.storage;
        this.predicate = builder.predicate;
        final ItemDetailsLookup<K> lookup = builder.detailsLookup;
        final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> details = lookup.getItemDetails(e);
                if (details != null && details.getSelectionKey() != null) {
                    select(details.getSelectionKey());
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                ItemDetailsLookup.ItemDetails<K> details = lookup.getItemDetails(e);
                if (details == null || details.getSelectionKey() == null || (!hasSelection() && !details.inSelectionHotspot(e))) {
                    return false;
                }
                K key = details.getSelectionKey();
                return isSelected(key) ? deselect(key) : select(key);
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return detector.onTouchEvent(e) && hasSelection();
            }
        });
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selected.isEmpty();
    }

    /**
     * Returns a copy of the keys, so later selects and deselects do not show in it, unlike the
     * library's tracker, whose getSelection gives a live view of the current selection.
     */
    public Selection<K> getSelection() {
        return new Selection<>(new LinkedHashSet<>(selected));
    }

    public boolean isSelected(K key) {
        return selected.contains(key);
    }

    public boolean select(K key) {
        if (selected.contains(key) || !predicate.canSetStateForKey(key, true)) {
            return false;
        }
        if (!predicate.canSelectMultiple()) {
            clearSelection();
        }
        selected.add(key);
        changed(key, true);
        return true;
    }

    public boolean deselect(K key) {
        if (!selected.contains(key) || !predicate.canSetStateForKey(key, false)) {
            return false;
        }
        selected.remove(key);
        changed(key, false);
        return true;
    }

    public boolean clearSelection() {
        if (selected.isEmpty()) {
            return false;
        }
        // Each cleared key goes through changed, so observers get onSelectionChanged once per key
        // here; the library's tracker sends a single onSelectionChanged after clearing the whole
        // selection.
        for (K key : new ArrayList<>(selected)) {
            selected.remove(key);
            changed(key, false);
        }
        return true;
    }

    public void onSaveInstanceState(Bundle state) {
        storage.save(state, "androidx.recyclerview.selection:" + selectionId, new ArrayList<>(selected));
    }

    public void onRestoreInstanceState(Bundle state) {
        if (state == null) {
            return;
        }
        selected.clear();
        selected.addAll(storage.restore(state, "androidx.recyclerview.selection:" + selectionId));
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionRestored();
        }
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void changed(K key, boolean selectedNow) {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onItemStateChanged(key, selectedNow);
        }
        int position = keyProvider.getPosition(key);
        if (position != RecyclerView.NO_POSITION && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyItemChanged(position, SELECTION_CHANGED_MARKER);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    public abstract static class SelectionObserver<K> {
        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }

        public void onSelectionRestored() {
        }
    }

    public abstract static class SelectionPredicate<K> {
        public abstract boolean canSetStateForKey(K key, boolean nextState);

        public abstract boolean canSetStateAtPosition(int position, boolean nextState);

        public abstract boolean canSelectMultiple();
    }

    public static final class Builder<K> {
        final String selectionId;
        final RecyclerView recyclerView;
        final ItemKeyProvider<K> keyProvider;
        final ItemDetailsLookup<K> detailsLookup;
        final StorageStrategy<K> storage;
        SelectionPredicate<K> predicate = SelectionPredicates.createSelectAnything();

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.selectionId = selectionId;
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
            this.storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            this.predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(this);
        }
    }
}
