/*
 * Reads and writes each field of a SubmitMassCloseRequest by a short id. init registers nine
 * FieldInfo entries, and the getter and setter switches use the same ids. createNewInstance gives
 * the empty object to fill. Compressed and lazy-decoding access is empty, returning null or
 * ignoring the bytes for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Covers the raw Set used for positionIDs, both in init and in the setFieldValue cast. The set's
 * element type is never checked here.
 */
@SuppressWarnings("rawtypes")
public class DirectInvocationHandlerSubmitMassCloseRequest extends DirectInvocationHandler<SubmitMassCloseRequest>
{
    /**
     * If this handler is serialized, changing this value makes earlier serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 222000001517362533L;

    @Override
    public void init()
    {
        // Apart from positionIDs at 27923, every entry repeats the name, id and type used in the
        // market-order handler. For example, synchRequestId is -29489 as Long there and here.
        FieldInfo<?> fi;
        fi = new FieldInfo<Set>("positionIDs", (short)27923, Set.class);addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);addField(fi);
        fi = new FieldInfo<String>("userId", (short)-31160, String.class);addField(fi);
        fi = new FieldInfo<String>("requestId", (short)17261, String.class);addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);addField(fi);
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);addField(fi);
    }

    @Override
    public Object getFieldValue(short id, SubmitMassCloseRequest obj)
    {
        // (short)27923 matches case 27923 and returns getPositionIDs() as stored, so the caller
        // gets the object's own Set reference.
        switch (id) {

             case  -31160 : return obj.getUserId();
             case  -29489 : return obj.getSynchRequestId();
             case  -28332 : return obj.getTimestamp();
             case  -23568 : return obj.getCounter();
             case  -23478 : return obj.getSourceServiceType();
             case  17261 : return obj.getRequestId();
             case  15729 : return obj.getSourceNode();
             case  9208 : return obj.getAccountLoginId();
             case  27923 : return obj.getPositionIDs();
        }
        // Unknown ids end here, so null cannot tell an unregistered id from an empty field.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, SubmitMassCloseRequest obj)
    {
        // No compressed fields exist for this message, so null is returned for every id.
        switch (id) {

        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,SubmitMassCloseRequest obj)
    {
        // The (Set) cast accepts any Set implementation with any element type. A non-Set value
        // throws ClassCastException, and an unlisted id returns without changing obj.
        switch (id) {

             case  -31160 : obj.setUserId((String) value);return;
             case  -29489 : obj.setSynchRequestId((Long) value);return;
             case  -28332 : obj.setTimestamp((Long) value);return;
             case  -23568 : obj.setCounter((Long) value);return;
             case  -23478 : obj.setSourceServiceType((String) value);return;
             case  17261 : obj.setRequestId((String) value);return;
             case  15729 : obj.setSourceNode((String) value);return;
             case  9208 : obj.setAccountLoginId((String) value);return;
             case  27923 : obj.setPositionIDs((Set) value);return;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value,SubmitMassCloseRequest obj)
    {
        // Ignores the bytes for every id.
        switch (id) {

        }
    }

    @Override
    public SubmitMassCloseRequest createNewInstance()
    {
        // Returns an unfilled request for setFieldValue to populate.
        return new SubmitMassCloseRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,SubmitMassCloseRequest obj)
    {
        // Nothing is lazily decoded, so the bytes are dropped.
        switch (id) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, SubmitMassCloseRequest obj)
    {
        // Always null, like the compressed getter.
        switch (id) {

        }
        return null;
    }

}
