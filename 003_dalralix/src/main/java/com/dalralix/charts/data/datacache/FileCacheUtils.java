/*
 * Packs a pair of ask and bid candles into a fixed 40-byte big-endian record and unpacks it again,
 * for cache format version 5 only. Each price is divided by pointSize, multiplied by ten and
 * rounded to an int, so it is kept in tenths of a point; volume is stored as the bits of a float.
 * The toBytes overloads write the ask half and then the bid half through putInt and putFloat,
 * advancing an offset that each helper returns, while fromBytes reads the same slots through
 * getInt and getFloat and rebuilds the candle time from its index.
 */
package com.dalralix.charts.data.datacache;

/**
 *  This class transforms candle data to/from bytes.
 *
 *  |--------|--------|--------|--------|--------|
 *   signed  signed   signed   signed   IEEE 
 *    int    int      int      int      754 floating
 *   4 bytes 4 bytes 4 bytes  4 bytes  point number
 *                                        (VOLUME)
 *
 *          OPEN      CLOSE     LOW       HIGH       
 * 
 * 
 * Each candle pair is stored as:
 * |-------------------------------------------------|
 * |        ASK CANDLE              BID CANDLE       |
 * |        20 BYTES                20 BYTES         |
 * |-------------------------------------------------|
 * 
 * The ASK/BID data is written consequently without any markers
 *
 */
public class FileCacheUtils {
    
 // total data size for single candle
 public static final int ASK_BID_CANDLE_RECORD_BYTES_COUNT_5 = 8 + 32;
    
 /**
  * Writes one record from two separate candles; the version is checked only by the private
  * overload it calls, which throws for anything but 5.
  */
 public static void toBytes(CandleData askCandle, CandleData bidCandle, int version, double pointSize, byte[] buffer, int offset) {

     // The full 40 bytes are checked before anything is written, so a short buffer fails without
     // leaving a half-written ask candle.
     if (buffer.length < offset + ASK_BID_CANDLE_RECORD_BYTES_COUNT_5) {
            throw new ArrayIndexOutOfBoundsException("Buffer too short");
        }
     
     // Ask comes first and bid follows at offset + 20, the order fromBytes reads back.
     offset = toBytes(askCandle, version, pointSize, buffer, offset);
     offset = toBytes(bidCandle, version, pointSize, buffer, offset);
 }
    
 public static CandleDataPair fromBytes(int version, long timePeriodStartLong, long timeInterval, double pointSize, byte[] buffer, int offset, int candleNumber) {
        if (version == 5) {
            if (buffer.length < offset + ASK_BID_CANDLE_RECORD_BYTES_COUNT_5) {
                throw new ArrayIndexOutOfBoundsException("Buffer too short");
            }
            
            // Time is not stored in the record; it is derived from the record's index, e.g. start
            // 1000, interval 60 and candleNumber 3 give 1180.
            long timestamp = timePeriodStartLong + timeInterval * candleNumber;
            // Undoes the encoding: with pointSize 0.0001 a stored 123456 becomes 12345.6 tenths,
            // times 0.0001, about 1.23456.
            double askOpen = getInt(buffer, offset + 0) / 10d * pointSize;
            // Adding 0.5 and truncating to long rounds to five decimal places, removing the
            // floating-point noise left by the multiplication.
            askOpen = (long) (askOpen * 100000 + 0.5) / 100000d;
            double askClose = getInt(buffer, offset + 4) / 10d * pointSize;
            askClose = (long) (askClose * 100000 + 0.5) / 100000d;
            double askLow = getInt(buffer, offset + 8) / 10d * pointSize;
            askLow = (long) (askLow * 100000 + 0.5) / 100000d;
            double askHigh = getInt(buffer, offset + 12) / 10d * pointSize;
            askHigh = (long) (askHigh * 100000 + 0.5) / 100000d;
            // Going through Float.toString keeps the float's shortest decimal form, so a stored
            // 0.1f becomes 0.1 rather than the 0.10000000149011612 a direct widening yields.
            double askVol = Double.valueOf(Float.toString(getFloat(buffer, offset + 16)));
            // Volume is rounded to six decimals, one more than prices.
            askVol = (long) (askVol * 1000000 + 0.5) / 1000000d;

            double bidOpen = getInt(buffer, offset + 20) / 10d * pointSize;
            bidOpen = (long) (bidOpen * 100000 + 0.5) / 100000d;
            double bidClose = getInt(buffer, offset + 24) / 10d * pointSize;
            bidClose = (long) (bidClose * 100000 + 0.5) / 100000d;
            double bidLow = getInt(buffer, offset + 28) / 10d * pointSize;
            bidLow = (long) (bidLow * 100000 + 0.5) / 100000d;
            double bidHigh = getInt(buffer, offset + 32) / 10d * pointSize;
            bidHigh = (long) (bidHigh * 100000 + 0.5) / 100000d;
            double bidVol = Double.valueOf(Float.toString(getFloat(buffer, offset + 36)));
            bidVol = (long) (bidVol * 1000000 + 0.5) / 1000000d;

            CandleDataPair result = new CandleDataPair(timestamp, 
                                                        askOpen, askClose, askLow, askHigh, askVol,
                                                        bidOpen, bidClose, bidLow, bidHigh, bidVol);
            return result;
        } else {
            // Any other version throws, matching the writers.
            throw new UnsupportedOperationException("Unsupported data cache version " + version);
        }
    }
    public static int toBytes(CandleDataPair candle, int version, double pointSize, byte[] buffer, int offset) {
        if (version == 5) {
            if (buffer.length < offset + ASK_BID_CANDLE_RECORD_BYTES_COUNT_5) {
                throw new ArrayIndexOutOfBoundsException("Buffer too short");
            }
            // Prices are kept in tenths of a point: 1.23456 with pointSize 0.0001 is stored as
            // 123456. The scaled value must fit in an int, since the long from Math.round is
            // narrowed here.
            offset = putInt(buffer, offset, (int) Math.round(candle.askOpen / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.askClose / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.askLow / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.askHigh / pointSize * 10));
            // Volume is narrowed to float, so precision beyond about seven significant digits is
            // lost.
            offset = putFloat(buffer, offset, (float) candle.askVol);
            offset = putInt(buffer, offset, (int) Math.round(candle.bidOpen / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.bidClose / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.bidLow / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.bidHigh / pointSize * 10));
            offset = putFloat(buffer, offset, (float) candle.bidVol);
        } else {
            throw new UnsupportedOperationException("Unsupported data cache version " + version);
        }
        // The returned offset is 40 past the input, ready for the next record.
        return offset;
    }
    
