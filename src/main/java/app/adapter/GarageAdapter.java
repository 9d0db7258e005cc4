/*
 * Lists BikeListModel entries in a RecyclerView and falls back to a single empty-state row when
 * there are none. setItems swaps the list and rebinds everything. Item count and view type depend
 * only on whether the list is empty, and onCreateViewHolder maps the view type to either the empty
 * holder or a bike holder. A tapped bike row sends that bike's id to the constructor's callback as
 * a Long, and a missing id is sent as 0.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import app.databinding.ViewGarageListItemBinding;

import app.binding.ItemListReceiver;

import app.viewmodel.BikeListViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class GarageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver<List<BikeListViewModel.BikeListModel>> {
    @NotNull
    private List<BikeListViewModel.BikeListModel> items = CollectionsKt.emptyList();
    @NotNull
    private final Function1<Long, Unit> onItemClick;
    /**
     * Its value of 1 differs from emptyViewType, which is never assigned and stays 0.
     */
    private final int itemViewType = 1;
    private int emptyViewType;

    public GarageAdapter(@NotNull Function1<? super Long, Unit> onClick) {
        super();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.onItemClick = (Function1<Long, Unit>) onClick;
    }


    @Override
    public void setItems(@NotNull List<BikeListViewModel.BikeListModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The list is stored as given. notifyDataSetChanged makes the RecyclerView rebind all rows
        // so they reflect the new list.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns one placeholder row when empty; otherwise exactly one row per bike, so 3 bikes
        // give 3 rows.
        return this.items.isEmpty() ? 1 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: an empty list makes the lone row the empty row, and any other list
        // makes every row a bike row.
        return this.items.isEmpty() ? this.emptyViewType : this.itemViewType;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only bike holders within the list bounds are bound. The empty holder gets no data and no
        // tap handling.
        if (holder instanceof GarageBikeViewHolder && this.items.size() > position) {
            ((GarageBikeViewHolder)holder).bind(this.items.get(position));
            holder.itemView.setOnClickListener((view) -> {
                // The id is looked up when the row is tapped, using the position captured at bind
                // time, and it may be null.
                Long id = items.get(position).getId();
                getOnClick().invoke(id == null ? 0L : id); // ?: 0
            });
        }

    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 (emptyViewType) builds the empty holder from view_garage_empty_item. Every other
        // type builds a bike holder with an inflated binding.
        return (RecyclerView.ViewHolder)(viewType == this.emptyViewType ? (RecyclerView.ViewHolder)(new GarageAdapter.GarageEmptyViewHolder(parent, (View)null, 2, (DefaultConstructorMarker)null)) : (RecyclerView.ViewHolder)(new GarageAdapter.GarageBikeViewHolder(parent, (ViewGarageListItemBinding)null, 2, (DefaultConstructorMarker)null)));
    }

    @NotNull
    public final Function1<Long, Unit> getOnClick() {
        return this.onItemClick;
    }

    /**
     * Holder for the empty-state row; it only wraps the inflated view.
     */
    public static final class GarageEmptyViewHolder extends RecyclerView.ViewHolder {

        public GarageEmptyViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(view, "view");
        }

        // Default-argument constructor: inflates the layout when bit 2 of the mask is set.
        public GarageEmptyViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.view_garage_empty_item, parent, false)
                    : view);
        }
    }

    /**
     * Holder for one bike row; it reuses its binding each time it is rebound.
     */
    public static final class GarageBikeViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        private final ViewGarageListItemBinding binding;

        public final void bind(@NotNull BikeListViewModel.BikeListModel item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Setting the binding variable lets the layout read this bike model's fields.
            this.binding.setViewModel(item);
        }

        public GarageBikeViewHolder(@NotNull ViewGroup parent, @NotNull ViewGarageListItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        // Default-argument constructor: inflates the binding when bit 2 of the mask is set.
        public GarageBikeViewHolder(ViewGroup parent, ViewGarageListItemBinding binding, int mask, DefaultConstructorMarker marker) {
            this(parent, (mask & 2) != 0
                    ? (ViewGarageListItemBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_garage_list_item, parent, false)
                    : binding);
        }
    }
}
