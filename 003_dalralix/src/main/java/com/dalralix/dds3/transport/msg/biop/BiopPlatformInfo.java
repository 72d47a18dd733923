/*
 * Describes a platform as a ProtocolMessage with a PlatformType, a numeric type id and a version
 * string, and gives it value equality and two text forms. Equality and hashing combine the state
 * inherited from ProtocolMessage with these three fields. Both toString methods print these fields
 * first, then the inherited ones, which they read through getters. toString(int) keeps the layout
 * of toString() but tracks a character budget, so its result is never longer than the requested
 * length.
 */
package com.dalralix.dds3.transport.msg.biop;

import com.dalralix.dds3.transport.msg.types.PlatformType;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Links this message to DirectInvocationHandlerBiopPlatformInfo, the same pairing the handler
 * classes below use between a message class and its field-by-id accessor.
 */
@DirectHandler(DirectInvocationHandlerBiopPlatformInfo.class)
public class BiopPlatformInfo extends ProtocolMessage {
    private static final long serialVersionUID = 111000000655021929L;

    /**
     * Any of the three fields may be null, so equals, hashCode and both toString methods test for
     * null before touching them.
     */
    private PlatformType type;
    private Integer typeId;
    private String version;

    public BiopPlatformInfo(PlatformType type, Integer typeId, String version) {
        setType(type);
        setTypeId(typeId);
        setVersion(version);
    }

    /**
     * Leaves all three fields null, for callers that fill the message afterwards through the
     * setters.
     */
    protected BiopPlatformInfo() {
    }

    public BiopPlatformInfo(BiopPlatformInfo object) {
        // Fields are assigned by reference, so the copy and the source share the same PlatformType
        // instance.
        super(object);
        this.type = object.type;
        this.typeId = object.typeId;
        this.version = object.version;
    }

    public PlatformType getType() {
        return type;
    }

    public void setType(PlatformType type) {
        this.type = type;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BiopPlatformInfo)) return false;
        // Because super.equals must also pass, two messages with equal platform fields still
        // differ when their inherited ProtocolMessage state differs.
        if (!super.equals(o)) return false;

        BiopPlatformInfo that = (BiopPlatformInfo) o;

        // Each check is null-safe: two nulls count as equal, and a null against a non-null counts
        // as different.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (typeId != null ? !typeId.equals(that.typeId) : that.typeId != null) return false;
        if (version != null ? !version.equals(that.version) : that.version != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and folds in the fields that equals compares, using the
        // multiplier 31; a null field adds 0, so equal objects get equal hashes.
        int _result = super.hashCode();
        _result = 31 * _result + (type != null ? type.hashCode() : 0);
        _result = 31 * _result + (typeId != null ? typeId.hashCode() : 0);
        _result = 31 * _result + (version != null ? version.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<BiopPlatformInfo(");
        // Only non-null values are printed, and each field after type is written with a leading
        // comma.
        if (type != null) {sb.append("type"); sb.append("="); sb.append(objectToString(type));}
        if (typeId != null) {sb.append(","); sb.append("typeId"); sb.append("="); sb.append(objectToString(typeId));}
        if (version != null) {sb.append(","); sb.append("version"); sb.append("="); sb.append(objectToString(version));}
        if (getSynchRequestId() != null) {sb.append(","); sb.append("synchRequestId"); sb.append("="); sb.append(objectToString(getSynchRequestId()));}
        if (getUserId() != null) {sb.append(","); sb.append("userId"); sb.append("="); sb.append(objectToString(getUserId()));}
        if (getRequestId() != null) {sb.append(","); sb.append("requestId"); sb.append("="); sb.append(objectToString(getRequestId()));}
        if (getAccountLoginId() != null) {sb.append(","); sb.append("accountLoginId"); sb.append("="); sb.append(objectToString(getAccountLoginId()));}
        if (getSourceNode() != null) {sb.append(","); sb.append("sourceNode"); sb.append("="); sb.append(objectToString(getSourceNode()));}
        if (getSourceServiceType() != null) {sb.append(","); sb.append("sourceServiceType"); sb.append("="); sb.append(objectToString(getSourceServiceType()));}
        if (getTimestamp() != null) {sb.append(","); sb.append("timestamp"); sb.append("="); sb.append(objectToString(getTimestamp()));}
        sb.append(")>");
        return sb.toString();
    }

    @Override
    public String toString(int length) {
        int originalLength = length;
        // A budget of 3 or less returns an empty string, because the truncation below calls
        // setLength(originalLength - 3), which would throw for a budget under 3.
        if (length <= 3) {
            return "";
        }
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str = "<BiopPlatformInfo(";
        sb.append(str);
        // length now counts the characters still free; each field subtracts its separator and
        // label, for example 1 for the comma plus 7 for "typeId=", and passes the remainder to
        // objectToString as the limit for that value.
        length -= str.length();
        if (type != null) {sb.append("type"); sb.append("="); length -= 5; str = objectToString(type, length); sb.append(str); length -= str.length();}
        if (typeId != null) {sb.append(","); length -= 1; sb.append("typeId"); sb.append("="); length -= 7; str = objectToString(typeId, length); sb.append(str); length -= str.length();}
        if (version != null) {sb.append(","); length -= 1; sb.append("version"); sb.append("="); length -= 8; str = objectToString(version, length); sb.append(str); length -= str.length();}
        if (getSynchRequestId() != null) {sb.append(","); length -= 1; sb.append("synchRequestId"); sb.append("="); length -= 15; str = objectToString(getSynchRequestId(), length); sb.append(str); length -= str.length();}
        if (getUserId() != null) {sb.append(","); length -= 1; sb.append("userId"); sb.append("="); length -= 7; str = objectToString(getUserId(), length); sb.append(str); length -= str.length();}
        if (getRequestId() != null) {sb.append(","); length -= 1; sb.append("requestId"); sb.append("="); length -= 10; str = objectToString(getRequestId(), length); sb.append(str); length -= str.length();}
        if (getAccountLoginId() != null) {sb.append(","); length -= 1; sb.append("accountLoginId"); sb.append("="); length -= 15; str = objectToString(getAccountLoginId(), length); sb.append(str); length -= str.length();}
        if (getSourceNode() != null) {sb.append(","); length -= 1; sb.append("sourceNode"); sb.append("="); length -= 11; str = objectToString(getSourceNode(), length); sb.append(str); length -= str.length();}
        if (getSourceServiceType() != null) {sb.append(","); length -= 1; sb.append("sourceServiceType"); sb.append("="); length -= 18; str = objectToString(getSourceServiceType(), length); sb.append(str); length -= str.length();}
        if (getTimestamp() != null) {sb.append(","); length -= 1; sb.append("timestamp"); sb.append("="); length -= 10; str = objectToString(getTimestamp(), length); sb.append(str); length -= str.length();}
        sb.append(")>");
        length -= 2;
        // Final clamp: with a budget of 10, the 18-character prefix "<BiopPlatformInfo(" already
        // overflows, so the builder is cut to 7 characters and "..." is appended, giving
        // "<BiopPl...", exactly 10 characters.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }
}
