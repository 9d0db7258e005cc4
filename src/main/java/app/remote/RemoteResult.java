/*
 * Holds the outcome of one remote call: an optional value and an HTTP-style status code that
 * starts at 200, so a result whose status was never set reads as success.
 */
package app.remote;

import org.jetbrains.annotations.Nullable;

public final class RemoteResult<T> {

    @Nullable
    private T value;

    private int statusCode = 200;

    public final int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public final T getValue() {
        return value;
    }

    public final void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public final void setValue(@Nullable T value) {
        this.value = value;
    }

    /** Destructuring as (statusCode, value). */
    public final int component1() {
        return statusCode;
    }

    @Nullable
    public final T component2() {
        return value;
    }

}
