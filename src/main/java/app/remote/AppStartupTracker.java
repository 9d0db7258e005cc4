/*
 * Reports an app launch to the remote server for one user. Callers pack device, version, locale,
 * campaign and location details into an immutable AppStartInfo. trackStartup turns that value into
 * an AppStartupDTO through buildStartupDto, which uses buildLocationDto for the location part. It
 * then sends the DTO with the user id and the shared API version through
 * ApplicationControllerApi.appStartup. Every failure is logged and rethrown as the same exception,
 * and on success an empty RemoteResult of Unit is returned.
 */
package app.remote;

import android.location.Location;

import at.dalvinix.api.ApiException;
import at.dalvinix.api.client.ApplicationControllerApi;
import at.dalvinix.api.dto.AppStartupDTO;
import at.dalvinix.api.dto.LocationDTO;

import kotlin.Unit;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Tracks the app startup by sending a request to the server
 *
 */
public final class AppStartupTracker {

    /**
     * Immutable value holding the thirteen startup attributes, each of which may be null; equality
     * and hashing cover all thirteen fields.
     */
    public static final class AppStartInfo {
        @Nullable
        private final String appVersion;
        @Nullable
        private final String deviceId;
        @Nullable
        private final String deviceManufacturer;
        @Nullable
        private final String deviceModel;
        @Nullable
        private final String deviceOs;
        @Nullable
        private final Location lastKnownLocation;
        @Nullable
        private final String locale;
        @Nullable
        private final String messagingRegistrationToken;
        @Nullable
        private final String osVersion;
        @Nullable
        private final String utmCampaign;
        @Nullable
        private final String utmContent;
        @Nullable
        private final String utmMedium;
        @Nullable
        private final String utmSource;

        /**
         * Parameter order differs from field order (appVersion, osVersion, deviceId, deviceOs,
         * token, locale, four UTM values, location, manufacturer, model); all but the location are
         * Strings, so a swapped argument still compiles and must be caught by the caller.
         */
        public AppStartInfo(@Nullable final String appVersion,
                            @Nullable final String osVersion,
                            @Nullable final String deviceId,
                            @Nullable final String deviceOs,
                            @Nullable final String messagingRegistrationToken,
                            @Nullable final String locale,
                            @Nullable final String utmCampaign,
                            @Nullable final String utmMedium,
                            @Nullable final String utmSource,
                            @Nullable final String utmContent,
                            @Nullable final Location lastKnownLocation,
                            @Nullable final String deviceManufacturer,
                            @Nullable final String deviceModel) {
            this.appVersion = appVersion;
            this.osVersion = osVersion;
            this.deviceId = deviceId;
            this.deviceOs = deviceOs;
            this.messagingRegistrationToken = messagingRegistrationToken;
            this.locale = locale;
            this.utmCampaign = utmCampaign;
            this.utmMedium = utmMedium;
            this.utmSource = utmSource;
            this.utmContent = utmContent;
            this.lastKnownLocation = lastKnownLocation;
            this.deviceManufacturer = deviceManufacturer;
            this.deviceModel = deviceModel;
        }

        @Nullable
        public String getAppVersion() {
            return this.appVersion;
        }

        @Nullable
        public String getDeviceId() {
            return this.deviceId;
        }

        @Nullable
        public String getDeviceManufacturer() {
            return this.deviceManufacturer;
        }

        @Nullable
        public String getDeviceModel() {
            return this.deviceModel;
        }

        @Nullable
        public String getDeviceOs() {
            return this.deviceOs;
        }

        @Nullable
        public Location getLastKnownLocation() {
            return this.lastKnownLocation;
        }

        @Nullable
        public String getLocale() {
            return this.locale;
        }

        @Nullable
        public String getMessagingRegistrationToken() {
            return this.messagingRegistrationToken;
        }

        @Nullable
        public String getOsVersion() {
            return this.osVersion;
        }

        @Nullable
        public String getUtmCampaign() {
            return this.utmCampaign;
        }

        @Nullable
        public String getUtmContent() {
            return this.utmContent;
        }

