/*
 * Translates TradePatternRequestMessage beans to and from numbered fields for the binary protocol
 * handler it extends. init declares fifteen fields: pattern, instrument, quality and magnitude,
 * each of the last two with a string sign field, a Boolean delete flag, and then the eight shared
 * fields. getFieldValue and setFieldValue route each id to the bean's getter or setter, and
 * createNewInstance provides the empty bean. Unlike the other trade-pattern handlers, it has no
 * period, time or length fields.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTradePatternRequestMessage extends
        DirectInvocationHandler<TradePatternRequestMessage> {

    /**
     * If instances are serialized, Java checks this number on read, so changing it rejects data
     * stored under the old one.
     */
    private static final long serialVersionUID = 222000000432545914L;

    /**
     * Each FieldInfo binds a name, a short id and a value class. Ids shared with the other
     * trade-pattern handlers keep the same numbers, such as 15484 for quality and 23194 for
     * magnitude.
     */
    @Override
    public void init() {
        // Just a reusable reference; every addField call gets its own new FieldInfo.
        FieldInfo<?> fieldInfo = null;

        fieldInfo = new FieldInfo<String>(
                "pattern", (short) 14137, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "instrument", (short) 12424, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>(
                "quality", (short) 15484, int.class);

        addField(fieldInfo);

        // qualitySign has id 1501 and magnitudeSign has id -31961. Both are plain Strings kept
        // next to their numeric fields.
        fieldInfo = new FieldInfo<String>(
                "qualitySign", (short) 1501, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>(
                "magnitude", (short) 23194, int.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "magnitudeSign", (short) -31961, String.class);

        addField(fieldInfo);

        // delete is declared with the boxed Boolean.class, and setFieldValue casts to Boolean to
        // match.
        fieldInfo = new FieldInfo<Boolean>(
                "delete", (short) 8283, Boolean.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "synchRequestId", (short) -29489, Long.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "userId", (short) -31160, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "requestId", (short) 17261, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "accountLoginId", (short) 9208, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "sourceNode", (short) 15729, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "sourceServiceType", (short) -23478, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "timestamp", (short) -28332, Long.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "counter", (short) -23568, Long.class);

        addField(fieldInfo);
    }

    /**
     * Returns the value of the getter chosen by id. For example, -31961 is the lowest case and
     * yields bean.getMagnitudeSign(). An id with no case returns null.
     */
    @Override
    public Object getFieldValue(short fieldId, TradePatternRequestMessage bean) {
        Object result = null;

        // Cases are ordered by ascending id, from -31961 to 23194. They do not follow init order,
        // and the order has no effect on matching.
        switch ( fieldId ) {
            case -31961:
                result = bean.getMagnitudeSign();
                break;
            case -31160:
                result = bean.getUserId();
                break;
            case -29489:
                result = bean.getSynchRequestId();
                break;
            case -28332:
                result = bean.getTimestamp();
                break;
            case -23568:
                result = bean.getCounter();
                break;
            case -23478:
                result = bean.getSourceServiceType();
                break;
            case 1501:
                result = bean.getQualitySign();
                break;
            case 8283:
                result = bean.getDelete();
                break;
            case 9208:
                result = bean.getAccountLoginId();
                break;
            case 12424:
                result = bean.getInstrument();
                break;
            case 14137:
                result = bean.getPattern();
                break;
            case 15484:
                result = bean.getQuality();
                break;
            case 15729:
                result = bean.getSourceNode();
                break;
            case 17261:
                result = bean.getRequestId();
                break;
            case 23194:
                result = bean.getMagnitude();
                break;
        }

        return result;
    }

    /**
     * No field is compressed, so null comes back for any id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TradePatternRequestMessage bean) {
        // This message has no compressed fields
        return null;
    }

    /**
     * Each case casts value to the class declared for its id: String for the sign fields, Boolean
     * for delete, Integer for quality and magnitude, Long for the shared numeric fields. A value
     * of another class throws ClassCastException, and an unknown id leaves the bean unchanged.
     */
    @Override
    public void setFieldValue(
            short fieldId, Object value, TradePatternRequestMessage bean) {
        switch ( fieldId ) {
            case -31961:
                bean.setMagnitudeSign((String) value);
                break;
            case -31160:
                bean.setUserId((String) value);
                break;
            case -29489:
                bean.setSynchRequestId((Long) value);
                break;
            case -28332:
                bean.setTimestamp((Long) value);
                break;
            case -23568:
                bean.setCounter((Long) value);
                break;
            case -23478:
                bean.setSourceServiceType((String) value);
                break;
            case 1501:
                bean.setQualitySign((String) value);
                break;
            case 8283:
                bean.setDelete((Boolean) value);
                break;
            case 9208:
                bean.setAccountLoginId((String) value);
                break;
            case 12424:
                bean.setInstrument((String) value);
                break;
            case 14137:
                bean.setPattern((String) value);
                break;
            case 15484:
                bean.setQuality((Integer) value);
                break;
            case 15729:
                bean.setSourceNode((String) value);
                break;
            case 17261:
                bean.setRequestId((String) value);
                break;
            case 23194:
                bean.setMagnitude((Integer) value);
                break;
        }
    }

    /**
     * The bytes are ignored whatever the id.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId, byte[] value, TradePatternRequestMessage bean) {
        // This message has no compressed fields
    }

    /**
     * Hands back a new empty bean that setFieldValue then fills one field at a time.
     */
    @Override
    public TradePatternRequestMessage createNewInstance() {
        return new TradePatternRequestMessage();
    }

    /**
     * Drops the bytes without modifying the bean.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId, byte[] value, TradePatternRequestMessage bean) {
        // This message has no lazily decoded fields
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TradePatternRequestMessage bean) {
        // This message has no lazily decoded fields
        return null;
    }

}
