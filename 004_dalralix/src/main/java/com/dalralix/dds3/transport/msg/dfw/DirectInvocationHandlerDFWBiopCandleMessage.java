/*
 * Maps numeric field ids to the getters and setters of a DFWBiopCandleMessage, so binary transport
 * code can read and write its twenty fields without reflection. init registers each field's name,
 * short id and boxed value type through addField. getFieldValue and setFieldValue then switch on
 * those same ids to reach the matching accessor, and createNewInstance supplies the empty target
 * that decoding fills. The compressed and lazy-decoding hooks have no cases, so they return null
 * or do nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDFWBiopCandleMessage extends DirectInvocationHandler<DFWBiopCandleMessage> {

    /**
     * Fixed serial version, so Java serialization of this handler keeps a stable stream identity
     * across recompiles.
     */
    private static final long serialVersionUID = 222000000530513839L;

    /**
     * Declares the field table of name, id and type; each id here must equal a case label in both
     * switches below, or that field would be registered but never read or written.
     */
    public void init() {
        FieldInfo<?> fieldInfo;
        // Ids are arbitrary distinct shorts cast from int literals, all inside the short range of
        // -32768 to 32767; they are not ordinals, so the order of addField calls carries no id
        // meaning.
        fieldInfo = new FieldInfo("instrumentId", (short) 3251, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("openTime", (short) -6359, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("closeTime", (short) -6200, Long.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("open", (short) -11182, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("high", (short) -10890, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("low", (short) -27482, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("close", (short) 7064, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("volume", (short) -27925, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("change", (short) 5888, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("changePercent", (short) 20247, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("changeDaily", (short) -9096, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("changePercentDaily", (short) 15505, Double.class);
        addField(fieldInfo);
        fieldInfo = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(fieldInfo);
        // The String fields are registered after the candle's price and time fields, and the Long
        // and Double types given here are the types setFieldValue casts incoming values to.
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
        fieldInfo = new FieldInfo("counter", (short) -23568, Long.class);
        addField(fieldInfo);

    }

    /**
     * Dispatches on the id to one getter and returns its value boxed as Object; for example, id
     * -6359 returns getOpenTime(), and id 7064 returns getClose().
     */
    @Override
    public Object getFieldValue(short fieldId, DFWBiopCandleMessage instance) {
        // The case order differs from init's registration order, which does not matter because a
        // switch matches by value, not by position.
        switch (fieldId) {
            case (short) 3251:
                return instance.getInstrumentId();
            case (short) -9096:
                return instance.getChangeDaily();
            case (short) -6200:
                return instance.getCloseTime();
            case (short) -31160:
                return instance.getUserId();
            case (short) 9208:
                return instance.getAccountLoginId();
            case (short) -23478:
                return instance.getSourceServiceType();
            case (short) 17261:
                return instance.getRequestId();
            case (short) -23568:
                return instance.getCounter();
            case (short) 15729:
                return instance.getSourceNode();
            case (short) -6359:
                return instance.getOpenTime();
            case (short) 5888:
                return instance.getChange();
            case (short) 15505:
                return instance.getChangePercentDaily();
            case (short) -29489:
                return instance.getSynchRequestId();
            case (short) -27482:
                return instance.getLow();
            case (short) -27925:
                return instance.getVolume();
            case (short) 7064:
                return instance.getClose();
            case (short) -10890:
                return instance.getHigh();
            case (short) 20247:
                return instance.getChangePercent();
            case (short) -28332:
                return instance.getTimestamp();
            case (short) -11182:
                return instance.getOpen();
        }
        // Reached for any id outside the twenty registered ones, so an unknown id reads as null
        // instead of throwing.
        return null;
    }

    /**
     * The switch has no cases, so null comes back for every id and no field of this message is
     * read in compressed form.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, DFWBiopCandleMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts the untyped value to the type init registered for the id and passes it to the matching
     * setter.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, DFWBiopCandleMessage instance) {
        // An id with no case falls through the switch, so the instance is left unchanged and
        // nothing signals the mismatch.
        switch (fieldId) {
            case (short) 3251: {
                // A value of another type, such as an Integer for this Long field, fails here with
                // ClassCastException; a null value passes the cast unchanged.
                instance.setInstrumentId((Long) value);
                break;
            }
            case (short) -9096: {
                instance.setChangeDaily((Double) value);
                break;
            }
            case (short) -6200: {
                instance.setCloseTime((Long) value);
                break;
            }
            case (short) -31160: {
                instance.setUserId((String) value);
                break;
            }
            case (short) 9208: {
                instance.setAccountLoginId((String) value);
                break;
            }
            case (short) -23478: {
                instance.setSourceServiceType((String) value);
                break;
            }
            case (short) 17261: {
                instance.setRequestId((String) value);
                break;
            }
            case (short) -23568: {
                instance.setCounter((Long) value);
                break;
            }
            case (short) 15729: {
                instance.setSourceNode((String) value);
                break;
            }
            case (short) -6359: {
                instance.setOpenTime((Long) value);
                break;
            }
            case (short) 5888: {
                instance.setChange((Double) value);
                break;
            }
            case (short) 15505: {
                instance.setChangePercentDaily((Double) value);
                break;
            }
            case (short) -29489: {
                instance.setSynchRequestId((Long) value);
                break;
            }
            case (short) -27482: {
                instance.setLow((Double) value);
                break;
            }
            case (short) -27925: {
                instance.setVolume((Double) value);
                break;
            }
            case (short) 7064: {
                instance.setClose((Double) value);
                break;
            }
            case (short) -10890: {
                instance.setHigh((Double) value);
                break;
            }
            case (short) 20247: {
                instance.setChangePercent((Double) value);
                break;
            }
            case (short) -28332: {
                instance.setTimestamp((Long) value);
                break;
            }
            case (short) -11182: {
                instance.setOpen((Double) value);
                break;
            }
        }
    }

    /**
     * With no cases, compressed bytes for any id are ignored and the instance is not touched.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, DFWBiopCandleMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns a new message with no fields set; decoding is expected to fill it through
     * setFieldValue afterwards.
     */
    @Override
    public DFWBiopCandleMessage createNewInstance() {
        return new DFWBiopCandleMessage();
    }

    /**
     * No field uses lazy decoding, so the bytes are dropped for every id.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, DFWBiopCandleMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Returns null whatever the id, matching the empty lazy-decoding setter above.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, DFWBiopCandleMessage instance) {
        return null;
    }
}
