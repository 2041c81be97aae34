/*
 * Only logs; Unity calls that GameObject's method.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for Unity's UnityPlayer, which the engine ships: it holds the game's activity and logs
 * each message to the game under the tag "UnityPlayer" as "object.method(data)".
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String data) {
        Log.i("UnityPlayer", gameObject + "." + methodName + "(" + data + ")");
    }
}
