/*
 * Protocol message with nine nullable fields: time and hash as Long, the system, nodeId, level and
 * cat values as Integer, raw lists of strings and objects, and a raw mdc map. It extends
 * ProtocolMessage directly, not the session message type used by the sms messages here. The
 * DirectHandler annotation names its handler. equals, hashCode and toString walk all nine fields
 * in declaration order on top of the superclass result.
 */
package com.dalralix.dds3.transport.msg.system;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.List;
import java.util.Map;

/**
 * Message with the fields its handler, DirectInvocationHandlerLogMessage, reads and writes.
 */
@DirectHandler(DirectInvocationHandlerLogMessage.class)
public class LogMessage extends ProtocolMessage {

    /**
     * Serialization version; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 110000001314496824L;

    private Long time;
    private Long hash;
    /**
     * Unlike the other fields, this one has package access, so code in
     * com.dalralix.dds3.transport.msg.system can read and write it without going through the
     * accessors.
     */
    Integer system;
    private Integer nodeId;
    private Integer level;
    private Integer cat;
    /**
     * Raw types: no element type is checked at compile time, so any objects can be stored and
     * callers must cast what they read.
     */
    private List strings;
    private List objects;
    private Map mdc;

    public LogMessage() {
    }

    /**
     * Copy constructor: boxed numbers are immutable, so assigning them is enough; the strings,
     * objects and mdc references are shared, so changing a list or map through one message changes
     * it for the copy as well.
     */
    public LogMessage(LogMessage object) {
        super(object);
        this.time = object.time;
        this.hash = object.hash;
        this.system = object.system;
        this.nodeId = object.nodeId;
        this.level = object.level;
        this.cat = object.cat;
        this.strings = object.strings;
        this.objects = object.objects;
        this.mdc = object.mdc;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Long getHash() {
        return hash;
    }

    public void setHash(Long hash) {
        this.hash = hash;
    }

    public Integer getSystem() {
        return system;
    }

    public void setSystem(Integer system) {
        this.system = system;
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getCat() {
        return cat;
    }

    public void setCat(Integer cat) {
        this.cat = cat;
    }

    public List getStrings() {
        return strings;
    }

    public void setStrings(List strings) {
        this.strings = strings;
    }

    public List getObjects() {
        return objects;
    }

    public void setObjects(List objects) {
        this.objects = objects;
    }

    public Map getMdc() {
        return mdc;
    }

    public void setMdc(Map mdc) {
        this.mdc = mdc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LogMessage)) return false;
        if (!super.equals(o)) return false;

        LogMessage that = (LogMessage) o;

        // Each of the nine fields is compared null-safely in declaration order, and the first
        // mismatch returns false.
        if (time != null ? !time.equals(that.time) : that.time != null) return false;
        if (hash != null ? !hash.equals(that.hash) : that.hash != null) return false;
        if (system != null ? !system.equals(that.system) : that.system != null) return false;
        if (nodeId != null ? !nodeId.equals(that.nodeId) : that.nodeId != null) return false;
        if (level != null ? !level.equals(that.level) : that.level != null) return false;
        if (cat != null ? !cat.equals(that.cat) : that.cat != null) return false;
        if (strings != null ? !strings.equals(that.strings) : that.strings != null) return false;
        if (objects != null ? !objects.equals(that.objects) : that.objects != null) return false;
        if (mdc != null ? !mdc.equals(that.mdc) : that.mdc != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Builds the hash in the same field order as equals: start from the superclass hash, then
        // for each field multiply by 31 and add its hash, or 0 when the field is null; for
        // example, level 3 adds Integer hash 3 at its step.
        int result = super.hashCode();
        result = 31 * result + (time != null ? time.hashCode() : 0);
        result = 31 * result + (hash != null ? hash.hashCode() : 0);
        result = 31 * result + (system != null ? system.hashCode() : 0);
        result = 31 * result + (nodeId != null ? nodeId.hashCode() : 0);
        result = 31 * result + (level != null ? level.hashCode() : 0);
        result = 31 * result + (cat != null ? cat.hashCode() : 0);
        result = 31 * result + (strings != null ? strings.hashCode() : 0);
        result = 31 * result + (objects != null ? objects.hashCode() : 0);
        result = 31 * result + (mdc != null ? mdc.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<LogMessage(");
        // Null fields are omitted, fields after time are written with a leading comma, and the
        // inherited text follows "super=" at the end.
        if (time != null) {
            sb.append("time"); sb.append("="); sb.append(objectToString(time));
        }
        if (hash != null) {
            sb.append(","); sb.append("hash"); sb.append("="); sb.append(objectToString(hash));
        }
        if (system != null) {
            sb.append(","); sb.append("system"); sb.append("="); sb.append(objectToString(system));
        }
        if (nodeId != null) {
            sb.append(","); sb.append("nodeId"); sb.append("="); sb.append(objectToString(nodeId));
        }
        if (level != null) {
            sb.append(","); sb.append("level"); sb.append("="); sb.append(objectToString(level));
        }
        if (cat != null) {
            sb.append(","); sb.append("cat"); sb.append("="); sb.append(objectToString(cat));
        }
        if (strings != null) {
            sb.append(","); sb.append("strings"); sb.append("="); sb.append(objectToString(strings));
        }
        if (objects != null) {
            sb.append(","); sb.append("objects"); sb.append("="); sb.append(objectToString(objects));
        }
        if (mdc != null) {
            sb.append(","); sb.append("mdc"); sb.append("="); sb.append(objectToString(mdc));
        }
        sb.append("," + "super="); sb.append(super.toString());
        sb.append(")>");
        return sb.toString();
    }
}
