/*
 * Request parameters that carry a language list in their own comma-joined languages field instead
 * of the base class's field; every other value is read through the base getters, including in
 * toString. withLanguages here ignores a null set, so an earlier value stays, and it never writes
 * the base field, whose getter is overridden.
 */
package com.dalralix.dds2.greed.service.news.http;

import java.util.Set;

public class HttpMultiLanguageRequestParameters extends HttpRequestParameters {

    private String languages;

    @Override
    public HttpRequestParameters withLanguages(Set<String> languages) {
        if (languages != null) {
            this.languages = String.join(",", languages);
        }
        return this;
    }

    @Override
    public String getLanguages() {
        return languages;
    }

    @Override
    public String toString() {
        return "HttpMultiLanguageRequestParameters{" +
                "data='" + super.getData() + '\'' +
                ", token='" + super.getToken() + '\'' +
                ", languages='" + languages + '\'' +
                ", keywords='" + super.getKeywords() + '\'' +
                ", lastKnownNewsId='" + super.getLastKnownNewsId() + '\'' +
                ", newsId='" + super.getNewsId() + '\'' +
                ", count='" + super.getCount() + '\'' +
                ", scenario='" + super.getScenario() + '\'' +
                ", from='" + super.getFrom() + '\'' +
                ", to='" + super.getTo() + '\'' +
                ", tags='" + super.getTags() + '\'' +
                '}';
    }
}
