/*
 * Carries an exposure record for one currency between cluster nodes: a currency string, a map of
 * per-account BigDecimal amounts and three BigDecimal totals, plus the header fields inherited
 * from ProtocolMessage. The annotated handler class reads and writes these fields by numeric id,
 * and creates blank instances through the protected no-argument constructor before filling them.
 * The copy constructor gives an instance whose accounts map is separate from the source. equals
 * and hashCode compare the three totals by numeric value, not by scale. The two toString forms
 * print every non-null field, and the second one cuts its output to a character limit.
 */
package com.dalralix.msg.router.cluster;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * The annotation names the handler that the binary protocol uses to read, write and create
 * instances of this class field by field.
 */
@DirectHandler(DirectInvocationHandlerCurrencyExposureMessage.class)
public class CurrencyExposureMessage extends ProtocolMessage {
    private static final long serialVersionUID = 111000001153707581L;

    private String currency;
    /**
     * Starts as an empty map, so it is non-null unless setAccounts is given null; the map is held
     * by reference and shared with callers of getAccounts and setAccounts.
     */
    private Map<String, BigDecimal> accounts = new HashMap<String, BigDecimal>();
    private BigDecimal exposure;
    private BigDecimal exposureCHF;
    private BigDecimal cacheExposureCHF;

    public CurrencyExposureMessage(String currency) {
        this.setCurrency(currency);
    }

    /**
     * Used by the handler's createNewInstance, which then fills the fields through setters; until
     * then currency and the totals are null and accounts is empty.
     */
    protected CurrencyExposureMessage() {}

    public CurrencyExposureMessage(final CurrencyExposureMessage object) {
        // super(object) copies the inherited header fields before the fields of this class are
        // copied.
        super(object);
        this.currency = object.currency;
        // When the source map is null, the copy keeps the empty map from the field initializer,
        // not null.
        if (object.accounts != null) {
            // create a clone of accounts to make the instance independent
            this.accounts = new HashMap<String, BigDecimal>();
            // putAll copies the entries into the new map, and the BigDecimal values are immutable,
            // so later puts or removes on either map do not reach the other.
            this.accounts.putAll(object.accounts);
        }
        this.exposure = object.exposure;
        this.exposureCHF = object.exposureCHF;
        this.cacheExposureCHF = object.cacheExposureCHF;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    /**
     * Returns the live map, so changes the caller makes show up in this message and in its equals
     * and hashCode.
     */
    public Map<String, BigDecimal> getAccounts() {
        return accounts;
    }

    /**
     * Stores the reference as given, without a copy; null is accepted, and equals, hashCode and
     * toString all handle a null map.
     */
    public void setAccounts(Map<String, BigDecimal> value) {
        this.accounts = value;
    }

    public BigDecimal getExposure() {
        return exposure;
    }

    public void setExposure(BigDecimal value) {
        this.exposure = value;
    }

    public BigDecimal getExposureCHF() {
        return exposureCHF;
    }

    public void setExposureCHF(BigDecimal value) {
        this.exposureCHF = value;
    }

    public BigDecimal getCacheExposureCHF() {
        return cacheExposureCHF;
    }

    public void setCacheExposureCHF(BigDecimal value) {
        this.cacheExposureCHF = value;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CurrencyExposureMessage)) return false;
        // The inherited header fields must also match, as judged by ProtocolMessage.equals.
        if (!super.equals(o)) return false;

        CurrencyExposureMessage that = (CurrencyExposureMessage) o;

