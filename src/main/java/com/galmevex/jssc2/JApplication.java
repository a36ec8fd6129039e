/*
 * Loads the native library megjb once, when the application process starts.
 */
package com.galmevex.jssc2;

import android.app.Application;

public class JApplication extends Application{
	public void onCreate() {
		super.onCreate();		
    	System.loadLibrary("megjb");
	}
}
