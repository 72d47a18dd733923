/*
 * Maps each property of a RestRequest to a short field id for the binary transport. init registers
 * twelve fields with ids -32768 to -32757: method, body, uri, parameters and headers, followed by
 * the shared request metadata. getFieldValue and setFieldValue dispatch on those ids to the bean's
 * getters and setters, and createNewInstance supplies the empty bean that setFieldValue fills. The
 * ids in init and in both switches must stay aligned, or values land in the wrong property.
 */
package com.dalralix.dds3.transport.msg.elastic;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.Map;

public class DirectInvocationHandlerRestRequest extends DirectInvocationHandler<RestRequest> {

    /**
     * Set explicitly so the serialized form of this handler does not depend on a computed default.
     */
    private static final long serialVersionUID = 222000000235598729L;

    @Override
    public void init() {
        // method is an HttpMethod constant, and that enum's getValue and fromValue convert it to
        // and from an int code.
        FieldInfo<?> field = new FieldInfo<HttpMethod>("method", (short)-32768, HttpMethod.class);
        addField(field);
        // body is typed as ProtocolMessage, so a request can carry another protocol message as its
        // payload. setFieldValue casts it back to ProtocolMessage.
        field = new FieldInfo<ProtocolMessage>("body", (short)-32767, ProtocolMessage.class);
        addField(field);
        field = new FieldInfo<String>("uri", (short)-32766, String.class);
        addField(field);
        // parameters and headers are raw Map.class, so their key and value types are not recorded
        // and any Map passes the cast in setFieldValue.
        field = new FieldInfo<Map>("parameters", (short)-32765, Map.class);
        addField(field);
        field = new FieldInfo<Map>("headers", (short)-32764, Map.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-32763, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-32762, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)-32761, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)-32760, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)-32759, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-32758, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-32757, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, RestRequest bean) {

        // Returns null for an id with no case, just as for an unset property.
        switch (fieldId) {
            case (short)-32768: return bean.getMethod();
            case (short)-32767: return bean.getBody();
            case (short)-32766: return bean.getUri();
            case (short)-32765: return bean.getParameters();
            case (short)-32764: return bean.getHeaders();
            case (short)-32763: return bean.getSynchRequestId();
            case (short)-32762: return bean.getUserId();
            case (short)-32761: return bean.getRequestId();
            case (short)-32760: return bean.getAccountLoginId();
            case (short)-32759: return bean.getSourceNode();
            case (short)-32758: return bean.getSourceServiceType();
            case (short)-32757: return bean.getTimestamp();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, RestRequest bean) {

        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, RestRequest bean) {

        // A mismatched value type throws ClassCastException. Ids outside -32768..-32757 leave the
        // bean unchanged.
        switch (fieldId) {
            case (short)-32768: bean.setMethod((HttpMethod)value); break;
            case (short)-32767: bean.setBody((ProtocolMessage)value); break;
            case (short)-32766: bean.setUri((String)value); break;
            case (short)-32765: bean.setParameters((Map)value); break;
            case (short)-32764: bean.setHeaders((Map)value); break;
            case (short)-32763: bean.setSynchRequestId((Long)value); break;
            case (short)-32762: bean.setUserId((String)value); break;
            case (short)-32761: bean.setRequestId((String)value); break;
            case (short)-32760: bean.setAccountLoginId((String)value); break;
            case (short)-32759: bean.setSourceNode((String)value); break;
            case (short)-32758: bean.setSourceServiceType((String)value); break;
            case (short)-32757: bean.setTimestamp((Long)value); break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, RestRequest bean) {

        switch (fieldId) {
    }

    }

    @Override
    public RestRequest createNewInstance() {

        // Empty bean that setFieldValue fills id by id.
        return new RestRequest();
    }
}
