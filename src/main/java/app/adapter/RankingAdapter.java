/*
 * Shows ranking entries in a RecyclerView with an extra placeholder row after the last entry, or
 * one empty-state row when there are no entries. Three fixed view-type constants drive the layout.
 * getItemViewType assigns each position a type, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills only ranking rows with their RankingData. setItems replaces the list and
 * forces a full rebind. Taps on rows trigger no action.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import app.databinding.LayoutRankingItemBinding;

import app.binding.ItemListReceiver;

import app.viewmodel.RankingViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver<List<RankingViewModel.RankingData>> {
    /**
     * View types: EMPTY is the sole row of an empty list, RANKING is one entry, and PLACEHOLDER is
     * the trailing row after the entries.
     */
    private static final int EMPTY = 0;
    private static final int RANKING = 1;
    private static final int PLACEHOLDER = 2;

    /**
     * Starts empty, so the EMPTY row shows until setItems supplies data.
     */
    @NotNull
    private List<RankingViewModel.RankingData> items;

    static {
        new Companion(null);
    }

    public RankingAdapter() {
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public void setItems(@NotNull List<RankingViewModel.RankingData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is held as given. notifyDataSetChanged rebinds all rows, which matters because
        // the placeholder's position moves with the list size.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Gives the entries plus one trailing placeholder, so 4 entries give 5 rows; an empty list
        // gives just 1 row.
        return this.items.isEmpty() ? 1 : 1 + this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder sits at index items.size(), one past the last entry. With 4 entries,
        // positions 0 to 3 are RANKING and position 4 is PLACEHOLDER.
        return this.items.isEmpty() ? EMPTY : (!this.items.isEmpty() && position == this.items.size() ? PLACEHOLDER : RANKING);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The size check keeps the placeholder position from indexing past the list, and only
        // ranking holders receive data.
        if (holder instanceof RankingAdapter.RankingViewHolder && this.items.size() > position) {
            ((RankingAdapter.RankingViewHolder)holder).bind((RankingViewModel.RankingData) this.items.get(position));
            // Each bound ranking row gets a listener that does nothing; setting a listener also
            // marks the view as clickable.
            holder.itemView.setOnClickListener((view) -> {
                onEmptyClick(view);
            });
        }

    }

    // Ranking items have no click action.
    private static final void onEmptyClick(View it) {
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each known type maps to its own holder. Any unexpected type falls back to the
        // empty-state holder instead of failing.
        return (RecyclerView.ViewHolder)(viewType == EMPTY ? (RecyclerView.ViewHolder)(new RankingAdapter.FriendsEmptyViewHolder(parent, (View)null, 2, (DefaultConstructorMarker)null)) : (viewType == RANKING ? (RecyclerView.ViewHolder)(new RankingAdapter.RankingViewHolder(parent, (LayoutRankingItemBinding)null, 2, (DefaultConstructorMarker)null)) : (viewType == PLACEHOLDER ? (RecyclerView.ViewHolder)(new RankingAdapter.PlaceholderViewHolder(parent, (View)null, 2, (DefaultConstructorMarker)null)) : (RecyclerView.ViewHolder)(new FriendsEmptyViewHolder(parent, (View)null, 2, (DefaultConstructorMarker)null)))));
    }

    /**
     * Holder for the trailing placeholder row; it wraps an inflated layout and takes no data.
     */
    public static final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
        }

        // Default-argument constructor: inflates the layout when bit 2 of the mask is set.
        public PlaceholderViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_placeholder_ranking_item, parent, false)
                    : view);
        }
    }

    /**
     * Holder for the empty-state row that is shown when there are no entries.
     */
    public static final class FriendsEmptyViewHolder extends RecyclerView.ViewHolder {

        public FriendsEmptyViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
        }

        // Default-argument constructor: inflates the layout when bit 2 of the mask is set.
        public FriendsEmptyViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.view_friends_empty_item, parent, false)
                    : view);
        }
    }

    /**
     * Holder for one ranking entry; its binding is kept so bind can swap in new data when the
     * holder is recycled.
     */
    public static final class RankingViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final LayoutRankingItemBinding binding;

        public final void bind(@NotNull RankingViewModel.RankingData item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Setting the binding variable lets the layout read this entry's fields.
            this.binding.setViewModel(item);
        }

        public RankingViewHolder(@NotNull ViewGroup parent, @NotNull LayoutRankingItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Default-argument constructor: inflates the binding when bit 2 of the mask is set.
        public RankingViewHolder(ViewGroup parent, LayoutRankingItemBinding binding, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? (LayoutRankingItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_ranking_item, parent, false)
                    : binding);
        }
    }

    /**
     * Holds no members; the static initializer creates one instance of it.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
