/*
 * Carries one account's figures (balance, equity, base equity, usable margin, leverage, currency,
 * state, several flags, a per-instrument quote map and a hash value) as a ProtocolMessage
 * subclass, alongside the request and routing fields the base class holds. Instances are filled
 * through plain setters or cloned with the copy constructor, which gives the clone its own map.
 * Equality and hashing go by numeric value rather than BigDecimal scale, so messages carrying 1.5
 * and 1.50 compare and hash alike. Both toString forms print the non-null fields except the quote
 * map, print the flags unconditionally, then append the base-class fields read through getters;
 * the bounded form trims its output to a caller-given length.
 */
package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@DirectHandler({DirectInvocationHandlerAccountInfoMessage.class})
public class AccountInfoMessage extends ProtocolMessage {
    // Java serialization checks this id when reading an instance back; changing it makes streams
    // written with the old value unreadable.
    private static final long serialVersionUID = 110999999806519999L;
    // Null means unset: equals, hashCode and both toString forms treat a null amount as absent
    // rather than as zero, and a null only matches another null.
    private BigDecimal balance;
    private String currency;
    private BigDecimal equity;
    private BigDecimal baseEquity;
    private BigDecimal usableMargin;
    private Integer leverage;
    // Primitive flags default to false and, unlike the object fields, are written by both toString
    // forms without a null check.
    private boolean global;
    private AccountState state;
    private boolean onQuote;
    private boolean executor;
    private boolean noMc;
    // Starts as an empty map so callers can put entries without a null check. setInstrQuote can
    // still replace it with null, which equals and hashCode handle. It takes part in equals and
    // hashCode but is left out of both toString forms.
    private Map<String, BigDecimal> instrQuote = new HashMap<>();
    private Integer accountHash;

    // Leaves every object field null except the quote map, which stays empty, and every flag
    // false.
    public AccountInfoMessage() {
    }

    // Base-class state is copied by super(object) before the fields here. BigDecimal, String and
    // Integer values are immutable, so sharing their references is enough.
    public AccountInfoMessage(AccountInfoMessage object) {
        super(object);
        this.balance = object.balance;
        this.currency = object.currency;
        this.equity = object.equity;
        this.baseEquity = object.baseEquity;
        this.usableMargin = object.usableMargin;
        this.leverage = object.leverage;
        this.global = object.global;
        this.state = object.state;
        this.onQuote = object.onQuote;
        this.executor = object.executor;
        this.noMc = object.noMc;
        // The entries are copied into a new HashMap so later puts on either message don't show in
        // the other. A null map in the source leaves this copy's initial empty map in place
        // instead of null.
        if (object.instrQuote != null) {
            this.instrQuote = new HashMap<>();
            this.instrQuote.putAll(object.instrQuote);
        }
        this.accountHash = object.accountHash;
    }

    public BigDecimal getBalance() {
        return this.balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getEquity() {
        return this.equity;
    }

    public void setEquity(BigDecimal equity) {
        this.equity = equity;
    }

    public BigDecimal getBaseEquity() {
        return this.baseEquity;
    }

    public void setBaseEquity(BigDecimal baseEquity) {
        this.baseEquity = baseEquity;
    }

    public BigDecimal getUsableMargin() {
        return this.usableMargin;
    }

    public void setUsableMargin(BigDecimal usableMargin) {
        this.usableMargin = usableMargin;
    }

    public Integer getLeverage() {
        return this.leverage;
    }

    public void setLeverage(Integer leverage) {
        this.leverage = leverage;
    }

    public boolean isGlobal() {
        return this.global;
    }

    public void setGlobal(boolean global) {
        this.global = global;
    }

    public AccountState getState() {
        return this.state;
    }

    public void setState(AccountState state) {
        this.state = state;
    }

    public boolean isOnQuote() {
        return this.onQuote;
    }

    public void setOnQuote(boolean onQuote) {
        this.onQuote = onQuote;
    }

    public boolean isExecutor() {
        return this.executor;
    }

    public void setExecutor(boolean executor) {
        this.executor = executor;
    }

    public boolean isNoMc() {
        return this.noMc;
    }

    public void setNoMc(boolean noMc) {
        this.noMc = noMc;
    }

    // Returns the live map, not a copy, so changes made through it alter this message's equals and
    // hashCode results.
    public Map<String, BigDecimal> getInstrQuote() {
        return this.instrQuote;
    }

    // Stores the given map by reference, so the caller and this message share it from then on;
    // null is accepted.
    public void setInstrQuote(Map<String, BigDecimal> instrQuote) {
        this.instrQuote = instrQuote;
    }

    public Integer getAccountHash() {
        return this.accountHash;
    }

    public void setAccountHash(Integer accountHash) {
        this.accountHash = accountHash;
    }

    // Two messages are equal only if the base class agrees and every field here matches, checked
    // in declaration order and stopping at the first difference. Amounts use compareTo, so scale
    // is ignored: 2.10 and 2.1 match. Because the type test is instanceof, a subclass instance can
    // get past it.
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AccountInfoMessage)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            AccountInfoMessage that = (AccountInfoMessage) o;
            if (this.balance != null) {
                if (that.balance == null || this.balance.compareTo(that.balance) != 0) {
                    return false;
                }
            } else if (that.balance != null) {
                return false;
            }

