// Stand-in for the GroMore ad SDK (no ad server is reached): the GDT network's slot options, which it does not keep.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {

    public static class Builder {
        public GMAdSlotGDTOption build() { return new GMAdSlotGDTOption(); }
    }
}
