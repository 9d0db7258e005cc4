/*
 * Mutable holder for an int type code and an array of values, shared by the navigation-argument
 * subclasses.
 */
package app.navargs;

import org.jetbrains.annotations.NotNull;

public abstract class BaseNavArgs {
    @NotNull
    private Object[] values = new Object[0];
    private int type = 0;

    @NotNull
    public final Object[] getValues() {
        return this.values;
    }

    public final int getType() {
        return this.type;
    }

    public final void setValues(@NotNull Object[] values) {
        this.values = values;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
