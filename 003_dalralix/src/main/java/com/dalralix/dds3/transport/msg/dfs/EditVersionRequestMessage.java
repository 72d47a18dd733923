/*
 * Holds a version description, a Long version id and a user version string on top of the state
 * inherited from AbstractStorageRequestMessage, set through setters or cloned with the copy
 * constructor. equals and hashCode both start from the superclass result and then add the same
 * three fields, null-safe, so the two stay consistent. The two toString methods write one
 * name=value list, own fields first and then inherited getters, and skip nulls. The int overload
 * also tracks a character budget and cuts a longer result to exactly that size, ending in an
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The DirectHandler annotation ties this class to DirectInvocationHandlerEditVersionRequestMessage
 * through a class literal, so renaming either class means updating this reference.
 */
@DirectHandler(DirectInvocationHandlerEditVersionRequestMessage.class)
public class EditVersionRequestMessage extends AbstractStorageRequestMessage {

    /**
     * Java serialization rejects a stream whose stored id differs from this one with
     * InvalidClassException, so change it only when older serialized forms must stop loading.
     */
    private static final long serialVersionUID = 110999999027161635L;

    /**
     * All three fields may be null; a null field is left out of both toString forms, matches only
     * another null in equals and adds 0 to the hash.
     */
    private String versionDescription;
    private Long versionId;
    private String userVersion;

    


    public EditVersionRequestMessage() {
        super();
    }


    /**
     * The superclass copies its own state first, then the three references are copied; String and
     * Long are immutable, so a later setter call on either message never shows up in the other.
     */
    public EditVersionRequestMessage(EditVersionRequestMessage object) {
        super(object);
        this.versionDescription = object.versionDescription;
        this.versionId = object.versionId;
        this.userVersion = object.userVersion;
    }


    public String getVersionDescription() {
        return versionDescription;
    }

    public void setVersionDescription(String versionDescription) {
        this.versionDescription = versionDescription;
    }

    
    public Long getVersionId() {
        return versionId;
    }

    public void setVersionId(Long versionId) {
        this.versionId = versionId;
    }

    
    public String getUserVersion() {
        return userVersion;
    }

