/*
 * Writes a Date as the long from getTime, its milliseconds since the epoch, and reads it back with
 * new Date(long), so the value round-trips exactly. skip reads the same eight bytes and discards
 * them.
 */
package com.dalralix.dds4.transport.common.protocol.binary.codec;

import com.dalralix.dds4.transport.common.protocol.binary.EncodingContext;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolDecoder;
import com.dalralix.dds4.transport.common.protocol.binary.SessionProtocolEncoder;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Date;

/**
 * Date codec: the time in milliseconds as a long.
 */
public class DateCodec implements IFieldCodec<Date> {
    private static final long serialVersionUID = 2911604931736270546L;

    @Override
    public Date decode(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        return new Date(dis.readLong());
    }

    /**
     * value must not be null: getTime is called on it directly, and no presence flag is written.
     */
    @Override
    public void encode(int protocolVersion, DataOutputStream dos, Date value, SessionProtocolEncoder encoder, Class fieldClass,
                       EncodingContext context) throws Exception
    {
        dos.writeLong(value.getTime());
    }

    @Override
    public void skip(int protocolVersion, DataInputStream dis, SessionProtocolDecoder decoder, Class fieldClass) throws Exception {
        dis.readLong();
    }
}
