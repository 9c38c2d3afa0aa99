/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