        @Nullable
        public String getUtmMedium() {
            return this.utmMedium;
        }

        @Nullable
        public String getUtmSource() {
            return this.utmSource;
        }

        /**
         * Each field is compared with Intrinsics.areEqual, which treats two nulls as equal and
         * otherwise uses the field's own equals; the first mismatch returns false.
         */
        @Override
        public boolean equals(@Nullable final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AppStartInfo)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appVersion, ((AppStartInfo) other).appVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.osVersion, ((AppStartInfo) other).osVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceId, ((AppStartInfo) other).deviceId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceOs, ((AppStartInfo) other).deviceOs)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messagingRegistrationToken, ((AppStartInfo) other).messagingRegistrationToken)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.locale, ((AppStartInfo) other).locale)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.utmCampaign, ((AppStartInfo) other).utmCampaign)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.utmMedium, ((AppStartInfo) other).utmMedium)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.utmSource, ((AppStartInfo) other).utmSource)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.utmContent, ((AppStartInfo) other).utmContent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.lastKnownLocation, ((AppStartInfo) other).lastKnownLocation)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceManufacturer, ((AppStartInfo) other).deviceManufacturer)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deviceModel, ((AppStartInfo) other).deviceModel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines field hashes in constructor order with the usual 31 multiplier, a null
            // field adding 0; if only appVersion (hash h) is set, the result is h times 31 to the
            // twelfth power, with int overflow wrapping. Any field added to equals must be added
            // here too.
            int result = 0;
            result = (this.appVersion == null ? 0 : this.appVersion.hashCode());
            result = 31 * result + (this.osVersion == null ? 0 : this.osVersion.hashCode());
            result = 31 * result + (this.deviceId == null ? 0 : this.deviceId.hashCode());
            result = 31 * result + (this.deviceOs == null ? 0 : this.deviceOs.hashCode());
            result = 31 * result + (this.messagingRegistrationToken == null ? 0 : this.messagingRegistrationToken.hashCode());
            result = 31 * result + (this.locale == null ? 0 : this.locale.hashCode());
            result = 31 * result + (this.utmCampaign == null ? 0 : this.utmCampaign.hashCode());
            result = 31 * result + (this.utmMedium == null ? 0 : this.utmMedium.hashCode());
            result = 31 * result + (this.utmSource == null ? 0 : this.utmSource.hashCode());
            result = 31 * result + (this.utmContent == null ? 0 : this.utmContent.hashCode());
            result = 31 * result + (this.lastKnownLocation == null ? 0 : this.lastKnownLocation.hashCode());
            result = 31 * result + (this.deviceManufacturer == null ? 0 : this.deviceManufacturer.hashCode());
            result = 31 * result + (this.deviceModel == null ? 0 : this.deviceModel.hashCode());
            return result;
        }

        @NotNull
        @Override
        public String toString() {
            // The device OS appears under the key "deviceOS", not the field name, and the device
            // id and messaging token are printed in full.
            return "AppStartInfo(appVersion=" + this.appVersion + ", osVersion=" + this.osVersion + ", deviceId=" + this.deviceId + ", deviceOS=" + this.deviceOs + ", messagingRegistrationToken=" + this.messagingRegistrationToken + ", locale=" + this.locale + ", utmCampaign=" + this.utmCampaign + ", utmMedium=" + this.utmMedium + ", utmSource=" + this.utmSource + ", utmContent=" + this.utmContent + ", lastKnownLocation=" + this.lastKnownLocation + ", deviceManufacturer=" + this.deviceManufacturer + ", deviceModel=" + this.deviceModel + ')';
        }
    }

    @NotNull
    private final ApplicationControllerApi applicationApi;
    /**
     * Created in the constructor, so each tracker instance has its own logger for this class.
     */
    private final Logger logger;

    public AppStartupTracker(@NotNull final ApplicationControllerApi applicationControllerApi) {
        super();
        // Rejects a null client at construction instead of failing later on the first request.
        Intrinsics.checkNotNullParameter(applicationControllerApi, "applicationControllerApi");
        this.logger = LoggerFactory.getLogger(AppStartupTracker.class);
        this.applicationApi = applicationControllerApi;
    }

    /**
     * Copies every AppStartInfo value straight to the DTO setters, passing nulls through
     * unchanged. The location is converted first, and setLocation is only called when a
     * LocationDTO exists, so a missing location leaves the DTO's location at its default.
     */
    private AppStartupDTO buildStartupDto(final AppStartInfo startInfo) {
        AppStartupDTO dto = new AppStartupDTO();
        final LocationDTO locationDTO = this.buildLocationDto(startInfo.getLastKnownLocation());

        dto.setDeviceId(startInfo.getDeviceId());
        dto.setAppVersion(startInfo.getAppVersion());
        dto.setOsVersion(startInfo.getOsVersion());
        dto.setDeviceOS(startInfo.getDeviceOs());
        dto.setMessagingRegistrationToken(startInfo.getMessagingRegistrationToken());
        dto.setLocale(startInfo.getLocale());
        dto.setUtmCampaign(startInfo.getUtmCampaign());
        dto.setUtmMedium(startInfo.getUtmMedium());
        dto.setUtmSource(startInfo.getUtmSource());
        dto.setUtmContent(startInfo.getUtmContent());
        dto.setDeviceManufacturer(startInfo.getDeviceManufacturer());
        dto.setDeviceModel(startInfo.getDeviceModel());

        if (locationDTO != null) {
            dto.setLocation(locationDTO);
        }

        return dto;
    }

    /**
     * Returns null and logs at debug level when no location is known. Otherwise only latitude and
     * longitude are copied, narrowed from double to float. Near 48 degrees the float step is
     * 2^-18, about 0.0000038 degrees, so finer digits are lost.
     */
    private LocationDTO buildLocationDto(final Location lastKnownLocation) {
        LocationDTO dto = null;

        if (lastKnownLocation == null) {
            this.logger.debug("No lastKnownLocation found!");
        } else {
            dto = new LocationDTO();
            dto.setLatitude(((float) lastKnownLocation.getLatitude()));
            dto.setLongitude(((float) lastKnownLocation.getLongitude()));
        }

        return dto;
    }

    /**
     * Builds the DTO before any network work, so a failure inside the conversion surfaces before
     * the request is sent.
     */
    @NotNull
    public RemoteResult<Unit> trackStartup(@NotNull final String userId, @NotNull final AppStartInfo appStartInfo) throws ApiException,
            InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(appStartInfo, "appStartInfo");
        this.logger.debug("track app startup ...");

        // On success this result is returned without a value or status code having been set on it.
        final RemoteResult<Unit> response = new RemoteResult<>();
        final AppStartupDTO dto = this.buildStartupDto(appStartInfo);

        try {
            this.logger.debug(Intrinsics.stringPlus("AppStartupDTO: ", dto));
            // The API version is sent as its decimal string, and the user id is passed as a
            // separate argument rather than inside the DTO.
            this.applicationApi.appStartup(String.valueOf(AbstractRemoteRepository.apiVersion),
                    userId, dto);
        } catch (TimeoutException e) {
            this.logger.error(Intrinsics.stringPlus("Error on track app startup request. Message: ", e.getMessage()), e);
            throw e;
        } catch (InterruptedException e) {
            this.logger.error(Intrinsics.stringPlus("Error on track app startup request. Message: ", e.getMessage()), e);
            throw e;
        } catch (ExecutionException e) {
            this.logger.error(Intrinsics.stringPlus("Error on track app startup request. Message: ", e.getMessage()), e);
            throw e;
        } catch (ApiException e) {
            // Log and set the statuscode.
            this.logger.error("Error on track app startup request. (" + e.getCode() + ") Message: " + e.getMessage(), e);
            response.setStatusCode(e.getCode());
            throw e;
        }

        // Reached only when appStartup returns normally.
        this.logger.debug("App startup tracked at server!");

        return response;
    }
}
