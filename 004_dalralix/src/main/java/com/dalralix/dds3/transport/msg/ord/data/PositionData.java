/*
 * Holds the state of one position (type, identifier, side, instrument, several BigDecimal money
 * values, commission currency, and open and close timestamps) and converts it to and from a
 * compact binary form. writeObject emits the two-character header and a version byte, then every
 * field in a fixed order. readObject checks the header and version and then consumes the fields in
 * that same order, so the two methods must always change together. size() measures the encoded
 * length by running writeObject into a buffer. equals and hashCode treat BigDecimal values that
 * differ only in scale as equal, and the toString variants give a full or length-limited
 * description.
 */
package com.dalralix.dds3.transport.msg.ord.data;

import com.dalralix.dds3.transport.msg.types.PositionSide;
import com.dalralix.dds4.common.Bits;
import com.dalralix.dds4.transport.common.protocol.binary.BinaryProtocolMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.math.BigDecimal;
import java.util.Arrays;

@DirectHandler(DirectInvocationHandlerPositionData.class)
public class PositionData extends BinaryProtocolMessage implements Bits.BitsSerializable {
    private static final long serialVersionUID = 110999998881454276L;
    
    /**
     * Written as a single byte after the header, and readObject accepts only an exact match.
     * OutputStream.write(int) keeps only the low 8 bits, so a value above 255 would be written as
     * a different byte and then rejected on read.
     */
    public static final int VERSION = 1;
    
    /**
     * readObject reads HEADER.length() bytes and compares them with HEADER.getBytes(). This works
     * only while each character encodes to one byte, as the two ASCII letters here do.
     */
    public static final String HEADER = "PD";
    

    private PositionType positionType;

    private String positionId;

    private PositionSide side;

    private String instrument;

    private BigDecimal amount;

    private BigDecimal openPrice;

    private BigDecimal currentPrice;

    private BigDecimal closePrice;

    private BigDecimal profitLoss;

    private BigDecimal swaps;

    private BigDecimal grossProfitLoss;

    private BigDecimal commission;

    private String commissionCurrency;

    /**
     * A fresh instance starts at Long.MIN_VALUE rather than 0. Because the field is primitive it
     * is never null, so it is always serialized, compared and printed.
     */
    private long openDate = Long.MIN_VALUE;

    private long closeDate = Long.MIN_VALUE;

    public PositionData() {
    }

    /**
     * Passes the source to the superclass constructor and then copies every field reference. The
     * copy shares the same String and BigDecimal instances, which are immutable, so later setter
     * calls on either object do not affect the other.
     */
    public PositionData(PositionData object) {
        super(object);

        this.positionType = object.positionType;

        this.positionId = object.positionId;

        this.side = object.side;

        this.instrument = object.instrument;

        this.amount = object.amount;

        this.openPrice = object.openPrice;

        this.currentPrice = object.currentPrice;

        this.closePrice = object.closePrice;

        this.profitLoss = object.profitLoss;

        this.swaps = object.swaps;

        this.grossProfitLoss = object.grossProfitLoss;

        this.commission = object.commission;

        this.commissionCurrency = object.commissionCurrency;

        this.openDate = object.openDate;

        this.closeDate = object.closeDate;
    }

    public PositionType getPositionType() {
        return positionType;
    }

