// Stands in for ML Kit's Firebase installations REST client (not served): the fields and the POST the auth-token refresh uses.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class InstallationsRestClient {
    public Logger logger = new Logger();
    public String baseUrl = "https://firebaseinstallations.googleapis.com/v1";
    public Options options = new Options();
    public InstallationCredentials credentials;

    public static class Logger {
        public void log(InstallationEvent event, CallMetrics metrics) {
            android.util.Log.d("MLKitFbInstsRestClient", event + " " + metrics.result);
        }
    }

    public static class Options {
        public String apiKey;
    }

    /** POSTs the JSON body with the headers; the response body, or null when the call failed. */
    public String sendRequest(Map<String, String> headers, String endPoint, String body, CallMetrics metrics, CallMetrics callMetrics) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(endPoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 != 2) {
                callMetrics.setResult(RpcStatus.RPC_ERROR);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } catch (java.io.IOException e) {
            callMetrics.setResult(RpcStatus.RPC_ERROR);
            return null;
        }
    }
}
