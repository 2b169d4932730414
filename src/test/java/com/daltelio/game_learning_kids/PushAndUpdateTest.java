/*
 * Tests two services the app runs beside its screens, under Robolectric on the shared AppRun
 * screen qualifier. The first test starts the messaging service with a push intent. It then polls
 * the service's log, advancing simulated time with AppRun.pass, until the notification body line
 * appears, and finally asks WorkManager for work tagged with the worker's class name. The second
 * test starts the app to the menu and checks that the finished but failed update check leaves the
 * menu on top with no settings helper.
 */
package com.daltelio.game_learning_kids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.work.WorkManager;

import com.daltelio.game_learning_kids.MyFirebaseConfig.MyFirebaseMessagingService;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The services the app runs beside its screens: push messages, and the update check the menu starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class PushAndUpdateTest {

    @Test
    public void pushMessageBuildsItsNotificationAndSchedulesItsWork() throws Exception {
        // The action is the one the messaging service is started with; the extras carry a sender,
        // a notification body and a data entry named game, which the service reads from the
        // intent.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.body", "New games")
                .putExtra("game", "puzzle");
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        String shown = null;
        // At most 100 rounds of a 20 ms real sleep plus a 50 ms AppRun.pass, which is about two
        // seconds of real waiting; the loop stops as soon as a body line has been seen.
        for (int i = 0; i < 100 && shown == null; i++) {
            Thread.sleep(20); // the service hands the message to its own thread
            AppRun.pass(50);
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) {
                // Lines without the body prefix leave shown as it was, so only a matching log
                // entry is kept.
                shown = item.msg.startsWith("Message Notification Body: ") ? item.msg : shown;
            }
        }
        assertEquals("Message Notification Body: New games", shown);
        // Exactly one piece of work must be queued under the worker class's name as tag; the
        // five-second get fails the test if the query does not finish.
        assertEquals(1, WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosByTag(MyFirebaseMessagingService.MyWorker.class.getName()).get(5, TimeUnit.SECONDS).size());
    }

    @Test
    public void updateCheckFindsNoUpdateAndTheMenuGoesOn() {
        MainActivity menu = AppRun.startToMenu();
        // By the time the menu is up the check has already completed, and it is unsuccessful; the
        // menu must carry on regardless, with no settings helper created and itself still the top
        // screen.
        PendingResultSource check = menu.appUpdateInfo.getAppUpdateInfo();
        assertTrue(check.isComplete());
        assertFalse(check.isSuccessful());
        assertNull(menu.settingsHelper);
        assertSame(menu, AppRun.top());
    }
}
