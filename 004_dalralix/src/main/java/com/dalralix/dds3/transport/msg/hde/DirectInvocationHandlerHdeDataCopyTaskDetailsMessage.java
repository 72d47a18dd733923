/*
 * Maps the twenty fields of HdeDataCopyTaskDetailsMessage to short ids. There are twelve
 * task-specific fields: source types, periods, offer side, two flags, two global and two daily
 * time bounds, and a per-instrument map. The other eight are the common fields, with the same ids
 * as in the other handlers. init registers each name, id and type through addField, and
 * getFieldValue and setFieldValue dispatch on those ids to the message's accessors. Because the
 * getter returns Object, primitive fields are boxed on the way out and cast back from their boxed
 * form on the way in. No field is compressed or lazily decoded.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;
import java.util.Map;

public class DirectInvocationHandlerHdeDataCopyTaskDetailsMessage extends DirectInvocationHandler<HdeDataCopyTaskDetailsMessage> {

private static final long serialVersionUID = 221999997937796620L;

public void init() {
    FieldInfo<?> f = new FieldInfo("actionType", (short) 16493, String.class);
    addField(f);
    f = new FieldInfo("copyFromSourceType", (short) -11023, String.class);
    addField(f);
    // copyToSourceTypes and periods are registered as raw List, so their element types are not
    // recorded here. setFieldValue also casts them without checking the elements.
    f = new FieldInfo("copyToSourceTypes", (short) 3870, List.class);
    addField(f);
    f = new FieldInfo("periods", (short) 26973, List.class);
    addField(f);
    f = new FieldInfo("offerSide", (short) 24910, String.class);
    addField(f);
    // The two flags are registered as primitive boolean.class and the global time bounds as
    // long.class, while dayTimeFrom and dayTimeTo use boxed Long. The registered type therefore
    // differs from the boxed type that setFieldValue casts to.
    f = new FieldInfo("rebuildCandlesFromTicks", (short) -30497, boolean.class);
    addField(f);
    f = new FieldInfo("updateFilesServerCache", (short) -31733, boolean.class);
    addField(f);
    f = new FieldInfo("globalTimeFrom", (short) -11091, long.class);
    addField(f);
    f = new FieldInfo("globalTimeTo", (short) 2370, long.class);
    addField(f);
    f = new FieldInfo("dayTimeFrom", (short) 27231, Long.class);
    addField(f);
    f = new FieldInfo("dayTimeTo", (short) 19598, Long.class);
    addField(f);
    // batchItemsByInstrument is registered as raw Map, with no key or value types recorded.
    f = new FieldInfo("batchItemsByInstrument", (short) 18966, Map.class);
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
public Object getFieldValue(short fieldId, HdeDataCopyTaskDetailsMessage source) {
    // Example: 3870 returns getCopyToSourceTypes() and 2370 returns getGlobalTimeTo(). An id not
    // registered in init returns null.
    switch (fieldId) {
        case 16493:
            return source.getActionType();
        case -11023:
            return source.getCopyFromSourceType();
        case 3870:
            return source.getCopyToSourceTypes();
        case 26973:
            return source.getPeriods();
        case 24910:
            return source.getOfferSide();
        // The flags are read through is-getters. Whatever the getter's return type, returning it
        // as Object hands callers a Boolean.
        case -30497:
            return source.isRebuildCandlesFromTicks();
        case -31733:
            return source.isUpdateFilesServerCache();
        case -11091:
            // The global bounds reach callers as Long, because the method returns Object.
            return source.getGlobalTimeFrom();
        case 2370:
            return source.getGlobalTimeTo();
        case 27231:
            return source.getDayTimeFrom();
        case 19598:
            return source.getDayTimeTo();
        case 18966:
            return source.getBatchItemsByInstrument();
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
public byte[] getCompressedFieldValue(short fieldId, HdeDataCopyTaskDetailsMessage source) {
    // No field is compressed, so null is returned for every id.
    switch (fieldId) {
        default:
            return null;
    }
}

@Override
public void setFieldValue(short fieldId, Object fieldValue, HdeDataCopyTaskDetailsMessage destination) {
    // Every case casts fieldValue to the boxed form of its registered type. For example, -30497
    // expects a Boolean even though init registered boolean.class. A value of the wrong type
    // throws ClassCastException, and unknown ids leave destination unchanged.
    switch (fieldId) {
        case 16493:
            destination.setActionType((String) fieldValue);
            break;
        case -11023:
            destination.setCopyFromSourceType((String) fieldValue);
            break;
        case 3870:
            destination.setCopyToSourceTypes((List) fieldValue);
            break;
        case 26973:
            destination.setPeriods((List) fieldValue);
            break;
        case 24910:
            destination.setOfferSide((String) fieldValue);
            break;
        case -30497:
            // A null fieldValue passes the Boolean cast. Whether it is then accepted depends on
            // the setter's parameter type.
            destination.setRebuildCandlesFromTicks((Boolean) fieldValue);
            break;
        case -31733:
            destination.setUpdateFilesServerCache((Boolean) fieldValue);
            break;
        case -11091:
            // globalTimeFrom is registered as long.class but arrives here as Long, the form
            // getFieldValue hands out.
            destination.setGlobalTimeFrom((Long) fieldValue);
            break;
        case 2370:
            destination.setGlobalTimeTo((Long) fieldValue);
            break;
        case 27231:
            destination.setDayTimeFrom((Long) fieldValue);
            break;
        case 19598:
            destination.setDayTimeTo((Long) fieldValue);
            break;
        case 18966:
            // The Map is passed on as it arrives, with no check of its entry types.
            destination.setBatchItemsByInstrument((Map) fieldValue);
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
public void setCompressedFieldValue(short fieldId, byte[] fieldValue, HdeDataCopyTaskDetailsMessage destination) {
    // This switch has no cases, so compressed bytes are ignored for every id.
    switch (fieldId) {
    }
}

@Override
public HdeDataCopyTaskDetailsMessage createNewInstance() {
    // Returns a fresh, empty message on each call.
    return new HdeDataCopyTaskDetailsMessage();
}

@Override
public void setLazyDecodingFieldValue(short fieldId, byte[] fieldValue, HdeDataCopyTaskDetailsMessage destination) {
    // No field is lazily decoded, so the input is discarded.
    switch (fieldId) {
    }
}

@Override
public byte[] getLazyDecodingFieldValue(short fieldId, HdeDataCopyTaskDetailsMessage source) {
    // Returns null for every id.
    switch (fieldId) {
        default:
            return null;
    }
}
}