        if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
        // accounts is compared with Map.equals, which uses BigDecimal.equals on the values, so
        // inside the map 1.0 and 1.00 count as different; only the three total fields below ignore
        // scale.
        if (accounts != null ? !accounts.equals(that.accounts) : that.accounts != null) return false;
        // as BigDecimal should be compared by compareTo, not equals
        if (exposure != null ? (that.exposure == null || exposure.compareTo(that.exposure) != 0) : that.exposure != null) return false;
        if (exposureCHF != null ? (that.exposureCHF == null || exposureCHF.compareTo(that.exposureCHF) != 0) : that.exposureCHF != null) return false;
        if (cacheExposureCHF != null ? (that.cacheExposureCHF == null || cacheExposureCHF.compareTo(that.cacheExposureCHF) != 0): that.cacheExposureCHF != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        // Starting from super.hashCode folds in the inherited fields, in line with the
        // super.equals check.
        int result = super.hashCode();
        result = prime * result + (currency != null ? currency.hashCode() : 0);
        result = prime * result + (accounts != null ? accounts.hashCode() : 0);
        // stripTrailingZeros keeps the hash consistent with the compareTo test in equals: 1.0 and
        // 1.00 both strip to 1 and so give the same hash.
        result = prime * result + (exposure != null ? exposure.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (exposureCHF != null ? exposureCHF.stripTrailingZeros().hashCode() : 0);
        result = prime * result + (cacheExposureCHF != null ? cacheExposureCHF.stripTrailingZeros().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Each value is formatted by the inherited objectToString; null fields are left out, and
        // every field except currency is written after a comma.
        sb.append("<CurrencyExposureMessage(");
        if (this.currency != null) {
            sb.append("currency").append("=").append(objectToString(this.currency));
        }
        if (this.accounts != null) {
            sb.append(",").append("accounts").append("=").append(objectToString(this.accounts));
        }
        if (this.exposure != null) {
            sb.append(",").append("exposure").append("=").append(objectToString(this.exposure));
        }
        if (this.exposureCHF != null) {
            sb.append(",").append("exposureCHF").append("=").append(objectToString(this.exposureCHF));
        }
        if (this.cacheExposureCHF != null) {
            sb.append(",").append("cacheExposureCHF").append("=").append(objectToString(this.cacheExposureCHF));
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",").append("synchRequestId").append("=").append(objectToString(this.getSynchRequestId()));
        }
        if (this.getUserId() != null) {
            sb.append(",").append("userId").append("=").append(objectToString(this.getUserId()));
        }
        if (this.getRequestId() != null) {
            sb.append(",").append("requestId").append("=").append(objectToString(this.getRequestId()));
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",").append("accountLoginId").append("=").append(objectToString(this.getAccountLoginId()));
        }
        if (this.getSourceNode() != null) {
            sb.append(",").append("sourceNode").append("=").append(objectToString(this.getSourceNode()));
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",").append("sourceServiceType").append("=").append(objectToString(this.getSourceServiceType()));
        }
        if (this.getTimestamp() != null) {
            sb.append(",").append("timestamp").append("=").append(objectToString(this.getTimestamp()));
        }
        if (this.getCounter() != null) {
            sb.append(",").append("counter").append("=").append(objectToString(this.getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString(), but with a character budget. Each value is formatted by
     * objectToString with the number of characters left, and the whole result is then cut to
     * maxLength. Example: with maxLength 20 and a 60-character build, the result is the first 17
     * characters plus "...", 20 in total.
     */
    public String toString(int maxLength) {
        int length = maxLength;
        if (length <= 3) { return ""; } // not enough space even for "..."
        // The budget starts one above maxLength and is lowered by the length of each piece
        // written.
        length++;
        StringBuilder sb = new StringBuilder();
        String part;
        part = "<CurrencyExposureMessage(";
        sb.append(part);
        // The prefix is 25 characters long, so with maxLength 30 the budget is 31 - 25 = 6 before
        // the first field.
        length -= part.length();

        if (this.currency != null) {
            sb.append("currency").append("=");
            length -= 9; // adding "currency" size and = size
            part = objectToString(this.currency, length);
            sb.append(part);
            length -= part.length();
        }
        if (this.accounts != null) {
            sb.append(",");
            length--;
            sb.append("accounts").append("=");
            // Each label costs its name length plus one for "="; for example 8 + 1 = 9 here, and
            // 11 + 1 = 12 for exposureCHF.
            length -= 9;
            part = objectToString(this.accounts, length);
            sb.append(part);
            length -= part.length();
        }
        if (this.exposure != null) {
            sb.append(",");
            length--;
            sb.append("exposure").append("=");
            length -= 9;
            part = objectToString(this.exposure, length);
            sb.append(part);
            length -= part.length();
        }
        if (this.exposureCHF != null) {
            sb.append(",");
            length--;
            sb.append("exposureCHF").append("=");
            length -= 12;
            part = objectToString(this.exposureCHF, length);
            sb.append(part);
            length -= part.length();
        }
        if (this.cacheExposureCHF != null) {
            sb.append(",");
            length--;
            sb.append("cacheExposureCHF").append("=");
            length -= 17;
            part = objectToString(this.cacheExposureCHF, length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId").append("=");
            length -= 15;
            part = objectToString(this.getSynchRequestId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId").append("=");
            length -= 7;
            part = objectToString(this.getUserId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId").append("=");
            length -= 10;
            part = objectToString(this.getRequestId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId").append("=");
            length -= 15;
            part = objectToString(this.getAccountLoginId(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode").append("=");
            length -= 11;
            part = objectToString(this.getSourceNode(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType").append("=");
            length -= 18;
            part = objectToString(this.getSourceServiceType(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp").append("=");
            length -= 10;
            part = objectToString(this.getTimestamp(), length);
            sb.append(part);
            length -= part.length();
        }
        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter").append("=");
            length -= 8;
            part = objectToString(this.getCounter(), length);
            sb.append(part);
            length -= part.length();
        }
        sb.append(")>");
        length -= 2;
        // The budget only limits the individual parts; this final check is what bounds the result.
        // With maxLength above 3, the returned text is never longer than maxLength.
        if (sb.length() > maxLength) {
            sb.setLength(maxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
