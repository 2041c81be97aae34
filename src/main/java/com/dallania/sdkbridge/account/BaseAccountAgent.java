/*
 * Defines the account side of an agent: subclasses must implement login, logout and user
 * switching, while the other hooks default to no-ops. Results go back through the send* methods,
 * each forwarding its data to sendMessage under a fixed recv* name. The uid field is the one piece
 * of shared state, written by setUid or callSetAndroidUid and read by getUid.
 */
package com.dallania.sdkbridge.account;

import android.util.Log;

import com.dallania.sdkbridge.AndroidAgent;

public abstract class BaseAccountAgent extends AndroidAgent {

    public abstract void callLogin(String extraData);

    public void callLoginConfirmSuccess(String uid, String extraData) {}

    public abstract void callLogout(String extraData);

    public abstract void callSwitchUser(String extraData);

    public void callVisitorBindAccount(String extraData) {}

    public void callShowAccountSetting() {}

    public void callRequestRealName() {}


    public void callRealNameAuth() {}

    public String uid = "";
    public void setUid(String uid, String data){
        this.uid = uid;
        sendMessage("set_uid", uid);
    }

    /**
     * Unlike setUid, this only stores the uid and sends no set_uid message.
     */
    public void callSetAndroidUid(String uid, String data){
        this.uid = uid;
    }

    // 返回"",说明没设置
    public String getUid(String data){
        return uid;
    }

    // 登录成功
    public void sendLogin(String data){
        sendMessage("recvLogin", data);
    }
    // 登录失败
    public void sendLoginFail(String data){
        sendMessage("recvLoginFail", data);
    }
    // 登出
    public void sendLogout(String data){
        sendMessage("recvLogout", data);
        // Clearing runs after recvLogout is sent, and goes through setUid, so a set_uid message
        // with an empty uid follows.
        setUid("", "");
    }
    // 账号切换
    public void sendSwitchUser(String data){
        sendMessage("recvSwitchUser", data);
    }
    // 实名回调
    public void sendRealNameResult(String data){
        Log.i("Unity", "sendRealNameResult" + data);
        sendMessage("recvRealNameResult", data);
    }
    public void sendAddition(String data){
        Log.i("Unity", "sendAddition" + data);
        sendMessage("recvAddition", data);
    }

}
