/*
 * Carries the generic type List<TourRecordService.LmsUser> for Gson deserialization.
 */
package at.dalvinix.services

import com.google.gson.reflect.TypeToken

internal class ReasonListTypeToken : TypeToken<List<TourRecordService.LmsUser>>() {

}
