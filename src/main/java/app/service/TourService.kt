/*
 * Manages tours on the device through TourRepository: it lists and saves them, loads recorded
 * location tracks from plain or gzipped JSON files, downloads missing track files from the remote
 * repository, and builds display text from reverse-geocoded start and end points. Start and end
 * points are kept on each tour as "lat;lon" strings. readTourLocationsAsync fills them from the
 * track records, and suggestTourName and buildShareMessage turn them into city names through
 * LocationResolver. Slow work runs inside Play Services Tasks, with a new AsyncTaskExecutor for
 * each call. saveTour merges a given tour into its stored copy and saves its images first;
 * saveStartLocation reuses it.
 */
package app.service

import android.content.Context
import android.widget.Toast
import at.dalvinix.R
import at.dalvinix.app.AnalyticsApp
import at.dalvinix.dal.sync.RecordSyncState
import at.dalvinix.model.TourModel
import at.dalvinix.sensorfile.v1.data.LocationData
import at.dalvinix.sensorfile.v1.data.SensorData
import app.net.AsyncTaskExecutor
import app.model.TourRepository
import app.model2.TrackingConfig
import app.model3.ClientType
import app.model3.RecordingState
import app.remote.TourRemoteRepository
import app.util2.FileCompressor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.apache.commons.io.IOUtils
import org.slf4j.LoggerFactory
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.zip.GZIPInputStream
import javax.inject.Inject

