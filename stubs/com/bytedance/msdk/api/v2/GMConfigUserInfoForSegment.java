// Stand-in for the GroMore ad SDK (no ad server is reached): the user segment, which it does not keep.
package com.bytedance.msdk.api.v2;

import java.util.Map;

public class GMConfigUserInfoForSegment {

    public void setUserId(String userId) {}
    public void setChannel(String channel) {}
    public void setSubChannel(String subChannel) {}
    public void setAge(int age) {}
    public void setUserValueGroup(String group) {}
    public void setCustomInfos(Map<String, String> customInfos) {}
}
