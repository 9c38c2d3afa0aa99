/* Replacement for the analytics SDK, which no registry serves (see TalkingDataGA): called members only. */
package com.tendcloud.tenddata;

import java.util.Collections;

public class TDGAMission {
    public static void onBegin(String missionId) {
        TalkingDataGA.record("missionBegin", missionId, Collections.emptyMap());
    }

    public static void onCompleted(String missionId) {
        TalkingDataGA.record("missionCompleted", missionId, Collections.emptyMap());
    }
}
