/*
 * Sends a Currency as its ISO 4217 code: a two-byte length followed by each character as two
 * bytes, so "USD" takes 2 + 3 × 2 = 8 bytes. decode rebuilds the code and resolves it with
 * Currency.getInstance, while skip reads the same length and characters without resolving them.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Currency;

/**
 * Currency codec
 */
public class CurrencyCodec implements IFieldCodec<Currency> {
    private static final long serialVersionUID = 6937010007443217866L;

    @Override
    public Currency decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass)
        throws Exception
    {
        short len = dis.readShort();

        String code = "";
        for (int i = 0; i < len; i++) {
            code = code + dis.readChar();
        }

        // Currency.getInstance throws IllegalArgumentException for a code the JDK does not
        // recognize.
        return Currency.getInstance(code);
    }

    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Currency value, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        dos.writeShort(value.getCurrencyCode().length());
        dos.writeChars(value.getCurrencyCode());
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        short len = dis.readShort();

        for (int i = 0; i < len; i++) {
            dis.readChar();
        }
    }
}
