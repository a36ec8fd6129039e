// Stand-in for the cocos2d-x engine's renderer: the native call the game makes, served by libtestcpp.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
	public static native void nativeControlMusic(boolean enable);
}
