/*
 * Holds one StorageFileVersion, updatedVersion, on top of the state inherited from
 * AbstractStorageResponseMessage. The copy constructor, equals and hashCode each let the
 * superclass handle inherited state first and then add this one field, null-safe. Both toString
 * methods list updatedVersion and then the inherited values responseResult through timestamp as
 * name=value pairs, skipping nulls. The int overload keeps a running budget for each value and
 * cuts a result that is too long to the requested size, ending in an ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * Ties this class to DirectInvocationHandlerEditVersionResponseMessage through the DirectHandler
 * annotation's class literal.
 */
@DirectHandler(DirectInvocationHandlerEditVersionResponseMessage.class)
public class EditVersionResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Java serialization rejects a stream carrying a different id with InvalidClassException, so
     * changing this breaks loading of older serialized forms.
     */
    private static final long serialVersionUID = 110999999327185467L;

    /**
     * May be null; null is left out of both toString forms and adds 0 to the hash.
     */
    private StorageFileVersion updatedVersion;

    


    public EditVersionResponseMessage() {
        super();
    }


    /**
     * Shares the same StorageFileVersion object with the source rather than cloning it, so any
     * state change inside that object shows through both messages.
     */
    public EditVersionResponseMessage(EditVersionResponseMessage object) {
        super(object);
        this.updatedVersion = object.updatedVersion;
    }


    public StorageFileVersion getUpdatedVersion() {
        return updatedVersion;
    }

    public void setUpdatedVersion(StorageFileVersion updatedVersion) {
        this.updatedVersion = updatedVersion;
    }

    
    /**
     * Identity and type checks come first, then the superclass comparison; the ternary then
     * requires updatedVersion to match through its own equals, or to be null on both sides.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditVersionResponseMessage)) return false;
        if (!super.equals(o)) return false;

        EditVersionResponseMessage that = (EditVersionResponseMessage)o;

        if (!(updatedVersion != null? !updatedVersion.equals(that.updatedVersion) : that.updatedVersion != null)) {

            return true;
        }

        return false;
    }

    
    /**
     * With updatedVersion null and a superclass hash h the result is 31 * h; otherwise the
     * StorageFileVersion hash is added, so it must agree with StorageFileVersion.equals for this
     * hash to stay consistent.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (updatedVersion != null? updatedVersion.hashCode(): 0);
        return _result;
    }

    public String toString() {
        
        StringBuilder sb = new StringBuilder();

        sb.append("<EditVersionResponseMessage(");
        // updatedVersion is written without a leading comma, and every inherited value after it
        // gets one.
        if (updatedVersion != null) {
            sb.append("updatedVersion");
            sb.append("=");
            sb.append(objectToString(updatedVersion));
        }

        // Inherited values come from the superclass getters in a fixed order, responseResult and
        // serverVersion first, and are skipped when null.
        if (getResponseResult() != null) {
            sb.append(",");
            sb.append("responseResult");
            sb.append("=");
            sb.append(objectToString(getResponseResult()));
        }
        if (getServerVersion() != null) {
            sb.append(",");
            sb.append("serverVersion");
            sb.append("=");
            sb.append(objectToString(getServerVersion()));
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
     * Same listing as toString() under a character budget held in length; the budget drops by each
     * piece appended and is passed to objectToString for each value. The closing check against
     * originalLength caps the result at that size.
     */
    @Override
    public String toString(int length) {
        
        final int originalLength = length;
        
        // Budgets of 3 or less give an empty string, because the cut below keeps originalLength -
        // 3 characters and setLength throws on a negative size.
        if ( length <= 3 ) {
        
            return "";
        
        }
        
        length += 1;
        StringBuilder sb = new StringBuilder();

        String str = "<EditVersionResponseMessage(";
        sb.append(str);
        // The prefix is 28 characters, so a budget of 60 becomes 61 and then 33 before
        // updatedVersion is considered.
        length -= str.length();
        if (updatedVersion != null) {
            sb.append("updatedVersion");
            sb.append("=");
            // 15 covers updatedVersion=; inherited entries subtract 1 for the comma plus their
            // name and equals sign, such as 15 for responseResult= and 14 for serverVersion=.
            length -= 15;
            
            str = objectToString(updatedVersion, length );
            sb.append(str);
            // Only the characters objectToString actually returned are charged, so a short value
            // leaves more for later fields.
            length -= str.length();
        }

        if (getResponseResult() != null) {
            sb.append(",");
            length -= 1;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            
            str = objectToString(getResponseResult(), length );
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length -= 1;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            
            str = objectToString(getServerVersion(), length );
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
        // The closing )> is appended before the length check, so the cut below may remove it.
        sb.append(")>");
        length -= 2;
        // Example: requested 30 and 80 characters built, so the builder is cut to 27 and ... is
        // appended, giving exactly 30.
        if ( sb.length() > originalLength) {
        
            sb.setLength(originalLength - 3);
            sb.append("...");
        
        }
        return sb.toString();
    }

    
}
