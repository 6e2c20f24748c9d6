// Stand-in for the GroMore ad SDK (no ad server is reached): an ad error.
package com.bytedance.msdk.api;

public class AdError {

    public int code;
    public String message;
}
