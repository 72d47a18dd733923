/*
 * Lets the binary transport protocol read and write the thirteen fields of a
 * QuoteSubscriptionResponseMessage by short numeric id. It does this through direct getter and
 * setter calls. init registers each field's name, id and Java type with addField. getFieldValue
 * and setFieldValue then switch on those same ids. createNewInstance supplies the empty message
 * that setFieldValue fills. Nothing here checks that the ids in init match the switch labels, so
 * adding a field means editing init and both switches together.
 */
package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerQuoteSubscriptionResponseMessage extends DirectInvocationHandler<QuoteSubscriptionResponseMessage> {

    /**
     * A fixed value ties Java serialization compatibility of this handler to this constant rather
     * than to one computed from the class shape.
     */
    private static final long serialVersionUID = 221999999919189537L;

    /**
     * Builds the field table: each entry pairs a field name with its wire id and declared type.
     * Ids must be unique within this message, because the switches below pick one branch per id.
     * The last eight entries use the same ids as in the other request and response handlers.
     */
    @Override
    public void init() {
        FieldInfo<?> fieldInfo = null;
        // The int literal fits in a short, so the cast keeps the value unchanged; any new id must
        // lie between -32768 and 32767.
        fieldInfo = new FieldInfo<>("subscriptionResult", (short)-6289, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("instrumentStatuses", (short)7972, java.util.Map.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("marketSnapshot", (short)-29550, java.util.Map.class);
        addField(fieldInfo);
        // Collection fields are registered with their raw interface type, so element types are not
        // recorded here.
        fieldInfo = new FieldInfo<>("firstTimes", (short)-14349, java.util.Set.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("splits", (short)-27631, java.util.List.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("synchRequestId", (short)-29489, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("userId", (short)-31160, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("requestId", (short)17261, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("accountLoginId", (short)9208, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceNode", (short)15729, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("sourceServiceType", (short)-23478, java.lang.String.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("timestamp", (short)-28332, java.lang.Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo<>("counter", (short)-23568, java.lang.Long.class);
        addField(fieldInfo);
    }

    /**
     * Returns the current value of the field with the given id. For example,
     * getFieldValue((short)17261, msg) calls msg.getRequestId().
     */
    @Override
    public Object getFieldValue(short fieldId, QuoteSubscriptionResponseMessage instance) {
        // The case labels are sorted by ascending id rather than in init order; the order does not
        // change which branch runs.
        switch(fieldId) {
            case -31160:
                return instance.getUserId();
            case -29550:
                return instance.getMarketSnapshot();
            case -29489:
                return instance.getSynchRequestId();
            case -28332:
                return instance.getTimestamp();
            case -27631:
                return instance.getSplits();
            case -23568:
                return instance.getCounter();
            case -23478:
                return instance.getSourceServiceType();
            case -14349:
                return instance.getFirstTimes();
            case -6289:
                return instance.getSubscriptionResult();
            case 7972:
                return instance.getInstrumentStatuses();
            case 9208:
                return instance.getAccountLoginId();
            case 15729:
                return instance.getSourceNode();
            case 17261:
                return instance.getRequestId();
            // An unknown id yields null, the same result as a known field whose value is null, so
            // callers cannot tell the two apart from the return value.
            default:
                return null;
        }
    }

    /**
     * This message has no compressed fields, so any id returns null.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, QuoteSubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                return null;
        }
    }

    /**
     * Stores a decoded value by casting it to the type registered in init. A value of another type
     * fails with ClassCastException before the setter runs. The Map, List and Set casts are raw,
     * so their element types are not checked. For example, setFieldValue((short)17261, "r1", msg)
     * calls setRequestId("r1"), and a later getFieldValue with 17261 returns "r1".
     */
    @Override
    public void setFieldValue(short fieldId, Object fieldValue, QuoteSubscriptionResponseMessage instance) {
        switch(fieldId) {
            case -31160:
                instance.setUserId((java.lang.String) fieldValue);
                break;
            case -29550:
                instance.setMarketSnapshot((java.util.Map) fieldValue);
                break;
            case -29489:
                instance.setSynchRequestId((java.lang.Long) fieldValue);
                break;
            case -28332:
                instance.setTimestamp((java.lang.Long) fieldValue);
                break;
            case -27631:
                instance.setSplits((java.util.List) fieldValue);
                break;
            case -23568:
                instance.setCounter((java.lang.Long) fieldValue);
                break;
            case -23478:
                instance.setSourceServiceType((java.lang.String) fieldValue);
                break;
            case -14349:
                instance.setFirstTimes((java.util.Set) fieldValue);
                break;
            case -6289:
                instance.setSubscriptionResult((java.util.Map) fieldValue);
                break;
            case 7972:
                instance.setInstrumentStatuses((java.util.Map) fieldValue);
                break;
            case 9208:
                instance.setAccountLoginId((java.lang.String) fieldValue);
                break;
            case 15729:
                instance.setSourceNode((java.lang.String) fieldValue);
                break;
            case 17261:
                instance.setRequestId((java.lang.String) fieldValue);
                break;
            // An unknown id is ignored and leaves the instance unchanged.
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] compressedFieldValue, QuoteSubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * Gives the decoder a fresh, empty message, which setFieldValue then fills one field at a
     * time.
     */
    @Override
    public QuoteSubscriptionResponseMessage createNewInstance() {
        return new QuoteSubscriptionResponseMessage();
    }

    /**
     * This message has no lazily decoded fields, so any id leaves the instance unchanged.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, QuoteSubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                break;
        }
    }

    /**
     * With no cases, any id returns null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, QuoteSubscriptionResponseMessage instance) {
        switch(fieldId) {
            default:
                return null;
        }
    }

}
