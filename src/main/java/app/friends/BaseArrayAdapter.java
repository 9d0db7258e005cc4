package app.friends;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Base for array adapters whose constructor passes their context and row layout resource to
 * ArrayAdapter.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    protected BaseArrayAdapter(Context context, int resource) {
        super(context, resource);
    }
}
