// Stands in for ML Kit's com.google.mlkit.nl.translate.TranslatorOptions (the translate AAR is not
// served here): the source and target language of a translator.
package com.google.mlkit.nl.translate;

public class TranslatorOptions {
    private final String sourceLanguage;
    private final String targetLanguage;

    TranslatorOptions(String sourceLanguage, String targetLanguage) {
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    public String getSourceLanguage() {
        return this.sourceLanguage;
    }

    public String getTargetLanguage() {
        return this.targetLanguage;
    }

    public static class Builder {
        private String sourceLanguage;
        private String targetLanguage;

        public Builder setSourceLanguage(String sourceLanguage) {
            this.sourceLanguage = sourceLanguage;
            return this;
        }

        public Builder setTargetLanguage(String targetLanguage) {
            this.targetLanguage = targetLanguage;
            return this;
        }

        public TranslatorOptions build() {
            if (this.sourceLanguage == null || this.targetLanguage == null) {
                throw new IllegalArgumentException("Source and target language must be set");
            }
            return new TranslatorOptions(this.sourceLanguage, this.targetLanguage);
        }
    }
}
