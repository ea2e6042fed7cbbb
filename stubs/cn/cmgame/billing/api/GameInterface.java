// Stand-in for the billing SDK's GameInterface, with only the members PaySDKYD calls. Billing
// always answers unpaid (result 2, failure); exit asks with a plain confirm dialog.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class GameInterface {
    private static final String TAG = "GameInterface";

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    public static void initializeApp(Activity activity) {
        Log.i(TAG, "initializeApp");
    }

    public static void doBilling(Context context, int billingType, String billingIndex, String cpParam,
                                 IPayCallback callback) {
        Log.i(TAG, "doBilling " + billingIndex + ": unpaid");
        callback.onResult(2, billingIndex, null);
    }

    public static void exit(Activity activity, final GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                })
                .show();
    }

    public static void viewMoreGames(Context context) {
        Log.i(TAG, "viewMoreGames: the more-games page was asked for");
    }

    public static boolean isMusicEnabled() {
        return true;
    }
}
