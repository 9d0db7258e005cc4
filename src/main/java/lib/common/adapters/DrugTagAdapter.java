package lib.common.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import at.dalvinix.model.tags.DrugTagModel;

import java.util.List;

/**
 * The drug tags of the medical data form, one row each showing the tag's name.
 * The row layout is a TextView.
 */
public class DrugTagAdapter extends ArrayAdapter<DrugTagModel> {

    /**
     * Rows show each tag's toString(), and the resource must inflate to a TextView.
     */
    public DrugTagAdapter(Context context, int resource, List<DrugTagModel> tags) {
        super(context, resource, tags);
    }
}
