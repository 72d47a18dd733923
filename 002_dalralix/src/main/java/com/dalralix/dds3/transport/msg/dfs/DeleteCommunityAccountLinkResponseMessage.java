/*
 * Adds one nullable Long, serverVersion, to the state held by AbstractDFSMessage. The copy
 * constructor, equals, hashCode and toString each run the superclass step first and then handle
 * serverVersion, so base state and this field always go together.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerDeleteCommunityAccountLinkResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerDeleteCommunityAccountLinkResponseMessage.class)
public class DeleteCommunityAccountLinkResponseMessage extends AbstractDFSMessage {

    /**
     * Java serialization checks this value, so changing it stops instances serialized under the
     * old value from being read.
     */
    private static final long serialVersionUID = 110000000839168799L;

    private Long serverVersion;

    public DeleteCommunityAccountLinkResponseMessage() {
    }

    public DeleteCommunityAccountLinkResponseMessage(DeleteCommunityAccountLinkResponseMessage object) {
        super(object);
        this.serverVersion = object.serverVersion;
    }

    public Long getServerVersion() {
        return serverVersion;
    }

    public void setServerVersion(Long serverVersion) {
        this.serverVersion = serverVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteCommunityAccountLinkResponseMessage)) return false;
        if (!super.equals(o)) return false;

        DeleteCommunityAccountLinkResponseMessage that = (DeleteCommunityAccountLinkResponseMessage) o;

        if (serverVersion != null ? !serverVersion.equals(that.serverVersion) : that.serverVersion != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example: with super.hashCode() equal to h and serverVersion 5L, Long.hashCode gives 5
        // and the result is 31 * h + 5. A null serverVersion gives 31 * h.
        result = 31 * result + (serverVersion != null ? serverVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<DeleteCommunityAccountLinkResponseMessage(");
        if (serverVersion != null) {
            sb.append("serverVersion"); sb.append("="); sb.append(objectToString(serverVersion));
        }
        // Superclass text is appended last in every case, so the base fields always appear in the
        // output.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
