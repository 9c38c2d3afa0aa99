/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
}
