// Stand-in for the GroMore ad SDK (no ad server is reached): the init config; it keeps only the local config.
package com.bytedance.msdk.api.v2;

import java.util.Map;

import org.json.JSONObject;

/**
 * Builds an init config that keeps only the custom local JSON; every other builder setter ignores
 * its argument, unlike the GroMore SDK, which keeps those settings.
 */
public class GMAdConfig {

    final JSONObject mCustomLocalConfig;

    GMAdConfig(JSONObject customLocalConfig) {
        mCustomLocalConfig = customLocalConfig;
    }

    public static class Builder {
        private JSONObject mCustomLocalConfig;

        public Builder setAppId(String appId) { return this; }
        public Builder setAppName(String appName) { return this; }
        public Builder setDebug(boolean debug) { return this; }
        public Builder setPublisherDid(String did) { return this; }
        public Builder setOpenAdnTest(boolean openAdnTest) { return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment info) { return this; }
        public Builder setPangleOption(GMPangleOption option) { return this; }
        public Builder setGdtOption(GMGdtOption option) { return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig config) { return this; }
        public Builder setLocalExtra(Map<String, Object> localExtra) { return this; }

        public Builder setCustomLocalConfig(JSONObject config) {
            mCustomLocalConfig = config;
            return this;
        }

        public GMAdConfig build() {
            return new GMAdConfig(mCustomLocalConfig);
        }
    }
}
