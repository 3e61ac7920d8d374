/*
 * Stand-in for the native library "chronos" behind com.cyrevia.chronos.security.APIKeys.
 * No real keys exist: getKey(id) returns the value of the environment variable
 * CHRONOS_API_KEY_<id> (for example CHRONOS_API_KEY_1 for the weather key), or null when it is
 * not set, which is the default. The local weather server (stubs/server/weather_server.py)
 * needs no key.
 * Build: bash stubs/native/build.sh [DIR]  (makes DIR/libchronos.so; run the JVM with
 * -Djava.library.path=DIR; the Maven build does this into target/native).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_cyrevia_chronos_security_APIKeys_getKey(JNIEnv *env, jobject self, jint id) {
    char name[64];
    snprintf(name, sizeof name, "CHRONOS_API_KEY_%d", (int) id);
    const char *value = getenv(name);
    if (value == NULL) {
        return NULL;
    }
    return (*env)->NewStringUTF(env, value);
}
