// Stand-in for Baidu TTS's com.baidu.tts.client.TtsMode (not served here). The stand-in engine
// speaks the same way in every mode.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    MIX
}
