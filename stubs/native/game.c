/*
 * Stand-in for the game's native library: the game engine with the game's C++ code, a host
 * that isn't here. It implements only the native method that the Java side declares,
 * GameTools.dialogCDKeyCallBack, and passes the code it receives to android.util.Log (tag
 * "game"), so a run shows what reached native code.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_renmeto_GameTools_dialogCDKeyCallBack(JNIEnv *env, jclass cls, jstring code)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), code);
}
