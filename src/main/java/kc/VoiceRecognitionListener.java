/*
 * Connects Android speech recognition to the search field. isRecording stays true from readiness
 * until an error or final results. The top recognized text is written into the search EditText,
 * and the field's own text-change handling then starts the search. The other callbacks, partial
 * results included, do nothing.
 */
package kc;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import com.caltanor.core.activities.ProductsSearchActivity;

import java.util.ArrayList;

/** Voice search: the recognized text goes into the search field, which then searches. */
public final class VoiceRecognitionListener implements RecognitionListener {
    private final ProductsSearchActivity activity;

    public VoiceRecognitionListener(ProductsSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        activity.isRecording = true;
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onError(int error) {
        activity.isRecording = false;
    }

    @Override
    public void onResults(Bundle results) {
        activity.isRecording = false;
        // Android orders recognition results by decreasing confidence, so index 0 is the best
        // guess. A null or empty list leaves the field unchanged.
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            activity.binding.searchEditText.setText(texts.get(0));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
