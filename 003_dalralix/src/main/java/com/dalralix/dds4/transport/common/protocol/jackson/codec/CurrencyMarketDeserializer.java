/*
 * Reads the compact JSON form of a CurrencyMarket: scalars under "t", "i", "s" and "p", and per
 * side three parallel arrays of prices, amounts and FOK amounts. The arrays are collected while
 * scanning the object and zipped by index into CurrencyOffer lists at the end.
 */
package com.dalralix.dds4.transport.common.protocol.jackson.codec;

import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CurrencyMarketDeserializer extends StdDeserializer<CurrencyMarket> {

    public CurrencyMarketDeserializer() {
        super(CurrencyMarket.class);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CurrencyMarket deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException,
            JsonProcessingException {
        // Starts from an empty market and lets the three-argument overload fill it.
        CurrencyMarket currencyMarket = new CurrencyMarket();
        return deserialize(jp, ctxt, currencyMarket);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CurrencyMarket deserialize(JsonParser jp, DeserializationContext ctxt, CurrencyMarket currencyMarket)
            throws IOException, JsonProcessingException {
        String propName;


        // Array holders stay null until their key is seen; null later means that array was absent.
        List<BigDecimal> ap = null;
        List<BigDecimal> aa = null;
        List<BigDecimal> af = null;
        List<BigDecimal> bp = null;
        List<BigDecimal> ba = null;
        List<BigDecimal> bf = null;


        // Each pass reads a field name, steps onto its value, and the loop's nextToken moves to
        // the next name; the scan stops at the object's closing brace.
        for (; jp.getCurrentToken() != JsonToken.END_OBJECT; jp.nextToken()) {
            propName = jp.getCurrentName();


            jp.nextToken(); // move to value, or START_OBJECT/START_ARRAY
            JsonToken t = jp.getCurrentToken();


            // A JSON null leaves the timestamp at its default.
            if (propName.equals("t")) {
                if (t != JsonToken.VALUE_NULL) {
                    Long creationTimestamp = _parseLong(jp, ctxt);
                    if (creationTimestamp != null)
                        currencyMarket.setCreationTimestamp(creationTimestamp);
                }
            } else if (propName.equals("i")) {
                if (t != JsonToken.VALUE_NULL) {
                    boolean indicative = _parseBooleanPrimitive(jp, ctxt);
                    currencyMarket.setIndicative(indicative);
                }
            } else if (propName.equals("s")) {
                // Only a JSON string is accepted; a number or other token under "s" is left unset.
                if (t != JsonToken.VALUE_NULL && t == JsonToken.VALUE_STRING) {
                    String instrumentSecondary = _parseString(jp, ctxt);
                    if (instrumentSecondary != null)
                        currencyMarket.setInstrumentSecondary(instrumentSecondary);
                }
            } else if (propName.equals("p")) {
                if (t != JsonToken.VALUE_NULL && t == JsonToken.VALUE_STRING) {
                    String instrumentPrimary = _parseString(jp, ctxt);
                    if (instrumentPrimary != null)
                        currencyMarket.setInstrumentPrimary(instrumentPrimary);
                }
            } else if (propName.equals("ap")) {
                // Arrays are kept aside rather than applied, because an offer needs the price,
                // amount and FOK entries at the same index.
                if (t == JsonToken.START_ARRAY) {
                    ap = deserializeArray(jp, ctxt);
                }
            } else if (propName.equals("aa")) {
                if (t == JsonToken.START_ARRAY) {
                    aa = deserializeArray(jp, ctxt);
                }
            } else if (propName.equals("af")) {
                if (t == JsonToken.START_ARRAY) {
                    af = deserializeArray(jp, ctxt);
                }
            } else if (propName.equals("bp")) {
                if (t == JsonToken.START_ARRAY) {
                    bp = deserializeArray(jp, ctxt);
                }
            } else if (propName.equals("ba")) {
                if (t == JsonToken.START_ARRAY) {
                    ba = deserializeArray(jp, ctxt);
                }
            } else if (propName.equals("bf")) {
                if (t == JsonToken.START_ARRAY) {
                    bf = deserializeArray(jp, ctxt);
                }
            }


        }


        //set asks offers
        if (ap != null && aa != null) {
            List<CurrencyOffer> asks = new ArrayList<>(ap.size());
            for (int i = 0; i < ap.size(); i++) {
                CurrencyOffer offer = new CurrencyOffer();
                offer.setPrice(ap.get(i));
                offer.setAmount(aa.get(i));
                // Without "af" every ask keeps an unset FOK amount.
                if (af != null) {
                    offer.setFokAmount(af.get(i));
                }


                asks.add(offer);
            }


            currencyMarket.setAsks(asks);
        }


        //set bids offers
        if (bp != null && ba != null) {
            List<CurrencyOffer> bids = new ArrayList<>(bp.size());
            for (int i = 0; i < bp.size(); i++) {
                CurrencyOffer offer = new CurrencyOffer();
                offer.setPrice(bp.get(i));
                offer.setAmount(ba.get(i));
                if (bf != null) {
                    offer.setFokAmount(bf.get(i));
                }


                bids.add(offer);
            }
            currencyMarket.setBids(bids);
        }


        return currencyMarket;
    }


    /**
     * Entered on START_ARRAY, which is skipped; each following token is read as a BigDecimal until
     * END_ARRAY, where the parser is left so the caller's nextToken moves past the array.
     */
    private List<BigDecimal> deserializeArray(JsonParser jp, DeserializationContext ctxt) throws IOException {
        List<BigDecimal> result = new ArrayList<>();
        for (; jp.getCurrentToken() != JsonToken.END_ARRAY; jp.nextToken()) {
            JsonToken t = jp.getCurrentToken();
            if (t != JsonToken.START_ARRAY) {
                result.add(jp.getDecimalValue());
            }
        }
        return result;
    }
}
