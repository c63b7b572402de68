// Stand-in for Baidu TTS's com.baidu.tts.client.SpeechSynthesizer (not served here): a speech
// engine without audio. Utterances are queued and played in order on the main thread; each one
// reports onSynthesizeStart, onSynthesizeFinish, onSpeechStart, onSpeechProgressChanged (with its
// text length) and onSpeechFinish. pause() holds the queue after the current utterance, resume()
// continues, stop() empties it, release() also drops the listener and the instance.
// Calls before initTts() return -1 and report onError.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.List;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<SpeechSynthesizeBag> queue = new ArrayDeque<>();
    private SpeechSynthesizerListener listener;
    private boolean initialised;
    private boolean paused;
    private boolean scheduled;
    private int nextId;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** Readies the engine; returns 0. */
    public int initTts(TtsMode mode) {
        initialised = true;
        return 0;
    }

    public int speak(String text) {
        return speak(text, String.valueOf(nextId++));
    }

    public int speak(String text, String utteranceId) {
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bag.setUtteranceId(utteranceId);
        return enqueue(bag);
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        int result = 0;
        for (SpeechSynthesizeBag bag : bags) {
            if (bag.getUtteranceId() == null) {
                bag.setUtteranceId(String.valueOf(nextId++));
            }
            result = enqueue(bag);
            if (result != 0) {
                break;
            }
        }
        return result;
    }

    private int enqueue(SpeechSynthesizeBag bag) {
        if (!initialised) {
            if (listener != null) {
                listener.onError(bag.getUtteranceId(), new SpeechError(-1, "engine not initialised"));
            }
            return -1;
        }
        queue.add(bag);
        schedule();
        return 0;
    }

    public int pause() {
        paused = true;
        return 0;
    }

    public int resume() {
        paused = false;
        schedule();
        return 0;
    }

    public int stop() {
        queue.clear();
        return 0;
    }

    public int release() {
        queue.clear();
        handler.removeCallbacksAndMessages(null);
        scheduled = false;
        listener = null;
        initialised = false;
        synchronized (SpeechSynthesizer.class) {
            instance = null;
        }
        return 0;
    }

    private void schedule() {
        if (!scheduled && !paused && !queue.isEmpty()) {
            scheduled = true;
            handler.post(this::speakNext);
        }
    }

    private void speakNext() {
        scheduled = false;
        if (paused) {
            return;
        }
        SpeechSynthesizeBag bag = queue.poll();
        if (bag == null) {
            return;
        }
        SpeechSynthesizerListener l = listener;
        if (l != null) {
            String id = bag.getUtteranceId();
            String text = bag.getText() == null ? "" : bag.getText();
            // All five callbacks for an utterance fire back to back within this one main-thread
            // message, with progress reported once at the full text length; the Baidu engine
            // spreads them over real synthesis and playback.
            l.onSynthesizeStart(id);
            l.onSynthesizeFinish(id);
            l.onSpeechStart(id);
            l.onSpeechProgressChanged(id, text.length());
            l.onSpeechFinish(id);
        }
        schedule();
    }
}
