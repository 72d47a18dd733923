/*
 * A serializable protocol message that carries one stock's identity, its alternate vendor symbols,
 * four decimal change figures and four flags, on top of what ProtocolMessage holds. Every field is
 * a nullable reference, and null is treated as "not set": equals and hashCode let null match only
 * null, and both toString forms leave null fields out. The BigDecimal fields are compared by
 * numeric value rather than by scale, and hashCode normalises them to match. toString(int) builds
 * the same text as toString() under a character budget and cuts the result down to that budget.
 */
package com.dalralix.dds3.transport.msg.api;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;

@DirectHandler(DirectInvocationHandlerBioStockInfo.class)
public class BioStockInfo extends ProtocolMessage {

    /**
     * Fixed serialization identifier; changing it makes Java serialization reject streams written
     * with the earlier value.
     */
    private static final long serialVersionUID = 110999999826483638L;

    /**
     * The String fields are optional; null means unset and is skipped in both toString forms.
     */
    private String symbol;
    private String currency;
    private String name;

    private String marketShortName;
    private String yahooSymbol;
    private String googleSymbol;
    private String bloombergSymbol;
    private String reutersSymbol;
    private String exchangeUrl;

    /**
     * Decimal change figures; equals compares them with compareTo, so 1.5 and 1.50 count as equal.
     */
    private BigDecimal change;
    private BigDecimal changePercent;
    private BigDecimal changeDaily;
    private BigDecimal changePercentDaily;

    /**
     * Boolean wrappers give three states (true, false, unset), and unset is kept distinct from
     * false in equals and hashCode.
     */
    private Boolean mco;
    private Boolean stockCfd;

    private Boolean pairStock;
    private Boolean pairIndex;

    public BioStockInfo() {
    }

