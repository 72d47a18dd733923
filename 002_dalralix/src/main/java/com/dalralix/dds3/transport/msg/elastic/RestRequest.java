/*
 * Bundles an HttpMethod, a ProtocolMessage body, a URI string and two raw Maps (parameters and
 * headers) on top of ProtocolMessage state. The body is itself a ProtocolMessage, so equals,
 * hashCode and toString on this type go down into the body's own implementations. The copy
 * constructor, equals, hashCode and toString all handle superclass state before these fields, in
 * declared order.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerRestRequest, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerRestRequest.class)
public class RestRequest extends ProtocolMessage {

    /**
     * Serialization identity; changing it breaks reading of instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = 110000002468347663L;

    private HttpMethod method;
    private ProtocolMessage body;
    private String uri;
    /**
     * Raw Map types: keys and values are not type-checked at compile time, so any object can be
     * put into either map.
     */
    private Map parameters;
    private Map headers;

    public RestRequest() {
    }

    /**
     * The copy shares the same body, parameters and headers objects as the source. Changing an
     * entry in either map, or the body's state, shows through both instances.
     */
    public RestRequest(RestRequest object) {
        super(object);
        this.method = object.method;
        this.body = object.body;
        this.uri = object.uri;
        this.parameters = object.parameters;
        this.headers = object.headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public ProtocolMessage getBody() {
        return body;
    }

    public void setBody(ProtocolMessage body) {
        this.body = body;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public Map getParameters() {
        return parameters;
    }

    public void setParameters(Map parameters) {
        this.parameters = parameters;
    }

    public Map getHeaders() {
        return headers;
    }

    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RestRequest)) return false;
        if (!super.equals(o)) return false;

        RestRequest that = (RestRequest) o;

        if (method != null ? !method.equals(that.method) : that.method != null) return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        // Map.equals compares entries, so two requests whose maps hold equal contents are equal
        // even when the Map implementations differ.
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null) return false;
        if (headers != null ? !headers.equals(that.headers) : that.headers != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        // Map.hashCode sums the hash codes of its entries, so the result changes whenever a map
        // entry changes. A request kept in a hash-based collection must therefore not have its
        // maps modified.
        result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<RestRequest(");
        if (method != null) {
            sb.append("method"); sb.append("="); sb.append(objectToString(method));
        }
        if (body != null) {
            sb.append(","); sb.append("body"); sb.append("="); sb.append(objectToString(body));
        }
        if (uri != null) {
            sb.append(","); sb.append("uri"); sb.append("="); sb.append(objectToString(uri));
        }
        if (parameters != null) {
            sb.append(","); sb.append("parameters"); sb.append("="); sb.append(objectToString(parameters));
        }
        if (headers != null) {
            sb.append(","); sb.append("headers"); sb.append("="); sb.append(objectToString(headers));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
