package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * The app's name for androidx.core.content.ContextCompat: the colour, drawable and permission look-ups
 * that work on every API level.
 */
public final class DrawableLoader {

    private DrawableLoader() {
    }

    @Nullable
    public static Drawable getDrawable(@NonNull Context context, int resId) {
        // Returns null when the resource cannot be loaded as a drawable.
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(@NonNull Context context, int resId) {
        // Returns the colour as an ARGB int, resolved against the context's theme.
        return ContextCompat.getColor(context, resId);
    }

    public static int checkSelfPermission(@NonNull Context context, @NonNull String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
