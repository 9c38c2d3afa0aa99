/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int VERTICAL = 1;
}
