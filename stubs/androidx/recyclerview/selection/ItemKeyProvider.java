// Stand-in for androidx.recyclerview.selection.ItemKeyProvider (AndroidX RecyclerView Selection).
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
