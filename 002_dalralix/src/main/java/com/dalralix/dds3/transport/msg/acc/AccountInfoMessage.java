/*
 * Message object that reports one account's figures: name, currency, several BigDecimal amounts,
 * leverage, a state value, four boolean flags, a map of BigDecimal values keyed by string, and a
 * hash integer, on top of the fields inherited from ProtocolMessage. It is filled through plain
 * setters or built with the copy constructor, which gives the copy its own map. equals compares
 * the amounts by numeric value with compareTo rather than BigDecimal.equals. hashCode routes the
 * same amounts through amountHash, so equal messages still hash alike. The two toString forms list
 * the fields in a fixed order, and the second one cuts the text to a character limit.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * DTO for transferring account information details.
 * 
 */

@DirectHandler(DirectInvocationHandlerAccountInfoMessage.class)
public class AccountInfoMessage extends ProtocolMessage {

    /**
     * Serialization identity of the class; changing it makes streams written with the old value
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 110999999806519999L;

    /**
     * Account name
     */
    private String name;

    /**
     * Account balance in currency of account.
     */
    private BigDecimal balance;

    /**
     * Account currency
     */
    private String currency;

    /**
     * Account equity in currency of account
     */
    private BigDecimal equity;

    /**
     * Account equity in base currency
     */

    private BigDecimal baseEquity;

    /**
     * Usable margin amount in currency of account
     */
    private BigDecimal usableMargin;

    /**
     * Leverage value
     */
    private Integer leverage;

    /**
     * Global flag
     */
    private boolean global;

    /**
     * Feed commission
     */
    private BigDecimal feedCommision;

    /**
     * PL level
     */
    private BigDecimal pl;

    /**
     * Commission
     */
    private BigDecimal comm;

    /**
     * Account state
     */
    private AccountState state;

    /**
     * If true account is on the quote mode.
     */
    private boolean onQuote;

    /**
     * Executor flag
     */
    private boolean executor;

    /**
     * NoMC flag
     */
    private boolean noMc;

    /**
     * Map that stores per instrument quote values
     */
    private Map<String, BigDecimal> instrQuote = new HashMap<String, BigDecimal>();

    /**
     * Account hash
     */
    private Integer accountHash;

    /**
     * Constructor for AccountInfoMessage without parameter.
     */
    public AccountInfoMessage() {
    }

    /**
     * Constructor for AccountInfoMessage with parameter.
     */
    public AccountInfoMessage(AccountInfoMessage object) {
        // The inherited fields come from the ProtocolMessage copy constructor, and the local
        // fields are then copied one by one.
        super(object);
        this.name = object.name;
        // BigDecimal and String values are immutable, so copying their references is enough; the
        // state reference is shared with the source in the same way.
        this.balance = object.balance;
        this.currency = object.currency;
        this.equity = object.equity;
        this.baseEquity = object.baseEquity;
        this.usableMargin = object.usableMargin;
        this.leverage = object.leverage;
        this.global = object.global;
        this.feedCommision = object.feedCommision;
        this.pl = object.pl;
        this.comm = object.comm;
        this.state = object.state;
        this.onQuote = object.onQuote;
        this.executor = object.executor;
        this.noMc = object.noMc;
        // Only the map is copied into a fresh HashMap, so entries put into one message later don't
        // appear in the other, while the BigDecimal values inside are shared. A null source map
        // leaves this copy with the empty map from the field initializer rather than null.
        if (null != object.instrQuote) {
            this.instrQuote = new HashMap<String, BigDecimal>();
            this.instrQuote.putAll(object.instrQuote);
        }
        this.accountHash = object.accountHash;
    }

    /**
     * Returns the name.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the name.
     * 
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the balance.
     * 
     * @return the balance
     */
    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * Sets the balance.
     * 
     * @param balance the balance to set
     */
    public void setBalance(BigDecimal balance) {
        // The value's scale is kept as given; equals and hashCode ignore the scale, so 100 and
        // 100.00 count as the same balance.
        this.balance = balance;
    }

    /**
     * Returns the currency.
     * 
     * @return the currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * Sets the currency.
     * 
     * @param currency the currency to set
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Returns the equity.
     * 
     * @return the equity
     */
    public BigDecimal getEquity() {
        return equity;
    }

