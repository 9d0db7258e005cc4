/*
 * Float lat and lon plus an Int accuracyH, all starting at zero.
 */
package at.dalvinix.gateway.dto

class Position {
    var lat: Float = 0.toFloat()
    var lon: Float = 0.toFloat()
    var accuracyH: Int = 0
}
