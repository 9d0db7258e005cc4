package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Bitmap helpers for map markers.
 */
object BitmapUtils {

    /**
     * Draws the drawable (a vector or any other kind) at its intrinsic size into a bitmap for a
     * map marker or overlay; null when there is no context or the drawable can't be loaded.
     */
    @JvmStatic
    fun loadBitmapDescriptor(context: Context?, resId: Int): BitmapDescriptor? {
        if (context == null) return null
        val drawable = ContextCompat.getDrawable(context, resId) ?: return null
        // A drawable without an intrinsic size (a colour drawable reports -1) would make
        // createBitmap throw; the floor of 1 gives a 1x1 bitmap instead.
        val width = drawable.intrinsicWidth.coerceAtLeast(1)
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A drawable's default bounds are empty, so without this it would draw nothing and the
        // bitmap would stay blank.
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
