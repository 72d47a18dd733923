/*
 * A request message that carries a key's details (name, description, several numeric codes,
 * validity bounds, session count, price and currency) on top of the fields inherited from
 * AbstractStorageRequestMessage. Instances are filled through the no-argument constructor and
 * setters, or cloned field by field with the copy constructor. equals and hashCode compare all of
 * these fields plus the superclass state, and treat prices that differ only in trailing zeros as
 * equal. Two toString forms list every non-null field, own fields first and inherited ones after,
 * and the int overload bounds the result length.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

/**
 * Ties this message type to the handler class named in the annotation, so renaming or moving that
 * class must keep this reference in step.
 */
@DirectHandler(DirectInvocationHandlerAbstractKeyDetailesRequestMessage.class)
public class AbstractKeyDetailesRequestMessage extends AbstractStorageRequestMessage {
    /**
     * Keeps the serialized form stable under Java serialization; changing it makes instances
     * written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 110999998951934961L;

    private String name;
    private String description;
    /**
     * The numeric codes and bounds use Long rather than long so that null can mean "not set";
     * equals, hashCode and both toString forms all handle null for each of them.
     */
    private Long keyType;
    private Long executionPlace;
    private Long executionPlatform;
    private Long validityFrom;
    private Long validityTo;
    private Long sessionCount;
    private Long distributionType;
    /**
     * Compared by numeric value in equals, so 2.5 and 2.50 count as the same price even though
     * BigDecimal.equals would tell them apart by scale.
     */
    private BigDecimal price;
    private String currency;

    /**
     * Leaves every own field null; callers fill them through the setters.
     */
    public AbstractKeyDetailesRequestMessage() {
    }

