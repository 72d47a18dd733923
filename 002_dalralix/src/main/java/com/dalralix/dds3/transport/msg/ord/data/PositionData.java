/*
 * Carries one trading position's details as a message that writes itself to and reads itself from
 * a byte stream in a fixed binary layout: type, id, side, instrument, amounts, prices, profit and
 * loss figures, commission and two timestamps. writeObject emits a two-character header, a
 * one-byte version and then every field in declaration order through Bits. readObject checks the
 * header and version and reads the same fields back in the same order, so the two methods must
 * always change together. size measures a message by running writeObject into a memory buffer.
 * equals and hashCode compare BigDecimal fields by numeric value rather than scale, and the two
 * toString forms render the fields as text, one of them cut to a character limit.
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

    /**
     * Matters only to Java's built-in object serialization; the byte layout produced by
     * writeObject is checked through HEADER and VERSION instead.
     */
    private static final long serialVersionUID = 110999998881454276L;

    /**
     * Written as a single byte with os.write(int), which keeps only the low 8 bits. The value must
     * therefore stay within 0 to 255 for readObject's comparison against is.read() to succeed.
     * Raising it makes streams in the older layout fail with StreamCorruptedException.
     */
    public static final int VERSION = 1;
    /**
     * Sent as the first bytes of every encoded message. readObject reads back HEADER.length()
     * bytes, which matches the encoded length only while each character encodes to a single byte,
     * as these two ASCII letters do.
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
     * Long.MIN_VALUE is what openDate and closeDate hold until a setter is called. It is encoded,
     * compared, hashed and printed like any other long.
     */
    private long openDate = Long.MIN_VALUE;

    private long closeDate = Long.MIN_VALUE;

    public PositionData() {
    }

    /**
     * Passes the source to the base-class constructor, then assigns the same references to every
     * field. The BigDecimal, String and enum values held here are immutable, so sharing them does
     * not let either object alter the other's values.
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
     * Layout: 2 header bytes, 1 version byte, then the thirteen reference fields in declaration
     * order through Bits.writeObject, then openDate and closeDate. This order is the wire contract
     * and must be mirrored line for line in readObject. Adding a field to one method but not the
     * other shifts every later field on decode.
     */
    @Override
    public void writeObject(OutputStream os) throws IOException {
        os.write(HEADER.getBytes());
        os.write(VERSION);

        Bits.writeObject(os, this.positionType);
        Bits.writeObject(os, this.positionId);
        Bits.writeObject(os, this.side);
        Bits.writeObject(os, this.instrument);
        Bits.writeObject(os, this.amount);
        Bits.writeObject(os, this.openPrice);
        Bits.writeObject(os, this.currentPrice);
        Bits.writeObject(os, this.closePrice);
        Bits.writeObject(os, this.profitLoss);
        Bits.writeObject(os, this.swaps);
        Bits.writeObject(os, this.grossProfitLoss);
        Bits.writeObject(os, this.commission);
        Bits.writeObject(os, this.commissionCurrency);
        // The dates go out as fixed 8-byte values from Bits.longBytes rather than through
        // Bits.writeObject. readObject reads exactly 8 bytes back for each with Bits.getLong.
        os.write(Bits.longBytes(openDate));
        os.write(Bits.longBytes(closeDate));
    }

    /**
     * Overwrites every field of this instance from the stream. It expects exactly the layout
     * writeObject produces and rejects a wrong header or version before any field is assigned.
     */
    @Override
    public void readObject(InputStream is) throws IOException {
        byte[] header = Bits.read(is, new byte[HEADER.length()]);

        // Compares raw bytes, so a stream that starts with any other two bytes, such as another
        // message type's header, fails here. The offending bytes are decoded as UTF-8 only to
        // build the exception text.
        if (!Arrays.equals(header, HEADER.getBytes())) {
            throw new StreamCorruptedException("Deserialization error, unknown header [" + new String(header, "UTF-8") + "]");
        }

        // is.read() returns one byte as 0 to 255, or -1 at end of stream. Any result other than
        // VERSION throws, so a stream that ends right after the header is also reported here.
        int version = is.read();
        if (version != VERSION) {
            throw new StreamCorruptedException("Versions doesn't match, stream version [" + version + "], class version [" + VERSION + "]");
        }

        // Follows writeObject's field order exactly. Each Bits.readObject call is given the
        // expected class, so each encoded slot is decoded as the same type it was written as.
        this.positionType = Bits.readObject(is, PositionType.class);
        this.positionId = Bits.readObject(is, String.class);
        this.side = Bits.readObject(is, PositionSide.class);
        this.instrument = Bits.readObject(is, String.class);
        this.amount = Bits.readObject(is, BigDecimal.class);
        this.openPrice = Bits.readObject(is, BigDecimal.class);
        this.currentPrice = Bits.readObject(is, BigDecimal.class);
        this.closePrice = Bits.readObject(is, BigDecimal.class);
        this.profitLoss = Bits.readObject(is, BigDecimal.class);
        this.swaps = Bits.readObject(is, BigDecimal.class);
        this.grossProfitLoss = Bits.readObject(is, BigDecimal.class);
        this.commission = Bits.readObject(is, BigDecimal.class);
        this.commissionCurrency = Bits.readObject(is, String.class);
        this.openDate = Bits.getLong(Bits.read(is, new byte[8]));
        this.closeDate = Bits.getLong(Bits.read(is, new byte[8]));
    }

    /**
     * Gets the encoded length by serializing the whole message into a throwaway
     * ByteArrayOutputStream. Each call costs a full write, and any IOException from writeObject
     * propagates. The fixed part is 19 bytes (2 header, 1 version, 8 per date), plus whatever Bits
     * writes for the other thirteen fields.
     */
    public int size() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeObject(out);
        return out.size();
    }

    /**
     * Reference fields use null-safe equals, except the BigDecimal fields, which use compareTo so
     * that numerically equal values with different scales match. For example, an amount of 1.0
     * equals 1.00 here, although BigDecimal.equals would say otherwise. Two nulls match, and null
     * never matches a value. The dates are compared as plain longs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PositionData)) return false;

        final PositionData that = (PositionData) o;

        if (this.positionType != null ? !this.positionType.equals(that.positionType) : that.positionType != null) return false;
        if (this.positionId != null ? !this.positionId.equals(that.positionId) : that.positionId != null) return false;
        if (this.side != null ? !this.side.equals(that.side) : that.side != null) return false;
        if (this.instrument != null ? !this.instrument.equals(that.instrument) : that.instrument != null) return false;
        if (this.amount != null ? !(that.amount != null && this.amount.compareTo(that.amount) == 0) : that.amount != null) return false;
        if (this.openPrice != null ? !(that.openPrice != null && this.openPrice.compareTo(that.openPrice) == 0) : that.openPrice != null) return false;
        if (this.currentPrice != null ? !(that.currentPrice != null && this.currentPrice.compareTo(that.currentPrice) == 0) : that.currentPrice != null) return false;
        if (this.closePrice != null ? !(that.closePrice != null && this.closePrice.compareTo(that.closePrice) == 0) : that.closePrice != null) return false;
        if (this.profitLoss != null ? !(that.profitLoss != null && this.profitLoss.compareTo(that.profitLoss) == 0) : that.profitLoss != null) return false;
        if (this.swaps != null ? !(that.swaps != null && this.swaps.compareTo(that.swaps) == 0) : that.swaps != null) return false;
        if (this.grossProfitLoss != null ? !(that.grossProfitLoss != null && this.grossProfitLoss.compareTo(that.grossProfitLoss) == 0) : that.grossProfitLoss != null) return false;
        if (this.commission != null ? !(that.commission != null && this.commission.compareTo(that.commission) == 0) : that.commission != null) return false;
        if (this.commissionCurrency != null ? !this.commissionCurrency.equals(that.commissionCurrency) : that.commissionCurrency != null) return false;
        if(this.openDate != that.openDate)
            return false;
        if(this.closeDate != that.closeDate)
            return false;
        return true;
    }

    /**
     * Stays consistent with equals by hashing each BigDecimal after stripTrailingZeros, so values
     * that compareTo treats as equal hash alike: 1.0 and 1.00 both strip to 1 and give the same
     * hash. Fields are folded in declaration order with the multiply-by-31 step, and a null field
     * contributes 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + ((this.positionType == null) ? 0 : this.positionType.hashCode());
        result = prime * result + ((this.positionId == null) ? 0 : this.positionId.hashCode());
        result = prime * result + ((this.side == null) ? 0 : this.side.hashCode());
        result = prime * result + ((this.instrument == null) ? 0 : this.instrument.hashCode());
        result = prime * result + ((this.amount == null) ? 0 : this.amount.stripTrailingZeros().hashCode());
        result = prime * result + ((this.openPrice == null) ? 0 : this.openPrice.stripTrailingZeros().hashCode());
        result = prime * result + ((this.currentPrice == null) ? 0 : this.currentPrice.stripTrailingZeros().hashCode());
        result = prime * result + ((this.closePrice == null) ? 0 : this.closePrice.stripTrailingZeros().hashCode());
        result = prime * result + ((this.profitLoss == null) ? 0 : this.profitLoss.stripTrailingZeros().hashCode());
        result = prime * result + ((this.swaps == null) ? 0 : this.swaps.stripTrailingZeros().hashCode());
        result = prime * result + ((this.grossProfitLoss == null) ? 0 : this.grossProfitLoss.stripTrailingZeros().hashCode());
        result = prime * result + ((this.commission == null) ? 0 : this.commission.stripTrailingZeros().hashCode());
        result = prime * result + ((this.commissionCurrency == null) ? 0 : this.commissionCurrency.hashCode());
        // Folds each 64-bit date into 32 bits by XOR of its high and low halves, the same mixing
        // Long.hashCode uses.
        result = prime * result + ((int) (this.openDate ^ (this.openDate >>> 32)));
        result = prime * result + ((int) (this.closeDate ^ (this.closeDate >>> 32)));
        return result;
    }

    /**
     * Lists only the non-null reference fields, as name=value pairs in declaration order, each
     * value rendered through objectToString. The two dates are always printed, even while they
     * still hold Long.MIN_VALUE.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<PositionData(");
        if (this.positionType != null) {
            sb.append("positionType");
            sb.append("=");
            sb.append(objectToString(this.positionType));
        }
        if (this.positionId != null) {
            sb.append(",");
            sb.append("positionId");
            sb.append("=");
            sb.append(objectToString(this.positionId));
        }
        if (this.side != null) {
            sb.append(",");
            sb.append("side");
            sb.append("=");
            sb.append(objectToString(this.side));
        }
        if (this.instrument != null) {
            sb.append(",");
            sb.append("instrument");
            sb.append("=");
            sb.append(objectToString(this.instrument));
        }
        if (this.amount != null) {
            sb.append(",");
            sb.append("amount");
            sb.append("=");
            sb.append(objectToString(this.amount));
        }
        if (this.openPrice != null) {
            sb.append(",");
            sb.append("openPrice");
            sb.append("=");
            sb.append(objectToString(this.openPrice));
        }
        if (this.currentPrice != null) {
            sb.append(",");
            sb.append("currentPrice");
            sb.append("=");
            sb.append(objectToString(this.currentPrice));
        }
        if (this.closePrice != null) {
            sb.append(",");
            sb.append("closePrice");
            sb.append("=");
            sb.append(objectToString(this.closePrice));
        }
        if (this.profitLoss != null) {
            sb.append(",");
            sb.append("profitLoss");
            sb.append("=");
            sb.append(objectToString(this.profitLoss));
        }
        if (this.swaps != null) {
            sb.append(",");
            sb.append("swaps");
            sb.append("=");
            sb.append(objectToString(this.swaps));
        }
        if (this.grossProfitLoss != null) {
            sb.append(",");
            sb.append("grossProfitLoss");
            sb.append("=");
            sb.append(objectToString(this.grossProfitLoss));
        }
        if (this.commission != null) {
            sb.append(",");
            sb.append("commission");
            sb.append("=");
            sb.append(objectToString(this.commission));
        }
        if (this.commissionCurrency != null) {
            sb.append(",");
            sb.append("commissionCurrency");
            sb.append("=");
            sb.append(objectToString(this.commissionCurrency));
        }
        sb.append(",");
        sb.append("openDate");
        sb.append("=");
        sb.append(objectToString(this.openDate));
        sb.append(",");
        sb.append("closeDate");
        sb.append("=");
        sb.append(objectToString(this.closeDate));
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Builds the same text as toString() but gives each field's objectToString a shrinking budget,
     * so long values can be shortened before the final cut. A limit of 3 or less returns an empty
     * string, since nothing fits beside the ellipsis. If the assembled text is longer than the
     * limit, the first limit minus 3 characters are kept and "..." is appended, so the result
     * never exceeds the limit. For example, a limit of 20 with a 60-character build returns the
     * first 17 characters plus "...".
     */
    public String toString(int length) {
        int originalLength = length;
        if (length <= 3) {
            return "";
        }
        // The budget starts one above the limit. Each constant subtracted below is the length of
        // the literal just appended: 13 for "positionType=", 19 for "commissionCurrency=", and 1
        // for each comma.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<PositionData(";
        sb.append(str);
        length -= str.length();
        if (this.positionType != null) {
            sb.append("positionType");
            sb.append("=");
            length -= 13;
            str = objectToString(this.positionType, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.positionId != null) {
            sb.append(",");
            length -= 1;
            sb.append("positionId");
            sb.append("=");
            length -= 11;
            str = objectToString(this.positionId, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.side != null) {
            sb.append(",");
            length -= 1;
            sb.append("side");
            sb.append("=");
            length -= 5;
            str = objectToString(this.side, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.instrument != null) {
            sb.append(",");
            length -= 1;
            sb.append("instrument");
            sb.append("=");
            length -= 11;
            str = objectToString(this.instrument, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.amount != null) {
            sb.append(",");
            length -= 1;
            sb.append("amount");
            sb.append("=");
            length -= 7;
            str = objectToString(this.amount, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.openPrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("openPrice");
            sb.append("=");
            length -= 10;
            str = objectToString(this.openPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.currentPrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("currentPrice");
            sb.append("=");
            length -= 13;
            str = objectToString(this.currentPrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.closePrice != null) {
            sb.append(",");
            length -= 1;
            sb.append("closePrice");
            sb.append("=");
            length -= 11;
            str = objectToString(this.closePrice, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.profitLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("profitLoss");
            sb.append("=");
            length -= 11;
            str = objectToString(this.profitLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.swaps != null) {
            sb.append(",");
            length -= 1;
            sb.append("swaps");
            sb.append("=");
            length -= 6;
            str = objectToString(this.swaps, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.grossProfitLoss != null) {
            sb.append(",");
            length -= 1;
            sb.append("grossProfitLoss");
            sb.append("=");
            length -= 16;
            str = objectToString(this.grossProfitLoss, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.commission != null) {
            sb.append(",");
            length -= 1;
            sb.append("commission");
            sb.append("=");
            length -= 11;
            str = objectToString(this.commission, length);
            sb.append(str);
            length -= str.length();
        }
        if (this.commissionCurrency != null) {
            sb.append(",");
            length -= 1;
            sb.append("commissionCurrency");
            sb.append("=");
            length -= 19;
            str = objectToString(this.commissionCurrency, length);
            sb.append(str);
            length -= str.length();
        }
        sb.append(",");
        length -= 1;
        sb.append("openDate");
        sb.append("=");
        length -= 9;
        str = objectToString(this.openDate, length);
        sb.append(str);
        length -= str.length();
        sb.append(",");
        length -= 1;
        sb.append("closeDate");
        sb.append("=");
        length -= 10;
        str = objectToString(this.closeDate, length);
        sb.append(str);
        length -= str.length();
        sb.append(")>");
        length -= 2;
        // The running budget only guides each field's own shortening. The decision to truncate
        // rests on the builder's real length, so the limit still holds even if a field's text ran
        // past its budget.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
