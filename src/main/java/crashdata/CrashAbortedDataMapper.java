package crashdata;

import at.dalvinix.sensorfile.v1.data.CrashAbortedData;

import calretor.AbortReason;

/**
 * Turns the analyzer's abort reason into the crashAborted record of the sensor log. Aborts by the
 * rider (manual, false alarm, test) count as MANUAL; an unknown reason leaves the trigger unset.
 */
public final class CrashAbortedDataMapper {

	public CrashAbortedData map(AbortReason reason) {
		CrashAbortedData data = new CrashAbortedData();
		// Wall-clock milliseconds as nanoseconds, so precision stays at 1 ms: 1_000 ms becomes
		// 1_000_000_000 ns.
		data.setTimestamp(System.currentTimeMillis() * 1000 * 1000);
		// A null reason throws NullPointerException here.
		switch (reason) {
			case ACCELERATION_THRESHOLD:
				data.setTrigger(CrashAbortedData.Trigger.ACCELERATION);
				break;
			case ROTATION_THRESHOLD:
				data.setTrigger(CrashAbortedData.Trigger.ROTATION);
				break;
			case SPEED_THRESHOLD:
				data.setTrigger(CrashAbortedData.Trigger.SPEED);
				break;
			case DISTANCE_THRESHOLD:
				data.setTrigger(CrashAbortedData.Trigger.DISTANCE);
				break;
			case MANUAL:
			case FALSE_ALARM:
			case TEST:
				data.setTrigger(CrashAbortedData.Trigger.MANUAL);
				break;
			// Any other reason leaves the trigger unset.
			default:
				break;
		}
		return data;
	}
}