    /**
     * Sets the equity.
     * 
     * @param equity the equity to set
     */
    public void setEquity(BigDecimal equity) {
        this.equity = equity;
    }

    /**
     * Returns the baseEquity.
     * 
     * @return the baseEquity
     */
    public BigDecimal getBaseEquity() {
        return baseEquity;
    }

    /**
     * Sets the baseEquity.
     * 
     * @param baseEquity the baseEquity to set
     */
    public void setBaseEquity(BigDecimal baseEquity) {
        this.baseEquity = baseEquity;
    }

    /**
     * Returns the usableMargin.
     * 
     * @return the usableMargin
     */
    public BigDecimal getUsableMargin() {
        return usableMargin;
    }

    /**
     * Sets the usableMargin.
     * 
     * @param usableMargin the usableMargin to set
     */
    public void setUsableMargin(BigDecimal usableMargin) {
        this.usableMargin = usableMargin;
    }

    /**
     * Returns the leverage.
     * 
     * @return the leverage
     */
    public Integer getLeverage() {
        return leverage;
    }

    /**
     * Sets the leverage.
     * 
     * @param leverage the leverage to set
     */
    public void setLeverage(Integer leverage) {
        // Null is allowed, and a null leverage is left out of both toString forms.
        this.leverage = leverage;
    }

    /**
     * Returns the global.
     * 
     * @return the global
     */
    public boolean isGlobal() {
        return global;
    }

    /**
     * Sets the global.
     * 
     * @param global the global to set
     */
    public void setGlobal(boolean global) {
        // A primitive, so it always has a value; both toString forms print it whatever its value.
        this.global = global;
    }

    /**
     * Returns the feedCommision.
     * 
     * @return the feedCommision
     */
    public BigDecimal getFeedCommision() {
        return feedCommision;
    }

    /**
     * Sets the feedCommision.
     * 
     * @param feedCommision the feedCommision to set
     */
    public void setFeedCommision(BigDecimal feedCommision) {
        this.feedCommision = feedCommision;
    }

    /**
     * Returns the pl.
     * 
     * @return the pl
     */
    public BigDecimal getPl() {
        return pl;
    }

    /**
     * Sets the pl.
     * 
     * @param pl the pl to set
     */
    public void setPl(BigDecimal pl) {
        this.pl = pl;
    }

    /**
     * Returns the comm.
     * 
     * @return the comm
     */
    public BigDecimal getComm() {
        return comm;
    }

    /**
     * Sets the comm.
     * 
     * @param comm the comm to set
     */
    public void setComm(BigDecimal comm) {
        this.comm = comm;
    }

    /**
     * Returns the state.
     * 
     * @return the state
     */
    public AccountState getState() {
        return state;
    }

    /**
     * Sets the state.
     * 
     * @param state the state to set
     */
    public void setState(AccountState state) {
        this.state = state;
    }

    /**
     * Returns the onQuote.
     * 
     * @return the onQuote
     */
    public boolean isOnQuote() {
        return onQuote;
    }

    /**
     * Sets the onQuote.
     * 
     * @param onQuote the onQuote to set
     */
    public void setOnQuote(boolean onQuote) {
        this.onQuote = onQuote;
    }

    /**
     * Returns the executor.
     * 
     * @return the executor
     */
    public boolean isExecutor() {
        return executor;
    }

    /**
     * Sets the executor.
     * 
     * @param executor the executor to set
     */
    public void setExecutor(boolean executor) {
        this.executor = executor;
    }

    /**
     * Returns the noMc.
     * 
     * @return the noMc
     */
    public boolean isNoMc() {
        return noMc;
    }

    /**
     * Sets the noMc.
     * 
     * @param noMc the noMc to set
     */
    public void setNoMc(boolean noMc) {
        this.noMc = noMc;
    }

    /**
     * Returns the instrQuote.
     * 
     * @return the instrQuote
     */
    public Map<String, BigDecimal> getInstrQuote() {
        // Returns the live map, not a copy, so changes made through it alter this message's equals
        // and hashCode results.
        return instrQuote;
    }

