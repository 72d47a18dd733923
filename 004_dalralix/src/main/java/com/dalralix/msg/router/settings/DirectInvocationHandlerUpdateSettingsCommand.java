/*
 * Gives id-based typed access to the fields of an UpdateSettingsCommand. init registers eleven
 * FieldInfo descriptors, and getFieldValue and setFieldValue switch on the same short ids to call
 * the matching accessor. Besides the eight header fields shared with the other two handlers, the
 * command carries a nested RouterSettingsMessage and two strings, manager and comments. The
 * compressed and lazy-decoding hooks match no id, so they return null or do nothing.
 */
package com.dalralix.msg.router.settings;

import com.dalralix.dds4.transport.common.protocol.binary.DirectInvocationHandler;
import com.dalralix.dds4.transport.common.protocol.binary.FieldInfo;

public class DirectInvocationHandlerUpdateSettingsCommand extends DirectInvocationHandler<UpdateSettingsCommand> {

    /**
     * A deserialized handler is checked against this value, and a mismatch makes earlier
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = 221999998442443419L;

    public void init() {
        FieldInfo<?> fi;
        // The settings field is registered with a message class rather than a scalar type, so its
        // value is a whole RouterSettingsMessage object, not an SdexSettingsMessage.
        fi = new FieldInfo("settings", (short)9881, RouterSettingsMessage.class);
        this.addField(fi);
        fi = new FieldInfo("manager", (short)-4532, String.class);
        this.addField(fi);
        fi = new FieldInfo("comments", (short)3213, String.class);
        this.addField(fi);
        // These eight header registrations repeat the names, ids and types used in the other two
        // handlers.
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
     * Returns the field value for a known id. It returns null both for an unknown id and for a
     * field whose value is null.
     */
    @Override
    public Object getFieldValue(short id, UpdateSettingsCommand message) {
        switch (id) {
          case 9881: {
              return message.getSettings();
          }

          case -4532: {
              return message.getManager();
          }

          case 3213: {
              return message.getComments();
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
    public byte[] getCompressedFieldValue(short id, UpdateSettingsCommand message) {
        switch (id) {
        }
        return null;
    }

    /**
     * Casts v to the field's type before calling the setter. For id 9881, v must be a
     * RouterSettingsMessage or a subclass of it, and any other object throws ClassCastException.
     * An unknown id is ignored. Each break keeps control from falling into the next case.
     */
    @Override
    public void setFieldValue(short id, Object v, UpdateSettingsCommand message) {
        switch (id) {
          case 9881: {
              message.setSettings((RouterSettingsMessage) v);
              break;
          }

          case -4532: {
              message.setManager((String) v);
              break;
          }

          case 3213: {
              message.setComments((String) v);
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
    public void setCompressedFieldValue(short id, byte[] v, UpdateSettingsCommand message) {
        switch (id) {
        }
    }

    /**
     * Returns a new command, and fields not later set keep the constructor's defaults.
     */
    @Override
    public UpdateSettingsCommand createNewInstance() {
        return new UpdateSettingsCommand();
    }

    /**
     * Every id falls through the empty switch, so lazily decoded bytes are never applied.
     */
    @Override
    public void setLazyDecodingFieldValue(short id, byte[] v, UpdateSettingsCommand message) {
        switch (id) {
        }
    }

    /**
     * Returns null for every id.
     */
    @Override
    public byte[] getLazyDecodingFieldValue(short id, UpdateSettingsCommand message) {
        switch (id) {
        }
        return null;
    }
}
