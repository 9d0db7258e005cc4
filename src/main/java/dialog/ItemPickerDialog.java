package dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.DialogSimpleListBinding;
import app.ui.dialog.SearchableListDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Picker for a list of plain values (titles, languages, countries), shown by their text. The search
 * field is hidden until enableSearch; it then filters by case-insensitive substring.
 */
public class ItemPickerDialog<T> extends SearchableListDialog<T> {

    /**
     * No initializer on purpose: the base constructor sets it through setupContentView, and an
     * initializer would reset it to null afterwards.
     */
    private DialogSimpleListBinding binding;

    public ItemPickerDialog(@NotNull Context context) {
        super(context);
    }

    /**
     * Called from the base constructor: no title bar, a transparent window, the simple list layout.
     */
    @Override
    public void setupContentView() {
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            // Colour 0 is fully transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        binding = DialogSimpleListBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }

    public final void enableSearch() {
        showList();
    }

    @Override
    @NotNull
    public List<T> filterItems(@NotNull String input) {
        // Both sides use the default locale. Empty input matches every item.
        String query = input.toLowerCase(Locale.getDefault());
        List<T> filtered = new ArrayList<>();
        for (T item : getOriginalItems()) {
            // A null item is matched as the text "null".
            if (String.valueOf(item).toLowerCase(Locale.getDefault()).contains(query)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    @Override
    @NotNull
    public ArrayAdapter<T> createAdapter() {
        // Backed by recentItems, so a click position is the position in the filtered list.
        return new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, getRecentItems());
    }

    @Override
    @NotNull
    public ListView getListView() {
        return binding.listView;
    }

    @Override
    @NotNull
    public AppCompatTextView getTitleView() {
        return binding.emptyView;
    }

    @Override
    @NotNull
    public TextInputEditText getSearchInput() {
        return binding.searchInput;
    }

    @Override
    @NotNull
    public TextInputLayout getInputLayout() {
        return binding.inputLayout;
    }
}
