package app.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * A text that is already a plain string; resolving it needs no resources.
 */
public final class TextResourceString extends UiText {
    @NotNull
    private final String text;

    public TextResourceString(@NotNull String text) {
        this.text = text;
    }

    @Override
    @NotNull
    public String resolve(@NotNull Context context) {
        return this.text;
    }
}
