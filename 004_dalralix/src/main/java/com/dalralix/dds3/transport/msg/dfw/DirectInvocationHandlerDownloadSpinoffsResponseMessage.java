/*
 * Exposes the thirteen properties of a DownloadSpinoffsResponseMessage to a binary codec by short
 * numeric code. init records each property's name, code and class with addField. getFieldValue
 * reads, and setFieldValue writes, the property that a code names, the latter casting to the
 * recorded class first. createNewInstance provides the empty message for decoding. Apart from
 * spinoffs under 23353, every code and class matches the right-offers and split response handlers,
 * and within this file init and both switches must agree.
 */
package com.dalralix.dds3.transport.msg.dfw;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDownloadSpinoffsResponseMessage extends DirectInvocationHandler<DownloadSpinoffsResponseMessage> {

    private static final long serialVersionUID = 221999998410001382L;

    /**
     * The list holds five result entries, then the eight shared with the request handler, for
     * thirteen in all.
     */
    public void init() {
        FieldInfo field = null;
        field = new FieldInfo("responseResult", (short) 14062, ResponseResult.class);addField(field);
        field = new FieldInfo("message", (short) 18888, String.class);addField(field);
        // spinoffs is the one code, 23353, that the other response handlers here do not register.
        field = new FieldInfo("spinoffs", (short) 23353, java.util.Set.class);addField(field);
        field = new FieldInfo("noActionProvided", (short) -23467, java.util.Set.class);addField(field);
        field = new FieldInfo("notParsed", (short) -21502, java.util.Set.class);addField(field);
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
     * Each registered code returns its getter's value directly. A code outside the thirteen
     * reaches default and gives null, such as -25850, which the request handlers use for isins.
     */
    public Object getFieldValue(short fieldType, DownloadSpinoffsResponseMessage object) {
        switch (fieldType) {
            case 14062:
                return object.getResponseResult();
            case 18888:
                return object.getMessage();
            case 23353:
                return object.getSpinoffs();
            case -23467:
                return object.getNoActionProvided();
            case -21502:
                return object.getNotParsed();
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
     * Every branch casts to the class recorded in init and returns, so one setter runs per call. A
     * mismatched type throws ClassCastException, and an unregistered code changes nothing.
     */
    @SuppressWarnings("unchecked")
    public void setFieldValue(short fieldType, Object fieldValue, DownloadSpinoffsResponseMessage object) {
        switch (fieldType) {
            case 14062:
                // A null value passes the ResponseResult cast and the setter receives null.
                object.setResponseResult((ResponseResult) fieldValue);
                return;
            case 18888:
                object.setMessage((java.lang.String) fieldValue);
                return;
            case 23353:
                // The raw Set casts here and for noActionProvided and notParsed check no element
                // types, hence the suppressed unchecked warning.
                object.setSpinoffs((java.util.Set) fieldValue);
                return;
            case -23467:
                object.setNoActionProvided((java.util.Set) fieldValue);
                return;
            case -21502:
                object.setNotParsed((java.util.Set) fieldValue);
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
                object.setTimestamp((java.lang.Long) fieldValue);
                return;
            case -23568:
                object.setCounter((java.lang.Long) fieldValue);
                return;
        }
    }

    /**
     * Creates a separate empty message on every call for setFieldValue to fill.
     */
    public DownloadSpinoffsResponseMessage createNewInstance() {
        return new DownloadSpinoffsResponseMessage();
    }

    /**
     * Switch with no cases: null for every code, since no property has a lazily decoded byte form.
     */
    public byte[] getLazyDecodingFieldValue(short fieldType, DownloadSpinoffsResponseMessage object){
        switch (fieldType) {
        }
        return null;
    }

    /**
     * Drops the bytes for every code.
     */
    public void setLazyDecodingFieldValue(short fieldType, byte[] fieldValue, DownloadSpinoffsResponseMessage object){
        switch (fieldType) {
        }
    }

    /**
     * Null for every code; no property has a compressed form here.
     */
    public byte[] getCompressedFieldValue(short fieldType, DownloadSpinoffsResponseMessage object){
        switch (fieldType) {
        }
        return null;
    }

    /**
     * No code has an effect.
     */
    public void setCompressedFieldValue(short fieldType, byte[] fieldValue, DownloadSpinoffsResponseMessage object){
        switch (fieldType) {
        }
    }

}
