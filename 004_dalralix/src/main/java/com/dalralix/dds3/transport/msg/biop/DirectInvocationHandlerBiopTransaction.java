/*
 * Maps each field of a BiopTransaction to a short numeric id and a Java type, so that
 * DirectInvocationHandler code can get and set its thirteen fields by id. init registers each
 * field through addField. getFieldValue and setFieldValue switch on the same ids to call the
 * target's getter or setter, and createNewInstance supplies a target to set into. One field holds
 * a whole BiopOrderMessage, so a transaction carries its order as a nested object under a single
 * id. The common fields from synchRequestId to timestamp reuse the ids of the payout-info and
 * platform-info handlers.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.TransactionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

/**
 * BiopTransaction direct invocation handler
 */
public class DirectInvocationHandlerBiopTransaction extends DirectInvocationHandler<BiopTransaction> {

    /**
     * Serialization version of this handler; changing it breaks deserialization of instances
     * written with the current value.
     */
    private static final long serialVersionUID = 221999998225649797L;

    /**
     * Registers thirteen fields; each id below must also be a case in getFieldValue and
     * setFieldValue, or that field reads as null and ignores writes.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        fieldInfo = new FieldInfo("id", (short) -1307, Long.class);
        addField(fieldInfo);
        // The order field is registered with the message class BiopOrderMessage rather than a
        // simple value type, so its value is the nested order object itself.
        fieldInfo = new FieldInfo("order", (short) 17968, BiopOrderMessage.class);
        addField(fieldInfo);
        // changeType is typed by the TransactionType enum, so setFieldValue accepts only a
        // TransactionType constant or null for it.
        fieldInfo = new FieldInfo("changeType", (short) 24903, TransactionType.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("source", (short) -17624, String.class);
        addField(fieldInfo);
        // sourceId is a Long and source a String, with separate ids, so the two are set
        // independently and nothing here ties them together.
        fieldInfo = new FieldInfo("sourceId", (short) -5357, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("description", (short) 30606, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("userId", (short) -31160, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("requestId", (short) 17261, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(fieldInfo);
    }

    /**
     * Switches on fieldId and returns the value from the matching getter; an id with no case
     * returns null, the same as a field that holds null.
     */
    @Override
    public Object getFieldValue(short fieldId, BiopTransaction target) {
        switch (fieldId) {
            case (short) -23478:
                return target.getSourceServiceType();
            case (short) 15729:
                return target.getSourceNode();
            case (short) 24903:
                return target.getChangeType();
            case (short) -29489:
                return target.getSynchRequestId();
            case (short) -31160:
                return target.getUserId();
            case (short) 17261:
                return target.getRequestId();
            case (short) 9208:
                return target.getAccountLoginId();
            case (short) 17968:
                return target.getOrder();
            case (short) -5357:
                return target.getSourceId();
            case (short) 30606:
                return target.getDescription();
            case (short) -28332:
                return target.getTimestamp();
            case (short) -17624:
                return target.getSource();
            case (short) -1307:
                return target.getId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, BiopTransaction target) {
        switch (fieldId) {
            case (short) -23478:
                break;
            case (short) 15729:
                break;
            case (short) 24903:
                break;
            case (short) -29489:
                break;
            case (short) -31160:
                break;
            case (short) 17261:
                break;
            case (short) 9208:
                break;
            case (short) 17968:
                break;
            case (short) -5357:
                break;
            case (short) 30606:
                break;
            case (short) -28332:
                break;
            case (short) -17624:
                break;
            case (short) -1307:
                break;
        }
        return null;
    }

    /**
     * Casts newFieldValue to the type registered for fieldId and calls the matching setter. A
     * value of the wrong type throws ClassCastException, and an unknown id changes nothing.
     */
    @Override
    public void setFieldValue(short fieldId, Object newFieldValue, BiopTransaction target) {
        switch (fieldId) {
            case (short) -23478:
                target.setSourceServiceType((String)newFieldValue);
                break;
            case (short) 15729:
                target.setSourceNode((String)newFieldValue);
                break;
            case (short) 24903:
                target.setChangeType((TransactionType)newFieldValue);
                break;
            case (short) -29489:
                target.setSynchRequestId((Long)newFieldValue);
                break;
            case (short) -31160:
                target.setUserId((String)newFieldValue);
                break;
            case (short) 17261:
                target.setRequestId((String)newFieldValue);
                break;
            case (short) 9208:
                target.setAccountLoginId((String)newFieldValue);
                break;
            case (short) 17968:
                // The value must be a BiopOrderMessage or null; any other message class fails the
                // cast.
                target.setOrder((BiopOrderMessage)newFieldValue);
                break;
            case (short) -5357:
                target.setSourceId((Long)newFieldValue);
                break;
            case (short) 30606:
                target.setDescription((String)newFieldValue);
                break;
            case (short) -28332:
                target.setTimestamp((Long)newFieldValue);
                break;
            case (short) -17624:
                target.setSource((String)newFieldValue);
                break;
            case (short) -1307:
                // setFieldValue((short) -1307, 42L, t) reaches t.setId(42L), but Integer 42 for
                // the same id throws ClassCastException, because a boxed Integer is never cast to
                // Long.
                target.setId((Long)newFieldValue);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] newFieldValue, BiopTransaction target) {
        switch (fieldId) {
            case (short) -23478:
                break;
            case (short) 15729:
                break;
            case (short) 24903:
                break;
            case (short) -29489:
                break;
            case (short) -31160:
                break;
            case (short) 17261:
                break;
            case (short) 9208:
                break;
            case (short) 17968:
                break;
            case (short) -5357:
                break;
            case (short) 30606:
                break;
            case (short) -28332:
                break;
            case (short) -17624:
                break;
            case (short) -1307:
                break;
        }
    }

    /**
     * Supplies a BiopTransaction from the no-argument constructor for setFieldValue to fill.
     */
    @Override
    public BiopTransaction createNewInstance() {
        return new BiopTransaction();
    }
}
