/*
 * Connects the eleven fields of a LastTickResponseMessage to short ids so the binary transport can
 * get and set them by number. init registers name, id and value class for each field, and
 * getFieldValue and setFieldValue switch on the same ids to reach the message's accessors. result
 * is the only field particular to this response; the other ten carry the same names, ids and
 * classes as in the LastTick request handler. The compressed and lazy-decoding hooks hold no cases
 * and only return null or return. A new field needs a matching entry in init and in both switches.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerLastTickResponseMessage extends DirectInvocationHandler
<LastTickResponseMessage> {

    /**
     * Fixed serialization version for this handler class; a stream carrying another value fails to
     * deserialize into it.
     */
    private static final long serialVersionUID = 222000002037204805L;



    /**
     * Registers result first, with class String, so setFieldValue expects a String under id
     * -15960. The shared request-tracking fields follow with their usual ids.
     */
    @Override
    public void init() {
        FieldInfo<?> fi;
        // The (short) cast leaves -15960 unchanged, since it lies inside the short range that the
        // switch labels also require.
        fi = new FieldInfo<String>("result", (short) -15960, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userName", (short) 14530, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sessionId", (short) 28132, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("synchRequestId", (short) -29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo<String>("userId", (short) -31160, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("requestId", (short) 17261, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short) 9208, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short) 15729, String.class);
        this.addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short) -23478, String.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short) -28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo<Long>("counter", (short) -23568, Long.class);
        this.addField(fi);
    }

    /**
     * Returns the field for the given id as an Object. For example, -15960 gives msg.getResult()
     * and -28332 gives msg.getTimestamp(). An id with no case falls to the default and yields
     * null.
     */
    @Override
    public Object getFieldValue(short fieldId, LastTickResponseMessage msg) {
        switch (fieldId) {
            case -15960:
                return msg.getResult();
            case 14530:
                return msg.getUserName();
            case 28132:
                return msg.getSessionId();
            case -29489:
                return msg.getSynchRequestId();
            case -31160:
                return msg.getUserId();
            case 17261:
                return msg.getRequestId();
            case 9208:
                return msg.getAccountLoginId();
            case 15729:
                return msg.getSourceNode();
            case -23478:
                return msg.getSourceServiceType();
            case -28332:
                return msg.getTimestamp();
            case -23568:
                return msg.getCounter();
            default:
                break;
        }
        return null;
    }

    /**
     * The switch has only a default, so this method returns null for every id.
     */
    @Override
    public byte[] getCompressedFieldValue(short fieldId, LastTickResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
        return null;
    }

    /**
     * Casts value to the class registered in init for the id and passes it to the setter. For
     * example, id -15960 with "ok" calls msg.setResult("ok"). A value of the wrong class throws
     * ClassCastException, null is passed through unchanged, and an unknown id is ignored.
     */
    @Override
    public void setFieldValue(short fieldId, Object value, LastTickResponseMessage msg) {
        switch (fieldId) {
            case -15960:
                msg.setResult((String) value);
                break;
            case 14530:
                msg.setUserName((String) value);
                break;
            case 28132:
                msg.setSessionId((String) value);
                break;
            case -29489:
                msg.setSynchRequestId((Long) value);
                break;
            case -31160:
                msg.setUserId((String) value);
                break;
            case 17261:
                msg.setRequestId((String) value);
                break;
            case 9208:
                msg.setAccountLoginId((String) value);
                break;
            case 15729:
                msg.setSourceNode((String) value);
                break;
            case -23478:
                msg.setSourceServiceType((String) value);
                break;
            case -28332:
                msg.setTimestamp((Long) value);
                break;
            case -23568:
                msg.setCounter((Long) value);
                break;
            default:
                break;
        }
    }

    /**
     * Has no cases, so compressed bytes for any id leave msg unchanged.
     */
    @Override
    public void setCompressedFieldValue(short fieldId, byte[] value, LastTickResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Creates a separate response object on each call, with the state its no-argument constructor
     * gives.
     */
    @Override
    public LastTickResponseMessage createNewInstance() {
        LastTickResponseMessage msg = new LastTickResponseMessage();
        return msg;
    }

    /**
     * Has no cases, so lazily decoded bytes for any id are discarded.
     */
    @Override
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, LastTickResponseMessage msg) {
        switch (fieldId) {
            default:
                break;
        }
    }

    /**
     * Only the default exists here, and it returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short fieldId, LastTickResponseMessage msg) {
        switch (fieldId) {
            default:
                return null;
        }
    }

}
