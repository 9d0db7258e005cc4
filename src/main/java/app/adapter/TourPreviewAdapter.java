/*
 * Shows tour previews and reports the id of a tapped tour through a callback given at
 * construction. setData swaps in the caller's list and rebinds everything, and an empty list still
 * yields one row. Every row uses the same holder type, so the row for an empty list is a preview
 * layout left unbound and without a click listener. Filled rows get their preview bound and a
 * listener that looks up the tour by position when tapped.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import app.binding.ItemListReceiver;
import app.databinding.ViewTourPreviewListItemBinding;
import app.viewmodel.DashboardViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TourPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver {
   @NotNull
   private final Function1<Long, Unit> onClick;
   @NotNull
   private List<DashboardViewModel.TourPreviewItem> tours;

   public TourPreviewAdapter(@NotNull Function1<? super Long, Unit> onClick) {
      super();
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      this.onClick = (Function1<Long, Unit>) onClick;
      // Starts empty, so before any data arrives the adapter shows its single unbound row.
      this.tours = CollectionsKt.emptyList();
   }

   private static final void handleItemClick(TourPreviewAdapter this$0, int position, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Function1<Long, Unit> callback = this$0.getOnClick();
      // Looked up at click time, so the tour currently at that position is used.
      Long id = this$0.tours.get(position).getId();
      // A tour without an id reports 0, so id null gives 0L and id 7 gives 7L.
      callback.invoke(id == null ? 0L : id.longValue());
   }

   public void setData(@NotNull List<DashboardViewModel.TourPreviewItem> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // Keeps the caller's list reference, so later edits to it appear without a notification.
      this.tours = data;
      this.notifyDataSetChanged();
   }

   @Override
   public void setItems(Object data) {
      this.setData((List) data);
   }

   @Override
   public int getItemCount() {
      int count;
      // 0 tours give 1 row, and 5 give 5.
      if (this.tours.isEmpty()) {
         count = 1;
      } else {
         count = this.tours.size();
      }

      return count;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The size check keeps the empty-list row, which is also this holder type, unbound and
      // unclickable.
      if (holder instanceof TourPreviewAdapter.TourPreviewViewHolder && this.tours.size() > position) {
         ((TourPreviewAdapter.TourPreviewViewHolder) holder).bind(this.tours.get(position));
         TourPreviewAdapter adapter = this;
         // Replaces any listener from a previous bind of this recycled view and captures this
         // bind's position.
         holder.itemView.setOnClickListener(view -> handleItemClick(adapter, position, view));
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // There is no getItemViewType override, so every row, including the empty-list one, uses
      // this holder.
      return new TourPreviewAdapter.TourPreviewViewHolder(parent, null, 2, null);
   }

   @NotNull
   public final Function1<Long, Unit> getOnClick() {
      return this.onClick;
   }

   public static final class TourPreviewViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ViewTourPreviewListItemBinding binding;

      public final void bind(@NotNull DashboardViewModel.TourPreviewItem item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.setCallback(item);
      }

      public TourPreviewViewHolder(@NotNull ViewGroup parent, @NotNull ViewTourPreviewListItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public TourPreviewViewHolder(ViewGroup parent, ViewTourPreviewListItemBinding binding, int mask, DefaultConstructorMarker marker) {
         // Inflation happens only when bit 2 marks the binding argument as omitted; otherwise the
         // given binding is used.
         this(parent, (mask & 2) != 0 ? inflateDefault(parent) : binding);
      }

      private static ViewTourPreviewListItemBinding inflateDefault(ViewGroup parent) {
         ViewTourPreviewListItemBinding binding;
         {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_tour_preview_list_item, parent, false);
            // Throws a NullPointerException with this message if inflation returned null.
            Intrinsics.checkNotNullExpressionValue(inflated, "class TourPreviewViewHolder(\n        private val parent: ViewGroup,\n        private val binding: ViewTourPreviewListItemBinding = DataBindingUtil.inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.view_tour_preview_list_item,\n            parent,\n            false\n        )\n    ) : RecyclerView.ViewHolder(binding.root) {\n\n        fun bind(item: DashboardViewModel.TourPreviewItem) {\n            binding.model = item\n        }\n    }");
            binding = (ViewTourPreviewListItemBinding) inflated;
         }

         return binding;
      }
   }
}
