/*
 * Maps each BioCandle property to a short numeric field id and a boxed Java type, and reads or
 * writes that property on a BioCandle by id. init registers nineteen fields through addField, and
 * getFieldValue and setFieldValue switch on the same ids, so an id added or changed in one place
 * must be changed in all three. createNewInstance supplies the empty BioCandle that setFieldValue
 * fills. The compressed and lazy-decoding accessors have no cases, so they return null or do
 * nothing for every id.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerBioCandle extends DirectInvocationHandler<BioCandle> {
    
    /**
     * Fixed serialization id; changing it stops handler instances serialized before the change
     * from being read back.
     */
    private static final long serialVersionUID = 222000000632435271L;

    public void init() {
        // One raw FieldInfo variable is reused for every registration, so the declared type
        // argument is not checked at compile time.
        FieldInfo<?> info;
        // Each FieldInfo pairs a property name, its id and its boxed type; the type here must
        // match the cast used for the same id in setFieldValue, e.g. openTime is Long here and
        // cast to Long there.
        info = new FieldInfo("openTime", (short)-6359, Long.class);
        this.addField(info);
        info = new FieldInfo("closeTime", (short)-6200, Long.class);
        this.addField(info);
        info = new FieldInfo("open", (short)-11182, Double.class);
        this.addField(info);
        info = new FieldInfo("high", (short)-10890, Double.class);
        this.addField(info);
        info = new FieldInfo("low", (short)-27482, Double.class);
        this.addField(info);
        info = new FieldInfo("close", (short)7064, Double.class);
        this.addField(info);
        info = new FieldInfo("volume", (short)-27925, Double.class);
        this.addField(info);
        info = new FieldInfo("change", (short)5888, Double.class);
        this.addField(info);
        info = new FieldInfo("changePercent", (short)20247, Double.class);
        this.addField(info);
        info = new FieldInfo("changeDaily", (short)-9096, Double.class);
        this.addField(info);
        info = new FieldInfo("changePercentDaily", (short)15505, Double.class);
        this.addField(info);
        // The fields from synchRequestId to counter use the same names, ids and types as in the
        // CandleHistoryGroupMessage handler, so these shared fields keep one id across both
        // message types.
        info = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(info);
        info = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(info);
        info = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(info);
        info = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(info);
        info = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(info);
        info = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(info);
        info = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(info);
        info = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(info);
    }
    
    /**
     * Returns the value of the property whose id matches, boxed as Object; there is one case per
     * id registered in init.
     */
    public Object getFieldValue(short fieldId, BioCandle message) {
        switch(fieldId) {
            case((short)-6359): {
                return message.getOpenTime();
            }
            case((short)-6200): {
                return message.getCloseTime();
            }
            case((short)-11182): {
                return message.getOpen();
            }
            case((short)-10890): {
                return message.getHigh();
            }
            case((short)-27482): {
                return message.getLow();
            }
            case((short)7064): {
                return message.getClose();
            }
            case((short)-27925): {
                return message.getVolume();
            }
            case((short)5888): {
                return message.getChange();
            }
            case((short)20247): {
                return message.getChangePercent();
            }
            case((short)-9096): {
                return message.getChangeDaily();
            }
            case((short)15505): {
                return message.getChangePercentDaily();
            }
            case((short)-29489): {
                return message.getSynchRequestId();
            }
            case((short)-31160): {
                return message.getUserId();
            }
            case((short)17261): {
                return message.getRequestId();
            }
            case((short)9208): {
                return message.getAccountLoginId();
            }
            case((short)15729): {
                return message.getSourceNode();
            }
            case((short)-23478): {
                return message.getSourceServiceType();
            }
            case((short)-28332): {
                return message.getTimestamp();
            }
            case((short)-23568): {
                return message.getCounter();
            }
        }
        // Reached only for an id with no case; no exception is raised, so a caller sees the same
        // null as for a String property that holds null.
        return null;
    }
    
    /**
     * The switch has no cases, so every id falls through and null is returned.
     */
    public byte[] getCompressedFieldValue(short fieldId, BioCandle message) {
        switch(fieldId) {
        }
        return null;
    }
    
    /**
     * Casts value to the type registered in init and passes it to the matching setter; a value of
     * another type, e.g. an Integer for open, fails the cast with ClassCastException before the
     * setter runs.
     */
    public void setFieldValue(short fieldId, Object value, BioCandle message) {
        switch(fieldId) {
            case((short)-6359): {
                message.setOpenTime((Long)value);
                return;
            }
            case((short)-6200): {
                message.setCloseTime((Long)value);
                return;
            }
            case((short)-11182): {
                message.setOpen((Double)value);
                return;
            }
            case((short)-10890): {
                message.setHigh((Double)value);
                return;
            }
            case((short)-27482): {
                message.setLow((Double)value);
                return;
            }
            case((short)7064): {
                message.setClose((Double)value);
                return;
            }
            case((short)-27925): {
                message.setVolume((Double)value);
                return;
            }
            case((short)5888): {
                message.setChange((Double)value);
                return;
            }
            case((short)20247): {
                message.setChangePercent((Double)value);
                return;
            }
            case((short)-9096): {
                message.setChangeDaily((Double)value);
                return;
            }
            case((short)15505): {
                message.setChangePercentDaily((Double)value);
                return;
            }
            case((short)-29489): {
                message.setSynchRequestId((Long)value);
                return;
            }
            case((short)-31160): {
                message.setUserId((String)value);
                return;
            }
            case((short)17261): {
                message.setRequestId((String)value);
                return;
            }
            case((short)9208): {
                message.setAccountLoginId((String)value);
                return;
            }
            case((short)15729): {
                message.setSourceNode((String)value);
                return;
            }
            case((short)-23478): {
                message.setSourceServiceType((String)value);
                return;
            }
            case((short)-28332): {
                message.setTimestamp((Long)value);
                return;
            }
            case((short)-23568): {
                message.setCounter((Long)value);
                return;
            }
        }
    }
    
    /**
     * No cases: the bytes are ignored for every id and the message is not modified.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, BioCandle message) {
        switch(fieldId) {
        }
    }
    
    /**
     * Builds a new BioCandle on each call, so values set on one instance never appear in another.
     */
    public BioCandle createNewInstance() {
        return new BioCandle();
    }
    
    /**
     * No cases: lazy-decoding bytes are ignored for every id.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, BioCandle message) {
        switch(fieldId) {
        }
    }
    
    /**
     * No cases, so every id yields null.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, BioCandle message) {
        switch(fieldId) {
        }
        return null;
    }
    
}
