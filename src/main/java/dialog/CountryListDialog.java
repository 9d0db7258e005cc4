package dialog;

import android.content.Context;

import at.dalvinix.R;

import org.jetbrains.annotations.NotNull;

/**
 * Picker for a country by its display name, searchable from the start.
 */
public final class CountryListDialog extends ItemPickerDialog<String> {

    public CountryListDialog(@NotNull Context context) {
        // The base constructor has already inflated the layout, so the title and search apply to
        // it.
        super(context);
        setTitle(R.string.general_country);
        enableSearch();
    }
}
