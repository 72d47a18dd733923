/*
 * Holds a storage user record as a session message: three Long identifiers, a schema name, a login
 * name and a nested CommunityAccountLink, all nullable and set through plain setters. The copy
 * constructor, equals, hashCode and both toString forms handle these six own fields in one fixed
 * order, then the inherited session fields. StorageSchema keeps one of these as a nested value and
 * relies on this class's equals and hashCode when comparing schemas, so changes to either method
 * carry over to schema comparison. toString(int) spends a character budget across the same text
 * that toString() builds and trims the result to the given limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerStorageUser.class)

public class StorageUser extends SessionProtocolMessage
{
    /**
     * If instances go through Java serialization, this value must stay fixed so that earlier
     * streams can still be read.
     */
    private static final long serialVersionUID = 111000000751586371L;

    private java.lang.Long id;

    
    private java.lang.Long loginId;

    
    private java.lang.Long accountId;

    
    private java.lang.String schemaName;

    
    private java.lang.String loginName;

    
    /**
     * Stored by reference through both the setter and the copy constructor, so two users copied
     * from one another share the same link object.
     */
    private CommunityAccountLink communityAccountLink;

    public StorageUser(){        
    }
    
    /**
     * Calls super(object) for the inherited fields, then assigns each own field. Only
     * communityAccountLink is mutable and it is shared, not duplicated. A null argument always
     * ends in an exception.
     */
    public StorageUser(StorageUser object){
    	super(object);
        this.id = object.id;
        this.loginId = object.loginId;
        this.accountId = object.accountId;
        this.schemaName = object.schemaName;
        this.loginName = object.loginName;
        this.communityAccountLink = object.communityAccountLink;
    }
    

    public java.lang.Long getId() {return id;}
    public void setId(java.lang.Long id) {this.id = id;}

    public java.lang.Long getLoginId() {return loginId;}
    public void setLoginId(java.lang.Long loginId) {this.loginId = loginId;}

    public java.lang.Long getAccountId() {return accountId;}
    public void setAccountId(java.lang.Long accountId) {this.accountId = accountId;}

    public java.lang.String getSchemaName() {return schemaName;}
    public void setSchemaName(java.lang.String schemaName) {this.schemaName = schemaName;}

    public java.lang.String getLoginName() {return loginName;}
    public void setLoginName(java.lang.String loginName) {this.loginName = loginName;}

    public CommunityAccountLink getCommunityAccountLink() {return communityAccountLink;}
    public void setCommunityAccountLink(CommunityAccountLink communityAccountLink) {this.communityAccountLink = communityAccountLink;}

    /**
     * The instanceof check accepts subclass instances. The inherited fields are then compared by
     * super.equals before any field of this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageUser)) return false;
        // Returning here on a session-field mismatch skips all of the own-field checks below.
        if (!super.equals(o)) return false;

        StorageUser that = (StorageUser) o;

        // Null-safe comparisons: two nulls count as equal. Keep this list in step with hashCode so
        // that equal users always hash alike.
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (loginId != null ? !loginId.equals(that.loginId) : that.loginId != null) return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null) return false;
        if (schemaName != null ? !schemaName.equals(that.schemaName) : that.schemaName != null) return false;
        if (loginName != null ? !loginName.equals(that.loginName) : that.loginName != null) return false;
        // Compared through CommunityAccountLink.equals, so the result depends on how that class
        // defines equality.
        if (communityAccountLink != null ? !communityAccountLink.equals(that.communityAccountLink) : that.communityAccountLink != null) return false;

        return true;
    }

    /**
     * Combines the inherited hash with each own field, multiplying by 31 at every step and using 0
     * for null. Example with only id = 5L: Long.hashCode(5) is 5, so result = 31 *
     * super.hashCode() + 5.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (loginId != null ? loginId.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (schemaName != null ? schemaName.hashCode() : 0);
        result = 31 * result + (loginName != null ? loginName.hashCode() : 0);
        result = 31 * result + (communityAccountLink != null ? communityAccountLink.hashCode() : 0);


        return result;
    }

    /**
     * Builds <StorageUser(id=...,loginName=...)> style text, omitting every null field and listing
     * own fields before the inherited session fields.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<").append("StorageUser").append("(");

        if(id != null){
            sb.append("id").append("=").append(objectToString(id));
        }
        if(loginId != null){
            sb.append(",").append("loginId").append("=").append(objectToString(loginId));
        }
        if(accountId != null){
            sb.append(",").append("accountId").append("=").append(objectToString(accountId));
        }
        if(schemaName != null){
            sb.append(",").append("schemaName").append("=").append(objectToString(schemaName));
        }
        if(loginName != null){
            sb.append(",").append("loginName").append("=").append(objectToString(loginName));
        }
        if(communityAccountLink != null){
            sb.append(",").append("communityAccountLink").append("=").append(objectToString(communityAccountLink));
        }

    	// Session fields come from the superclass through getters, in the same order as in
    	// toString(int).
    	if(getSessionId() != null){
    		sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
    	}
    	if(getSynchRequestId() != null){
    		sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
    	}
        if(getUserId() != null){
    		sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
    	}
    	if(getRequestId() != null){
    		sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
    	}
    	if(getAccountLoginId() != null){
    		sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
    	}
    	if(getSourceNode() != null){
    		sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
    	}
    	if(getSourceServiceType() != null){
    		sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
    	}
    	if(getTimestamp() != null){
    		sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
    	}
    	if(getCounter() != null){
    		sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
    	}

        sb.append(")>");

        return sb.toString();
    }

    /**
     * Returns at most length characters of the toString() layout, with "..." marking a cut. Values
     * are handed the budget that remains, so a long value early on can squeeze out room for later
     * ones.
     */
    public String toString(int length) {
        int originalLength = length;
        // With a limit of 3 or less, no text plus "..." can fit, so an empty string comes back.
        // This also keeps originalLength - 3 positive below.
        if(length <= 3) return "";

        // The working budget starts at the limit plus one. It shapes the per-value limits only;
        // the final cut uses originalLength.
        length++;

        StringBuilder sb = new StringBuilder();

        String str = "<" + "StorageUser" + "(";
        sb.append(str);

        // "<StorageUser(" is 13 characters, so a limit of 30 leaves 31 - 13 = 18.
        length -= str.length();

        if(id != null){
            sb.append("id").append("=");
            // 3 is the length of "id=". Later blocks subtract 1 for the comma and the length of
            // their "key=" text, for example 8 for "loginId=".
            length -= 3;

            // Each value gets the budget still left, which may already be zero or negative after
            // long earlier values.
            str = objectToString(id, length);
            sb.append(str);
            length -= str.length();
        }
        if(loginId != null){
            sb.append(",");
            length--;

            sb.append("loginId").append("=");
            length -= 8;

            str = objectToString(loginId, length);
            sb.append(str);
            length -= str.length();
        }
        if(accountId != null){
            sb.append(",");
            length--;

            sb.append("accountId").append("=");
            length -= 10;

            str = objectToString(accountId, length);
            sb.append(str);
            length -= str.length();
        }
        if(schemaName != null){
            sb.append(",");
            length--;

            sb.append("schemaName").append("=");
            length -= 11;

            str = objectToString(schemaName, length);
            sb.append(str);
            length -= str.length();
        }
        if(loginName != null){
            sb.append(",");
            length--;

            sb.append("loginName").append("=");
            length -= 10;

            str = objectToString(loginName, length);
            sb.append(str);
            length -= str.length();
        }
        // 21 is the length of "communityAccountLink=". The nested object gets the remaining budget
        // like any other value.
        if(communityAccountLink != null){
            sb.append(",");
            length--;

            sb.append("communityAccountLink").append("=");
            length -= 21;

            str = objectToString(communityAccountLink, length);
            sb.append(str);
            length -= str.length();
        }

    	// Inherited session fields use the same pattern, for example 10 for "sessionId=" and 7 for
    	// "userId=".
    	if(getSessionId() != null){
    		sb.append(",");
            length--;

    		sb.append("sessionId").append("=");
            length -= 10;

    		str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
    	}
    	if(getSynchRequestId() != null){
    		sb.append(",");
            length--;

    		sb.append("synchRequestId").append("=");
            length -= 15;

    		str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
    	}
        if(getUserId() != null){
            sb.append(",");
            length--;

            sb.append("userId").append("=");
            length -= 7;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getRequestId() != null){
            sb.append(",");
            length--;

            sb.append("requestId").append("=");
            length -= 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getAccountLoginId() != null){
            sb.append(",");
            length--;

            sb.append("accountLoginId").append("=");
            length -= 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceNode() != null){
            sb.append(",");
            length--;

            sb.append("sourceNode").append("=");
            length -= 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getSourceServiceType() != null){
            sb.append(",");
            length--;

            sb.append("sourceServiceType").append("=");
            length -= 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getTimestamp() != null){
            sb.append(",");
            length--;

            sb.append("timestamp").append("=");
            length -= 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if(getCounter() != null){
            sb.append(",");
            length--;

            sb.append("counter").append("=");
            length -= 8;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Only the real length of the built text decides the cut. Example: a limit of 10 with 25
        // characters built gives 7 characters plus "...", exactly 10. At the smallest allowed
        // limit, 4, a longer text becomes "<...".
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
