package com.daltelio.game_learning_kids;

import android.os.SystemClock;

/**
 * A set of static methods for obtaining device uptime.
 */
public abstract class ClockUtils {

	public static final int INVALID_TIME = 0;

	/**
	 * Multiply by this to turn nanoseconds into milliseconds; 1.5e6 ns gives 1.5 ms.
	 */
	public static final double NANOS_TO_MILLIS = 1d / Math.pow(10, 6);

	/**
	 * Obtains the elapsed time since a particular uptime is given.
	 *
	 * @param oldUptimeNanos a previously obtained uptime value in nanoseconds.
	 * @return the difference between current uptime and {@code oldUptimeNanos}
	 * in milliseconds.
	 */
	public static double elapsedMillis(long oldUptimeNanos) {
		long oldTimeNanos = oldUptimeNanos;
		// This clock keeps counting through deep sleep, so the argument must come from
		// elapsedRealtimeNanos too.
		long timeNanos = SystemClock.elapsedRealtimeNanos();
		double timeDelta = timeNanos - oldTimeNanos;
		return timeDelta * NANOS_TO_MILLIS;
	}

}
