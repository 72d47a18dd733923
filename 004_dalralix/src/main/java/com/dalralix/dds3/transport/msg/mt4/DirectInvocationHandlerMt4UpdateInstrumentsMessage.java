/*
 * Binds the wire ids of an instruments-update message to its accessors. init records the
 * instruments set and the shared header fields by name, id and type, and the two switch-based
 * methods use the same ids to read and write the message. createNewInstance gives setFieldValue an
 * empty target. The compressed and lazy-decoding methods have no cases, so only the plain path
 * carries data.
 */
package com.dalralix.dds3.transport.msg.mt4;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerMt4UpdateInstrumentsMessage extends DirectInvocationHandler<Mt4UpdateInstrumentsMessage> {

    /**
     * Fixed serialization version. Changing it makes previously serialized handler instances fail
     * to load.
     */
    private static final long serialVersionUID = 222000001343364359L;

    /**
     * One addField call per field. Every id here must also appear as a case label in both
     * getFieldValue and setFieldValue, or that field cannot be read or written.
     */
    public void init() {
        FieldInfo<?> fieldInfo;

        // 0xd7e6 is 55270, and 55270 minus 65536 gives -10266, the instruments label used below.
        // It is registered as a raw Set.
        fieldInfo = new FieldInfo("instruments", (short)0xd7e6 /* -10266 */, Set.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("synchRequestId", (short)0x8ccf /* -29489 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("userId", (short)0x8648 /* -31160 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("requestId", (short)0x436d, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("accountLoginId", (short)0x23f8 /* 9208 */, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceNode", (short)0x3d71, String.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("sourceServiceType", (short)0xa44a /* -23478 */, String.class);
        this.addField(fieldInfo);

        // 0x9154 is 37204, which wraps to -28332, the timestamp label shared by all these
        // handlers.
        fieldInfo = new FieldInfo("timestamp", (short)0x9154 /* -28332 */, Long.class);
        this.addField(fieldInfo);

        fieldInfo = new FieldInfo("counter", (short)0xa3f0 /* -23568 */, Long.class);
        this.addField(fieldInfo);
    }

    @Override
    public Object getFieldValue(short fieldId, Mt4UpdateInstrumentsMessage mt4UpdateInstrumentsMessage) {
        // Dispatches on the exact short id and boxes the getter's result.
        switch (fieldId) {
        case -31160:
            return mt4UpdateInstrumentsMessage.getUserId();
        case -29489:
            return mt4UpdateInstrumentsMessage.getSynchRequestId();
        case -28332:
            return mt4UpdateInstrumentsMessage.getTimestamp();
        case -23568:
            return mt4UpdateInstrumentsMessage.getCounter();
        case -10266:
            return mt4UpdateInstrumentsMessage.getInstruments();
        case 9208:
            return mt4UpdateInstrumentsMessage.getAccountLoginId();
        case 15729:
            return mt4UpdateInstrumentsMessage.getSourceNode();
        case -23478:
            return mt4UpdateInstrumentsMessage.getSourceServiceType();
        case 17261:
            return mt4UpdateInstrumentsMessage.getRequestId();
        }
        // Reached for any id without a case, returning null just as an unset field would.
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short fieldId, Mt4UpdateInstrumentsMessage mt4UpdateInstrumentsMessage) {
        // No cases, so every id returns null.
        switch (fieldId) {
        }
        return null;
    }

    @Override
    public void setFieldValue(short fieldId, Object value, Mt4UpdateInstrumentsMessage mt4UpdateInstrumentsMessage) {
        // Casts value to the registered type before calling the setter. A null value passes the
        // cast, and an unknown id does nothing.
        switch (fieldId) {
        case -31160:
            mt4UpdateInstrumentsMessage.setUserId((String)value);
            break;
        case -29489:
            mt4UpdateInstrumentsMessage.setSynchRequestId((Long)value);
            break;
        case -28332:
            mt4UpdateInstrumentsMessage.setTimestamp((Long)value);
            break;
        case -23568:
            mt4UpdateInstrumentsMessage.setCounter((Long)value);
            break;
        case -10266:
            // The raw Set cast accepts any Set without checking its elements, so wrong contents
            // show up only when the set is used later.
            mt4UpdateInstrumentsMessage.setInstruments((Set)value);
            break;
        case 9208:
            mt4UpdateInstrumentsMessage.setAccountLoginId((String)value);
            break;
        case 15729:
            mt4UpdateInstrumentsMessage.setSourceNode((String)value);
            break;
        case -23478:
            mt4UpdateInstrumentsMessage.setSourceServiceType((String)value);
            break;
        case 17261:
            mt4UpdateInstrumentsMessage.setRequestId((String)value);
            break;
        }
    }

    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, Mt4UpdateInstrumentsMessage mt4UpdateInstrumentsMessage) {
        // No cases, so compressed bytes are ignored for every id.
        switch (fieldId) {
        }
    }

    @Override
    public Mt4UpdateInstrumentsMessage createNewInstance() {
        // Blank message for setFieldValue to fill.
        return new Mt4UpdateInstrumentsMessage();
    }

    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, Mt4UpdateInstrumentsMessage mt4UpdateInstrumentsMessage) {
        // No cases, so lazily decoded bytes are dropped for every id.
        switch (fieldId) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, Mt4UpdateInstrumentsMessage mt4UpdateInstrumentsMessage) {
        // Every id falls through to null.
        switch (fieldId) {
        }
        return null;
    }
}
