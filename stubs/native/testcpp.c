/* Stand-in for the game's native library: each call prints its arguments on stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_HeroRunRunRun_HelloCpp_nativeBuyResult(JNIEnv *env, jclass c, jint type, jint num) {
	fprintf(stderr, "nativeBuyResult(%d, %d)\n", type, num);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_Cocos2dxRenderer_nativeControlMusic(JNIEnv *env, jclass c, jboolean on) {
	fprintf(stderr, "nativeControlMusic(%s)\n", on ? "true" : "false");
}
