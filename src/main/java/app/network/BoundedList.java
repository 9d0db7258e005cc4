/*
 * An ArrayList that trims itself after each single-element add: when the size exceeds maxSize, the
 * oldest entries at the front are removed.
 */
package app.network;

import java.util.ArrayList;

public class BoundedList<K> extends ArrayList<K> {

    private int maxSize;

    public BoundedList(final int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(final K kObject) {
        final boolean add = super.add(kObject);
        if (this.size() > maxSize) {
            // Removes as many head elements as the list is over the limit. For example, with
            // maxSize 3, adding a fourth element drops index 0.
            removeRange(0, this.size() - maxSize);
        }
        return add;
    }
}
