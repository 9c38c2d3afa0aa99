/* Stand-in for the ad service's SDK, which no registry serves (see TTAdSdk): plain, members the app calls only. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final AdSlot slot;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private Dialog dialog;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (dislikeCallback != null) {
                dislikeCallback.onSelected(0, "不感兴趣");
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        });
        view = TTAdNative.placeholder(context, 0xFFFB8C00, close,
                () -> listener.onAdShow(view, getInteractionType()));
        view.setOnClickListener(v -> listener.onAdClicked(v, getInteractionType()));
        // It renders at the width, in dp, that its slot accepts.
        view.setMinimumWidth((int) (slot.expressViewWidth * context.getResources().getDisplayMetrics().density));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    /** The stand-in's ads download nothing. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Always empty in this stub; the real SDK gives the ad's own dislike reasons.
     */
    public List<FilterWord> getFilterWords() {
        return Collections.emptyList();
    }

    /**
     * Rendering always succeeds in this stub; the real SDK can report onRenderFail instead.
     */
    public void render() {
        TTAdNative.post(() -> listener.onRenderSuccess(view, slot.expressViewWidth, slot.expressViewHeight), 0);
    }

    /** Shows the ad in a dialog; closing it reports onAdDismiss. */
    public void showInteractionExpressAd(Activity activity) {
        dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> ((AdInteractionListener) listener).onAdDismiss());
        dialog.show();
    }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
