/*
 * Gives a caller id-based access to the fields of an HdeDataDeleteTaskDetailsMessage through
 * direct getter and setter calls. init registers each field's name, short id and Java type with
 * addField, and getFieldValue and setFieldValue switch on the same ids. A field added to init
 * therefore needs a case in both switches, or it reads as null and is never set. The compressed
 * and lazy-decoding hooks have no cases, and createNewInstance supplies the message that
 * setFieldValue writes into.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;

public class DirectInvocationHandlerHdeDataDeleteTaskDetailsMessage extends DirectInvocationHandler<HdeDataDeleteTaskDetailsMessage> {

    private static final long serialVersionUID = 221999999032791938L;

    /**
     * Registers 17 fields. Each int literal is narrowed to short and must stay within
     * -32768..32767, because the same numbers are case labels in switches on a short id.
     */
    public void init() {
        FieldInfo<?> field;
        field = new FieldInfo<>("targetSourceType", (short)-30754, String.class);
        addField(field);
        field = new FieldInfo<>("periods", (short)26973, List.class);
        addField(field);
        field = new FieldInfo<>("offerSide", (short)24910, String.class);
        addField(field);
        // Boolean.TYPE is the Class of primitive boolean, and both global time bounds below use
        // Long.TYPE, the primitive long class; dayTimeFrom and dayTimeTo are registered with the
        // boxed Long.class instead.
        field = new FieldInfo<>("updateFilesServerCache", (short)-31733, Boolean.TYPE);
        addField(field);
        field = new FieldInfo<>("globalTimeFrom", (short)-11091, Long.TYPE);
        addField(field);
        field = new FieldInfo<>("globalTimeTo", (short)2370, Long.TYPE);
        addField(field);
        field = new FieldInfo<>("dayTimeFrom", (short)27231, Long.class);
        addField(field);
        field = new FieldInfo<>("dayTimeTo", (short)19598, Long.class);
        addField(field);
        field = new FieldInfo<>("batchItems", (short)-6072, List.class);
        addField(field);
        // From synchRequestId to counter, these fields carry the same ids that the other handlers
        // in this package register for them, for example -29489 for synchRequestId.
        field = new FieldInfo<>("synchRequestId", (short)-29489, Long.class);
        addField(field);
        field = new FieldInfo<>("userId", (short)-31160, String.class);
        addField(field);
        field = new FieldInfo<>("requestId", (short)17261, String.class);
        addField(field);
        field = new FieldInfo<>("accountLoginId", (short)9208, String.class);
        addField(field);
        field = new FieldInfo<>("sourceNode", (short)15729, String.class);
        addField(field);
        field = new FieldInfo<>("sourceServiceType", (short)-23478, String.class);
        addField(field);
        field = new FieldInfo<>("timestamp", (short)-28332, Long.class);
        addField(field);
        field = new FieldInfo<>("counter", (short)-23568, Long.class);
        addField(field);
    }

    @Override
    public Object getFieldValue(short fieldId, HdeDataDeleteTaskDetailsMessage msg) {
        switch (fieldId) {
            case -31733:
                return msg.isUpdateFilesServerCache();
            case -31160:
                return msg.getUserId();
            case -30754:
                return msg.getTargetSourceType();
            case -29489:
                return msg.getSynchRequestId();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            case -23478:
                return msg.getSourceServiceType();
            case -11091:
                return msg.getGlobalTimeFrom();
            case -6072:
                return msg.getBatchItems();
            case 2370:
                return msg.getGlobalTimeTo();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case 17261:
                return msg.getRequestId();
            case 19598:
                return msg.getDayTimeTo();
            case 24910:
                return msg.getOfferSide();
            case 26973:
                return msg.getPeriods();
            case 27231:
                return msg.getDayTimeFrom();
        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, HdeDataDeleteTaskDetailsMessage msg) {
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, HdeDataDeleteTaskDetailsMessage msg) {
        switch (fieldId) {
            case -31733:
                msg.setUpdateFilesServerCache((Boolean)value);
                break;
            case -31160:
                msg.setUserId((String)value);
                break;
            case -30754:
                msg.setTargetSourceType((String)value);
                break;
            case -29489:
                msg.setSynchRequestId((Long)value);
                break;
            case -28332:
                msg.setTimestamp((Long)value);
                break;
            case -23568:
                msg.setCounter((Long)value);
                break;
            case -23478:
                msg.setSourceServiceType((String)value);
                break;
            case -11091:
                msg.setGlobalTimeFrom((Long)value);
                break;
            case -6072:
                // The raw List cast checks only that the value is a List, not its elements.
                msg.setBatchItems((List)value);
                break;
            case 2370:
                msg.setGlobalTimeTo((Long)value);
                break;
            case 9208:
                msg.setAccountLoginId((String)value);
                break;
            case 15729:
                msg.setSourceNode((String)value);
                break;
            case 17261:
                msg.setRequestId((String)value);
                break;
            case 19598:
                msg.setDayTimeTo((Long)value);
                break;
            case 24910:
                msg.setOfferSide((String)value);
                break;
            case 26973:
                msg.setPeriods((List)value);
                break;
            case 27231:
                msg.setDayTimeFrom((Long)value);
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, HdeDataDeleteTaskDetailsMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public HdeDataDeleteTaskDetailsMessage createNewInstance() {
        return new HdeDataDeleteTaskDetailsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, HdeDataDeleteTaskDetailsMessage msg) {
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, HdeDataDeleteTaskDetailsMessage msg) {
        switch (fieldId) {
        }
        return null;
    }
}
