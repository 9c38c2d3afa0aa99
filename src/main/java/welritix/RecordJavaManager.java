/*
 * Static helpers that report game progress and player actions to TalkingData analytics.
 * gameStartFunc begins a mission for a level and remembers that level in currLevel, which every
 * later custom event attaches under the key level until the next start. gameCompleteFunc closes
 * the mission and also sends the level's play time as a levelDuration event. The other methods
 * each send one named custom event with the current level, so calling them before any level has
 * started reports level 0.
 */
package welritix;

import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import utils.LLog;

public class RecordJavaManager {
    /**
     * Shared by every event method; only gameStartFunc updates it, so gameCompleteFunc does not
     * change which level later events carry.
     */
    private static String currLevel="0";
    //发送进度指令，游戏开始
    public static void gameStartFunc(String level){
        LLog.i("游戏开始" + level);
        // Concatenating with an empty string turns a null level into the text null instead of
        // passing null to the SDK.
        TDGAMission.onBegin(""+level);
        currLevel = level;
    }

    //发送进度指令，游戏结束
    public static void gameCompleteFunc(String level,double time){
        LLog.i("游戏结束" + level + " " + time);
        TDGAMission.onCompleted(""+level);
        // Reports the level and time together, e.g. level 3 and time 42.5 give the map {level=3,
        // duration=42.5} under the event levelDuration.
        gameLevelOver(level,time);
    }

    //每个关卡持续时间
    private static void gameLevelOver(String level,double time){
        Map<String, Object> mLevelOverMap = new HashMap<>();
        mLevelOverMap.put("level", level);
        mLevelOverMap.put("duration", time);
        TalkingDataGA.onEvent("levelDuration", mLevelOverMap);
    }

    //自定义事件触发，开始加载
    public static void startLoadingFunc(){
        LLog.i("开始加载");
        Map<String, Object> startLoadingMap = new HashMap<>();
        startLoadingMap.put("level",currLevel);
        // Reports are grouped by the event name, so renaming it would start a separate event.
        TalkingDataGA.onEvent("startLoading", startLoadingMap);
    }

    //自定义事件触发，加载至游戏主界面
    public static void loadInterfaceFunc(double loadDuration){
        LLog.i("加载到游戏主界面:" + loadDuration);
        Map<String, Object> loadInterfaceMap = new HashMap<>();
        loadInterfaceMap.put("level",currLevel);
        // loadDuration is passed through unchanged as a double, next to the current level.
        loadInterfaceMap.put("loadDuration",loadDuration);
        TalkingDataGA.onEvent("loadInterface", loadInterfaceMap);
    }

    //自定义事件触发，开始皮肤试用
    public static void SkinTryFunc(){
        LLog.i("开始皮肤试用");
        Map<String, Object> SkinTryMap = new HashMap<>();
        SkinTryMap.put("level",currLevel);
        TalkingDataGA.onEvent("SkinTry", SkinTryMap);
    }

    //自定义事件触发，点击皮肤试用
    public static void SkinTryClickFunc(){
        LLog.i("点击皮肤试用");
        Map<String, Object> SkinTryClickMap = new HashMap<>();
        SkinTryClickMap.put("level",currLevel);
        TalkingDataGA.onEvent("SkinTryClick", SkinTryClickMap);
    }

    //自定义事件触发，点击结算时双倍领取
    public static void DoubleClickFunc(){
        LLog.i("点击结算时双倍领取");
        Map<String, Object> DoubleClickMap = new HashMap<>();
        DoubleClickMap.put("level",currLevel);
        TalkingDataGA.onEvent("DoubleClick", DoubleClickMap);
    }

    //自定义事件触发，结算时双倍领取
    public static void DoubleClaimFunc(){
        LLog.i("结算时双倍领取");
        Map<String, Object> DoubleClaimMap = new HashMap<>();
        DoubleClaimMap.put("level",currLevel);
        TalkingDataGA.onEvent("DoubleClaim", DoubleClaimMap);
    }

    //自定义事件触发，转盘奖励
    public static void WheelTribleClaimFunc(){
        LLog.i("转盘奖励");
        Map<String, Object> WheelTribleClaimMap = new HashMap<>();
        WheelTribleClaimMap.put("level",currLevel);
        TalkingDataGA.onEvent("WheelTribleClaim", WheelTribleClaimMap);
    }

    //自定义事件触发，点击转盘
    public static void WheelTribleClaimClickFunc(){
        LLog.i("点击转盘");
        Map<String, Object> WheelTribleClaimClickMap = new HashMap<>();
        WheelTribleClaimClickMap.put("level",currLevel);
        TalkingDataGA.onEvent("WheelTribleClaimClick", WheelTribleClaimClickMap);
    }

    //自定义事件触发，精美皮肤领取
    public static void UniqueSkinClaimFunc(){
        LLog.i("精美皮肤领取");
        Map<String, Object> UniqueSkinClaimMap = new HashMap<>();
        UniqueSkinClaimMap.put("level",currLevel);
        TalkingDataGA.onEvent("UniqueSkinClaim", UniqueSkinClaimMap);
    }

    //自定义事件触发，点击精美皮肤
    public static void UniqueSkinClickFunc(){
        LLog.i("点击精美皮肤");
        Map<String, Object> UniqueSkinClickMap = new HashMap<>();
        UniqueSkinClickMap.put("level",currLevel);
        TalkingDataGA.onEvent("UniqueSkinClick", UniqueSkinClickMap);
    }

    //自定义事件触发，点击双倍签到
    public static void SigninDoubleClickFunc(){
        LLog.i("点击双倍签到");
        Map<String, Object> SigninDoubleClickMap = new HashMap<>();
        SigninDoubleClickMap.put("level",currLevel);
        TalkingDataGA.onEvent("SigninDoubleClick", SigninDoubleClickMap);
    }

    //自定义事件触发，双倍签到领取
    public static void SigninDoublieClaimFunc(){
        LLog.i("双倍签到领取");
        // As in the other methods, a new map is built on each call, so no event data carries over
        // between calls.
        Map<String, Object> SigninDoublieClaimMap = new HashMap<>();
        SigninDoublieClaimMap.put("level",currLevel);
        TalkingDataGA.onEvent("SigninDoublieClaim", SigninDoublieClaimMap);
    }
}
