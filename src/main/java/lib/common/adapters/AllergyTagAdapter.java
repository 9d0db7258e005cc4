package lib.common.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import at.dalvinix.model.tags.AllergyTagModel;

import java.util.List;

/**
 * The allergy tags of the medical data form, one row each showing the tag's name.
 * The row layout is a TextView.
 */
public class AllergyTagAdapter extends ArrayAdapter<AllergyTagModel> {

    /**
     * ArrayAdapter shows each tag's toString() in the row, and the resource must inflate to a
     * TextView or getView throws.
     */
    public AllergyTagAdapter(Context context, int resource, List<AllergyTagModel> tags) {
        super(context, resource, tags);
    }
}
