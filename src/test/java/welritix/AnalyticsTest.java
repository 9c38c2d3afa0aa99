/*
 * Checks what the app records through the analytics SDK stub: the init, account and account-type
 * records at launch, then the records from level start, level completion and later events. All
 * records go into one static list for the process, so each test reads from the size it noted
 * before acting.
 */
package welritix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.tendcloud.tenddata.TalkingDataGA;
import com.tendcloud.tenddata.TalkingDataGA.Record;

import demo.Launcher;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final List<Record> records = TalkingDataGA.records();

    @After
    public void dropAds() {
        Launcher.dropAds();
    }

    private void assertRecord(int index, String kind, String name, String params) {
        Record record = records.get(index);
        // Compares against Record.toString, so each record must have been made under the device id
        // the app stored as its account.
        assertEquals(kind + " " + name + " " + params + " account=" + RecordInitManager.deviceId,
                record.toString());
    }

    @Test
    public void launchInitsWithVersionChannelAndAnonymousDeviceAccount() {
        int before = records.size();
        Launcher.launch();
        Record init = records.get(before);
        assertEquals("init", init.kind);
        assertEquals("zzdr_wifi_1", init.params.get("channel"));
        // Checks only that an id was made; the stub generates a random one for each install.
        assertNotEquals("", RecordInitManager.deviceId);
        assertRecord(before + 1, "account", RecordInitManager.deviceId, "{}");
        assertRecord(before + 2, "accountType", "ANONYMOUS", "{}");
    }

    @Test
    public void levelStartAndCompleteRecordMissionsAndDurationThenEventsCarryTheLevel() {
        Launcher.launch();
        int before = records.size();
        RecordJavaManager.gameStartFunc("3");
        RecordJavaManager.gameCompleteFunc("3", 12.5);
        RecordJavaManager.DoubleClaimFunc();
        assertRecord(before, "missionBegin", "3", "{}");
        assertRecord(before + 1, "missionCompleted", "3", "{}");
        Record duration = records.get(before + 2);
        assertEquals("levelDuration", duration.name);
        assertEquals("3", duration.params.get("level"));
        // The duration must be stored as a Double: 12.5 is boxed and compared with equals.
        assertEquals(12.5, duration.params.get("duration"));
        // The event carries the level from the last gameStartFunc call without being passed it.
        assertRecord(before + 3, "event", "DoubleClaim", "{level=3}");
    }
}
