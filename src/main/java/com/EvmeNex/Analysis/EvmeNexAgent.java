/*
 * All of this state is static and shared by every caller. init has to run before any event,
 * because until then url is null and every event is dropped. The on* methods pass alternating
 * field names and values to send, which builds the full request on the calling thread and hands it
 * to a new thread. That thread's response code is logged only when debugging is on and the Debug
 * level passes the filter, while failures are always logged.
 */
package com.EvmeNex.Analysis;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the game's analytics events, one HTTP GET each of the URL that init gives followed by the
 * URL-encoded fields, off the UI thread. Before init it sends nothing.
 */
public class EvmeNexAgent {
    private static final String TAG = "EvmeNexAgent";

    public enum LogLevel {Verbose, Debug, Info, Warn, Error}

    /**
     * This is the prefix each query is appended to directly, so it must already end in the
     * separator the server expects, as the tests' "/index.php?" does.
     */
    private static String url;
    private static boolean debugEnabled = false;
    /**
     * With Verbose as the floor, every level passes once debugging is enabled.
     */
    private static LogLevel debugLevel = LogLevel.Verbose;

    public static void init(Context context, String url) {
        EvmeNexAgent.url = url;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setDebugLevel(LogLevel level) {
        debugLevel = level;
    }

    public static void onPayResult(String payName, String payPrice, String userId, String orderId,
                                   String status) {
        send("event", "pay", "payName", payName, "payPrice", payPrice, "userId", userId,
                "orderId", orderId, "status", status);
    }

    public static void onSelfItem(String itemID, String itemCount) {
        send("event", "selfItem", "itemID", itemID, "itemCount", itemCount);
    }

    public static void onUseItem(String itemId, String itemName, String itemCount, String payPrice) {
        send("event", "useItem", "itemId", itemId, "itemName", itemName, "itemCount", itemCount,
                "payPrice", payPrice);
    }

    /** Takes name and value in turn. A failure is logged, never thrown. */
    private static void send(String... fields) {
        // Events raised before init, or after init with null, are dropped without a log line.
        if (url == null) {
            return;
        }
        StringBuilder query = new StringBuilder(url);
        // Fields must come in name and value pairs: an odd count makes fields[i + 1] throw on the
        // caller's thread. Only values are encoded, so names must already be URL-safe.
        for (int i = 0; i < fields.length; i += 2) {
            // The first pair gets no separator, giving for example url + "event=pay&payName=...",
            // and Uri.encode turns "user 7" into "user%207".
            query.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(Uri.encode(fields[i + 1]));
        }
        // The anonymous Runnable can capture only a final local, so the built string is copied
        // here.
        final String request = query.toString();
        // Each event gets its own thread, so nothing orders requests relative to each other.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(request).openConnection();
                    // openConnection alone sends nothing; getResponseCode is what makes the GET go
                    // out and wait for the answer.
                    log(LogLevel.Debug, request + " -> " + connection.getResponseCode());
                    connection.disconnect();
                } catch (Exception e) {
                    // Failures bypass the debug switch and level and are always logged at error
                    // level.
                    Log.e(TAG, request + " failed: " + e);
                }
            }
        }).start();
    }

    private static void log(LogLevel level, String message) {
        // Enum order is the filter: with debugLevel Info, Debug (ordinal 1) fails and Warn
        // (ordinal 3) passes.
        if (debugEnabled && level.compareTo(debugLevel) >= 0) {
            // Log.VERBOSE is 2, so ordinals 0 to 4 map onto Android's priorities 2 to 6, from
            // VERBOSE through ERROR.
            Log.println(Log.VERBOSE + level.ordinal(), TAG, message);
        }
    }
}
