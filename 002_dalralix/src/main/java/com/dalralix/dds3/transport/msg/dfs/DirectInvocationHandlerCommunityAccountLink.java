/*
 * Lets the DirectInvocationHandler base class get and set the fields of a CommunityAccountLink by
 * short ID. The message carries a community user ID and name and an account ID, plus the common
 * header fields. Registration in init, the two dispatch switches and createNewInstance together
 * let a blank link be read or filled field by field. The compressed and lazy-decoding hooks do
 * nothing.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCommunityAccountLink extends DirectInvocationHandler<CommunityAccountLink> {

    private static final long serialVersionUID = 221999998485074124L;

    /**
     * Registers twelve fields, with no userName entry, unlike the request handlers.
     * communityUserName keeps ID -22506, the same ID the create-link request handler uses for that
     * name.
     */
    public void init() {
        FieldInfo  fi = new FieldInfo("communityUserId", (short)26778, Long.class);
        this.addField(fi);
        fi = new FieldInfo("accountId", (short)6391, Long.class);
        this.addField(fi);
        fi = new FieldInfo("communityUserName", (short)-22506, String.class);
        this.addField(fi);
        fi = new FieldInfo("sessionId", (short)28132, String.class);
        this.addField(fi);
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fi);
    }

    /**
     * Maps each of the twelve registered IDs to its getter; for example, 6391 gives
     * getAccountId(). An unmatched ID returns null.
     */
    public Object getFieldValue(short fieldID, CommunityAccountLink message) {
        switch(fieldID) {
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -22506:
            return message.getCommunityUserName();
        case 6391:
            return message.getAccountId();
        case 9208:
            return message.getAccountLoginId();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 26778:
            return message.getCommunityUserId();
        case 28132:
            return message.getSessionId();
        }

        return null;
    }

    /**
     * With no cases, this returns null for any ID.
     */
    public byte[] getCompressedFieldValue(short fieldID, CommunityAccountLink message) {
        switch(fieldID) {
        }

        return null;
    }

    /**
     * accountId (6391) and communityUserId (26778) are cast to Long, so an Integer value throws
     * ClassCastException. The other non-header field, communityUserName, needs a String. Unknown
     * IDs are ignored.
     */
    public void setFieldValue(short fieldID, Object value, CommunityAccountLink message) {
        switch(fieldID) {
        case -31160:
            message.setUserId((String)value);
            break;
        case -29489:
            message.setSynchRequestId((Long)value);
            break;
        case -28332:
            message.setTimestamp((Long)value);
            break;
        case -23568:
            message.setCounter((Long)value);
            break;
        case -23478:
            message.setSourceServiceType((String)value);
            break;
        case -22506:
            message.setCommunityUserName((String)value);
            break;
        case 6391:
            message.setAccountId((Long)value);
            break;
        case 9208:
            message.setAccountLoginId((String)value);
            break;
        case 15729:
            message.setSourceNode((String)value);
            break;
        case 17261:
            message.setRequestId((String)value);
            break;
        case 26778:
            message.setCommunityUserId((Long)value);
            break;
        case 28132:
            // No break follows because the switch ends here; add one before inserting a further
            // case.
            message.setSessionId((String)value);
        }

    }

    /**
     * Empty switch: compressed bytes are dropped for every ID.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value, CommunityAccountLink message) {
        switch(fieldID) {
        }

    }

    public CommunityAccountLink createNewInstance() {
        return new CommunityAccountLink();
    }

    /**
     * No field is lazily decoded: this ignores its input, and the getter below returns null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CommunityAccountLink msg) {
        switch(fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, CommunityAccountLink msg) {
        switch(fieldId) {
        }

        return null;
    }
}