    private static int toBytes(CandleData candle, int version, double pointSize, byte[] buffer, int offset) {
        if (version == 5) {
            // Only one candle, half of a record, is written here.
            if (buffer.length < offset + (ASK_BID_CANDLE_RECORD_BYTES_COUNT_5 / 2)) {
                throw new ArrayIndexOutOfBoundsException("Buffer too short");
            }
            offset = putInt(buffer, offset, (int) Math.round(candle.open / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.close / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.low / pointSize * 10));
            offset = putInt(buffer, offset, (int) Math.round(candle.high / pointSize * 10));
            offset = putFloat(buffer, offset, (float) candle.vol);
        } else {
            throw new UnsupportedOperationException("Unsupported data cache version " + version);
        }
        return offset;
    }

    /**
     * Writes big-endian, most significant byte at o, and returns o + 4 so calls can be chained.
     */
    public static final int putInt(byte []b, int o, int v) {
        b[o + 3] = (byte) (((v) >>> 0) & 0xFF);
        b[o + 2] = (byte) (((v) >>> 8) & 0xFF);
        b[o + 1] = (byte) (((v) >>> 16) & 0xFF);
        b[o + 0] = (byte) (((v) >>> 24) & 0xFF);
        return o + 4;
    }
    
    public static final int putFloat(byte []b, int o, float v) {
        int iv = Float.floatToIntBits(v);
        b[o + 3] = (byte) (((iv) >>> 0) & 0xFF);
        b[o + 2] = (byte) (((iv) >>> 8) & 0xFF);
        b[o + 1] = (byte) (((iv) >>> 16) & 0xFF);
        b[o + 0] = (byte) (((iv) >>> 24) & 0xFF);
        return o + 4;
    }
    
    /**
     * The lower three bytes are masked with 255 to stop sign extension; the top byte is left
     * unmasked so its sign carries into bit 31, giving back the signed value putInt wrote.
     */
    public static final int getInt(byte []b, int o) {
        return 
            ((b[o + 3] & 255) << 0) +
            ((b[o + 2] & 255) << 8) +
            ((b[o + 1] & 255) << 16) +
            ((b[o + 0]) << 24);
    }

    public static final float getFloat(byte []b, int o) {
        int iv = 
            ((b[o + 3] & 255) << 0)
            + ((b[o + 2] & 255) << 8)
            + ((b[o + 1] & 255) << 16)
            + ((b[o + 0]) << 24);
        // Reinterprets the raw bits, the inverse of Float.floatToIntBits in putFloat.
        float fv = Float.intBitsToFloat(iv);
        return fv;
    }
}
