/*
 * Describes one image by its remote and local URLs, aspect ratio, color, and capture time and
 * place. imageData turns the local original file into Base64 JPEG text, and equals and hashCode
 * compare the descriptive fields.
 */
package at.dalvinix.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.Serializable

class ImageModel : BaseModel(), Serializable {
    var smallImageUrl: String? = null
    var largeImageUrl: String? = null
    var aspectRatio: Double? = null
    var color: String? = null
    /**
     * Matches every descriptive field plus remoteId, id and version. hashCode leaves out those
     * three identity fields, so equal objects still hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageModel) return false
        return aspectRatio == other.aspectRatio && capturedAt == other.capturedAt && color == other.color && largeImageUrl == other.largeImageUrl && latitude == other.latitude && longitude == other.longitude && smallImageUrl == other.smallImageUrl && localOriginalImageUrl == other.localOriginalImageUrl && localSmallImageUrl == other.localSmallImageUrl && localLargeImageUrl == other.localLargeImageUrl && remoteId == other.remoteId && id == other.id && version == other.version
    }

    var capturedAt: Long? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var localOriginalImageUrl: String? = null
    var localSmallImageUrl: String? = null
    var localLargeImageUrl: String? = null
    /**
     * Every read decodes the file again, recompresses it as JPEG at quality 90, and encodes it
     * with NO_WRAP, which gives one unbroken line of text.
     */
    val imageData: String?
        get() {
            val baos = ByteArrayOutputStream()
            var resized: Bitmap
            return try {
                // If the path is null or the file cannot be decoded, decodeFile yields null. The
                // assignment to the non-null Bitmap then throws, and the catch turns that into a
                // null result.
                resized = BitmapFactory.decodeFile(localOriginalImageUrl)
                resized.compress(Bitmap.CompressFormat.JPEG, 90, baos)
                Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                try {
                    baos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * Each of the first nine fields is added and then multiplied by 31, and a null field counts as
     * 0. With only aspectRatio set to hash h, the loop ends at h·31^9, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = 0
        for (part in listOf(
            aspectRatio,
            capturedAt,
            color,
            largeImageUrl,
            latitude,
            longitude,
            smallImageUrl,
            localOriginalImageUrl,
            localSmallImageUrl
        )) {
            result = 31 * (result + (part?.hashCode() ?: 0))
        }

        // The last field is added without a final multiplication.
        result += localLargeImageUrl?.hashCode() ?: 0
        return result
    }
}
