/*
 * A List that keeps at most capacity items by evicting the oldest ones when add(item) appends.
 * Every operation delegates to the wrapped items list, and only the single-argument add enforces
 * the bound. Insertion at an index, addAll and set can therefore leave the list above capacity
 * until the next append trims it. RollingAverage uses it as its fixed-size window.
 */
package app.window;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableList;

import org.jetbrains.annotations.NotNull;

public final class BoundedList<T> implements List<T>, KMutableList {
    private final int capacity;
    @NotNull
    private final List<T> items;

    /**
     * Stores the given list itself rather than a copy, so changes through either reference show in
     * both. Existing elements beyond capacity stay until the next add(item).
     */
    public BoundedList(int capacity, @NotNull List<T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.capacity = capacity;
        this.items = elements;
    }

    @Override
    public boolean add(T item) {
        // drop the oldest entries until there is room for the new one
        while(!this.isEmpty() && this.size() >= this.capacity) {
            // With capacity 3 and [a, b, c], adding d removes a and gives [b, c, d]. If the list
            // had grown to 5, three elements are removed first. A capacity of 0 or less empties
            // the list and still keeps the new item, so one element remains.
            this.items.remove(0);
        }

        return this.items.add(item);
    }

    public final int getCapacity() {
        return this.capacity;
    }

    /**
     * Routes through removeAt, which removes from the wrapped list by position.
     */
    @Override
    public final T remove(int index) {
        return this.removeAt(index);
    }

    /**
     * Routes through count, which reads the wrapped list's size.
     */
    @Override
    public final int size() {
        return this.count();
    }

    /**
     * Bit 2 of mask replaces the list argument with a new empty ArrayList, which is how
     * RollingAverage passes null. With the bit clear, list is used as given.
     */
    public BoundedList(int capacity, List list, int mask, DefaultConstructorMarker marker) {
        this(capacity, (mask & 2) != 0 ? new ArrayList() : list);
    }

    /**
     * Inserts at index without evicting, so the size can exceed capacity.
     */
    @Override
    public void add(int index, T item) {
        this.items.add(index, item);
    }

    @Override
    public boolean addAll(int index, @NotNull Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.addAll(index, elements);
    }

    /**
     * Appends all elements without evicting. For example, capacity 3 holding 2 items becomes 5
     * after adding 3.
     */
    @Override
    public boolean addAll(@NotNull Collection<? extends T> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.addAll(elements);
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    @Override
    public boolean contains(Object element) {
        return this.items.contains(element);
    }

    @Override
    public boolean containsAll(@NotNull Collection<?> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.items.containsAll(elements);
    }

    public int count() {
        return this.items.size();
    }

    public T removeAt(int index) {
        return this.items.remove(index);
    }

    @Override
    public T get(int index) {
        return this.items.get(index);
    }

    @Override
    public int indexOf(Object element) {
        return this.items.indexOf(element);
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

    @Override
    public int lastIndexOf(Object element) {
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

    @Override
    public boolean remove(Object element) {
        return this.items.remove(element);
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
     * Replaces in place and does not evict, so the size is unchanged.
     */
    @Override
    public T set(int index, T element) {
        return this.items.set(index, element);
    }

    @Override
    @NotNull
    public List<T> subList(int fromIndex, int toIndex) {
        return this.items.subList(fromIndex, toIndex);
    }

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
