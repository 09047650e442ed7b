/*
 * Turns a voice-service HttpException into a user-facing message and shows it in an alert with an
 * OK button. buildErrorMessage picks a failure text from the error code and status. It may add a
 * line about the requested language pair and the server's detail text, then joins the non-null
 * parts with blank lines. The showVoiceError overloads feed it through bit flags.
 */
package unnamed;

import android.app.Activity;

import com.lorvirix.R;

public abstract class VoiceErrorDialogs {
    /**
     * Bit 4 of i makes expectingList false and bit 8 drops langPair. The three-argument overload
     * passes 0, so the list expectation stays on and the pair is kept.
     */
    public static final void showVoiceError(Activity activity, HttpException voiceServiceException, LangPair langPair, int i) {
        LangPair askedPair = null;
        boolean expectingList = (i & 4) == 0;
        if ((i & 8) == 0) {
            askedPair = langPair;
        }
        OverlayAlertBuilder anki_dialog = new OverlayAlertBuilder(activity);
        String string = activity.getString(R.string.voice_service_failed_title);
        anki_dialog.title = string;
        anki_dialog.message = buildErrorMessage(activity, voiceServiceException, expectingList, askedPair);
        String okText = activity.getString(R.string.btn_ok);
        // The OK button gets default settings; build runs only after the title and message are
        // set.
        OverlayAlertBuilder.addButtonWithDefaults$default(anki_dialog, okText, null, 2);
        anki_dialog.build();
    }

    public static final void showVoiceError(Activity activity, HttpException voiceServiceException, LangPair langPair) {
        showVoiceError(activity, voiceServiceException, langPair, 0);
    }

    /**
     * Returns the same result as buildErrorMessage.
     */
    public static final String errorMessage(Activity activity, HttpException p, boolean expectingList, LangPair langPair) {
        return buildErrorMessage(activity, p, expectingList, langPair);
    }

    public static final String buildErrorMessage(Activity activity, HttpException p, boolean expectingList, LangPair langPair) {
        String failureText;
        String askedText;
        ErrorInfo2 errorInfo = p.error;
        Integer statusCode = errorInfo.statusCode;
        ErrorCode code = errorInfo.code;
        // Chosen by enum ordinal. 0 is authentication and 4 is rate limiting. 5 is a server error
        // with the status, or unreachable without one. 7 is a bad list or bad response depending
        // on expectingList, 8 is timeout and 9 is unreachable. Every other ordinal means rejected
        // with the status, or no request without one.
        switch (code.ordinal()) {
            case 0:
                failureText = activity.getString(R.string.voice_service_failure_auth);
                break;
            case 4:
                failureText = activity.getString(R.string.voice_service_failure_rate_limited);
                break;
            case 5:
                if (statusCode != null) {
                    failureText = activity.getString(R.string.voice_service_failure_server_error, new Object[]{statusCode});
                    break;
                }
                failureText = activity.getString(R.string.voice_service_failure_unreachable);
                break;
            case 7:
                if (expectingList) {
                    failureText = activity.getString(R.string.voice_service_failure_bad_list);
                    break;
                }
                failureText = activity.getString(R.string.voice_service_failure_bad_response);
                break;
            case 8:
                failureText = activity.getString(R.string.voice_service_failure_timeout);
                break;
            case 9:
                failureText = activity.getString(R.string.voice_service_failure_unreachable);
                break;
            default:
                if (statusCode != null) {
                    failureText = activity.getString(R.string.voice_service_failure_rejected, new Object[]{statusCode});
                    break;
                }
                failureText = activity.getString(R.string.voice_service_failure_no_request);
                break;
        }
        // The asked-pair line is added only when the code is REJECTED with a status and the pair's
        // second value is non-null.
        boolean rejectedWithStatus = code == ErrorCode.REJECTED && statusCode != null;
        if (langPair != null) {
            if (!rejectedWithStatus) {
                langPair = null;
            }
            if (langPair != null) {
                String second = langPair.second;
                askedText = second != null ? activity.getString(R.string.voice_service_failure_rejected_asked, new Object[]{langPair.first, second}) : null;
            } else {
                askedText = null;
            }
        } else {
            askedText = null;
        }
        String detail = p.detail;
        // Null parts are dropped, and a null or blank detail counts as null. For example, a
        // rejected call with a full pair and no detail yields the failure text, a blank line, then
        // the asked text.
        return CollectionUtils.joinToString$default(ArrayUtils.filterNotNull(new String[]{failureText, askedText, detail != null && !StringUtils.isBlank(detail) ? detail : null}), "\n\n", null, null, null, 62);
    }
}
