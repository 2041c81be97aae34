/*
 * Hands each message to UnityPlayer.UnitySendMessage, aimed at the GameObject that gameObjectName
 * holds, which defaults to "AndroidAgent".
 */
package com.dallania.sdkbridge;

import com.unity3d.player.UnityPlayer;

/**
 * Base of every agent. An agent answers the game by calling the "recv..." method of the game's
 * receiving GameObject.
 */
public class AndroidAgent {

    public String gameObjectName = "AndroidAgent";

    public void sendMessage(String methodName, String data) {
        UnityPlayer.UnitySendMessage(gameObjectName, methodName, data);
    }
}
