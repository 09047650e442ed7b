/*
 * Parses a media type string such as text/plain;charset=utf-8 into a MediaType. The result holds
 * the original text, the lower-cased type and subtype, and a flat array of parameter names and
 * values. TYPE_SUBTYPE is matched at the start of the string, then PARAMETER is applied again and
 * again from just past the previous match until the string ends. A string with no type/subtype at
 * its start, or with a parameter that fails to match, is rejected.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class MediaTypeParser {
   public static MediaType parse(String value) {
      value.getClass();
      MatcherMatchResult typeMatch = MediaType.TYPE_SUBTYPE.matchAt(0, value);
      if (typeMatch != null) {
         // Locale.ROOT keeps lower-casing independent of the device locale.
         String type = ((String)typeMatch.getGroupValues().get(1)).toLowerCase(Locale.ROOT);
         String subtype = ((String)typeMatch.getGroupValues().get(2)).toLowerCase(Locale.ROOT);
         List<String> parameters = new ArrayList<>();
         // range.last is inclusive, which is why each pass resumes at end + 1.
         int end = typeMatch.getRange().last;
         int position;

         while(true) {
            position = end + 1;
            // Reaching the end means every parameter matched; for text/plain;charset=utf-8 the
            // array is [charset, utf-8], with the name kept in its original case.
            if (position >= value.length()) {
               return new MediaType(value, type, subtype, parameters.toArray(new String[0]));
            }

            MatcherMatchResult parameterMatch = MediaType.PARAMETER.matchAt(position, value);
            if (parameterMatch == null) {
               break;
            }

            MatchGroupCollection groups = parameterMatch.groups;
            MatchGroup nameGroup = groups.get(1);
            String name;
            if (nameGroup != null) {
               name = nameGroup.value;
            } else {
               name = null;
            }

            // A match with no name group is consumed and adds nothing to the array.
            if (name == null) {
               end = parameterMatch.getRange().last;
               continue;
            }

            MatchGroup tokenGroup = groups.get(2);
            String parameterValue;
            if (tokenGroup != null) {
               parameterValue = tokenGroup.value;
            } else {
               parameterValue = null;
            }

            // With no value in group 2, the value is taken from group 3; if group 3 is null too,
            // getClass() throws NullPointerException.
            if (parameterValue == null) {
               MatchGroup quotedGroup = groups.get(3);
               quotedGroup.getClass();
               parameterValue = quotedGroup.value;
            } else if (parameterValue.length() > 0 && CharMatching.charEquals(parameterValue.charAt(0), '\'', false) && StringMatching.endsWithChar('\'', parameterValue) && parameterValue.length() > 2) {
               // Strip the surrounding single quotes
               parameterValue = parameterValue.substring(1, parameterValue.length() - 1);
            }

            // Names and values are appended in pairs, so the array's length is always even.
            parameters.add(name);
            parameters.add(parameterValue);
            end = parameterMatch.getRange().last;
         }

         // position is where the failed parameter began, so the message shows the rest of the
         // string from there.
         String message = "Parameter is not formatted correctly: \"" + value.substring(position) + "\" for: \"" + value + "\"";
         throw new IllegalArgumentException(message.toString());
      }

      // Reached when the string does not start with a type/subtype; the value and the prefix
      // message are passed to ArgumentErrors.fail.
      ArgumentErrors.fail(value, "No subtype found for: \"", 34);
      return null;
   }
}
