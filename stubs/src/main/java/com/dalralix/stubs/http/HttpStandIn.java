/*
 * Common part of the small HTTP stand-ins for servers outside this project (the strategy
 * components server, the news history server, the wiki server), which the auth stand-in's HTTP
 * server serves on this machine, each under its own path: a GET's path below that context and its
 * query go to answer; a request that fails answers 400 with the failure, one that finds nothing 404.
 * It also finds the data files and folders of all the stand-ins (a path, else the class path) and
 * reads their lines, and parses the forms of the requests.
 */
package com.dalralix.stubs.http;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class HttpStandIn implements HttpHandler {

    /**
     * @param path the request's path below the context, without its leading "/"
     * @return the body of the answer, null when there is nothing at the path
     */
    protected abstract Answer answer(String path, Map<String, String> query) throws IOException;

    /** The body of an answer and its content type. */
    protected static final class Answer {
        final int code;
        final byte[] body;
        final String contentType;

        public Answer(byte[] body, String contentType) {
            this(200, body, contentType);
        }

        private Answer(int code, byte[] body, String contentType) {
            this.code = code;
            this.body = body;
            this.contentType = contentType;
        }

        public static Answer json(Object json) {
            return new Answer(json.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=UTF-8");
        }

        private static Answer text(int code, String text) {
            return new Answer(code, String.valueOf(text).getBytes(StandardCharsets.UTF_8), "text/plain; charset=UTF-8");
        }
    }

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length()).replaceFirst("^/", "");
        Answer answer;
        try {
            answer = answer(path, form(exchange.getRequestURI().getRawQuery()));
            if (answer == null) {
                answer = Answer.text(404, "Nothing at " + path);
            }
        } catch (IOException | RuntimeException e) {
            answer = Answer.text(400, e.getMessage());
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.code, answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    /**
     * The file or folder at the path, else the class path resource of that name; null when there is none.
     */
    public static Path locate(String path) throws IOException {
        if (Files.exists(Paths.get(path))) {
            return Paths.get(path);
        }
        URL url = HttpStandIn.class.getClassLoader().getResource(path);
        try {
            return url == null ? null : Paths.get(url.toURI());
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /**
     * The lines of the file (see locate) that hold data: neither blank nor a comment ("#").
     */
    public static List<String> lines(String path) throws IOException {
        Path file = locate(path);
        if (file == null) {
            throw new IOException("No file " + path);
        }
        return Files.readAllLines(file).stream().filter(line -> !line.trim().isEmpty() && !line.startsWith("#")).collect(Collectors.toList());
    }

    /**
     * The file of the folder (see locate); null when there is none.
     */
    protected static byte[] read(String folder, String name) throws IOException {
        Path file = name.contains("..") ? null : locate(folder + "/" + name);
        return file == null || !Files.isRegularFile(file) ? null : Files.readAllBytes(file);
    }

    /**
     * The names and values of a query or of a form's body, "name=value&...".
     */
    public static Map<String, String> form(String text) {
        Map<String, String> form = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    form.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }
}
