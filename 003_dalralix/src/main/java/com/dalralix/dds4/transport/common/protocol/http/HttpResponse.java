/*
 * Builds the text of an HTTP/1.1 response: the status line, the given headers in their map's
 * iteration order, a Content-Length computed from the body, a blank line, then the body.
 */
package com.dalralix.dds4.transport.common.protocol.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An HTTP response written to a session in HTTP mode; toString gives the text that goes on the
 * wire.
 */
public class HttpResponse {

    private final int status;
    private final String reason;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final String body;

    public HttpResponse(int status, String reason, Map<String, String> headers, String body) {
        this.status = status;
        this.reason = reason;
        // A null headers map gives no headers. Otherwise the entries are copied, so later changes
        // to the caller's map don't alter the response.
        if (headers != null) {
            this.headers.putAll(headers);
        }
        this.body = body != null ? body : "";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1 ").append(status).append(' ').append(reason).append("\r\n");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            sb.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        // The length counts UTF-8 bytes, not characters: a body of "é" has length 1 but
        // Content-Length 2.
        sb.append("Content-Length: ").append(body.getBytes(java.nio.charset.StandardCharsets.UTF_8).length).append("\r\n\r\n");
        return sb.append(body).toString();
    }
}
