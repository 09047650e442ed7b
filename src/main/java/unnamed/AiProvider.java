package unnamed;

public enum AiProvider {
    DEEPSEEK,
    OPENROUTER,
    CLAUDE;

    public static final HtmlBuilder HELPER = new HtmlBuilder(23);

    public final JsonObject2 resolveReasoningParam(ResultBase input, String inputStr) {
        int i = ordinal();
        HtmlBuilder builder = HELPER;
        switch (i) {
            case 1: {
                JsonObject2 result0 = HtmlBuilder.findEntryById(builder, input, inputStr);
                if (result0 != null) {
                    return HtmlBuilder.wrapNestedObject(builder, result0, "reasoning");
                }
                return null;
            }
            case 0: {
                JsonObject2 result0 = HtmlBuilder.findEntryById(builder, input, inputStr);
                if (result0 != null) {
                    return HtmlBuilder.wrapNestedObject(builder, result0, "effort");
                }
                return null;
            }
            case 2: {
                JsonObject2 result0 = null;
                if (input instanceof JsonObject2) {
                    result0 = (JsonObject2)input;
                }
                ResultBase result1 = null;
                if (result0 != null) {
                    result1 = (ResultBase)result0.get("capabilities");
                }
                JsonObject2 result2 = null;
                if (result1 instanceof JsonObject2) {
                    result2 = (JsonObject2)result1;
                }
                if (result2 != null) {
                    return HtmlBuilder.wrapNestedObject(builder, result2, "thinking");
                }
                return null;
            }
        }
        ErrorReporter.throwAssertionError();
        return null;
    }
}
