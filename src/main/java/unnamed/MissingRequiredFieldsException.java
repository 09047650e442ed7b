/*
 * Configuration error carrying the list of missing required field names, built either from a given
 * message and cause or from a serial name and the list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MissingRequiredFieldsException extends InvalidConfigException {
    public final List fields;

    public MissingRequiredFieldsException(List fields, String message, MissingRequiredFieldsException cause) {
        super(message, cause);
        fields.getClass();
        this.fields = fields;
    }

    public MissingRequiredFieldsException(String serialName, ArrayList<String> fields) {
        // Exactly one field gets singular wording; zero or several print the whole list in plural
        // wording, e.g. Fields [a, b] are required.
        super(
                fields.size() == 1
                        ? "Field '" + fields.get(0) + "' is required for type with serial name '" + serialName + "', but it was missing"
                        : "Fields " + fields + " are required for type with serial name '" + serialName + "', but they were missing",
                null);
        serialName.getClass();
        this.fields = fields;
    }
}
