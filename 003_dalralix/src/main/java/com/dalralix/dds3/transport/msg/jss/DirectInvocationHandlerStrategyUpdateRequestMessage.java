/*
 * Reads and writes the properties of a StrategyUpdateRequestMessage by short field id, covering
 * thirteen fields. Among them is a parameters field held as a raw Set. init registers a FieldInfo
 * per field, and getFieldValue and setFieldValue switch on the same ids. An id added or moved in
 * init must be changed in both switches as well. createNewInstance gives an empty message for
 * setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Set;

public class DirectInvocationHandlerStrategyUpdateRequestMessage extends DirectInvocationHandler<StrategyUpdateRequestMessage> {

    /**
     * Java serialization compares this fixed version id when reading a serialized handler, and an
     * instance written with a different value cannot be read.
     */
    private static final long serialVersionUID = 222000001198853115L;

    @Override
    public void init() {
        FieldInfo fi;
        // Ids are consecutive from -32768 in registration order, so parameters at -32766 pushes
        // loginName to -32765 and the remaining ids up by one compared with the stop request
        // handler. The last id, timestamp, lands at -32756.
        fi = new FieldInfo<String>("pid", (short) -32768, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("fileId", (short) -32767, Long.class);
        addField(fi);
        // The field is registered with the raw Set class, so its FieldInfo carries no element
        // type.
        fi = new FieldInfo<Set>("parameters", (short) -32766, Set.class);
        addField(fi);
        fi = new FieldInfo<String>("loginName", (short) -32765, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountName", (short) -32764, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) -32763, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -32762, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -32761, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) -32760, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) -32759, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) -32758, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -32757, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -32756, Long.class);
        addField(fi);
    }

    /**
     * Returns the getter result for the matching id as an Object. For id -32766 that is the Set
     * from getParameters(), returned as the getter gives it. Unregistered ids return null.
     */
    public Object getFieldValue(final short fieldId, final StrategyUpdateRequestMessage instance) {
        switch (fieldId) {
        case -32768: // pid
            return instance.getPid();
        case -32767: // fileId
            return instance.getFileId();
        case -32766: // parameters
            return instance.getParameters();
        case -32765: // loginName
            return instance.getLoginName();
        case -32764: // accountName
            return instance.getAccountName();
        case -32763: // sessionId
            return instance.getSessionId();
        case -32762: // synchRequestId
            return instance.getSynchRequestId();
        case -32761: // userId
            return instance.getUserId();
        case -32760: // requestId
            return instance.getRequestId();
        case -32759: // accountLoginId
            return instance.getAccountLoginId();
        case -32758: // sourceNode
            return instance.getSourceNode();
        case -32757: // sourceServiceType
            return instance.getSourceServiceType();
        case -32756: // timestamp
            return instance.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id returns null.
     */
    public byte[] getCompressedFieldValue(final short fieldId, final StrategyUpdateRequestMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Casts value to the registered class and calls the matching setter, and unmatched ids change
     * nothing. A value of the wrong class throws ClassCastException, for example a String given
     * for fileId at -32767.
     */
    public void setFieldValue(final short fieldId, final Object value, final StrategyUpdateRequestMessage instance) {
        switch (fieldId) {
        case -32768: // pid
            instance.setPid((String) value);
            break;
        case -32767: // fileId
            instance.setFileId((Long) value);
            break;
        case -32766: // parameters
            // This raw cast only checks that value is a Set. Its elements are not checked here, so
            // a set holding unexpected element types reaches setParameters without error.
            instance.setParameters((Set) value);
            break;
        case -32765: // loginName
            instance.setLoginName((String) value);
            break;
        case -32764: // accountName
            instance.setAccountName((String) value);
            break;
        case -32763: // sessionId
            instance.setSessionId((String) value);
            break;
        case -32762: // synchRequestId
            instance.setSynchRequestId((Long) value);
            break;
        case -32761: // userId
            instance.setUserId((String) value);
            break;
        case -32760: // requestId
            instance.setRequestId((String) value);
            break;
        case -32759: // accountLoginId
            instance.setAccountLoginId((String) value);
            break;
        case -32758: // sourceNode
            instance.setSourceNode((String) value);
            break;
        case -32757: // sourceServiceType
            instance.setSourceServiceType((String) value);
            break;
        case -32756: // timestamp
            instance.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * With no cases in the switch, any call leaves the instance unchanged.
     */
    public void setCompressedFieldValue(final short fieldId, final byte[] value, final StrategyUpdateRequestMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Each field keeps its constructor default until setFieldValue assigns it.
     */
    public StrategyUpdateRequestMessage createNewInstance() {
        return new StrategyUpdateRequestMessage();
    }
}
