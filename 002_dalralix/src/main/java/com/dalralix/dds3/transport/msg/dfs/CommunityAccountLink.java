/*
 * Carries a link between a community user, given by id and name, and an account id, as a session
 * protocol message that @DirectHandler binds to its handler class. Equality, hashing and the text
 * form each fold the three fields over the inherited SessionProtocolMessage state, so two links
 * are equal only if their session parts also match. The copy constructor passes the source to
 * super first, then copies the three field references.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

/**
 * Message with the fields its handler, DirectInvocationHandlerCommunityAccountLink, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerCommunityAccountLink.class)
public class CommunityAccountLink extends SessionProtocolMessage {

    private static final long serialVersionUID = 110000001917717446L;

    private Long communityUserId;
    private Long accountId;
    private String communityUserName;

    public CommunityAccountLink() {
    }

    public CommunityAccountLink(CommunityAccountLink object) {
        super(object);
        this.communityUserId = object.communityUserId;
        this.accountId = object.accountId;
        this.communityUserName = object.communityUserName;
    }

    public Long getCommunityUserId() {
        return communityUserId;
    }

    public void setCommunityUserId(Long communityUserId) {
        this.communityUserId = communityUserId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getCommunityUserName() {
        return communityUserName;
    }

    public void setCommunityUserName(String communityUserName) {
        this.communityUserName = communityUserName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails instanceof and returns false, while subclass instances pass this
        // test and go on to the remaining checks.
        if (!(o instanceof CommunityAccountLink)) return false;
        if (!super.equals(o)) return false;

        CommunityAccountLink that = (CommunityAccountLink) o;

        // Each pair of fields matches when both are null or both are equal by value, so Long ids
        // compare by number, not by identity.
        if (communityUserId != null ? !communityUserId.equals(that.communityUserId) : that.communityUserId != null) return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (communityUserName != null ? !communityUserName.equals(that.communityUserName) : that.communityUserName != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with multiplier 31 and null as 0; with an inherited
        // hash of 1 and every field null, the result is 31*(31*(31*1)) = 29791.
        int result = super.hashCode();
        result = 31 * result + (communityUserId != null ? communityUserId.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (communityUserName != null ? communityUserName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<CommunityAccountLink(");
        if (communityUserId != null) {
            sb.append("communityUserId"); sb.append("="); sb.append(objectToString(communityUserId));
        }
        if (accountId != null) {
            sb.append(","); sb.append("accountId"); sb.append("="); sb.append(objectToString(accountId));
        }
        if (communityUserName != null) {
            sb.append(","); sb.append("communityUserName"); sb.append("="); sb.append(objectToString(communityUserName));
        }
        // The inherited text is appended after a comma even when every field is null, so it always
        // shows.
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
