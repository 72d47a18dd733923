/*
 * Maps the thirteen fields of HdeActivateDfwInstrumentsResponseMessage to short ids. These are
 * status and message, plus the same eleven fields under the same ids that the request handler in
 * this package registers. init records each name, id and type through addField. getFieldValue and
 * setFieldValue turn each id into the matching getter or setter, so all three lists must stay in
 * step. No field goes through the compressed or lazy-decoding hooks. createNewInstance returns a
 * blank response for setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerHdeActivateDfwInstrumentsResponseMessage extends DirectInvocationHandler<HdeActivateDfwInstrumentsResponseMessage> {

private static final long serialVersionUID = 222000000039696473L;

public void init() {
    // status, typed Status, and message, typed String, use ids 12873 and 18888, which no other
    // handler shown here uses. A duplicated id could not be added to the switches below, because
    // Java rejects duplicate case labels at compile time.
    FieldInfo<?> f = new FieldInfo("status", (short) 12873, Status.class);
    addField(f);
    f = new FieldInfo("message", (short) 18888, String.class);
    addField(f);
    f = new FieldInfo("destination", (short) 11847, HdeDestination.class);
    addField(f);
    f = new FieldInfo("instance", (short) -21484, String.class);
    addField(f);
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
public Object getFieldValue(short fieldId, HdeActivateDfwInstrumentsResponseMessage source) {
    // Example: 12873 returns getStatus() and 18888 returns getMessage(). Any id not registered in
    // init returns null, the same as a field that is registered but empty.
    switch (fieldId) {
        case 12873:
            return source.getStatus();
        case 18888:
            return source.getMessage();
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
public byte[] getCompressedFieldValue(short fieldId, HdeActivateDfwInstrumentsResponseMessage source) {
    // No field is compressed, so null is returned for every id.
    switch (fieldId) {
        default:
            return null;
    }
}

@Override
public void setFieldValue(short fieldId, Object fieldValue, HdeActivateDfwInstrumentsResponseMessage destination) {
    // Each case label is an int constant compared against the short after widening, so negative
    // ids such as -23568 match directly. A value of the wrong type throws ClassCastException; for
    // example, a String sent with 12873 fails the Status cast. An unknown id leaves destination
    // unchanged.
    switch (fieldId) {
        case 12873:
            destination.setStatus((Status) fieldValue);
            break;
        case 18888:
            destination.setMessage((String) fieldValue);
            break;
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
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeActivateDfwInstrumentsResponseMessage destination) {
    // This switch has no cases, so compressed bytes are dropped for every id.
    switch (fieldId) {
    }
}

@Override
public HdeActivateDfwInstrumentsResponseMessage createNewInstance() {
    // Each call creates a separate, unfilled response.
    return new HdeActivateDfwInstrumentsResponseMessage();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeActivateDfwInstrumentsResponseMessage destination) {
    // No field is lazily decoded, so the bytes are ignored.
    switch (fieldId) {
    }
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, HdeActivateDfwInstrumentsResponseMessage source) {
    // Returns null for every id.
    switch (fieldId) {
        default:
            return null;
    }
}
}
