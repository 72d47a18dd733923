package com.dalralix.dds3.transport.msg.feeder;

import com.dalralix.dds3.transport.msg.types.DataFormat;
import com.dalralix.dds3.transport.msg.types.OfferSide;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@DirectHandler(DirectInvocationHandlerFeedHistoryRequestMessage.class)
public class FeedHistoryRequestMessage extends ProtocolMessage {

    /**
     * Changing this value makes previously serialized instances of this class fail to deserialize
     * under Java serialization.
     */
    private static final long serialVersionUID = 110999998319465777L;

    /**
     * <BR>
     * The output format of the historical feed response: <BLOCKQUOTE>
     * DataFormat
     * </BLOCKQUOTE> <BR>
     * 
     */
    private DataFormat format;

    /**
     * <BR>
     * The type of the requested market data: <BLOCKQUOTE> java.lang.String
     * </BLOCKQUOTE> <BR>
     * 
     */
    private String marketDataType;

    /**
     * <BR>
     * instrument(s) to get the historical feed data for: <BLOCKQUOTE> java.util.List
     * </BLOCKQUOTE> <BR>
     * 
     */
    private List<String> instruments = new ArrayList<String>();

    /**
     * <BR>
     * The market side of interested data: <BLOCKQUOTE>
     * OfferSide
     * </BLOCKQUOTE> <BR>
     * 
     */
    private OfferSide side;

    /**
     * <BR>
     * The interval of the tick data: <BLOCKQUOTE> java.math.BigDecimal
     * </BLOCKQUOTE> <BR>
     * 
     */
    private BigDecimal step;

    /**
     * <BR>
     * The start date for the requested data: <BLOCKQUOTE> java.util.Date
     * </BLOCKQUOTE> <BR>
     * 
     */
    private Date fromDate;

    /**
     * <BR>
     * The end date for the requested data: <BLOCKQUOTE> java.util.Date
     * </BLOCKQUOTE> <BR>
     * 
     */
    private Date toDate;

    /**
     * <BR>
     * The list of the data providers to get the information from: <BLOCKQUOTE> java.util.List
     * </BLOCKQUOTE> <BR>
     * 
     */
    private List<String> sources = new ArrayList<String>();

    /**
     * <BR>
     * This flag is used to specify is the indicative feed should be take in
     * account: <BLOCKQUOTE> boolean </BLOCKQUOTE> <BR>
     * 
     */
    private boolean includeIndicativeFeed;

    /**
     * Leaves both lists empty, every other reference field null and includeIndicativeFeed false.
     */
    public FeedHistoryRequestMessage() {
    }

    public FeedHistoryRequestMessage(FeedHistoryRequestMessage object) {
        super(object);

        // The other fields share references with the source. The Date instances are not copied, so
        // mutating fromDate or toDate through one message changes the other.
        this.format = object.format;
        this.marketDataType = object.marketDataType;
        // Lists are copied into new ArrayLists, so adding to or removing from one message's lists
        // does not affect the other. A null list in the source leaves this copy with its own empty
        // list rather than null, so the copy and the source then differ in equals.
        if(object.instruments != null) this.instruments = new ArrayList<String>(object.instruments);
        this.side = object.side;
        this.step = object.step;
        this.fromDate = object.fromDate;
        this.toDate = object.toDate;
        if(object.sources != null) this.sources = new ArrayList<String>(object.sources);
        this.includeIndicativeFeed = object.includeIndicativeFeed;
    }

    /**
     * <BR>
     * The output format of the historical feed response: <BLOCKQUOTE>
     * DataFormat
     * </BLOCKQUOTE> <BR>
     * 
     */
    public DataFormat getFormat() {
        return this.format;
    }

    /**
     * <BR>
     * The output format of the historical feed response: <BLOCKQUOTE>
     * DataFormat
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setFormat(DataFormat format) {
        this.format = format;
    }

    /**
     * <BR>
     * The type of the requested market data: <BLOCKQUOTE> java.lang.String
     * </BLOCKQUOTE> <BR>
     * 
     */
    public String getMarketDataType() {
        return this.marketDataType;
    }

    /**
     * <BR>
     * The type of the requested market data: <BLOCKQUOTE> java.lang.String
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setMarketDataType(String marketDataType) {
        this.marketDataType = marketDataType;
    }

    /**
     * <BR>
     * instrument(s) to get the historical feed data for: <BLOCKQUOTE> java.util.List
     * </BLOCKQUOTE> <BR>
     * 
     */
    public List<String> getInstruments() {
        // Returns the live list. Changes made by the caller show up in this message and in its
        // equals, hashCode and toString.
        return this.instruments;
    }

    /**
     * <BR>
     * instrument(s) to get the historical feed data for: <BLOCKQUOTE> java.util.List
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setInstruments(List<String> instruments) {
        // Stores the given list itself, not a copy, and accepts null. equals, hashCode and both
        // toString methods treat a null list as absent.
        this.instruments = instruments;
    }

    /**
     * <BR>
     * The market side of interested data: <BLOCKQUOTE>
     * OfferSide
     * </BLOCKQUOTE> <BR>
     * 
     */
    public OfferSide getSide() {
        return this.side;
    }

