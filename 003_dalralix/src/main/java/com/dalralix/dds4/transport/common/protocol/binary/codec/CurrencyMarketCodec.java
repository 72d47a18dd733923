/*
 * Writes a CurrencyMarket field by field with DataOutputStream and reads it back in the same
 * order, so encode and decode must be changed together. Decimals go through the session encoder
 * and decoder as BigDecimal values. Offer counts go through CodecUtils, so their form follows the
 * protocol version. The decoder caps each offer list by the configured maximum message size, and
 * skip consumes a market by decoding it and dropping the result.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;
import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Compact form of a CurrencyMarket, used from protocol version 2 on: the two currencies, the
 * creation time, the indicative flag, then the asks and the bids as a count followed by price,
 * amount and FOK amount of each offer. Strings and decimals are preceded by a presence flag. The
 * message header is not written.
 */
public class CurrencyMarketCodec implements IFieldCodec<CurrencyMarket> {
    private static final long serialVersionUID = -6014880513604632069L;

    /**
     * Used as the bound on the offer count of one list during decode: maxMessageSize / 20 with
     * integer division. For 1,000,000 that allows 50,000 offers, and 50,001 would be rejected.
     */
    private final int maxMessageSize;

    public CurrencyMarketCodec(int maxMessageSize) {
        this.maxMessageSize = maxMessageSize;
    }

    @Override
    public CurrencyMarket decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass)
        throws Exception
    {
        CurrencyMarket market = new CurrencyMarket();
        // Each string is a presence boolean followed by writeUTF text; false gives null, matching
        // encodeString.
        market.setInstrumentPrimary(dis.readBoolean() ? dis.readUTF() : null);
        market.setInstrumentSecondary(dis.readBoolean() ? dis.readUTF() : null);
        market.setCreationTimestamp(dis.readLong());
        market.setIndicative(dis.readBoolean());
        // Asks are read before bids because encode writes them in that order.
        market.setAsks(decodeOffers(protocolVersion, dis, decoder));
        market.setBids(decodeOffers(protocolVersion, dis, decoder));
        return market;
    }

    private List<CurrencyOffer> decodeOffers(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder) throws Exception {
        int size = CodecUtils.decodeLength(protocolVersion, dis);
        // Checked before the list is allocated, so a large count read from the stream fails with
        // IllegalArgumentException instead of reserving a large list.
        if (size > maxMessageSize / 20) {
            throw new IllegalArgumentException("Offers count is " + size + " which is more than maximum " + maxMessageSize / 20);
        }
        List<CurrencyOffer> offers = new ArrayList<CurrencyOffer>(size);
        for (int i = 0; i < size; i++) {
            CurrencyOffer offer = new CurrencyOffer();
            // Price, amount and FOK amount are read in the order encodeOffers writes them.
            offer.setPrice(decodeDecimal(protocolVersion, dis, decoder));
            offer.setAmount(decodeDecimal(protocolVersion, dis, decoder));
            offer.setFokAmount(decodeDecimal(protocolVersion, dis, decoder));
            offers.add(offer);
        }
        return offers;
    }

    private BigDecimal decodeDecimal(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder) throws Exception {
        // A false flag yields null without touching the decoder, mirroring encodeDecimal.
        return dis.readBoolean() ? decoder.decodeValue(protocolVersion, dis, BigDecimal.class, null) : null;
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, CurrencyMarket market, SessionProtocolEncoder encoder,
                       Class fieldClass, EncodingContext context) throws Exception
    {
        encodeString(dos, market.getInstrumentPrimary());
        encodeString(dos, market.getInstrumentSecondary());
        dos.writeLong(market.getCreationTimestamp());
        dos.writeBoolean(market.isIndicative());
        encodeOffers(protocolVersion, dos, market.getAsks(), encoder, context);
        encodeOffers(protocolVersion, dos, market.getBids(), encoder, context);
    }

    /**
     * writeUTF limits the encoded text to 65535 bytes and throws UTFDataFormatException above
     * that.
     */
    private static void encodeString(DataOutputStream dos, String value) throws Exception {
        dos.writeBoolean(value != null);
        if (value != null) {
            dos.writeUTF(value);
        }
    }

    private void encodeOffers(int protocolVersion, DataOutputStream dos, List<CurrencyOffer> offers, SessionProtocolEncoder encoder,
                              EncodingContext context) throws Exception
    {
        // A null list is written as count 0, so it decodes as an empty list rather than null.
        if (offers == null) {
            CodecUtils.encodeLength(protocolVersion, dos, 0);
            return;
        }
        CodecUtils.encodeLength(protocolVersion, dos, offers.size());
        for (CurrencyOffer offer : offers) {
            encodeDecimal(protocolVersion, dos, offer.getPrice(), encoder, context);
            encodeDecimal(protocolVersion, dos, offer.getAmount(), encoder, context);
            encodeDecimal(protocolVersion, dos, offer.getFokAmount(), encoder, context);
        }
    }

    private void encodeDecimal(int protocolVersion, DataOutputStream dos, BigDecimal value, SessionProtocolEncoder encoder,
                               EncodingContext context) throws Exception
    {
        dos.writeBoolean(value != null);
        if (value != null) {
            encoder.encodeValue(protocolVersion, dos, value, BigDecimal.class, context, null);
        }
    }

    /**
     * Decodes the whole market and drops it, since the variable-length strings, offers and
     * decimals leave no fixed size to jump over.
     */
    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        decode(protocolVersion, dis, decoder, fieldClass);
    }
}
