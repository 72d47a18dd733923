/*
 * Lets a binary codec get and set the nine properties of a DownloadSplitRequestMessage by short
 * code. init fills the field table through addField with each property's name, code and class.
 * getFieldValue maps a code to a getter call, setFieldValue maps it to a cast and a setter call,
 * and createNewInstance returns the empty message that decoding fills. Its table matches the
 * right-offers and spinoffs request handlers in names, codes and classes; only the message type
 * differs.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadSplitRequestMessage extends DirectInvocationHandler<DownloadSplitRequestMessage> {

    private static final long serialVersionUID = 221999998012657560L;

    /**
     * Every code literal fits a short, so the casts keep values such as 9208 and -23568 unchanged,
     * and they match the case labels in both switches.
     */
    public void init() {
        FieldInfo field = null;
        field = new FieldInfo("isins", (short) -25850, java.util.Set.class);addField(field);
        field = new FieldInfo("synchRequestId", (short) -29489, Long.class);addField(field);
        field = new FieldInfo("userId", (short) -31160, String.class);addField(field);
        field = new FieldInfo("requestId", (short) 17261, String.class);addField(field);
        field = new FieldInfo("accountLoginId", (short) 9208, String.class);addField(field);
        field = new FieldInfo("sourceNode", (short) 15729, String.class);addField(field);
        field = new FieldInfo("sourceServiceType", (short) -23478, String.class);addField(field);
        field = new FieldInfo("timestamp", (short) -28332, Long.class);addField(field);
        field = new FieldInfo("counter", (short) -23568, Long.class);addField(field);
    }

    /**
     * Because an unknown code also returns null, a caller cannot tell from the result alone
     * whether the code was registered.
     */
    public Object getFieldValue(short fieldType, DownloadSplitRequestMessage object) {
        switch (fieldType) {
            case -25850:
                return object.getIsins();
            case -29489:
                return object.getSynchRequestId();
            case -31160:
                return object.getUserId();
            case 17261:
                return object.getRequestId();
            case 9208:
                return object.getAccountLoginId();
            case 15729:
                return object.getSourceNode();
            case -23478:
                return object.getSourceServiceType();
            case -28332:
                return object.getTimestamp();
            case -23568:
                return object.getCounter();
            default:
                return null;
        }
    }

    /**
     * Mirrors the dispatch in getFieldValue. The cast to the registered class throws
     * ClassCastException on a mismatched value, null passes through to the setter, and a code with
     * no case leaves the message as it was.
     */
    @SuppressWarnings("unchecked")
    public void setFieldValue(short fieldType, Object fieldValue, DownloadSplitRequestMessage object) {
        switch (fieldType) {
            case -25850:
                // Raw Set cast: element types go unchecked, which the annotation above covers.
                object.setIsins((java.util.Set) fieldValue);
                return;
            case -29489:
                object.setSynchRequestId((java.lang.Long) fieldValue);
                return;
            case -31160:
                object.setUserId((java.lang.String) fieldValue);
                return;
            case 17261:
                object.setRequestId((java.lang.String) fieldValue);
                return;
            case 9208:
                object.setAccountLoginId((java.lang.String) fieldValue);
                return;
            case 15729:
                object.setSourceNode((java.lang.String) fieldValue);
                return;
            case -23478:
                object.setSourceServiceType((java.lang.String) fieldValue);
                return;
            case -28332:
                // A boxed Integer here, even 0, would fail the Long cast.
                object.setTimestamp((java.lang.Long) fieldValue);
                return;
            case -23568:
                object.setCounter((java.lang.Long) fieldValue);
                return;
        }
    }

    /**
     * Hands back a new empty message on each call.
     */
    public DownloadSplitRequestMessage createNewInstance() {
        return new DownloadSplitRequestMessage();
    }

    /**
     * No case labels, so every code yields null; no property has a lazily decoded byte form.
     */
    public byte[] getLazyDecodingFieldValue(short fieldType, DownloadSplitRequestMessage object){
        switch (fieldType) {
        }
        return null;
    }

    /**
     * Ignores every code and its bytes.
     */
    public void setLazyDecodingFieldValue(short fieldType, byte[] fieldValue, DownloadSplitRequestMessage object){
        switch (fieldType) {
        }
    }

    /**
     * Null for every code, as no property has a compressed form here.
     */
    public byte[] getCompressedFieldValue(short fieldType, DownloadSplitRequestMessage object){
        switch (fieldType) {
        }
        return null;
    }

    /**
     * Leaves the message untouched for any code.
     */
    public void setCompressedFieldValue(short fieldType, byte[] fieldValue, DownloadSplitRequestMessage object){
        switch (fieldType) {
        }
    }

}
