/*
 * Shows an editable list of strings, one data-bound row each, with no placeholder row when the
 * list is empty. The adapter owns a mutable list. setData replaces its contents in place, addItem
 * and addEmptyItem insert at the top, and removeItem drops one entry. Each change sends the
 * matching RecyclerView notification so rows animate or refresh.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import app.binding.ItemListReceiver;
import app.databinding.ViewDynamicListItemBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DynamicListAdapter extends RecyclerView.Adapter<DynamicListAdapter.ValueViewHolder> implements ItemListReceiver {
   @NotNull
   private List<String> items = CollectionsKt.toMutableList(CollectionsKt.<String>emptyList());

   @NotNull
   public final List<String> getItems() {
      // Returns the live list, so changes made through it skip the notifications that the edit
      // methods send.
      return this.items;
   }

   @Override
   public void onBindViewHolder(@NotNull DynamicListAdapter.ValueViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Position must be below items.size(), which getItemCount reports directly.
      holder.bind(this.items.get(position));
   }

   @Override
   @NotNull
   public DynamicListAdapter.ValueViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Only one row type exists, so viewType is ignored.
      return new DynamicListAdapter.ValueViewHolder(parent, null, 2, null);
   }

   public void setData(@NotNull List<String> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // Clearing before copying means that passing the list from getItems() itself leaves the
      // adapter empty.
      this.items.clear();
      this.items.addAll(data);
      this.notifyDataSetChanged();
   }

   @Override
   public void setItems(Object data) {
      this.setData((List) data);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public final void addItem(@NotNull String item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Inserting at index 0 shifts every existing row down one, so the old row 0 becomes row 1.
      // notifyItemInserted(0) lets RecyclerView move those rows without a full rebind.
      this.items.add(0, item);
      this.notifyItemInserted(0);
   }

   public final void removeItem(int position) {
      // Removes by index; a position outside 0..size-1 throws IndexOutOfBoundsException before any
      // notification is sent.
      this.items.remove(position);
      this.notifyItemRemoved(position);
   }

   public final void addEmptyItem() {
      // Adds a blank string at the top as a new row to be filled in.
      this.items.add(0, "");
      this.notifyItemInserted(0);
   }

   public static final class ValueViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ViewDynamicListItemBinding binding;

      public final void bind(@NotNull String item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.setText(item);
      }

      public ValueViewHolder(@NotNull ViewGroup parent, @NotNull ViewDynamicListItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public ValueViewHolder(ViewGroup parent, ViewDynamicListItemBinding binding, int mask, DefaultConstructorMarker marker) {
         this(parent, defaultBinding(parent, binding, mask));
      }

      private static ViewDynamicListItemBinding defaultBinding(ViewGroup parent, ViewDynamicListItemBinding binding, int mask) {
         // Bit 2 set means no binding was passed, so the row layout is inflated unattached and
         // cast to its binding type.
         if ((mask & 2) != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_dynamic_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "class ValueViewHolder(\n        private val parent: ViewGroup,\n        private val binding: ViewDynamicListItemBinding = DataBindingUtil.inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.view_dynamic_list_item,\n            parent,\n            false\n        )\n    ) : RecyclerView.ViewHolder(binding.root) {\n\n        fun bind(item: String) {\n            binding.value = item\n        }\n    }");
            binding = (ViewDynamicListItemBinding) inflated;
         }

         return binding;
      }
   }
}
