/*
 * Base type for text that becomes a String only once a Context is supplied. The package-private
 * constructor limits subclasses to this package.
 */
package app.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public abstract class UiText {
    UiText() {
    }

    @NotNull
    public abstract String resolve(@NotNull Context context);
}
