/*
 * Bridges a Cocos game's JavaScript layer to the mediation SDK's rewarded-video ads. init queues a
 * one-time SDK initialization on the game thread. showRewardedAd stores a callback id, then either
 * loads at once if the SDK config is already fetched or registers a config callback that
 * unregisters itself and loads. Once an ad is cached it is shown straight away. One shared
 * listener turns playback events into calls to window.TTAD.eventReceiver, passing the event name
 * and the stored id. State shared across calls is the singleton, the sInit flag, the last callback
 * id and a per-show completion flag.
 */
package com.cocos.game;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMGdtOption;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;
import com.cocos.service.SDKWrapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static entry points init and showRewardedAd queue their work on the game thread and reach
 * the instance through getInstance.
 */
public class TtadHelper {

    /**
     * App id handed to the GMAdConfig builder in buildV2Config.
     */
    private static final String APPID_ID = "YOUR_APP_ID";
    /**
     * Ad unit id used for every GMRewardAd that loadAd creates.
     */
    private static final String REWARDAD_ID = "YOUR_REWARD_AD_ID";

    private static final String TAG = "TtadHelper";
    /**
     * Guards doInit so GMMediationAdSdk.initialize runs once per process; it is unsynchronized,
     * and doInit is reached only from the runnable that init posts to the game thread.
     */
    private static boolean sInit = false;
    private static TtadHelper mInstance;

    /**
     * Requests SDK permissions against the current activity and builds the rewarded listener once,
     * so every later show reuses the same listener object.
     */
    TtadHelper(){
        GMMediationAdSdk.requestPermissionIfNecessary(SDKWrapper.shared().getActivity());
        initListener();
    }

    /**
     * Replaced by each loadAd call; showRewardAd reads it through getGMRewardAd.
     */
    private GMRewardAd mGMRewardAd;
    private GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Set by loadAdWithCallback and attached to every event sent to the game, so events from an ad
     * still on screen carry whichever id was set last.
     */
    private String mRewardedPlacementId = "";
    /**
     * Reset to false just before each show and set by onVideoComplete, which lets
     * onRewardedAdClosed tell whether a success event was already sent.
     */
    private boolean mVideoComplete = false;

