// Stands in for the MNN runtime's LLM inference engine (native, not loadable here): its states.
package com.lorvirix.mnn;

public interface InferenceEngine {
    abstract class State {
        public static final class Initialized extends State {
            public static final Initialized INSTANCE = new Initialized();
        }

        public static final class Error extends State {
            public final String message;

            public Error(String message) {
                this.message = message;
            }
        }
    }
}
