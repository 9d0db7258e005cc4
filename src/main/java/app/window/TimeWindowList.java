/*
 * A List of SensorData that keeps only entries within maxAge of the most recently appended one.
 * add(element) evicts from the front while the first entry's timestamp is more than maxAge older
 * than the new element, then appends. The other mutators delegate straight to the wrapped items
 * list without any age check. Eviction compares against the front element only, so it depends on
 * elements being appended in timestamp order.
 */
package app.window;

import at.dalvinix.sensorfile.v1.data.SensorData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableList;

import org.jetbrains.annotations.NotNull;

public final class TimeWindowList<T extends SensorData> implements List<T>, KMutableList {
    private long maxAge;
    @NotNull
    private final List<T> items;

    /**
     * Uses the given list directly, and its existing entries are not checked against maxAge until
     * the next add(element).
     */
    public TimeWindowList(long maxAge, @NotNull List<T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.maxAge = maxAge;
        this.items = elements;
    }

    /**
     * Anything that is not SensorData, null included, is reported absent without consulting the
     * list. Otherwise the items' equals decides.
     */
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof SensorData)) {
            return false;
        } else {
            return this.containsItem((T) ((SensorData) element));
        }
    }

    @Override
    public boolean add(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");

        // drop entries that are older than maxAge relative to the new element
        while(!this.items.isEmpty()) {
            if (!this.items.isEmpty()) {
                // Only the front timestamp is read, so an out-of-order entry further back stays
                // even if it is older.
                long oldest = CollectionsKt.first(this.items).getTimestamp();

                // With maxAge 1000, entries at 100, 600 and 1200, and a new one at 1700:
                // differences of 1600 and 1100 remove the first two, 500 stops, and 1200 and 1700
                // remain. A difference of exactly maxAge is kept. A new element older than the
                // front gives a negative difference, so nothing is removed.
                if (element.getTimestamp() - oldest <= maxAge) {
                    break;
                }

                this.items.remove(0);
            }
        }

        // The new element always goes to the end, whatever its timestamp.
        return this.items.add(element);
    }

    /**
     * A non-SensorData argument gives -1 without a search, and so does lastIndexOf.
     */
    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof SensorData)) {
            return -1;
        } else {
            return this.indexOfItem((T) ((SensorData) element));
        }
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof SensorData)) {
            return -1;
        } else {
            return this.lastIndexOfItem((T) ((SensorData) element));
        }
    }

    @Override
    public final T remove(int index) {
        return this.removeAt(index);
    }

    @Override
    public final int size() {
        return this.count();
    }

    /**
     * Returns false for a non-SensorData argument, and otherwise removes the first equal entry.
     */
    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof SensorData)) {
            return false;
        } else {
            return this.removeItem((T) ((SensorData) element));
        }
    }

    /**
     * Starts with an empty ArrayList.
     */
    public TimeWindowList(long maxAge) {
        this(maxAge, new ArrayList());
    }

    /**
     * Bit 2 of mask ignores the list argument and starts with a new ArrayList.
     */
    public TimeWindowList(long maxAge, List list, int mask, DefaultConstructorMarker marker) {
        this(maxAge, (mask & 2) != 0 ? new ArrayList() : list);
    }

    /**
     * Bulk and indexed inserts skip the age check, so they can hold entries older than maxAge
     * until a later add(element) reaches them from the front.
     */
    @Override
    public boolean addAll(int index, @NotNull Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.addAll(index, elements);
    }

    @Override
    public boolean addAll(@NotNull Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.addAll(elements);
    }

    @Override
    public void add(int index, @NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        this.items.add(index, element);
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    @Override
    public boolean containsAll(@NotNull Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.containsAll(elements);
    }

    public boolean containsItem(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.items.contains(element);
    }

    @Override
    @NotNull
    public T get(int index) {
        return (T) this.items.get(index);
    }

    public int count() {
        return this.items.size();
    }

    @Override
    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    @NotNull
    public Iterator<T> iterator() {
        return this.items.iterator();
    }

    public int indexOfItem(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.items.indexOf(element);
    }

    public int lastIndexOfItem(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.items.lastIndexOf(element);
    }

    @Override
    @NotNull
    public ListIterator<T> listIterator() {
        return this.items.listIterator();
    }

    @Override
    @NotNull
    public ListIterator<T> listIterator(int index) {
        return this.items.listIterator(index);
    }

    public boolean removeItem(@NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.items.remove(element);
    }

    @NotNull
    public T removeAt(int index) {
        return (T) this.items.remove(index);
    }

    @Override
    public boolean removeAll(@NotNull Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.removeAll(elements);
    }

    @Override
    public boolean retainAll(@NotNull Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.retainAll(elements);
    }

    /**
     * Replacing the front element changes which timestamp the next add(element) compares against.
     */
    @Override
    @NotNull
    public T set(int index, @NotNull T element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (T) this.items.set(index, element);
    }

    @Override
    @NotNull
    public List<T> subList(int fromIndex, int toIndex) {
        return this.items.subList(fromIndex, toIndex);
    }

    /**
     * Both toArray forms build the array from this wrapper, not from the items field directly.
     */
    @Override
    public Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return (T[]) CollectionToArray.toArray(this, array);
    }
}