    /**
     * Combines the segment user info, the local config JSON read from assets, the network-specific
     * options and the privacy answers into a single SDK config.
     */
    public static GMAdConfig buildV2Config(Context context) throws JSONException {
        GMConfigUserInfoForSegment userInfoForSegment = new GMConfigUserInfoForSegment();
        userInfoForSegment.setUserId("msdk-demo");
        userInfoForSegment.setChannel("msdk-channel");
        userInfoForSegment.setSubChannel("msdk-sub-channel");
        userInfoForSegment.setAge(999);
        userInfoForSegment.setUserValueGroup("msdk-demo-user-value-group");
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfoForSegment.setCustomInfos(customInfos);

        // getJson returns an empty string when the asset can't be read; new JSONObject("") then
        // throws, the catch swallows it, and object stays null when it reaches
        // setCustomLocalConfig.
        String json = getJson("androidlocalconfig.json", context);
        JSONObject object = null;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String mAppName = "APP测试媒体";

        Map<String, Object> localExtraParams = new HashMap<>();
        localExtraParams.put("1111", "22222");
        localExtraParams.put("22222", "33333");
        localExtraParams.put("44444", "5555");

        return new GMAdConfig.Builder()
                .setAppId(APPID_ID)
                .setAppName(mAppName)
                .setDebug(true)
                .setPublisherDid(getAndroidId(context))
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfoForSegment)
                .setPangleOption(new GMPangleOption.Builder()
                        .setIsPaid(false) //pangle关于用户是否为稳定让利用户的配置
                        .setTitleBarTheme(1)  //落地页主题
                        .setAllowShowNotify(true)  //是否允许sdk展示通知栏提示
                        .setAllowShowPageWhenScreenLock(true)  //是否在锁屏场景支持展示广告落地页
                        .setDirectDownloadNetworkType(4, 3)  //允许直接下载的网络状态集合
                        .setIsUseTextureView(true)  //使用TextureView控件播放视频
                        .setNeedClearTaskReset()
                        .setKeywords("")  //设置优先返回的关键词
                        .build())
                .setGdtOption(new GMGdtOption.Builder()
                        .setWxInstalled(false) //是否安装了微信
                        .setOpensdkVer(null) //微信sdkVersion信息
                        .setSupportH265(false) //是否支持h265
                        .setSupportSplashZoomout(false) //是否支持开屏zoomout
                        .build())
                .setPrivacyConfig(new GMPrivacyConfig() {
                    @Override
                    public boolean isCanUsePhoneState() {
                        //是否可读取手机状态
                        return true;
                    }

                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    @Override
                    public GMAdConstant.ADULT_STATE getAgeGroup() {
                        //用户成人状态标识
                        return GMAdConstant.ADULT_STATE.AGE_ADULT;
                    }
                })
                .setLocalExtra(localExtraParams)
                .setCustomLocalConfig(object)
                .build();
    }

    /**
     * Called from configLoad before loading, so the config callback fires at most once per
     * registration and a later request has to register again.
     */
    private void destroy(){
        Log.d(TAG,"onDestroy");
        GMMediationAdSdk.unregisterConfigCallback(mSettingConfigCallback);
    }

    /**
     * Throws only if buildV2Config does; in that case sInit stays false and a later init call
     * tries again.
     */
    private void doInit() throws JSONException {
        // 初始化
        if(sInit == false){
            Activity activity = SDKWrapper.shared().getActivity();
            GMMediationAdSdk.initialize(activity,buildV2Config(activity));
            sInit = true;
        }
    }

    /**
     * Any exception from the settings lookup is printed and the method returns null.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        try {
            androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return androidId;
    }

    /**
     * Lazy and unsynchronized; the instance is first created inside the game-thread runnables that
     * init and showRewardedAd post.
     */
    public static TtadHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TtadHelper();
        }
        return mInstance;
    }

    /**
     * Joins lines without their line breaks, so an asset holding "a", newline, "b" comes back as
     * "ab"; on IOException it returns whatever was read so far, possibly an empty string.
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //打开assets中的文件并读取
        try (InputStream stream = context.getAssets().open(fileName);
             BufferedReader bf = new BufferedReader(new InputStreamReader(stream))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    // 转义后再拼接进JS单引号字符串
    private static String escapeJs(String value) {
        // A null value stays null, and string concatenation then writes the text null into the
        // script.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added by the later replacements aren't
        // doubled again; it's becomes it\'s.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * With event onRewardedSuccess and id a'b, the script evaluated is
     * window.TTAD.eventReceiver('onRewardedSuccess','a\'b').
     */
    private void handlerMessageToGame(final String event, final String placementId) {
        Logger.d(TAG, "TaptapHelper handlerMessageToGame---------" + event );
        // Posts the script to the game thread, whichever thread the ad callback arrived on.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String msg = "window.TTAD.eventReceiver('" + escapeJs(event) + "','" + escapeJs(placementId) + "')";
                CocosJavascriptJavaBridge.evalString(msg);
            }
        });
    }

    /**
     * Posts doInit to the game thread and only prints a JSONException.
     */
    public static void init(){
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TtadHelper.getInstance().doInit();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Registered by loadAdWithCallback when the SDK config has not been fetched yet.
     */
    private GMSettingConfigCallback mSettingConfigCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            //配置拉取完成回调
            //执行到这里后，MSDK 配置已经拉取成功，这个时候可以加载广告
            destroy();
            loadAd();
        }
    };

    /**
     * Creates a new GMRewardAd on each call, dropping the previous one, and requests a muted,
     * zero-volume slot with a reward amount of 3.
     */
    private void loadAd() {
        Activity activity = SDKWrapper.shared().getActivity();
        // 创建广告位实例
        mGMRewardAd = new GMRewardAd(activity, REWARDAD_ID);

        Map<String, String> media_extra = new HashMap<>();
        media_extra.put("pangle", "pangle media_extra");
        media_extra.put("gdt", "gdt custom data");
        // 创建广告请求参数AdRequest
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder()
                .setMuted(true) //设置激励视频是否为静音
                .setVolume(0f)
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setCustomData(media_extra)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setUseSurfaceView(false) //是否使用SurfaceView来播放视频
                .setOrientation(1) //期望视频播放的方向
                .setBidNotify(true)
                .build();
        // Only the cached callback leads to a show; a load failure is only logged, so the game
        // gets no event for it.
        mGMRewardAd.loadAd(adSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError loadAdError) {
                Log.e(TAG, "load RewardVideo ad error : " + loadAdError.code + ", " + loadAdError.message);
            }

            @Override
            public void onRewardVideoAdLoad() {
                Log.e(TAG, "load RewardVideo ad success !");
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached....缓存成功");
                showRewardAd();
            }
        });


    }

    /**
     * When the ad is missing or not ready this only logs, and the game gets no event.
     */
    private void showRewardAd() {
        Activity mactivity = SDKWrapper.shared().getActivity();
        if (getGMRewardAd() != null && getGMRewardAd().isReady()){
            // The flag is cleared before the listener is attached and the ad is shown, so a
            // completion left over from an earlier show can't suppress the close event.
            mVideoComplete = false;
            getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
            getGMRewardAd().showRewardAd(mactivity);
        }else{
            Logger.d(TAG,"当前广告不满足show的条件");
        }
    }

    /**
     * Loads and then shows an ad in a single request, tagging its events with placementId.
     */
    public static void showRewardedAd(final String placementId) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                TtadHelper.getInstance().loadAdWithCallback(placementId);
            }
        });
    }

    public GMRewardAd getGMRewardAd(){
        return mGMRewardAd;
    }

    /**
     * Show failures and video errors send onRewardedAdError, a mid-video skip sends
     * onRewardedSkip, completion sends onRewardedSuccess, and a close after no completion sends
     * onRewardedSkip; click, verify and show are only logged.
     */
    public void initListener() {
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // 奖励校验回调
                Log.d(TAG, "onRewardVerify" + rewardItem.rewardVerify());
            }

            @Override
            public void onRewardedAdClosed() {

                Log.d(TAG, "onRewardedAdClosed");
                // Sent on close unless onVideoComplete has already sent onRewardedSuccess for this show.
                if (!mVideoComplete) {
                    TtadHelper.getInstance().handlerMessageToGame("onRewardedSkip", mRewardedPlacementId);
                }
            }

            @Override
            public void onRewardedAdShow() {

                //激励视频开始的时候调用。
                Log.d(TAG, "onRewardedAdShow");

            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {

                TtadHelper.getInstance().handlerMessageToGame("onRewardedAdError", mRewardedPlacementId);

                //激励视频播放失败的时候调用。
                Log.d(TAG, "onRewardedAdShowFail, errCode: " + adError.code + ", errMsg: " + adError.message);
            }

            @Override
            public void onSkippedVideo() {

                TtadHelper.getInstance().handlerMessageToGame("onRewardedSkip", mRewardedPlacementId);

                //激励视频中途点击跳过的时候调用
                Log.d(TAG, "onSkippedVideo");
            }

            @Override
            public void onVideoComplete() {
                // 激励视频结束的时候回调
                Log.d(TAG, "onVideoComplete");
                // The flag is set before the success event is sent, so the close callback that
                // follows sees it and doesn't send onRewardedSkip.
                mVideoComplete = true;
                TtadHelper.getInstance().handlerMessageToGame("onRewardedSuccess", mRewardedPlacementId);

            }

            @Override
            public void onVideoError() {

                // 激励视频播放出错的时候回调
                Log.d(TAG, "onVideoError");
                TtadHelper.getInstance().handlerMessageToGame("onRewardedAdError", mRewardedPlacementId);
            }
        };
    }

    /**
     * The id is stored before branching, so events from both the immediate load and the deferred
     * load use it.
     */
    public void loadAdWithCallback(String callbackId) {
        mRewardedPlacementId = callbackId;
        //判断config 拉取状态，
        if (GMMediationAdSdk.configLoadSuccess()) {
            //配置拉取成功，可直接执行业务load 操作
            loadAd();
        } else {
            //配置未拉取成功，需先等待配置拉取成功
            GMMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

}
