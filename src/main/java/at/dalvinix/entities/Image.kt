/*
 * Persisted image record whose columns, all nullable, hold aspect ratio, colour, capture time,
 * coordinates and remote and local image addresses.
 */
package at.dalvinix.entities

import com.orm.dsl.Column

class Image : BaseSugarRecord() {
    @Column(name = "ASPECT_RATIO")
    var aspectRatio: Double? = null
    @Column(name = "CAPTURED_AT")
    var capturedAt: Long? = null
    @Column(name = "COLOR")
    var color: String? = null
    @Column(name = "LARGE_IMAGE_URL")
    var largeImageUrl: String? = null
    @Column(name = "LATITUDE")
    var latitude: Double? = null
    /**
     * Local copies exist for large, original and small sizes, while remote addresses are stored
     * only for large and small.
     */
    @Column(name = "LOCAL_LARGE_IMAGE_URL")
    var localLargeImageUrl: String? = null
    @Column(name = "LOCAL_ORIGINAL_IMAGE_URL")
    var localOriginalImageUrl: String? = null
    @Column(name = "LOCAL_SMALL_IMAGE_URL")
    var localSmallImageUrl: String? = null
    @Column(name = "LONGITUDE")
    var longitude: Double? = null
    @Column(name = "SMALL_IMAGE_URL")
    var smallImageUrl: String? = null
}
