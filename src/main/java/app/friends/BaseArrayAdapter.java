package app.friends;

import android.widget.ArrayAdapter;

/**
 * Base for array adapters whose constructor passes a null context and a zero resource to
 * ArrayAdapter.
 */
public abstract class BaseArrayAdapter<T> extends ArrayAdapter<T> {
    protected BaseArrayAdapter() {
        super(null, 0);
    }
}
