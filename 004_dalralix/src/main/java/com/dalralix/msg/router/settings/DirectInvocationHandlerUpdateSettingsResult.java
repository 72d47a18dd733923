/*
 * Gives id-based typed access to the fields of an UpdateSettingsResult: a success flag, a notes
 * string and the eight header fields shared with the other two handlers. init registers ten
 * FieldInfo descriptors, and getFieldValue and setFieldValue dispatch on the same short ids to the
 * matching accessor. Unknown ids read as null and are ignored on write. The compressed and
 * lazy-decoding hooks match no id.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUpdateSettingsResult extends DirectInvocationHandler<UpdateSettingsResult> {

    /**
     * A deserialized handler is checked against this value, and a mismatch makes earlier
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = 222000001339976397L;

    public void init() {
        FieldInfo<?> fi;
        // success is registered as primitive boolean.class, but getFieldValue returns it as a
        // Boolean and setFieldValue expects a Boolean in v.
        fi = new FieldInfo("success", (short)676, boolean.class);
        this.addField(fi);
        fi = new FieldInfo("notes", (short)-20818, String.class);
        this.addField(fi);
        // The shared header fields keep the same ids here as in the two other handlers, so for
        // example id -28332 is timestamp in all three.
        fi = new FieldInfo("synchRequestId", (short)-29489, Long.class);
        this.addField(fi);
        fi = new FieldInfo("userId", (short)-31160, String.class);
        this.addField(fi);
        fi = new FieldInfo("requestId", (short)17261, String.class);
        this.addField(fi);
        fi = new FieldInfo("accountLoginId", (short)9208, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceNode", (short)15729, String.class);
        this.addField(fi);
        fi = new FieldInfo("sourceServiceType", (short)-23478, String.class);
        this.addField(fi);
        fi = new FieldInfo("timestamp", (short)-28332, Long.class);
        this.addField(fi);
        fi = new FieldInfo("counter", (short)-23568, Long.class);
        this.addField(fi);
    }

    /**
     * Any primitive result is autoboxed. A null result can mean either an unknown id or a field
     * whose value is null.
     */
    @Override
    public Object getFieldValue(short id, UpdateSettingsResult message) {
        switch (id) {
          case 676: {
              return message.isSuccess();
          }

          case -20818: {
              return message.getNotes();
          }

          case -29489: {
              return message.getSynchRequestId();
          }

          case -31160: {
              return message.getUserId();
          }

          case 17261: {
              return message.getRequestId();
          }

          case 9208: {
              return message.getAccountLoginId();
          }

          case 15729: {
              return message.getSourceNode();
          }

          case -23478: {
              return message.getSourceServiceType();
          }

          case -28332: {
              return message.getTimestamp();
          }

          case -23568: {
              return message.getCounter();
          }

        }
        return null;
    }

    @Override
    public byte[] getCompressedFieldValue(short id, UpdateSettingsResult message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Casts v without converting it. Example: setFieldValue((short)676, "true", r) throws
     * ClassCastException, because a String is not a Boolean and no parsing happens. An unknown id
     * leaves r unchanged.
     */
    @Override
    public void setFieldValue(short id, Object v, UpdateSettingsResult message) {
        switch (id) {
          case 676: {
              message.setSuccess((Boolean) v);
              break;
          }

          case -20818: {
              message.setNotes((String) v);
              break;
          }

          case -29489: {
              message.setSynchRequestId((Long) v);
              break;
          }

          case -31160: {
              message.setUserId((String) v);
              break;
          }

          case 17261: {
              message.setRequestId((String) v);
              break;
          }

          case 9208: {
              message.setAccountLoginId((String) v);
              break;
          }

          case 15729: {
              message.setSourceNode((String) v);
              break;
          }

          case -23478: {
              message.setSourceServiceType((String) v);
              break;
          }

          case -28332: {
              message.setTimestamp((Long) v);
              break;
          }

          case -23568: {
              message.setCounter((Long) v);
              break;
          }

        }
    }

    /**
     * Has no cases, so the bytes passed for any id are discarded.
     */
    @Override
    public void setCompressedFieldValue(short id, byte[] v, UpdateSettingsResult message) {
        switch (id) {
        }
    }

    /**
     * Returns a new result, and fields not later set keep the constructor's defaults.
     */
    @Override
    public UpdateSettingsResult createNewInstance() {
        return new UpdateSettingsResult();
    }

    /**
     * Every id falls through the empty switch, so lazily decoded bytes are never applied.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] v, UpdateSettingsResult message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, UpdateSettingsResult message) {
        switch (id) {
        }
        return null;
    }
}
