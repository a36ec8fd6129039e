// Stand-in for the cocos2d-x engine's activity: it only holds the context the game reads.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	public static Context context;

	/**
	 * Unlike the engine's activity, which also sets up its GL view here, this only stores the
	 * context.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
	}
}
