/*
 * Stand-in for the wiki server (a documentation host, not part of this project) from which the
 * client's wiki documents service loads What's new, the release notes and the other help pages, at
 * the account settings' base.wiki.url followed by "/<language>/<page>". It answers from a folder
 * (a folder path, else a class path folder) of HTML pages "<language>/<page>.html", each as the JSON
 * document the client reads: {"title": the page's title, "version": the content of its
 * <meta name="version">, "content": its body}. A page in no such file answers 404, and the client
 * then asks for the English one.
 */
package com.dalralix.stubs.wiki;

import com.dalralix.stubs.http.HttpStandIn;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class WikiServerStub extends HttpStandIn {

    private static final Pattern TITLE = Pattern.compile("<title>(.*?)</title>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
    private static final Pattern VERSION = Pattern.compile("<meta\\s+name=\"version\"\\s+content=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BODY = Pattern.compile("<body[^>]*>(.*)</body>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE);

    private final String folder;

    public WikiServerStub(String folder) {
        this.folder = folder;
    }

    @Override
    protected Answer answer(String path, Map<String, String> query) throws IOException {
        byte[] page = read(folder, path + ".html");
        if (page == null) {
            return null;
        }
        String html = new String(page, StandardCharsets.UTF_8);
        return Answer.json(new JSONObject().put("title", find(TITLE, html)).put("version", find(VERSION, html))
                .put("content", find(BODY, html)));
    }

    private static String find(Pattern pattern, String html) {
        Matcher matcher = pattern.matcher(html);
        return matcher.find() ? matcher.group(1).trim() : null;
    }
}
