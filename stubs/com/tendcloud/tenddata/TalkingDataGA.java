/*
 * Small replacement for the analytics SDK (com.tendcloud.tenddata), which no registry serves, with the
 * members the app calls only. It sends nothing: it keeps each init, account, mission and event in
 * order with its parameters and the current account, and logs it. The device id is made once per
 * install and kept in the app's preferences.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
    public static final class Record {
        public final String kind;
        public final String name;
        public final Map<String, Object> params;
        public final String account;

        Record(String kind, String name, Map<String, Object> params, String account) {
            this.kind = kind;
            this.name = name;
            this.params = params;
            this.account = account;
        }

        @Override
        public String toString() {
            return kind + " " + name + " " + params + " account=" + account;
        }
    }

    private static final List<Record> records = new ArrayList<>();

    public static void init(Context context, String appId, String channel) {
        record("init", appId, Collections.singletonMap("channel", channel));
    }

    public static String getDeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tenddata", Context.MODE_PRIVATE);
        String deviceId = preferences.getString("deviceId", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferences.edit().putString("deviceId", deviceId).apply();
        }
        return deviceId;
    }

    public static void onEvent(String eventId, Map<String, Object> params) {
        record("event", eventId, params);
    }

    public static List<Record> records() {
        return records;
    }

    static void record(String kind, String name, Map<String, Object> params) {
        Record record = new Record(kind, name, params, TDGAAccount.current == null ? null : TDGAAccount.current.accountId);
        records.add(record);
        Log.i("TalkingDataGA", record.toString());
    }
}
