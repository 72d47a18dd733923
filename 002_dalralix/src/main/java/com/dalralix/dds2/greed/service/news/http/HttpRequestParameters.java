/*
 * Holds the query values for news HTTP requests as strings, filled through chained with-methods
 * that each return this. Several setters normalize input: sets are joined into one string,
 * keywords are also URL-encoded, and non-positive counts and time bounds are dropped so the field
 * stays null. toString lists every field, and the managers log it before each request.
 */
package com.dalralix.dds2.greed.service.news.http;

import com.dalralix.dds2.greed.util.ObjectUtils;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpRequestParameters implements Serializable {

    private static final long serialVersionUID = 4221212451899076486L;
    private static final Logger LOGGER = LoggerFactory.getLogger(HttpRequestParameters.class);

    private String data;
    private String token;

	private String languages;
	private String keywords;
	private String lastKnownNewsId;

	private String newsId;
	private String count;
	private String scenario;

	private String from;
    private String to;
    private String tags;

    public HttpRequestParameters withData(String data) {
        this.data = data;
        return this;
    }

    /**
     * Package-private, so only code in this package can attach a token.
     */
    HttpRequestParameters withToken(String token) {
        this.token = token;
        return this;
    }

    public HttpRequestParameters withLanguages(Set<String> languages) {
        // Joins in the set's iteration order, for example {"en", "de"} gives "en,de"; the
        // multi-language subclass overrides this to skip null sets.
        this.languages = String.join(",", languages);
        return this;
    }

    public HttpRequestParameters withKeywords(Set<String> keywords) {
        if (!ObjectUtils.isNullOrEmpty(keywords)) {
            // Keywords are joined with spaces and then URL-encoded as UTF-8, so {"gold", "oil"}
            // becomes "gold oil" and then "gold+oil"; a set flagged by ObjectUtils.isNullOrEmpty
            // leaves the previous value.
            this.keywords = String.join(" ", keywords);
            try {
                this.keywords = URLEncoder.encode(this.keywords, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the joined but unencoded text stays in the field.
                LOGGER.error(e.getMessage(), e);
            }
        }

        return this;
    }

    public HttpRequestParameters withLastKnownNewsId(String lastKnownNewsId) {
        this.lastKnownNewsId = lastKnownNewsId;
        return this;
    }

    /**
     * Each bound is kept only when positive, so passing 0 leaves that end of the interval unset
     * while the other end can still be set; values become decimal strings.
     */
    public HttpRequestParameters withInterval(long from, long to) {
        if (from > 0) {
            this.from = Long.toString(from);
        }

        if (to > 0) {
            this.to = Long.toString(to);
        }
        return this;
    }

    public HttpRequestParameters withCount(int count) {
        // Zero or a negative count leaves any earlier count unchanged, for example withCount(20)
        // gives "20" while withCount(0) keeps null.
        if (count > 0) {
            this.count = Integer.toString(count);
        }
        return this;
    }

    public HttpRequestParameters withNewsId(String newsId) {
        this.newsId = newsId;
        return this;
    }

    public HttpRequestParameters withScenario(String scenario) {
        this.scenario = scenario;
        return this;
    }

    public HttpRequestParameters withTags(String tags) {
        this.tags = tags;
        return this;
    }

    public String getData() {
		return data;
	}

	public String getToken() {
		return token;
	}

	public String getLanguages() {
		return languages;
	}

	public String getKeywords() {
		return keywords;
	}

	public String getLastKnownNewsId() {
		return lastKnownNewsId;
	}

	public String getCount() {
		return count;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	public String getNewsId() {
		return newsId;
	}

	public String getScenario() {
		return scenario;
	}

	public String getTags() {
		return tags;
	}
	@Override
    public String toString() {
        return "HttpRequestParameters{" +
                "data='" + data + '\'' +
                ", token='" + token + '\'' +
                ", languages='" + languages + '\'' +
                ", keywords='" + keywords + '\'' +
                ", lastKnownNewsId='" + lastKnownNewsId + '\'' +
                ", newsId='" + newsId + '\'' +
                ", count='" + count + '\'' +
                ", scenario='" + scenario + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", tags='" + tags + '\'' +
                '}';
    }
}
