package unnamed;

/** TranslationResultActivity's companion object; its callers only read it (its statics are initialised). */
public final class ResultActivityCompanion {
}
