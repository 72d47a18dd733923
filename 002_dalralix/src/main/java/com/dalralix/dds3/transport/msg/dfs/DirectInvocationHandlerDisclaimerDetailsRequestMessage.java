/*
 * Provides id-keyed access to the fields of a DisclaimerDetailsRequestMessage. init registers ten
 * fields, each with a name, a short id and a value class. getFieldValue and setFieldValue turn an
 * id into the matching getter or setter call. languageCode and typeIds are specific to this
 * message; the other eight are the envelope fields the sibling handlers share. The compressed and
 * lazy-decoding methods have no cases, so they return null or do nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerDisclaimerDetailsRequestMessage
            extends DirectInvocationHandler<DisclaimerDetailsRequestMessage> {

    /**
     * Java serialization checks this value on deserialization, so changing it makes older
     * serialized instances incompatible.
     */
    private static final long serialVersionUID = 221999998042461457L;

    @Override
    public void init() {
        FieldInfo<?> field;

        // languageCode is a plain String, unlike the language field of the Disclaimer handler,
        // which carries a DisclaimerLanguage.
        field = new FieldInfo("languageCode", (short) 30632, String.class);
        addField(field);

        // typeIds uses the raw Set class, so the element type is unknown to this handler.
        field = new FieldInfo("typeIds", (short) -23771, Set.class);
        addField(field);

        // The shared envelope fields follow; each id here must also appear as a case label in both
        // switches with the same class.
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(field);

        field = new FieldInfo("userId", (short) -31160, String.class);
        addField(field);

        field = new FieldInfo("requestId", (short) 17261, String.class);
        addField(field);

        field = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(field);

        field = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(field);

        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(field);

        field = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(field);

        field = new FieldInfo("counter", (short) -23568, Long.class);
        addField(field);
    }

    /**
     * Cases are ordered by id from -31160 up to 30632. For example, id -23771 returns
     * getTypeIds(), and an id such as 0, which is not registered, returns null.
     */
    @Override
    public Object getFieldValue(short id, DisclaimerDetailsRequestMessage object) {
        switch (id) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23771:
                return object.getTypeIds();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 17261:
                return object.getRequestId();
            case (short) 30632:
                return object.getLanguageCode();
            default:
                return null;
        }
    }

    /**
     * No compressed field is defined, so every id yields null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, DisclaimerDetailsRequestMessage object) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class from init and passes it to the setter. A mismatch throws
     * ClassCastException, and the raw Set cast at -23771 does not check elements. Ids with no case
     * are ignored.
     */
    @Override
    public void setFieldValue(short id, Object value, DisclaimerDetailsRequestMessage object) {
        switch (id) {
            case (short) -31160:
                object.setUserId((String) value);
                break;
            case (short) -29489:
                object.setSynchRequestId((Long) value);
                break;
            case (short) -28332:
                object.setTimestamp((Long) value);
                break;
            case (short) -23771:
                object.setTypeIds((Set) value);
                break;
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
            case (short) 30632:
                object.setLanguageCode((String) value);
                break;
        }
    }

    /**
     * No compressed field is defined, so every id is ignored.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, DisclaimerDetailsRequestMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * A new, empty message is created on each call.
     */
    @Override
    public DisclaimerDetailsRequestMessage createNewInstance() {
        DisclaimerDetailsRequestMessage newInstance = new DisclaimerDetailsRequestMessage();
        return newInstance;
    }

    /**
     * No lazily decoded field, so the bytes are not used.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, DisclaimerDetailsRequestMessage object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * No lazily decoded field, so the result is null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, DisclaimerDetailsRequestMessage object) {
        switch (id) {
            default:
                return null;
        }
    }
}
