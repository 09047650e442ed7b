/*
 * One-argument function whose behaviour is picked by caseIndex, bundling many small unrelated
 * callbacks. Several cases fill a CacheMap JSON builder: case 12 builds a generation config whose
 * response schema comes from case 8, and case 8 in turn runs case 9 for the item type. Other cases
 * read sort keys or text, build errors from an HTTP 400 response body, filter and rename model
 * list entries, name key codes, declare JSON element descriptors, format map entries, test CJK
 * characters and run probe queries on a database. Cases that only act on their argument return
 * Unit.
 */
package unnamed;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.KeyEvent;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import kotlin.Unit;

public final class FunctionWrapper implements ClickAction2 {
    public final int caseIndex;

    public FunctionWrapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Unit is fetched up front because many cases return it. Any caseIndex outside 0 to 28 falls
     * through to the database probe in default.
     */
    public Object transform(Object input) {
        Unit unit = tp3.a;
        switch(this.caseIndex) {
            // Cases 0 to 3 only null-check their input, where it is cast, and return the constant
            // "?".
            case 0 :
                ((String)input).getClass();
                return "?";
            case 1 :
                ((Long)input).getClass();
                Object dictionary = DictionaryDatabase.instance;
                return "?";
            case 2 :
                ((String)input).getClass();
                return "?";
            case 3 :
                return "?";
            case 4 :
                ((LensDetailArgs)input).getClass();
                return new LensSheetSheetContract(((LensDetailArgs)input));
            case 5 :
                ((TextLine2)input).getClass();
                return ((TextLine2)input).primarySortKey;
            case 6 :
                ((TextLine2)input).getClass();
                return ((TextLine2)input).secondarySortKey;
            case 7 :
            case 26:
                // Cases 7 and 26 share this body.
                return ((TextLine)input).text;
            case 8 :
                CacheMap schema = (CacheMap)input;
                // Builds an object schema with one required array property. The result is type
                // OBJECT, properties.translations {type ARRAY, items {type STRING}} and required
                // [translations]. CacheMap.put takes the value before the key.
                JsonFields.putString(schema, "type", "OBJECT");
                Map properties = new LinkedHashMap();
                Map translations = new LinkedHashMap();
                JsonPrimitive arrayType = JsonValues.of("ARRAY");
                translations.put("type", ((JsonElement)arrayType));
                FunctionWrapper itemsSchema = new FunctionWrapper(9);
                CacheMap items = new CacheMap();
                // The nested builder runs before snapshot() is taken, so the items object already
                // holds its type field.
                itemsSchema.transform(items);
                translations.put("items", ((JsonElement)items.snapshot()));
                properties.put("translations", new JsonObject(translations));
                schema.put(new JsonObject(properties), "properties");
                java.util.ArrayList required = new java.util.ArrayList();
                JsonPrimitive requiredName = JsonValues.of("translations");
                required.add(((JsonElement)requiredName));
                schema.put(new kotlinx.serialization.json.JsonArray(required), "required");
                return unit;
            case 9 :
                CacheMap stringSchema = (CacheMap)input;
                JsonFields.putString(stringSchema, "type", "STRING");
                return unit;
            case 10 :
                ((CacheMap)input).getClass();
                // Sets only temperature 0.2; case 12 uses the same value and adds JSON output
                // settings.
                JsonFields.putNumber(((CacheMap)input), "temperature", 0.2);
                return unit;
            case 11 :
                ((String)input).getClass();
                // The body is cut to 200 characters before it goes into the message. Case 14
                // builds the same error.
                return new AiException(("Gemini 400: " + StringUtils2.truncate(200, ((String)input))), NetworkErrorMapper.fromHttpCode(400), null, 12);
            case 12 :
                CacheMap config = (CacheMap)input;
                JsonFields.putNumber(config, "temperature", 0.2);
                JsonFields.putString(config, "responseMimeType", "application/json");
                FunctionWrapper schemaBuilder = new FunctionWrapper(8);
                // The response schema is supplied as the case-8 function rather than as a finished
                // object.
                JsonFields.putObject(config, "responseSchema", schemaBuilder);
                return unit;
            case 13 :
                String batchBody = (String)input;
                batchBody.getClass();
                // Logs up to 500 characters of the batch body, but puts only 200 into the returned
                // exception.
                Log.w("Gemini", ("batch 400 body=" + StringUtils2.truncate(500, batchBody) + " — retrying per-text on same backend"));
                return new BadResponseException(("Gemini batch 400: " + StringUtils2.truncate(200, batchBody)), null, 6);
            case 14 :
                String body = (String)input;
                body.getClass();
                return new AiException(("Gemini 400: " + StringUtils2.truncate(200, body)), NetworkErrorMapper.fromHttpCode(400), null, 12);
            case 15 :
                ((CacheMap)input).getClass();
                return unit;
            // Cases 16 to 19 are model-list helpers: a test for generateContent support, the name
            // without its models/ prefix, a non-blank test, and a match against the backend's
            // excluded-name pattern.
            case 16 :
                return ((GeminiModelEntry)input).supportedMethods.contains("generateContent");
            case 17 :
                return StringUtils2.removePrefix(((GeminiModelEntry)input).name, "models/");
            case 18 :
                return !StringUtils2.isBlank(((String)input));
            case 19 :
                String modelName = (String)input;
                return GeminiBackend.EXCLUDED_MODEL_PATTERN.containsMatchIn(modelName);
            case 20:
                ((OfflineReason)input).getClass();
                return unit;
            case 21 :
                // Converts a key code to its KeyEvent constant name without the KEYCODE_ prefix;
                // for example, 29 gives KEYCODE_A and then A.
                int keyCode = (Integer)input;
                Set knownKeyCodes = HotkeySetupDialogFragment.knownKeyCodes;
                String keyName = KeyEvent.keyCodeToString(keyCode);
                return StringUtils2.removePrefix(keyName, "KEYCODE_");
            case 22 :
                // Declares the five JSON element kinds in the order JsonPrimitive, JsonNull,
                // JsonLiteral, JsonObject, JsonArray. Each descriptor comes from a provider
                // object, none has annotations and none is optional.
                ClassSerialDescriptorBuilder source = (ClassSerialDescriptorBuilder)input;

                ValueProvider5 provider1 = new ValueProvider5(28);
                source.element("JsonPrimitive", (SerialDescriptor) provider1.a(), Collections.emptyList(), false);

                ValueProvider5 provider2 = new ValueProvider5(29);
                source.element("JsonNull", (SerialDescriptor) provider2.a(), Collections.emptyList(), false);

                LazyValueSupplier supplier1 = new LazyValueSupplier(0);
                source.element("JsonLiteral", (SerialDescriptor) supplier1.create(), Collections.emptyList(), false);

                LazyValueSupplier supplier2 = new LazyValueSupplier(1);
                source.element("JsonObject", (SerialDescriptor) supplier2.create(), Collections.emptyList(), false);

                LazyValueSupplier supplier3 = new LazyValueSupplier(2);
                source.element("JsonArray", (SerialDescriptor) supplier3.create(), Collections.emptyList(), false);
                return unit;
            case 23 :
                Map.Entry<String, JsonElement> it = (Map.Entry)input;
                String key = (String)it.getKey();
                JsonElement element = (JsonElement)it.getValue();
                StringBuilder sb = new StringBuilder();
                // Produces key:value text: the key is escaped by JsonStringEscaper and the value
                // is appended through its own toString.
                JsonStringEscaper.appendEscaped(key, sb);
                sb.append(':');
                sb.append(element);
                return sb.toString();
            case 24 :
                // The ranges below are half-open, covering 0x4E00 to 0x9FFF and 0x3400 to 0x4DBF,
                // so 0x4E2D passes and 0xA000 fails.
                char ch = ((Character)input).charValue();
                // CJK Unified Ideographs or CJK Extension A
                boolean isCjk = (19968 <= ch && ch < 40960) || (13312 <= ch && ch < 19904);
                return isCjk;
            case 25 :
                return ChineseVariant.displayName(((ChineseVariant)input));
            case 27 :
                // Quotes the string so that regex metacharacters match literally; for example, a.b
                // becomes \Qa.b\E.
                return Pattern.quote(((String)input));
            case 28 :
                return null;
            default :
                // Each probe's cursor is closed right after rawQuery and no rows are read, so the
                // only effect is that a query SQLite cannot compile throws here.
                SQLiteDatabase probe = (SQLiteDatabase)input;
                Iterator<String> queries = LocalAudioDatabase.PROBE_QUERIES.iterator();
                while (queries.hasNext()) {
                    CloseableUtils.closeAndSuppress(probe.rawQuery(((String)queries.next()), null), null);
                }

                return unit;
        }
    }
}