    /**
     * Sets the instrQuote.
     * 
     * @param instrQuote the instrQuote to set
     */
    public void setInstrQuote(Map<String, BigDecimal> instrQuote) {
        // Stores the reference as given, null included; equals and hashCode both handle a null
        // map.
        this.instrQuote = instrQuote;
    }

    /**
     * Returns the accountHash.
     * 
     * @return the accountHash
     */
    public Integer getAccountHash() {
        return accountHash;
    }

    /**
     * Sets the accountHash.
     * 
     * @param accountHash the accountHash to set
     */
    public void setAccountHash(Integer accountHash) {
        this.accountHash = accountHash;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        // The instanceof test also admits subclasses, and super.equals must agree before any local
        // field is compared.
        if (this == o) return true;
        if (!(o instanceof AccountInfoMessage)) return false;
        if (!super.equals(o)) return false;

        AccountInfoMessage that = (AccountInfoMessage) o;

        if (this.name != null ? !this.name.equals(that.name) : that.name != null) return false;
        // Amounts are compared with compareTo, which ignores scale, so 1.5 and 1.50 match here
        // although BigDecimal.equals would reject them. A null amount matches only another null;
        // the same rule applies to every amount field below.
        if (this.balance != null ? (that.balance == null || this.balance.compareTo(that.balance) != 0) : that.balance != null) return false;
        if (this.currency != null ? !this.currency.equals(that.currency) : that.currency != null) return false;
        if (this.equity != null ? (that.equity == null || this.equity.compareTo(that.equity) != 0) : that.equity != null) return false;
        if (this.baseEquity != null ? (that.baseEquity == null || this.baseEquity.compareTo(that.baseEquity) != 0) : that.baseEquity != null) return false;
        if (this.usableMargin != null ? (that.usableMargin == null || this.usableMargin.compareTo(that.usableMargin) != 0) : that.usableMargin != null) return false;
        // Leverage, name, currency and state use plain null-safe equals, and the four booleans are
        // compared directly.
        if (this.leverage != null ? !this.leverage.equals(that.leverage) : that.leverage != null) return false;
        if (this.global != that.global) return false;
        if (this.feedCommision != null ? (that.feedCommision == null || this.feedCommision.compareTo(that.feedCommision) != 0) : that.feedCommision != null) return false;
        if (this.pl != null ? (that.pl == null || this.pl.compareTo(that.pl) != 0) : that.pl != null) return false;
        if (this.comm != null ? (that.comm == null || this.comm.compareTo(that.comm) != 0) : that.comm != null) return false;
        if (this.state != null ? !this.state.equals(that.state) : that.state != null) return false;
        if (this.onQuote != that.onQuote) return false;
        if (this.executor != that.executor) return false;
        if (this.noMc != that.noMc) return false;
        // Map equality uses the map's own equals, which compares the BigDecimal values with their
        // equals, so 1.5 and 1.50 stored under the same key make the maps differ.
        if (this.instrQuote != null ? !this.instrQuote.equals(that.instrQuote) : that.instrQuote != null) return false;
        if (this.accountHash != null ? !this.accountHash.equals(that.accountHash) : that.accountHash != null) return false;

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Fields are mixed in the same order as in equals. The amounts go through amountHash so
        // that values equal under compareTo give equal hashes, as the equals and hashCode contract
        // requires.
        int result = super.hashCode();
        result = prime * result + (this.name != null ? this.name.hashCode() : 0);
        result = prime * result + amountHash(this.balance);
        result = prime * result + (this.currency != null ? this.currency.hashCode() : 0);
        result = prime * result + amountHash(this.equity);
        result = prime * result + amountHash(this.baseEquity);
        result = prime * result + amountHash(this.usableMargin);
        result = prime * result + (this.leverage != null ? this.leverage.hashCode() : 0);
        // Each boolean adds 1 when true and 0 when false.
        result = prime * result + (this.global ? 1 : 0);
        result = prime * result + amountHash(this.feedCommision);
        result = prime * result + amountHash(this.pl);
        result = prime * result + amountHash(this.comm);
        result = prime * result + (this.state != null ? this.state.hashCode() : 0);
        result = prime * result + (this.onQuote ? 1 : 0);
        result = prime * result + (this.executor ? 1 : 0);
        result = prime * result + (this.noMc ? 1 : 0);
        // A null map adds 0, matching equals, where two null maps compare equal.
        result = prime * result + (this.instrQuote != null ? this.instrQuote.hashCode() : 0);
        result = prime * result + (this.accountHash != null ? this.accountHash.hashCode() : 0);
        return result;
    }