    /**
     * Copy constructor: the argument must be non-null, since every field is read from it directly.
     * References are copied as-is; because String, BigDecimal and Boolean are immutable, later
     * setter calls on either object do not affect the other's fields.
     */
    public BioStockInfo(BioStockInfo object) {
        super(object);
        this.symbol = object.symbol;
        this.currency = object.currency;
        this.name = object.name;
        this.marketShortName = object.marketShortName;
        this.yahooSymbol = object.yahooSymbol;
        this.googleSymbol = object.googleSymbol;
        this.bloombergSymbol = object.bloombergSymbol;
        this.reutersSymbol = object.reutersSymbol;
        this.exchangeUrl = object.exchangeUrl;
        this.change = object.change;
        this.changePercent = object.changePercent;
        this.changeDaily = object.changeDaily;
        this.changePercentDaily = object.changePercentDaily;
        this.mco = object.mco;
        this.stockCfd = object.stockCfd;
        this.pairStock = object.pairStock;
        this.pairIndex = object.pairIndex;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMarketShortName() {
        return marketShortName;
    }

    public void setMarketShortName(String marketShortName) {
        this.marketShortName = marketShortName;
    }

    public String getYahooSymbol() {
        return yahooSymbol;
    }

    public void setYahooSymbol(String yahooSymbol) {
        this.yahooSymbol = yahooSymbol;
    }

    public String getGoogleSymbol() {
        return googleSymbol;
    }

    public void setGoogleSymbol(String googleSymbol) {
        this.googleSymbol = googleSymbol;
    }

    public String getBloombergSymbol() {
        return bloombergSymbol;
    }

    public void setBloombergSymbol(String bloombergSymbol) {
        this.bloombergSymbol = bloombergSymbol;
    }

    public String getReutersSymbol() {
        return reutersSymbol;
    }

    public void setReutersSymbol(String reutersSymbol) {
        this.reutersSymbol = reutersSymbol;
    }

    public String getExchangeUrl() {
        return exchangeUrl;
    }

    public void setExchangeUrl(String exchangeUrl) {
        this.exchangeUrl = exchangeUrl;
    }

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public BigDecimal getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(BigDecimal changePercent) {
        this.changePercent = changePercent;
    }

    public BigDecimal getChangeDaily() {
        return changeDaily;
    }

    public void setChangeDaily(BigDecimal changeDaily) {
        this.changeDaily = changeDaily;
    }

    public BigDecimal getChangePercentDaily() {
        return changePercentDaily;
    }

    public void setChangePercentDaily(BigDecimal changePercentDaily) {
        this.changePercentDaily = changePercentDaily;
    }

    public Boolean getMco() {
        return mco;
    }

    public void setMco(Boolean mco) {
        this.mco = mco;
    }

    public Boolean getStockCfd() {
        return stockCfd;
    }

    public void setStockCfd(Boolean stockCfd) {
        this.stockCfd = stockCfd;
    }

    public Boolean getPairStock() {
        return pairStock;
    }

    public void setPairStock(Boolean pairStock) {
        this.pairStock = pairStock;
    }

    public Boolean getPairIndex() {
        return pairIndex;
    }

    public void setPairIndex(Boolean pairIndex) {
        this.pairIndex = pairIndex;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance is always equal, which skips all the field comparisons.
        if (this == o)
            return true;
        // instanceof rejects null and other types, but it also lets a subclass instance reach the
        // field checks.
        if (!(o instanceof BioStockInfo))
            return false;
        // Inherited message fields are compared first, so two objects with identical stock fields
        // but different base-class state are unequal.
        if (!super.equals(o))
            return false;

        BioStockInfo that = (BioStockInfo) o;

        // Null-safe pattern used for every String and Boolean field: null equals only null,
        // otherwise equals() decides.
        if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null)
            return false;
        if (currency != null ? !currency.equals(that.currency) : that.currency != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (marketShortName != null ? !marketShortName.equals(that.marketShortName) : that.marketShortName != null)
            return false;
        if (yahooSymbol != null ? !yahooSymbol.equals(that.yahooSymbol) : that.yahooSymbol != null)
            return false;
        if (googleSymbol != null ? !googleSymbol.equals(that.googleSymbol) : that.googleSymbol != null)
            return false;
        if (bloombergSymbol != null ? !bloombergSymbol.equals(that.bloombergSymbol) : that.bloombergSymbol != null)
            return false;
        if (reutersSymbol != null ? !reutersSymbol.equals(that.reutersSymbol) : that.reutersSymbol != null)
            return false;
        if (exchangeUrl != null ? !exchangeUrl.equals(that.exchangeUrl) : that.exchangeUrl != null)
            return false;
        // compareTo ignores scale, so new BigDecimal("2.10") and new BigDecimal("2.1") match here
        // even though BigDecimal.equals would reject them; that.change is null-checked first
        // because compareTo would throw on null.
        if (change != null ? that.change == null || change.compareTo(that.change) != 0 : that.change != null)
            return false;
        if (changePercent != null ? that.changePercent == null || changePercent.compareTo(that.changePercent) != 0 : that.changePercent != null)
            return false;
        if (changeDaily != null ? that.changeDaily == null || changeDaily.compareTo(that.changeDaily) != 0 : that.changeDaily != null)
            return false;
        if (changePercentDaily != null ? that.changePercentDaily == null || changePercentDaily.compareTo(that.changePercentDaily) != 0 : that.changePercentDaily != null)
            return false;
        if (mco != null ? !mco.equals(that.mco) : that.mco != null)
            return false;
        if (stockCfd != null ? !stockCfd.equals(that.stockCfd) : that.stockCfd != null)
            return false;
        if (pairStock != null ? !pairStock.equals(that.pairStock) : that.pairStock != null)
            return false;
        if (pairIndex != null ? !pairIndex.equals(that.pairIndex) : that.pairIndex != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seeding with the superclass hash folds the inherited fields in, matching the
        // super.equals check above.
        int result = super.hashCode();
        // Each field in turn multiplies the running result by 31 and adds the field's hash, with
        // null adding 0; int overflow simply wraps.
        result = prime * result + ((symbol == null) ? 0 : symbol.hashCode());
        result = prime * result + ((currency == null) ? 0 : currency.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((marketShortName == null) ? 0 : marketShortName.hashCode());
        result = prime * result + ((yahooSymbol == null) ? 0 : yahooSymbol.hashCode());
        result = prime * result + ((googleSymbol == null) ? 0 : googleSymbol.hashCode());
        result = prime * result + ((bloombergSymbol == null) ? 0 : bloombergSymbol.hashCode());
        result = prime * result + ((reutersSymbol == null) ? 0 : reutersSymbol.hashCode());
        result = prime * result + ((exchangeUrl == null) ? 0 : exchangeUrl.hashCode());
        // stripTrailingZeros keeps hashCode consistent with the compareTo-based equals: 2.10 and
        // 2.1 both strip to 2.1, so they hash alike.
        result = prime * result + ((change == null) ? 0 : change.stripTrailingZeros().hashCode());
        result = prime * result + ((changePercent == null) ? 0 : changePercent.stripTrailingZeros().hashCode());
        result = prime * result + ((changeDaily == null) ? 0 : changeDaily.stripTrailingZeros().hashCode());
        result = prime * result + ((changePercentDaily == null) ? 0 : changePercentDaily.stripTrailingZeros().hashCode());
        result = prime * result + ((mco == null) ? 0 : mco.hashCode());
        result = prime * result + ((stockCfd == null) ? 0 : stockCfd.hashCode());
        result = prime * result + ((pairStock == null) ? 0 : pairStock.hashCode());
        result = prime * result + ((pairIndex == null) ? 0 : pairIndex.hashCode());
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output has the shape <BioStockInfo(symbol=X,currency=Y,...)>, listing only non-null
        // fields in declaration order.
        sb.append("<BioStockInfo" + "(");
        // symbol is the only entry written without a leading comma.
        if (symbol != null) {
            sb.append("symbol" + "=");
            sb.append(objectToString(symbol));
        }
        if (currency != null) {
            sb.append("," + "currency" + "=");
            sb.append(objectToString(currency));
        }
        if (name != null) {
            sb.append("," + "name" + "=");
            sb.append(objectToString(name));
        }
        if (marketShortName != null) {
            sb.append("," + "marketShortName" + "=");
            sb.append(objectToString(marketShortName));
        }
        if (yahooSymbol != null) {
            sb.append("," + "yahooSymbol" + "=");
            sb.append(objectToString(yahooSymbol));
        }
        if (googleSymbol != null) {
            sb.append("," + "googleSymbol" + "=");
            sb.append(objectToString(googleSymbol));
        }
        if (bloombergSymbol != null) {
            sb.append("," + "bloombergSymbol" + "=");
            sb.append(objectToString(bloombergSymbol));
        }
        if (reutersSymbol != null) {
            sb.append("," + "reutersSymbol" + "=");
            sb.append(objectToString(reutersSymbol));
        }
        if (exchangeUrl != null) {
            sb.append("," + "exchangeUrl" + "=");
            sb.append(objectToString(exchangeUrl));
        }
        if (change != null) {
            sb.append("," + "change" + "=");
            sb.append(objectToString(change));
        }
        if (changePercent != null) {
            sb.append("," + "changePercent" + "=");
            sb.append(objectToString(changePercent));
        }
        if (changeDaily != null) {
            sb.append("," + "changeDaily" + "=");
            sb.append(objectToString(changeDaily));
        }
        if (changePercentDaily != null) {
            sb.append("," + "changePercentDaily" + "=");
            sb.append(objectToString(changePercentDaily));
        }
        if (mco != null) {
            sb.append("," + "mco" + "=");
            sb.append(objectToString(mco));
        }
        if (stockCfd != null) {
            sb.append("," + "stockCfd" + "=");
            sb.append(objectToString(stockCfd));
        }
        if (pairStock != null) {
            sb.append("," + "pairStock" + "=");
            sb.append(objectToString(pairStock));
        }
        if (pairIndex != null) {
            sb.append("," + "pairIndex" + "=");
            sb.append(objectToString(pairIndex));
        }
        // After the class's own fields, the inherited message fields are read through their
        // getters and appended in the same name=value form.
        if (getSynchRequestId() != null) {
            sb.append("," + "synchRequestId" + "=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append("," + "userId" + "=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append("," + "requestId" + "=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append("," + "accountLoginId" + "=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append("," + "sourceNode" + "=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append("," + "sourceServiceType" + "=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append("," + "timestamp" + "=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append("," + "counter" + "=");
            sb.append(objectToString(getCounter()));
        }
        // Closing marker; toString(int) appends the same two characters and counts them.
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the toString() text while tracking a remaining-character budget, and passes that
     * budget to objectToString for each value. The result is at most the requested length, and it
     * ends in "..." when it had to be cut.
     */
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less cannot hold even the "..." marker, so such a budget yields an
        // empty string.
        if (length <= 3) {
            return "";
        }
        // The running budget starts one above the cap; the final cut below checks originalLength,
        // not this counter.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<BioStockInfo" + "(";
        sb.append(str);
        // Subtracts the 14 characters of "<BioStockInfo(" from the budget. For toString(40): 40
        // becomes 41 at the increment, then 27 here.
        length -= str.length();
        if (symbol != null) {
            sb.append("symbol" + "=");
            // Each literal subtracted equals the label's length: the comma (1) plus the field name
            // and "=". Renaming a label means updating its number. Continuing the example, 27
            // minus 7 leaves 20 as the limit for the symbol value.
            length -= 7;
            str = objectToString(symbol, length);
            sb.append(str);
            // The budget shrinks by the length of the value actually appended, so later fields get
            // only what is left; a symbol of "ABC" leaves 17.
            length -= str.length();
        }
        if (currency != null) {
            sb.append("," + "currency" + "=");
            // Same step as for symbol, now with the leading comma: 1 + "currency=" (9 characters).
            length -= 1 + 9;
            str = objectToString(currency, length);
            sb.append(str);
            length -= str.length();
        }
        if (name != null) {
            sb.append("," + "name" + "=");
            length -= 1 + 5;
            str = objectToString(name, length);
            sb.append(str);
            length -= str.length();
        }
        if (marketShortName != null) {
            sb.append("," + "marketShortName" + "=");
            // "marketShortName=" is 16 characters, plus 1 for the comma.
            length -= 1 + 16;
            str = objectToString(marketShortName, length);
            sb.append(str);
            length -= str.length();
        }
        if (yahooSymbol != null) {
            sb.append("," + "yahooSymbol" + "=");
            length -= 1 + 12;
            str = objectToString(yahooSymbol, length);
            sb.append(str);
            length -= str.length();
        }
        if (googleSymbol != null) {
            sb.append("," + "googleSymbol" + "=");
            length -= 1 + 13;
            str = objectToString(googleSymbol, length);
            sb.append(str);
            length -= str.length();
        }
        if (bloombergSymbol != null) {
            sb.append("," + "bloombergSymbol" + "=");
            length -= 1 + 16;
            str = objectToString(bloombergSymbol, length);
            sb.append(str);
            length -= str.length();
        }
        if (reutersSymbol != null) {
            sb.append("," + "reutersSymbol" + "=");
            length -= 1 + 14;
            str = objectToString(reutersSymbol, length);
            sb.append(str);
            length -= str.length();
        }
        if (exchangeUrl != null) {
            sb.append("," + "exchangeUrl" + "=");
            length -= 1 + 12;
            str = objectToString(exchangeUrl, length);
            sb.append(str);
            length -= str.length();
        }
        if (change != null) {
            sb.append("," + "change" + "=");
            // "change=" is 7 characters; it must not be confused with the longer change labels
            // that follow.
            length -= 1 + 7;
            str = objectToString(change, length);
            sb.append(str);
            length -= str.length();
        }
        if (changePercent != null) {
            sb.append("," + "changePercent" + "=");
            length -= 1 + 14;
            str = objectToString(changePercent, length);
            sb.append(str);
            length -= str.length();
        }
        if (changeDaily != null) {
            sb.append("," + "changeDaily" + "=");
            length -= 1 + 12;
            str = objectToString(changeDaily, length);
            sb.append(str);
            length -= str.length();
        }
        if (changePercentDaily != null) {
            sb.append("," + "changePercentDaily" + "=");
            // "changePercentDaily=" is 19 characters, the longest label in this class.
            length -= 1 + 19;
            str = objectToString(changePercentDaily, length);
            sb.append(str);
            length -= str.length();
        }
        if (mco != null) {
            sb.append("," + "mco" + "=");
            // "mco=" is 4 characters, plus the comma.
            length -= 1 + 4;
            str = objectToString(mco, length);
            sb.append(str);
            length -= str.length();
        }
        if (stockCfd != null) {
            sb.append("," + "stockCfd" + "=");
            length -= 1 + 9;
            str = objectToString(stockCfd, length);
            sb.append(str);
            length -= str.length();
        }
        if (pairStock != null) {
            sb.append("," + "pairStock" + "=");
            length -= 1 + 10;
            str = objectToString(pairStock, length);
            sb.append(str);
            length -= str.length();
        }
        if (pairIndex != null) {
            sb.append("," + "pairIndex" + "=");
            length -= 1 + 10;
            str = objectToString(pairIndex, length);
            sb.append(str);
            length -= str.length();
        }
        // Inherited fields are budgeted the same way, after the stock fields, so they receive
        // whatever budget remains.
        if (getSynchRequestId() != null) {
            sb.append("," + "synchRequestId" + "=");
            length -= 1 + 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getUserId() != null) {
            sb.append("," + "userId" + "=");
            length -= 1 + 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getRequestId() != null) {
            sb.append("," + "requestId" + "=");
            length -= 1 + 10;
            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getAccountLoginId() != null) {
            sb.append("," + "accountLoginId" + "=");
            length -= 1 + 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceNode() != null) {
            sb.append("," + "sourceNode" + "=");
            length -= 1 + 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getSourceServiceType() != null) {
            sb.append("," + "sourceServiceType" + "=");
            // "sourceServiceType=" is 18 characters, plus the comma.
            length -= 1 + 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getTimestamp() != null) {
            sb.append("," + "timestamp" + "=");
            length -= 1 + 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }
        if (getCounter() != null) {
            sb.append("," + "counter" + "=");
            // "counter=" is 8 characters; this is the last field, just before the closing marker.
            length -= 1 + 8;
            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        length -= 2;
        // Hard cap, whatever the running budget did: output longer than the request is cut to
        // originalLength - 3 characters and "..." is added, so the length is exactly
        // originalLength. For a cap of 20 and a 40-character build, 17 characters are kept plus
        // "...". The earlier check ensures originalLength - 3 is at least 1.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
