/*
 * Carries one candle of price data as a protocol message: open and close times, open, high, low,
 * close and volume, plus several change values, all boxed so any of them can be null. Instances
 * are filled through setters or copied through the copy constructor, which also copies the
 * ProtocolMessage header. equals, hashCode and both toString methods each walk the fields in a
 * fixed order, and the toString methods then add the inherited header fields, so a new field has
 * to be added to each of them and to the copy constructor. The length-limited toString trims its
 * output to a caller's maximum.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * The DirectHandler annotation names the handler class tied to this message type; the inherited
 * ProtocolMessage supplies the header getters and the objectToString helpers used by both toString
 * methods.
 */
@DirectHandler(DirectInvocationHandlerBioCandle.class)
public class BioCandle extends ProtocolMessage {

    /**
     * Fixed serialization version; changing it makes Java serialization reject instances written
     * with the old value.
     */
    private static final long serialVersionUID = 111000000964315346L;

    /**
     * Every field stays null after the no-argument constructor, and null is how a value is left
     * unset: equals treats two nulls as equal and both toString methods skip null fields.
     */
    private Long openTime;
    private Long closeTime;
    private Double open;
    private Double high;
    private Double low;
    private Double close;
    private Double volume;
    private Double change;
    private Double changePercent;
    private Double changeDaily;
    private Double changePercentDaily;
    private Double changeDailyByPreviousClose;
    private Double changePercentDailyByPreviousClose;

    public BioCandle() {
    }

    /**
     * Copies the header through super(object) and then each field by reference, which needs no
     * deeper copy because Long and Double are immutable; a null argument ends in an exception.
     */
    public BioCandle(BioCandle object) {
        super(object);
        openTime = object.openTime;
        closeTime = object.closeTime;
        open = object.open;
        high = object.high;
        low = object.low;
        close = object.close;
        volume = object.volume;
        change = object.change;
        changePercent = object.changePercent;
        changeDaily = object.changeDaily;
        changePercentDaily = object.changePercentDaily;
        changeDailyByPreviousClose = object.changeDailyByPreviousClose;
        changePercentDailyByPreviousClose = object.changePercentDailyByPreviousClose;
    }

    /**
     * Setters store whatever they are given, null included, and nothing checks that high is at
     * least low or that closeTime follows openTime.
     */
    public Double getChange() {
        return change;
    }

    public void setChange(Double change) {
        this.change = change;
    }

    public Double getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(Double changePercent) {
        this.changePercent = changePercent;
    }

    public Long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public Double getOpen() {
        return open;
    }

    public void setOpen(Double open) {
        this.open = open;
    }

    public Double getHigh() {
        return high;
    }

    public void setHigh(Double high) {
        this.high = high;
    }

    public Double getLow() {
        return low;
    }

    public void setLow(Double low) {
        this.low = low;
    }

    public Double getClose() {
        return close;
    }

