/*
 * Exposes each field of AbstractStorageResponseMessage to the binary transport through a short
 * numeric id. init registers one FieldInfo per field, pairing a name, an id and a value class.
 * getFieldValue and setFieldValue then send an id to the matching getter or setter through a
 * switch on those same ids. createNewInstance supplies an empty message that setFieldValue can
 * fill one field at a time. The compressed-value pair has no cases, so every field of this message
 * goes through the plain pair.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerAbstractStorageResponseMessage extends DirectInvocationHandler<AbstractStorageResponseMessage> {
    /**
     * Java serialization checks this id when it reads back a stored handler, so changing it stops
     * earlier serialized copies from loading.
     */
    private static final long serialVersionUID = 221999999319888507l;

    /**
     * Ids run consecutively upward from -32768, the lowest short, in registration order, so a
     * field's id is -32768 plus its position. For example, timestamp is the eleventh of eleven
     * fields and gets -32768 + 10 = -32758. Both switches below repeat these literals. A field
     * added, removed or renumbered here needs the same change in getFieldValue and setFieldValue,
     * or its value is silently read as null or ignored on write.
     */
    public void init() {
        FieldInfo<?> tempField = new FieldInfo<String>("responseResult", (short) -32768, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("serverVersion", (short) -32767, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userName", (short) -32766, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sessionId", (short) -32765, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("synchRequestId", (short) -32764, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("userId", (short) -32763, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("requestId", (short) -32762, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("accountLoginId", (short) -32761, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceNode", (short) -32760, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("sourceServiceType", (short) -32759, String.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("timestamp", (short) -32758, Long.class);
        this.addField(tempField);

    }

    /**
     * Returns the getter's value as an Object, boxed if the getter yields a primitive. A null
     * result can come either from an id with no case or from a field whose getter returned null.
     */
    public Object getFieldValue(short fieldId, AbstractStorageResponseMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                return target.getResponseResult();
                }

            case (short) -32767 : {
                return target.getServerVersion();
                }

            case (short) -32766 : {
                return target.getUserName();
                }

            case (short) -32765 : {
                return target.getSessionId();
                }

            case (short) -32764 : {
                return target.getSynchRequestId();
                }

            case (short) -32763 : {
                return target.getUserId();
                }

            case (short) -32762 : {
                return target.getRequestId();
                }

            case (short) -32761 : {
                return target.getAccountLoginId();
                }

            case (short) -32760 : {
                return target.getSourceNode();
                }

            case (short) -32759 : {
                return target.getSourceServiceType();
                }

            case (short) -32758 : {
                return target.getTimestamp();
                }

            default : return null;
        }
    }

    /**
     * The switch holds only a default branch, so every id, registered or not, yields null here.
     */
    public byte[] getCompressedFieldValue(short fieldId, AbstractStorageResponseMessage target) {
        switch(fieldId) {
        
            default : return null;
        }
    }

    /**
     * Each case casts to the class registered for that id in init. A value of another class throws
     * ClassCastException before the setter runs, while null passes the cast and reaches the
     * setter. An unknown id returns without touching the target.
     */
    public void setFieldValue(short fieldId, Object fieldValue, AbstractStorageResponseMessage target) {
        switch(fieldId) {
            case (short) -32768 : {
                target.setResponseResult((String)fieldValue);
                return;
                }
            case (short) -32767 : {
                target.setServerVersion((Long)fieldValue);
                return;
                }
            case (short) -32766 : {
                target.setUserName((String)fieldValue);
                return;
                }
            case (short) -32765 : {
                target.setSessionId((String)fieldValue);
                return;
                }
            case (short) -32764 : {
                target.setSynchRequestId((Long)fieldValue);
                return;
                }
            case (short) -32763 : {
                target.setUserId((String)fieldValue);
                return;
                }
            case (short) -32762 : {
                target.setRequestId((String)fieldValue);
                return;
                }
            case (short) -32761 : {
                target.setAccountLoginId((String)fieldValue);
                return;
                }
            case (short) -32760 : {
                target.setSourceNode((String)fieldValue);
                return;
                }
            case (short) -32759 : {
                target.setSourceServiceType((String)fieldValue);
                return;
                }
            case (short) -32758 : {
                target.setTimestamp((Long)fieldValue);
                return;
                }
            default : return;
        }
    }

    /**
     * With no cases, the bytes are dropped and the target stays unchanged for every id.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, AbstractStorageResponseMessage target) {
        switch(fieldId) {
        
            default : return;
        }
    }

    /**
     * Builds the message with its no-argument constructor, so that class must stay concrete and
     * keep such a constructor for this handler to compile.
     */
    public AbstractStorageResponseMessage createNewInstance() {
        return new AbstractStorageResponseMessage();

    }

}
