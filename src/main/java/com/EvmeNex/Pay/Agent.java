/*
 * Bridges the Unity game to native services. It keeps a PlayerPrefs-style static store in a
 * SharedPreferences file opened in onCreate, looks up manifest meta-data and package versions,
 * opens URLs through a lazily made PGPluginsController, and buys items through the EvmeNexPay
 * singleton. Results go back with UnityPlayer.UnitySendMessage to the object and method names
 * saved by the Init methods, so those must be called before any result arrives. A purchase runs
 * Billing, then AgentBillingTask on the UI thread, then EvmeNexPay.Pay, then paySuccess or
 * payError, then sendPayResult. Lifecycle callbacks forward to the pay SDK and set
 * SysService.isopen.
 */
package com.EvmeNex.Pay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.EvmeNex.Analysis.EvmeNexAgent;
import com.EvmeNex.Log.PushConstant;
import com.EvmeNex.Plugins.IPluginsListener;
import com.EvmeNex.Plugins.PGPluginsController;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

/**
 * As IPayListener it receives purchase outcomes from the pay backend, and as IPluginsListener it
 * receives URL results from PGPluginsController.
 */
public class Agent extends UnityPlayerActivity implements IPayListener,
        IPluginsListener {

    protected static final String TAG = "Agent";
    public static String appId;
    public static String appSecret;
    /**
     * InitWebView and the five-argument Init both write this pair, so whichever ran last decides
     * where OnOpenURL_Result is sent.
     */
    public static String gameObject;
    public static String method;
    /**
     * Set by Billing and read later by AgentBillingTask, and by sendPayResult when no bean came
     * back for an unknown id.
     */
    public static String payID;
    public static String methodForPay;
    public static String gameObjectForPay;
    /**
     * True from Billing until sendPayResult reports either outcome.
     */
    public static boolean beInPurchase = false;
    private static boolean isUnityVersionNew = false;
    public static String methodForExit;
    public static String gameObjectForExit;
    public static String methodForScial;
    public static String gameObjectForSocial;
    /**
     * Static and null until onCreate, so the static helpers work only once an Agent has been
     * created.
     */
    public static SharedPreferences playerPrefs = null;
    /**
     * Null until the two-argument Init, which is why every forwarding method checks it first.
     */
    private EvmeNexPay evmeNexPay;
    private PGPluginsController pgPluginsController = null;
    /**
     * Carrier tag from GetMobileTP, read once in onCreate and mapped to a number by GetMobileType.
     */
    String MType;

    public Agent() {
    }

    /**
     * The PlayerPrefs-style setters, deleters and HasKey return whether the write was committed or
     * the key is there, and false before an Agent has opened playerPrefs.
     */
    public static boolean SetInt(String key, int value) {
        // commit writes synchronously and returns its outcome, which is why these setters can
        // report success, unlike the apply used in SetPushTime.
        return playerPrefs != null && playerPrefs.edit().putInt(handleKey(key), value).commit();
    }

    public static boolean SetFloat(String key, float value) {
        return playerPrefs != null && playerPrefs.edit().putFloat(handleKey(key), value).commit();
    }

    public static boolean SetBool(String key, boolean value) {
        return playerPrefs != null && playerPrefs.edit().putBoolean(handleKey(key), value).commit();
    }

    public static boolean SetString(String key, String value) {
        // The value is encoded as well as the key, so "a b" is stored as "a%20b", and GetString
        // decodes it back.
        return playerPrefs != null
                && playerPrefs.edit().putString(handleKey(key), handleValue(value)).commit();
    }

    public static boolean DeleteKey(String key) {
        return playerPrefs != null && playerPrefs.edit().remove(handleKey(key)).commit();
    }

    public static boolean DeleteAll() {
        return playerPrefs != null && playerPrefs.edit().clear().commit();
    }

    public static boolean HasKey(String key) {
        return playerPrefs != null && playerPrefs.contains(handleKey(key));
    }

    public static SharedPreferences PlayerPrefs() {
        return playerPrefs;
    }

    public static int GetInt(String key) {
        return GetInt(key, 0);
    }

    /**
     * Every getter that takes a default returns it when the key is absent or before an Agent has
     * opened playerPrefs.
     */
    public static int GetInt(String key, int defaultVal) {
        return playerPrefs == null ? defaultVal : playerPrefs.getInt(handleKey(key), defaultVal);
    }

    public static float GetFloat(String key) {
        return GetFloat(key, 0);
    }

    public static float GetFloat(String key, float defaultVal) {
        return playerPrefs == null ? defaultVal : playerPrefs.getFloat(handleKey(key), defaultVal);
    }

    public static String GetString(String key) {
        return GetString(key, "");
    }

    public static String GetString(String key, String defaultVal) {
        // The stored value is read with a null default so that a caller's defaultVal is returned
        // as given and is never passed through Uri.decode.
        String value = playerPrefs == null ? null : playerPrefs.getString(handleKey(key), null);
        return value == null ? defaultVal : Uri.decode(value);
    }

    public static boolean GetBool(String key) {
        return GetBool(key, false);
    }

    public static boolean GetBool(String key, boolean defaultVal) {
        return playerPrefs == null ? defaultVal : playerPrefs.getBoolean(handleKey(key), defaultVal);
    }

    /** Keys and string values are URL-encoded, as the game's own PlayerPrefs file holds them. */
    private static String handleKey(String key) {
        return Uri.encode(key);
    }

    private static String handleValue(String value) {
        return Uri.encode(value);
    }

    public static boolean enableDebug;

    public void InitWebView(String gameObject, String method) {
        Agent.gameObject = gameObject;
        Agent.method = method;
    }

    public void OpenURL(String url) {
        // The controller reports back through OnOpenURL_Result.
        getPGPluginsController().OpenURL(url);
    }

    @Override
    public void OnOpenURL_Result(String result) {
        // Both names are null until InitWebView or the five-argument Init has run.
        UnityPlayer.UnitySendMessage(gameObject, method, result);
    }

    public void InitExit(String gameObject, String method) {
        gameObjectForExit = gameObject;
        methodForExit = method;
    }

    /**
     * With the pay SDK up, its exit dialog decides; before it, the game is told to close itself.
     */
    public void Exit() {
        if (evmeNexPay != null) {
            evmeNexPay.Exit();
        } else {
            // Without the SDK the game receives the plain text "exit" and must close itself.
            UnityPlayer.UnitySendMessage(gameObjectForExit, methodForExit, "exit");
        }
    }

    @SuppressWarnings("unused")
    public void Init(String gameObject, String method) {
        gameObjectForPay = gameObject;
        methodForPay = method;
        // getInstance builds the singleton only on its first call, so a later Init from another
        // Agent keeps the first activity.
        evmeNexPay = EvmeNexPay.getInstance(this);
    }

    @SuppressWarnings("unused")
    public String GetChannelID() {
        return EvmeNexPay.Channel;
    }

    @SuppressWarnings("unused")
    public String GetKEY() {
        return getMetaData("KEY");
    }

    @SuppressWarnings("unused")
    public String GetURL(boolean isGroup) {
        // GetURL(true) reads the "GROUP_URL" entry and GetURL(false) reads "URL".
        return getMetaData(isGroup ? "GROUP_URL" : "URL");
    }

    @SuppressWarnings("unused")
    public String GetIDG() {
        return getMetaData("IDG");
    }

    /** A setting from the manifest's meta-data, or null when it is not there. */
    private String getMetaData(String name) {
        try {
            // toString also turns numeric or boolean meta-data values into text.
            Object value = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get(name);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void Init(String appId, String appSecret,
                     String pGPluginsObjectName, String onResult, boolean debug) {
        Agent.appId = appId;
        Agent.appSecret = appSecret;
        gameObject = pGPluginsObjectName;
        method = onResult;
        enableDebug = debug;
        // Created here so that a later OpenURL reuses this same controller.
        getPGPluginsController();
    }

    @SuppressWarnings("unused")
    public void InitSocalShare(String gameObjectForSocial,
                               String methodForSocial) {
        Agent.gameObjectForSocial = gameObjectForSocial;
        methodForScial = methodForSocial;
    }

    @SuppressWarnings("unused")
    public void Billing(String payID) {
        Agent.payID = payID;
        // The flag is set before the task is posted, and the task reads Agent.payID when it runs,
        // so it uses the latest id set.
        beInPurchase = true;
        runOnUiThread(new AgentBillingTask(this));
    }

    @SuppressWarnings("unused")
    public String GetDBType() {
        return getMetaData("DB_TYPE");
    }

    public void UserIdInit(String userId) {
        // PaySDKYD sends this id with every pay report it makes.
        PayBase.userId = userId;
    }

    /** Keeps the push times, such as "12:00,20:30", for SysService. */
    public void SetPushTime(String times) {
        // apply writes in the background, and SysService reads the list again at each minute
        // check.
        getSharedPreferences(PushConstant.PUSH_PREFS, MODE_PRIVATE).edit()
                .putString(PushConstant.PUSH_TIMES, times).apply();
    }

    @SuppressWarnings("unused")
    public int GetVersionCode() {
        PackageInfo info = getPackageInfo();
        // Returns 0 when the package info cannot be found.
        return info == null ? 0 : info.versionCode;
    }

    @SuppressWarnings("unused")
    public String GetVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? null : info.versionName;
    }

    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The SIM's carrier by its operator code: "YD", "LT", "DX", or "" for any other. */
    private String GetMobileTP() {
        String operator = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // A null operator is treated as "", so it falls to the default case.
        switch (operator == null ? "" : operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "YD";
            case "46001": case "46006": case "46009":
                return "LT";
            case "46003": case "46005": case "46011":
                return "DX";
            default:
                return "";
        }
    }

    public int GetMobileType() {
        // "YD" gives 1, "LT" 2 and "DX" 3; "" or a null MType before onCreate gives 0.
        return "YD".equals(MType) ? 1 : "LT".equals(MType) ? 2 : "DX".equals(MType) ? 3 : 0;
    }

    private PGPluginsController getPGPluginsController() {
        if (pgPluginsController == null) {
            // The Agent is passed both as the context and as the listener for results.
            pgPluginsController = new PGPluginsController(this, this);
        }
        return pgPluginsController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file must be open before the game reads or writes any PlayerPrefs through the static
        // helpers.
        playerPrefs = getSharedPreferences(getPackageName() + ".v2.playerprefs", MODE_PRIVATE);
        // The carrier is read once for each creation of the activity, not on every call to
        // GetMobileType.
        MType = GetMobileTP();
    }

    /**
     * Before evmeNexPay exists, the channel id is dropped silently rather than queued.
     */
    public void SetPayChannelID(int id) {
        if (evmeNexPay != null)
            evmeNexPay.SetPayChannelID(id);
    }

    public void SetPgPayChannel(int id) {
        // Another name for SetPayChannelID, with the same behaviour before Init.
        SetPayChannelID(id);
    }

    @Override
    public void paySuccess(PayBean payBean) {
        // Both outcomes are posted to the UI thread, the same thread Billing used to start the
        // purchase.
        runOnUiThread(new AgentPayTask(this, payBean));
    }

    @Override
    public void payError(PayBean payBean, String error) {
        runOnUiThread(new AgentPayErrorTask(this, payBean, error));
    }

    /** Ends the purchase and sends the game "<payID>|<result>". */
    void sendPayResult(PayBean payBean, String result) {
        beInPurchase = false;
        // For bean "p1" and result "cancel" the game gets "p1|cancel"; with a null bean from an
        // unknown id it gets the stored Agent.payID, as in "p9|unknown".
        UnityPlayer.UnitySendMessage(gameObjectForPay, methodForPay,
                (payBean != null ? payBean.payID : payID) + "|" + result);
    }

    @SuppressWarnings("unused")
    public int isMusicEnabled() {
        // Reports 1 until the pay SDK has been initialised.
        return evmeNexPay != null ? evmeNexPay.isMusicEnabled() : 1;
    }

    @SuppressWarnings("unused")
    public void onSelfItem(String itemID, String itemCount) {
        EvmeNexAgent.onSelfItem(itemID, itemCount);
    }

    /** Reports an item the first time only, remembered in the PlayerPrefs. */
    @SuppressWarnings("unused")
    public void onSelfItemOnce(String itemID, String itemCount) {
        // itemID "gem" gives the key "onSelfItemOnce_gem", which SetBool stores encoded.
        String key = "onSelfItemOnce_" + itemID;
        if (!GetBool(key)) {
            // The flag is written before the report, so a second call for the same item is skipped
            // even if the report does not finish.
            SetBool(key, true);
            onSelfItem(itemID, itemCount);
        }
    }

    @SuppressWarnings("unused")
    public void More() {
        if (evmeNexPay != null) {
            evmeNexPay.More();
        }
    }

    @SuppressWarnings("unused")
    public void onUseItem(String itemId, String itemName, String itemCount,
                          String payPrice) {
        EvmeNexAgent.onUseItem(itemId, itemName, itemCount, payPrice);
    }

    @SuppressWarnings("unused")
    private void SSLVerifierOpen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only forwarded once the SDK has been created by Init.
        if (evmeNexPay != null) {
            evmeNexPay.onDestroy();
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused the game counts as not open, so SysService may post its push.
        SysService.isopen = false;
        if (evmeNexPay != null) {
            evmeNexPay.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In the foreground SysService's canPush returns false, so no push appears over the
        // running game.
        SysService.isopen = true;
        if (evmeNexPay != null) {
            evmeNexPay.onResume();
        }
    }
}
