/*
 * Turns a translation failure key into a localized, user-facing message. A connection failure gets
 * a fixed text, and a ServiceErrorKey gets a text chosen by its error kind with the service name
 * filled in. Any other key, or an unhandled kind, goes to ErrorReporter.throwAssertionError.
 */
package unnamed;

import android.content.Context;

import com.lorvirix.R;

public abstract class TranslationErrorMessages {
    /**
     * context and kt must be non-null; otherwise getClass and equals throw NullPointerException.
     */
    public static String errorMessage(Context context, KeyedType kt) {
        context.getClass();
        if (kt.equals(ConnectionKey.INSTANCE)) {
            String string = context.getString(R.string.translation_error_connection);
            string.getClass();
            return string;
        }
        if (kt instanceof ServiceErrorKey) {
            ServiceErrorKey auth = (ServiceErrorKey) kt;
            ErrorInfo2 error = auth.error;
            String serviceName = auth.serviceName;
            String string;
            // The case is chosen by ordinal, so the cases depend on the declaration order of the
            // kind constants: reordering them changes which message each kind shows.
            switch (error.kind.ordinal()) {
                case 0:
                    string = context.getString(R.string.translation_error_auth, serviceName);
                    break;
                case 1:
                    string = context.getString(R.string.translation_error_billing, serviceName);
                    break;
                case 2:
                    string = context.getString(R.string.translation_error_daily_quota, serviceName);
                    break;
                case 3:
                    string = context.getString(R.string.translation_error_monthly_quota, serviceName);
                    break;
                case 4:
                    string = context.getString(R.string.translation_error_rate_limited, serviceName);
                    break;
                case 5:
                    string = context.getString(R.string.translation_error_server, serviceName);
                    break;
                case 6:
                    // For example, status 429 gives translation_error_rejected_code with the
                    // service name and "429". With no status, the plain rejected text is used.
                    Integer code = error.httpStatus;
                    string = code != null ? context.getString(R.string.translation_error_rejected_code, serviceName, String.valueOf(code.intValue())) : context.getString(R.string.translation_error_rejected, serviceName);
                    break;
                case 7:
                    string = context.getString(R.string.translation_error_bad_response, serviceName);
                    break;
                case 8:
                    string = context.getString(R.string.translation_error_timeout, serviceName);
                    break;
                case 9:
                    string = context.getString(R.string.translation_error_unreachable, serviceName);
                    break;
                case 10:
                    string = context.getString(R.string.translation_error_not_running, serviceName);
                    break;
                case 11:
                    string = context.getString(R.string.translation_error_trial_ended, serviceName);
                    break;
                case 12:
                    string = context.getString(R.string.translation_error_membership_inactive, serviceName);
                    break;
                case 13:
                    string = context.getString(R.string.translation_error_terms_required, serviceName);
                    break;
                case 14:
                    string = context.getString(R.string.translation_error_closed, serviceName);
                    break;
                // Ordinals beyond 14 have no message and are reported as an assertion error.
                default:
                    ErrorReporter.throwAssertionError();
                    return null;
            }
            string.getClass();
            return string;
        }
        // Reached for any key that is neither ConnectionKey.INSTANCE nor a ServiceErrorKey.
        ErrorReporter.throwAssertionError();
        return null;
    }
}
