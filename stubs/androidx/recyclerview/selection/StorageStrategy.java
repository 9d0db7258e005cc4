// Stand-in for androidx.recyclerview.selection.StorageStrategy (AndroidX RecyclerView Selection): how
// the selected keys are kept in saved instance state.
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageStrategy<K> {
    abstract void save(Bundle state, String key, List<K> keys);

    abstract List<K> restore(Bundle state, String key);

    /**
     * Only long keys have a strategy in this stub; the library also offers string and parcelable
     * storage.
     */
    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            void save(Bundle state, String key, List<Long> keys) {
                long[] values = new long[keys.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = keys.get(i);
                }
                state.putLongArray(key, values);
            }

            @Override
            List<Long> restore(Bundle state, String key) {
                List<Long> keys = new ArrayList<>();
                long[] values = state.getLongArray(key);
                if (values != null) {
                    for (long value : values) {
                        keys.add(value);
                    }
                }
                return keys;
            }
        };
    }

}
