/*
 * Reports emergencies to an HTTP gateway as JSON. alert and abort copy the location into a rounded
 * coordinate DTO and wrap it with the request fields in a creation or abortion DTO. They serialize
 * that DTO with Jackson, fill the user id into a URL template and hand the body to post. post
 * sends it through a DataPoster and forwards the HTTP outcome, tagged ALERT or ABORT, to the
 * optional listener set by setListener. A serialization failure is only printed, so nothing is
 * posted and the listener hears nothing.
 */
package emergency;

import android.content.Context;

import at.dalvinix.ems.dto.EmergencyAbortionDTO;
import at.dalvinix.ems.dto.EmergencyCreationDTO;
import at.dalvinix.ems.dto.EmergencyLocationDTO;
import at.dalvinix.sensorfile.v1.data.EmergencyAlertData;
import at.dalvinix.sensorfile.v1.data.LocationData;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import kotlin.text.StringsKt;

import app.net.DataPoster;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util2.HttpHelper;

import config.ApiConstants;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HttpGatewayNotifier implements EmergencyNotifier {

	static {
		new Companion(null);
	}

	/**
	 * Built once at class load; alert substitutes the {userId} placeholder on each call.
	 */
	@NotNull
	private static final String createUrl = ApiConstants.gatewayUrl() + "api/"+ ApiConstants.apiVersion +"/user/{userId}/emergency/";

	/**
	 * Abort endpoint template; abort fills it in the same way.
	 */
	@NotNull
	private static final String abortUrl = ApiConstants.gatewayUrl() + "api/"+ ApiConstants.apiVersion +"/user/{userId}/emergency/abort";

	private static final Logger log = LoggerFactory
			.getLogger(HttpGatewayNotifier.class);

	/**
	 * Optional link sent with each alert; a null link is sent as an empty string.
	 */
	@Nullable
	private final String liveLink;

	@Nullable
	private NotifierListener listener;

	public HttpGatewayNotifier(@Nullable String liveLink) {
		super();
		this.liveLink = liveLink;
	}

	/**
	 * Reads the field once into a local and does nothing when no listener has been set.
	 */
	private final void notifyListener(final EmergencyAlertData.Action action, final boolean success, String cause){
		NotifierListener listener = this.listener;
		if(listener == null) {
			return;
		}
		listener.onResult(action, success, cause);
	}

	private final void post(@NotNull String url, @NotNull String postData,
	                        @NotNull final EmergencyAlertData.Action action) {
		DataPoster poster = HttpHelper.postLocationData(url);
		// Only status 200 counts as success, with an empty cause. Any other code, including other
		// 2xx codes, is logged and reported as a failure whose cause is the response body.
		poster.setListener(postResult -> {
			int statusCode = postResult.statusCode;

			if (statusCode != 200) {
				log.error(Intrinsics.stringPlus("Gateway returned error: ",postResult.body));
				notifyListener(action, false, postResult.body);
			} else {
				notifyListener(action, true, "");
			}

		});

		// An exception from execute is only logged, so this path never calls the listener.
		try {
			poster.execute(new String[]{postData});
		} catch (Exception e) {
			log.error("Error on sending http alert to gateway", e);
		}
	}

	@Override
	public void abort(@NotNull String reason, @NotNull LocationData location,
	                  @NotNull Context context, @NotNull String number,
	                  @NotNull String userId) {
		Intrinsics.checkNotNullParameter(reason, "reason");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(number, "number");
		Intrinsics.checkNotNullParameter(userId, "userId");

		EmergencyLocationDTO coordinates = new EmergencyLocationDTO();
		// Divides the timestamp by one million, truncating at each step, before using it as Date
		// milliseconds: 1500000000123456789 becomes 1500000000123.
		coordinates.setTimestamp(new Date(
				location.getTimestamp() / 1000 / 1000));
		// String.valueOf keeps the shortest decimal form of the double. Scale 7 with UP rounds
		// away from zero, so 48.20823456 becomes 48.2082346 and -16.37380001 becomes -16.3738001.
		coordinates.setLatitude(new BigDecimal(String.valueOf(location
				.getLat())).setScale(7, RoundingMode.UP).doubleValue());
		coordinates.setLongitude(new BigDecimal(String.valueOf(location
				.getLon())).setScale(7, RoundingMode.UP).doubleValue());
		// The cast drops the fraction, so an accuracy of 12.9 is sent as 12.
		coordinates
				.setAccuracy((int) location.getAccuracy());
		coordinates.setAltitude(location.getAlt());

		EmergencyAbortionDTO emergencyAbortion = new EmergencyAbortionDTO();
		// This Date is the sending time, separate from the fix time carried in the position.
		emergencyAbortion.setDate(new Date());
		emergencyAbortion.setReason(reason);
		emergencyAbortion.setNumber(number);
		emergencyAbortion.setUserId(userId);
		emergencyAbortion.setPosition(coordinates);

		ObjectMapper mapper = new ObjectMapper();
		try {
			String json = mapper.writeValueAsString(emergencyAbortion);

			// Case-sensitive replace of every placeholder occurrence with the user id as given.
			String url = StringsKt.replace(abortUrl, "{userId}", userId, false);
			Intrinsics.checkNotNullExpressionValue(json, "json");
			post(url, json, EmergencyAlertData.Action.ABORT);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void alert(@NotNull String reason, @NotNull LocationData location,
	                  @NotNull Context context, @NotNull String number,
	                  @NotNull String userId, @NotNull String os,
	                  @NotNull String version, @NotNull String model,
	                  @NotNull String manufacturer, @NotNull String osVersion) {
		Intrinsics.checkNotNullParameter(reason, "reason");
		Intrinsics.checkNotNullParameter(location, "location");
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(number, "number");
		Intrinsics.checkNotNullParameter(userId, "userId");
		Intrinsics.checkNotNullParameter(os, "os");
		Intrinsics.checkNotNullParameter(version, "version");
		Intrinsics.checkNotNullParameter(model, "model");
		Intrinsics.checkNotNullParameter(manufacturer, "manufacturer");
		Intrinsics.checkNotNullParameter(osVersion, "osVersion");

		EmergencyLocationDTO coordinates = new EmergencyLocationDTO();
		// Same conversion as in abort: the timestamp is divided by a million, the coordinates are
		// rounded away from zero to seven places and the accuracy is truncated.
		coordinates.setTimestamp(new Date(
				location.getTimestamp() / 1000 / 1000));
		coordinates.setLatitude(new BigDecimal(String.valueOf(location
				.getLat())).setScale(7, RoundingMode.UP).doubleValue());
		coordinates.setLongitude(new BigDecimal(String.valueOf(location
				.getLon())).setScale(7, RoundingMode.UP).doubleValue());
		coordinates
				.setAccuracy((int) location.getAccuracy());
		coordinates.setAltitude(location.getAlt());

		EmergencyCreationDTO emergency = new EmergencyCreationDTO();
		emergency.setDate(new Date());
		emergency.setPosition(coordinates);
		emergency.setReason(reason);
		emergency.setNumber(number);
		emergency.setUserId(userId);
		emergency.setSystem(os);
		emergency.setSystemVersion(version);
		emergency.setDeviceModel(model);
		emergency.setDeviceManufacturer(manufacturer);
		emergency.setDeviceSystemVersion(osVersion);
		// The gateway always receives a liveLink field, empty when no link was given.
		emergency.setLiveLink((liveLink == null)?"":liveLink);

		ObjectMapper mapper = new ObjectMapper();
		try {
			String json = mapper.writeValueAsString(emergency);

			String url = StringsKt.
					replace(createUrl, "{userId}", userId, false);
			Intrinsics.checkNotNullExpressionValue(json, "json");
			post(url, json, EmergencyAlertData.Action.ALERT);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces any earlier listener. notifyListener reads the field only when a result arrives, so
	 * a request already in flight reports to whichever listener is set at that moment.
	 */
	public void setListener(@NotNull NotifierListener notifierListener) {
		Intrinsics.checkNotNullParameter(notifierListener, "notifierListener");
		listener = notifierListener;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

}
