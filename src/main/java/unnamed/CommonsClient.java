package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds pronunciation recordings of a word on Wikimedia Commons through its public query API.
 */
public final class CommonsClient {
    public static final String API_URL = "https://commons.wikimedia.org/w/api.php";
    public static final String USER_AGENT = "LorviRix/1.0 (Android)";

    public final OkHttpClient httpClient;

    public CommonsClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    // Commons names pronunciation files "<Lang>-<word>.ogg" (e.g. "Ja-ねこ.ogg").
    public static List guessFileNames(ModelRequest request) {
        String code = request.languageCode.code;
        int dash = code.indexOf('-');
        if (dash > 0) {
            code = code.substring(0, dash);
        }
        String prefix = code.substring(0, 1).toUpperCase(Locale.ROOT) + code.substring(1) + "-" + request.word;
        ArrayList names = new ArrayList();
        names.add(prefix + ".ogg");
        names.add(prefix + ".wav");
        names.add(prefix + ".mp3");
        return names;
    }

    public static List search(CommonsClient client, String word) throws IOException {
        HttpUrl url = HttpUrl.get(API_URL).newBuilder()
                .addQueryParameter("action", "query")
                .addQueryParameter("list", "search")
                .addQueryParameter("srsearch", word + " filetype:audio")
                .addQueryParameter("srnamespace", "6")
                .addQueryParameter("srlimit", "20")
                .addQueryParameter("format", "json")
                .addQueryParameter("formatversion", "2")
                .build();
        JsonObject query = client.query(url);
        ArrayList titles = new ArrayList();
        JsonElement search = query == null ? null : (JsonElement) query.get("search");
        if (search != null) {
            for (JsonElement hit : JsonElementKt.getJsonArray(search)) {
                JsonElement title = (JsonElement) JsonElementKt.getJsonObject(hit).get("title");
                if (title != null) {
                    titles.add(JsonElementKt.getJsonPrimitive(title).getContent());
                }
            }
        }
        return titles;
    }

    public static ArrayList fetchCandidates(CommonsClient client, List titles) throws IOException {
        ArrayList candidates = new ArrayList();
        if (titles.isEmpty()) {
            return candidates;
        }
        HttpUrl url = HttpUrl.get(API_URL).newBuilder()
                .addQueryParameter("action", "query")
                .addQueryParameter("titles", String.join("|", titles))
                .addQueryParameter("prop", "imageinfo")
                .addQueryParameter("iiprop", "url|mediatype|extmetadata")
                .addQueryParameter("format", "json")
                .addQueryParameter("formatversion", "2")
                .build();
        JsonObject query = client.query(url);
        JsonElement pages = query == null ? null : (JsonElement) query.get("pages");
        if (pages == null) {
            return candidates;
        }
        Json json = JsonHolder.json;
        for (JsonElement element : JsonElementKt.getJsonArray(pages)) {
            CommonsPage page = (CommonsPage) json.decodeFromJsonElement(PageSerializer.INSTANCE, element);
            if (page.missing) {
                continue;
            }
            for (Object o : page.imageInfo) {
                ImageInfo info = (ImageInfo) o;
                candidates.add(new CommonsCandidate(page.title, info.mediaType, info.url, info.descriptionUrl, info.extMetadata));
            }
        }
        return candidates;
    }

    // A file matches when it is one of the guessed names, or its name ends in "-<word>".
    public static boolean matches(String title, ModelRequest request, List fileTitles) {
        if (fileTitles.contains(title)) {
            return true;
        }
        String name = title.startsWith("File:") ? title.substring(5) : title;
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        int dash = name.lastIndexOf('-');
        return name.substring(dash + 1).trim().equalsIgnoreCase(request.word);
    }

    public static ExplicitSource describe(CommonsClient client, CommonsCandidate candidate) {
        String author = metadataValue(candidate.extMetadata, "Artist");
        String license = metadataValue(candidate.extMetadata, "LicenseShortName");
        Attribution attribution = new Attribution(author, license, candidate.descriptionUrl);
        return new ExplicitSource("commons", candidate.url, attribution, candidate.title);
    }

    // extmetadata entries are objects holding the text under "value".
    public static String metadataValue(Map metadata, String key) {
        Object entry = metadata.get(key);
        if (entry instanceof JsonObject) {
            Object value = ((JsonObject) entry).get("value");
            return value == null ? null : JsonElementKt.getJsonPrimitive((JsonElement) value).getContent();
        }
        return entry == null ? null : entry.toString();
    }

    public final JsonObject query(HttpUrl url) throws IOException {
        Request request = new Request.Builder().url(url).header("User-Agent", USER_AGENT).build();
        Response response = this.httpClient.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("Commons HTTP " + response.code());
            }
            JsonElement root = JsonHolder.json.parseToJsonElement(response.body().string());
            return (JsonObject) JsonElementKt.getJsonObject(root).get("query");
        } finally {
            response.close();
        }
    }
}
