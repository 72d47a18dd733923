/*
 * Reads and writes each field of a SubmitMergePositionsRequest by a short id. init registers ten
 * FieldInfo entries whose ids the getter and setter switches repeat. createNewInstance supplies
 * the empty object for setFieldValue to fill. The compressed and lazy-decoding methods have no
 * cases, so they return null or ignore their bytes for any id.
 */
package com.dalralix.dds3.transport.msg.extapi;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

/**
 * Covers the raw Set type of positionIDs, whose elements go unchecked in both init and the setter
 * cast.
 */
@SuppressWarnings("rawtypes")
public class DirectInvocationHandlerSubmitMergePositionsRequest extends DirectInvocationHandler<SubmitMergePositionsRequest>
{
    /**
     * If this handler is serialized, changing this value breaks reading earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 222000000938621059L;

    @Override
    public void init()
    {
        // label keeps id -14442 as in the market-order handler, and positionIDs keeps 27923 as in
        // the mass-close handler. The remaining eight entries are the same ones registered in both
        // of those handlers. Any new field needs an id not already listed here, or two cases would
        // clash and fail to compile.
        FieldInfo<?> fi;
        fi = new FieldInfo<String>("label", (short)-14442, String.class);addField(fi);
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
    public Object getFieldValue(short id, SubmitMergePositionsRequest obj)
    {
        // Dispatch is by value, so the case order need not follow init. For example, (short)-14442
        // reaches case -14442 and returns getLabel().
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
             case  -14442 : return obj.getLabel();
        }
        // Reached for ids not registered in init, giving the same null as a field that is unset.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, SubmitMergePositionsRequest obj)
    {
        // No field has a compressed form, so null is returned for every id.
        switch (id) {

        }
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value,SubmitMergePositionsRequest obj)
    {
        // Each cast mirrors the class given in init. A wrong type throws ClassCastException, and
        // an unlisted id leaves obj unchanged.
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
             case  -14442 : obj.setLabel((String) value);return;
        }
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value,SubmitMergePositionsRequest obj)
    {
        // Compressed bytes are ignored for every id.
        switch (id) {

        }
    }

    @Override
    public SubmitMergePositionsRequest createNewInstance()
    {
        // Returns a request with no fields set, to be filled by id.
        return new SubmitMergePositionsRequest();
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value,SubmitMergePositionsRequest obj)
    {
        // The bytes are dropped, since no field is lazily decoded.
        switch (id) {

        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, SubmitMergePositionsRequest obj)
    {
        // Always null for this message.
        switch (id) {

        }
        return null;
    }

}
