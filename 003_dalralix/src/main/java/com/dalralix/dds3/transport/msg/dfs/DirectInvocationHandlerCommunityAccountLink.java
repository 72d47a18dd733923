/*
 * Maps the eleven fields of CommunityAccountLink to short ids for the binary transport. These are
 * two numeric ids and a name that tie a community user to an account, followed by the common
 * request fields. init registers each field's name, id and value class. getFieldValue and
 * setFieldValue switch on the same ids, and createNewInstance returns an empty object for
 * setFieldValue to fill. Unlike the other messages here, it registers no userName field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCommunityAccountLink extends DirectInvocationHandler<CommunityAccountLink> {
    /**
     * Java serialization checks this id when reading a stored handler; changing it stops earlier
     * serialized copies from loading.
     */
    private static final long serialVersionUID = 221999998485074124l;

    /**
     * Ids run upward from -32768 in registration order, ending at -32768 + 10 = -32758 for
     * timestamp. communityUserName is third at -32766, the same id that
     * AbstractStorageResponseMessage gives userName, so an id has meaning only together with its
     * handler.
     */
    public void init() {
        FieldInfo<?> tempField = new FieldInfo<Long>("communityUserId", (short) -32768, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<Long>("accountId", (short) -32767, Long.class);
        this.addField(tempField);

        tempField = new FieldInfo<String>("communityUserName", (short) -32766, String.class);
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
     * A null return covers both an id outside -32768 to -32758 and a field whose getter returned
     * null.
     */
    public Object getFieldValue(short fieldId, CommunityAccountLink target) {
        switch(fieldId) {
            case (short) -32768 : {
                return target.getCommunityUserId();
                }

            case (short) -32767 : {
                return target.getAccountId();
                }

            case (short) -32766 : {
                return target.getCommunityUserName();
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
     * Only the default branch exists, so every id yields null here.
     */
    public byte[] getCompressedFieldValue(short fieldId, CommunityAccountLink target) {
        switch(fieldId) {
        
            default : return null;
        }
    }

    /**
     * communityUserId and accountId are cast to Long, so an Integer sent under -32768 or -32767
     * throws ClassCastException before the setter runs. Ids without a case are ignored.
     */
    public void setFieldValue(short fieldId, Object fieldValue, CommunityAccountLink target) {
        switch(fieldId) {
            case (short) -32768 : {
                target.setCommunityUserId((Long)fieldValue);
                return;
                }
            case (short) -32767 : {
                target.setAccountId((Long)fieldValue);
                return;
                }
            case (short) -32766 : {
                target.setCommunityUserName((String)fieldValue);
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
     * No cases, so the bytes are dropped for every id and the target is left unchanged.
     */
    public void setCompressedFieldValue(short fieldId, byte[] fieldValue, CommunityAccountLink target) {
        switch(fieldId) {
        
            default : return;
        }
    }

    /**
     * Uses the no-argument constructor of CommunityAccountLink, which must stay available for this
     * to compile.
     */
    public CommunityAccountLink createNewInstance() {
        return new CommunityAccountLink();

    }

}
