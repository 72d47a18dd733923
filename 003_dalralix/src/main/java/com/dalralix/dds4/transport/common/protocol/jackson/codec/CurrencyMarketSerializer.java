/*
 * Writes a CurrencyMarket in a compact JSON form that CurrencyMarketDeserializer reads back: the
 * four scalars under one-letter keys, then for each non-empty side parallel arrays of prices,
 * amounts and, when any offer has one, FOK amounts. A null price, amount or FOK inside an array is
 * written as 0.
 */
package com.dalralix.dds4.transport.common.protocol.jackson.codec;

import com.dalralix.dds4.transport.msg.system.CurrencyMarket;
import com.dalralix.dds4.transport.msg.system.CurrencyOffer;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

import java.io.IOException;
import java.math.BigDecimal;

public class CurrencyMarketSerializer extends JsonSerializer<CurrencyMarket> {
    /**
     * {@inheritDoc}
     */
    @Override
    public void serializeWithType(CurrencyMarket value, JsonGenerator jgen, SerializerProvider provider,
            TypeSerializer typeSer) throws IOException, JsonProcessingException {
        // serialize writes fields only, so the opening brace and "@t" come from the type prefix
        // and writeEndObject closes the object here.
        if (typeSer != null) // yes, type; first need to start object to add the type prefix
            typeSer.writeTypePrefixForObject(value, jgen);
        serialize(value, jgen, provider);
        jgen.writeEndObject();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void serialize(CurrencyMarket value, JsonGenerator jgen, SerializerProvider provider) throws IOException,
            JsonProcessingException {


        // The four scalars are written every time; the deserializer keeps "s" and "p" only when
        // they arrive as JSON strings.
        jgen.writeNumberField("t", value.getCreationTimestamp());
        jgen.writeBooleanField("i", value.isIndicative());
        jgen.writeStringField("s", value.getInstrumentSecondary());
        jgen.writeStringField("p", value.getInstrumentPrimary());


        // ap - array of currency market offer prices
        if (value.getAsks() != null && value.getAsks().size() > 0) {
            // Tracked during the price pass so "af" is written only if at least one ask has a FOK
            // amount.
            boolean afAllNull = true;
            jgen.writeArrayFieldStart("ap");
            for (CurrencyOffer currencyOffer : value.getAsks()) {
                // Null prices are written as 0, so they read back as 0 rather than null.
                jgen.writeNumber(currencyOffer.getPrice() == null ? BigDecimal.ZERO : currencyOffer.getPrice());
                if (currencyOffer.getFokAmount() != null)
                    afAllNull = false;
            }
            jgen.writeEndArray();


            // aa - array of currency offer amounts
            jgen.writeArrayFieldStart("aa");
            for (CurrencyOffer currencyOffer : value.getAsks()) {
                jgen.writeNumber(currencyOffer.getAmount() == null ? BigDecimal.ZERO : currencyOffer.getAmount());
            }
            jgen.writeEndArray();


            // Example: FOK amounts [null, 2] write af [0,2] and read back as 0 and 2; if every FOK
            // is null, no "af" is written.
            if (!afAllNull) {
                // af - array of currency offer FOK amounts (0 for offers without FOK)
                jgen.writeArrayFieldStart("af");
                for (CurrencyOffer currencyOffer : value.getAsks()) {
                    jgen.writeNumber(currencyOffer.getFokAmount() == null ? BigDecimal.ZERO : currencyOffer.getFokAmount());
                }
                jgen.writeEndArray();
            }
        }


        // bp - array of currency market offer prices
        if (value.getBids() != null && value.getBids().size() > 0) {
            boolean bfAllNull = true;
            jgen.writeArrayFieldStart("bp");
            for (CurrencyOffer currencyOffer : value.getBids()) {
                jgen.writeNumber(currencyOffer.getPrice() == null ? BigDecimal.ZERO : currencyOffer.getPrice());
                if (currencyOffer.getFokAmount() != null)
                    bfAllNull = false;
            }
            jgen.writeEndArray();


            // ba - array of currency offer amounts
            jgen.writeArrayFieldStart("ba");
            for (CurrencyOffer currencyOffer : value.getBids()) {
                jgen.writeNumber(currencyOffer.getAmount() == null ? BigDecimal.ZERO : currencyOffer.getAmount());
            }
            jgen.writeEndArray();


            // As with asks, "bf" appears only if any bid has a FOK amount.
            if (!bfAllNull) {
                // bf - array of currency offer FOK amounts (0 for offers without FOK)
                jgen.writeArrayFieldStart("bf");
                for (CurrencyOffer currencyOffer : value.getBids()) {
                    jgen.writeNumber(currencyOffer.getFokAmount() == null ? BigDecimal.ZERO : currencyOffer.getFokAmount());
                }
                jgen.writeEndArray();
            }
        }


    }
}
