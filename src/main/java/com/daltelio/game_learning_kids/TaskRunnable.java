/*
 * One Runnable that runs one of three deferred jobs, chosen by kind, each with a timestamp. Kind 0
 * adds a named event to a recorder's log and writes the log out. Kind 1 passes a bundle to
 * analytics only when no Google app id is configured. Any other kind ends the current screen's
 * timing and resets, flushes and requeues work on the analytics bridge. target and argument are
 * cast per kind, so callers must pair each kind with matching object types.
 */
package com.daltelio.game_learning_kids;

import android.os.Bundle;
import android.text.TextUtils;

public final class TaskRunnable implements java.lang.Runnable
{
	public final int kind;
	public final java.lang.Object target;
	public final java.lang.Object argument;
	public final long timestamp;

	/**
	 * Fixes kind to 1, storing the analytics object as target and the bundle as argument.
	 */
	public TaskRunnable(AnalyticsCore2 analyticsCore2, Bundle bundle, long timestamp) {
		super();
		this.kind = 1;
		this.target = analyticsCore2;
		this.argument = bundle;
		this.timestamp = timestamp;
	}

	public final void run() {
		switch (kind) {
			case 0: {
				EventRecorder recorder = (EventRecorder) argument;
				recorder.eventLog.addEvent((String) target, timestamp);
				recorder.eventLog.writeAll(recorder.toString());
				break;
			}
			case 1: {
				AnalyticsCore2 analyticsCore2 = (AnalyticsCore2)target;
				Bundle bundle = (Bundle)argument;
				// With an empty app id the bundle is handled with 0; otherwise it is dropped and
				// only a warning is logged.
				if (TextUtils.isEmpty(((AnalyticsCore)analyticsCore2.analytics).getSettings().getGoogleAppId())) {
					analyticsCore2.handleBundle(bundle, 0, timestamp);
				} else {
					AnalyticsLogger warningLogger = ((AnalyticsCore)analyticsCore2.analytics).logger;
					// Checked before the logger's warning channel is used.
					AnalyticsCore.checkInitialized(warningLogger);
					warningLogger.warnRawLogger.log("Using developer consent only; google app id found");
				}
				break;
			}
			default: {
				TaskRunner taskRunner = (TaskRunner)argument;
				StateNode stateNode = (StateNode)target;
				taskRunner.updateScreenTimer(stateNode, false, timestamp);
				// Cleared only after the timer update, which receives the old screen with false.
				taskRunner.lastTrackedScreen = null;
				AnalyticsBridge bridge = ((AnalyticsCore)((TaskRunner)argument).analytics).getBridge();
				bridge.reset();
				bridge.flush();
				// Queued only after reset and flush have run.
				bridge.enqueue(new DropdownPostRunnable(8, bridge, null));
				break;
			}
		}
	}

	/**
	 * Parameters come argument-first, the reverse of the target/argument order used by run's
	 * casts.
	 */
	public TaskRunnable(java.lang.Object argument, java.lang.Object target, long timestamp, int kind) {
		super();
		this.kind = kind;
		this.argument = argument;
		this.target = target;
		this.timestamp = timestamp;
	}
}
