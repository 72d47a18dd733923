/*
 * Carries the settings for one executor and instrument pair as a router settings message: two
 * string keys, four BigDecimal amounts, a quote lifetime and a stock feed flag, each read and
 * written through plain getters and setters. The copy constructor passes the inherited part to the
 * superclass and then copies every field reference, so the copy shares the same String and
 * BigDecimal instances, which are immutable. equals and hashCode compare the decimals by numeric
 * value rather than by scale, and they stay consistent with each other. Both toString methods
 * print this class's fields first and the inherited request metadata after them; the second one
 * cuts its output to a length limit.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerExecutorInstrumentSettingsMessage.class)
public class ExecutorInstrumentSettingsMessage extends RouterSettingsMessage {

    /**
     * Java serialization checks this value, so changing it makes streams written with the old
     * value unreadable.
     */
    private static final long serialVersionUID = 111000000134585309L;

    /**
     * Either key may be null; equals, hashCode and both toString methods handle null for each one.
     */
    private String executorName;
    private String instrument;

    /**
     * These have no default, so they stay null until set, and both toString methods then leave
     * them out entirely, label included.
     */
    private BigDecimal minOrderAmount;
    private BigDecimal multiplicityAmount;
    /**
     * The defaults 10 and 25 hold only for instances made with the no-argument constructor. A copy
     * takes the source's values, including null if the source was set to null.
     */
    private BigDecimal executorMkSleepage = BigDecimal.TEN;
    private BigDecimal executorStopLossSleepage = BigDecimal.valueOf(25);
    /**
     * Primitive fields can't be null, so both toString methods always print them; 60_000 is only
     * the starting value.
     */
    private long quoteMaxLifeTime = 60_000L;
    private boolean stockFeed = false;

    /**
     * Leaves every field at its declared default, so two fresh instances match on all of this
     * class's fields.
     */
    public ExecutorInstrumentSettingsMessage() {
    }

    /**
     * object must not be null, because reading object.executorName would throw
     * NullPointerException. All eight fields are copied, and any field added later must be added
     * here as well.
     */
    public ExecutorInstrumentSettingsMessage(ExecutorInstrumentSettingsMessage object) {
        super(object);
        this.executorName = object.executorName;
        this.instrument = object.instrument;
        this.minOrderAmount = object.minOrderAmount;
        this.multiplicityAmount = object.multiplicityAmount;
        this.executorMkSleepage = object.executorMkSleepage;
        this.executorStopLossSleepage = object.executorStopLossSleepage;
        this.quoteMaxLifeTime = object.quoteMaxLifeTime;
        this.stockFeed = object.stockFeed;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(BigDecimal minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public BigDecimal getMultiplicityAmount() {
        return multiplicityAmount;
    }

    public void setMultiplicityAmount(BigDecimal multiplicityAmount) {
        this.multiplicityAmount = multiplicityAmount;
    }

    public BigDecimal getExecutorMkSleepage() {
        return executorMkSleepage;
    }

    public void setExecutorMkSleepage(BigDecimal executorMkSleepage) {
        this.executorMkSleepage = executorMkSleepage;
    }

    public BigDecimal getExecutorStopLossSleepage() {
        return executorStopLossSleepage;
    }

    public void setExecutorStopLossSleepage(BigDecimal executorStopLossSleepage) {
        this.executorStopLossSleepage = executorStopLossSleepage;
    }

    public long getQuoteMaxLifeTime() {
        return quoteMaxLifeTime;
    }

    public void setQuoteMaxLifeTime(long quoteMaxLifeTime) {
        this.quoteMaxLifeTime = quoteMaxLifeTime;
    }

    public boolean isStockFeed() {
        return stockFeed;
    }

    public void setStockFeed(boolean stockFeed) {
        this.stockFeed = stockFeed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, not getClass, lets a subclass instance pass this check. The inherited fields
        // are compared by super.equals before any field here.
        if (!(o instanceof ExecutorInstrumentSettingsMessage)) return false;
        if (!super.equals(o)) return false;

        ExecutorInstrumentSettingsMessage that = (ExecutorInstrumentSettingsMessage) o;

        if (executorName != null ? !executorName.equals(that.executorName) : that.executorName != null) return false;
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) return false;
        // BigDecimal.equals would treat 1.0 and 1.00 as different because their scales differ, but
        // compareTo returns 0 for them, so the amounts match by value. Two nulls match, and a
        // single null does not.
        if (minOrderAmount != null ? that.minOrderAmount == null || minOrderAmount.compareTo(that.minOrderAmount) != 0 : that.minOrderAmount != null) return false;
        if (multiplicityAmount != null ? that.multiplicityAmount == null || multiplicityAmount.compareTo(that.multiplicityAmount) != 0 : that.multiplicityAmount != null) return false;
        if (executorMkSleepage != null ? that.executorMkSleepage == null || executorMkSleepage.compareTo(that.executorMkSleepage) != 0 : that.executorMkSleepage != null) return false;
        if (executorStopLossSleepage != null ? that.executorStopLossSleepage == null || executorStopLossSleepage.compareTo(that.executorStopLossSleepage) != 0 : that.executorStopLossSleepage != null) return false;
        // The primitives are compared directly, with no null handling needed.
        if (quoteMaxLifeTime != that.quoteMaxLifeTime) return false;
        if (stockFeed != that.stockFeed) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Starting from the superclass hash brings the inherited fields in, which matches the
        // super.equals call in equals.
        int result = super.hashCode();
        result = prime * result + ((executorName == null) ? 0 : executorName.hashCode());
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        // stripTrailingZeros keeps the hash in step with the compareTo-based equals: 1.0 and 1.00
        // both strip to 1 and hash alike, whereas their raw hashCode values differ with scale.
        result = prime * result + ((minOrderAmount == null) ? 0 : minOrderAmount.stripTrailingZeros().hashCode());
        result = prime * result + ((multiplicityAmount == null) ? 0 : multiplicityAmount.stripTrailingZeros().hashCode());
        result = prime * result + ((executorMkSleepage == null) ? 0 : executorMkSleepage.stripTrailingZeros().hashCode());
        result = prime * result + ((executorStopLossSleepage == null) ? 0 : executorStopLossSleepage.stripTrailingZeros().hashCode());
        // Folds the 64-bit value into 32 bits by XOR of its high and low halves. For the default
        // 60_000 the high half is zero, so it adds exactly 60000.
        result = prime * result + (int) (quoteMaxLifeTime ^ (quoteMaxLifeTime >>> 32));
        result = prime * result + (stockFeed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields come in declaration order, followed by the inherited metadata read through
        // getters; a null reference field is skipped along with its label.
        sb.append("<ExecutorInstrumentSettingsMessage(");
        if (executorName != null) {
            sb.append("executorName");
            sb.append("=");
            sb.append(objectToString(executorName));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (minOrderAmount != null) {
            sb.append(",");
            sb.append("minOrderAmount");
            sb.append("=");
            sb.append(objectToString(minOrderAmount));
        }
        if (multiplicityAmount != null) {
            sb.append(",");
            sb.append("multiplicityAmount");
            sb.append("=");
            sb.append(objectToString(multiplicityAmount));
        }
        if (executorMkSleepage != null) {
            sb.append(",");
            sb.append("executorMkSleepage");
            sb.append("=");
            sb.append(objectToString(executorMkSleepage));
        }
        if (executorStopLossSleepage != null) {
            sb.append(",");
            sb.append("executorStopLossSleepage");
            sb.append("=");
            sb.append(objectToString(executorStopLossSleepage));
        }
        // quoteMaxLifeTime and stockFeed are boxed for objectToString and are printed on every
        // call.
        sb.append(",");
        sb.append("quoteMaxLifeTime");
        sb.append("=");
        sb.append(objectToString(Long.valueOf(quoteMaxLifeTime)));
        sb.append(",");
        sb.append("stockFeed");
        sb.append("=");
        sb.append(objectToString(Boolean.valueOf(stockFeed)));
        // The inherited metadata follows in a fixed order, and each part appears only when its
        // getter returns non-null.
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
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int maxLength) {
        final int originalMaxLength = maxLength;
        // A limit of 3 or less leaves no room for text beside the three-character ellipsis, so an
        // empty string is returned.
        if (maxLength <= 3) return "";
        // From here maxLength is the running budget. It starts one above the limit and loses the
        // header's 35 characters, so a limit of 20 gives 21 - 35 = -14 before the first field.
        maxLength++;
        StringBuilder sb = new StringBuilder();
        String string = "<ExecutorInstrumentSettingsMessage(";
        sb.append(string);
        maxLength -= string.length();
        if (executorName != null) {
            sb.append("executorName");
            sb.append("=");
            // 13 is the length of "executorName=". Every later label subtraction likewise equals
            // the label length plus one for "=", e.g. 25 for "executorStopLossSleepage=", so
            // renaming a label means changing its number too.
            maxLength -= 13;
            // The remaining budget, possibly negative, goes to objectToString, and then the
            // returned string's actual length is subtracted, not the budget.
            string = objectToString(executorName, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (instrument != null) {
            sb.append(",");
            // This is a separate one-character decrement for the comma written before each field
            // after the first.
            maxLength--;
            sb.append("instrument");
            sb.append("=");
            maxLength -= 11;
            string = objectToString(instrument, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (minOrderAmount != null) {
            sb.append(",");
            maxLength--;
            sb.append("minOrderAmount");
            sb.append("=");
            maxLength -= 15;
            string = objectToString(minOrderAmount, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (multiplicityAmount != null) {
            sb.append(",");
            maxLength--;
            sb.append("multiplicityAmount");
            sb.append("=");
            maxLength -= 19;
            string = objectToString(multiplicityAmount, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (executorMkSleepage != null) {
            sb.append(",");
            maxLength--;
            sb.append("executorMkSleepage");
            sb.append("=");
            maxLength -= 19;
            string = objectToString(executorMkSleepage, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (executorStopLossSleepage != null) {
            sb.append(",");
            maxLength--;
            sb.append("executorStopLossSleepage");
            sb.append("=");
            maxLength -= 25;
            string = objectToString(executorStopLossSleepage, maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        sb.append(",");
        maxLength--;
        sb.append("quoteMaxLifeTime");
        sb.append("=");
        maxLength -= 17;
        string = objectToString(Long.valueOf(quoteMaxLifeTime), maxLength);
        sb.append(string);
        maxLength -= string.length();
        sb.append(",");
        maxLength--;
        sb.append("stockFeed");
        sb.append("=");
        maxLength -= 10;
        string = objectToString(Boolean.valueOf(stockFeed), maxLength);
        sb.append(string);
        maxLength -= string.length();
        if (getSynchRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("synchRequestId");
            sb.append("=");
            maxLength -= 15;
            string = objectToString(getSynchRequestId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getUserId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("userId");
            sb.append("=");
            maxLength -= 7;
            string = objectToString(getUserId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getRequestId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("requestId");
            sb.append("=");
            maxLength -= 10;
            string = objectToString(getRequestId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            maxLength--;
            sb.append("accountLoginId");
            sb.append("=");
            maxLength -= 15;
            string = objectToString(getAccountLoginId(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSourceNode() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceNode");
            sb.append("=");
            maxLength -= 11;
            string = objectToString(getSourceNode(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            maxLength--;
            sb.append("sourceServiceType");
            sb.append("=");
            maxLength -= 18;
            string = objectToString(getSourceServiceType(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getTimestamp() != null) {
            sb.append(",");
            maxLength--;
            sb.append("timestamp");
            sb.append("=");
            maxLength -= 10;
            string = objectToString(getTimestamp(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        if (getCounter() != null) {
            sb.append(",");
            maxLength--;
            sb.append("counter");
            sb.append("=");
            maxLength -= 8;
            string = objectToString(getCounter(), maxLength);
            sb.append(string);
            maxLength -= string.length();
        }
        sb.append(")>");
        maxLength -= 2;
        // The final check uses the untouched originalMaxLength, so the result never exceeds the
        // limit whatever the running budget did. For example, a limit of 20 on a longer rendering
        // keeps 17 characters and adds "...", exactly 20 in all.
        if (sb.length() > originalMaxLength) {
            sb.setLength(originalMaxLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
