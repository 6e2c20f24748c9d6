// Stand-in for the GroMore ad SDK (no ad server is reached): a rewarded video that loads at once and plays through
// to its end when shown.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd {

    private boolean mReady;
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {}

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        mReady = true;
        callback.onRewardVideoAdLoad();
        callback.onRewardVideoCached();
    }

    public boolean isReady() {
        return mReady;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /**
     * Every callback runs synchronously before this returns, whereas the real SDK reports them
     * while the video plays.
     */
    public void showRewardAd(Activity activity) {
        mReady = false;
        mListener.onRewardedAdShow();
        mListener.onVideoComplete();
        mListener.onRewardVerify(() -> true);
        mListener.onRewardedAdClosed();
    }
}
