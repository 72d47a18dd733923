/*
 * Maps the nine fields of HdeAddInstrumentsMessage to short ids. These are an instruments set plus
 * eight common fields, whose ids match the ones used in the other handlers of this package. init
 * registers each name, id and type through addField, and getFieldValue and setFieldValue dispatch
 * on those same ids to the message's accessors. The compressed and lazy-decoding paths handle no
 * field. createNewInstance provides the empty message that setFieldValue populates.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeAddInstrumentsMessage extends DirectInvocationHandler<HdeAddInstrumentsMessage> {

private static final long serialVersionUID = 221999997898993785L;

public void init() {
    // instruments uses id -10266, which is distinct from instrumentIds (-8946) in the activate
    // handlers. It is registered as raw Set, so its element type is not recorded.
    FieldInfo<?> f = new FieldInfo("instruments", (short) -10266, Set.class);
    addField(f);
    f = new FieldInfo("synchRequestId", (short) -29489, Long.class);
    addField(f);
    f = new FieldInfo("userId", (short) -31160, String.class);
    addField(f);
    f = new FieldInfo("requestId", (short) 17261, String.class);
    addField(f);
    f = new FieldInfo("accountLoginId", (short) 9208, String.class);
    addField(f);
    f = new FieldInfo("sourceNode", (short) 15729, String.class);
    addField(f);
    f = new FieldInfo("sourceServiceType", (short) -23478, String.class);
    addField(f);
    f = new FieldInfo("timestamp", (short) -28332, Long.class);
    addField(f);
    f = new FieldInfo("counter", (short) -23568, Long.class);
    addField(f);
}

@Override
public Object getFieldValue(short fieldId, HdeAddInstrumentsMessage source) {
    // Example: -10266 returns getInstruments() and -23568 returns getCounter(). An id outside the
    // nine registered ones falls to default and returns null.
    switch (fieldId) {
        case -10266:
            return source.getInstruments();
        case -29489:
            return source.getSynchRequestId();
        case -31160:
            return source.getUserId();
        case 17261:
            return source.getRequestId();
        case 9208:
            return source.getAccountLoginId();
        case 15729:
            return source.getSourceNode();
        case -23478:
            return source.getSourceServiceType();
        case -28332:
            return source.getTimestamp();
        case -23568:
            return source.getCounter();
        default:
            return null;
    }
}

@Override
public byte[] getCompressedFieldValue(short fieldId, HdeAddInstrumentsMessage source) {
    // No field is compressed, so every id yields null.
    switch (fieldId) {
        default:
            return null;
    }
}

@Override
public void setFieldValue(short fieldId, Object fieldValue, HdeAddInstrumentsMessage destination) {
    // Each value is cast to its registered type, so a mismatch throws ClassCastException. For
    // example, a List sent with -10266 fails the Set cast. Unrecognised ids match no case and
    // change nothing.
    switch (fieldId) {
        case -10266:
            destination.setInstruments((Set) fieldValue);
            break;
        case -29489:
            destination.setSynchRequestId((Long) fieldValue);
            break;
        case -31160:
            destination.setUserId((String) fieldValue);
            break;
        case 17261:
            destination.setRequestId((String) fieldValue);
            break;
        case 9208:
            destination.setAccountLoginId((String) fieldValue);
            break;
        case 15729:
            destination.setSourceNode((String) fieldValue);
            break;
        case -23478:
            destination.setSourceServiceType((String) fieldValue);
            break;
        case -28332:
            destination.setTimestamp((Long) fieldValue);
            break;
        case -23568:
            destination.setCounter((Long) fieldValue);
            break;
    }
}

@Override
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeAddInstrumentsMessage destination) {
    // This switch has no cases, so compressed input is ignored.
    switch (fieldId) {
    }
}

@Override
public HdeAddInstrumentsMessage createNewInstance() {
    // Returns a new, empty message on each call.
    return new HdeAddInstrumentsMessage();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeAddInstrumentsMessage destination) {
    // No field is lazily decoded, so the bytes are dropped.
    switch (fieldId) {
    }
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, HdeAddInstrumentsMessage source) {
    // Returns null for every id.
    switch (fieldId) {
        default:
            return null;
    }
}
}
