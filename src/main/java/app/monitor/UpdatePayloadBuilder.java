/*
 * Turns each sensor sample into a single-entry UpdatePayload for the area currently in force.
 * configureArea must be called first with the area and its credentials; until then, and after
 * reset, buildPayload returns null. Each payload carries a running update count and a timestamp
 * derived from the first sample taken in that area.
 */
package app.monitor;

import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import trip.Trip;
import payload.ApiVersion;
import payload.RequestInfo;
import payload.SampleEntry;
import payload.UpdatePayload;
import sensor.SensorReading;
import sensor.SensorSample;

final class UpdatePayloadBuilder {
   private Trip area;
   private String authId;
   private String authKey;
   private final String fleetId;
   /**
    * The first sample seen since the last configureArea or reset; its wall-clock time anchors
    * every later timestamp.
    */
   private SensorSample referenceSample;
   private RequestInfo requestInfo;
   /**
    * Sequence number placed in each entry. It starts at 0 after configureArea or reset and rises
    * by one for each payload returned.
    */
   private int updateCount;
   private final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

   UpdatePayloadBuilder(String fleetId) {
      this.fleetId = fleetId;
      // With the UTC zone, the pattern's Z prints +0000, which buildPayload then replaces with a
      // literal Z.
      this.timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
   }

   final void configureArea(Trip area, String authId, String authKey) {
      this.area = area;
      this.authId = authId;
      this.authKey = authKey;
      this.updateCount = 0;
      this.referenceSample = null;
   }

   final UpdatePayload buildPayload(SensorSample sample) {
      if (this.area != null && this.authId != null && this.authKey != null) {
         if (this.referenceSample == null) {
            this.referenceSample = sample;
         }

         // sampleCount is the smaller of the two list sizes, so 50 accelerations and 48 rotations
         // give 48, while both lists are still copied in full.
         int sampleCount = Math.min(sample.getAccelerations().size(), sample.getRotations().size());
         List<SensorReading> accelerations = new ArrayList<>();
         List<SensorReading> rotations = new ArrayList<>();
         for (SensorReading reading : sample.getAccelerations()) {
            accelerations.add(reading);
         }

         for (SensorReading reading : sample.getRotations()) {
            rotations.add(reading);
         }

         // Wall clock time of the first sample plus the elapsed time since it
         long referenceTime = this.referenceSample.getLocation().getTime();
         // Elapsed-realtime nanoseconds do not follow wall-clock changes. For example, a reference
         // at wall time T and a sample 2,500,000,000 ns later give T + 2500 ms.
         long elapsedMillis = TimeUnit.NANOSECONDS.toMillis(sample.getLocation().getElapsedRealtimeNanos() - this.referenceSample.getLocation().getElapsedRealtimeNanos());
         Date date = new Date(referenceTime + elapsedMillis);
         // The first 23 characters end at the milliseconds, so the +0000 offset is dropped and the
         // string ends in Z.
         String timestamp = this.timestampFormat.format(date).substring(0, 23) + "Z";
         int count = this.updateCount;
         Location location = sample.getLocation();
         SampleEntry entry = new SampleEntry(timestamp, count, sampleCount, location, rotations, accelerations);
         String areaId = this.area.getId().toString();
         String fleetId = this.fleetId;
         String authId = this.authId;
         String authKey = this.authKey;
         this.requestInfo = new RequestInfo(areaId, fleetId, authId, authKey);
         List<SampleEntry> entries = Arrays.asList(new SampleEntry[]{entry});
         UpdatePayload payload = new UpdatePayload(this.requestInfo, ApiVersion.CURRENT, entries);
         // Incremented only after the payload is built, so the first payload of an area carries
         // count 0.
         ++this.updateCount;
         return payload;
      } else {
         return null;
      }
   }

   final void reset() {
      this.updateCount = 0;
      this.area = null;
      this.authId = null;
      this.authKey = null;
      this.referenceSample = null;
   }
}
