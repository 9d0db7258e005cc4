/*
 * Searchable pop-up list of bike manufacturers built on SearchableListDialog. It inflates the
 * shared simple-list layout into a title-less dialog with a transparent window and an animation
 * style. It then hands the base class the binding's search field, list, input layout and title
 * view. Manufacturers are filtered by a case-insensitive substring match on their names.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.DialogSimpleListBinding;
import at.dalvinix.model.BikeManufacturerModel;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ManufacturerListDialog extends SearchableListDialog<BikeManufacturerModel> {

    /**
     * Set by setupContentView, which the base constructor calls; getBinding throws if this is read
     * before then.
     */
    @Nullable
    private DialogSimpleListBinding binding;

    private final DialogSimpleListBinding getBinding() {
        DialogSimpleListBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * super(context) already runs setupContentView, so binding is filled before this body runs;
     * the field has no initializer, which keeps that value from being reset afterwards.
     */
    public ManufacturerListDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setupContentView() {
        // Window features have to be requested before setContentView below.
        this.requestWindowFeature(1);
        Window window = this.getWindow();
        if (window != null) {
            // A color of 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        binding = DialogSimpleListBinding.inflate(LayoutInflater.from(this.getContext()));
        this.setContentView(getBinding().getRoot());
        Window dialogWindow = this.getWindow();
        Intrinsics.checkNotNull(dialogWindow);
        dialogWindow.getAttributes().windowAnimations = at.dalvinix.R.style.DialogAnimation;
    }

    @Override
    @NotNull
    public List<BikeManufacturerModel> filterItems(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Iterable items = (Iterable) this.getOriginalItems();
        ArrayList<Object> filtered = new ArrayList<>();
        Iterator iterator = items.iterator();

        // Each name is lowercased with the default locale and checked for the lowercased input, so
        // "tr" keeps "Trek". A null name counts as empty, and empty input keeps every item.
        // Original order is preserved.
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Object it = element;
            String name = ((BikeManufacturerModel) it).getName();
            if (name == null) {
                name = "";
            }

            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerName = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");
            locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String lowerInput = input.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerInput, "(this as java.lang.String).toLowerCase(locale)");
            if (StringsKt.contains(lowerName, lowerInput, false)) {
                filtered.add(element);
            }
        }

        return (List) filtered;
    }

    @Override
    @NotNull
    public TextInputEditText getSearchInput() {
        TextInputEditText searchInput = this.getBinding().searchInput;
        Intrinsics.checkNotNullExpressionValue(searchInput, "binding.dialogSimpleListEditText");
        return searchInput;
    }

    @Override
    @NotNull
    public ArrayAdapter<BikeManufacturerModel> createAdapter() {
        // ArrayAdapter works on the list it is given, so the base class's clear and addAll during
        // search change recentItems too, keeping click positions in step.
        return new ArrayAdapter<>(this.getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, (List) this.getRecentItems());

    }

    @Override
    @NotNull
    public ListView getListView() {
        ListView listView = this.getBinding().listView;
        Intrinsics.checkNotNullExpressionValue(listView, "binding.dialogSimpleListList");
        return listView;
    }

    @Override
    @NotNull
    public TextInputLayout getInputLayout() {
        TextInputLayout inputLayout = this.getBinding().inputLayout;
        Intrinsics.checkNotNullExpressionValue(inputLayout, "binding.dialogSimpleListInputLayout");
        return inputLayout;
    }

    @Override
    @NotNull
    public AppCompatTextView getTitleView() {
        // The binding's emptyView serves as the title view.
        AppCompatTextView titleView = this.getBinding().emptyView;
        Intrinsics.checkNotNullExpressionValue(titleView, "binding.dialogSimpleListTitle");
        return titleView;
    }


}
