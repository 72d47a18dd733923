/*
 * Lets the binary protocol handler it extends read and write TradePatternMessage beans by numeric
 * field id. init declares the field table. getFieldValue and setFieldValue map each declared id to
 * one getter or setter, and createNewInstance gives the target bean for writes. The fifteen
 * fields, ids and classes match the TradePatternMatchedMessage handler: seven pattern fields
 * followed by eight shared ones. Any id added to init needs a case in both switches, or its reads
 * return null and its writes are lost.
 */
package com.dalralix.dds3.transport.msg.sms;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerTradePatternMessage extends
        DirectInvocationHandler<TradePatternMessage> {

    /**
     * In Java serialization this number is checked on read, so a new value breaks reading
     * instances stored with the old one.
     */
    private static final long serialVersionUID = 222000000146912325L;

    /**
     * Each entry ties a name to a short id and a value class. For example, "time" gets id 28401
     * with long.class, the same pairing the matched-message handler uses.
     */
    @Override
    public void init() {
        // Reused purely as a holder; each call passes a newly constructed FieldInfo.
        FieldInfo<?> fieldInfo = null;

        fieldInfo = new FieldInfo<String>(
                "pattern", (short) 14137, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<String>(
                "instrument", (short) 12424, String.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "period", (short) 25934, long.class);

        addField(fieldInfo);

        // int.class is Class<Integer>, so it type-checks as FieldInfo<Integer>. setFieldValue
        // still receives the value as an Object and casts it to Integer.
        fieldInfo = new FieldInfo<Integer>(
                "quality", (short) 15484, int.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>(
                "magnitude", (short) 23194, int.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Long>(
                "time", (short) 28401, long.class);

        addField(fieldInfo);

        fieldInfo = new FieldInfo<Integer>(
                "length", (short) 21168, int.class);

        addField(fieldInfo);

        // From here on the fields are the eight shared ones, with the same ids and boxed classes
        // as in the other handlers of this package.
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
     * Looks the id up in the switch and returns that getter's value. For example, 12424 returns
     * bean.getInstrument(). Ids outside the fifteen cases leave result null.
     */
    @Override
    public Object getFieldValue(short fieldId, TradePatternMessage bean) {
        Object result = null;

        // The labels are sorted numerically, with negatives first. Any order gives the same
        // matching.
        switch ( fieldId ) {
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
            case 21168:
                result = bean.getLength();
                break;
            case 23194:
                result = bean.getMagnitude();
                break;
            case 25934:
                result = bean.getPeriod();
                break;
            case 28401:
                result = bean.getTime();
                break;
        }

        return result;
    }

    /**
     * Returns null for every id, as none of the fields here is compressed.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, TradePatternMessage bean) {
        // This message has no compressed fields
        return null;
    }

    /**
     * Each case casts to the wrapper class of the declared type. For example, id 25934 casts to
     * Long and calls setPeriod. A mismatched runtime class raises ClassCastException, and unknown
     * ids are skipped silently.
     */
    @Override
    public void setFieldValue(
            short fieldId, Object value, TradePatternMessage bean) {
        switch ( fieldId ) {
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
            case 21168:
                bean.setLength((Integer) value);
                break;
            case 23194:
                bean.setMagnitude((Integer) value);
                break;
            case 25934:
                bean.setPeriod((Long) value);
                break;
            case 28401:
                bean.setTime((Long) value);
                break;
        }
    }

    /**
     * Does nothing with the bytes for any id.
     */
    @Override
    public void setCompressedFieldValue(
            short fieldId, byte[] value, TradePatternMessage bean) {
        // This message has no compressed fields
    }

    /**
     * Returns a fresh, unpopulated bean for setFieldValue to fill.
     */
    @Override
    public TradePatternMessage createNewInstance() {
        return new TradePatternMessage();
    }

    /**
     * The bytes are dropped and the bean is left as is.
     */
    @Override
    public void setLazyDecodingFieldValue(
            short fieldId, byte[] value, TradePatternMessage bean) {
        // This message has no lazily decoded fields
    }

    /**
     * Always returns null.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, TradePatternMessage bean) {
        // This message has no lazily decoded fields
        return null;
    }

}
