/*
 * Holds one tour's recording data: file upload details, route and location strings, duration,
 * distance, altitude and speed figures, images and bike. Only the name, minAltitude, images and
 * bike setters, plus the two gallery methods, call notifyPropertyChanged, while the other fields
 * change silently. avgSpeed is recomputed on every read, and equals and hashCode compare by value
 * over nearly all fields.
 */
package at.dalvinix.model

import app.model3.ClientType
import app.model3.RecordingState

class TourModel : BaseModel() {
    // Arguments to notifyPropertyChanged are data binding field ids
    var name: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(36)
        }

    var startedAt: Long = 0L

    var liveTour: Boolean = false

    var gpsFile: String? = null

    var gpsFileUploadedAt: Long = 0L

    var gpsFileSize: Long = 0L

    var sensorFile: String? = null

    var sensorFileUploadedAt: Long = 0L

    var sensorFileSize: Long = 0L

    var fileSizeThresholdExceeded: Boolean = false

    var routeUrl: String? = null

    var routePreviewImageUrl: String? = null

    var startLocation: String? = null

    var endLocation: String? = null

    var shortUrl: String? = null

    var status: RecordingState? = null

    var duration: Long = 0L

    var pauseDuration: Long = 0L

    var distance: Float = 0F

    private var storedAvgSpeed: Float = 0F

    var avgSpeed: Float
        get() {
            // Dividing a Float by a Long gives a Float; for example, distance 5000 and duration
            // 1000000 yield 0.005 times 1000, so 5.
            val calculatedAvgSpeed: Float = (distance / duration) * 1000

            // Only 0 divided by 0 (or a NaN distance) is mapped to 0; a zero duration with a
            // nonzero distance gives Infinity, which is returned as is.
            return if (calculatedAvgSpeed.isNaN()) {
                0F
            } else {
                calculatedAvgSpeed
            }
        }
        set(value) {
            storedAvgSpeed = value
        }

    var sumAltitude: Int? = null

    var sumUpAltitude: Int = 0

    var sumDownAltitude: Int = 0

    var minAltitude: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(33)
        }

    var maxAltitude: Int? = null

    var topSpeed: Float = 0F

    var source: ClientType? = null

    /**
     * Assigning a new list notifies, but changes made to the list in place do not, so go through
     * the gallery methods below.
     */
    var images: MutableList<ImageModel> = mutableListOf()
        set(value) {
            field = value
            notifyPropertyChanged(25)
        }

    var bike: BikeModel? = null
        set(value) {
            field = value
            notifyPropertyChanged(6)
        }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a TourModel; the
     * bike is matched only by id, and images are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TourModel

        if (distance != other.distance) return false
        if (duration != other.duration) return false
        if (pauseDuration != other.pauseDuration) return false
        if (routeUrl != other.routeUrl) return false
        if (startedAt != other.startedAt) return false
        if (sumAltitude != other.sumAltitude) return false
        if (topSpeed != other.topSpeed) return false
        if (status != other.status) return false
        if (storedAvgSpeed != other.storedAvgSpeed) return false
        if (gpsFile != other.gpsFile) return false
        if (sensorFile != other.sensorFile) return false
        if (gpsFileUploadedAt != other.gpsFileUploadedAt) return false
        if (sensorFileUploadedAt != other.sensorFileUploadedAt) return false
        if (gpsFileSize != other.gpsFileSize) return false
        if (sensorFileSize != other.sensorFileSize) return false
        if (fileSizeThresholdExceeded != other.fileSizeThresholdExceeded) return false
        if (name != other.name) return false
        if (routePreviewImageUrl != other.routePreviewImageUrl) return false
        if (startLocation != other.startLocation) return false
        if (endLocation != other.endLocation) return false
        if (shortUrl != other.shortUrl) return false
        if (bike?.id != other.bike?.id) return false
        if (images != other.images) return false
        if (liveTour != other.liveTour) return false
        // remoteId, id and version are checked here but left out of hashCode, which stays
        // consistent because objects that are equal still hash alike.
        if (remoteId != other.remoteId) return false
        if (id != other.id) return false
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields with the usual multiply-by-31 scheme; a null field contributes 0, and
        // sumAltitude is added as its raw Int.
        var result = distance.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + pauseDuration.hashCode()
        result = 31 * result + (routeUrl?.hashCode() ?: 0)
        result = 31 * result + startedAt.hashCode()
        result = 31 * result + (sumAltitude ?: 0)
        result = 31 * result + topSpeed.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + storedAvgSpeed.hashCode()
        result = 31 * result + (gpsFile?.hashCode() ?: 0)
        result = 31 * result + (sensorFile?.hashCode() ?: 0)
        result = 31 * result + gpsFileUploadedAt.hashCode()
        result = 31 * result + sensorFileUploadedAt.hashCode()
        result = 31 * result + gpsFileSize.hashCode()
        result = 31 * result + sensorFileSize.hashCode()
        result = 31 * result + fileSizeThresholdExceeded.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (routePreviewImageUrl?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (shortUrl?.hashCode() ?: 0)
        result = 31 * result + (bike?.hashCode() ?: 0)
        result = 31 * result + images.hashCode()
        result = 31 * result + liveTour.hashCode()
        return result
    }

    /**
     * Appends all given images in order without skipping duplicates, then notifies, since mutating
     * the list in place bypasses the images setter.
     */
    fun addImageToGallery(imageModel: List<ImageModel>) {
        images.addAll(imageModel)

        notifyPropertyChanged(25)
    }

    fun removeImageFromGallery(imageModel: ImageModel) {
        // Removes only the first image equal to imageModel; when none matches, the list is
        // unchanged but the notification still fires.
        images.remove(imageModel)

        notifyPropertyChanged(25)
    }
}
