/*
 * A UiText holding a fixed string, which resolve returns unchanged without using the context.
 */
package app.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class LiteralText extends UiText {
    @NotNull
    private final String text;

    public LiteralText(@NotNull String text) {
        this.text = text;
    }

    @Override
    @NotNull
    public String resolve(@NotNull Context context) {
        return this.text;
    }
}