    public void setUserVersion(String userVersion) {
        this.userVersion = userVersion;
    }

    
    /**
     * Checks identity first, then type; instanceof is false for null, so null returns false. The
     * superclass comparison runs before the own fields are checked.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditVersionRequestMessage)) return false;
        if (!super.equals(o)) return false;

        EditVersionRequestMessage that = (EditVersionRequestMessage)o;

        // Each double-negated ternary is a null-safe equality test: a non-null field must equals()
        // the other side, and a null field needs the other side null too. Only when all three pass
        // does the method return true; otherwise it falls through to false.
        if (!(versionDescription != null? !versionDescription.equals(that.versionDescription) : that.versionDescription != null)) {
            if (!(versionId != null? !versionId.equals(that.versionId) : that.versionId != null)) {
                if (!(userVersion != null? !userVersion.equals(that.userVersion) : that.userVersion != null)) {

                    return true;
                }
            }
        }

        return false;
    }

    
    /**
     * Folds the three fields into the superclass hash with a multiply-by-31 step, counting null as
     * 0; with all three null and a superclass hash h the result is 29791 * h, wrapping on int
     * overflow.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (versionDescription != null? versionDescription.hashCode(): 0);
        _result = 31 * _result + (versionId != null? versionId.hashCode(): 0);
        _result = 31 * _result + (userVersion != null? userVersion.hashCode(): 0);
        return _result;
    }

    public String toString() {
        
        StringBuilder sb = new StringBuilder();

        sb.append("<EditVersionRequestMessage(");
        // Only this first field is written without a leading comma; every later field, own or
        // inherited, is preceded by one.
        if (versionDescription != null) {
            sb.append("versionDescription");
            sb.append("=");
            sb.append(objectToString(versionDescription));
        }
        if (versionId != null) {
            sb.append(",");
            sb.append("versionId");
            sb.append("=");
            sb.append(objectToString(versionId));
        }
        if (userVersion != null) {
            sb.append(",");
            sb.append("userVersion");
            sb.append("=");
            sb.append(objectToString(userVersion));
        }

        // Inherited values are read through their getters in a fixed order, schemaName through
        // timestamp, and each is skipped when null, like the own fields.
        if (getSchemaName() != null) {
            sb.append(",");
            sb.append("schemaName");
            sb.append("=");
            sb.append(objectToString(getSchemaName()));
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            sb.append("wlEnvironmentKey");
            sb.append("=");
            sb.append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",");
            sb.append("clientVersion");
            sb.append("=");
            sb.append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",");
            sb.append("userName");
            sb.append("=");
            sb.append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        sb.append(")>");
        return sb.toString();
    }


    /**
     * Writes the same text as toString() under a character budget: the running variable length
     * drops by every piece appended, and what remains is passed to objectToString for each value.
     * The final cut uses originalLength, not the running count, so the result never exceeds the
     * requested length.
     */
    @Override
    public String toString(int length) {
        
        final int originalLength = length;
        
        // Budgets of 3 or less return an empty string; the cut below needs room for the
        // three-character ellipsis, and setLength throws on a negative size.
        if ( length <= 3 ) {
        
            return "";
        
        }
        
        // This extra unit only changes the limits handed to objectToString, since the final check
        // compares against originalLength.
        length += 1;
        StringBuilder sb = new StringBuilder();

        String str = "<EditVersionRequestMessage(";
        sb.append(str);
        // The prefix is 27 characters, so a budget of 100 becomes 101 and then 74 before any field
        // is added.
        length -= str.length();
        if (versionDescription != null) {
            sb.append("versionDescription");
            sb.append("=");
            // 19 is the length of versionDescription=; each later field subtracts 1 for its comma
            // plus its name and equals sign, for example 10 for versionId= and 12 for
            // userVersion=.
            length -= 19;
            
            str = objectToString(versionDescription, length );
            sb.append(str);
            // Only the characters objectToString actually returned are charged, so a short value
            // leaves more budget for the following fields.
            length -= str.length();
        }
        if (versionId != null) {
            sb.append(",");
            length -= 1;
            sb.append("versionId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(versionId, length );
            sb.append(str);
            length -= str.length();
        }
        if (userVersion != null) {
            sb.append(",");
            length -= 1;
            sb.append("userVersion");
            sb.append("=");
            length -= 12;
            
            str = objectToString(userVersion, length );
            sb.append(str);
            length -= str.length();
        }

        // Inherited fields use their own name lengths, such as 11 for schemaName= and 17 for
        // wlEnvironmentKey=; the running budget is not clamped, so later values can receive zero
        // or a negative limit.
        if (getSchemaName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("schemaName");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getSchemaName(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length -= 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length -= 17;
            
            str = objectToString(getWlEnvironmentKey(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("clientVersion");
            sb.append("=");
            length -= 14;
            
            str = objectToString(getClientVersion(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            
            str = objectToString(getUserName(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getSessionId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getSynchRequestId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            
            str = objectToString(getUserId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getRequestId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length -= 1;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getAccountLoginId(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            
            str = objectToString(getSourceNode(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length -= 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            
            str = objectToString(getSourceServiceType(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length -= 1;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            
            str = objectToString(getTimestamp(), length );
            sb.append(str);
            length -= str.length();
        }
        // The closing )> is appended before the length check, so the cut below can remove it.
        sb.append(")>");
        length -= 2;
        // Example: with a budget of 40 and 95 characters built, the builder is cut to 37 and ...
        // is appended, giving exactly 40; text of 40 or fewer characters is returned whole.
        if ( sb.length() > originalLength) {
        
            sb.setLength(originalLength - 3);
            sb.append("...");
        
        }
        return sb.toString();
    }

    
}
