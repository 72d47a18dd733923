/*
 * Binds the fields of JMSResponse to fixed short ids so they can be read and written by id through
 * its getters and setters. init registers a FieldInfo for each field, giving its name, id and
 * value class. getFieldValue and setFieldValue dispatch on the same ids, and createNewInstance
 * provides the empty target object. Five ids belong to JMSResponse's own fields. The other eight
 * repeat the ids used for the same names in the other handlers of this package, and their getters
 * and setters are the ones JMSResponse inherits.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerJMSResponse extends DirectInvocationHandler<JMSResponse> {

    /**
     * Serialization version id of the handler class; altering it breaks reading earlier serialized
     * forms.
     */
    private static final long serialVersionUID = 222000001326347302L;

    /**
     * Thirteen fields are registered: correlationId through responseError come from JMSResponse,
     * synchRequestId through counter from its superclass. Any id added here needs matching cases
     * in both switches, or its value reads as null and writes are lost.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo<String>("correlationId", (short)31967, String.class);
        addField(field);
        // Registered as raw Map, while JMSResponse declares Map<String, String>. The cast in
        // setFieldValue is raw too, so entries of other types are not rejected here.
        field = new FieldInfo<Map>("parameters", (short)-15774, Map.class);
        addField(field);
        field = new FieldInfo<String>("response", (short)28277, String.class);
        addField(field);
        field = new FieldInfo<Long>("responseCode", (short)-15433, Long.class);
        addField(field);
        field = new FieldInfo<String>("responseError", (short)-10724, String.class);
        addField(field);
        field = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, JMSResponse object) {
        // An id without a case returns null, which cannot be told apart from a field that is
        // actually null.
        switch (fieldId) {
            case (short)31967:
                return object.getCorrelationId();
            case (short)-15774:
                return object.getParameters();
            case (short)28277:
                return object.getResponse();
            case (short)-15433:
                return object.getResponseCode();
            case (short)-10724:
                return object.getResponseError();
            case (short)-29489:
                return object.getSynchRequestId();
            case (short)-31160:
                return object.getUserId();
            case (short)17261:
                return object.getRequestId();
            case (short)9208:
                return object.getAccountLoginId();
            case (short)15729:
                return object.getSourceNode();
            case (short)-23478:
                return object.getSourceServiceType();
            case (short)-28332:
                return object.getTimestamp();
            case (short)-23568:
                return object.getCounter();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, JMSResponse object) {
        // No compressed fields: every id gives null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, JMSResponse object) {
        // Casts to the class registered in init: a mismatched value throws ClassCastException,
        // null is passed through to the setter, and an unrecognised id changes nothing.
        switch (fieldId) {
            case (short)31967:
                object.setCorrelationId((String) value);
                break;
            case (short)-15774:
                object.setParameters((Map) value);
                break;
            case (short)28277:
                object.setResponse((String) value);
                break;
            case (short)-15433:
                object.setResponseCode((Long) value);
                break;
            case (short)-10724:
                object.setResponseError((String) value);
                break;
            case (short)-29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short)-31160:
                object.setUserId((String) value);
                break;
            case (short)17261:
                object.setRequestId((String) value);
                break;
            case (short)9208:
                object.setAccountLoginId((String) value);
                break;
            case (short)15729:
                object.setSourceNode((String) value);
                break;
            case (short)-23478:
                object.setSourceServiceType((String) value);
                break;
            case (short)-28332:
                object.setTimestamp((Long) value);
                break;
            case (short)-23568:
                object.setCounter((Long) value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, JMSResponse object) {
        // Empty switch, so compressed bytes are dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public JMSResponse createNewInstance() {
        // The no-argument JMSResponse constructor is protected; this call compiles because both
        // classes are in the same package. The new message starts with an empty, non-null
        // parameters map.
        return new JMSResponse();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, JMSResponse object) {
        // Lazy-decoding bytes are ignored for every id, and the matching getter below returns null
        // for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, JMSResponse object) {
        switch (fieldId) {
        }
        return null;
    }
}
