package config;

import com.adjust.sdk.LogLevel;

/**
 * The API version the app speaks, the Adjust log level and the base URLs of the servers it talks
 * to: the REST backend, the emergency gateway, the EMS location endpoint and number validation.
 * Each base URL is read from a Java system property on every call, so a run or a test can point
 * the app at other servers; without the property the app's own address is used.
 */
public final class ApiConstants {

	/** The version segment of every backend, gateway and EMS path. */
	public static final Integer apiVersion = 2;

	/** How much the Adjust SDK logs: its own default. */
	public static final LogLevel ADJUST_LOG_LEVEL = LogLevel.INFO;

	/**
	 * These properties are read on every call, so setting one changes the next URL asked for, not
	 * ones already taken.
	 */
	public static final String API_URL_PROPERTY = "dalvinix.api.url";
	public static final String GATEWAY_URL_PROPERTY = "dalvinix.gateway.url";
	public static final String EMS_URL_PROPERTY = "dalvinix.ems.url";
	public static final String NUMBER_VALIDATION_URL_PROPERTY = "dalvinix.validation.url";
	public static final String PUSH_URL_PROPERTY = "dalvinix.push.url";
	public static final String LIVE_LOG_HOST_PROPERTY = "dalvinix.livelog.host";
	public static final String LIVE_LOG_PORT_PROPERTY = "dalvinix.livelog.port";

	/**
	 * The class only holds constants and static look-ups, so it is never instantiated.
	 */
	private ApiConstants() {
	}

	/** Base path of the REST backend, as the controller APIs and TourUploadApi take it. */
	public static String apiUrl() {
		// Callers append paths to the returned base.
		return System.getProperty(API_URL_PROPERTY, "https://api.backend.example/");
	}

	/** Base of the emergency gateway that receives alerts and aborts. */
	public static String gatewayUrl() {
		return System.getProperty(GATEWAY_URL_PROPERTY, "https://gateway.alerts.example/");
	}

	/** Base of the EMS that receives the location of a running tour. */
	public static String emsUrl() {
		return System.getProperty(EMS_URL_PROPERTY, "https://ems.tourapp.example/");
	}

	/** Base of the number validation (request a code, check a code). */
	public static String numberValidationUrl() {
		return System.getProperty(NUMBER_VALIDATION_URL_PROPERTY, "https://ems.app.example/");
	}

	/** Host of the fluentd server that live logging sends the app's log lines to. */
	public static String liveLogHost() {
		return System.getProperty(LIVE_LOG_HOST_PROPERTY, "logging-backend-prod.example");
	}

	/** Port of the fluentd server of live logging. */
	public static int liveLogPort() {
		// A property that is not a whole number throws NumberFormatException here.
		return Integer.parseInt(System.getProperty(LIVE_LOG_PORT_PROPERTY, "19400"));
	}

	/** The wrong-way-driver warning push server the WDW client registers with. */
	public static String pushUrl() {
		return System.getProperty(PUSH_URL_PROPERTY, "https://api.bosch-wdw.com/push");
	}
}
