/*
 * Reads and writes the properties of a StrategyStopResponseMessage by short field id, covering
 * fourteen fields. Two of them, error and errorMessage, do not appear in the request handler. init
 * registers a FieldInfo for each field, and getFieldValue and setFieldValue switch on the same
 * ids. The ids must stay in step across all three methods. createNewInstance supplies an empty
 * message for setFieldValue to fill.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerStrategyStopResponseMessage extends DirectInvocationHandler<StrategyStopResponseMessage> {

    /**
     * Java serialization checks this fixed version id against the one stored with a serialized
     * instance, and a mismatch makes that instance unreadable.
     */
    private static final long serialVersionUID = 222000000084262026L;

    @Override
    public void init() {
        FieldInfo fi;
        // Ids rise by one from -32768, in the order the fields are added. Because error and
        // errorMessage take -32766 and -32765, loginName sits at -32764 here but at -32766 in the
        // stop request handler, so an id is only meaningful together with its handler.
        fi = new FieldInfo<String>("pid", (short) -32768, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("fileId", (short) -32767, Long.class);
        addField(fi);
        // Unlike the other fields, which register boxed or String classes, this field registers
        // the primitive class boolean.class even though the generic type is Boolean.
        fi = new FieldInfo<Boolean>("error", (short) -32766, boolean.class);
        addField(fi);
        fi = new FieldInfo<String>("errorMessage", (short) -32765, String.class);
        addField(fi);
        fi = new FieldInfo<String>("loginName", (short) -32764, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountName", (short) -32763, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) -32762, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -32761, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short) -32760, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short) -32759, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) -32758, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) -32757, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -32756, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -32755, Long.class);
        addField(fi);
    }

    /**
     * Returns the getter result for the matching id as an Object. For id -32766, the boolean from
     * isError() is autoboxed to a Boolean. Any id outside -32768 to -32755 returns null.
     */
    public Object getFieldValue(final short fieldId, final StrategyStopResponseMessage instance) {
        switch (fieldId) {
        case -32768: // pid
            return instance.getPid();
        case -32767: // fileId
            return instance.getFileId();
        case -32766: // error
            return instance.isError();
        case -32765: // errorMessage
            return instance.getErrorMessage();
        case -32764: // loginName
            return instance.getLoginName();
        case -32763: // accountName
            return instance.getAccountName();
        case -32762: // sessionId
            return instance.getSessionId();
        case -32761: // synchRequestId
            return instance.getSynchRequestId();
        case -32760: // userId
            return instance.getUserId();
        case -32759: // requestId
            return instance.getRequestId();
        case -32758: // accountLoginId
            return instance.getAccountLoginId();
        case -32757: // sourceNode
            return instance.getSourceNode();
        case -32756: // sourceServiceType
            return instance.getSourceServiceType();
        case -32755: // timestamp
            return instance.getTimestamp();
        }
        return null;
    }

    /**
     * The switch has no cases, so every id returns null.
     */
    public byte[] getCompressedFieldValue(final short fieldId, final StrategyStopResponseMessage instance) {
        switch (fieldId) {
        }
        return null;
    }

    /**
     * Each case casts value to the class registered for its id before calling the setter, so a
     * value of the wrong class throws ClassCastException. For example, a String given for id
     * -32766 fails the Boolean cast. Unmatched ids change nothing.
     */
    public void setFieldValue(final short fieldId, final Object value, final StrategyStopResponseMessage instance) {
        switch (fieldId) {
        case -32768: // pid
            instance.setPid((String) value);
            break;
        case -32767: // fileId
            instance.setFileId((Long) value);
            break;
        case -32766: // error
            // The value is cast to the boxed Boolean, so only a Boolean or null passes the cast.
            instance.setError((Boolean) value);
            break;
        case -32765: // errorMessage
            instance.setErrorMessage((String) value);
            break;
        case -32764: // loginName
            instance.setLoginName((String) value);
            break;
        case -32763: // accountName
            instance.setAccountName((String) value);
            break;
        case -32762: // sessionId
            instance.setSessionId((String) value);
            break;
        case -32761: // synchRequestId
            instance.setSynchRequestId((Long) value);
            break;
        case -32760: // userId
            instance.setUserId((String) value);
            break;
        case -32759: // requestId
            instance.setRequestId((String) value);
            break;
        case -32758: // accountLoginId
            instance.setAccountLoginId((String) value);
            break;
        case -32757: // sourceNode
            instance.setSourceNode((String) value);
            break;
        case -32756: // sourceServiceType
            instance.setSourceServiceType((String) value);
            break;
        case -32755: // timestamp
            instance.setTimestamp((Long) value);
            break;
        }
    }

    /**
     * With no cases in the switch, any call leaves the instance unchanged.
     */
    public void setCompressedFieldValue(final short fieldId, final byte[] value, final StrategyStopResponseMessage instance) {
        switch (fieldId) {
        }
    }

    /**
     * Each field keeps its constructor default until setFieldValue assigns it.
     */
    public StrategyStopResponseMessage createNewInstance() {
        return new StrategyStopResponseMessage();
    }
}
