/*
 * Hosts the Cocos2d-x game activity and connects native code to the GameInterface billing,
 * more-games and exit calls. onCreate stores the activity in instance, records the display density
 * and height, initializes GameInterface and passes its music setting to the native renderer. The
 * static moreGame, exitGame and jifei need instance set first. jifei starts one purchase at a time
 * under the isJifei guard, and payCallback clears that guard and reports a successful purchase to
 * native code with the saved item number.
 */
package org.cocos2dx.HeroRunRunRun;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class HelloCpp extends Cocos2dxActivity{

	public static float ds;
	public static int Screenheight;
	public static HelloCpp instance;
	public static String[] prop = {"", "", "buyCar3", "buyCar4", "danqiX", "danqichunchuping", "fuhuobaoshi", "danjiakuochong"};
	public static int[] payNum = { 0, 0, 2, 2, 1, 2, 1, 2};
	static boolean isExitGame = false;
	static boolean isJifei = false;
	public static int num;
	static{
		System.loadLibrary("testcpp");
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		
		DisplayMetrics dm = new DisplayMetrics();  
        getWindowManager().getDefaultDisplay().getMetrics(dm);  
        ds=dm.density;
		Screenheight = this.getWindowManager().getDefaultDisplay().getHeight();
        
		GameInterface.initializeApp(this);
		
		if (GameInterface.isMusicEnabled()) {
			Log.e("qqqqqqqqq","true");
			Cocos2dxRenderer.nativeControlMusic(true);
        } else {
        	Log.e("qqqqqqqqq","false");
        	Cocos2dxRenderer.nativeControlMusic(false);
        }
	}
	
	public static native void nativeBuyResult(int type, int num);
	
	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}
	
	public static void moreGame() {
		GameInterface.viewMoreGames(instance);
	}
	
	public static void exitGame() {
		// While an exit dialog is open, further calls do nothing, and either callback resets the
		// flag.
		if(isExitGame == false) {
			isExitGame = true;
			GameInterface.exit(context, new GameInterface.GameExitCallback() {

				@Override
				public void onConfirmExit() {
					isExitGame = false;
					 android.os.Process.killProcess(android.os.Process
					 .myPid());
				}

				@Override
				public void onCancelExit() {
					isExitGame = false;
				}
			});
		}
	}

	static final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
	
		@Override
		public void onResult(int resultCode, String billingIndex, Object arg2) {
			String result = "\u8d2d\u4e70\u9053\u5177\uff1a[" + billingIndex + "] ";
			switch (resultCode) {
			case 1:
				result += "\u6210\u529f\uff01";
				// Only result code 1 reaches native code, which receives num, the item index saved
				// by jifei.
				nativeBuyResult(resultCode, num);
				break;
			case 2:
				result += "\u5931\u8d25\uff01";
				break;
			default:
				result += "\u53d6\u6d88\uff01";
				break;
			}
			// Cleared for every result code, so a later jifei call can start a new purchase.
			isJifei = false;
			Toast.makeText(instance, result, Toast.LENGTH_SHORT).show();
		}
	};
	
	static public void jifei(int i) {
		if(isJifei == false) {
			isJifei = true;
			num = i;
			// Indexes 1 and 2 pass false as the third doBilling argument, and 3 through 7 pass
			// true; values outside 1 to 7 start no billing.
			switch (i) {
			case 1: {
				GameInterface.doBilling(instance, true, false, "001", null, payCallback);
			}
			break;
			case 2: {
				GameInterface.doBilling(instance, true, false, "002", null, payCallback);
			}
			break;
			case 3: {
				GameInterface.doBilling(instance, true, true, "003", null, payCallback);
			}
			break;
			case 4: {
				GameInterface.doBilling(instance, true, true, "004", null, payCallback);
			}
			break;
			case 5: {
				GameInterface.doBilling(instance, true, true, "005", null, payCallback);
			}
			break;
			case 6: {
				GameInterface.doBilling(instance, true, true, "006", null, payCallback);
			}
			break;
			case 7: {
				GameInterface.doBilling(instance, true, true, "007", null, payCallback);
			}
			break;
			
			default:
				break;
			}
		}
		
	}
	
}
