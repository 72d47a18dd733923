/*
 * Routes the fields of NestedCollectionsMessage to and from the binary transport through numeric
 * ids. The message holds scalar values alongside sets, lists, maps and an array of sets. init
 * lists each field's name, short id and declared class. getFieldValue and setFieldValue switch on
 * the same ids to call the message's accessors. For the collection fields, the registered classes
 * and casts are raw Set, List, Map and Set[], so neither the descriptors nor the casts check
 * element, key or value types. The compressed and lazy-decoding hooks have only a default branch.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class DirectInvocationHandlerNestedCollectionsMessage extends
        DirectInvocationHandler<NestedCollectionsMessage> {

    /** Serial UID. */
    private static final long serialVersionUID = 221999999113034679L;

    @Override
    public void init() {
        // A single local holds each new descriptor in turn before it is registered.
        FieldInfo<?> info;
        info = new FieldInfo<Double>("d", (short) -22242, Double.class);
        addField(info);
        info = new FieldInfo<Long>("l", (short) 8990, Long.class);
        addField(info);
        // The descriptor records only the raw container class, so element types, such as what a
        // nested set holds, are not described here.
        info = new FieldInfo<Set>("nestedSetExample", (short) -15639, Set.class);
        addField(info);
        info = new FieldInfo<List>("nestedListExample", (short) -2057, List.class);
        addField(info);
        // Registered as an array of raw Set, so the array's runtime type must be Set[] or a
        // subtype such as HashSet[].
        info = new FieldInfo<Set[]>("nestedArrayExample", (short) 4920, Set[].class);
        addField(info);
        // The three map fields share the raw Map class, so the descriptors cannot tell their key
        // or value types apart.
        info = new FieldInfo<Map>("nestedSimpleMap", (short) -29444, Map.class);
        addField(info);
        info = new FieldInfo<Map>("map2", (short) 20201, Map.class);
        addField(info);
        info = new FieldInfo<Map>("nestedMapExample", (short) 23241, Map.class);
        addField(info);
        // The header block starts here at synchRequestId. userName (14530) and sessionId (28132)
        // are not registered for this message, so both switches send those ids to default.
        info = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo<String>("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo<String>("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        addField(info);
    }

    @Override
    public Object getFieldValue(short fieldId, NestedCollectionsMessage message) {
        // Each case returns the stored collection object itself through its getter, and default
        // returns null for unknown ids such as 14530.
        switch (fieldId) {
            case (short) -22242:
                return message.getD();
            case (short) 8990:
                return message.getL();
            case (short) -15639:
                return message.getNestedSetExample();
            case (short) -2057:
                return message.getNestedListExample();
            case (short) 4920:
                return message.getNestedArrayExample();
            case (short) -29444:
                return message.getNestedSimpleMap();
            case (short) 20201:
                return message.getMap2();
            case (short) 23241:
                return message.getNestedMapExample();
            case (short) -29489:
                return message.getSynchRequestId();
            case (short) -31160:
                return message.getUserId();
            case (short) 17261:
                return message.getRequestId();
            case (short) 9208:
                return message.getAccountLoginId();
            case (short) 15729:
                return message.getSourceNode();
            case (short) -23478:
                return message.getSourceServiceType();
            case (short) -28332:
                return message.getTimestamp();
            case (short) -23568:
                return message.getCounter();
            default:
                return null;
        }
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, NestedCollectionsMessage message) {
        // Every id lands in default, so this always returns null.
        switch (fieldId) {
            default:
                return null;
        }
    }

    @Override
    public void setFieldValue(short fieldId, Object value, NestedCollectionsMessage message) {
        // Collection casts check only the outer type. A java.util.ArrayList passes (List) for
        // -2057 whatever it contains, and a mismatched element surfaces only later, when the
        // element is used as another type. A Set passed for -2057 throws ClassCastException
        // immediately.
        switch (fieldId) {
            case (short) -22242:
                message.setD((Double) value);
                break;
            case (short) 8990:
                message.setL((Long) value);
                break;
            case (short) -15639:
                message.setNestedSetExample((Set) value);
                break;
            case (short) -2057:
                message.setNestedListExample((List) value);
                break;
            case (short) 4920:
                // An Object[] filled with Set instances still fails this cast with
                // ClassCastException, because Java checks the array's own runtime type and not its
                // contents.
                message.setNestedArrayExample((Set[]) value);
                break;
            case (short) -29444:
                message.setNestedSimpleMap((Map) value);
                break;
            case (short) 20201:
                message.setMap2((Map) value);
                break;
            case (short) 23241:
                message.setNestedMapExample((Map) value);
                break;
            case (short) -29489:
                message.setSynchRequestId((Long) value);
                break;
            case (short) -31160:
                message.setUserId((String) value);
                break;
            case (short) 17261:
                message.setRequestId((String) value);
                break;
            case (short) 9208:
                message.setAccountLoginId((String) value);
                break;
            case (short) 15729:
                message.setSourceNode((String) value);
                break;
            case (short) -23478:
                message.setSourceServiceType((String) value);
                break;
            case (short) -28332:
                message.setTimestamp((Long) value);
                break;
            case (short) -23568:
                message.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value,
            NestedCollectionsMessage message) {
        // No case is defined, so the compressed bytes are discarded for any id.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public NestedCollectionsMessage createNewInstance() {
        // Produces a fresh message for each call; all fields stay at the message's own defaults
        // until setFieldValue is applied.
        return new NestedCollectionsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value,
            NestedCollectionsMessage message) {
        // The bytes are ignored for every id, because only default exists.
        switch (fieldId) {
            default:
                break;
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, NestedCollectionsMessage message) {
        // Returns null for any id, consistent with setLazyDecodingFieldValue storing nothing.
        switch (fieldId) {
            default:
                return null;
        }
    }
}
