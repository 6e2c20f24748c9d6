/*
 * Starts AppActivity under Robolectric, inits the ad helper and shows one rewarded ad, echoing the
 * log to standard output; the placement property picks the placement, level-1 by default.
 */
package com.cocos.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The game's start: the activity comes up, then the game's scripts call TtadHelper. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        TtadHelper.init();
        TtadHelper.showRewardedAd(System.getProperty("placement", "level-1"));
    }
}
