/*
 * A position fix with a time. Accuracy and altitude start at -1, and the time starts at
 * construction.
 */
package at.dalvinix.ems.dto

import java.util.Date

class EmergencyLocationDTO {
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    var timestamp: Date = Date()
    var accuracy: Int = -1
    var altitude: Int = -1
}