    public void setPositionType(PositionType positionType) {
        this.positionType = positionType;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public PositionSide getSide() {
        return side;
    }

    public void setSide(PositionSide side) {
        this.side = side;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(BigDecimal openPrice) {
        this.openPrice = openPrice;
    }

    public BigDecimal getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(BigDecimal currentPrice) {
        this.currentPrice = currentPrice;
    }

    public BigDecimal getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(BigDecimal closePrice) {
        this.closePrice = closePrice;
    }

    public BigDecimal getProfitLoss() {
        return profitLoss;
    }

    public void setProfitLoss(BigDecimal profitLoss) {
        this.profitLoss = profitLoss;
    }

    public BigDecimal getSwaps() {
        return swaps;
    }

    public void setSwaps(BigDecimal swaps) {
        this.swaps = swaps;
    }

    public BigDecimal getGrossProfitLoss() {
        return grossProfitLoss;
    }

    public void setGrossProfitLoss(BigDecimal grossProfitLoss) {
        this.grossProfitLoss = grossProfitLoss;
    }

    public BigDecimal getCommission() {
        return commission;
    }

    public void setCommission(BigDecimal commission) {
        this.commission = commission;
    }

    public String getCommissionCurrency() {
        return commissionCurrency;
    }

    public void setCommissionCurrency(String commissionCurrency) {
        this.commissionCurrency = commissionCurrency;
    }

    public long getOpenDate() {
        return openDate;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public long getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(long closeDate) {
        this.closeDate = closeDate;
    }

    /**
     * Lays out the stream as 'P','D', the version byte, the thirteen object fields through
     * Bits.writeObject in declaration order, and finally the two timestamps. readObject depends on
     * exactly this order; swapping any two writes would make readers assign values to the wrong
     * fields.
     */
    public void writeObject(OutputStream os) throws IOException {
        os.write(HEADER.getBytes());
        // write(int) emits one byte, so VERSION 1 occupies exactly one byte, matching the single
        // is.read() in readObject.
        os.write(VERSION);
        Bits.writeObject(os, positionType);
        Bits.writeObject(os, positionId);
        Bits.writeObject(os, side);
        Bits.writeObject(os, instrument);
        Bits.writeObject(os, amount);
        Bits.writeObject(os, openPrice);
        Bits.writeObject(os, currentPrice);
        Bits.writeObject(os, closePrice);
        Bits.writeObject(os, profitLoss);
        Bits.writeObject(os, swaps);
        Bits.writeObject(os, grossProfitLoss);
        Bits.writeObject(os, commission);
        Bits.writeObject(os, commissionCurrency);
        // The timestamps bypass Bits.writeObject and are written as raw long bytes. readObject
        // reads them back as exactly 8 bytes each.
        os.write(Bits.longBytes(openDate));
        os.write(Bits.longBytes(closeDate));
    }

    /**
     * Fills this existing instance rather than creating a new one. The header is validated first,
     * then the version, and only then the fields. If a later read throws, the fields assigned
     * before the failure keep their new values.
     */
    public void readObject(InputStream is) throws IOException {
        // For "PD" this reads 2 bytes.
        byte[] header = Bits.read(is, new byte[HEADER.length()]);
        if (!Arrays.equals(header, HEADER.getBytes())) {
            // The bytes are decoded as UTF-8 only to show them in the exception message.
            throw new StreamCorruptedException("Deserialization error, unknown header [" + new String(header, "UTF-8") + "]");
        }

        // At end of stream read() returns -1, which fails this check and is reported as stream
        // version -1.
        int version = is.read();
        if (version != VERSION) {
            throw new StreamCorruptedException("Versions doesn't match, stream version [" + version + "], class version [" + VERSION + "]");
        }
        // The field order must mirror writeObject line for line. Because the version check is
        // exact, any change to the layout paired with a new VERSION makes old streams fail here
        // instead of being misread.
        positionType = Bits.<PositionType>readObject(is, PositionType.class);
        positionId = Bits.<String>readObject(is, String.class);
        side = Bits.<PositionSide>readObject(is, PositionSide.class);
        instrument = Bits.<String>readObject(is, String.class);
        amount = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        openPrice = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        currentPrice = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        closePrice = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        profitLoss = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        swaps = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        grossProfitLoss = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        commission = Bits.<BigDecimal>readObject(is, BigDecimal.class);
        commissionCurrency = Bits.<String>readObject(is, String.class);
        // Bits.getLong converts the 8 raw bytes produced by Bits.longBytes back into the long.
        openDate = Bits.getLong(Bits.read(is, new byte[8]));
        closeDate = Bits.getLong(Bits.read(is, new byte[8]));
    }

    /**
     * Performs a full serialization into memory just to count the bytes, so it costs as much as
     * writeObject. The result includes the 2 header bytes and the 1 version byte.
     */
    public int size() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeObject(out);
        return out.size();
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal to a PositionData. Only the fields
     * declared here are compared; superclass state is not consulted. Every object field is
     * compared null-safely, so two nulls count as a match.
     */
    public boolean equals(Object o) {
        if (this == o) {
			return true;
		}
        if (!(o instanceof PositionData)) {
			return false;
		}

        final PositionData that = (PositionData) o;

        if (positionType != null ? !positionType.equals(that.positionType) : that.positionType != null) {
			return false;
		}
        if (positionId != null ? !positionId.equals(that.positionId) : that.positionId != null) {
			return false;
		}
        if (side != null ? !side.equals(that.side) : that.side != null) {
			return false;
		}
        if (instrument != null ? !instrument.equals(that.instrument) : that.instrument != null) {
			return false;
		}
        // BigDecimal fields use compareTo instead of equals, so scale is ignored. For example,
        // amount 1.50 versus 1.5 gives compareTo 0 and the objects stay equal, while
        // BigDecimal.equals would call them different.
        if (amount != null ? (that.amount == null || amount.compareTo(that.amount) != 0) : that.amount != null) {
			return false;
		}
        if (openPrice != null ? (that.openPrice == null || openPrice.compareTo(that.openPrice) != 0) : that.openPrice != null) {
			return false;
		}
        if (currentPrice != null ? (that.currentPrice == null || currentPrice.compareTo(that.currentPrice) != 0) : that.currentPrice != null) {
			return false;
		}
        if (closePrice != null ? (that.closePrice == null || closePrice.compareTo(that.closePrice) != 0) : that.closePrice != null) {
			return false;
		}
        if (profitLoss != null ? (that.profitLoss == null || profitLoss.compareTo(that.profitLoss) != 0) : that.profitLoss != null) {
			return false;
		}
        if (swaps != null ? (that.swaps == null || swaps.compareTo(that.swaps) != 0) : that.swaps != null) {
			return false;
		}
        if (grossProfitLoss != null ? (that.grossProfitLoss == null || grossProfitLoss.compareTo(that.grossProfitLoss) != 0) : that.grossProfitLoss != null) {
			return false;
		}
        if (commission != null ? (that.commission == null || commission.compareTo(that.commission) != 0) : that.commission != null) {
			return false;
		}
        if (commissionCurrency != null ? !commissionCurrency.equals(that.commissionCurrency) : that.commissionCurrency != null) {
			return false;
		}
        // Timestamps are compared as raw longs, so two instances that still hold the
        // Long.MIN_VALUE default match on these fields.
        if (openDate != that.openDate) {
			return false;
		}
        if (closeDate != that.closeDate) {
			return false;
		}

        return true;
    }

    /**
     * Kept consistent with equals by hashing every BigDecimal after stripTrailingZeros. For
     * example, 1.50 and 1.5 both become 1.5 and hash the same, as they must because equals treats
     * them as equal. Adding a field to equals without also adding it here is still consistent, but
     * the reverse breaks the equals/hashCode contract.
     */
    public int hashCode() {
        final int prime = 31;
        int result = 0;

        result = prime * result + ((positionType == null) ? 0 : positionType.hashCode());
        result = prime * result + ((positionId == null) ? 0 : positionId.hashCode());
        result = prime * result + ((side == null) ? 0 : side.hashCode());
        result = prime * result + ((instrument == null) ? 0 : instrument.hashCode());
        result = prime * result + ((amount == null) ? 0 : amount.stripTrailingZeros().hashCode());
        result = prime * result + ((openPrice == null) ? 0 : openPrice.stripTrailingZeros().hashCode());
        result = prime * result + ((currentPrice == null) ? 0 : currentPrice.stripTrailingZeros().hashCode());
        result = prime * result + ((closePrice == null) ? 0 : closePrice.stripTrailingZeros().hashCode());
        result = prime * result + ((profitLoss == null) ? 0 : profitLoss.stripTrailingZeros().hashCode());
        result = prime * result + ((swaps == null) ? 0 : swaps.stripTrailingZeros().hashCode());
        result = prime * result + ((grossProfitLoss == null) ? 0 : grossProfitLoss.stripTrailingZeros().hashCode());
        result = prime * result + ((commission == null) ? 0 : commission.stripTrailingZeros().hashCode());
        result = prime * result + ((commissionCurrency == null) ? 0 : commissionCurrency.hashCode());
        // Folds the 64-bit value into 32 bits by XOR-ing its high half into its low half. For the
        // Long.MIN_VALUE default, 0x8000000000000000 ^ 0x80000000 keeps the low word 0x80000000,
        // which casts to -2147483648.
        result = prime * result + (int) (openDate ^ (openDate >>> 32));
        result = prime * result + (int) (closeDate ^ (closeDate >>> 32));

        return result;
    }

    /**
     * Appends name=value only for non-null object fields, while both timestamps are always
     * printed. Every field except positionType is preceded by a comma separator.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PositionData(");
        if (positionType != null) {
            sb.append("positionType");
            sb.append("=");
            sb.append(objectToString(positionType));
        }
        if (positionId != null) {
            sb.append(",");
            sb.append("positionId");
            sb.append("=");
            sb.append(objectToString(positionId));
        }
        if (side != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(side));
        }
        if (instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(instrument));
        }
        if (amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(amount));
        }
        if (openPrice != null) {
            sb.append(",");
            sb.append("openPrice");
            sb.append("=");
            sb.append(objectToString(openPrice));
        }
        if (currentPrice != null) {
            sb.append(",");
            sb.append("currentPrice");
            sb.append("=");
            sb.append(objectToString(currentPrice));
        }
        if (closePrice != null) {
            sb.append(",");
            sb.append("closePrice");
            sb.append("=");
            sb.append(objectToString(closePrice));
        }
        if (profitLoss != null) {
            sb.append(",");
            sb.append("profitLoss");
            sb.append("=");
            sb.append(objectToString(profitLoss));
        }
        if (swaps != null) {
            sb.append(",");
            sb.append("swaps");
            sb.append("=");
            sb.append(objectToString(swaps));
        }
        if (grossProfitLoss != null) {
            sb.append(",");
            sb.append("grossProfitLoss");
            sb.append("=");
            sb.append(objectToString(grossProfitLoss));
        }
        if (commission != null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(commission));
        }
        if (commissionCurrency != null) {
            sb.append(",");
            sb.append("commissionCurrency");
            sb.append("=");
            sb.append(objectToString(commissionCurrency));
        }
        sb.append(",");
        sb.append("openDate");
        sb.append("=");
        sb.append(objectToString(openDate));
        sb.append(",");
        sb.append("closeDate");
        sb.append("=");
        sb.append(objectToString(closeDate));
        sb.append(")>");
        return sb.toString();
    }

    // Builds the description within the given length budget, truncating with "..." if it is exceeded.
    public String toString(int length) {
        // Holds the caller's limit for the final truncation check, because length itself is used
        // up as a running budget while the text is built.
        int originalLength = length;
        // With a budget of 3 or less there is no room for any text plus "...", so an empty string
        // is returned.
        if (length <= 3) {
			return "";
		}
        // The extra one affects only the running budget passed to objectToString. The final check
        // uses originalLength, so the returned string never exceeds the caller's limit.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<PositionData(";
        sb.append(str);
        // Subtracts the 14 characters of "<PositionData(".
        length -= str.length();
        if (positionType != null) {
            sb.append("positionType");
            sb.append("=");
            // Each constant subtracted after a name equals the name's length plus one for "=".
            // Here "positionType=" is 13 characters, and "closeDate=" further down is 10.
            length -= 13;
            // Each value receives only the budget left after everything appended so far, so later
            // fields get less room. That remaining budget may already be zero or negative by this
            // point.
            str = objectToString(positionType, length);
            sb.append(str);
            length -= str.length();
        }
        if (positionId != null) {
            sb.append(",");
            length -= 1;
            sb.append("positionId");
            sb.append("=");
            length -= 11;
            str = objectToString(positionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (side != null) {
            sb.append(",");
            length -= 1;
            sb.append("side");
            sb.append("=");
            length -= 5;
            str = objectToString(side, length);
            sb.append(str);
            length -= str.length();
        }
        if (instrument != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (amount != null) {
            sb.append(",");
            length -= 1;
            sb.append("amount");
            sb.append("=");
            length -= 7;
            str = objectToString(amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (openPrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("openPrice");
            sb.append("=");
            length -= 10;
            str = objectToString(openPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (currentPrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("currentPrice");
            sb.append("=");
            length -= 13;
            str = objectToString(currentPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (closePrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("closePrice");
            sb.append("=");
            length -= 11;
            str = objectToString(closePrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (profitLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("profitLoss");
            sb.append("=");
            length -= 11;
            str = objectToString(profitLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (swaps != null) {
            sb.append(",");
            length -= 1;
            sb.append("swaps");
            sb.append("=");
            length -= 6;
            str = objectToString(swaps, length);
            sb.append(str);
            length -= str.length();
        }
        if (grossProfitLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("grossProfitLoss");
            sb.append("=");
            length -= 16;
            str = objectToString(grossProfitLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (commission != null) {
            sb.append(",");
            length -= 1;
            sb.append("commission");
            sb.append("=");
            length -= 11;
            str = objectToString(commission, length);
            sb.append(str);
            length -= str.length();
        }
        if (commissionCurrency != null) {
            sb.append(",");
            length -= 1;
            sb.append("commissionCurrency");
            sb.append("=");
            length -= 19;
            str = objectToString(commissionCurrency, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("openDate");
        sb.append("=");
        length -= 9;
        str = objectToString(openDate, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("closeDate");
        sb.append("=");
        length -= 10;
        str = objectToString(closeDate, length);
        sb.append(str);
        length -= str.length();
        sb.append(")>");
        length -= 2;
        // Truncation happens once, on the fully built text. For example, with originalLength 20
        // and a built string of 60 characters, the builder is cut to 17 characters and "..." is
        // appended, giving exactly 20. A string already within the limit is returned untouched.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
