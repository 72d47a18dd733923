/*
 * Maps the fields of CustodianClusterInfo to numeric IDs so the generic DirectInvocationHandler
 * base can read, write and create messages without reflection on names. init registers one
 * FieldInfo per field with its name, ID and type; getFieldValue and setFieldValue then route each
 * ID to the matching getter or setter. The ID set in init must match the cases in both switches,
 * or a registered field will read as null or be dropped on write.
 */
package com.dalralix.dds3.transport.msg.custodian;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerCustodianClusterInfo extends DirectInvocationHandler<CustodianClusterInfo> {

    /**
     * Serialization version tag for the handler itself; changing it breaks earlier serialized
     * handler instances.
     */
    private static final long serialVersionUID = 221999998122633829L;

    /**
     * Registers nodes and the eight inherited fields; the declared types are the classes
     * setFieldValue casts to.
     */
    public void init() {
        FieldInfo<?> info = new FieldInfo("nodes", (short) 4629, Map.class);
        addField(info);
        info = new FieldInfo("synchRequestId", (short) -29489, Long.class);
        addField(info);
        info = new FieldInfo("userId", (short) -31160, String.class);
        addField(info);
        info = new FieldInfo("requestId", (short) 17261, String.class);
        addField(info);
        info = new FieldInfo("accountLoginId", (short) 9208, String.class);
        addField(info);
        info = new FieldInfo("sourceNode", (short) 15729, String.class);
        addField(info);
        info = new FieldInfo("sourceServiceType", (short) -23478, String.class);
        addField(info);
        info = new FieldInfo("timestamp", (short) -28332, Long.class);
        addField(info);
        info = new FieldInfo("counter", (short) -23568, Long.class);
        addField(info);
    }

    /**
     * Unknown IDs return null rather than failing.
     */
    public Object getFieldValue(short fieldId, CustodianClusterInfo message) {
        switch (fieldId) {
        case (short) -31160:
            return message.getUserId();
        case (short) -29489:
            return message.getSynchRequestId();
        case (short) -28332:
            return message.getTimestamp();
        case (short) -23568:
            return message.getCounter();
        case (short) -23478:
            return message.getSourceServiceType();
        case (short) 4629:
            return message.getNodes();
        case (short) 9208:
            return message.getAccountLoginId();
        case (short) 15729:
            return message.getSourceNode();
        case (short) 17261:
            return message.getRequestId();
        default:
            return null;
        }
    }

    /**
     * No case besides default, so every ID yields null: no field of this message is stored
     * compressed.
     */
    public byte[] getCompressedFieldValue(short fieldId, CustodianClusterInfo message) {
        switch (fieldId) {
        default:
            return null;
        }
    }

    /**
     * Casts the value to the field's type, so a value of the wrong class throws
     * ClassCastException; the raw Map cast checks nothing about entry types. Unknown IDs are
     * ignored without error.
     */
    public void setFieldValue(short fieldId, Object value, CustodianClusterInfo message) {
        switch (fieldId) {
        case (short) -31160:
            message.setUserId((String) value);
            break;
        case (short) -29489:
            message.setSynchRequestId((Long) value);
            break;
        case (short) -28332:
            message.setTimestamp((Long) value);
            break;
        case (short) -23568:
            message.setCounter((Long) value);
            break;
        case (short) -23478:
            message.setSourceServiceType((String) value);
            break;
        case (short) 4629:
            message.setNodes((Map) value);
            break;
        case (short) 9208:
            message.setAccountLoginId((String) value);
            break;
        case (short) 15729:
            message.setSourceNode((String) value);
            break;
        case (short) 17261:
            message.setRequestId((String) value);
            break;
        }
    }

    /**
     * Does nothing for any ID, matching the null-only compressed getter.
     */
    public void setCompressedFieldValue(short fieldId, byte[] value, CustodianClusterInfo message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns a message whose nodes map is already empty, ready for setFieldValue calls.
     */
    public CustodianClusterInfo createNewInstance() {
        return new CustodianClusterInfo();
    }

    /**
     * Ignores every ID; no field uses lazy decoding.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CustodianClusterInfo message) {
        switch (fieldId) {
        default:
            break;
        }
    }

    /**
     * Returns null for every ID, matching the lazy-decoding setter that ignores all input.
     */
    public byte[] getLazyDecodingFieldValue(short fieldId, CustodianClusterInfo message) {
        switch (fieldId) {
        default:
            return null;
        }
    }
}
