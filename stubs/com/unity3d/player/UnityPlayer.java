// Stand-in for Unity's UnityPlayer: only UnitySendMessage, which logs each message (tag "Unity")
// that the game's scripts would receive.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage(" + gameObject + ", " + method + ", " + message + ")");
    }
}
