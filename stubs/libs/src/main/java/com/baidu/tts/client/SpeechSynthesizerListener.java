// Stand-in for Baidu TTS's com.baidu.tts.client.SpeechSynthesizerListener (not served here).
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSynthesizeStart(String utteranceId);

    /** Audio data for the utterance; the stand-in engine makes no audio and never calls this. */
    void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int progress);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, SpeechError error);
}
