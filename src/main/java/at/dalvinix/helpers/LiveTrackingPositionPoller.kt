/*
 * Produces a cold Flow that fetches the live tracking position for the current tour id every 2
 * seconds. It keeps polling until stop clears the shared polling flag.
 */
package at.dalvinix.helpers

import at.dalvinix.dal.sync.TourSyncService
import at.dalvinix.model.LiveTrackingPositionModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.slf4j.LoggerFactory
import javax.inject.Inject

class LiveTrackingPositionPoller @Inject constructor() {
  @Inject
  lateinit var tourSyncService: TourSyncService

  private val logger = LoggerFactory.getLogger(LiveTrackingPositionPoller::class.java)

  private var tourId = ""
  private var polling = true
  private val pollIntervalMs = 2000L

  fun stop() {
    polling = false
  }

  fun poll(): Flow<LiveTrackingPositionModel> {
    // Resetting the flag means a stop issued before poll has no effect. A stop issued during
    // collection ends the loop only after the current delay.
    polling = true
    return flow {
      while (polling) {
        // The tour id is read on every fetch, so a later setTourId takes effect on the next poll.
        val model = tourSyncService.fetchLiveTrackingPosition(tourId)
        emit(model)
        delay(pollIntervalMs)
      }
    }
  }

  fun setTourId(tourId: String) {
    this.tourId = tourId
  }
}
