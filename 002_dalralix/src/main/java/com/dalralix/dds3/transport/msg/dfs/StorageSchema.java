/*
 * Holds a schema record as a session message: a name, two login names, several Long identifiers
 * and counters, and a nested StorageUser, each nullable and reached through plain getters and
 * setters. The copy constructor, equals, hashCode and both toString forms walk the same eight own
 * fields in the same order and then use the inherited session fields. equals and hashCode compare
 * the nested StorageUser through its own equals and hashCode, so two schemas match only when their
 * users match field by field as well. toString(int) builds the same text as toString() but hands a
 * shrinking character budget to each value and cuts the result to the requested limit.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.SessionProtocolMessage;

@DirectHandler(DirectInvocationHandlerStorageSchema.class)

public class StorageSchema extends SessionProtocolMessage
{
    /**
     * If instances go through Java serialization, this value must stay fixed; changing it makes
     * streams written with the old value fail to read back.
     */
    private static final long serialVersionUID = 111000000648042521L;

    private java.lang.String name;

    
    private java.lang.String communityLoginName;

    
    private java.lang.String clientLoginName;

    
    private java.lang.Long defaultId;

    
    private java.lang.Long ownerUserId;

    
    private java.lang.Long created;

    
    private java.lang.Long childrenCount;

    
    /**
     * Held by reference: the setter and the copy constructor store the object they are given, so
     * changes made through that StorageUser's setters show in every schema that holds it.
     */
    private StorageUser storageUser;

    public StorageSchema(){        
    }
    
    /**
     * Copies the inherited fields through super(object) first, then each own field by plain
     * assignment. The String and Long values cannot change, but the StorageUser is shared rather
     * than duplicated. A null argument always ends in an exception, either from the superclass
     * constructor or from reading object.name.
     */
    public StorageSchema(StorageSchema object){
    	super(object);
        this.name = object.name;
        this.communityLoginName = object.communityLoginName;
        this.clientLoginName = object.clientLoginName;
        this.defaultId = object.defaultId;
        this.ownerUserId = object.ownerUserId;
        this.created = object.created;
        this.childrenCount = object.childrenCount;
        this.storageUser = object.storageUser;
    }
    

    public java.lang.String getName() {return name;}
    public void setName(java.lang.String name) {this.name = name;}

    public java.lang.String getCommunityLoginName() {return communityLoginName;}
    public void setCommunityLoginName(java.lang.String communityLoginName) {this.communityLoginName = communityLoginName;}

    public java.lang.String getClientLoginName() {return clientLoginName;}
    public void setClientLoginName(java.lang.String clientLoginName) {this.clientLoginName = clientLoginName;}

    public java.lang.Long getDefaultId() {return defaultId;}
    public void setDefaultId(java.lang.Long defaultId) {this.defaultId = defaultId;}

    public java.lang.Long getOwnerUserId() {return ownerUserId;}
    public void setOwnerUserId(java.lang.Long ownerUserId) {this.ownerUserId = ownerUserId;}

    public java.lang.Long getCreated() {return created;}
    public void setCreated(java.lang.Long created) {this.created = created;}

    public java.lang.Long getChildrenCount() {return childrenCount;}
    public void setChildrenCount(java.lang.Long childrenCount) {this.childrenCount = childrenCount;}

    public StorageUser getStorageUser() {return storageUser;}
    public void setStorageUser(StorageUser storageUser) {this.storageUser = storageUser;}

    /**
     * The instanceof test lets an instance of a subclass pass the type check, after which only the
     * fields known here and in the superclass are compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageSchema)) return false;
        // Inherited session fields are checked before any own field, so a mismatch there returns
        // false without reading the fields below.
        if (!super.equals(o)) return false;

        StorageSchema that = (StorageSchema) o;

        // Each line treats two nulls as equal and a null against a non-null as different. A field
        // added to this class needs a matching line here and in hashCode, or equal objects could
        // end up with different hashes.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (communityLoginName != null ? !communityLoginName.equals(that.communityLoginName) : that.communityLoginName != null) return false;
        if (clientLoginName != null ? !clientLoginName.equals(that.clientLoginName) : that.clientLoginName != null) return false;
        if (defaultId != null ? !defaultId.equals(that.defaultId) : that.defaultId != null) return false;
        if (ownerUserId != null ? !ownerUserId.equals(that.ownerUserId) : that.ownerUserId != null) return false;
        if (created != null ? !created.equals(that.created) : that.created != null) return false;
        if (childrenCount != null ? !childrenCount.equals(that.childrenCount) : that.childrenCount != null) return false;
        // Delegates to StorageUser.equals, which compares that user's inherited and own fields in
        // turn.
        if (storageUser != null ? !storageUser.equals(that.storageUser) : that.storageUser != null) return false;

        return true;
    }

    /**
     * Starts from the inherited hash and folds in each own field with the multiplier 31, in the
     * same order as equals, with a null field adding 0. Example with only name set to "a": result
     * = 31 * super.hashCode() + 97. Overflow simply wraps, as int arithmetic does.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (communityLoginName != null ? communityLoginName.hashCode() : 0);
        result = 31 * result + (clientLoginName != null ? clientLoginName.hashCode() : 0);
        result = 31 * result + (defaultId != null ? defaultId.hashCode() : 0);
        result = 31 * result + (ownerUserId != null ? ownerUserId.hashCode() : 0);
        result = 31 * result + (created != null ? created.hashCode() : 0);
        result = 31 * result + (childrenCount != null ? childrenCount.hashCode() : 0);
        result = 31 * result + (storageUser != null ? storageUser.hashCode() : 0);


        return result;
    }

    /**
     * Produces text of the form <StorageSchema(name=...,created=...)>, leaving out every null
     * field, own fields first and inherited session fields after them. Each value is rendered by
     * the inherited objectToString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("<").append("StorageSchema").append("(");

        if(name != null){
            sb.append("name").append("=").append(objectToString(name));
        }
        if(communityLoginName != null){
            sb.append(",").append("communityLoginName").append("=").append(objectToString(communityLoginName));
        }
        if(clientLoginName != null){
            sb.append(",").append("clientLoginName").append("=").append(objectToString(clientLoginName));
        }
        if(defaultId != null){
            sb.append(",").append("defaultId").append("=").append(objectToString(defaultId));
        }
        if(ownerUserId != null){
            sb.append(",").append("ownerUserId").append("=").append(objectToString(ownerUserId));
        }
        if(created != null){
            sb.append(",").append("created").append("=").append(objectToString(created));
        }
        if(childrenCount != null){
            sb.append(",").append("childrenCount").append("=").append(objectToString(childrenCount));
        }
        if(storageUser != null){
            sb.append(",").append("storageUser").append("=").append(objectToString(storageUser));
        }

    	// Inherited fields are read through getters, in the same order that toString(int) uses.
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
     * Returns at most length characters of the toString() text, ending in "..." when it had to be
     * cut. The same field order and null skipping apply. Each value also gets a budget of the
     * characters still left, so a single long value is limited before the final cut.
     */
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less yields an empty string, which also keeps the cut at the end from
        // asking for a negative length.
        if(length <= 3) return "";

        // The running budget starts one above the limit. It only sets how much room each value
        // gets, while the final check compares against originalLength.
        length++;

        StringBuilder sb = new StringBuilder();

        String str = "<" + "StorageSchema" + "(";
        sb.append(str);

        // The prefix "<StorageSchema(" is 15 characters, so a limit of 40 leaves a budget of 41 -
        // 15 = 26.
        length -= str.length();

        if(name != null){
            sb.append("name").append("=");
            // 5 is the length of "name=". Each later block subtracts 1 for its comma plus the
            // length of its own "key=" text, for example 19 for "communityLoginName=".
            length -= 5;

            // Each value receives whatever budget remains, so fields earlier in the order get more
            // room than later ones. The budget can reach zero or go below it once earlier values
            // have used it up.
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if(communityLoginName != null){
            sb.append(",");
            length--;

            sb.append("communityLoginName").append("=");
            length -= 19;

            str = objectToString(communityLoginName, length);
            sb.append(str);
            length -= str.length();
        }
        if(clientLoginName != null){
            sb.append(",");
            length--;

            sb.append("clientLoginName").append("=");
            length -= 16;

            str = objectToString(clientLoginName, length);
            sb.append(str);
            length -= str.length();
        }
        if(defaultId != null){
            sb.append(",");
            length--;

            sb.append("defaultId").append("=");
            length -= 10;

            str = objectToString(defaultId, length);
            sb.append(str);
            length -= str.length();
        }
        if(ownerUserId != null){
            sb.append(",");
            length--;

            sb.append("ownerUserId").append("=");
            length -= 12;

            str = objectToString(ownerUserId, length);
            sb.append(str);
            length -= str.length();
        }
        if(created != null){
            sb.append(",");
            length--;

            sb.append("created").append("=");
            length -= 8;

            str = objectToString(created, length);
            sb.append(str);
            length -= str.length();
        }
        if(childrenCount != null){
            sb.append(",");
            length--;

            sb.append("childrenCount").append("=");
            length -= 14;

            str = objectToString(childrenCount, length);
            sb.append(str);
            length -= str.length();
        }
        if(storageUser != null){
            sb.append(",");
            length--;

            sb.append("storageUser").append("=");
            length -= 12;

            // The nested user receives the remaining budget just like a plain value.
            str = objectToString(storageUser, length);
            sb.append(str);
            length -= str.length();
        }

    	// Inherited session fields follow in the same order as toString(), and their key lengths
    	// are subtracted the same way, for example 10 for "sessionId=" and 15 for
    	// "synchRequestId=".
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
        // 10 covers "timestamp=", and 8 below covers "counter=".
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

        // Truncation is judged on the built text, not on the running budget. Anything longer than
        // originalLength is cut to originalLength - 3 characters and "..." is appended, so the
        // result is exactly originalLength long. Example: a limit of 20 with 45 characters built
        // gives 17 characters plus "...", which is 20.
        if(sb.length() > originalLength){
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
