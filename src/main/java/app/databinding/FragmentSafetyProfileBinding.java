/*
 * Abstract data-binding base for the safety profile screen. It exposes nine SafetyProfileItem
 * views and the included toolbar binding as public final fields, and keeps a protected
 * SafetyViewModel that the subclass's setViewModel fills. The subclass's constructor passes the
 * mapped views up in a fixed order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SafetyViewModel;

import at.dalvinix.ui.view.SafetyProfileItem;

public abstract class FragmentSafetyProfileBinding extends ViewDataBinding {

    public final SafetyProfileItem allergiesItem;

    public final SafetyProfileItem bloodGroupItem;

    public final SafetyProfileItem conditionsItem;

    public final SafetyProfileItem contactsItem;

    public final SafetyProfileItem doctorItem;

    public final SafetyProfileItem emergencyItem;

    public final SafetyProfileItem insuranceItem;

    public final SafetyProfileItem medicationsItem;

    public final SafetyProfileItem notesItem;

    public final LayoutToolbarBinding toolbarBinding;

    // variables
    protected SafetyViewModel viewModel;

    /**
     * localFieldCount sets how many observable slots ViewDataBinding tracks. Nine parameters share
     * the SafetyProfileItem type, so a reordered argument still compiles and silently binds the
     * wrong item.
     */
    protected FragmentSafetyProfileBinding(Object bindingComponent, View root, int localFieldCount,
                                       View appbarLayout, SafetyProfileItem group, LayoutToolbarBinding toolbarBinding,
                                       SafetyProfileItem safetyProfileItem, SafetyProfileItem safetyProfileItem2,
                                       SafetyProfileItem safetyProfileItem3, SafetyProfileItem safetyProfileItem4,
                                       SafetyProfileItem safetyProfileItem5, SafetyProfileItem safetyProfileItem6,
                                       SafetyProfileItem safetyProfileItem7, SafetyProfileItem safetyProfileItem8) {
        super(bindingComponent, root, localFieldCount);
        this.bloodGroupItem = group;
        this.toolbarBinding = toolbarBinding;
        this.allergiesItem = safetyProfileItem;
        this.medicationsItem = safetyProfileItem2;
        this.conditionsItem = safetyProfileItem3;
        this.contactsItem = safetyProfileItem4;
        this.insuranceItem = safetyProfileItem5;
        this.doctorItem = safetyProfileItem6;
        this.notesItem = safetyProfileItem7;
        this.emergencyItem = safetyProfileItem8;
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind so every item re-reads
     * its step.
     */
    public abstract void setViewModel(@Nullable SafetyViewModel viewModel);
}
