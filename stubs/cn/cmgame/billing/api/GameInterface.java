// Stand-in for the mobile billing SDK: it never charges, every purchase answers unpaid (code 2).
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {
	private static boolean music = true;
	private static int billingResult = 2;

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	/**
	 * Empty here, while the real billing SDK sets itself up on this call.
	 */
	public static void initializeApp(Activity activity) {
	}

	public static boolean isMusicEnabled() {
		return music;
	}

	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "viewMoreGames " + context);
	}

	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context).setMessage("Exit?").setCancelable(false)
				.setPositiveButton("Exit", (d, w) -> callback.onConfirmExit())
				.setNegativeButton("Cancel", (d, w) -> callback.onCancelExit()).show();
	}

	public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, final IPayCallback callback) {
		final int result = billingResult;
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result, billingIndex, null));
	}
}