    /**
     * <BR>
     * The market side of interested data: <BLOCKQUOTE>
     * OfferSide
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setSide(OfferSide side) {
        this.side = side;
    }

    /**
     * <BR>
     * The interval of the tick data: <BLOCKQUOTE> java.math.BigDecimal
     * </BLOCKQUOTE> <BR>
     * 
     */
    public BigDecimal getStep() {
        return this.step;
    }

    /**
     * <BR>
     * The interval of the tick data: <BLOCKQUOTE> java.math.BigDecimal
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setStep(BigDecimal step) {
        this.step = step;
    }

    /**
     * <BR>
     * The start date for the requested data: <BLOCKQUOTE> java.util.Date
     * </BLOCKQUOTE> <BR>
     * 
     */
    public Date getFromDate() {
        return this.fromDate;
    }

    /**
     * <BR>
     * The start date for the requested data: <BLOCKQUOTE> java.util.Date
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * <BR>
     * The end date for the requested data: <BLOCKQUOTE> java.util.Date
     * </BLOCKQUOTE> <BR>
     * 
     */
    public Date getToDate() {
        return this.toDate;
    }

    /**
     * <BR>
     * The end date for the requested data: <BLOCKQUOTE> java.util.Date
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }

    /**
     * <BR>
     * The list of the data providers to get the information from: <BLOCKQUOTE> java.util.List
     * </BLOCKQUOTE> <BR>
     * 
     */
    public List<String> getSources() {
        return this.sources;
    }

    /**
     * <BR>
     * The list of the data providers to get the information from: <BLOCKQUOTE> java.util.List
     * </BLOCKQUOTE> <BR>
     * 
     */
    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    /**
     * <BR>
     * This flag is used to specify is the indicative feed should be take in
     * account: <BLOCKQUOTE> boolean </BLOCKQUOTE> <BR>
     * 
     */
    public boolean isIncludeIndicativeFeed() {
        return this.includeIndicativeFeed;
    }

