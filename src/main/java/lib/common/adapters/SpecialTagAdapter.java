package lib.common.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import at.dalvinix.model.tags.SpecialTagModel;

import java.util.List;

/**
 * The special tags of the medical data form, one row each showing the tag's name.
 * The row layout is a TextView.
 */
public class SpecialTagAdapter extends ArrayAdapter<SpecialTagModel> {

    /**
     * Rows show each tag's toString(), and the resource must inflate to a TextView.
     */
    public SpecialTagAdapter(Context context, int resource, List<SpecialTagModel> tags) {
        super(context, resource, tags);
    }
}
