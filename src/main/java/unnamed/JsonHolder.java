package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * The app's Json instance. The online APIs answer with more fields than the serializers declare,
 * so unknown keys are skipped.
 */
public final class JsonHolder {
    public static final Json json = JsonKt.Json(Json.Default, builder -> {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    });
    public static final Json JSON = json;
    public static final Json format = json;
    public static final Json INSTANCE = json;
}
