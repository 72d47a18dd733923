/*
 * Holds one instrument's settings under a fund account: a lock flag and a lower and upper exposure
 * bound, on top of the fields the router settings superclass supplies. The class is a plain
 * mutable holder: getters and setters read and write the fields directly, and a copy constructor
 * duplicates them. equals and hashCode compare exposures by numeric value rather than by scale, so
 * the two stay consistent. Two toString forms render the same field list; the int form keeps the
 * result within a character budget and ends it with "..." when it is cut.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerMmexInstrumentSettingsMessage.class)
public class MmexInstrumentSettingsMessage extends RouterSettingsMessage {
    private static final long serialVersionUID = 110999998893032413L;
    private String fundAccount;
    private String instrument;
    /**
     * A new message starts unlocked.
     */
    private boolean locked = false;
    /**
     * Default exposure bounds are -100000000 and 100000000; setters can replace them with any
     * value, null included, and nothing checks that min stays below max.
     */
    private BigDecimal minExposure = BigDecimal.valueOf(-100000000l);
    private BigDecimal maxExposure = BigDecimal.valueOf(100000000l);


    public MmexInstrumentSettingsMessage() {
    }


    /**
     * Passes the source to the superclass constructor for the inherited fields, then copies each
     * local field by reference. BigDecimal and String are immutable, so sharing them cannot let
     * one copy change the other.
     */
    public MmexInstrumentSettingsMessage(MmexInstrumentSettingsMessage object) {
        super(object);
        this.fundAccount = object.fundAccount;
        this.instrument = object.instrument;
        this.locked = object.locked;
        this.minExposure = object.minExposure;
        this.maxExposure = object.maxExposure;
    }


    public String getFundAccount() {
        return this.fundAccount;
    }


    public void setFundAccount(String value) {
        this.fundAccount = value;
    }


    public String getInstrument() {
        return this.instrument;
    }


    public void setInstrument(String value) {
        this.instrument = value;
    }


    public boolean isLocked() {
        return this.locked;
    }


    public void setLocked(boolean value) {
        this.locked = value;
    }


    public BigDecimal getMinExposure() {
        return this.minExposure;
    }


    /**
     * Stores the value as given with no range or null check; equals, hashCode and toString all
     * handle a null bound.
     */
    public void setMinExposure(BigDecimal value) {
        this.minExposure = value;
    }


    public BigDecimal getMaxExposure() {
        return this.maxExposure;
    }


    public void setMaxExposure(BigDecimal value) {
        this.maxExposure = value;
    }

    /**
     * Checks identity, then type, then the inherited fields, then each local field in turn. The
     * first mismatch returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MmexInstrumentSettingsMessage)) {
            return false;
        }
        // Inherited fields must match before any local field is compared.
        if (!super.equals(o)) {
            return false;
        }
        MmexInstrumentSettingsMessage that = (MmexInstrumentSettingsMessage) o;
        if (this.fundAccount != null) {
            if (!this.fundAccount.equals(that.fundAccount)) {
                return false;
            }
        } else if (that.fundAccount != null) {
            return false;
        }
        if (this.instrument != null) {
            if (!this.instrument.equals(that.instrument)) {
                return false;
            }
        } else if (that.instrument != null) {
            return false;
        }
        if (this.locked != that.locked) {
            return false;
        }
        // compareTo ignores scale, so 1.0 and 1.00 count as equal exposures, where
        // BigDecimal.equals would call them different. A null bound equals only another null
        // bound.
        if (this.minExposure != null) {
            if (that.minExposure != null) {
                if (this.minExposure.compareTo(that.minExposure) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (that.minExposure != null) {
            return false;
        }
        if (this.maxExposure != null) {
            if (that.maxExposure != null) {
                if (this.maxExposure.compareTo(that.maxExposure) != 0) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (that.maxExposure != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running value with multiplier 31, starting from the superclass hash.
     * A null field contributes 0, and locked contributes 1 or 0.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((this.fundAccount != null) ? this.fundAccount.hashCode() : 0);
        result = prime * result + ((this.instrument != null) ? this.instrument.hashCode() : 0);
        result = prime * result + (this.locked ? 1 : 0);
        // stripTrailingZeros keeps hashCode in line with the compareTo-based equals: 1.0 and 1.00
        // both reduce to 1, so values that equals accepts also hash alike.
        result = prime * result + ((this.minExposure != null) ? this.minExposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((this.maxExposure != null) ? this.maxExposure.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    /**
     * Builds "<MmexInstrumentSettingsMessage(name=value,...)>" from local fields first and
     * inherited fields after. Null fields are left out, and locked is always written.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<MmexInstrumentSettingsMessage(");
        if (this.fundAccount != null) {
            sb.append("fundAccount");
            sb.append("=");
            sb.append(objectToString(this.fundAccount));
        }
        // Every field after fundAccount writes its own leading comma, whether or not an earlier
        // field was printed.
        if (this.instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        sb.append(",");
        sb.append("locked");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(this.locked)));
        if (this.minExposure != null) {
            sb.append(",");
            sb.append("minExposure");
            sb.append("=");
            sb.append(objectToString(this.minExposure));
        }
        if (this.maxExposure != null) {
            sb.append(",");
            sb.append("maxExposure");
            sb.append("=");
            sb.append(objectToString(this.maxExposure));
        }
        // The inherited fields follow in a fixed order: synchRequestId, userId, requestId,
        // accountLoginId, sourceNode, sourceServiceType, timestamp, counter.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Renders the same text as toString(), but tracks a shrinking character budget in length and
     * passes what is left to objectToString for each value. Values later in the list get whatever
     * room the earlier ones did not use.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns empty text, since the "..." marker alone would fill it.
        if (length <= 3) {
            return "";
        }

        // The working budget starts one above the requested length; originalLength keeps the
        // requested value for the final cut.
        length = length + 1;
        StringBuilder sb = new StringBuilder();
        String str = "<MmexInstrumentSettingsMessage(";
        sb.append(str);
        // The 31-character header is charged to the budget before any field is written.
        length = length - str.length();
        if (this.fundAccount != null) {
            sb.append("fundAccount");
            sb.append("=");
            // Each label charge equals the label length plus one for "=": "fundAccount=" is 12
            // characters. A field with a leading comma costs one more.
            length = length - 12;
            str = objectToString(this.fundAccount, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.instrument != null) {
            sb.append(",");
            length = length - 1;
            sb.append("instrument");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(",");
        length = length - 1;
        sb.append("locked");
        sb.append("=");
        length = length - 7;
        // locked is charged and written unconditionally, the same as in toString().
        str = objectToString(Boolean.valueOf(this.locked), length);
        sb.append(str);
        length = length - str.length();
        if (this.minExposure != null) {
            sb.append(",");
            length = length - 1;
            sb.append("minExposure");
            sb.append("=");
            length = length - 12;
            str = objectToString(this.minExposure, length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.maxExposure != null) {
            sb.append(",");
            length = length - 1;
            sb.append("maxExposure");
            sb.append("=");
            length = length - 12;
            str = objectToString(this.maxExposure, length);
            sb.append(str);
            length = length - str.length();
        }
        // The budget can reach zero or below by this point. Each value is still appended, and the
        // overall cap is enforced only at the end.
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("synchRequestId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("userId");
            sb.append("=");
            length = length - 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("requestId");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("accountLoginId");
            sb.append("=");
            length = length - 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceNode");
            sb.append("=");
            length = length - 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("sourceServiceType");
            sb.append("=");
            length = length - 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("timestamp");
            sb.append("=");
            length = length - 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length = length - str.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length = length - 1;
            sb.append("counter");
            sb.append("=");
            length = length - 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length = length - str.length();
        }
        sb.append(")>");
        length = length - 2;

        // The per-value budgets do not bound the whole string, so the result is cut here. With
        // length 40 and 120 built characters, the first 37 are kept and "..." is added, giving
        // exactly 40.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
