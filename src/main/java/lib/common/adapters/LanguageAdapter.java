package lib.common.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Locale;

/**
 * The languages of the medical data form: each ISO code shown as the language's name in the
 * device language ("de" shows "German" on an English device). The row layout is a TextView.
 */
public class LanguageAdapter extends ArrayAdapter<String> {

    public LanguageAdapter(Context context, int resource, List<String> languages) {
        super(context, resource, languages);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The super call fills in the raw code, which is then replaced by the language's name.
        View row = super.getView(position, convertView, parent);
        String code = getItem(position);
        // A null item, or a row that is not a TextView, keeps the super's text. A code with no
        // known name shows as the code itself.
        if (row instanceof TextView && code != null) {
            ((TextView) row).setText(new Locale(code).getDisplayLanguage());
        }
        return row;
    }
}
