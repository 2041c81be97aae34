/*
 * Holds channel configuration from the channel.bytes asset through a lazily created singleton. The
 * asset text goes through CreptUtil.getDec and the result, kept in _configText, is parsed as JSON
 * on demand. load fills channelType, tags and appParams. The pre* readers call readConfigJson
 * first if _configText is still null, then read appParams entries, whole param sections or
 * per-agent sdkParams. preReadChannelParam also merges the four agent config arrays once and
 * caches them in agentConfigs.
 */
package com.dallania.sdkbridge.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.dallania.sdkbridge.util.CreptUtil;
import com.dallania.sdkbridge.util.LogUtil;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig
{
    private static SdkConfig _instance;

    public static SdkConfig getInstance() {
        if (_instance == null) {
            _instance = new SdkConfig();
        }
        return _instance;
    }

    /**
     * Reads the asset once, without retries, and rethrows any read or parse failure unchecked,
     * including a missing key. Tags are appended to the existing list, so a second load repeats
     * them, while appParams is replaced by a fresh map.
     */
    public void load(Context context) {
        InputStream inputStream;

        try {
            inputStream = context.getAssets().open("channel.bytes");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // Setting the text here means later pre* calls skip readConfigJson.
            _configText = new CreptUtil().getDec(new String(buffer, "ASCII"));
            JSONObject jsonObject = new JSONObject(_configText);
            channelType = jsonObject.getString("channelType");
            JSONArray jsonArray = jsonObject.getJSONArray("tags");
            for (int i = 0; i < jsonArray.length(); i++) {
                tags.add(jsonArray.getString(i));
            }
            appParams = new HashMap<String, String>();
            JSONObject appParamJsonObject = jsonObject.getJSONObject("appParams");
            Iterator<String> iterator = appParamJsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                appParams.put(key, appParamJsonObject.getString(key));
            }

        }
        catch (IOException | JSONException e) {
            throw new RuntimeException(e);
        }
    }

    public String getAppName() {
        PackageManager pm = null;
        ApplicationInfo appInfo = null;
        try {
            Activity activity = UnityPlayer.currentActivity;
            pm = activity.getApplicationContext().getPackageManager();
            appInfo = pm.getApplicationInfo(activity.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) pm.getApplicationLabel(appInfo);
    }

    /**
     * Unlike load, this only stores the decoded text and parses nothing; a successful open breaks
     * out of the retry loop.
     */
    void readConfigJson(Context context) throws IOException {
        InputStream inputStream = null;

        AssetManager assetManager = context.getAssets();

        int fail_times = 1;
        final int attempts = 3;
        while (fail_times <= attempts) {
            try {
                inputStream = assetManager.open("channel.bytes");
                break;
            } catch (IOException e) {
                // With attempts = 3, failures on tries 1 and 2 raise fail_times to 3, and a third
                // failure matches attempts, so it is logged and rethrown.
                if (fail_times == attempts) {
                    Log.e("Unity", "Failed to read config after " + attempts + " tries.");
                    throw e;
                }
                ++fail_times;
            }
        }

        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        _configText = new CreptUtil().getDec(new String(buffer, "ASCII"));
    }

    /**
     * Reparses the whole text on each call and returns appParams[key], or null when the section or
     * key is missing or the asset cannot be read. JSON errors print a stack trace only when
     * LogUtil.isShowLog is set; IO errors are dropped.
     */
    public String preReadParam(String key, Context context) {
        String param = null;
        try {
            if (_configText == null) {
                readConfigJson(context);
            }
            JSONObject jsonObject = new JSONObject(_configText);
            jsonObject = jsonObject.getJSONObject("appParams");
            param = jsonObject.getString(key);
        }
        catch (JSONException e) {
            if (LogUtil.isShowLog) {
                e.printStackTrace();
            }
        }
        catch (IOException ex) {}
        return param;
    }

    /**
     * Copies every entry of the top-level object named key into the caller's map as strings,
     * overwriting equal keys. On failure it prints a stack trace and leaves any entries added
     * before the error.
     */
    public void preReadPara2Map(Context context, String key, Map<String, String> map) {
        try {
            if (_configText == null) {
                readConfigJson(context);
            }
            JSONObject jsonObject = new JSONObject(_configText);
            JSONObject paramJsonObject = jsonObject.getJSONObject(key);
            Iterator<String> iterator = paramJsonObject.keys();
            while (iterator.hasNext()) {
                String k = iterator.next();
                map.put(k, paramJsonObject.getString(k));
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The four preGet* methods share tempMap: each clears it, fills it from one section and
     * returns only its values, in the map's iteration order. Because the map is shared, these
     * calls must not overlap.
     */
    public String[] preGetBannerAdParams(Context context) {
        tempMap.clear();
        this.preReadPara2Map(context, "bannerAdParams", tempMap);
        return getMapValues(tempMap);
    }

    public String[] preGetSplashAdParams(Context context) {
        tempMap.clear();
        this.preReadPara2Map(context, "splashAdParams", tempMap);
        return getMapValues(tempMap);
    }

    public String[] preGetVideoAdParams(Context context) {
        tempMap.clear();
        this.preReadPara2Map(context, "videoAdParams", tempMap);
        return getMapValues(tempMap);
    }

    public String[] preGetInterstitialAdParams(Context context) {
        tempMap.clear();
        this.preReadPara2Map(context, "interstitialAdParams", tempMap);
        return getMapValues(tempMap);
    }

    private String[] getMapValues(Map<String, String> map) {
        String[] params = new String[map.size()];
        return map.values().toArray(params);
    }

    public String channelId;
    public String channelName;
    public String channelType;
    public Map<String, String> appParams = new HashMap<>();
    public ArrayList<String> tags = new ArrayList<>();
    /**
     * Null until load or readConfigJson sets it; null is what triggers the lazy read in the pre*
     * methods.
     */
    String _configText;

    private Map<String, String> tempMap = new HashMap<>();


    /**
     * Returns sdkParams[key] from the entry whose androidAgentInfo.androidAgent equals the enum
     * name, or "" if no entry matches. When several entries match, the last one wins.
     * It is "" too when the asset cannot be read.
     */
    public String preReadChannelParam(Context context, AndroidSdkType sdkType, String key){
        if(_configText == null) {
            try {
                readConfigJson(context);
            } catch (IOException ex) {
                ex.printStackTrace();
                return "";
            }
        }


        String param = "";
        String accountAgentConfigs = "";
        String payAgentConfigs = "";
        String adAgentConfigs = "";
        String specialAgentConfigs = "";
        String androidAgent = "";
        JSONObject jsonObject = null;
        try {
            // The merged array is built once and cached in agentConfigs. Later calls reuse it even if
            // _configText changes. Each of the four configs is a string that itself holds a JSON
            // array, so it is parsed again here.
            if (agentConfigs.length() == 0) { //解析一次就好了
                jsonObject = new JSONObject(_configText);
                accountAgentConfigs = jsonObject.getString("accountAgentConfigs");
                payAgentConfigs = jsonObject.getString("payAgentConfigs");
                adAgentConfigs = jsonObject.getString("adAgentConfigs");
                specialAgentConfigs = jsonObject.getString("specialAgentConfigs");


                // 把四个字符串，变成一个
                JSONArray accountJsonArray = stringToJSONArray(accountAgentConfigs);
                JSONArray payJsonArray = stringToJSONArray(payAgentConfigs);
                JSONArray adJsonArray = stringToJSONArray(adAgentConfigs);
                JSONArray specialJsonArray = stringToJSONArray(specialAgentConfigs);

                // Concatenation order is account, pay, ad, special, so for a duplicate agent name
                // the special section wins over the others.
                agentConfigs = accountJsonArray;
                agentConfigs = joinJSONArray(agentConfigs, payJsonArray);
                agentConfigs = joinJSONArray(agentConfigs, adJsonArray);
                agentConfigs = joinJSONArray(agentConfigs, specialJsonArray);

            }

            // The loop does not stop at the first match. An entry lacking androidAgentInfo or
            // androidAgent, or a match lacking sdkParams[key], throws and ends the search, so the
            // result is "" or the value from an earlier matching entry.
            for (int i = 0; i < agentConfigs.length(); ++i) {
                androidAgent = agentConfigs.getJSONObject(i).getJSONObject("androidAgentInfo").getString("androidAgent");
                if(sdkType.name().equals(androidAgent)){
                    param = agentConfigs.getJSONObject(i).getJSONObject("sdkParams").getString(key);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return param;
    }

    /**
     * The empty length doubles as the "not built yet" signal, so if all four arrays are empty the
     * merge is redone on every call.
     */
    JSONArray agentConfigs = new JSONArray();
    /**
     * TextUtils.isEmpty catches null and "" and yields an empty array; any other text must be a
     * JSON array, or a JSONException propagates.
     */
    public JSONArray stringToJSONArray(String str) throws JSONException {
        JSONArray resultJSONArray = new JSONArray();
        if( TextUtils.isEmpty( str) ){
            return resultJSONArray;
        }else{
            resultJSONArray = new JSONArray(str);
        }
        return resultJSONArray;
    }

    //合并两个 JSONArray
    public JSONArray joinJSONArray(JSONArray array1, JSONArray array2){
        StringBuffer buffer = new StringBuffer();
        try {
            int length1 = array1.length();
            for (int i = 0; i < length1; i++) {
                JSONObject obj = (JSONObject) array1.get(i);
                if(i == length1-1){
                    buffer.append(obj.toString());
                }else{
                    buffer.append(obj.toString());
                    buffer.append(",");
                }
            }

            int length2 = array2.length();
            if(length1 > 0 && length2 > 0){
                buffer.append(",");
            }
            for (int i = 0; i < length2; i++) {
                JSONObject obj = (JSONObject) array2.get(i);
                if(i == length2-1){
                    buffer.append(obj.toString());
                }else{
                    buffer.append(obj.toString());
                    buffer.append(",");
            }
            }
            buffer.insert(0, "[").append("]");
            return new JSONArray(buffer.toString());
        }catch (Exception e){
            return null;
        }

    }
}
