/*
 * Reads and writes each property of a Disclaimer by a fixed short field id, so code that holds
 * only an id can reach the matching getter or setter. init registers fifteen fields, each with a
 * name, an id and the class its value must have. getFieldValue and setFieldValue switch on those
 * same ids. The ids in init and the case labels must stay in step: an id registered but missing
 * from the switches reads as null and is dropped on write. No field uses the compressed or
 * lazy-decoding paths, so those four methods have no cases.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDisclaimer
            extends DirectInvocationHandler<Disclaimer> {

    /**
     * Java serialization compares this value to decide whether a serialized form of this class is
     * compatible, so changing it breaks streams written with the old value.
     */
    private static final long serialVersionUID = 221999999052315593L;

    @Override
    public void init() {
        // One local is reused for every registration, but each addField call gets a newly
        // constructed FieldInfo, so the registered entries are separate objects.
        FieldInfo<?> field;

        // The third argument must match the cast used for this id in setFieldValue; here -1307 is
        // registered as Long and cast to Long when written.
        field = new FieldInfo("id", (short) -1307, Long.class);
        addField(field);

        field = new FieldInfo("typeId", (short) 29502, Long.class);
        addField(field);

        field = new FieldInfo("typeName", (short) -6200, String.class);
        addField(field);

        field = new FieldInfo("revision", (short) 16690, String.class);
        addField(field);

        field = new FieldInfo("text", (short) 22015, String.class);
        addField(field);

        field = new FieldInfo("details", (short) 12930, String.class);
        addField(field);

        // language is the only field whose class is neither Long nor String; setFieldValue casts
        // its value to DisclaimerLanguage.
        field = new FieldInfo("language", (short) -3602, DisclaimerLanguage.class);
        addField(field);

        // synchRequestId through counter use the same names, ids and classes in the other handlers
        // of this package, so an id such as -31160 means userId in each of them.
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
     * The cases are sorted by ascending id, not in registration order. An id that init never
     * registered, such as 1, falls to default and yields null, which a caller cannot tell apart
     * from a property whose value is null.
     */
    @Override
    public Object getFieldValue(short id, Disclaimer object) {
        switch (id) {
            case (short) -31160:
                return object.getUserId();
            case (short) -29489:
                return object.getSynchRequestId();
            case (short) -28332:
                return object.getTimestamp();
            case (short) -23568:
                return object.getCounter();
            case (short) -23478:
                return object.getSourceServiceType();
            case (short) -6200:
                return object.getTypeName();
            case (short) -3602:
                return object.getLanguage();
            case (short) -1307:
                return object.getId();
            case (short) 9208:
                return object.getAccountLoginId();
            case (short) 12930:
                return object.getDetails();
            case (short) 15729:
                return object.getSourceNode();
            case (short) 16690:
                return object.getRevision();
            case (short) 17261:
                return object.getRequestId();
            case (short) 22015:
                return object.getText();
            case (short) 29502:
                return object.getTypeId();
            default:
                return null;
        }
    }

    /**
     * No field is compressed, so every id reaches default and the result is always null.
     */
    @Override
    public byte[] getCompressedFieldValue(short id, Disclaimer object) {
        switch (id) {
            default:
                return null;
        }
    }

    /**
     * The value is cast to the class registered for the id and then passed to the setter. A value
     * of another class throws ClassCastException, null passes the cast and reaches the setter, and
     * an unknown id matches no case, so the call changes nothing.
     */
    @Override
    public void setFieldValue(short id, Object value, Disclaimer object) {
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
            case (short) -23568:
                object.setCounter((Long) value);
                break;
            case (short) -23478:
                object.setSourceServiceType((String) value);
                break;
            case (short) -6200:
                object.setTypeName((String) value);
                break;
            case (short) -3602:
                object.setLanguage((DisclaimerLanguage) value);
                break;
            case (short) -1307:
                object.setId((Long) value);
                break;
            case (short) 9208:
                object.setAccountLoginId((String) value);
                break;
            case (short) 12930:
                object.setDetails((String) value);
                break;
            case (short) 15729:
                object.setSourceNode((String) value);
                break;
            case (short) 16690:
                object.setRevision((String) value);
                break;
            case (short) 17261:
                object.setRequestId((String) value);
                break;
            case (short) 22015:
                object.setText((String) value);
                break;
            case (short) 29502:
                object.setTypeId((Long) value);
                break;
        }
    }

    /**
     * No field is compressed, so every id is ignored and the object is left unchanged.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] value, Disclaimer object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * Each call returns a distinct Disclaimer built by the no-argument constructor, with no field
     * set by this handler.
     */
    @Override
    public Disclaimer createNewInstance() {
        Disclaimer newInstance = new Disclaimer();
        return newInstance;
    }

    /**
     * No field is lazily decoded, so the bytes are ignored for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, Disclaimer object) {
        switch (id) {
            default:
                break;
        }
    }

    /**
     * No field is lazily decoded, so null is returned for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, Disclaimer object) {
        switch (id) {
            default:
                return null;
        }
    }
}
