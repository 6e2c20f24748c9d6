/*
 * Tests TtadHelper against the ad and engine stubs under Robolectric, taking the script that the
 * bridge stub logs as what the game's JS would receive. setUp resets the statics of TtadHelper and
 * GMMediationAdSdk by reflection. It then starts AppActivity, so SDKWrapper holds a fresh
 * activity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.cocos.service.SDKWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TtadHelperTest {

    private Activity mActivity;

    // Statics live on from one test to the next: each test starts from a game whose SDK is not
    // initialized yet.
    @Before
    public void setUp() throws Exception {
        set(TtadHelper.class, "sInit", false);
        set(TtadHelper.class, "mInstance", null);
        set(GMMediationAdSdk.class, "sConfigLoaded", false);
        ((Set<?>) field(GMMediationAdSdk.class, "sCallbacks").get(null)).clear();
        mActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void startAndInitLoadTheConfigFromTheAsset() {
        assertSame(mActivity, SDKWrapper.shared().getActivity());
        TtadHelper.init();
        assertTrue(GMMediationAdSdk.configLoadSuccess());
    }

    @Test
    public void showRewardedAdWaitsForInitThenReportsEscapedEvents() {
        // A show asked for before init logs nothing; init then delivers it, escaped for a
        // single-quoted JS string: it's a\b becomes it\'s a\\b.
        TtadHelper.showRewardedAd("it's a\\b");
        assertEquals(new ArrayList<String>(), bridgeLog());
        TtadHelper.init();
        List<String> expected = new ArrayList<>(events("it\\'s a\\\\b"));
        assertEquals(expected, bridgeLog());
        TtadHelper.showRewardedAd("level-1");
        expected.addAll(events("level-1"));
        assertEquals(expected, bridgeLog());
    }

    @Test
    public void getJsonOfAMissingAssetIsEmpty() {
        // A missing asset yields an empty string rather than an exception.
        assertEquals("", TtadHelper.getJson("missing.json", RuntimeEnvironment.getApplication()));
    }

    private static List<String> events(String id) {
        // Each show gives one success event, since the stub video always plays through and
        // verifies.
        return Arrays.asList("window.TTAD.eventReceiver('onRewardedSuccess','" + id + "')");
    }

    private static List<String> bridgeLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJavascriptJavaBridge")) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * setAccessible lets setUp write the private static fields of both classes.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void set(Class<?> type, String name, Object value) throws Exception {
        field(type, name).set(null, value);
    }
}
