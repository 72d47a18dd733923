/*
 * Exposes the fields of a CandleSubscribeRequestMessage to the DirectInvocationHandler base class
 * by short numeric ID. Besides the shared header fields, these include an instrument and a set of
 * instruments, a start and end time, a period, two boolean flags and a Compression setting. init
 * records each field's name, ID and type with addField. The two switch methods translate an ID
 * into the matching getter or setter call. createNewInstance provides the empty message that
 * setFieldValue fills. Compressed and lazy-decoding access is not implemented for any field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds3.transport.msg.types.Compression;
import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerCandleSubscribeRequestMessage extends DirectInvocationHandler<CandleSubscribeRequestMessage> {

    private static final long serialVersionUID = 222000001751079847L;

    /**
     * Registers eighteen fields, the most of any sibling handler. lastCandleRequest and
     * volumesInDouble are declared as primitive boolean.class. instruments is declared as a raw
     * Set, so FieldInfo records no element type for it.
     */
    public void init() {
        FieldInfo  fi = new FieldInfo("instrument", (short)12424, String.class);
        this.addField(fi);
        fi = new FieldInfo("startTime", (short)-28971, Long.class);
        this.addField(fi);
        fi = new FieldInfo("endTime", (short)26733, Long.class);
        this.addField(fi);
        fi = new FieldInfo("period", (short)-3783, Long.class);
        this.addField(fi);
        fi = new FieldInfo("lastCandleRequest", (short)-23305, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("volumesInDouble", (short)-3181, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("instruments", (short)-10266, Set.class);
        this.addField(fi);
        fi = new FieldInfo("responseCompression", (short)-13055, Compression.class);
        this.addField(fi);
        fi = new FieldInfo("userName", (short)14530, String.class);
        this.addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        this.addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fi);
    }

    /**
     * The two flags are read through is-prefixed getters; for example, -23305 calls
     * isLastCandleRequest(), and the boolean is boxed to Boolean. Every one of the eighteen
     * registered IDs has a case, and any other ID returns null.
     */
    public Object getFieldValue(short fieldID, CandleSubscribeRequestMessage message) {
        switch(fieldID) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28971:
            return message.getStartTime();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -23305:
            return message.isLastCandleRequest();
        case -13055:
            return message.getResponseCompression();
        case -10266:
            return message.getInstruments();
        case -3783:
            return message.getPeriod();
        case -3181:
            return message.isVolumesInDouble();
        case 9208:
            return message.getAccountLoginId();
        case 12424:
            return message.getInstrument();
        case 14530:
            return message.getUserName();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 26733:
            return message.getEndTime();
        case 28132:
            return message.getSessionId();
        }

        return null;
    }

    /**
     * No case exists, so each ID yields null.
     */
    public byte[] getCompressedFieldValue(short fieldID, CandleSubscribeRequestMessage message) {
        switch(fieldID) {
        }

        return null;
    }

    /**
     * value is cast to the wrapper or reference type given in init: Boolean for the two flags,
     * Compression for -13055, and Long for the times and period. A mismatched type throws
     * ClassCastException, and an unknown ID is skipped.
     */
    public void setFieldValue(short fieldID, Object value, CandleSubscribeRequestMessage message) {
        switch(fieldID) {
        case -31160:
            message.setUserId((String)value);
            break;
        case -29489:
            message.setSynchRequestId((Long)value);
            break;
        case -28971:
            message.setStartTime((Long)value);
            break;
        case -28332:
            message.setTimestamp((Long)value);
            break;
        case -23568:
            message.setCounter((Long)value);
            break;
        case -23478:
            message.setSourceServiceType((String)value);
            break;
        case -23305:
            message.setLastCandleRequest((Boolean)value);
            break;
        case -13055:
            message.setResponseCompression((Compression)value);
            break;
        case -10266:
            // The raw Set cast only checks that value is some Set; its element types are not
            // checked here, so a set of any element type is accepted.
            message.setInstruments((Set)value);
            break;
        case -3783:
            message.setPeriod((Long)value);
            break;
        case -3181:
            message.setVolumesInDouble((Boolean)value);
            break;
        case 9208:
            message.setAccountLoginId((String)value);
            break;
        case 12424:
            message.setInstrument((String)value);
            break;
        case 14530:
            message.setUserName((String)value);
            break;
        case 15729:
            message.setSourceNode((String)value);
            break;
        case 17261:
            message.setRequestId((String)value);
            break;
        case 26733:
            message.setEndTime((Long)value);
            break;
        case 28132:
            // This case closes the switch, so it needs no break; a new case placed after it must
            // add one here.
            message.setSessionId((String)value);
        }

    }

    /**
     * Empty switch: compressed values are ignored for every ID.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value, CandleSubscribeRequestMessage message) {
        switch(fieldID) {
        }

    }

    public CandleSubscribeRequestMessage createNewInstance() {
        return new CandleSubscribeRequestMessage();
    }

    /**
     * Lazy decoding is unused for this message: the bytes are ignored here, and the getter below
     * returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CandleSubscribeRequestMessage msg) {
        switch(fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, CandleSubscribeRequestMessage msg) {
        switch(fieldId) {
        }

        return null;
    }
}
