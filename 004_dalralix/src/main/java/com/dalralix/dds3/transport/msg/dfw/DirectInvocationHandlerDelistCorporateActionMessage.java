/*
 * Maps a DelistCorporateActionMessage to and from numbered fields for the binary protocol. init
 * describes twenty fields, each with a name, a 16-bit code and a Java class. getFieldValue and
 * setFieldValue turn those same codes into calls on the message's getters and setters. Calling
 * createNewInstance and then setFieldValue once per code rebuilds a message, and getFieldValue
 * reads any of those fields back. The code sets in init and in both switches must stay identical:
 * a code described in init but missing from a switch reads as null and is silently dropped on
 * write. The compressed and lazy-decoding hooks have no cases here.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDelistCorporateActionMessage extends DirectInvocationHandler<DelistCorporateActionMessage> {
    /**
     * Fixes the serialization version of this handler class, so changing it makes handlers
     * serialized under the old value incompatible.
     */
    private static final long serialVersionUID = 221999998350446781L;

    @SuppressWarnings("unchecked")
    public void init() {
        FieldInfo fInfo;
        fInfo = new FieldInfo("sequenceId", (short) 14061, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("context", (short) -17928, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("eventType", (short) -29994, com.dalralix.dds3.transport.msg.types.CorporateActionEventType.class);
        addField(fInfo);
        fInfo = new FieldInfo("instrument", (short) 12424, java.lang.String.class);
        addField(fInfo);
        // Described as a raw Set, so no element type is recorded for externalSymbols.
        fInfo = new FieldInfo("externalSymbols", (short) -5155, java.util.Set.class);
        addField(fInfo);
        fInfo = new FieldInfo("createDate", (short) -19383, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("eventDate", (short) -28613, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("lastUpdateDate", (short) 23624, java.util.Date.class);
        addField(fInfo);
        fInfo = new FieldInfo("notes", (short) -20818, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("corporateActionType", (short) 30385, java.lang.Integer.class);
        addField(fInfo);
        fInfo = new FieldInfo("issuerName", (short) -28159, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("region", (short) -3429, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("synchRequestId", (short) -29489, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("userId", (short) -31160, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("requestId", (short) 17261, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("accountLoginId", (short) 9208, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceNode", (short) 15729, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("sourceServiceType", (short) -23478, java.lang.String.class);
        addField(fInfo);
        fInfo = new FieldInfo("timestamp", (short) -28332, java.lang.Long.class);
        addField(fInfo);
        fInfo = new FieldInfo("counter", (short) -23568, java.lang.Long.class);
        addField(fInfo);
    }

    @Override
    public Object getFieldValue(short fieldCode, DelistCorporateActionMessage obj) {
        switch (fieldCode) {
            case (short) -31160: return obj.getUserId();
            case (short) -29994: return obj.getEventType();
            case (short) -29489: return obj.getSynchRequestId();
            case (short) -28613: return obj.getEventDate();
            case (short) -28332: return obj.getTimestamp();
            case (short) -28159: return obj.getIssuerName();
            case (short) -23568: return obj.getCounter();
            case (short) -23478: return obj.getSourceServiceType();
            case (short) -20818: return obj.getNotes();
            case (short) -19383: return obj.getCreateDate();
            case (short) -17928: return obj.getContext();
            case (short) -5155: return obj.getExternalSymbols();
            case (short) -3429: return obj.getRegion();
            case (short) 9208: return obj.getAccountLoginId();
            case (short) 12424: return obj.getInstrument();
            case (short) 14061: return obj.getSequenceId();
            case (short) 15729: return obj.getSourceNode();
            case (short) 17261: return obj.getRequestId();
            case (short) 23624: return obj.getLastUpdateDate();
            case (short) 30385: return obj.getCorporateActionType();
        }
        // Reached for any code that has no case above, for example -6807. A caller cannot tell
        // this from a listed field whose getter returned null.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldCode, DelistCorporateActionMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldCode, Object fieldValue, DelistCorporateActionMessage obj) {
        switch (fieldCode) {
            case (short) -31160: obj.setUserId((java.lang.String)fieldValue); return;
            case (short) -29994: obj.setEventType((com.dalralix.dds3.transport.msg.types.CorporateActionEventType)fieldValue); return;
            case (short) -29489: obj.setSynchRequestId((java.lang.Long)fieldValue); return;
            case (short) -28613: obj.setEventDate((java.util.Date)fieldValue); return;
            case (short) -28332: obj.setTimestamp((java.lang.Long)fieldValue); return;
            case (short) -28159: obj.setIssuerName((java.lang.String)fieldValue); return;
            case (short) -23568: obj.setCounter((java.lang.Long)fieldValue); return;
            case (short) -23478: obj.setSourceServiceType((java.lang.String)fieldValue); return;
            case (short) -20818: obj.setNotes((java.lang.String)fieldValue); return;
            case (short) -19383: obj.setCreateDate((java.util.Date)fieldValue); return;
            case (short) -17928: obj.setContext((java.lang.String)fieldValue); return;
            // The raw Set cast checks only that the value is a Set; the element types are not
            // checked at runtime.
            case (short) -5155: obj.setExternalSymbols((java.util.Set)fieldValue); return;
            case (short) -3429: obj.setRegion((java.lang.String)fieldValue); return;
            case (short) 9208: obj.setAccountLoginId((java.lang.String)fieldValue); return;
            case (short) 12424: obj.setInstrument((java.lang.String)fieldValue); return;
            case (short) 14061: obj.setSequenceId((java.lang.String)fieldValue); return;
            case (short) 15729: obj.setSourceNode((java.lang.String)fieldValue); return;
            case (short) 17261: obj.setRequestId((java.lang.String)fieldValue); return;
            case (short) 23624: obj.setLastUpdateDate((java.util.Date)fieldValue); return;
            case (short) 30385: obj.setCorporateActionType((java.lang.Integer)fieldValue); return;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldCode, byte[] fieldValue, DelistCorporateActionMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public DelistCorporateActionMessage createNewInstance() {
        return new DelistCorporateActionMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldCode, byte[] fieldValue, DelistCorporateActionMessage obj) {
        switch (fieldCode) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldCode, DelistCorporateActionMessage obj) {
        switch (fieldCode) {
        }
        return null;
    }
}