@Suppress("unused")
class TourService @Inject
constructor(
	private val context: Context,
	private val tourSyncAdapter: TourRemoteRepository,
	private val locationService: LocationResolver,
	private val tourRepository: TourRepository,
	private val bikeService: BikeService,
	private val imageService: ImageService,
	objectReferenceService: ObjectReferenceService,
	fileService: FileCompressor,
) {
	val lastTour: TourModel?
		get() = tourRepository.findActiveTour()

	// Kept in a private SharedPreferences file, in minutes, and read as 20 when nothing is stored;
	// apply() queues the write, so the setter returns before the value reaches disk.
	var autoPauseTime: Int
		get() {
			val preferences = context.getSharedPreferences("TourServiceSettings", Context.MODE_PRIVATE)
			return preferences.getInt("autoPauseTime", 20)
		}
		set(pauseTimeInMinutes) {
			val preferences = context.getSharedPreferences("TourServiceSettings", Context.MODE_PRIVATE)
			val editor = preferences.edit()
			editor.putInt("autoPauseTime", pauseTimeInMinutes)
			editor.apply()
		}

	val toursToRestore: List<TourModel>
		get() = tourRepository.findWithoutRouteUrl()

	fun listAsync(): Task<List<TourModel>> = Tasks.call(AsyncTaskExecutor()) { list2() }
	fun list2(): List<TourModel> = tourRepository.findFinishedTours()

	fun listByBikeId(bikeId: Long?): List<TourModel> = tourRepository.findByBike(bikeId)
	// The repository query takes the limit as a string, so a limit of 10 is passed as "10".
	fun listAsyncWithLimit(limit: Int): Task<List<TourModel>> {
		return Tasks.call(AsyncTaskExecutor()) {
			tourRepository.findFinishedToursSorted(limit.toString())
		}
	}
	fun readTourLocationsAsync(tour: TourModel): Task<List<SensorData>> {
		return Tasks.call(AsyncTaskExecutor()) {
			val result = ArrayList<SensorData>()

			// The gpsFile of the tour must be set, because the !! throws otherwise, and that
			// failure surfaces as a failed Task.
			val mapFile = File(tour.gpsFile!!)
			val location = if (mapFile.exists()) {
				mapFile
			} else {
				log.warn("Map file (${tour.gpsFile}) does not exist! Check for another version ...")
				// Falls back to the other compression form of the same path: "t.json.gz" is
				// retried as "t.json", and "t.json" as "t.json.gz". If neither exists, the task
				// result is null rather than an empty list.
				if (mapFile.path.endsWith("gz")) {
					val file = File(tour.gpsFile!!.replace(".gz", ""))

					if (!file.exists()) {
						log.warn("Map file (${tour.gpsFile?.replace(".gz", "")}) does not exist as well. Don't load map data!")
						return@call null
					}
					file
				} else {
					val file = File("${tour.gpsFile}.gz")

					if (!file.exists()) {
						log.warn("Map file (${tour.gpsFile}.gz) does not exist as well. Don't load map data!")
						return@call null
					}
					file
				}.also {
					log.info("Found file ${it.absolutePath}! Load map data from this file.")
				}
			}

			/* Set tour start/end location, if not already defined. */
			val startLocationExists =
				!tour.startLocation.isNullOrEmpty() && tour.startLocation!!.contains(";")
			val endLocationExists =
				!tour.endLocation.isNullOrEmpty() && tour.endLocation!!.contains(";")

			var counter = 0
			var stream: InputStream? = null
			var parser: JsonParser? = null
			try {
				stream = if (location.path.endsWith("gz")) {
					GZIPInputStream(FileInputStream(location))
				} else {
					FileInputStream(location)
				}
				val factory = JsonFactory()
				parser = factory.createParser(stream)
				// Reads one token, then moves on to the next START_OBJECT. From there, each object
				// the parser reaches is bound as one LocationData record.
				var current = parser.nextToken()
				val mapper = ObjectMapper()
				current = findNextStartObject2(parser)
				while (current != null) {
					// If a record cannot be bound, the exception is swallowed and the scan resumes
					// at the next object start, so one damaged record does not end the load.
					val data: LocationData? = try {
						mapper.readValue(parser, LocationData::class.java)
					} catch (t: Exception) {
						current = findNextStartObject2(parser)
						continue
					}
					if (data == null) {
						current = findNextStartObject2(parser)
						continue
					}
					// The first parsed record sets the start point. The end point is overwritten
					// on every record, so the last record wins. The tour is changed in memory
					// only, and nothing is saved here.
					if (counter == 0 && !startLocationExists) {
						val latitude = data.lat
						val longitude = data.lon
						tour.startLocation = "$latitude;$longitude"
					}
					result.add(data)
					current = findNextStartObject2(parser)
					if (!endLocationExists) {
						val latitude = data.lat
						val longitude = data.lon
						tour.endLocation = "$latitude;$longitude"
					}
					counter++
				}
			} catch (e: Exception) {
				log.error("Error on loading tour map", e)
			} finally {
				IOUtils.closeQuietly(stream)
				if (parser != null) {
					try {
						parser.close()
					} catch (e: Exception) {
					}
				}
			}
			result
		}
	}

	// Loads the stored tour by id and copies the listed fields onto it. Fields not copied, such as
	// remoteId, syncState and gpsFileUploadedAt, keep their stored values. If no stored tour is
	// found, the given object itself is saved.
	fun saveTour(tour: TourModel): TourModel {
		/* copy new state into object */
		val tourToUpdate = tourRepository.findById(tour.id)?.apply {
			distance =  tour.distance
			duration = tour.duration
			pauseDuration = tour.pauseDuration
			startedAt = tour.startedAt
			sumAltitude = tour.sumAltitude
			sumUpAltitude = tour.sumUpAltitude
			sumDownAltitude = tour.sumDownAltitude
			maxAltitude = tour.maxAltitude
			minAltitude = tour.minAltitude
			topSpeed = tour.topSpeed
			status = tour.status
			avgSpeed = tour.avgSpeed
			gpsFile = tour.gpsFile
			sensorFile = tour.sensorFile
			sensorFileUploadedAt = tour.sensorFileUploadedAt
			gpsFileSize = tour.gpsFileSize
			sensorFileSize = tour.sensorFileSize
			fileSizeThresholdExceeded = tour.fileSizeThresholdExceeded
			name = tour.name
			startLocation = tour.startLocation
			endLocation = tour.endLocation
			shortUrl = tour.shortUrl
			bike = tour.bike
			images = tour.images
			liveTour = tour.liveTour
		} ?: tour

		// Images are saved before the tour, and the tour takes the list that imageService returns.
		if (tourToUpdate.images.isNotEmpty()) {
			val savedImages = imageService.saveImages(tourToUpdate.images)
			tourToUpdate.images = savedImages
		}
		return tourRepository.saveMarkingDirty(tourToUpdate)
	}

	// stores where the running tour started ("lat;lon")
	fun saveStartLocation(startLocation: String) {
		// Does nothing when there is no active tour.
		lastTour?.let {
			it.startLocation = startLocation
			saveTour(it)
		}
	}

	// Only builds the object in memory; the new tour is not persisted here.
	fun createNewTour(): TourModel {
        return TourModel()
			.apply {
				status = RecordingState.STARTED
				syncState = RecordSyncState.isNew
				source = ClientType.APP
				bike = bikeService.activeBike
			}
	}

	fun deleteTour(tour: TourModel) {
		// Images are removed in both branches. A null or empty remoteId means the server never saw
		// the tour, so it can be deleted outright. A synced tour is only marked as deleted here.
		deleteTourImages(tour)
		if (tour.remoteId == null || tour.remoteId == "") {
			log.debug("Tour isn't synced yet! Delete it directly on device.")
			tourRepository.deleteModel(tour)
		} else {
			log.debug("Tour is already synced! Mark as deleted and delete it on next sync.")
			tourRepository.markDeleted(tour)
		}
	}

	fun hasGpsFile(tourId: Long): Boolean {
		// The tour must exist, since the !! throws for an unknown id. A null gpsFile gives false.
		val t = tourRepository.findById(tourId)
		return t!!.gpsFile?.let {
			val gpsFile = File(it)
			gpsFile.exists()
		} ?: false
	}

	fun getTourById(tourId: Long?): TourModel? {
		return tourRepository.findById(tourId)
	}

	fun getTourByRemoteId(remoteId: String?): TourModel? = tourRepository.findByRemoteId(remoteId)

	fun getCityNameAsync(location: String?): Task<String> {
		// A malformed location string makes the parse throw, which fails the returned Task.
		return Tasks.call(AsyncTaskExecutor()) { getCityNameForLocation2(location) }
	}

	/* Delete all images of the given tour */
	private fun deleteTourImages(model: TourModel) {
		for (image in model.images) {
			imageService.deleteImage(image)
		}
	}

	fun downloadTourFile(tour: TourModel): Task<Void> {
		log.info("Download file for tour " + tour.id + " because it doesn't exists locally. " +
				"(RemoteId: " + tour.remoteId + ")")
		val file = File(context.filesDir, "tourdata")
		if (!file.exists()) {
			file.mkdirs()
		}
		// The file name comes from startedAt. For example, startedAt 42 gives
		// "<filesDir>/tourdata/42.json.gz". The ".gz" ending makes readTourLocationsAsync open the
		// file with GZIPInputStream.
		val filePath = context.filesDir.path + "/tourdata/" + tour.startedAt + ".json.gz"
		val task = tourSyncAdapter.downloadTourFile(tour.routeUrl, filePath)
		// The same task is returned with both listeners attached. On success, the tour is pointed
		// at the downloaded file and saved. On failure, a generic error toast is shown through the
		// application context.
		return task.addOnSuccessListener { onDownloadTourFileSuccess(tour, filePath) }
				.addOnFailureListener { exception ->
					log.error("downloadTourFile:onFailure: " + exception.message, exception)
					Toast.makeText(AnalyticsApp.instance.applicationContext,
							R.string.error_general_default, Toast.LENGTH_LONG).show()
				}
	}

	private fun onDownloadTourFileSuccess(tour: TourModel, filePath: String) {
		log.debug("downloadTourFile:onSuccess")
		tour.gpsFile = filePath
		tour.gpsFileUploadedAt = System.currentTimeMillis()
		tourRepository.saveAndCheckGps(tour)
	}

	fun suggestTourName(tour: TourModel?): Task<String> {
		return Tasks.call(AsyncTaskExecutor()) {
			if (tour == null) return@call ""
			var nameSuggestion = ""
			var startLocation: String? = ""
			var endLocation: String? = ""
			try {
				startLocation = getCityNameForLocation2(tour.startLocation)
				endLocation = getCityNameForLocation2(tour.endLocation)
				nameSuggestion = startLocation ?: ""
				// Trace: start "A" and end "B" give "A - B". Equal names give just "A". An empty
				// start with end "B" gives "B". Start "A" with an empty end gives "A", because an
				// empty string is appended.
				nameSuggestion += if (nameSuggestion != "") {
					if (endLocation != "" && endLocation != null && endLocation != startLocation) " - " else ""
				} else ""
				nameSuggestion += if (endLocation != startLocation && endLocation != null) endLocation else ""
			} catch (e: Exception) {
				log.error("Error on getNameSuggestion!", e)
			}
			nameSuggestion
		}
	}

	val notUploadedLocationTours: List<TourModel>
		get() = tourRepository.findPendingGpsUpload()

	val notUploadedSensorTours: List<TourModel>
		get() = tourRepository.findPendingSensorUpload()

	fun buildTourSummary(tour: TourModel, trackingCode: String?, trackingLabel: String?): TrackingConfig {
		val data = TrackingConfig()
		data.code = trackingCode
		data.label = trackingLabel
		data.setMinSpeed(tour.avgSpeed)
		data.setMaxSpeed(tour.distance)
		data.setStartDelay(tour.duration)
		data.setIntervalMillis(tour.pauseDuration)
		data.setTimeoutMillis(tour.startedAt)
		data.setDistanceFilter(tour.topSpeed)
		data.setPriority(tour.sumAltitude)
		return data
	}

	fun buildShareMessage(tour: TourModel, link: String?): String {
		// The link-only text is the fallback, kept when geocoding throws. Names that differ use
		// the trip text with both places. Equal names, including two empty ones, use the
		// round-trip text.
		var message = String.format(context.getText(R.string.tour_sharelink_default).toString(), link)
		try {
			var startLocation = getCityNameForLocation2(tour.startLocation)
			var endLocation = getCityNameForLocation2(tour.endLocation)
			message = when {
				startLocation != endLocation -> {
					String.format(
						context.getText(R.string.tour_sharelink_trip).toString(),
						startLocation, endLocation, link
					)
				}
				startLocation == endLocation -> {
					String.format(
						context.getText(R.string.tour_sharelink_roundtrip).toString(),
						startLocation, link
					)
				}
				else -> message
			}
		} catch (e: Exception) {
			log.error("Error on building tour share message!", e)
		}
		return message
	}
	/**********  private functions  */
	private fun findNextStartObject2(parser: JsonParser): JsonToken? {
		// Skips every token up to the next object start. It returns null only at the end of input,
		// and that ends the read loop.
		var token: JsonToken? = parser.nextToken()
		while (token != JsonToken.START_OBJECT && token != null) {
			token = parser.nextToken()
		}
		return token
	}

	/**
	 * returns the city name for given location string
	 *
	 * @param location String with location in following format [latitude];[longitude]
	 *
	 * @return Throws exception on error
	 */
	private fun getCityNameForLocation2(location: String?): String? {
		var cityName = ""
		// For "47.07;15.44", latitude is 47.07 and longitude is 15.44. A string without ';' or
		// with a non-numeric part throws. A null or empty string gives "" without a lookup, as
		// does a null city from the resolver.
		if (location != null && location != "") {
			val locationArr = location.split(";")
			val latitude = locationArr[0].toDouble()
			val longitude = locationArr[1].toDouble()
			cityName = locationService.findLocation(latitude, longitude).city ?: ""
		}
		return cityName
	}

	// The other forms the callers use.

	fun getAllTours(): List<TourModel> = list2()

	fun getToursAsync(): Task<List<TourModel>> = listAsync()

	companion object {
		private val log = LoggerFactory.getLogger(TourService::class.java)
	}

}
