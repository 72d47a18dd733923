/*
 * Carries a request to create a key: it adds a nullable fileHeaderId to the key details and
 * request metadata held by AbstractKeyDetailesRequestMessage. It also extends that superclass's
 * equality, hashing and text rendering to cover the new field. equals and hashCode both consult
 * the superclass first and then fold in fileHeaderId, so the two stay consistent with each other.
 * toString() writes the non-null fields as name=value pairs, with its own field first and the
 * inherited ones after it in a fixed order. toString(int) builds the same text while charging each
 * piece against a character budget, then cuts an over-long result to the cap and ends it with an
 * ellipsis.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

/**
 * The annotation names DirectInvocationHandlerCreateKeyRequestMessage as the handler class for
 * this message type.
 */
@DirectHandler(DirectInvocationHandlerCreateKeyRequestMessage.class)
public class CreateKeyRequestMessage extends AbstractKeyDetailesRequestMessage {

    /**
     * Fixed serialization version; if it changes, instances serialized under the old value fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 111000000375406840L;
    /**
     * The only field this class adds to the inherited ones. Null is allowed; a null value is left
     * out of both toString forms and compared null-safely in equals.
     */
    private Long fileHeaderId;


    /**
     * Leaves fileHeaderId null and the inherited state as the superclass's no-argument constructor
     * sets it.
     */
    public CreateKeyRequestMessage() {
        //empty constructor
    }

    /**
     * super(object) copies the inherited state first, then the fileHeaderId reference is taken
     * over. Long is immutable, so a later setFileHeaderId on either message does not affect the
     * other.
     */
    public CreateKeyRequestMessage(CreateKeyRequestMessage object) {
        super(object);
        fileHeaderId = object.fileHeaderId;
    }


    /**
     * Gets the value of the fileHeaderId property.
     *
     * @return possible object is {@link Long }
     */
    public Long getFileHeaderId() {
        return fileHeaderId;
    }

    /**
     * Sets the value of the fileHeaderId property.
     *
     * @param value allowed object is {@link Long }
     */
    public void setFileHeaderId(Long value) {
        // No validation; null is accepted and clears the value.
        this.fileHeaderId = value;
    }


    @Override
    public boolean equals(Object o) {
        // The same instance returns true before the inherited comparison runs.
        if (this == o) return true;
        // Uses instanceof rather than a class comparison, so null gives false and a subclass
        // instance passes this check.
        if (!(o instanceof CreateKeyRequestMessage)) return false;
        // Inherited fields are compared first; the own field only matters if they already match.
        if (!super.equals(o)) return false;

        CreateKeyRequestMessage that = (CreateKeyRequestMessage) o;

        // Null-safe: two nulls are equal and null against a value is not. Otherwise Long.equals
        // compares the numbers, so two distinct 5L objects are equal.
        if (fileHeaderId != null ? !fileHeaderId.equals(that.fileHeaderId) : that.fileHeaderId != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Folds the field into the superclass hash so that equal messages hash equally. For
        // example, a superclass hash of 7 with fileHeaderId 5L gives 31 * 7 + 5 = 222, and a null
        // fileHeaderId gives 217.
        _result = 31 * _result + (fileHeaderId != null ? fileHeaderId.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Output has the form <CreateKeyRequestMessage(name=value,...)>, with each value formatted
        // by the inherited objectToString. Null fields are skipped entirely, so an all-null
        // message prints <CreateKeyRequestMessage()>.
        StringBuilder sb = new StringBuilder();
        sb.append("<CreateKeyRequestMessage(");
        // fileHeaderId is written first and is the only entry with no comma before it; every later
        // entry supplies its own leading comma.
        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            sb.append(objectToString(fileHeaderId));
        }
        // Inherited fields follow in a fixed order: key details first, then session and request
        // metadata. toString(int) emits the same fields in the same order, so a field added here
        // needs a matching block there.
        if (getName() != null) {
            sb.append(",");
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(getName()));
        }
        if (getDescription() != null) {
            sb.append(",");
            sb.append("description");
            sb.append("=");
            sb.append(objectToString(getDescription()));
        }
        if (getKeyType() != null) {
            sb.append(",");
            sb.append("keyType");
            sb.append("=");
            sb.append(objectToString(getKeyType()));
        }
        if (getExecutionPlace() != null) {
            sb.append(",");
            sb.append("executionPlace");
            sb.append("=");
            sb.append(objectToString(getExecutionPlace()));
        }
        if (getExecutionPlatform() != null) {
            sb.append(",");
            sb.append("executionPlatform");
            sb.append("=");
            sb.append(objectToString(getExecutionPlatform()));
        }
        if (getValidityFrom() != null) {
            sb.append(",");
            sb.append("validityFrom");
            sb.append("=");
            sb.append(objectToString(getValidityFrom()));
        }
        if (getValidityTo() != null) {
            sb.append(",");
            sb.append("validityTo");
            sb.append("=");
            sb.append(objectToString(getValidityTo()));
        }
        if (getSessionCount() != null) {
            sb.append(",");
            sb.append("sessionCount");
            sb.append("=");
            sb.append(objectToString(getSessionCount()));
        }
        if (getDistributionType() != null) {
            sb.append(",");
            sb.append("distributionType");
            sb.append("=");
            sb.append(objectToString(getDistributionType()));
        }
        if (getPrice() != null) {
            sb.append(",");
            sb.append("price");
            sb.append("=");
            sb.append(objectToString(getPrice()));
        }
        if (getCurrency() != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(getCurrency()));
        }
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