    /**
     * Copies the inherited fields through the superclass copy constructor first, then each own
     * field. References are shared, which is harmless here since String, Long and BigDecimal are
     * immutable. A null argument ends in a NullPointerException at the latest when its name is
     * read.
     */
    public AbstractKeyDetailesRequestMessage(AbstractKeyDetailesRequestMessage object) {
        super(object);
        this.name = object.name;
        this.description = object.description;
        this.keyType = object.keyType;
        this.executionPlace = object.executionPlace;
        this.executionPlatform = object.executionPlatform;
        this.validityFrom = object.validityFrom;
        this.validityTo = object.validityTo;
        this.sessionCount = object.sessionCount;
        this.distributionType = object.distributionType;
        this.price = object.price;
        this.currency = object.currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getKeyType() {
        return keyType;
    }

    public void setKeyType(Long keyType) {
        this.keyType = keyType;
    }

    public Long getExecutionPlace() {
        return executionPlace;
    }

    public void setExecutionPlace(Long executionPlace) {
        this.executionPlace = executionPlace;
    }

    public Long getExecutionPlatform() {
        return executionPlatform;
    }

    public void setExecutionPlatform(Long executionPlatform) {
        this.executionPlatform = executionPlatform;
    }

    public Long getValidityFrom() {
        return validityFrom;
    }

    public void setValidityFrom(Long validityFrom) {
        this.validityFrom = validityFrom;
    }

    public Long getValidityTo() {
        return validityTo;
    }

    public void setValidityTo(Long validityTo) {
        this.validityTo = validityTo;
    }

    public Long getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(Long sessionCount) {
        this.sessionCount = sessionCount;
    }

    public Long getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Long distributionType) {
        this.distributionType = distributionType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Accepts any instance of this class or a subclass, and checks the inherited state through
     * super.equals before any own field, so the cheaper identity and type tests run first.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AbstractKeyDetailesRequestMessage)) return false;
        if (!super.equals(o)) return false;

        AbstractKeyDetailesRequestMessage that = (AbstractKeyDetailesRequestMessage) o;

        // Each null-safe test treats two nulls as equal and a null against a non-null as
        // different; the same pattern repeats for every Long and String field below.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null) return false;
        if (keyType != null ? !keyType.equals(that.keyType) : that.keyType != null) return false;
        if (executionPlace != null ? !executionPlace.equals(that.executionPlace) : that.executionPlace != null)
            return false;
        if (executionPlatform != null ? !executionPlatform.equals(that.executionPlatform) : that.executionPlatform != null)
            return false;
        if (validityFrom != null ? !validityFrom.equals(that.validityFrom) : that.validityFrom != null) return false;
        if (validityTo != null ? !validityTo.equals(that.validityTo) : that.validityTo != null) return false;
        if (sessionCount != null ? !sessionCount.equals(that.sessionCount) : that.sessionCount != null) return false;
        if (distributionType != null ? !distributionType.equals(that.distributionType) : that.distributionType != null)
            return false;
        // Uses compareTo instead of equals for price: with this 2.50 and 2.5 match, both null
        // match, and null against 2.5 fails through the that.price != null test.
        if (!(price != null ? that.price != null && price.compareTo(that.price) == 0 : that.price == null)) return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;

        return true;
    }

    /**
     * Folds each field into a running value multiplied by 31, in the same field order equals
     * checks, so that objects equal under equals produce the same hash.
     */
    public int hashCode() {
        final int prime = 31;
        // Seeds the hash from the superclass, mirroring equals, which calls super.equals before
        // comparing own fields.
        int result = super.hashCode();
        result = prime * result + ((name != null) ? name.hashCode() : 0);
        result = prime * result + ((description != null) ? description.hashCode() : 0);
        result = prime * result + ((keyType != null) ? keyType.hashCode() : 0);
        result = prime * result + ((executionPlace != null) ? executionPlace.hashCode() : 0);
        result = prime * result + ((executionPlatform != null) ? executionPlatform.hashCode() : 0);
        result = prime * result + ((validityFrom != null) ? validityFrom.hashCode() : 0);
        result = prime * result + ((validityTo != null) ? validityTo.hashCode() : 0);
        result = prime * result + ((sessionCount != null) ? sessionCount.hashCode() : 0);
        result = prime * result + ((distributionType != null) ? distributionType.hashCode() : 0);
        // Strips trailing zeros before hashing so the hash agrees with the compareTo-based
        // equality: 2.50 and 2.5 both become 2.5 and hash alike, whereas their raw hashCodes
        // differ by scale.
        result = prime * result + ((price != null) ? price.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((currency != null) ? currency.hashCode() : 0);

        return result;
    }

    /**
     * Builds an angle-bracketed listing such as
     * <AbstractKeyDetailesRequestMessage(name=...,price=...)>, skipping every null field and
     * formatting each value with the inherited objectToString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("AbstractKeyDetailesRequestMessage");
        sb.append('(');
        if (name != null) {
            sb.append("name").append("=").append(objectToString(name));
        }
        // Each later field is prefixed with a comma, since only name is written without one.
        if (description != null) {
            sb.append(",").append("description").append("=").append(objectToString(description));
        }
        if (keyType != null) {
            sb.append(",").append("keyType").append("=").append(objectToString(keyType));
        }
        if (executionPlace != null) {
            sb.append(",").append("executionPlace").append("=").append(objectToString(executionPlace));
        }
        if (executionPlatform != null) {
            sb.append(",").append("executionPlatform").append("=").append(objectToString(executionPlatform));
        }
        if (validityFrom != null) {
            sb.append(",").append("validityFrom").append("=").append(objectToString(validityFrom));
        }
        if (validityTo != null) {
            sb.append(",").append("validityTo").append("=").append(objectToString(validityTo));
        }
        if (sessionCount != null) {
            sb.append(",").append("sessionCount").append("=").append(objectToString(sessionCount));
        }
        if (distributionType != null) {
            sb.append(",").append("distributionType").append("=").append(objectToString(distributionType));
        }
        if (price != null) {
            sb.append(",").append("price").append("=").append(objectToString(price));
        }
        if (currency != null) {
            sb.append(",").append("currency").append("=").append(objectToString(currency));
        }
        // Inherited fields follow the own fields and are read through the superclass getters, in
        // the fixed order shown here.
        if (getWlEnvironmentKey() != null) {
            sb.append(",").append("wlEnvironmentKey").append("=").append(objectToString(getWlEnvironmentKey()));
        }
        if (getClientVersion() != null) {
            sb.append(",").append("clientVersion").append("=").append(objectToString(getClientVersion()));
        }
        if (getUserName() != null) {
            sb.append(",").append("userName").append("=").append(objectToString(getUserName()));
        }
        if (getSessionId() != null) {
            sb.append(",").append("sessionId").append("=").append(objectToString(getSessionId()));
        }
        if (getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(getCounter()));
        }
        sb.append(')');
        sb.append('>');
        return sb.toString();
    }

    /**
     * Builds the same listing as toString() while tracking a remaining character budget, which is
     * handed to objectToString for each value and reduced by every piece appended. A limit of 3 or
     * less returns an empty string, because no room would be left for the "..." marker. The final
     * check cuts the text so it never exceeds the requested limit.
     */
    public String toString(int maxLength) {
        if (maxLength <= 3)
            return "";
        // Kept because maxLength is reduced as pieces are appended; the final cut needs the
        // caller's original limit.
        int initialLength = maxLength;
        // Starts the running budget one above the requested limit; the final truncation still
        // holds the result to initialLength.
        maxLength++;
        String part;
        StringBuilder sb = new StringBuilder();
        part = "<AbstractKeyDetailesRequestMessage";
        sb.append(part);
        // The header "<AbstractKeyDetailesRequestMessage" is 34 characters, so for a limit of 50
        // the budget becomes 51 - 34 = 17, then 16 after "(".
        maxLength -= part.length();
        part = "(";
        sb.append(part);
        maxLength -= part.length();
        if (name != null) {
            sb.append("name").append("=");
            // Each constant subtracted after a label is that label's length plus one for "="; here
            // "name=" is 5, which with a limit of 50 leaves 11 for the name's value.
            maxLength -= 5;
            part = objectToString(name, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (description != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("description").append("=");
            // "description" is 11 characters plus "=", giving 12; the comma before it is taken off
            // on its own line above.
            maxLength -= 12;
            part = objectToString(description, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (keyType != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("keyType").append("=");
            maxLength -= 8;
            // objectToString receives what is left of the budget at this point, so earlier long
            // values leave less room for later ones; the budget may fall to zero or below.
            part = objectToString(keyType, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (executionPlace != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("executionPlace").append("=");
            maxLength -= 15;
            part = objectToString(executionPlace, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (executionPlatform != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("executionPlatform").append("=");
            maxLength -= 18;
            part = objectToString(executionPlatform, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (validityFrom != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("validityFrom").append("=");
            maxLength -= 13;
            part = objectToString(validityFrom, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (validityTo != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("validityTo").append("=");
            maxLength -= 11;
            part = objectToString(validityTo, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (sessionCount != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sessionCount").append("=");
            maxLength -= 13;
            part = objectToString(sessionCount, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (distributionType != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("distributionType").append("=");
            maxLength -= 17;
            part = objectToString(distributionType, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (price != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("price").append("=");
            maxLength -= 6;
            // The price is formatted like every other value, within the budget that is left once
            // the label "price=" (6) is paid for.
            part = objectToString(price, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (currency != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("currency").append("=");
            maxLength -= 9;
            part = objectToString(currency, maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        // The inherited fields follow in the same order as in toString(), with the same
        // label-plus-"=" accounting: "wlEnvironmentKey=" is 17.
        if (getWlEnvironmentKey() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("wlEnvironmentKey").append("=");
            maxLength -= 17;
            part = objectToString(getWlEnvironmentKey(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getClientVersion() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("clientVersion").append("=");
            maxLength -= 14;
            part = objectToString(getClientVersion(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getUserName() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userName").append("=");
            maxLength -= 9;
            part = objectToString(getUserName(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getSessionId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sessionId").append("=");
            maxLength -= 10;
            part = objectToString(getSessionId(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("synchRequestId").append("=");
            maxLength -= 15;
            part = objectToString(getSynchRequestId(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("userId").append("=");
            maxLength -= 7;
            part = objectToString(getUserId(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("requestId").append("=");
            maxLength -= 10;
            part = objectToString(getRequestId(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("accountLoginId").append("=");
            maxLength -= 15;
            part = objectToString(getAccountLoginId(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceNode").append("=");
            maxLength -= 11;
            part = objectToString(getSourceNode(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        // "sourceServiceType=" is 18 characters, matching the subtraction below, as for
        // executionPlatform.
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("sourceServiceType").append("=");
            maxLength -= 18;
            part = objectToString(getSourceServiceType(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("timestamp").append("=");
            maxLength -= 10;
            part = objectToString(getTimestamp(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength -= 1;
            sb.append("counter").append("=");
            maxLength -= 8;
            part = objectToString(getCounter(), maxLength);
            sb.append(part);
            maxLength -= part.length();
        }
        // The closing ")" and ">" are always appended, so an untruncated result keeps both
        // brackets balanced.
        part = ")";
        sb.append(part);
        maxLength -= part.length();
        part = ">";
        sb.append(part);
        maxLength -= part.length();
        // When the built text is longer than the caller's limit, it is cut to limit - 3 and "..."
        // is added, so the result is exactly the limit: for a limit of 20 and a 60-character
        // listing, 17 characters plus "..." are returned. Text at or under the limit is returned
        // whole.
        if (sb.length() > initialLength) {
            sb.setLength(initialLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
