package com.dalralix.dds2.greed.service.news.http;

import com.dalralix.dds2.greed.GreedContext;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Asks the news server over HTTP: a GET of its address (the platform property "news.http.url")
 * with the set request parameters as query (data, languages, keywords, last_id, id, count,
 * scenario, from, to, tags); the answer is a JSON object.
 */
public class HttpManager {

    public static final String NEWS_HTTP_URL_PROPERTY = "news.http.url";

    private static final int TIMEOUT_MILLIS = 10000;

    /**
     * @throws IOException when no news server is set, it cannot be reached or answers with an error
     */
    protected JSONObject requestJSON(HttpRequestParameters parameters) throws IOException {
        String baseUrl = GreedContext.getStringProperty(NEWS_HTTP_URL_PROPERTY);
        if (baseUrl == null || baseUrl.trim().isEmpty()) {
            throw new IOException("No news server (platform property " + NEWS_HTTP_URL_PROPERTY + ")");
        }
        Map<String, String> query = new LinkedHashMap<>();
        query.put("data", parameters.getData());
        query.put("languages", parameters.getLanguages());
        query.put("keywords", parameters.getKeywords());
        query.put("last_id", parameters.getLastKnownNewsId());
        query.put("id", parameters.getNewsId());
        query.put("count", parameters.getCount());
        query.put("scenario", parameters.getScenario());
        query.put("from", parameters.getFrom());
        query.put("to", parameters.getTo());
        query.put("tags", parameters.getTags());
        StringBuilder url = new StringBuilder(baseUrl);
        char separator = baseUrl.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getValue() != null) {
                url.append(separator).append(entry.getKey()).append('=').append(entry.getValue());
                separator = '&';
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("News server answered " + connection.getResponseCode() + " to " + parameters);
            }
            try (InputStream in = connection.getInputStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
