/*
 * Reads positional JSON arrays into Parsed records, skipping missing or mistyped elements rather
 * than failing. readPackMetadata takes three strings through readStringOrEmpty, then a string
 * list, then an optional freq value read by ValueJsonReader.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonReaders {

    public static String readStringOrEmpty(JsonReader jsonReader) {
        // Case 1 yields the string. Case 2 and every other token yield an empty string, and the
        // other tokens are skipped first.
        switch (TokenWhenMappings.$EnumSwitchMapping$0[Utils.ordinalOf(jsonReader.peek())]) {
            case 1:
                String strAsString = jsonReader.nextString();
                if (strAsString == null) {
                    throw new NullPointerException();
                }
                return strAsString;
            case 2:
                return "";
            default:
                jsonReader.skipValue();
                return "";
        }
    }

    public static Parsed readPackMetadata(JsonReader jsonReader) {
        List listBuild;
        // Any token code other than 1 is skipped and gives null.
        if (jsonReader.peek() != 1) {
            jsonReader.skipValue();
            return null;
        }
        jsonReader.beginArray();
        String strReadStringOrEmpty = readStringOrEmpty(jsonReader);
        String strReadStringOrEmpty2 = readStringOrEmpty(jsonReader);
        String strReadStringOrEmpty3 = readStringOrEmpty(jsonReader);
        // The fourth element is ignored.
        if (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        // If the fifth element is not a nested array, it is skipped and the list stays empty.
        // Inside the nested array, only items with token code 6 are kept.
        if (jsonReader.peek() == 1) {
            ArrayList array = new ArrayList();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                if (jsonReader.peek() == 6) {
                    String strAsString = jsonReader.nextString();
                    if (strAsString == null) {
                        throw new NullPointerException();
                    }
                    array.add(strAsString);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endArray();
            listBuild = array;
        } else {
            if (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            listBuild = EmptyList2.INSTANCE;
        }
        ReadingRow2 readingRow2_readValue = null;
        // Only an object is consumed here. A repeated freq key keeps the last value, and a missing
        // one leaves null.
        if (jsonReader.peek() == 3) {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                if (jsonReader.nextName().equals("freq")) {
                    readingRow2_readValue = ValueJsonReader.readValue(jsonReader, true);
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        }
        // Draining the leftover elements lets endArray succeed on longer arrays.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        jsonReader.endArray();
        return new Parsed(strReadStringOrEmpty, strReadStringOrEmpty2, strReadStringOrEmpty3, listBuild, readingRow2_readValue);
    }
}