            // Labelled block: a match breaks out past the return false below; falling through
            // means the currencies differ or exactly one of them is null.
            label114:
            {
                if (this.currency != null) {
                    if (this.currency.equals(that.currency)) {
                        break label114;
                    }
                } else if (that.currency == null) {
                    break label114;
                }

                return false;
            }

            if (this.equity != null) {
                if (that.equity == null || this.equity.compareTo(that.equity) != 0) {
                    return false;
                }
            } else if (that.equity != null) {
                return false;
            }

            if (this.baseEquity != null) {
                if (that.baseEquity == null || this.baseEquity.compareTo(that.baseEquity) != 0) {
                    return false;
                }
            } else if (that.baseEquity != null) {
                return false;
            }

            if (this.usableMargin != null) {
                if (that.usableMargin == null || this.usableMargin.compareTo(that.usableMargin) != 0) {
                    return false;
                }
            } else if (that.usableMargin != null) {
                return false;
            }

            // Integer.equals compares values, so two distinct boxed 100s match here where == might
            // not.
            if (this.leverage != null) {
                if (!this.leverage.equals(that.leverage)) {
                    return false;
                }
            } else if (that.leverage != null) {
                return false;
            }

            if (this.global != that.global) {
                return false;
            } else {
                // Same labelled-block pattern as for currency: a matching or doubly-null state
                // skips the return false.
                label69:
                {
                    if (this.state != null) {
                        if (this.state.equals(that.state)) {
                            break label69;
                        }
                    } else if (that.state == null) {
                        break label69;
                    }

                    return false;
                }

                if (this.onQuote != that.onQuote) {
                    return false;
                } else if (this.executor != that.executor) {
                    return false;
                } else if (this.noMc != that.noMc) {
                    return false;
                } else {
                    // Map.equals compares entry by entry, and BigDecimal.equals inside it does
                    // count scale, so quotes of 1.5 and 1.50 under the same key make the maps
                    // differ even though the top-level amounts ignore scale.
                    if (this.instrQuote != null) {
                        if (!this.instrQuote.equals(that.instrQuote)) {
                            return false;
                        }
                    } else if (that.instrQuote != null) {
                        return false;
                    }

                    if (this.accountHash != null) {
                        if (!this.accountHash.equals(that.accountHash)) {
                            return false;
                        }
                    } else if (that.accountHash != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    // Folds each field into the base-class hash with the multiply-by-31 step, in the same order as
    // equals; a null adds 0 and a true flag adds 1.
    public int hashCode() {
        int result = super.hashCode();
        // stripTrailingZeros keeps hashing in line with the compareTo test in equals: 1.50
        // (unscaled 150, scale 2) becomes 1.5 (unscaled 15, scale 1), so both forms hash the same.
        // Without it, equal messages could land in different hash buckets.
        result = 31 * result + (this.balance != null ? this.balance.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.currency != null ? this.currency.hashCode() : 0);
        result = 31 * result + (this.equity != null ? this.equity.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.baseEquity != null ? this.baseEquity.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.usableMargin != null ? this.usableMargin.stripTrailingZeros().hashCode() : 0);
        result = 31 * result + (this.leverage != null ? this.leverage.hashCode() : 0);
        result = 31 * result + (this.global ? 1 : 0);
        result = 31 * result + (this.state != null ? this.state.hashCode() : 0);
        result = 31 * result + (this.onQuote ? 1 : 0);
        result = 31 * result + (this.executor ? 1 : 0);
        result = 31 * result + (this.noMc ? 1 : 0);
        // The map is hashed as is, so its scale-sensitive values match its scale-sensitive equals
        // above.
        result = 31 * result + (this.instrQuote != null ? this.instrQuote.hashCode() : 0);
        result = 31 * result + (this.accountHash != null ? this.accountHash.hashCode() : 0);
        return result;
    }

    // Builds "<AccountInfoMessage(name=value,...)>", formatting each value through the inherited
    // objectToString.
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<AccountInfoMessage(");
        // Balance is written without a leading comma because it is the first entry; every later
        // entry starts with one.
        if (this.balance != null) {
            sb.append("balance");
            sb.append("=");
            sb.append(this.objectToString(this.balance));
        }

        if (this.currency != null) {
            sb.append(",");
            sb.append("currency");
            sb.append("=");
            sb.append(this.objectToString(this.currency));
        }

        if (this.equity != null) {
            sb.append(",");
            sb.append("equity");
            sb.append("=");
            sb.append(this.objectToString(this.equity));
        }

        if (this.baseEquity != null) {
            sb.append(",");
            sb.append("baseEquity");
            sb.append("=");
            sb.append(this.objectToString(this.baseEquity));
        }

        if (this.usableMargin != null) {
            sb.append(",");
            sb.append("usableMargin");
            sb.append("=");
            sb.append(this.objectToString(this.usableMargin));
        }

        if (this.leverage != null) {
            sb.append(",");
            sb.append("leverage");
            sb.append("=");
            sb.append(this.objectToString(this.leverage));
        }

        // The flags are written unconditionally because a primitive boolean can't be null.
        sb.append(",");
        sb.append("global");
        sb.append("=");
        sb.append(this.objectToString(this.global));
        if (this.state != null) {
            sb.append(",");
            sb.append("state");
            sb.append("=");
            sb.append(this.objectToString(this.state));
        }

        sb.append(",");
        sb.append("onQuote");
        sb.append("=");
        sb.append(this.objectToString(this.onQuote));
        sb.append(",");
        sb.append("executor");
        sb.append("=");
        sb.append(this.objectToString(this.executor));
        sb.append(",");
        sb.append("noMc");
        sb.append("=");
        sb.append(this.objectToString(this.noMc));
        // After accountHash the quote map is skipped, and the remaining entries come from the base
        // class through its getters.
        if (this.accountHash != null) {
            sb.append(",");
            sb.append("accountHash");
            sb.append("=");
            sb.append(this.objectToString(this.accountHash));
        }

        if (this.getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(this.objectToString(this.getSynchRequestId()));
        }

        if (this.getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(this.objectToString(this.getUserId()));
        }

        if (this.getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(this.objectToString(this.getRequestId()));
        }

        if (this.getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(this.objectToString(this.getAccountLoginId()));
        }

        if (this.getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceNode()));
        }

        if (this.getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(this.objectToString(this.getSourceServiceType()));
        }

        if (this.getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(this.objectToString(this.getTimestamp()));
        }

        if (this.getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(this.objectToString(this.getCounter()));
        }

        sb.append(")>");
        return sb.toString();
    }

    // Same layout as toString(), but each value is formatted with the room still left, and the
    // result is capped at maxLength characters. A limit of 3 or less returns an empty string,
    // since nothing fits beyond the three-dot ellipsis.
    public String toString(int maxLength) {
        if (maxLength <= 3) {
            return "";
        } else {
            // curMaxLength tracks remaining room: it starts one above maxLength, and every
            // appended piece (header, comma, name plus "=", value) is subtracted. For example,
            // with maxLength 60, 61 minus the 20-character header leaves 41, and "balance=" then
            // takes 8, leaving 33 as the budget passed for the balance value.
            int curMaxLength = maxLength + 1;
            StringBuilder sb = new StringBuilder();
            String s = "<AccountInfoMessage(";
            sb.append(s);
            curMaxLength -= s.length();
            if (this.balance != null) {
                sb.append("balance");
                sb.append("=");
                // 8 is the length of "balance=", the name plus the equals sign. Each later
                // constant follows the same rule, e.g. 9 for "currency=" and 12 for
                // "accountHash=".
                curMaxLength -= 8;
                s = this.objectToString(this.balance, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.currency != null) {
                sb.append(",");
                // Each entry after the first pays one character for its comma before its name.
                --curMaxLength;
                sb.append("currency");
                sb.append("=");
                curMaxLength -= 9;
                s = this.objectToString(this.currency, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.equity != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("equity");
                sb.append("=");
                curMaxLength -= 7;
                s = this.objectToString(this.equity, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.baseEquity != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("baseEquity");
                sb.append("=");
                curMaxLength -= 11;
                s = this.objectToString(this.baseEquity, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.usableMargin != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("usableMargin");
                sb.append("=");
                curMaxLength -= 13;
                s = this.objectToString(this.usableMargin, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.leverage != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("leverage");
                sb.append("=");
                curMaxLength -= 9;
                s = this.objectToString(this.leverage, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            sb.append(",");
            --curMaxLength;
            sb.append("global");
            sb.append("=");
            curMaxLength -= 7;
            // After long earlier values the budget passed here can already be zero or negative; it
            // is handed to objectToString as it stands.
            s = this.objectToString(this.global, curMaxLength);
            sb.append(s);
            curMaxLength -= s.length();
            if (this.state != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("state");
                sb.append("=");
                curMaxLength -= 6;
                s = this.objectToString(this.state, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            sb.append(",");
            --curMaxLength;
            sb.append("onQuote");
            sb.append("=");
            curMaxLength -= 8;
            s = this.objectToString(this.onQuote, curMaxLength);
            sb.append(s);
            curMaxLength -= s.length();
            sb.append(",");
            --curMaxLength;
            sb.append("executor");
            sb.append("=");
            curMaxLength -= 9;
            s = this.objectToString(this.executor, curMaxLength);
            sb.append(s);
            curMaxLength -= s.length();
            sb.append(",");
            --curMaxLength;
            sb.append("noMc");
            sb.append("=");
            curMaxLength -= 5;
            s = this.objectToString(this.noMc, curMaxLength);
            sb.append(s);
            curMaxLength -= s.length();
            if (this.accountHash != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("accountHash");
                sb.append("=");
                curMaxLength -= 12;
                s = this.objectToString(this.accountHash, curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getSynchRequestId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("synchRequestId");
                sb.append("=");
                curMaxLength -= 15;
                s = this.objectToString(this.getSynchRequestId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getUserId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("userId");
                sb.append("=");
                curMaxLength -= 7;
                s = this.objectToString(this.getUserId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getRequestId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("requestId");
                sb.append("=");
                curMaxLength -= 10;
                s = this.objectToString(this.getRequestId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getAccountLoginId() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("accountLoginId");
                sb.append("=");
                curMaxLength -= 15;
                s = this.objectToString(this.getAccountLoginId(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getSourceNode() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("sourceNode");
                sb.append("=");
                curMaxLength -= 11;
                s = this.objectToString(this.getSourceNode(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getSourceServiceType() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("sourceServiceType");
                sb.append("=");
                curMaxLength -= 18;
                s = this.objectToString(this.getSourceServiceType(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getTimestamp() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("timestamp");
                sb.append("=");
                curMaxLength -= 10;
                s = this.objectToString(this.getTimestamp(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            if (this.getCounter() != null) {
                sb.append(",");
                --curMaxLength;
                sb.append("counter");
                sb.append("=");
                curMaxLength -= 8;
                s = this.objectToString(this.getCounter(), curMaxLength);
                sb.append(s);
                curMaxLength -= s.length();
            }

            sb.append(")>");
            curMaxLength -= 2;
            // Per-value budgets don't bound the fixed names and commas, which are appended
            // regardless, so the final cap enforces the limit. Anything longer than maxLength is
            // cut to maxLength - 3 and "..." is added, so maxLength 30 with a 45-character build
            // keeps 27 characters plus "..." for exactly 30.
            if (sb.length() > maxLength) {
                sb.setLength(maxLength - 3);
                sb.append("...");
            }

            return sb.toString();
        }
    }
}