    public void setClose(Double close) {
        this.close = close;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public Double getChangeDaily() {
        return changeDaily;
    }

    public void setChangeDaily(Double changeDaily) {
        this.changeDaily = changeDaily;
    }

    public Double getChangePercentDaily() {
        return changePercentDaily;
    }

    public void setChangePercentDaily(Double changePercentDaily) {
        this.changePercentDaily = changePercentDaily;
    }

    public Double getChangeDailyByPreviousClose() {
        return changeDailyByPreviousClose;
    }

    public void setChangeDailyByPreviousClose(Double changeDailyByPreviousClose) {
        this.changeDailyByPreviousClose = changeDailyByPreviousClose;
    }

    public Double getChangePercentDailyByPreviousClose() {
        return changePercentDailyByPreviousClose;
    }

    public void setChangePercentDailyByPreviousClose(Double changePercentDailyByPreviousClose) {
        this.changePercentDailyByPreviousClose = changePercentDailyByPreviousClose;
    }

    /**
     * Compares the header via super.equals first, then each field null-safely. Double.equals
     * compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, unlike the == operator
     * on primitives.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance pass this check, and a null argument fails it.
        if (!(o instanceof BioCandle)) return false;
        if (!super.equals(o)) return false;

        BioCandle that = (BioCandle) o;

        // Each test reads: if this side is non-null, require equals on the other side; otherwise
        // require the other side to be null as well.
        if (openTime != null ? !openTime.equals(that.openTime) : that.openTime != null) return false;
        if (closeTime != null ? !closeTime.equals(that.closeTime) : that.closeTime != null) return false;
        if (open != null ? !open.equals(that.open) : that.open != null) return false;
        if (high != null ? !high.equals(that.high) : that.high != null) return false;
        if (low != null ? !low.equals(that.low) : that.low != null) return false;
        if (close != null ? !close.equals(that.close) : that.close != null) return false;
        if (volume != null ? !volume.equals(that.volume) : that.volume != null) return false;
        if (change != null ? !change.equals(that.change) : that.change != null) return false;
        if (changePercent != null ? !changePercent.equals(that.changePercent) : that.changePercent != null) return false;
        if (changeDaily != null ? !changeDaily.equals(that.changeDaily) : that.changeDaily != null) return false;
        if (changePercentDaily != null ? !changePercentDaily.equals(that.changePercentDaily)
                : that.changePercentDaily != null)
            return false;
        if (changeDailyByPreviousClose != null ? !changeDailyByPreviousClose.equals(that.changeDailyByPreviousClose)
                : that.changeDailyByPreviousClose != null)
            return false;
        if (changePercentDailyByPreviousClose != null
                ? !changePercentDailyByPreviousClose.equals(that.changePercentDailyByPreviousClose)
                : that.changePercentDailyByPreviousClose != null)
            return false;

        return true;
    }

    /**
     * Folds super.hashCode() and each field with the usual multiply-by-31 step, null counting as
     * 0. change and changePercent are compared in equals but not mixed in here, so candles
     * differing only in those two hash alike; equal candles still always share a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = super.hashCode();
        result = prime * result + ((openTime != null) ? openTime.hashCode() : 0);
        result = prime * result + ((closeTime != null) ? closeTime.hashCode() : 0);
        result = prime * result + ((open != null) ? open.hashCode() : 0);
        result = prime * result + ((high != null) ? high.hashCode() : 0);
        result = prime * result + ((low != null) ? low.hashCode() : 0);
        result = prime * result + ((close != null) ? close.hashCode() : 0);
        result = prime * result + ((volume != null) ? volume.hashCode() : 0);
        result = prime * result + ((changeDaily != null) ? changeDaily.hashCode() : 0);
        result = prime * result + ((changePercentDaily != null) ? changePercentDaily.hashCode() : 0);
        result = prime * result + ((changeDailyByPreviousClose != null) ? changeDailyByPreviousClose.hashCode() : 0);
        result = prime * result
                + ((changePercentDailyByPreviousClose != null) ? changePercentDailyByPreviousClose.hashCode() : 0);

        return result;
    }

    /**
     * Builds name=value pairs inside <BioCandle( and )>, naming only non-null fields in a fixed
     * order; change and changePercent are not printed. Values go through the inherited
     * objectToString, whose format is defined there.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BioCandle(");

        if (openTime != null) {
            sb.append("openTime");
            sb.append("=");
            sb.append(objectToString(openTime));
        }

        if (closeTime != null) {
            sb.append(",");
            sb.append("closeTime");
            sb.append("=");
            sb.append(objectToString(closeTime));
        }

        if (open != null) {
            sb.append(",");
            sb.append("open");
            sb.append("=");
            sb.append(objectToString(open));
        }

        if (high != null) {
            sb.append(",");
            sb.append("high");
            sb.append("=");
            sb.append(objectToString(high));
        }

        if (low != null) {
            sb.append(",");
            sb.append("low");
            sb.append("=");
            sb.append(objectToString(low));
        }

        if (close != null) {
            sb.append(",");
            sb.append("close");
            sb.append("=");
            sb.append(objectToString(close));
        }

        if (volume != null) {
            sb.append(",");
            sb.append("volume");
            sb.append("=");
            sb.append(objectToString(volume));
        }

        if (changeDaily != null) {
            sb.append(",");
            sb.append("changeDaily");
            sb.append("=");
            sb.append(objectToString(changeDaily));
        }

        if (changePercentDaily != null) {
            sb.append(",");
            sb.append("changePercentDaily");
            sb.append("=");
            sb.append(objectToString(changePercentDaily));
        }

        if (changeDailyByPreviousClose != null) {
            sb.append(",");
            sb.append("changeDailyByPreviousClose");
            sb.append("=");
            sb.append(objectToString(changeDailyByPreviousClose));
        }

        if (changePercentDailyByPreviousClose != null) {
            sb.append(",");
            sb.append("changePercentDailyByPreviousClose");
            sb.append("=");
            sb.append(objectToString(changePercentDailyByPreviousClose));
        }

        // Header fields from ProtocolMessage follow the candle fields, each also written only when
        // non-null.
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

    /**
     * Like toString(), but aims for at most length characters: a running budget shrinks by each
     * piece written, the rest is passed to objectToString so long values can be shortened, and a
     * final check cuts anything still too long and ends it with three dots.
     */
    public String toString(int length) {
        int originalLength = length;
	    // A limit of 3 or less yields an empty string, which also keeps originalLength - 3 at 1 or
	    // more for the cut at the end; with a limit of 4 an over-long result becomes the first
	    // character plus three dots, "<...".
	    if (length <= 3) {
	        return "";
	    }
        length++;

	    StringBuilder sb = new StringBuilder();
	    String str = "<BioCandle(";
	    sb.append(str);
        // The budget begins one above the limit and loses the 11 prefix characters; for a limit of
        // 50 it stands at 40 before the first field.
        length -= str.length();

	    if (openTime != null) {
	        sb.append("openTime");
	        sb.append("=");
	        // Each deduction equals the label's characters plus one for the equals sign, here 8 +
	        // 1 = 9; renaming a label means updating its number to keep the budget in step with
	        // what is appended.
	        length -= 9;

	        // objectToString gets only what is left of the budget, which can already be zero or
	        // below after earlier long values; whatever it returns is then subtracted by its
	        // actual length.
	        str = objectToString(openTime, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (closeTime != null) {
	        sb.append(",");
	        // The separating comma is counted on its own, apart from the label.
	        length -= 1;
	        sb.append("closeTime");
	        sb.append("=");
	        length -= 10;

	        str = objectToString(closeTime, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (open != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("open");
	        sb.append("=");
	        length -= 5;

	        str = objectToString(open, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (high != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("high");
	        sb.append("=");
	        length -= 5;

	        str = objectToString(high, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (low != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("low");
	        sb.append("=");
	        length -= 4;

	        str = objectToString(low, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (close != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("close");
	        sb.append("=");
	        length -= 6;

	        str = objectToString(close, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (volume != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("volume");
	        sb.append("=");
	        length -= 7;

	        str = objectToString(volume, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (changeDaily != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("changeDaily");
	        sb.append("=");
	        length -= 12;

	        str = objectToString(changeDaily, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (changePercentDaily != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("changePercentDaily");
	        sb.append("=");
	        length -= 19;

	        str = objectToString(changePercentDaily, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (changeDailyByPreviousClose != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("changeDailyByPreviousClose");
	        sb.append("=");
	        length -= 27;

	        str = objectToString(changeDailyByPreviousClose, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (changePercentDailyByPreviousClose != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("changePercentDailyByPreviousClose");
	        sb.append("=");
	        // The longest label, "changePercentDailyByPreviousClose=", costs 33 + 1 = 34 of the
	        // budget.
	        length -= 34;

	        str = objectToString(changePercentDailyByPreviousClose, length);
	        sb.append(str);
	        length -= str.length();
	    }

	    // Header labels follow the same rule: "synchRequestId=" is 14 + 1 = 15 characters.
	    if (getSynchRequestId() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("synchRequestId");
	        sb.append("=");
	        length -= 15;

	        str = objectToString(getSynchRequestId(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getUserId() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("userId");
	        sb.append("=");
	        length -= 7;

	        str = objectToString(getUserId(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getRequestId() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("requestId");
	        sb.append("=");
	        length -= 10;

	        str = objectToString(getRequestId(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getAccountLoginId() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("accountLoginId");
	        sb.append("=");
	        length -= 15;

	        str = objectToString(getAccountLoginId(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getSourceNode() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("sourceNode");
	        sb.append("=");
	        length -= 11;

	        str = objectToString(getSourceNode(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getSourceServiceType() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("sourceServiceType");
	        sb.append("=");
	        length -= 18;

	        str = objectToString(getSourceServiceType(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getTimestamp() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("timestamp");
	        sb.append("=");
	        length -= 10;

	        str = objectToString(getTimestamp(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    if (getCounter() != null) {
	        sb.append(",");
	        length -= 1;
	        sb.append("counter");
	        sb.append("=");
	        length -= 8;

	        str = objectToString(getCounter(), length);
	        sb.append(str);
	        length -= str.length();
	    }

	    sb.append(")>");
	    length -= 2;
	    // The cut runs only when the built text exceeds the limit and leaves exactly that many
	    // characters: for a limit of 30 and 45 characters built, 27 are kept and "..." added. Text
	    // within the limit is returned as built, even if the budget figures went negative.
	    if (sb.length() > originalLength) {
	        sb.setLength(originalLength - 3);
	        sb.append("...");
	    }

	    return sb.toString();
    }

}
