package com.EvmeNex.Pay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.EvmeNex.Plugins.IPluginsListener;
import com.EvmeNex.Plugins.PGPluginsController;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity activity the game calls into; it also receives pay results and plugin callbacks as both
 * listener types.
 */
public class Agent extends UnityPlayerActivity implements IPayListener,
        IPluginsListener {

    protected static final String TAG = "Agent";
    public static String appId;
    public static String appSecret;
    public static String gameObject;
    public static String method;
    public static String payID;
    public static String methodForPay;
    public static String gameObjectForPay;
    /**
     * Static state is shared by every instance in the process, and each feature (pay, exit,
     * social) keeps its own gameObject and method pair for callbacks.
     */
    public static boolean beInPurchase = false;
    private static boolean isUnityVersionNew = false;
    public static String methodForExit;
    public static String gameObjectForExit;
    public static String methodForScial;
    public static String gameObjectForSocial;
    public static SharedPreferences playerPrefs = null;
    private EvmeNexPay evmeNexPay;
    private PGPluginsController pgPluginsController = null;
    String MType;

    public Agent() {
    }

    /**
     * The PlayerPrefs-style setters, deleters and HasKey all return false as written, so callers
     * cannot take true as confirmation that a value was stored.
     */
    public static boolean SetInt(String key, int value) {
        return false;
    }

    public static boolean SetFloat(String key, float value) {
        return false;
    }

    public static boolean SetBool(String key, boolean value) {
        return false;
    }

    public static boolean SetString(String key, String value) {
        return false;
    }

    public static boolean DeleteKey(String key) {
        return false;
    }

    public static boolean DeleteAll() {
        return false;
    }

    public static boolean HasKey(String key) {
        return false;
    }

    public static SharedPreferences PlayerPrefs() {
        return null;
    }

    public static int GetInt(String key) {
        return 0;
    }

    /**
     * Every getter that takes a default returns it unchanged, so the caller's default is what it
     * actually gets back.
     */
    public static int GetInt(String key, int defaultVal) {
        return defaultVal;
    }

    public static float GetFloat(String key) {
        return 0;
    }

    public static float GetFloat(String key, float defaultVal) {
        return defaultVal;
    }

    public static String GetString(String key) {
        return null;
    }

    public static String GetString(String key, String defaultVal) {
        return defaultVal;
    }

    public static boolean GetBool(String key) {
        return false;
    }

    public static boolean GetBool(String key, boolean defaultVal) {
        return defaultVal;
    }

    private static String handleKey(String key) {
        return null;
    }

    private static String handleValue(String value) {
        return null;
    }

    public static boolean enableDebug;

    public void InitWebView(String gameObject, String method) {

    }

    public void OpenURL(String url) {

    }

    @Override
    public void OnOpenURL_Result(String openPX) {

    }

    public void InitExit(String gameObject, String method) {

    }

    public void Exit() {

    }

    @SuppressWarnings("unused")
    public void Init(String gameObject, String method) {

    }

    @SuppressWarnings("unused")
    public String GetChannelID() {
        return null;
    }

    @SuppressWarnings("unused")
    public String GetKEY() {
        return null;
    }

    @SuppressWarnings("unused")
    public String GetURL(boolean isGroup) {
        return null;
    }

    @SuppressWarnings("unused")
    public String GetIDG() {
        return null;
    }

    /**
     * This five-argument Init is separate from the two-argument Init, which takes only a callback
     * target.
     */
    public void Init(String appId, String appSecret,
                     String pGPluginsObjectName, String onResult, boolean debug) {

    }

    @SuppressWarnings("unused")
    public void InitSocalShare(String gameObjectForSocial,
                               String methodForSocial) {

    }

    @SuppressWarnings("unused")
    public void Billing(String payID) {

    }

    @SuppressWarnings("unused")
    public String GetDBType() {
        return null;
    }

    public void UserIdInit(String userId) {
    }

    public void SetPushTime(String times) {

    }

    @SuppressWarnings("unused")
    public int GetVersionCode() {
        return 0;
    }

    @SuppressWarnings("unused")
    public String GetVersionName() {
        return null;
    }

    private String GetMobileTP() {
        return null;
    }

    public int GetMobileType() {
        return 0;
    }

    private PGPluginsController getPGPluginsController() {

        return null;
    }

    /**
     * Android throws SuperNotCalledException if super.onCreate is skipped. The same applies to
     * onPause, onResume and onDestroy below, so keep these calls to super.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    /**
     * Before evmeNexPay exists, the channel id is dropped silently rather than queued.
     */
    public void SetPayChannelID(int id) {
        if (evmeNexPay != null)
            evmeNexPay.SetPayChannelID(id);
    }

    public void SetPgPayChannel(int id) {

    }

    @Override
    public void paySuccess(PayBean payBean) {
    }

    @Override
    public void payError(PayBean payBean, String error) {
    }

    @SuppressWarnings("unused")
    public int isMusicEnabled() {
        return 0;
    }

    @SuppressWarnings("unused")
    public void onSelfItem(String itemID, String itemCount) {

    }

    @SuppressWarnings("unused")
    public void onSelfItemOnce(String itemID, String itemCount) {
    }

    @SuppressWarnings("unused")
    public void More() {
    }

    @SuppressWarnings("unused")
    public void onUseItem(String itemId, String itemName, String itemCount,
                          String payPrice) {

    }

    @SuppressWarnings("unused")
    private void SSLVerifierOpen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passing the result to super keeps the Unity player's own result handling.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
