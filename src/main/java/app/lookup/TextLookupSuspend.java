/*
 * Runs AudioPlayer.fetch with a target language, a version and a source language inside a suspend
 * lambda that copies itself for every invocation.
 */
package app.lookup;

import app.ocr.AudioPlayer;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;

import base.Unit;
import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import suspending.SuspendLambda;

/** Suspending wrapper around AudioPlayer.fetch(targetLanguage, version, sourceLanguage). */
public final class TextLookupSuspend extends SuspendLambda implements Function2 {
    public final AudioPlayer repository;
    public final long version;
    public final String targetLanguage;
    public final String sourceLanguage;

    /**
     * Arguments arrive as version, target, source, but fetch takes target, version, source, so
     * keep the two orders apart when editing either call.
     */
    public TextLookupSuspend(AudioPlayer repository, long version, String targetLanguage, String sourceLanguage, Continuation completion) {
        super(completion);
        this.repository = repository;
        this.version = version;
        this.targetLanguage = targetLanguage;
        this.sourceLanguage = sourceLanguage;
    }

    /**
     * Creates a copy tied to the given completion and runs it immediately with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TextLookupSuspend) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TextLookupSuspend(this.repository, this.version, this.targetLanguage, this.sourceLanguage, completion);
    }

    /**
     * Returns fetch's result unchanged, after passing the incoming result to vc.k0.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        vc.k0(result);
        String target = this.targetLanguage;
        String source = this.sourceLanguage;
        return this.repository.fetch(target, this.version, source);
    }
}