    /**
     * Hash of an amount by numeric value, so amounts equal under compareTo hash alike.
     */
    private static int amountHash(BigDecimal value) {
        // A null amount hashes to 0, consistent with equals, where null matches only null.
        if (value == null) {
            return 0;
        }
        // Every zero, whatever its scale, maps to 0, so 0 and 0.00 hash alike. Other values are
        // first normalised by stripTrailingZeros: 2.50 and 2.5 both become 2.5 (unscaled 25, scale
        // 1), and 100 becomes 1E+2, the same as 1E+2 itself.
        return value.signum() == 0 ? 0 : value.stripTrailingZeros().hashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Name comes first with no leading comma, and the other fields follow only when non-null;
        // the map of per-key values is not part of the output.
        sb.append("<" + AccountInfoMessage.class.getSimpleName() + "(");

        if (this.name != null) {
            sb.append("name");
            sb.append("=");
            sb.append(objectToString(this.name));
        }

        if (this.balance != null) {
            sb.append(",");
            sb.append("balance");
            sb.append("=");
            sb.append(objectToString(this.balance));
        }

        if (this.currency != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(objectToString(this.currency));
        }

        if (this.equity != null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(objectToString(this.equity));
        }

        if (this.baseEquity != null) {
            sb.append(",");
            sb.append("baseEquity");
            sb.append("=");
            sb.append(objectToString(this.baseEquity));
        }

        if (this.usableMargin != null) {
            sb.append(",");
            sb.append("usableMargin");
            sb.append("=");
            sb.append(objectToString(this.usableMargin));
        }

        if (this.leverage != null) {
            sb.append(",");
            sb.append("leverage");
            sb.append("=");
            sb.append(objectToString(this.leverage));
        }
        // global, like onQuote, executor and noMc below, is printed every time because primitives
        // cannot be null.
        sb.append(",");
        sb.append("global");
        sb.append("=");
        sb.append(objectToString(this.global));

        if (this.feedCommision != null) {
            sb.append(",");
            sb.append("feedCommision");
            sb.append("=");
            sb.append(objectToString(this.feedCommision));
        }

        if (this.pl != null) {
            sb.append(",");
            sb.append("pl");
            sb.append("=");
            sb.append(objectToString(this.pl));
        }

        if (this.comm != null) {
            sb.append(",");
            sb.append("comm");
            sb.append("=");
            sb.append(objectToString(this.comm));
        }

        if (this.state != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(objectToString(this.state));
        }
        sb.append(",");
        sb.append("onQuote");
        sb.append("=");
        sb.append(objectToString(this.onQuote));
        sb.append(",");
        sb.append("executor");
        sb.append("=");
        sb.append(objectToString(this.executor));
        sb.append(",");
        sb.append("noMc");
        sb.append("=");
        sb.append(objectToString(this.noMc));

        // accountHash is the last local field, and the inherited fields follow it.
        if (this.accountHash != null) {
            sb.append(",");
            sb.append("accountHash");
            sb.append("=");
            sb.append(objectToString(this.accountHash));
        }

        // Inherited ProtocolMessage fields are read through their getters, in the same order as in
        // AQMessage.toString.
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
     * Returns the string representation truncated to the given length.
     */
    @Override
    public String toString(int length) {
        int originalLength = length;
        // A limit of 3 or less gives an empty string, since the final cut needs room for the
        // three-character ellipsis.
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit, and each appended piece is subtracted; what is
        // left is passed to objectToString as the room for each value.
        length++;
        StringBuilder sb = new StringBuilder();
        String str = "<" + AccountInfoMessage.class.getSimpleName() + "(";
        sb.append(str);
        // The prefix "<AccountInfoMessage(" is 20 characters, so a limit of 100 becomes 101 and
        // then leaves 81.
        length -= str.length();

        if (this.name != null) {
            sb.append("name");
            sb.append("=");
            // 5 is the length of "name=", the only label that has no comma charged before it.
            length -= 5;
            str = objectToString(this.name, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.balance != null) {
            sb.append(",");
            // Each later field takes one for the comma, then the label length plus one for "=",
            // e.g. 8 for "balance=".
            length--;
            sb.append("balance");
            sb.append("=");
            length -= 8;
            str = objectToString(this.balance, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.currency != null) {
            sb.append(",");
            length--;
            sb.append("currency");
            sb.append("=");
            length -= 9;
            str = objectToString(this.currency, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.equity != null) {
            sb.append(",");
            length--;
            sb.append("equity");
            sb.append("=");
            length -= 7;
            str = objectToString(this.equity, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.baseEquity != null) {
            sb.append(",");
            length--;
            sb.append("baseEquity");
            sb.append("=");
            length -= 11;
            str = objectToString(this.baseEquity, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.usableMargin != null) {
            sb.append(",");
            length--;
            sb.append("usableMargin");
            sb.append("=");
            length -= 13;
            str = objectToString(this.usableMargin, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.leverage != null) {
            sb.append(",");
            length--;
            sb.append("leverage");
            sb.append("=");
            length -= 9;
            str = objectToString(this.leverage, length);
            sb.append(str);
            length -= str.length();
        }
        // global is charged even if false, as in toString: 1 for the comma and 7 for "global=".
        sb.append(",");
        length--;
        sb.append("global");
        sb.append("=");
        length -= 7;
        str = objectToString(this.global, length);
        sb.append(str);
        length -= str.length();

        if (this.feedCommision != null) {
            sb.append(",");
            length--;
            sb.append("feedCommision");
            sb.append("=");
            length -= 14;
            str = objectToString(this.feedCommision, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.pl != null) {
            sb.append(",");
            length--;
            sb.append("pl");
            sb.append("=");
            // 3 for "pl=", the shortest label.
            length -= 3;
            str = objectToString(this.pl, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.comm != null) {
            sb.append(",");
            length--;
            sb.append("comm");
            sb.append("=");
            length -= 5;
            str = objectToString(this.comm, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.state != null) {
            sb.append(",");
            length--;
            sb.append("state");
            sb.append("=");
            length -= 6;
            str = objectToString(this.state, length);
            sb.append(str);
            length -= str.length();
        }
        // onQuote, executor and noMc are always charged: 8, 9 and 5 characters for their labels
        // plus one comma each.
        sb.append(",");
        length--;
        sb.append("onQuote");
        sb.append("=");
        length -= 8;
        str = objectToString(this.onQuote, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("executor");
        sb.append("=");
        length -= 9;
        str = objectToString(this.executor, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length--;
        sb.append("noMc");
        sb.append("=");
        length -= 5;
        str = objectToString(this.noMc, length);
        sb.append(str);
        length -= str.length();

        if (this.accountHash != null) {
            sb.append(",");
            length--;
            sb.append("accountHash");
            sb.append("=");
            // 12 for "accountHash=", after which the inherited fields are charged the same way.
            length -= 12;
            str = objectToString(this.accountHash, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;
            str = objectToString(this.getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;
            str = objectToString(this.getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;
            str = objectToString(this.getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            // 18 for "sourceServiceType=", the longest label in the list.
            length -= 18;
            str = objectToString(this.getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            length--;
            sb.append("timestamp");
            sb.append("=");
            length -= 10;
            str = objectToString(this.getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (this.getCounter() != null) {
            sb.append(",");
            length--;
            sb.append("counter");
            sb.append("=");
            length -= 8;
            str = objectToString(this.getCounter(), length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(")>");
        // Deducts the closing ")>"; the remaining budget is not read after this point.
        length -= 2;
        // The per-field budgets do not bound the total, so the text is cut here to the limit. For
        // a limit of 100 and a 130-character build, the first 97 characters are kept and "..." is
        // appended, giving exactly 100; a 90-character build is returned unchanged.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();

    }
}
