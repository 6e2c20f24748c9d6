// Stand-in for the GroMore ad SDK (no ad server is reached): told of a rewarded video's load.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {

    void onRewardVideoLoadFail(AdError loadAdError);

    void onRewardVideoAdLoad();

    void onRewardVideoCached();
}
