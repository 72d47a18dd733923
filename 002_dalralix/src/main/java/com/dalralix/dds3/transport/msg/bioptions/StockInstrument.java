/*
 * Describes one stock as a ProtocolMessage that also implements BiopMessage: a numeric id, several
 * descriptive strings, two BigDecimal daily changes and a list of option types. An instance either
 * starts empty from the public constructor and is filled through the setters, or is copied from
 * another instance, in which case the option-type list is duplicated into a new ArrayList. equals,
 * hashCode and both toString variants each combine the superclass state with this class's fields
 * in one fixed order. BigDecimal fields are compared by numeric value rather than scale, and the
 * hash strips trailing zeros so that it agrees with that comparison.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds3.transport.msg.biop.BiopMessage;
import com.dalralix.dds3.transport.msg.types.OptionType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@DirectHandler(DirectInvocationHandlerStockInstrument.class)
public class StockInstrument extends ProtocolMessage implements BiopMessage {

	private static final long serialVersionUID = 110999999710586176L;

	/**
	 * The id is primitive, so it defaults to 0 and is always compared, hashed and printed, unlike
	 * the nullable fields below.
	 */
	private long id;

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
	 * equals compares both BigDecimal changes with compareTo, so 1.5 and 1.50 count as the same
	 * value.
	 */
	private BigDecimal changeDaily;

	private BigDecimal changePercentDaily;

	/**
	 * Starts as an empty mutable list, so a freshly constructed instance never holds null here.
	 * The setter can still store null, and equals, hashCode and both toString methods handle that
	 * case.
	 */
	private List<OptionType> optionTypes = new ArrayList<OptionType>();

	public StockInstrument() {
		super();
	}
	
	/**
	 * Copies the id, strings and BigDecimal values directly, so the copy shares those objects with
	 * the source. Both String and BigDecimal are immutable. Only the option-type list gets its own
	 * container.
	 */
	public StockInstrument(StockInstrument object) {
		super(object);
		if (true) {
			id = object.id;
		}
		if (true) {
			symbol = object.symbol;
		}
		if (true) {
			currency = object.currency;
		}
		if (true) {
			name = object.name;
		}
		if (true) {
			marketShortName = object.marketShortName;
		}
		if (true) {
			yahooSymbol = object.yahooSymbol;
		}
		if (true) {
			googleSymbol = object.googleSymbol;
		}
		if (true) {
			bloombergSymbol = object.bloombergSymbol;
		}
		if (true) {
			reutersSymbol = object.reutersSymbol;
		}
		if (true) {
			exchangeUrl = object.exchangeUrl;
		}
		if (true) {
			changeDaily = object.changeDaily;
		}
		if (true) {
			changePercentDaily = object.changePercentDaily;
		}
		// The new ArrayList stops later adds or removes on either instance's list from reaching
		// the other, although the OptionType elements themselves are shared. If the source list is
		// null, the copy keeps the empty list from the field initializer rather than null.
		if(object.optionTypes != null) {
			this.optionTypes = new ArrayList<OptionType>(object.optionTypes);
	    }
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	/**
	 * Returns the live list, so a caller that modifies it changes this message's state and its
	 * hash code.
	 */
	public List<OptionType> getOptionTypes() {
		return optionTypes;
	}

	/**
	 * Stores the caller's list itself rather than a copy. null is accepted.
	 */
	public void setOptionTypes(List<OptionType> optionTypes) {
		this.optionTypes = optionTypes;
	}

	/**
	 * Tests identity, then instanceof, then super.equals, then each field in declaration order. id
	 * is compared with ==, while the strings and the list use null-safe equals. A null list and an
	 * empty list are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof StockInstrument)) return false;
		if (!super.equals(o)) return false;
		StockInstrument that = (StockInstrument) o;
		if (id != that.id) return false;
		if (symbol != null ? !symbol.equals(that.symbol) : that.symbol != null) return false;
		if (currency != null ? !currency.equals(that.currency) : that.currency != null) return false;
		if (name != null ? !name.equals(that.name) : that.name != null) return false;
		if (marketShortName != null ? !marketShortName.equals(that.marketShortName) : that.marketShortName != null) return false;
		if (yahooSymbol != null ? !yahooSymbol.equals(that.yahooSymbol) : that.yahooSymbol != null) return false;
		if (googleSymbol != null ? !googleSymbol.equals(that.googleSymbol) : that.googleSymbol != null) return false;
		if (bloombergSymbol != null ? !bloombergSymbol.equals(that.bloombergSymbol) : that.bloombergSymbol != null) return false;
		if (reutersSymbol != null ? !reutersSymbol.equals(that.reutersSymbol) : that.reutersSymbol != null) return false;
		if (exchangeUrl != null ? !exchangeUrl.equals(that.exchangeUrl) : that.exchangeUrl != null) return false;
		// compareTo ignores scale, so 2.0 and 2.00 are equal here even though BigDecimal.equals
		// would treat them as different. A null on only one side fails the check.
		if (changeDaily != null ? (that.changeDaily == null || (changeDaily.compareTo(that.changeDaily) != 0)) : that.changeDaily != null) return false;
		if (changePercentDaily != null ? (that.changePercentDaily == null || (changePercentDaily.compareTo(that.changePercentDaily) != 0)) : that.changePercentDaily != null) return false;
		// List.equals compares elements position by position, so the same option types in a
		// different order make two instances unequal.
		if (optionTypes != null ? !optionTypes.equals(that.optionTypes) : that.optionTypes != null) return false;
		return true;
	}

	/**
	 * Combines the superclass hash with each field in the same order as equals, multiplying by 31
	 * at each step and using 0 for null.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// Folds the 64-bit id into 32 bits by XORing its high half into its low half. Example: the
		// id 1L << 32 hashes to 1.
		result = prime * result + (int) (id ^ (id >>> 32));
		result = prime * result + (symbol != null ? symbol.hashCode() : 0);
		result = prime * result + (currency != null ? currency.hashCode() : 0);
		result = prime * result + (name != null ? name.hashCode() : 0);
		result = prime * result + (marketShortName != null ? marketShortName.hashCode() : 0);
		result = prime * result + (yahooSymbol != null ? yahooSymbol.hashCode() : 0);
		result = prime * result + (googleSymbol != null ? googleSymbol.hashCode() : 0);
		result = prime * result + (bloombergSymbol != null ? bloombergSymbol.hashCode() : 0);
		result = prime * result + (reutersSymbol != null ? reutersSymbol.hashCode() : 0);
		result = prime * result + (exchangeUrl != null ? exchangeUrl.hashCode() : 0);
		// BigDecimal.hashCode depends on scale, so stripTrailingZeros is needed to give
		// compareTo-equal values the same hash. 1.50 and 1.5 both become 1.5 before hashing, which
		// matches equals.
		result = prime * result + (changeDaily != null ? changeDaily.stripTrailingZeros().hashCode() : 0);
		result = prime * result + (changePercentDaily != null ? changePercentDaily.stripTrailingZeros().hashCode() : 0);
		// List.hashCode also depends on element order, which is consistent with the list check in
		// equals.
		result = prime * result + (optionTypes != null ? optionTypes.hashCode() : 0);
		return result;
	}

	/**
	 * Always starts with 'id=' because id is primitive. Every later field, including the inherited
	 * ones after optionTypes, is written with a leading comma and only when it is non-null.
	 * Example: id 7 with only symbol set and no inherited values gives '<StockInstrument(id='
	 * followed by objectToString(7), ',symbol=', the symbol text and ')>'.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("<").append(StockInstrument.class.getSimpleName()).append("(");
		if (true) {
			sb.append("id").append("=").append(objectToString(Long.valueOf(id)));
		}
		if (true) {
			if (symbol != null) {
				sb.append(",");
				sb.append("symbol").append("=").append(objectToString(symbol));
			}
		}
		if (true) {
			if (currency != null) {
				sb.append(",");
				sb.append("currency").append("=").append(objectToString(currency));
			}
		}
		if (true) {
			if (name != null) {
				sb.append(",");
				sb.append("name").append("=").append(objectToString(name));
			}
		}
		if (true) {
			if (marketShortName != null) {
				sb.append(",");
				sb.append("marketShortName").append("=").append(objectToString(marketShortName));
			}
		}
		if (true) {
			if (yahooSymbol != null) {
				sb.append(",");
				sb.append("yahooSymbol").append("=").append(objectToString(yahooSymbol));
			}
		}
		if (true) {
			if (googleSymbol != null) {
				sb.append(",");
				sb.append("googleSymbol").append("=").append(objectToString(googleSymbol));
			}
		}
		if (true) {
			if (bloombergSymbol != null) {
				sb.append(",");
				sb.append("bloombergSymbol").append("=").append(objectToString(bloombergSymbol));
			}
		}
		if (true) {
			if (reutersSymbol != null) {
				sb.append(",");
				sb.append("reutersSymbol").append("=").append(objectToString(reutersSymbol));
			}
		}
		if (true) {
			if (exchangeUrl != null) {
				sb.append(",");
				sb.append("exchangeUrl").append("=").append(objectToString(exchangeUrl));
			}
		}
		if (true) {
			if (changeDaily != null) {
				sb.append(",");
				sb.append("changeDaily").append("=").append(objectToString(changeDaily));
			}
		}
		if (true) {
			if (changePercentDaily != null) {
				sb.append(",");
				sb.append("changePercentDaily").append("=").append(objectToString(changePercentDaily));
			}
		}
		if (true) {
			if (optionTypes != null) {
				sb.append(",");
				sb.append("optionTypes").append("=").append(objectToString(optionTypes));
			}
		}
		if (getSynchRequestId() != null) {
			sb.append(",");
			sb.append("synchRequestId").append("=").append(objectToString(getSynchRequestId()));
		}
		if (getUserId() != null) {
			sb.append(",");
			sb.append("userId").append("=").append(objectToString(getUserId()));
		}
		if (getRequestId() != null) {
			sb.append(",");
			sb.append("requestId").append("=").append(objectToString(getRequestId()));
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			sb.append("accountLoginId").append("=").append(objectToString(getAccountLoginId()));
		}
		if (getSourceNode() != null) {
			sb.append(",");
			sb.append("sourceNode").append("=").append(objectToString(getSourceNode()));
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			sb.append("sourceServiceType").append("=").append(objectToString(getSourceServiceType()));
		}
		if (getTimestamp() != null) {
			sb.append(",");
			sb.append("timestamp").append("=").append(objectToString(getTimestamp()));
		}
		if (getCounter() != null) {
			sb.append(",");
			sb.append("counter").append("=").append(objectToString(getCounter()));
		}
		sb.append(")>");
		return sb.toString();
	}
	
	/**
	 * Uses the same layout as toString() but tracks a remaining character budget. The header, each
	 * comma and each label are subtracted from it, and what remains becomes the cap passed to
	 * objectToString for the next value.
	 */
	@Override
	public String toString(int length) {
		int originalLength = length;
		// Requiring more than 3 keeps originalLength - 3 at least 1 for the setLength call at the
		// end, which rejects a negative length.
		if (length <= 3) {
			return "";
		}
		length = length + 1;

		StringBuilder sb = new StringBuilder();
		String str;
		// The header '<StockInstrument(' is 17 characters. A budget of 60 becomes 61 after the
		// increment above and 44 after this subtraction.
		str = "<" + StockInstrument.class.getSimpleName() + "(";
		sb.append(str);
		length -= str.length();
		if (true) {
			sb.append("id").append("=");
			// 3 is the length of 'id='. Continuing the example, the id value may use up to 41
			// characters.
			length -= 3;
			str = objectToString(Long.valueOf(id), length);
			sb.append(str);
			length -= str.length();
		}
		if (true) {
			if (symbol != null) {
				sb.append(",");
				length--;
				sb.append("symbol").append("=");
				// Each constant in these blocks is the label length plus one for '=', for example
				// 7 for 'symbol='. A constant must change if its label is renamed.
				length -= 7;
				str = objectToString(symbol, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (currency != null) {
				sb.append(",");
				length--;
				sb.append("currency").append("=");
				length -= 9;
				str = objectToString(currency, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (name != null) {
				sb.append(",");
				length--;
				sb.append("name").append("=");
				length -= 5;
				str = objectToString(name, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (marketShortName != null) {
				sb.append(",");
				length--;
				sb.append("marketShortName").append("=");
				length -= 16;
				str = objectToString(marketShortName, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (yahooSymbol != null) {
				sb.append(",");
				length--;
				sb.append("yahooSymbol").append("=");
				length -= 12;
				str = objectToString(yahooSymbol, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (googleSymbol != null) {
				sb.append(",");
				length--;
				sb.append("googleSymbol").append("=");
				length -= 13;
				str = objectToString(googleSymbol, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (bloombergSymbol != null) {
				sb.append(",");
				length--;
				sb.append("bloombergSymbol").append("=");
				length -= 16;
				str = objectToString(bloombergSymbol, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (reutersSymbol != null) {
				sb.append(",");
				length--;
				sb.append("reutersSymbol").append("=");
				length -= 14;
				str = objectToString(reutersSymbol, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (exchangeUrl != null) {
				sb.append(",");
				length--;
				sb.append("exchangeUrl").append("=");
				length -= 12;
				str = objectToString(exchangeUrl, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (changeDaily != null) {
				sb.append(",");
				length--;
				sb.append("changeDaily").append("=");
				length -= 12;
				str = objectToString(changeDaily, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (changePercentDaily != null) {
				sb.append(",");
				length--;
				sb.append("changePercentDaily").append("=");
				length -= 19;
				str = objectToString(changePercentDaily, length);
				sb.append(str);
				length -= str.length();
			}
		}
		if (true) {
			if (optionTypes != null) {
				sb.append(",");
				length--;
				sb.append("optionTypes").append("=");
				length -= 12;
				// The list goes through the same objectToString call, with the remaining budget as
				// its cap.
				str = objectToString(optionTypes, length);
				sb.append(str);
				length -= str.length();
			}
		}
		// The inherited fields follow this class's own fields, in the same order as in toString().
		if (getSynchRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("synchRequestId").append("=");
			length -= 15;
			str = objectToString(getSynchRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getUserId() != null) {
			sb.append(",");
			length--;
			sb.append("userId").append("=");
			length -= 7;
			str = objectToString(getUserId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getRequestId() != null) {
			sb.append(",");
			length--;
			sb.append("requestId").append("=");
			length -= 10;
			str = objectToString(getRequestId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getAccountLoginId() != null) {
			sb.append(",");
			length--;
			sb.append("accountLoginId").append("=");
			length -= 15;
			str = objectToString(getAccountLoginId(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceNode() != null) {
			sb.append(",");
			length--;
			sb.append("sourceNode").append("=");
			length -= 11;
			str = objectToString(getSourceNode(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getSourceServiceType() != null) {
			sb.append(",");
			length--;
			sb.append("sourceServiceType").append("=");
			length -= 18;
			str = objectToString(getSourceServiceType(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getTimestamp() != null) {
			sb.append(",");
			length--;
			sb.append("timestamp").append("=");
			length -= 10;
			str = objectToString(getTimestamp(), length);
			sb.append(str);
			length -= str.length();
		}
		if (getCounter() != null) {
			sb.append(",");
			length--;
			sb.append("counter").append("=");
			length -= 8;
			str = objectToString(getCounter(), length);
			sb.append(str);
			length -= str.length();
		}
		sb.append(")>");
		length -= 2;

		// Only this check bounds the output. An overlong build is cut to originalLength - 3
		// characters and '...' is appended, giving exactly originalLength. Example: a budget of 60
		// with 90 characters built keeps 57 and ends in '...'. Shorter builds are returned whole.
		if (sb.length() > originalLength) {
			sb.setLength(originalLength - 3);
			sb.append("...");
		}
		return sb.toString();
	}

}
