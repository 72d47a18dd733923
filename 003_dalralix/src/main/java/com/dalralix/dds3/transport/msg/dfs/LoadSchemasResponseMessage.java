/*
 * Carries a list of StorageSchema objects as the payload of a storage response, on top of the
 * response fields inherited from AbstractStorageResponseMessage. equals and hashCode run the
 * superclass check first and then fold in the list. The two toString forms print the list first
 * and then the inherited getters in a fixed order, and both skip any null value. The int-bounded
 * form keeps a running character budget for each value and cuts the final text to the requested
 * size, ending it with "...". The copy constructor gives the new message its own list container.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Both toString methods name the inherited getters one by one, so a new field in the superclass
 * does not appear in the text until it is added to both methods here.
 */
@DirectHandler(DirectInvocationHandlerLoadSchemasResponseMessage.class)
public class LoadSchemasResponseMessage extends AbstractStorageResponseMessage {

    /**
     * Fixed serialization id; under Java serialization, changing it makes streams written with the
     * old value unreadable by this class.
     */
    private static final long serialVersionUID = 111000000674503357L;

    /**
     * Starts as an empty list, so a newly built message reports no schemas rather than null;
     * setSchemas can still store null, and every method below handles that case.
     */
    private List<StorageSchema> schemas = new ArrayList<StorageSchema>();

    public LoadSchemasResponseMessage() {
    }

    /**
     * The copy gets its own ArrayList holding the same StorageSchema objects, so adding or
     * removing entries on one message leaves the other unchanged, though the elements themselves
     * are shared. A null source list leaves the field's empty initial list in place, so copying
     * turns null into empty.
     */
    public LoadSchemasResponseMessage(LoadSchemasResponseMessage object) {
        super(object);
        if (object.schemas != null) {
            schemas = new ArrayList<StorageSchema>(object.schemas);
        }
    }

    /**
     * Returns the live list, so changes made through it alter this message's equality, hash and
     * text.
     */
    public List<StorageSchema> getSchemas() {
        return schemas;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void setSchemas(List<StorageSchema> schemas) {
        this.schemas = schemas;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof lets subclass instances through; super.equals then checks the inherited
        // fields before the list is compared.
        if (!(o instanceof LoadSchemasResponseMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        LoadSchemasResponseMessage that = (LoadSchemasResponseMessage) o;
        // List.equals compares elements pairwise in order; two null lists match, but null and an
        // empty list do not.
        if (schemas != null ? !schemas.equals(that.schemas) : that.schemas != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: with a superclass hash of 7, an empty list (hash 1) gives 31*7+1 = 218,
        // and a null list adds 0, giving 217.
        _result = 31 * _result + (schemas != null ? schemas.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LoadSchemasResponseMessage(");
        // Only this first field is written without a leading comma; every later field supplies its
        // own.
        if (schemas != null) {
            sb.append("schemas");
            sb.append("=");
            sb.append(objectToString(schemas));
        }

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
     * length is the largest result wanted. The budget is lowered by each literal and each rendered
     * value, and what is left is passed to objectToString for the next value; the final cut uses
     * originalLength.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;

        // Three characters or fewer leave no room for any text before "...", so an empty string is
        // returned.
        if (length <= 3) {
            return "";
        }

        // Raises only the working budget handed to objectToString; the final length check below
        // does not use it.
        length++;

        StringBuilder sb = new StringBuilder();
        String str = "<LoadSchemasResponseMessage(";
        sb.append(str);
        length -= str.length();

        if (schemas != null) {
            sb.append("schemas");
            sb.append("=");
            // 8 is the length of "schemas="; each later deduction is likewise the field name plus
            // "=", and the comma is counted separately by length--.
            length -= 8;
            str = objectToString(schemas, length);
            sb.append(str);
            length -= str.length();
        }
        if (getResponseResult() != null) {
            sb.append(",");
            length--;
            sb.append("responseResult");
            sb.append("=");
            length -= 15;
            str = objectToString(getResponseResult(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getServerVersion() != null) {
            sb.append(",");
            length--;
            sb.append("serverVersion");
            sb.append("=");
            length -= 14;
            str = objectToString(getServerVersion(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            length--;
            sb.append("userName");
            sb.append("=");
            length -= 9;
            str = objectToString(getUserName(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")>");
        length -= 2;

        // Text over the limit keeps its first originalLength-3 characters plus "...", so it ends
        // exactly originalLength long: a limit of 40 on a 55-character build yields 37 characters
        // plus "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
