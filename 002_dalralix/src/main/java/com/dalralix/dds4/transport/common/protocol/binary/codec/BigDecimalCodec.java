/*
 * Packs a BigDecimal into a header byte whose low three bits pick one of eight layouts, followed
 * by the unscaled value as the big-endian two's-complement bytes of BigInteger.toByteArray. Small
 * scales and byte counts are folded into the header's upper five bits, and larger ones get
 * separate one-, two- or four-byte fields. encode picks the first layout that fits, and decode and
 * skip switch on the same three bits, so the packing in all three methods must stay in step.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BigDecimalCodec implements IFieldCodec<BigDecimal> {

    private static final Logger LOGGER = LoggerFactory.getLogger(BigDecimalCodec.class);
    private static final long serialVersionUID = 2547048439665338308L;

    /**
     * Masks out the layout tag; where a layout has inline fields, the upper five bits carry the
     * length or the scale.
     */
    public static final int CONSTANT_MASK = 0x07;

    public static final int ZERO_VALUE = 0x00;
    public static final int ZERO_SCALE_BIT5_ARRAY = 0x01;
    public static final int BIT3_SCALE_BIT2_ARRAY = 0x02;
    public static final int BIT3_NEG_SCALE_BIT2_ARRAY = 0x03;
    public static final int BYTE1_SCALE_BYTE1_ARRAY = 0x04;
    public static final int BYTE1_NEG_SCALE_BYTE1_ARRAY = 0x05;
    public static final int BYTE2_SIGNED_SCALE_BYTE2_ARRAY = 0x06;
    public static final int OTHER = 0x07;
  
    /**
     * Static, so it is shared by every instance: once an oversized OTHER value has been logged,
     * later ones return null without logging.
     */
    private static boolean incorrectDataLogged;

    private final int maxMessageSize;

    public BigDecimalCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public BigDecimal decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int b = data.read();

        int constant = b & CONSTANT_MASK;
        switch (constant) {
        case ZERO_VALUE:
            return BigDecimal.ZERO;
        case ZERO_SCALE_BIT5_ARRAY: {
            int scale = 0;
            // All five upper bits are the byte count, 0 to 31; for example, b = 0x59 gives tag 1
            // and an 11-byte array.
            byte[] dataArray = new byte[b >> 3];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        case BIT3_SCALE_BIT2_ARRAY: {
            // Bits 5-7 hold the scale and bits 3-4 the byte count: for b = 114, tag 114 & 7 = 2,
            // scale 114 >> 5 = 3 and count (114 >> 3) & 3 = 2, which is 12.345 with 12345 in two
            // bytes.
            int scale = b >> 5;
            byte[] dataArray = new byte[(b >> 3) & 0x03];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        case BIT3_NEG_SCALE_BIT2_ARRAY: {
            // Same packing as the previous case with the scale negated, so b = 107 decodes as
            // scale -3 and one byte.
            int scale = -(b >> 5);
            byte[] dataArray = new byte[(b >> 3) & 0x03];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        case BYTE1_SCALE_BYTE1_ARRAY: {
            int scale = data.read();
            byte[] dataArray = new byte[data.read()];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        case BYTE1_NEG_SCALE_BYTE1_ARRAY: {
            int scale = -data.read();
            byte[] dataArray = new byte[data.read()];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        case BYTE2_SIGNED_SCALE_BYTE2_ARRAY: {
            // The scale is a signed short and the length an unsigned short, so this layout covers
            // scales from -32768 to 32767 and up to 65535 data bytes.
            int scale = data.readShort();
            byte[] dataArray = new byte[data.readUnsignedShort()];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        case OTHER: {
            int scale = data.readInt();
            int dataArraySize = data.readInt();
            if (dataArraySize > maxMessageSize) {
                if(!incorrectDataLogged) {
                    LOGGER.error("Received big decimal with data size more than [" + maxMessageSize + "] bytes. Old transport?");
                    incorrectDataLogged = true;
                }
                return null;
            }
            byte[] dataArray = new byte[dataArraySize];
            data.readFully(dataArray);
            return new BigDecimal(new BigInteger(dataArray), scale);
        }
        default:
            return null;
        }
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, BigDecimal o, SessionProtocolEncoder encoder,
            Class fieldClass, EncodingContext context) throws Exception {
        int scale = o.scale();
        byte[] data = o.unscaledValue().toByteArray();

        // Zero is tested with compareTo, so any zero, such as 0.00, becomes the single byte 0x00
        // and decodes as BigDecimal.ZERO with scale 0.
        if(o.compareTo(BigDecimal.ZERO) == 0) {
            dos.write(ZERO_VALUE);
        } else if(scale == 0 && data.length <= 0x1F) {
            int b = (data.length << 3) + ZERO_SCALE_BIT5_ARRAY;
            dos.write(b);
            dos.write(data);
        } else if(scale >= 0 && scale <= 0x07 && data.length <= 0x03) {
            // + binds tighter than <<, so this is ((scale << 2) + length) << 3 plus the tag; scale
            // 3 with 2 bytes gives (14 << 3) + 2 = 114.
            int b = ((scale << 2) + data.length << 3) + BIT3_SCALE_BIT2_ARRAY;
            dos.write(b);
            dos.write(data);
        } else if(scale >= 0 && scale <= 0xFF && data.length <= 0xFF) {
            dos.write(BYTE1_SCALE_BYTE1_ARRAY); // 0x04
            dos.write(scale);
            dos.write(data.length);
            dos.write(data);
        } else if(scale < 0) {
            int scaleAbs = Math.abs(scale);

            if(scaleAbs <= 0x07 && data.length <= 0x03) {
                int b = ((scaleAbs << 2) + data.length << 3) + BIT3_NEG_SCALE_BIT2_ARRAY;
                dos.write(b);
                dos.write(data);
            } else if(scaleAbs <= 0xFF && data.length <= 0xFF) {
                dos.write(BYTE1_NEG_SCALE_BYTE1_ARRAY);
                dos.write(scaleAbs);
                dos.write(data.length);
                dos.write(data);
            } else if(scale >= Short.MIN_VALUE && data.length <= 0xFFFF) {
                dos.write(BYTE2_SIGNED_SCALE_BYTE2_ARRAY);
                dos.writeShort(scale);
                dos.writeShort(data.length);
                dos.write(data);
            } else {
                dos.write(OTHER);
                dos.writeInt(scale);
                dos.writeInt(data.length);
                dos.write(data);
            }

        } else if(scale <= Short.MAX_VALUE && data.length <= 0xFFFF) {
            dos.write(BYTE2_SIGNED_SCALE_BYTE2_ARRAY);
            dos.writeShort(scale);
            dos.writeShort(data.length);
            dos.write(data);
        } else {
            // OTHER
            dos.write(7);
            dos.writeInt(scale);
            dos.writeInt(data.length);
            dos.write(data);
        }
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass)
            throws Exception {
        // Reads the same header as decode but only moves past the scale and data bytes, building
        // no BigInteger.
        int b = data.read();

        int constant = b & CONSTANT_MASK;
        switch (constant) {
        case ZERO_VALUE:
            break;
        case ZERO_SCALE_BIT5_ARRAY: {
            data.skipBytes(b >> 3);
            break;
        }
        case BIT3_SCALE_BIT2_ARRAY: {
            data.skipBytes((b >> 3) & 0x03);
            break;
        }
        case BIT3_NEG_SCALE_BIT2_ARRAY: {
            data.skipBytes((b >> 3) & 0x03);
            break;
        }
        case BYTE1_SCALE_BYTE1_ARRAY: {
            // The scale byte is skipped first, so the next read returns the length byte.
            data.skipBytes(1);
            data.skipBytes(data.read());
            break;
        }
        case BYTE1_NEG_SCALE_BYTE1_ARRAY: {
            data.skipBytes(1);
            data.skipBytes(data.read());
            break;
        }
        case BYTE2_SIGNED_SCALE_BYTE2_ARRAY: {
            data.skipBytes(2);
            data.skipBytes(data.readUnsignedShort());
            break;
        }
        case OTHER: {
            data.skipBytes(4);
            data.skipBytes(data.readInt());
            break;
        }
        }
    }

    @Override
    public Class<BigDecimal> decodeFieldType(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder,
            Class<BigDecimal> fieldClass) throws Exception {
        return fieldClass;
    }

}
