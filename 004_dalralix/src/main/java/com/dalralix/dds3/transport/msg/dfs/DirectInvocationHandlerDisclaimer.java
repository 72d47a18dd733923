/*
 * Exposes the fields of a Disclaimer to the binary protocol base handler by short numeric ids.
 * init registers nineteen descriptors, each with a name, an id and a value type. These include two
 * typed fields, DisclaimerLanguage and DisclaimerAcceptAnswer, alongside the String and Long ones.
 * getFieldValue and setFieldValue route an id to the matching getter or setter on the Disclaimer
 * given, and createNewInstance creates a new Disclaimer for setFieldValue to fill. The compressed
 * and lazy-decoding hooks have empty switches and never act on a field.
 */
package com.dalralix.dds3.transport.msg.dfs;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerDisclaimer extends DirectInvocationHandler<Disclaimer> {

    /**
     * Changing this number makes Java serialization reject handler instances written with the old
     * value.
     */
    private static final long serialVersionUID = 221999999052315593L;

    public void init() {
        // Starting with null is only a placeholder, because the variable is assigned before every
        // addField call.
        FieldInfo<?> fi = null;
        // The descriptor name "id" is the Disclaimer's own Long property. It is separate from the
        // short -1307 that selects the field in the switches.
        fi = new FieldInfo<Long>("id", (short)-1307, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("typeId", (short)29502, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("typeName", (short)-6200, String.class);
        addField(fi);
        fi = new FieldInfo<String>("revision", (short)16690, String.class);
        addField(fi);
        fi = new FieldInfo<String>("text", (short)22015, String.class);
        addField(fi);
        fi = new FieldInfo<String>("details", (short)12930, String.class);
        addField(fi);
        // The third argument records DisclaimerLanguage as the value type, and setFieldValue casts
        // to this same class for id -3602.
        fi = new FieldInfo<DisclaimerLanguage>("language", (short)-3602, DisclaimerLanguage.class);
        addField(fi);
        fi = new FieldInfo<String>("comments", (short)3213, String.class);
        addField(fi);
        // answer is typed as DisclaimerAcceptAnswer. The registered type and the cast in
        // setFieldValue must stay the same class, or decoded values fail the cast.
        fi = new FieldInfo<DisclaimerAcceptAnswer>("answer", (short)-28709, DisclaimerAcceptAnswer.class);
        addField(fi);
        fi = new FieldInfo<String>("company", (short)19201, String.class);
        addField(fi);
        fi = new FieldInfo<String>("position", (short)16143, String.class);
        addField(fi);
        // The seven fields from here to the end use the same ids as in the other handlers shown.
        // Unlike the delete-version handlers, a Disclaimer registers no userName or sessionId.
        fi = new FieldInfo<Long>("synchRequestId", (short)-29489, Long.class);
        addField(fi);
        fi = new FieldInfo<String>("userId", (short)-31160, String.class);
        addField(fi);
        fi = new FieldInfo<String>("requestId", (short)17261, String.class);
        addField(fi);
        fi = new FieldInfo<String>("accountLoginId", (short)9208, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceNode", (short)15729, String.class);
        addField(fi);
        fi = new FieldInfo<String>("sourceServiceType", (short)-23478, String.class);
        addField(fi);
        fi = new FieldInfo<Long>("timestamp", (short)-28332, Long.class);
        addField(fi);
        fi = new FieldInfo<Long>("counter", (short)-23568, Long.class);
        addField(fi);
    }

    @Override
    public Object getFieldValue(short id, Disclaimer t) {
        // Lookup is a direct switch on the id. For example, (short)22015 returns getText(), and
        // any id not listed falls out of the switch.
        switch (id) {
            
            // This returns the Disclaimer's id property, which is unrelated to the short -1307
            // used to select it.
            case (short)-1307: /* fieldId = id*/
                return t.getId();
            
            case (short)29502: /* fieldId = typeId*/
                return t.getTypeId();
            
            case (short)-6200: /* fieldId = typeName*/
                return t.getTypeName();
            
            case (short)16690: /* fieldId = revision*/
                return t.getRevision();
            
            case (short)22015: /* fieldId = text*/
                return t.getText();
            
            case (short)12930: /* fieldId = details*/
                return t.getDetails();
            
            case (short)-3602: /* fieldId = language*/
                return t.getLanguage();
            
            case (short)3213: /* fieldId = comments*/
                return t.getComments();
            
            case (short)-28709: /* fieldId = answer*/
                return t.getAnswer();
            
            case (short)19201: /* fieldId = company*/
                return t.getCompany();
            
            case (short)16143: /* fieldId = position*/
                return t.getPosition();
            
            case (short)-29489: /* fieldId = synchRequestId*/
                return t.getSynchRequestId();
            
            case (short)-31160: /* fieldId = userId*/
                return t.getUserId();
            
            case (short)17261: /* fieldId = requestId*/
                return t.getRequestId();
            
            case (short)9208: /* fieldId = accountLoginId*/
                return t.getAccountLoginId();
            
            case (short)15729: /* fieldId = sourceNode*/
                return t.getSourceNode();
            
            case (short)-23478: /* fieldId = sourceServiceType*/
                return t.getSourceServiceType();
            
            case (short)-28332: /* fieldId = timestamp*/
                return t.getTimestamp();
            
            case (short)-23568: /* fieldId = counter*/
                return t.getCounter();
        }
        // Unknown ids, and ids that belong only to other message types such as 10857, reach this
        // line and yield null.
        return null;
    }

    @Override
    public void setFieldValue(short id, Object value, Disclaimer t) {
        // Every value is cast before it is stored. A wrong type raises ClassCastException and
        // leaves that field as it was, while an unmatched id changes nothing.
        switch (id) {
            
            case (short)-1307: /* fieldId = id*/
                t.setId((java.lang.Long)value);
                break;
            
            case (short)29502: /* fieldId = typeId*/
                t.setTypeId((java.lang.Long)value);
                break;
            
            case (short)-6200: /* fieldId = typeName*/
                t.setTypeName((java.lang.String)value);
                break;
            
            case (short)16690: /* fieldId = revision*/
                t.setRevision((java.lang.String)value);
                break;
            
            case (short)22015: /* fieldId = text*/
                t.setText((java.lang.String)value);
                break;
            
            case (short)12930: /* fieldId = details*/
                t.setDetails((java.lang.String)value);
                break;
            
            case (short)-3602: /* fieldId = language*/
                // The fully qualified cast must match DisclaimerLanguage as registered in init, or
                // a correctly decoded value would be rejected.
                t.setLanguage((com.dalralix.dds3.transport.msg.dfs.DisclaimerLanguage)value);
                break;
            
            case (short)3213: /* fieldId = comments*/
                t.setComments((java.lang.String)value);
                break;
            
            case (short)-28709: /* fieldId = answer*/
                // A null answer passes the cast and is handed to setAnswer as null.
                t.setAnswer((com.dalralix.dds3.transport.msg.dfs.DisclaimerAcceptAnswer)value);
                break;
            
            case (short)19201: /* fieldId = company*/
                t.setCompany((java.lang.String)value);
                break;
            
            case (short)16143: /* fieldId = position*/
                t.setPosition((java.lang.String)value);
                break;
            
            case (short)-29489: /* fieldId = synchRequestId*/
                t.setSynchRequestId((java.lang.Long)value);
                break;
            
            case (short)-31160: /* fieldId = userId*/
                t.setUserId((java.lang.String)value);
                break;
            
            case (short)17261: /* fieldId = requestId*/
                t.setRequestId((java.lang.String)value);
                break;
            
            case (short)9208: /* fieldId = accountLoginId*/
                t.setAccountLoginId((java.lang.String)value);
                break;
            
            case (short)15729: /* fieldId = sourceNode*/
                t.setSourceNode((java.lang.String)value);
                break;
            
            case (short)-23478: /* fieldId = sourceServiceType*/
                t.setSourceServiceType((java.lang.String)value);
                break;
            
            case (short)-28332: /* fieldId = timestamp*/
                t.setTimestamp((java.lang.Long)value);
                break;
            
            case (short)-23568: /* fieldId = counter*/
                t.setCounter((java.lang.Long)value);
                break;
        }
    }

    @Override
    public Disclaimer createNewInstance() {
        // The returned Disclaimer is the target that setFieldValue fills one field per call.
        return new Disclaimer();
    }

    @Override
    public byte[] getCompressedFieldValue(short id, Disclaimer t) {
        // No Disclaimer field has a compressed form, so null is returned for every id.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setCompressedFieldValue(short id, byte[] value, Disclaimer t) {
        // Compressed input for any id is ignored, and no setter runs.
        switch (id) {
        }
    }

    @Override
    public byte[] getLazyDecodingFieldValue(short id, Disclaimer t) {
        // Because this switch has no cases, null is the result for every id, and no field is
        // decoded lazily.
        switch (id) {
        }
        return null;
    }

    @Override
    public void setLazyDecodingFieldValue(short id, byte[] value, Disclaimer t) {
        // Bytes passed here for any id are discarded.
        switch (id) {
        }
    }
}
