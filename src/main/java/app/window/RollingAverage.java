/*
 * Keeps the last capacity doubles in a BoundedList and reports their sum and average.
 */
package app.window;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class RollingAverage {
    private final int capacity;
    @NotNull
    private final BoundedList<Double> window;

    public RollingAverage(int capacity) {
        this.capacity = capacity;
        // Flag 2 gives the window its own empty ArrayList and ignores the null list.
        this.window = new BoundedList<>(capacity, null, 2, null);
    }

    public final boolean add(double value) {
        return this.window.add(value);
    }

    public final void clear() {
        this.window.clear();
    }

    /**
     * Divides by the current count, not by capacity, so before isFull the average covers fewer
     * values. An empty window gives 0.0/0.0, which is NaN.
     */
    public final double average() {
        return sum() / ((double) this.window.size());
    }

    public final double sum() {
        return CollectionsKt.sumOfDouble(this.window);
    }

    public final boolean isFull() {
        return this.window.size() >= this.capacity;
    }
}