    @Override
    public String toString(int length) {
        // The cap is kept separately because length is reduced as text is appended, while the
        // final cut is measured against the original cap.
        int originalLength = length;

        // Caps of 3 or less yield an empty string. This also keeps originalLength - 3 at least 1
        // for the setLength call at the end, which would throw on a negative length.
        if (length <= 3) {
            return "";
        }

        // The running budget starts one above the cap. Only the budgets handed to objectToString
        // depend on it, because the final cut uses originalLength.
        length = length + 1;

        final StringBuilder sb = new StringBuilder();
        String str = "<CreateKeyRequestMessage(";
        sb.append(str);
        // The 25-character header is charged first; with a cap of 100 the budget goes 100, then
        // 101, then 76.
        length = length - str.length();

        if (fileHeaderId != null) {
            sb.append("fileHeaderId");
            sb.append("=");
            // The label is charged before the value is formatted, so objectToString receives only
            // what is left for the value. Continuing the example, 76 - 13 = 63.
            length = length - "fileHeaderId=".length();
            str = objectToString(fileHeaderId, length);
            sb.append(str);
            // The actual length of the formatted text is subtracted, not the budget given; a
            // 2-character value would leave 61.
            length = length - str.length();
        }

        if (getName() != null) {
            sb.append(",");
            // Every inherited field repeats this pattern, paying 1 for its comma and then its
            // label. Later fields therefore get ever smaller budgets and can be handed zero or
            // negative ones once earlier values have used the budget up.
            length = length - 1;
            sb.append("name");
            sb.append("=");
            length = length - "name=".length();
            str = objectToString(getName(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getDescription() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("description");
            sb.append("=");
            length = length - "description=".length();
            str = objectToString(getDescription(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getKeyType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("keyType");
            sb.append("=");
            length = length - "keyType=".length();
            str = objectToString(getKeyType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getExecutionPlace() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("executionPlace");
            sb.append("=");
            length = length - "executionPlace=".length();
            str = objectToString(getExecutionPlace(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getExecutionPlatform() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("executionPlatform");
            sb.append("=");
            length = length - "executionPlatform=".length();
            str = objectToString(getExecutionPlatform(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getValidityFrom() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("validityFrom");
            sb.append("=");
            length = length - "validityFrom=".length();
            str = objectToString(getValidityFrom(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getValidityTo() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("validityTo");
            sb.append("=");
            length = length - "validityTo=".length();
            str = objectToString(getValidityTo(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSessionCount() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionCount");
            sb.append("=");
            length = length - "sessionCount=".length();
            str = objectToString(getSessionCount(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getDistributionType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("distributionType");
            sb.append("=");
            length = length - "distributionType=".length();
            str = objectToString(getDistributionType(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getPrice() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("price");
            sb.append("=");
            length = length - "price=".length();
            str = objectToString(getPrice(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getCurrency() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("currency");
            sb.append("=");
            length = length - "currency=".length();
            str = objectToString(getCurrency(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSchemaName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("schemaName");
            sb.append("=");
            length = length - "schemaName=".length();
            str = objectToString(getSchemaName(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("wlEnvironmentKey");
            sb.append("=");
            length = length - "wlEnvironmentKey=".length();
            str = objectToString(getWlEnvironmentKey(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getClientVersion() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("clientVersion");
            sb.append("=");
            length = length - "clientVersion=".length();
            str = objectToString(getClientVersion(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserName() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userName");
            sb.append("=");
            length = length - "userName=".length();
            str = objectToString(getUserName(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSessionId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sessionId");
            sb.append("=");
            length = length - "sessionId=".length();
            str = objectToString(getSessionId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - "synchRequestId=".length();
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - "userId=".length();
            str = objectToString(getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - "requestId=".length();
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - "accountLoginId=".length();
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - "sourceNode=".length();
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - "sourceServiceType=".length();
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }

        // Last field in the sequence; under a tight cap it is the one most likely to be handed an
        // already exhausted budget.
        if (getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - "timestamp=".length();
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }

        sb.append(")>");
        length = length - 2;

        // The text is assembled regardless of the budget; the cap is enforced only here, by
        // comparing the real length with originalLength. A result at or under the cap is returned
        // unchanged and may be shorter than it.
        if (sb.length() > originalLength) {
            // Cutting to cap minus 3 and adding "..." makes a truncated result exactly
            // originalLength characters long. For example, a cap of 20 is shorter than the
            // 25-character header alone, so the result is "<CreateKeyRequest...".
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
