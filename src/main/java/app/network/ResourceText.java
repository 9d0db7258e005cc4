/*
 * A UiText that resolves to the plain Android string resource for its id, looked up in the
 * supplied context when resolve is called.
 */
package app.network;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class ResourceText extends UiText {
    private final int resId;

    public ResourceText(int resId) {
        this.resId = resId;
    }

    @Override
    @NotNull
    public String resolve(@NotNull Context context) {
        String text = context.getString(this.resId);
        return text;
    }
}
