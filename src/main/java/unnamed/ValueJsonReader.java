/*
 * Reads one JSON value into a ReadingRow2 of reading, display text and numeric value, or returns
 * null. Numbers and non-blank strings map directly. An object is parsed field by field, and a
 * nested frequency value is read recursively one level deep. Any other token is skipped, and every
 * path leaves the reader past the value.
 */
package unnamed;

public abstract class ValueJsonReader {
    public static ReadingRow2 readValue(JsonReader reader, boolean allowNested) {
        int token = reader.peek();
        switch (EnumSwitchMappings2.$EnumSwitchMapping$0[SessionStateNames.toZeroBased(token)]) {
            case 1: {
                double number = reader.nextDouble();
                // Whole numbers drop the fraction, so 3.0 displays as "3" while 2.5 stays "2.5".
                String display = number % 1.0 == 0.0 ? String.valueOf((long)number) : String.valueOf(number);
                Double value = number;
                return new ReadingRow2(null, display, value);
            }
            case 2: {
                String text = reader.nextString();
                text.getClass();
                // Blank strings count as absent and yield null.
                if (StringUtils.isBlank(text)) {
                    text = null;
                }

                if (text != null) {
                    return new ReadingRow2(null, text, null);
                }
                break;
            }
            case 3: {
                reader.beginObject();
                boolean failed = false;
                ReadingRow2 nested = null;
                Double value = null;
                String reading = null;
                String display = null;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frequency":
                            if (allowNested) {
                                // The recursive call passes false, so a frequency or reading
                                // inside frequency fails that inner object, and the null result
                                // then fails this one.
                                nested = readValue(reader, false);
                                if (nested == null) {
                                    break;
                                }
                                continue;
                            }
                            reader.skipValue();
                            break;
                        case "value":
                            // Only the token kind tested here is read as the number; any other
                            // value is skipped and fails the object.
                            if (reader.peek() == 7) {
                                value = reader.nextDouble();
                                continue;
                            }
                            reader.skipValue();
                            break;
                        case "reading":
                            // A reading is accepted only at the outer level and only as the token
                            // kind tested here.
                            if (allowNested && reader.peek() == 6) {
                                reading = reader.nextString();
                                continue;
                            }
                            reader.skipValue();
                            break;
                        case "displayValue":
                            if (reader.peek() == 6) {
                                display = reader.nextString();
                                continue;
                            }
                            reader.skipValue();
                            break;
                        default:
                            reader.skipValue();
                            // Unknown field names are skipped without failing the object.
                            continue;
                    }
                    // Any unexpected value type invalidates the whole object.
                    failed = true;
                }

                // The object is closed before the failure check, so the reader moves past it even
                // when null is returned.
                reader.endObject();
                if (failed) {
                    break;
                }

                if (nested != null) {
                    // A nested frequency wins over a value field: with a nested row of display
                    // "1200" and value 1200.0 and a displayValue of "1.2k", the result is
                    // (reading, "1.2k", 1200.0).
                    String shown = display == null ? nested.display : display;
                    Double nestedValue = nested.value;
                    return new ReadingRow2(reading, shown, nestedValue);
                }

                if (value != null) {
                    if (display == null) {
                        double number = value;
                        // Without displayValue the number is formatted the same way as a bare
                        // number.
                        display = number % 1.0 == 0.0 ? String.valueOf((long)number) : String.valueOf(number);
                    }

                    return new ReadingRow2(reading, display, value);
                }
                // An object with neither frequency nor value yields null, even if it had a reading
                // or displayValue.
                break;
            }
            default:
                reader.skipValue();
                return null;
        }

        return null;
    }
}
