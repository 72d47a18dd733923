/*
 * Writes BigDecimal values in a compact variable-length form. The low three bits of a header byte
 * pick one of eight layouts, and the remaining bits or the following bytes carry the scale and the
 * length of the two's-complement unscaled value. encode tries layouts from smallest to largest and
 * decode rebuilds the value from whichever layout was chosen. skip advances past the same bytes
 * without building a value, so any new layout needs matching changes in all three methods.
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

/**
 * BigDecimal codec
 */
public class BigDecimalCodec implements IFieldCodec<BigDecimal> {
    private static final Logger LOGGER = LoggerFactory.getLogger(BigDecimalCodec.class);

    private static final long serialVersionUID = 2547048439665338308L;

    /**
     * Selects the three low bits of the header byte, which hold the layout constant.
     */
    public static final int CONSTANT_MASK = 7;

    public static final int ZERO_VALUE = 0;
    public static final int ZERO_SCALE_BIT5_ARRAY = 1;
    public static final int BIT3_SCALE_BIT2_ARRAY = 2;
    public static final int BIT3_NEG_SCALE_BIT2_ARRAY = 3;
    public static final int BYTE1_SCALE_BYTE1_ARRAY = 4;
    public static final int BYTE1_NEG_SCALE_BYTE1_ARRAY = 5;
    public static final int BYTE2_SIGNED_SCALE_BYTE2_ARRAY = 6;
    public static final int OTHER = 7;
    /**
     * Static, so the oversized-data error is logged once per JVM across all instances rather than
     * once per codec.
     */
    private static boolean incorrectDataLogged;

    private final int maxMessageSize;

