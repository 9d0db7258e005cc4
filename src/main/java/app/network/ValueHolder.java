/*
 * Holds one value in a final field set at construction.
 */
package app.network;

public class ValueHolder<T> {
    private final T value;

    public ValueHolder(final T value) {
        this.value = value;
    }
}
