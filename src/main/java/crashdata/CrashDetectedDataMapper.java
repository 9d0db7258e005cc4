/*
 * map builds a new CrashDetectedData for one CrashReason and stamps it with the current time.
 * Acceleration and rotation reasons set both a trigger and one of the four threshold kinds.
 */
package crashdata;

import at.dalvinix.sensorfile.v1.data.CrashDetectedData;

import calretor.CrashReason;

/**
 * Turns the analyzer's crash reason into the crashDetected record of the sensor log: what
 * triggered the crash and which kind of threshold it passed.
 */
public final class CrashDetectedDataMapper {

	public CrashDetectedData map(CrashReason reason) {
		CrashDetectedData data = new CrashDetectedData();
		// Wall-clock milliseconds times one million give nanoseconds, so 1 ms becomes 1,000,000
		// ns. The product is computed in long, so it does not overflow int.
		data.setTimestamp(System.currentTimeMillis() * 1000 * 1000);
		// Java's switch on an enum throws a NullPointerException for a null reason.
		switch (reason) {
			case ACCELERATION_HARD_DIRECT:
				data.setTrigger(CrashDetectedData.Trigger.ACCELERATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.HARDDIRECT);
				break;
			case ACCELERATION_SOFT_DIRECT:
				data.setTrigger(CrashDetectedData.Trigger.ACCELERATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.SOFTDIRECT);
				break;
			case ACCELERATION_HARD:
				data.setTrigger(CrashDetectedData.Trigger.ACCELERATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.HARD);
				break;
			case ACCELERATION_SOFT:
				data.setTrigger(CrashDetectedData.Trigger.ACCELERATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.SOFT);
				break;
			case ROTATION_HARD_DIRECT:
				data.setTrigger(CrashDetectedData.Trigger.ROTATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.HARDDIRECT);
				break;
			case ROTATION_SOFT_DIRECT:
				data.setTrigger(CrashDetectedData.Trigger.ROTATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.SOFTDIRECT);
				break;
			case ROTATION_HARD:
				data.setTrigger(CrashDetectedData.Trigger.ROTATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.HARD);
				break;
			case ROTATION_SOFT:
				data.setTrigger(CrashDetectedData.Trigger.ROTATION);
				data.setThresholdType(CrashDetectedData.ThresholdType.SOFT);
				break;
			// A position angle reason has no threshold, so the threshold type is NOTSET.
			case CRITICAL_POSITION_ANGLE:
				data.setTrigger(CrashDetectedData.Trigger.POSITION_ANGLE);
				data.setThresholdType(CrashDetectedData.ThresholdType.NOTSET);
				break;
			case MANUAL:
				data.setTrigger(CrashDetectedData.Trigger.MANUAL);
				data.setThresholdType(CrashDetectedData.ThresholdType.NOTSET);
				break;
			// Any other reason leaves the trigger unset and still marks the threshold NOTSET.
			default:
				data.setThresholdType(CrashDetectedData.ThresholdType.NOTSET);
				break;
		}
		return data;
	}
}
