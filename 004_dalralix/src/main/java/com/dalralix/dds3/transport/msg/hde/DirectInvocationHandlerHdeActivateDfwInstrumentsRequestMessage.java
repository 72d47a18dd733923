/*
 * Maps the eleven fields of HdeActivateDfwInstrumentsRequestMessage to fixed short ids, so that
 * each field can be read or written by number instead of by name. init registers each field's
 * name, id and Java type through addField. getFieldValue and setFieldValue then translate the same
 * ids into direct getter and setter calls, so an id has to agree in all three places. The
 * compressed and lazy-decoding hooks cover no field at all. createNewInstance supplies the blank
 * message that setFieldValue fills one id at a time.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeActivateDfwInstrumentsRequestMessage extends DirectInvocationHandler<HdeActivateDfwInstrumentsRequestMessage> {

private static final long serialVersionUID = 221999999050145861L;

public void init() {
    // Each FieldInfo pairs a name, an id and a declared type. The ids are compared as shorts, so
    // negative values such as -21484 are valid. If you change an id here, repeat the change in
    // both switches below. Otherwise getFieldValue returns null for that field and setFieldValue
    // silently skips it.
    FieldInfo<?> f = new FieldInfo("destination", (short) 11847, HdeDestination.class);
    addField(f);
    f = new FieldInfo("instance", (short) -21484, String.class);
    addField(f);
    // instrumentIds is registered with the raw Set type, so no element type is recorded for it.
    // setFieldValue likewise casts to raw Set without checking the elements.
    f = new FieldInfo("instrumentIds", (short) -8946, Set.class);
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
public Object getFieldValue(short fieldId, HdeActivateDfwInstrumentsRequestMessage source) {
    // Example: fieldId 11847 returns source.getDestination(). An unregistered id such as 0 falls
    // to default and yields null, which callers cannot tell apart from a registered field whose
    // value is null.
    switch (fieldId) {
        case 11847:
            return source.getDestination();
        case -21484:
            return source.getInstance();
        case -8946:
            return source.getInstrumentIds();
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
public byte[] getCompressedFieldValue(short fieldId, HdeActivateDfwInstrumentsRequestMessage source) {
    // No field of this message is compressed, so every id reaches default and null comes back.
    switch (fieldId) {
        default:
            return null;
    }
}

@Override
public void setFieldValue(short fieldId, Object fieldValue, HdeActivateDfwInstrumentsRequestMessage destination) {
    // Each case casts fieldValue to the type registered in init. A mismatched value throws
    // ClassCastException; for example, a String sent with id -28332 fails the Long cast. An
    // unknown id matches no case and leaves destination unchanged.
    switch (fieldId) {
        case 11847:
            destination.setDestination((HdeDestination) fieldValue);
            break;
        case -21484:
            destination.setInstance((String) fieldValue);
            break;
        case -8946:
            destination.setInstrumentIds((Set) fieldValue);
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
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeActivateDfwInstrumentsRequestMessage destination) {
    // This switch has no cases, so compressed bytes are ignored for every id and destination is
    // not touched.
    switch (fieldId) {
    }
}

@Override
public HdeActivateDfwInstrumentsRequestMessage createNewInstance() {
    // Returns a fresh message on every call; the handler keeps no reference to it.
    return new HdeActivateDfwInstrumentsRequestMessage();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeActivateDfwInstrumentsRequestMessage destination) {
    // No field uses lazy decoding, so the bytes are discarded for any id.
    switch (fieldId) {
    }
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, HdeActivateDfwInstrumentsRequestMessage source) {
    // Returns null for every id, because no field is lazily decoded.
    switch (fieldId) {
        default:
            return null;
    }
}
}
