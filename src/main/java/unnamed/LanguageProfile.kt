package unnamed

// A language's profile (script, direction, reading aid, default OCR pack) is the ScriptInfo that LanguageProfiles holds.
typealias LanguageProfile = ScriptInfo
