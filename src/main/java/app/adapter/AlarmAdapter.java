/*
 * Feeds a RecyclerView with tracker-device alarm models and shows a single placeholder row when
 * there are none. Data arrives through setItems or setData, which swap the list and force a full
 * rebind. getItemCount and getItemViewType both test whether the list is empty, so an empty list
 * yields exactly one row of the empty type. onCreateViewHolder inflates the holder that matches
 * the type, and onBindViewHolder pushes a model into the data binding of alarm rows only.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;
import at.dalvinix.model.TrackerDeviceAlarmModel;

import app.binding.ItemListReceiver;
import app.databinding.ViewTrackerdevicealarmListItemBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver {
   private final int alarmViewType = 1;
   /**
    * Never assigned, so it keeps the int default 0. That differs from alarmViewType's 1, which
    * lets onCreateViewHolder tell the two apart.
    */
   private int emptyViewType;
   @NotNull
   private List<TrackerDeviceAlarmModel> alarms;

   public AlarmAdapter() {
      super();
      this.alarms = CollectionsKt.emptyList();
   }

   @Override
   public void setItems(Object data) {
      // Unchecked cast: a non-List argument throws ClassCastException here, while wrong element
      // types only fail later when a row is bound.
      this.setData((List) data);
   }

   @Override
   public int getItemCount() {
      int count;
      // An empty list still reports one row so the placeholder shows: 0 alarms give 1 row, and 3
      // alarms give 3.
      if (this.alarms.isEmpty()) {
         count = 1;
      } else {
         count = this.alarms.size();
      }

      return count;
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // The type depends only on emptiness, never on position, so every row shares one type.
      if (this.alarms.isEmpty()) {
         viewType = this.emptyViewType;
      } else {
         viewType = this.alarmViewType;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The empty holder gets nothing bound, and the size check also stops position 0 from being
      // read when the list is empty.
      if (holder instanceof AlarmAdapter.TrackerDeviceAlarmViewHolder && this.alarms.size() > position) {
         ((AlarmAdapter.TrackerDeviceAlarmViewHolder) holder).bind(this.alarms.get(position));
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      if (viewType == this.emptyViewType) {
         // Mask 2 marks the view argument as omitted, so the holder inflates its own layout.
         holder = new AlarmAdapter.EmptyViewHolder(parent, null, 2, null);
      } else {
         holder = new AlarmAdapter.TrackerDeviceAlarmViewHolder(parent, null, 2, null);
      }

      return holder;
   }

   public void setData(@NotNull List<TrackerDeviceAlarmModel> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      // Keeps the caller's list reference rather than a copy, so later edits to that list reach
      // the adapter without a notification.
      this.alarms = data;
      // Full refresh: every row is rebound and no item animations run.
      this.notifyDataSetChanged();
   }

   public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
      public EmptyViewHolder(@NotNull ViewGroup parent, @NotNull View view) {
         super(view);
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(view, "view");
      }

      public EmptyViewHolder(ViewGroup parent, View view, int mask, DefaultConstructorMarker marker) {
         this(parent, defaultView(parent, view, mask));
      }

      private static View defaultView(ViewGroup parent, View view, int mask) {
         // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the view
         // to the parent; the parent still supplies the layout params.
         if ((mask & 2) != 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trackerdevicealarm_empty_item, parent, false);
            // Throws a NullPointerException carrying this message if inflation returned null.
            Intrinsics.checkNotNullExpressionValue(view, "class EmptyViewHolder(\n        private val parent: ViewGroup, view: View = LayoutInflater.from(parent.context).inflate(\n            R.layout.view_trackerdevicealarm_empty_item,\n            parent,\n            false\n        )\n    ) : RecyclerView.ViewHolder(view)");
         }

         return view;
      }
   }

   public static final class TrackerDeviceAlarmViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ViewTrackerdevicealarmListItemBinding binding;

      public final void bind(@NotNull TrackerDeviceAlarmModel item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.setAlarm(item);
      }

      public TrackerDeviceAlarmViewHolder(@NotNull ViewGroup parent, @NotNull ViewTrackerdevicealarmListItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public TrackerDeviceAlarmViewHolder(ViewGroup parent, ViewTrackerdevicealarmListItemBinding binding, int mask, DefaultConstructorMarker marker) {
         this(parent, defaultBinding(parent, binding, mask));
      }

      private static ViewTrackerdevicealarmListItemBinding defaultBinding(ViewGroup parent, ViewTrackerdevicealarmListItemBinding binding, int mask) {
         // Bit 2 set means no binding was passed in, so one is inflated from the alarm row layout.
         if ((mask & 2) != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_trackerdevicealarm_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "class TrackerDeviceAlarmViewHolder(\n        private val parent: ViewGroup,\n        private val binding: ViewTrackerdevicealarmListItemBinding = DataBindingUtil.inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.view_trackerdevicealarm_list_item,\n            parent,\n            false\n        )\n    ) : RecyclerView.ViewHolder(binding.root) {\n\n        fun bind(item: TrackerDeviceAlarmModel) {\n            binding.model = item\n        }\n    }");
            // The cast holds because DataBindingUtil.inflate returns the binding generated for
            // that layout.
            binding = (ViewTrackerdevicealarmListItemBinding) inflated;
         }

         return binding;
      }
   }
}
