package com.garlevel.sgnews.utils;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads article text aloud through the Baidu speech synthesizer. The listener gets the engine's
 * callbacks for every sentence.
 */
public class SpeakUtils {
    private final SpeechSynthesizer synthesizer;

    public SpeakUtils(Context context, SpeechSynthesizerListener listener) {
        synthesizer = SpeechSynthesizer.getInstance();
        synthesizer.setContext(context);
        synthesizer.setSpeechSynthesizerListener(listener);
        synthesizer.initTts(TtsMode.ONLINE);
    }

    /**
     * Stops what is being read and reads text from the start, one utterance per sentence
     * (split on "。").
     */
    public int newJavaSpeak(String text) {
        synthesizer.stop();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        List<SpeechSynthesizeBag> bags = new ArrayList<>();
        for (String sentence : text.split("。")) {
            if (TextUtils.isEmpty(sentence.trim())) {
                continue;
            }
            SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
            bag.setText(sentence + "。");
            bag.setUtteranceId(String.valueOf(bags.size()));
            bags.add(bag);
        }
        return synthesizer.batchSpeak(bags);
    }

    public int pauseSpeak() {
        return synthesizer.pause();
    }

    public int resumeSpeak() {
        return synthesizer.resume();
    }

    public void releaseSpeak() {
        synthesizer.stop();
        synthesizer.release();
    }
}