    /**
     * <BR>
     * This flag is used to specify is the indicative feed should be take in
     * account: <BLOCKQUOTE> boolean </BLOCKQUOTE> <BR>
     * 
     */
    public void setIncludeIndicativeFeed(boolean includeIndicativeFeed) {
        this.includeIndicativeFeed = includeIndicativeFeed;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof FeedHistoryRequestMessage)) return false;
        // Base class fields are compared first, so two messages with equal request fields but
        // different base fields are not equal.
        if(!super.equals(o)) return false;

        FeedHistoryRequestMessage that = (FeedHistoryRequestMessage) o;

        if(format != null ? !format.equals(that.format) : that.format != null) return false;
        if(marketDataType != null ? !marketDataType.equals(that.marketDataType) : that.marketDataType != null) return false;
        if(instruments != null ? !instruments.equals(that.instruments) : that.instruments != null) return false;
        if(side != null ? !side.equals(that.side) : that.side != null) return false;
        // Step values are compared by numeric value through compareTo, so BigDecimal 1.0 and 1.00
        // count as equal here, although BigDecimal.equals would tell them apart by scale. A null
        // step matches only another null step.
        if(step != null ? that.step != null ? step.compareTo(that.step) != 0 : true : that.step != null) return false;
        if(fromDate != null ? !fromDate.equals(that.fromDate) : that.fromDate != null) return false;
        if(toDate != null ? !toDate.equals(that.toDate) : that.toDate != null) return false;
        if(sources != null ? !sources.equals(that.sources) : that.sources != null) return false;
        if(includeIndicativeFeed != that.includeIndicativeFeed) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        // Starts from the base class hash so base fields feed into the result, as they do in
        // equals.
        int result = super.hashCode();

        result = prime * result + ((format != null) ? format.hashCode() : 0);
        result = prime * result + ((marketDataType != null) ? marketDataType.hashCode() : 0);
        result = prime * result + ((instruments != null) ? instruments.hashCode() : 0);
        result = prime * result + ((side != null) ? side.hashCode() : 0);
        result = prime * result + ((step != null) ? step.stripTrailingZeros().hashCode() : 0);
        result = prime * result + ((fromDate != null) ? fromDate.hashCode() : 0);
        result = prime * result + ((toDate != null) ? toDate.hashCode() : 0);
        result = prime * result + ((sources != null) ? sources.hashCode() : 0);
        // A primitive flag cannot be null; true adds 1 and false adds 0.
        result = prime * result + (includeIndicativeFeed ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<FeedHistoryRequestMessage(");
        // The first field is written without a leading comma, and every later field begins with
        // one.
        if(format != null) {
            sb.append("format");
            sb.append("=");
            sb.append(objectToString(format));
        }
        if(marketDataType != null) {
            sb.append(",");
            sb.append("marketDataType");
            sb.append("=");
            sb.append(objectToString(marketDataType));
        }
        if(instruments != null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            sb.append(objectToString(instruments));
        }
        if(side != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(side));
        }
        if(step != null) {
            sb.append(",");
            sb.append("step");
            sb.append("=");
            sb.append(objectToString(step));
        }
        if(fromDate != null) {
            sb.append(",");
            sb.append("fromDate");
            sb.append("=");
            sb.append(objectToString(fromDate));
        }
        if(toDate != null) {
            sb.append(",");
            sb.append("toDate");
            sb.append("=");
            sb.append(objectToString(toDate));
        }
        if(sources != null) {
            sb.append(",");
            sb.append("sources");
            sb.append("=");
            sb.append(objectToString(sources));
        }
        {
            // includeIndicativeFeed is printed on every call, because a primitive has no null
            // state to skip. All other fields appear only when non-null.
            sb.append(",");
            sb.append("includeIndicativeFeed");
            sb.append("=");
            sb.append(objectToString(Boolean.valueOf(includeIndicativeFeed)));
        }
        // Fields inherited from ProtocolMessage are read through their getters and printed after
        // this class's own fields, in a fixed order.
        if(getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if(getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if(getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if(getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if(getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if(getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int initialSize) {
        int size = initialSize;
        // A limit of 3 or less cannot hold even the "..." marker, so an empty string is returned.
        if(size <= 3) return "";
        size++;
        StringBuilder sb = new StringBuilder();
        String sSub = "<FeedHistoryRequestMessage(";
        sb.append(sSub);
        // The header "<FeedHistoryRequestMessage(" takes 27 characters of the budget.
        size -= sSub.length();
        if(format != null) {
            sb.append("format");
            sb.append("=");
            // Each fixed subtraction is the length of the field name plus "=": "format=" is 7.
            // Renaming a field means changing its number too. The remaining budget is passed to
            // objectToString for the value.
            size -= 7;
            sSub = objectToString(format, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(marketDataType != null) {
            sb.append(",");
            size--;
            sb.append("marketDataType");
            sb.append("=");
            size -= 15;
            sSub = objectToString(marketDataType, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(instruments != null) {
            sb.append(",");
            size--;
            sb.append("instruments");
            sb.append("=");
            size -= 12;
            sSub = objectToString(instruments, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(side != null) {
            sb.append(",");
            size--;
            sb.append("side");
            sb.append("=");
            size -= 5;
            sSub = objectToString(side, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(step != null) {
            sb.append(",");
            size--;
            sb.append("step");
            sb.append("=");
            size -= 5;
            sSub = objectToString(step, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(fromDate != null) {
            sb.append(",");
            size--;
            sb.append("fromDate");
            sb.append("=");
            size -= 9;
            sSub = objectToString(fromDate, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(toDate != null) {
            sb.append(",");
            size--;
            sb.append("toDate");
            sb.append("=");
            size -= 7;
            sSub = objectToString(toDate, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(sources != null) {
            sb.append(",");
            size--;
            sb.append("sources");
            sb.append("=");
            size -= 8;
            sSub = objectToString(sources, size);
            sb.append(sSub);
            size -= sSub.length();
        }
        {
            sb.append(",");
            size--;
            sb.append("includeIndicativeFeed");
            sb.append("=");
            // "includeIndicativeFeed=" is 22 characters. The leading comma was already taken off
            // by size-- above.
            size -= 22;
            sSub = objectToString(Boolean.valueOf(includeIndicativeFeed), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getSynchRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("synchRequestId");
            sb.append("=");
            size -= 15;
            sSub = objectToString(getSynchRequestId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getUserId() != null) {
            sb.append(",");
            size--;
            sb.append("userId");
            sb.append("=");
            size -= 7;
            sSub = objectToString(getUserId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getRequestId() != null) {
            sb.append(",");
            size--;
            sb.append("requestId");
            sb.append("=");
            size -= 10;
            sSub = objectToString(getRequestId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getAccountLoginId() != null) {
            sb.append(",");
            size--;
            sb.append("accountLoginId");
            sb.append("=");
            size -= 15;
            sSub = objectToString(getAccountLoginId(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getSourceNode() != null) {
            sb.append(",");
            size--;
            sb.append("sourceNode");
            sb.append("=");
            size -= 11;
            sSub = objectToString(getSourceNode(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getSourceServiceType() != null) {
            sb.append(",");
            size--;
            sb.append("sourceServiceType");
            sb.append("=");
            size -= 18;
            sSub = objectToString(getSourceServiceType(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getTimestamp() != null) {
            sb.append(",");
            size--;
            sb.append("timestamp");
            sb.append("=");
            size -= 10;
            sSub = objectToString(getTimestamp(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        if(getCounter() != null) {
            sb.append(",");
            size--;
            sb.append("counter");
            sb.append("=");
            size -= 8;
            sSub = objectToString(getCounter(), size);
            sb.append(sSub);
            size -= sSub.length();
        }
        sb.append(")>");
        size -= 2;
        // The result is never longer than initialSize. With initialSize 40 and a 55-character
        // build, the text is cut to 37 characters and "..." is appended, giving exactly 40.
        if(sb.length() > initialSize) {
            sb.setLength(initialSize - 3);
            sb.append("...");
        }
        return sb.toString();
    }
    
}
