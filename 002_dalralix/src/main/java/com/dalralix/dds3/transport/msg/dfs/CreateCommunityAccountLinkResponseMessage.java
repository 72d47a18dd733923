/*
 * Carries a nested CommunityAccountLink and a Long server version in an AbstractDFSMessage that
 * @DirectHandler binds to its handler class. The nested link takes part in equality and hashing
 * through its own equals and hashCode, so its session state counts too. The copy constructor
 * shares the same link object instead of cloning it.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Message with the fields its handler, DirectInvocationHandlerCreateCommunityAccountLinkResponseMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerCreateCommunityAccountLinkResponseMessage.class)
public class CreateCommunityAccountLinkResponseMessage extends AbstractDFSMessage {

    private static final long serialVersionUID = 110000003318291323L;

    private CommunityAccountLink communityAccountLink;
    private Long serverVersion;

    public CreateCommunityAccountLinkResponseMessage() {
    }

    /**
     * The link is shared rather than copied, so calling setters on the nested CommunityAccountLink
     * through either message changes it for both.
     */
    public CreateCommunityAccountLinkResponseMessage(CreateCommunityAccountLinkResponseMessage object) {
        super(object);
        this.communityAccountLink = object.communityAccountLink;
        this.serverVersion = object.serverVersion;
    }

    public CommunityAccountLink getCommunityAccountLink() {
        return communityAccountLink;
    }

    public void setCommunityAccountLink(CommunityAccountLink communityAccountLink) {
        this.communityAccountLink = communityAccountLink;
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
        if (!(o instanceof CreateCommunityAccountLinkResponseMessage)) return false;
        if (!super.equals(o)) return false;

        CreateCommunityAccountLinkResponseMessage that = (CreateCommunityAccountLinkResponseMessage) o;

        // This delegates to CommunityAccountLink.equals, which also compares the link's inherited
        // session fields.
        if (communityAccountLink != null ? !communityAccountLink.equals(that.communityAccountLink) : that.communityAccountLink != null) return false;
        if (serverVersion != null ? !serverVersion.equals(that.serverVersion) : that.serverVersion != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The nested link's own hash, built from its fields and session state, feeds in before
        // serverVersion, and a null link counts as 0.
        result = 31 * result + (communityAccountLink != null ? communityAccountLink.hashCode() : 0);
        result = 31 * result + (serverVersion != null ? serverVersion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateCommunityAccountLinkResponseMessage(");
        if (communityAccountLink != null) {
            sb.append("communityAccountLink"); sb.append("="); sb.append(objectToString(communityAccountLink));
        }
        if (serverVersion != null) {
            sb.append(","); sb.append("serverVersion"); sb.append("="); sb.append(objectToString(serverVersion));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
