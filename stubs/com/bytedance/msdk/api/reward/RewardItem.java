// Stand-in for the GroMore ad SDK (no ad server is reached): the reward of a watched video.
package com.bytedance.msdk.api.reward;

public interface RewardItem {

    boolean rewardVerify();
}
