/*
 * Binds the fields of a CreateCommunityAccountLinkRequestMessage to short IDs for the
 * DirectInvocationHandler base class. The fields cover community user name and password, a
 * wlEnvironmentKey, a client version and userName, plus the common header fields. init declares
 * each field. getFieldValue and setFieldValue route an ID to the matching accessor.
 * createNewInstance hands out the empty message that setFieldValue populates. Compressed and
 * lazy-decoding access covers no field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerCreateCommunityAccountLinkRequestMessage extends DirectInvocationHandler<CreateCommunityAccountLinkRequestMessage> {

    private static final long serialVersionUID = 222000000799769088L;

    /**
     * Registers fourteen fields. clientVersion is the only added numeric field, declared as
     * Long.class. The nine header fields and userName (14530) keep the IDs used by the other
     * handlers.
     */
    public void init() {
        FieldInfo  fi = new FieldInfo("communityUserName", (short)-22506, String.class);
        this.addField(fi);
        fi = new FieldInfo("communityUserPassword", (short)-31928, String.class);
        this.addField(fi);
        fi = new FieldInfo("wlEnvironmentKey", (short)-28222, String.class);
        this.addField(fi);
        fi = new FieldInfo("clientVersion", (short)-2729, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userName", (short)14530, String.class);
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
     * All fourteen registered IDs have a case, starting from the lowest, -31928; for example,
     * -2729 returns getClientVersion(). Any other ID returns null.
     */
    public Object getFieldValue(short fieldID, CreateCommunityAccountLinkRequestMessage message) {
        switch(fieldID) {
        case -31928:
            return message.getCommunityUserPassword();
        case -31160:
            return message.getUserId();
        case -29489:
            return message.getSynchRequestId();
        case -28332:
            return message.getTimestamp();
        case -28222:
            return message.getWlEnvironmentKey();
        case -23568:
            return message.getCounter();
        case -23478:
            return message.getSourceServiceType();
        case -22506:
            return message.getCommunityUserName();
        case -2729:
            return message.getClientVersion();
        case 9208:
            return message.getAccountLoginId();
        case 14530:
            return message.getUserName();
        case 15729:
            return message.getSourceNode();
        case 17261:
            return message.getRequestId();
        case 28132:
            return message.getSessionId();
        }

        return null;
    }

    /**
     * Returns null for every ID, since the switch has no cases.
     */
    public byte[] getCompressedFieldValue(short fieldID, CreateCommunityAccountLinkRequestMessage message) {
        switch(fieldID) {
        }

        return null;
    }

    /**
     * clientVersion (-2729) must arrive as a Long, and the community name, password and
     * wlEnvironmentKey as Strings; any other type throws ClassCastException. An ID not listed
     * leaves the message unchanged.
     */
    public void setFieldValue(short fieldID, Object value, CreateCommunityAccountLinkRequestMessage message) {
        switch(fieldID) {
        case -31928:
            message.setCommunityUserPassword((String)value);
            break;
        case -31160:
            message.setUserId((String)value);
            break;
        case -29489:
            message.setSynchRequestId((Long)value);
            break;
        case -28332:
            message.setTimestamp((Long)value);
            break;
        case -28222:
            message.setWlEnvironmentKey((String)value);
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
        case -2729:
            message.setClientVersion((Long)value);
            break;
        case 9208:
            message.setAccountLoginId((String)value);
            break;
        case 14530:
            message.setUserName((String)value);
            break;
        case 15729:
            message.setSourceNode((String)value);
            break;
        case 17261:
            message.setRequestId((String)value);
            break;
        case 28132:
            // Being the last case, this needs no break; a case added after it would need one here
            // first.
            message.setSessionId((String)value);
        }

    }

    /**
     * Empty switch: compressed values are ignored for every ID.
     */
    public void setCompressedFieldValue(short fieldID, byte[] value, CreateCommunityAccountLinkRequestMessage message) {
        switch(fieldID) {
        }

    }

    public CreateCommunityAccountLinkRequestMessage createNewInstance() {
        return new CreateCommunityAccountLinkRequestMessage();
    }

    /**
     * Lazy decoding applies to no field here: the bytes are ignored, and the getter below returns
     * null.
     */
    public void setLazyDecodingFieldValue(short fieldId, byte[] value, CreateCommunityAccountLinkRequestMessage msg) {
        switch(fieldId) {
        }
    }

    public byte[] getLazyDecodingFieldValue(short fieldId, CreateCommunityAccountLinkRequestMessage msg) {
        switch(fieldId) {
        }

        return null;
    }
}
