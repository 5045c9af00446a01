// JNI glue for com.galnelia.radio.player.SoundTouchNative (SoundTouch 音调转换).
// Only the natives that SoundTouchNative's callers reach are here (no float or clear calls).
// Handles are pointers to Instance; every call checks them against the registry, so a stale
// or released handle is a no-op. count/maxCount are frames (samples per channel).
// Assumes SoundTouch built with float samples (SAMPLETYPE float, as in Debian/Android builds).
#include <jni.h>
#include <SoundTouch.h>

#include <algorithm>
#include <cmath>
#include <cstdint>
#include <mutex>
#include <unordered_set>
#include <vector>

namespace {

struct Instance {
    soundtouch::SoundTouch st;
    int channels;
    std::vector<float> buf;  // scratch buffer for array copies / short<->float conversion
};

// One mutex guards the registry, the global mode and all instance calls (few instances, short calls).
std::mutex g_mutex;
std::unordered_set<Instance*> g_live;
int g_mode = 1;  // 1 = Warm (default, also used for any value other than 2), 2 = Crystal

// Tone modes (only time-stretch / anti-alias tuning; pitch itself is unchanged):
//  Warm (1):    AA filter on, 64 taps (smoother highs), long sequence 80 ms / seek 30 ms / overlap 16 ms.
//  Crystal (2): AA filter on, 32 taps (brighter), short sequence 40 ms / seek 15 ms / overlap 8 ms
//               (keeps transients crisp). Quick seek off in both modes for best quality.
void applyMode(soundtouch::SoundTouch& st, int mode) {
    const bool crystal = (mode == 2);
    st.setSetting(SETTING_USE_AA_FILTER, 1);
    st.setSetting(SETTING_AA_FILTER_LENGTH, crystal ? 32 : 64);
    st.setSetting(SETTING_USE_QUICKSEEK, 0);
    st.setSetting(SETTING_SEQUENCE_MS, crystal ? 40 : 80);
    st.setSetting(SETTING_SEEKWINDOW_MS, crystal ? 15 : 30);
    st.setSetting(SETTING_OVERLAP_MS, crystal ? 8 : 16);
}

// Looks up a live instance; caller must hold g_mutex.
Instance* find(jlong handle) {
    Instance* p = reinterpret_cast<Instance*>(static_cast<intptr_t>(handle));
    return (p != nullptr && g_live.count(p)) ? p : nullptr;
}

// Frames that fit both the request and the Java array.
int frames(JNIEnv* env, jarray arr, jint count, int channels) {
    if (arr == nullptr || count <= 0) return 0;
    return std::min<jint>(count, env->GetArrayLength(arr) / channels);
}

}  // namespace

#define JNI_FN(ret, name) extern "C" JNIEXPORT ret JNICALL Java_com_galnelia_radio_player_SoundTouchNative_##name

JNI_FN(jlong, nativeInit)(JNIEnv*, jobject, jint sampleRate, jint channels, jfloat pitch) {
    if (sampleRate <= 0 || channels <= 0) return 0;
    std::lock_guard<std::mutex> lock(g_mutex);
    try {
        Instance* inst = new Instance();
        inst->channels = channels;
        inst->st.setSampleRate(static_cast<unsigned>(sampleRate));
        inst->st.setChannels(static_cast<unsigned>(channels));
        inst->st.setTempo(1.0);
        inst->st.setRate(1.0);
        inst->st.setPitch(pitch > 0.0f ? pitch : 1.0f);
        applyMode(inst->st, g_mode);
        g_live.insert(inst);
        return static_cast<jlong>(reinterpret_cast<intptr_t>(inst));
    } catch (...) {  // e.g. unsupported channel count: report "no instance"
        return 0;
    }
}

JNI_FN(void, nativeSetPitch)(JNIEnv*, jobject, jlong handle, jfloat pitch) {
    std::lock_guard<std::mutex> lock(g_mutex);
    if (Instance* inst = find(handle)) {
        if (pitch > 0.0f) inst->st.setPitch(pitch);
    }
}

// Process-wide: applies to all live instances and to those created later.
JNI_FN(void, nativeSetAlgorithm)(JNIEnv*, jobject, jint algo) {
    std::lock_guard<std::mutex> lock(g_mutex);
    g_mode = (algo == 2) ? 2 : 1;
    for (Instance* inst : g_live) applyMode(inst->st, g_mode);
}

JNI_FN(void, nativePutSamples)(JNIEnv* env, jobject, jlong handle, jshortArray samples, jint count) {
    std::lock_guard<std::mutex> lock(g_mutex);
    Instance* inst = find(handle);
    if (!inst) return;
    const int n = frames(env, samples, count, inst->channels);
    if (n <= 0) return;
    const size_t len = static_cast<size_t>(n) * inst->channels;
    std::vector<jshort> tmp(len);
    env->GetShortArrayRegion(samples, 0, static_cast<jsize>(len), tmp.data());
    inst->buf.resize(len);
    for (size_t i = 0; i < len; ++i) inst->buf[i] = tmp[i] * (1.0f / 32768.0f);
    inst->st.putSamples(inst->buf.data(), static_cast<unsigned>(n));
}

JNI_FN(jint, nativeReceiveSamples)(JNIEnv* env, jobject, jlong handle, jshortArray buffer, jint maxCount) {
    std::lock_guard<std::mutex> lock(g_mutex);
    Instance* inst = find(handle);
    if (!inst) return 0;
    const int n = frames(env, buffer, maxCount, inst->channels);
    if (n <= 0) return 0;
    inst->buf.resize(static_cast<size_t>(n) * inst->channels);
    const unsigned got = inst->st.receiveSamples(inst->buf.data(), static_cast<unsigned>(n));
    const size_t len = static_cast<size_t>(got) * inst->channels;
    if (len == 0) return 0;
    std::vector<jshort> tmp(len);
    for (size_t i = 0; i < len; ++i) {  // float -> 16-bit PCM with clamping
        const float v = std::max(-32768.0f, std::min(32767.0f, inst->buf[i] * 32768.0f));
        tmp[i] = static_cast<jshort>(std::lrintf(v));
    }
    env->SetShortArrayRegion(buffer, 0, static_cast<jsize>(len), tmp.data());
    return static_cast<jint>(got);
}

JNI_FN(void, nativeFlush)(JNIEnv*, jobject, jlong handle) {
    std::lock_guard<std::mutex> lock(g_mutex);
    if (Instance* inst = find(handle)) inst->st.flush();
}

JNI_FN(void, nativeRelease)(JNIEnv*, jobject, jlong handle) {
    std::lock_guard<std::mutex> lock(g_mutex);
    if (Instance* inst = find(handle)) {
        g_live.erase(inst);
        delete inst;
    }
}
