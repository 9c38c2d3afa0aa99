package ttad;

/**
 * AdManager.CallJs sends each constant's ordinal to JavaScript, so the order of the constants must
 * not change.
 */
public enum AdvertType {
    None,               //空
    NativeMsgFlow,      //信息流
    Banner,             //Banner（小、大、标准）
    TableScreen,        //插屏广告
    Native,             //原生广告
    ExcitationVideo,    //激励视频
    FullScreenVideo,    //全屏视频
    DrawFeedVideo,      //Draw信息流
    OpenScreen,         //开屏广告
    CachedRewardVideo,  //缓存激励视频
}
