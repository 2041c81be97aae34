/*
 * An empty name fails login, and the same name always gives the same name-based UUID as uid.
 */
package com.example.channel;

import android.text.TextUtils;

import com.dallania.sdkbridge.account.BaseAccountAgent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for a channel's sign-in service, which can't be had here: it signs in the user that
 * the game names, with a uid made from that name.
 */
public class ExampleAccountAgent extends BaseAccountAgent {

    @Override
    public void callLogin(String extraData) {
        if (TextUtils.isEmpty(extraData)) {
            sendLoginFail("no user name");
            return;
        }
        signIn(extraData);
        sendLogin(uid);
    }

    @Override
    public void callLogout(String extraData) {
        sendLogout(extraData);
    }

    @Override
    public void callSwitchUser(String extraData) {
        signIn(extraData);
        sendSwitchUser(uid);
    }

    private void signIn(String name) {
        setUid(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)).toString(), name);
    }
}
