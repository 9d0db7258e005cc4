/*
 * Abstract base holding three nullable strings, label, code and name, each read and written
 * through a final getter and setter pair that subclasses cannot override.
 */
package app.model2;

import org.jetbrains.annotations.Nullable;

public abstract class LabelledRecord {
    @Nullable
    private String label;
    @Nullable
    private String code;
    @Nullable
    private String name;

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Nullable
    public final String getCode() {
        return code;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    /**
     * Setters store the argument as given, so null and empty strings are kept and later returned
     * unchanged.
     */
    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }
}
