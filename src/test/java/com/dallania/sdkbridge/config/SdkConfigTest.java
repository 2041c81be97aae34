/*
 * Checks SdkConfig against the channel.bytes asset that the Robolectric application supplies. It
 * covers load, which decodes the asset into channelType, tags and appParams, and the readers that
 * take a Context and read the asset on their own. It also checks how they answer a missing key or
 * an asset that cannot be opened.
 */
package com.dallania.sdkbridge.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The jobs of SdkConfig on the game's channel.bytes (src/test/game/channel.json). */
@RunWith(RobolectricTestRunner.class)
public class SdkConfigTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A new instance in each test, not SdkConfig.getInstance(), so the reader tests show that they
     * work without load() having run.
     */
    private final SdkConfig config = new SdkConfig();

    @Test
    public void loadDecodesTheAssetIntoTypeTagsAndAppParams() {
        config.load(context);
        assertEquals("example", config.channelType);
        assertEquals(Arrays.asList("ads", "account"), config.tags);
        Map<String, String> appParams = new HashMap<>();
        appParams.put("appId", "app-1001");
        appParams.put("appKey", "key-abc");
        assertEquals(appParams, config.appParams);
    }

    @Test
    public void preReadParamReadsAppParamsAndGivesNullForAMissingKey() {
        // preReadParam is called here on a config that was never loaded.
        assertEquals("key-abc", config.preReadParam("appKey", context));
        assertNull(config.preReadParam("noSuchKey", context));
    }

    @Test
    public void adParamGroupsEachHoldOnlyTheirOwnIds() {
        String[] banner = config.preGetBannerAdParams(context);
        // Sorted first because the group's order is not checked; only its members are.
        Arrays.sort(banner);
        assertArrayEquals(new String[] {"banner-home", "banner-shop"}, banner);
        assertArrayEquals(new String[] {"splash-launch"}, config.preGetSplashAdParams(context));
        // For video only the count is checked; the two ids themselves are not pinned.
        assertEquals(2, config.preGetVideoAdParams(context).length);
        assertArrayEquals(new String[] {"interstitial-shop"}, config.preGetInterstitialAdParams(context));
    }

    @Test
    public void preReadChannelParamSearchesAllFourGroupsAndTheLastMatchWins() {
        assertEquals("ad-4399", config.preReadChannelParam(context, AndroidSdkType.Game4399Ad, "adAppId"));
        // TapTap stands in the account and the special group; special is merged last.
        assertEquals("tap-special", config.preReadChannelParam(context, AndroidSdkType.TapTap, "clientId"));
        // A channel with no such key gives an empty string here, unlike preReadParam, which gives
        // null for a missing key.
        assertEquals("", config.preReadChannelParam(context, AndroidSdkType.BiliBiliPay, "clientId"));
    }

    @Test
    public void preReadChannelParamGivesEmptyWhenTheAssetCannotBeOpened() {
        // The system resources' AssetManager has no channel.bytes, so opening the asset fails and
        // the reader must swallow that failure and give "".
        Context noConfig = new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertEquals("", config.preReadChannelParam(noConfig, AndroidSdkType.TapTap, "clientId"));
    }

    @Test
    public void getAppNameIsTheGameLabel() {
        // getAppName takes no Context, so this test sets UnityPlayer.currentActivity before
        // calling it.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("Example Game", config.getAppName());
    }
}
