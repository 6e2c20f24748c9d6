// Stand-in for the GroMore ad SDK (no ad server is reached): the privacy settings that the app gives.
package com.bytedance.msdk.api.v2;

public interface GMPrivacyConfig {

    boolean isCanUsePhoneState();

    String getMacAddress();

    GMAdConstant.ADULT_STATE getAgeGroup();
}
