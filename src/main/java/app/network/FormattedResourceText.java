/*
 * A UiText that resolves to an Android string resource, formatted with the stored arguments each
 * time resolve is called with a context.
 */
package app.network;

import android.content.Context;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class FormattedResourceText extends UiText {
    private final int resId;
    @NotNull
    private final Object[] formatArgs;

    public FormattedResourceText(int resId, @NotNull Object[] values) {
        this.resId = resId;
        this.formatArgs = values;
    }

    @Override
    @NotNull
    public String resolve(@NotNull Context context) {
        int resId = this.resId;
        Object[] args = this.formatArgs;
        // Passes a copy of the stored array as the format varargs, so the formatting call never
        // receives the field's array itself.
        String text = context.getString(resId, Arrays.copyOf(args, args.length));
        return text;
    }
}
