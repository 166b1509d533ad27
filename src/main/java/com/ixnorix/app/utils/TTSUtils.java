package com.ixnorix.app.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import com.ixnorix.app.log.LogFactory;

import java.util.Locale;

/**
 * Singleton that keeps two TextToSpeech engines, one for English and one for Hindi. The static
 * methods do nothing until init has been called.
 */
public final class TTSUtils {

    private static final LogFactory.Log log = LogFactory.getLog(TTSUtils.class);

    private static TTSUtils instance;

    /**
     * Set only by a successful onInit. While it is false, speak, stop and isSpeaking skip the
     * English engine.
     */
    private boolean ttsEnglishInitialized;
    private TextToSpeech ttsEnglish;

    private boolean ttsHindiInitialized;
    private TextToSpeech ttsHindi;

    private TTSUtils(Context context) {
        log.debug("init");
        // onInit arrives after the constructor returns, so speech requested before then is dropped
        // rather than queued.
        ttsEnglish = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = ttsEnglish.setLanguage(LocaleUtils.ENGLISH_LOCALE);
                    // A missing or unsupported language is only logged. The engine is still marked
                    // initialized and will speak in whatever language it ended up with.
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        log.debug("Locale not supported " + ttsEnglish.getLanguage());
                    } else {
                        log.debug("Locale set " + ttsEnglish.getLanguage());
                    }
                    log.debug("Initialized!");
                    ttsEnglishInitialized = true;
                } else {
                    // On failure the engine is shut down and the field nulled, so isInitialized
                    // reports false for this language.
                    _release(ttsEnglish);
                    ttsEnglish = null;
                    log.debug("Initialization Failed!");
                }
            }
        });
        ttsHindi = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                if (status == TextToSpeech.SUCCESS) {
                    int result = ttsHindi.setLanguage(LocaleUtils.HINDI_LOCALE);
                    if (result == TextToSpeech.LANG_MISSING_DATA
                            || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        log.debug("Locale not supported " + ttsHindi.getLanguage());
                    } else {
                        log.debug("Locale set " + ttsHindi.getLanguage());
                    }
                    log.debug("Initialized!");
                    ttsHindiInitialized = true;
                } else {
                    _release(ttsHindi);
                    ttsHindi = null;
                    log.debug("Initialization Failed!");
                }
            }
        });
    }

    /**
     * Each call builds both engines anew and replaces the current instance.
     */
    public static void init(Context context) {
        instance = new TTSUtils(context);
    }

    /**
     * Speaks the text in the default locale, flushing any queued speech.
     * <p>
     * This method is asynchronous: the request is handed to the TTS engine and the method
     * returns before synthesis has finished. Nothing is spoken if the engine is not
     * initialized or is already speaking.
     * </p>
     *
     * @param text The string of text to be spoken.
     */
    public static void speak(CharSequence text) {
        speak(text, null);
    }

    /**
     * Speaks the text with the engine matching the given locale, flushing any queued speech.
     * <p>
     * This method is asynchronous: the request is handed to the TTS engine and the method
     * returns before synthesis has finished. Nothing is spoken if the engine is not
     * initialized or is already speaking.
     * </p>
     *
     * @param text   The string of text to be spoken.
     * @param locale locale of text, or null for the default locale
     */
    public static void speak(CharSequence text, Locale locale) {
        log.debug("speak " + text + " locale " + locale);
        if (instance != null) {
            instance._speak(text, locale);
        }
    }

    public static boolean isSpeaking() {
        return instance != null && instance._isSpeaking();
    }

    public static void stop() {
        log.debug("stop");
        if (instance != null) {
            instance._stop();
        }
    }

    /**
     * Checks only the engine matching the default locale. The field is non-null from construction
     * until a failed onInit, so this can be true before speak would produce sound.
     */
    public static boolean isInitialized() {
        boolean isInit = false;
        if (instance != null) {
            if (LocaleUtils.isLocaleHindi(Locale.getDefault())) {
                isInit = instance.ttsHindi != null;
            } else {
                isInit = instance.ttsEnglish != null;
            }
        }
        return isInit;
    }

    /**
     * Releases the resources used by the TextToSpeech engine.
     * It is good practice for instance to call this method in the onDestroy() method of an Activity
     * so the TextToSpeech engine can be cleanly stopped.
     */
    public static void release() {
        if (instance != null) {
            instance._shutdown();
        }
    }

    private void _speak(CharSequence text, Locale locale) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // A null locale falls back to the device default. Any locale that is not Hindi goes to the
        // English engine.
        boolean isHindi = LocaleUtils.isLocaleHindi(locale != null ? locale : Locale.getDefault());
        log.debug("_speak text " + text + " isCurrentLangHindi " + isHindi);
        if (isHindi) {
            // A request made while this engine is speaking is dropped. QUEUE_FLUSH therefore never
            // cuts off current speech; it only clears queued items.
            if (ttsHindiInitialized && !ttsHindi.isSpeaking()) {
                ttsHindi.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        } else {
            if (ttsEnglishInitialized && !ttsEnglish.isSpeaking()) {
                ttsEnglish.speak(text.toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }

    private void _stop() {
        if (ttsEnglishInitialized && ttsEnglish.isSpeaking()) {
            ttsEnglish.stop();
        }
        if (ttsHindiInitialized && ttsHindi.isSpeaking()) {
            ttsHindi.stop();
        }
    }

    private boolean _isSpeaking() {
        return (ttsEnglishInitialized && ttsEnglish.isSpeaking())
                || (ttsHindiInitialized && ttsHindi.isSpeaking());
    }

    /**
     * Exceptions from release are caught so that both flags are always cleared. Afterwards every
     * call on this instance is a no-op until init runs again.
     */
    private void _shutdown() {
        log.debug("_shutdown");
        try {
            _release(ttsEnglish);
            _release(ttsHindi);
        } catch (Exception e) {
            log.debug("_shutdown", e);
        }
        ttsEnglishInitialized = false;
        ttsHindiInitialized = false;
    }

    private void _release(TextToSpeech tts) {
        if (tts != null) {
            // The listener is cleared before stop, so stopping delivers no progress callbacks to
            // it.
            tts.setOnUtteranceProgressListener(null);
            tts.stop();
            tts.shutdown();
        }
    }
}
