/* Stand-in for the game's native side (libMyGame), which can't be had here: it logs what the game receives. */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdMobController_videoAdCompleted(JNIEnv *env, jclass clazz, jboolean isComplete) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyGame"),
            (*env)->NewStringUTF(env, isComplete ? "videoAdCompleted true" : "videoAdCompleted false"));
}
