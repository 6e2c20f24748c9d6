// Stand-in for the GroMore ad SDK (no ad server is reached): the GDT network's options, which it does not keep.
package com.bytedance.msdk.api.v2;

public class GMGdtOption {

    public static class Builder {
        public Builder setWxInstalled(boolean installed) { return this; }
        public Builder setOpensdkVer(String version) { return this; }
        public Builder setSupportH265(boolean support) { return this; }
        public Builder setSupportSplashZoomout(boolean support) { return this; }
        public GMGdtOption build() { return new GMGdtOption(); }
    }
}
