/*
 * Handles a two-field MessageObject: a String code under id -8890 and a Map of params under id
 * 2418. Both are registered in init and read or written through id switches in getFieldValue and
 * setFieldValue. Any other id yields null on reads and is ignored on writes, and the compressed
 * and lazy hooks have no cases.
 */
package com.dalralix.dds3.transport.msg.bioptions;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

import java.util.Map;

public class DirectInvocationHandlerMessageObject extends DirectInvocationHandler<MessageObject>{

    private static final long serialVersionUID = 222000000661913650L;

    public void init() {
        FieldInfo<?> field = null;
        field = new FieldInfo("params", (short) 2418, Map.class);
        addField(field);
        field = new FieldInfo("code", (short) -8890, String.class);
        addField(field);
    }

    public Object getFieldValue(short id, MessageObject message){
    switch (id){
        case -8890: return message.getCode();
        case 2418: return message.getParams();
    }
    return null;
}

    public byte[] getCompressedFieldValue(short id, MessageObject message){
            switch (id){
                }
                return null;
            }

    public void setFieldValue(short id, Object fieldValue, MessageObject message){
    switch (id){
        case -8890: message.setCode((String) fieldValue); break;
        // The raw Map cast checks only that the value is a Map. Its entries are not checked, so
        // wrong key or value types show up only when the map is later read.
        case 2418: message.setParams((Map) fieldValue); break;
    }
}

    public void setCompressedFieldValue(short id, byte[] fieldValue, MessageObject message){
            switch (id){
                }
            }

    public MessageObject createNewInstance(){
        return new MessageObject();
    }

    public void setLazyDecodingFieldValue(short id, byte[] fieldValue, MessageObject message){
        switch ((int) id){
            }
            }

    public byte[] getLazyDecodingFieldValue(short id, MessageObject message){
            switch ((int) id){
                }
                return null;
            }
        }
