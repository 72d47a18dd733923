/*
 * Gives binary field access to a FeedCommissionInfo. Each property is paired with a short id and a
 * Java type when init runs. Afterwards, getFieldValue reads a property by its id and setFieldValue
 * writes one by its id, each through a switch that calls the matching getter or setter directly.
 * The four decimal amounts travel as BigDecimal and mapId as Integer. The remaining ids match
 * those that the other handlers in this package use for the same names. The compressed and
 * lazy-decoding methods handle no id.
 */
package com.dalralix.dds3.transport.msg.ras;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerFeedCommissionInfo extends DirectInvocationHandler<FeedCommissionInfo> {
    /**
     * Java serialization checks this constant, so changing it breaks reading handlers serialized
     * with the earlier value.
     */
    private static final long serialVersionUID = 222000001394866648L;

    /**
     * The id given to each FieldInfo is the key that both switches below must use. For example,
     * instrument is registered as 12424 and is read back through case 12424. A mismatch would make
     * the field read as null and ignore writes.
     */
    public void init() {
        // The mapId id -21132 is the same one that DirectInvocationHandlerFeedCommissionMessage
        // registers for its mapId.
        FieldInfo<?> field = new FieldInfo("mapId", (short)-21132, java.lang.Integer.class);
        this.addField(field);
        field = new FieldInfo("instrument", (short)12424, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("feedComAskPip", (short)-3714, java.math.BigDecimal.class);
        this.addField(field);
        field = new FieldInfo("feedComBidPip", (short)-27819, java.math.BigDecimal.class);
        this.addField(field);
        field = new FieldInfo("feedComDukas", (short)-2220, java.math.BigDecimal.class);
        this.addField(field);
        field = new FieldInfo("feedComNonDukas", (short)-8779, java.math.BigDecimal.class);
        this.addField(field);
        field = new FieldInfo("synchRequestId", (short)-29489, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("userId", (short)-31160, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("requestId", (short)17261, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("accountLoginId", (short)9208, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceNode", (short)15729, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("sourceServiceType", (short)-23478, java.lang.String.class);
        this.addField(field);
        field = new FieldInfo("timestamp", (short)-28332, java.lang.Long.class);
        this.addField(field);
        field = new FieldInfo("counter", (short)-23568, java.lang.Long.class);
        this.addField(field);
    }

    @Override
    public Object getFieldValue(short __fieldId, FeedCommissionInfo message) {
        // Worked case: id -27819 returns getFeedComBidPip() and id -3714 returns
        // getFeedComAskPip(). Any id that is not listed, including a valid short that was never
        // registered, falls through and returns null.
        switch (__fieldId) {
            case -31160: return message.getUserId();
            case -29489: return message.getSynchRequestId();
            case -28332: return message.getTimestamp();
            case -27819: return message.getFeedComBidPip();
            case -23568: return message.getCounter();
            case -23478: return message.getSourceServiceType();
            case -21132: return message.getMapId();
            case -8779: return message.getFeedComNonDukas();
            case -3714: return message.getFeedComAskPip();
            case -2220: return message.getFeedComDukas();
            case 9208: return message.getAccountLoginId();
            case 12424: return message.getInstrument();
            case 15729: return message.getSourceNode();
            case 17261: return message.getRequestId();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short __fieldId, FeedCommissionInfo message) {
        // No compressed form is defined for any field, so the result is always null.
        switch (__fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short __fieldId, Object value, FeedCommissionInfo message) {
        // Each value is cast before its setter is called. BigDecimal fields reject a Double or
        // String with ClassCastException, and mapId needs an Integer, not a Long. Ids with no case
        // are silently skipped.
        switch (__fieldId) {
            case -31160: message.setUserId((java.lang.String)value);break;
            case -29489: message.setSynchRequestId((java.lang.Long)value);break;
            case -28332: message.setTimestamp((java.lang.Long)value);break;
            case -27819: message.setFeedComBidPip((java.math.BigDecimal)value);break;
            case -23568: message.setCounter((java.lang.Long)value);break;
            case -23478: message.setSourceServiceType((java.lang.String)value);break;
            case -21132: message.setMapId((java.lang.Integer)value);break;
            case -8779: message.setFeedComNonDukas((java.math.BigDecimal)value);break;
            case -3714: message.setFeedComAskPip((java.math.BigDecimal)value);break;
            case -2220: message.setFeedComDukas((java.math.BigDecimal)value);break;
            case 9208: message.setAccountLoginId((java.lang.String)value);break;
            case 12424: message.setInstrument((java.lang.String)value);break;
            case 15729: message.setSourceNode((java.lang.String)value);break;
            case 17261: message.setRequestId((java.lang.String)value);break;
        }
    }

    @Override
    public void setCompressedFieldValue(short __fieldId, byte[] value, FeedCommissionInfo message) {
        // With no cases, the bytes are dropped for every id.
        switch (__fieldId) {
        }
    }

    @Override
    public FeedCommissionInfo createNewInstance() {
        return new FeedCommissionInfo();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] byteArray, FeedCommissionInfo message) {
        // No field here is decoded lazily, so the message is not touched.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, FeedCommissionInfo message) {

        // No cases exist, so null is returned for every id.
        switch (fieldId) {
        }
        return null;
    }
}
