/*
 * Stand-in for the native Cocos2d-x game (libgame.so). It holds only the native methods of
 * JniBridge that the Java side calls: the channel of this build, and the JSON that Java sends,
 * which it writes to Android's log under the tag "game".
 */
#include <jni.h>

/* The channel is "huandong", or the system property game.channel when it is set. */
JNIEXPORT jstring JNICALL Java_com_jalvalia_utilities_JniBridge_getChannelID(JNIEnv *env, jclass cls)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, "game.channel"), (*env)->NewStringUTF(env, "huandong"));
}

JNIEXPORT void JNICALL Java_com_jalvalia_utilities_JniBridge_jsonToCpp(JNIEnv *env, jclass cls, jstring json)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), json);
}
