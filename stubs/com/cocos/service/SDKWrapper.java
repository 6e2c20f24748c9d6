// Stand-in for the Cocos engine's SDKWrapper: it keeps the activity that the app hands it.
package com.cocos.service;

import android.app.Activity;
import android.content.Context;

public class SDKWrapper {

    private static final SDKWrapper sInstance = new SDKWrapper();
    private Activity mActivity;

    public static SDKWrapper shared() {
        return sInstance;
    }

    public void init(Context context) {
        mActivity = (Activity) context;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
