// Stand-in for the Cocos engine's JS bridge: the script that the game's JS would evaluate is
// written to the log under this class's name.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {

    public static void evalString(String value) {
        Log.d("CocosJavascriptJavaBridge", value);
    }
}
