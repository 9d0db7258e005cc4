/*
 * Gives process-wide access to resources through one static Context set by setContext. Every
 * getter copies that field, then null-checks it, which throws NullPointerException if setContext
 * has not run yet. Some getters are static and others are reached through INSTANCE, but all of
 * them read the same field.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import compat.DrawableLoader;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class ResourceProvider {
    @Nullable
    private static Context context;
    @NotNull
    public static final ResourceProvider INSTANCE = new ResourceProvider();

    private ResourceProvider() {
    }

    @NotNull
    public static String getString(int resId) {
        // Copied to a local so the null check and the lookup use the same reference, even if
        // setContext replaces the field in between.
        Context current = context;
        Intrinsics.checkNotNull(current);
        String string = current.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "context!!.resources.getString(resId)");
        return string;
    }

    @NotNull
    public static String[] getStringArray(int resId) {
        Context current = context;
        Intrinsics.checkNotNull(current);
        String[] stringArray = current.getResources().getStringArray(resId);
        Intrinsics.checkNotNullExpressionValue(stringArray, "context!!.resources.getStringArray(resId)");
        return stringArray;
    }

    public static int getColor(int resId) {
        Context current = context;
        Intrinsics.checkNotNull(current);
        return DrawableLoader.getColor(current, resId);
    }

    public final int getDimensionPixelSize(int resId) {
        Context current = context;
        Intrinsics.checkNotNull(current);
        // getDimension returns pixels as a float, and the cast truncates toward zero. A dimension
        // of 12.75 px gives 12, whereas Resources.getDimensionPixelSize would round it.
        return (int) current.getResources().getDimension(resId);
    }

    @NotNull
    public final Drawable getDrawable(int resId) {
        Context current = context;
        Intrinsics.checkNotNull(current);
        Drawable drawable = DrawableLoader.getDrawable(current, resId);
        // A null from DrawableLoader becomes a RuntimeException naming the id, so a caller either
        // gets a Drawable or an exception, never null.
        if (drawable != null) {
            return drawable;
        }
        StringCompanionObject strings = StringCompanionObject.INSTANCE;
        String format = String.format("The Drawable resource with id: %d os not found.", Arrays.copyOf(new Object[]{Integer.valueOf(resId)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        throw new RuntimeException(format);
    }

    /**
     * The string of resId, or an empty string for id 0 (a value with no label of its own).
     */
    @NotNull
    public static String getString2(int resId) {
        return resId == 0 ? "" : getString(resId);
    }

    @JvmStatic
    public static final void setContext(@NotNull Context value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The Context stays in the static field until the next call replaces it.
        context = value;
    }
}
