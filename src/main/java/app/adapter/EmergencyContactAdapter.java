/*
 * Lists emergency contacts with two switches per row and reports each toggle to callbacks given at
 * construction. setData copies the incoming contacts into a list the adapter owns and rebinds all
 * rows. A row uses the contact layout only when its contact has a non-empty number; contacts
 * without one, and an empty list, get the placeholder layout. onBindViewHolder binds the contact
 * and wires both switches. When a switch changes, its listener looks up the contact by its bound
 * position and passes that contact, with the new checked state, to the matching callback.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.dalvinix.R;

import app.binding.ItemListReceiver;
import app.databinding.ViewEmergencyContactListItemBinding;
import app.viewmodel.EmergencyContactsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EmergencyContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListReceiver {
   /**
    * Receives the contact and the new state of its row's auto live tracking switch.
    */
   @NotNull
   private final Function2<EmergencyContactsViewModel.EmergencyContactData, Boolean, Unit> onAutoLiveTrackingChanged;
   /**
    * Receives the contact and the new state of its row's main switch.
    */
   @NotNull
   private final Function2<EmergencyContactsViewModel.EmergencyContactData, Boolean, Unit> onCheckChanged;
   @NotNull
   private List<EmergencyContactsViewModel.EmergencyContactData> contacts;

   static {
      new EmergencyContactAdapter.Companion(null);
   }

   public EmergencyContactAdapter(@NotNull Function2<? super EmergencyContactsViewModel.EmergencyContactData, ? super Boolean, Unit> onCheckChanged, @NotNull Function2<? super EmergencyContactsViewModel.EmergencyContactData, ? super Boolean, Unit> onAutoLiveTrackingChanged) {
      super();
      Intrinsics.checkNotNullParameter(onCheckChanged, "onCheckChanged");
      Intrinsics.checkNotNullParameter(onAutoLiveTrackingChanged, "onAutoLiveTrackingChanged");
      this.onCheckChanged = (Function2<EmergencyContactsViewModel.EmergencyContactData, Boolean, Unit>) onCheckChanged;
      this.onAutoLiveTrackingChanged = (Function2<EmergencyContactsViewModel.EmergencyContactData, Boolean, Unit>) onAutoLiveTrackingChanged;
      // A fresh ArrayList that setData clears and refills, so the caller's list is copied and
      // later edits to it do not reach the adapter.
      this.contacts = new ArrayList<>();
   }

   private static final void notifyCheckChanged(EmergencyContactAdapter this$0, int position, CompoundButton button, boolean isChecked) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Reads contacts at toggle time, so it returns whatever contact holds that position then.
      // The full rebind in setData reattaches the listeners with current positions.
      this$0.getOnCheckChanged().invoke(this$0.contacts.get(position), isChecked);
   }

   private static final void notifyAutoLiveTrackingChanged(EmergencyContactAdapter this$0, int position, CompoundButton button, boolean isChecked) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.getOnAutoLiveTrackingChanged().invoke(this$0.contacts.get(position), isChecked);
   }

   @NotNull
   public final Function2<EmergencyContactsViewModel.EmergencyContactData, Boolean, Unit> getOnAutoLiveTrackingChanged() {
      return this.onAutoLiveTrackingChanged;
   }

   @NotNull
   public final Function2<EmergencyContactsViewModel.EmergencyContactData, Boolean, Unit> getOnCheckChanged() {
      return this.onCheckChanged;
   }

   public void setData(@NotNull List<EmergencyContactsViewModel.EmergencyContactData> data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.contacts.clear();
      this.contacts.addAll(data);
      this.notifyDataSetChanged();
   }

   @Override
   public void setItems(Object data) {
      this.setData((List) data);
   }

   @Override
   public int getItemCount() {
      int count;
      // An empty list reports one row for the placeholder: 0 contacts give 1 row, and 4 give 4.
      if (this.contacts.isEmpty()) {
         count = 1;
      } else {
         count = this.contacts.size();
      }

      return count;
   }

   // 0 shows the empty item, 1 a contact
   @Override
   public int getItemViewType(int position) {
      if (this.contacts.isEmpty()) {
         return 0;
      }
      // A contact with a null or empty number is drawn as the placeholder, so number "" gives type
      // 0 and "123" gives type 1.
      CharSequence number = this.contacts.get(position).getNumber();
      return number == null || number.length() == 0 ? 0 : 1;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // Placeholder holders, including those used for contacts without a number, get no binding
      // and no switch listeners.
      if (holder instanceof EmergencyContactAdapter.EmergencyContactViewHolder && this.contacts.size() > position) {
         ((EmergencyContactAdapter.EmergencyContactViewHolder) holder).bind(this.contacts.get(position));
         // findViewById returns null when the layout lacks this id, and the null check then skips
         // the listener.
         CompoundButton checkSwitch = (SwitchCompat) holder.itemView.findViewById(R.id.emergency_contact_switch);
         if (checkSwitch != null) {
            EmergencyContactAdapter adapter = this;
            // setOnCheckedChangeListener keeps a single listener, so rebinding a recycled holder
            // replaces the previous row's listener rather than adding a second one.
            checkSwitch.setOnCheckedChangeListener((button, isChecked) -> notifyCheckChanged(adapter, position, button, isChecked));
         }
         CompoundButton autoLiveTrackingSwitch = (SwitchCompat) holder.itemView.findViewById(R.id.emergency_contact_auto_live_tracking_switch);
         if (autoLiveTrackingSwitch != null) {
            EmergencyContactAdapter adapter = this;
            autoLiveTrackingSwitch.setOnCheckedChangeListener((button, isChecked) -> notifyAutoLiveTrackingChanged(adapter, position, button, isChecked));
         }
      }

   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      RecyclerView.ViewHolder holder;
      // Type 0 covers both an empty list and a contact with no number.
      if (viewType == 0) {
         holder = new EmergencyContactAdapter.EmptyViewHolder(parent, null, 2, null);
      } else {
         holder = new EmergencyContactAdapter.EmergencyContactViewHolder(parent, null, 2, null);
      }

      return holder;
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
         if ((mask & 2) != 0) {
            // Inflated unattached so that RecyclerView adds the view itself; mask bit 2 marks the
            // view argument as omitted.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_emergency_contact_list_empty_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "class EmptyViewHolder(\n        private val parent: ViewGroup, view: View = LayoutInflater.from(parent.context).inflate(\n            R.layout.view_emergency_contact_list_empty_item,\n            parent,\n            false\n        )\n    ) : RecyclerView.ViewHolder(view)");
         }

         return view;
      }
   }

   public static final class EmergencyContactViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      private final ViewEmergencyContactListItemBinding binding;

      public final void bind(@NotNull EmergencyContactsViewModel.EmergencyContactData item) {
         Intrinsics.checkNotNullParameter(item, "item");
         this.binding.setViewModel(item);
      }

      public EmergencyContactViewHolder(@NotNull ViewGroup parent, @NotNull ViewEmergencyContactListItemBinding binding) {
         super(binding.getRoot());
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(binding, "binding");
         this.binding = binding;
      }

      public EmergencyContactViewHolder(ViewGroup parent, ViewEmergencyContactListItemBinding binding, int mask, DefaultConstructorMarker marker) {
         this(parent, defaultBinding(parent, binding, mask));
      }

      private static ViewEmergencyContactListItemBinding defaultBinding(ViewGroup parent, ViewEmergencyContactListItemBinding binding, int mask) {
         // Bit 2 set means no binding was passed, so the contact row layout is inflated and cast
         // to its binding.
         if ((mask & 2) != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.view_emergency_contact_list_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflated, "class EmergencyContactViewHolder(\n        private val parent: ViewGroup,\n        private val binding: ViewEmergencyContactListItemBinding = DataBindingUtil.inflate(\n            LayoutInflater.from(parent.context),\n            R.layout.view_emergency_contact_list_item,\n            parent,\n            false\n        )\n    ) : RecyclerView.ViewHolder(binding.root) {\n\n        fun bind(item: EmergencyContactsViewModel.EmergencyContactData) {\n            binding.model = item\n        }\n    }");
            binding = (ViewEmergencyContactListItemBinding) inflated;
         }

         return binding;
      }
   }

   /**
    * Has only constructors; the static block builds one instance and discards it.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