    public BigDecimalCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public BigDecimal decode(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int b = data.read();
        // For the packed layouts the rest of the header is data: header 42 gives constant 42 & 7 =
        // 2, length (42 >> 3) & 3 = 1 and scale 42 >> 5 = 1.
        int constant = b & CONSTANT_MASK;
        byte[] dataArray;
        int scale;

        switch (constant) {
            case ZERO_VALUE: {
                // Every zero was written with this constant whatever its scale, so a decoded zero
                // always has scale 0 and 0.00 comes back as 0.
                return BigDecimal.ZERO;
            }
            case ZERO_SCALE_BIT5_ARRAY: {
                // The five bits above the constant hold the array length, 0 to 31; header 17 means
                // two bytes follow.
                dataArray = new byte[b >> 3];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), 0);
            }
            case BIT3_SCALE_BIT2_ARRAY: {
                dataArray = new byte[(b >> 3) & 3];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), (b >> 5));
            }
            case BIT3_NEG_SCALE_BIT2_ARRAY: {
                dataArray = new byte[(b >> 3) & 3];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), -(b >> 5));
            }
            case BYTE1_SCALE_BYTE1_ARRAY: {
                scale = data.read();
                // Scale and length are each one unsigned byte, so each ranges from 0 to 255.
                dataArray = new byte[data.read()];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), scale);
            }
            case BYTE1_NEG_SCALE_BYTE1_ARRAY: {
                scale = -data.read();
                dataArray = new byte[data.read()];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), scale);
            }
            case BYTE2_SIGNED_SCALE_BYTE2_ARRAY: {
                // readShort yields a signed scale, while readUnsignedShort allows lengths up to
                // 65535.
                scale = data.readShort();
                dataArray = new byte[data.readUnsignedShort()];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), scale);
            }
            case OTHER: {
                scale = data.readInt();
                int dataArraySize = data.readInt();
                // Only this layout reads a four-byte length, so only here is the length checked
                // against maxMessageSize; an oversized value decodes to null instead of throwing.
                if (dataArraySize > maxMessageSize) {
                    if (!incorrectDataLogged) {
                        LOGGER.error("Received big decimal with data size more than [" + maxMessageSize + "] bytes. Old transport?");
                        incorrectDataLogged = true;
                    }
                    return null;
                }

                dataArray = new byte[dataArraySize];
                data.readFully(dataArray);

                return new BigDecimal(new BigInteger(dataArray), scale);
            }
        }

        return null;
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, BigDecimal o, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        int scale = o.scale();
        // toByteArray gives the minimal big-endian two's-complement bytes; 300 becomes the two
        // bytes 0x01 0x2C.
        byte[] data = o.unscaledValue().toByteArray();

        // compareTo is used rather than equals so that zeros of any scale take the one-byte form.
        if (o.compareTo(BigDecimal.ZERO) == 0) {
            dos.write(ZERO_VALUE);
        }
        else if (scale == 0 && data.length <= 31) {
            int b = (data.length << 3) + ZERO_SCALE_BIT5_ARRAY;
            dos.write(b);
            dos.write(data);
        }
        else if (scale >= 0 && scale <= 7 && data.length <= 3) {
            // Scale goes in bits 5 to 7 and length in bits 3 and 4: 1.5 (unscaled 15, scale 1, one
            // byte) gives (((1 << 2) + 1) << 3) + 2 = 42.
            int b = (((scale << 2) + data.length) << 3) + BIT3_SCALE_BIT2_ARRAY;
            dos.write(b);
            dos.write(data);
        }
        else if (scale >= 0 && scale <= 255 && data.length <= 255) {
            dos.write(BYTE1_SCALE_BYTE1_ARRAY);
            dos.write(scale);
            dos.write(data.length);
            dos.write(data);
        }
        else {
            // Negative scales always land here because each earlier branch requires scale >= 0;
            // the magnitude is written, and the NEG constants tell decode to negate it.
            if (scale < 0) {
                int scaleAbs = Math.abs(scale);
                if (scaleAbs <= 7 && data.length <= 3) {
                    int b = (((scaleAbs << 2) + data.length) << 3) + BIT3_NEG_SCALE_BIT2_ARRAY;
                    dos.write(b);
                    dos.write(data);
                }
                else if (scaleAbs <= 255 && data.length <= 255) {
                    dos.write(BYTE1_NEG_SCALE_BYTE1_ARRAY);
                    dos.write(scaleAbs);
                    dos.write(data.length);
                    dos.write(data);
                }
                else if (scale >= Short.MIN_VALUE && data.length <= 65535) {
                    dos.write(BYTE2_SIGNED_SCALE_BYTE2_ARRAY);
                    dos.writeShort(scale);
                    dos.writeShort(data.length);
                    dos.write(data);
                }
                else {
                    dos.write(OTHER);
                    dos.writeInt(scale);
                    dos.writeInt(data.length);
                    dos.write(data);
                }
            }
            else {
                // A positive scale up to 32767 fits the signed short that decode reads.
                if (scale <= Short.MAX_VALUE && data.length <= 65535) {
                    dos.write(BYTE2_SIGNED_SCALE_BYTE2_ARRAY);
                    dos.writeShort(scale);
                    dos.writeShort(data.length);
                    dos.write(data);
                }
                else {
                    // Fallback for any scale or length beyond the short and unsigned-short ranges.
                    dos.write(OTHER);
                    dos.writeInt(scale);
                    dos.writeInt(data.length);
                    dos.write(data);
                }
            }
        }
    }

    @Override
    public void skip(int protocolVersion, DataInputStream data, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        int b = data.read();
        int constant = b & CONSTANT_MASK;

        // ZERO_VALUE has no payload after the header, so it needs no case.
        switch (constant) {
            case ZERO_SCALE_BIT5_ARRAY: {
                data.skipBytes((b >> 3));
                break;
            }
            case BIT3_SCALE_BIT2_ARRAY:
            case BIT3_NEG_SCALE_BIT2_ARRAY: {
                data.skipBytes(((b >> 3) & 3));
                break;
            }
            case BYTE1_SCALE_BYTE1_ARRAY:
            case BYTE1_NEG_SCALE_BYTE1_ARRAY: {
                // Steps over the scale byte, then reads the length byte and skips that many bytes.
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
                // Steps over the four-byte scale, then skips as many bytes as the following int
                // gives.
                data.skipBytes(4);
                data.skipBytes(data.readInt());
                break;
            }
        }
    }
}
