/*
 * Links each property of a BiopTransaction to a numeric field id for the binary protocol classes.
 * init registers thirteen fields with ids from -32768 to -32756, and getFieldValue and
 * setFieldValue switch on the same ids to call the matching getter or setter. The order field
 * holds a whole BiopOrderMessage, which has its own handler with its own ids, and this handler
 * only passes that object along. Compressed values are not used, and createNewInstance gives the
 * empty transaction that the setters fill.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.TransactionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * Typed to BiopTransaction, so its accessors are reached directly.
 */
public class DirectInvocationHandlerBiopTransaction extends DirectInvocationHandler<BiopTransaction> {


    /**
     * Fixes the serialization version of this handler class.
     */
    private static final long serialVersionUID = 221999998225649797L;

    @Override
    public void init() {
        // The local is named fieldId, like the method parameter elsewhere in this class, but here
        // it only holds each FieldInfo before it is added; the id itself is the short literal.
        FieldInfo<?> fieldId = new FieldInfo<Long>("id", (short)-32768, Long.class);
        this.addField(fieldId);
        // order carries a nested BiopOrderMessage; its own fields use ids from -32768 again, so
        // those ids only mean something inside that nested message.
        fieldId = new FieldInfo<BiopOrderMessage>("order", (short)-32767, BiopOrderMessage.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<TransactionType>("changeType", (short)-32766, TransactionType.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("source", (short)-32765, String.class);
        this.addField(fieldId);
        // sourceId is a Long, separate from the String source just before it, and takes -32764.
        fieldId = new FieldInfo<Long>("sourceId", (short)-32764, Long.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("description", (short)-32763, String.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<Long>("synchRequestId", (short)-32762, Long.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("userId", (short)-32761, String.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("requestId", (short)-32760, String.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("accountLoginId", (short)-32759, String.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("sourceNode", (short)-32758, String.class);
        this.addField(fieldId);
        fieldId = new FieldInfo<String>("sourceServiceType", (short)-32757, String.class);
        this.addField(fieldId);
        // timestamp is the thirteenth field and takes -32756.
        fieldId = new FieldInfo<Long>("timestamp", (short)-32756, Long.class);
        this.addField(fieldId);
    }

    /**
     * Returns the boxed property for a registered id; for example, -32767 returns the order object
     * itself, not its fields. Unknown ids give null.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopTransaction targetObject) {
        Object result;
        switch(fieldId) {
            case -32768:
                return targetObject.getId();
            case -32767:
                return targetObject.getOrder();
            case -32766:
                return targetObject.getChangeType();
            case -32765:
                return targetObject.getSource();
            case -32764:
                return targetObject.getSourceId();
            case -32763:
                return targetObject.getDescription();
            case -32762:
                return targetObject.getSynchRequestId();
            case -32761:
                return targetObject.getUserId();
            case -32760:
                return targetObject.getRequestId();
            case -32759:
                return targetObject.getAccountLoginId();
            case -32758:
                return targetObject.getSourceNode();
            case -32757:
                return targetObject.getSourceServiceType();
            case -32756:
                return targetObject.getTimestamp();
            default:
                result = null;
                return result;
        }
    }

    /**
     * No field has a compressed form, so null comes back for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopTransaction targetObject) {

        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Casts value to the class registered in init for that id; a wrong type throws
     * ClassCastException, and an unknown id leaves the transaction unchanged.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, BiopTransaction targetObject) {
        switch(fieldId) {
            case -32768:
                targetObject.setId((Long)value);
                break;
            case -32767:
                // The order object is stored as given; this handler does not check or fill any of
                // its fields.
                targetObject.setOrder((BiopOrderMessage)value);
                break;
            case -32766:
                targetObject.setChangeType((TransactionType)value);
                break;
            case -32765:
                targetObject.setSource((String)value);
                break;
            case -32764:
                targetObject.setSourceId((Long)value);
                break;
            case -32763:
                targetObject.setDescription((String)value);
                break;
            case -32762:
                targetObject.setSynchRequestId((Long)value);
                break;
            case -32761:
                targetObject.setUserId((String)value);
                break;
            case -32760:
                targetObject.setRequestId((String)value);
                break;
            case -32759:
                targetObject.setAccountLoginId((String)value);
                break;
            case -32758:
                targetObject.setSourceNode((String)value);
                break;
            case -32757:
                targetObject.setSourceServiceType((String)value);
                break;
            // Last case, so no break is needed; a new case after it requires one.
            case -32756:
                targetObject.setTimestamp((Long)value);
        }

    }

    /**
     * Empty switch, so compressed values are ignored for every field.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, BiopTransaction targetObject) {
        switch(fieldId) {
        }

    }

    /**
     * Returns a fresh BiopTransaction with no order or other fields set by this handler.
     */
    @Override
    public BiopTransaction createNewInstance() {
        return new BiopTransaction();
    }
}
