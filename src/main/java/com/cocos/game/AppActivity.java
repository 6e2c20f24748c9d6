/*
 * Hands the starting activity to the shared SDKWrapper in onCreate, after the framework's own
 * setup has run.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.cocos.service.SDKWrapper;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKWrapper.shared().init(this);
    }
}
