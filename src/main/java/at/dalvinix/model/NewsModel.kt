/*
 * Contract for news items: creation time, featured flag and language.
 */
package at.dalvinix.model

import java.util.Date

interface NewsModel {
    var createdAt: Date
    var featured: Boolean
    var language: String
}
