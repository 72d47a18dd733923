/*
 * Holds the descriptive state of one strategy process as a protocol message: identifiers, the
 * source file, a state, a start time, version ids and a set of parameters. Values arrive through
 * setters or from another instance through the copy constructor, and no setter checks its input.
 * equals and hashCode both start from the superclass result and then cover the same ten fields in
 * the same order, so they stay consistent with each other. toString and toString(int) print only
 * the non-null fields, and the bounded form cuts the text to a given length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategyProcessDescriptor.class)
public class StrategyProcessDescriptor
    extends ProtocolMessage
{

    /**
     * Fixed serialization version id that Java serialization checks when reading a stream;
     * changing it makes earlier serialized forms of this class fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 111000001974915969L;

    private String pid;

    private String requestId;

    private Long fileId;

    private String strategyGroupId;

    private String fileName;

    private StrategyState strategyState;

    private Long startTime;

    private Long contentVersionId;

    private Long vfStrategyId;

    /**
     * Starts as an empty set rather than null, but setParameters may store null, so equals,
     * hashCode and both toString forms check for null before using it.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();

    /**
     * Leaves every field null except parameters, which keeps its empty set.
     */
    public StrategyProcessDescriptor(){}

    /**
     * The superclass copies its own state first, then the scalar fields are copied by reference.
     */
    public StrategyProcessDescriptor(StrategyProcessDescriptor object) {
        super(object);
        pid = object.pid;
        requestId = object.requestId;
        fileId = object.fileId;
        strategyGroupId = object.strategyGroupId;
        fileName = object.fileName;
        strategyState = object.strategyState;
        startTime = object.startTime;
        contentVersionId = object.contentVersionId;
        vfStrategyId = object.vfStrategyId;

        // The copy gets a new HashSet holding the same StrategyParameter elements, so adding to or
        // removing from it leaves the source set untouched while the elements stay shared. When
        // the source set is null, the copy keeps the empty set from the field initializer instead
        // of null.
        if (object.parameters != null) {
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);;
        }
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     *   field for request/reply counterparts communication
     */
    @Override
	public String getRequestId() {
        // Overrides the superclass accessor so the value comes from this class's own requestId
        // field, which equals, hashCode and toString here also use.
        return requestId;
    }

    /**
     *   field for request/reply counterparts communication
     */
    @Override
	public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getStrategyGroupId() {
        return strategyGroupId;
    }

    public void setStrategyGroupId(String strategyGroupId) {
        this.strategyGroupId = strategyGroupId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public StrategyState getStrategyState() {
        return strategyState;
    }

    public void setStrategyState(StrategyState strategyState) {
        this.strategyState = strategyState;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getContentVersionId() {
        return contentVersionId;
    }

    public void setContentVersionId(Long contentVersionId) {
        this.contentVersionId = contentVersionId;
    }

    public Long getVfStrategyId() {
        return vfStrategyId;
    }

    public void setVfStrategyId(Long vfStrategyId) {
        this.vfStrategyId = vfStrategyId;
    }

    /**
     * Returns the live set, not a copy, so changes made by the caller alter this message and its
     * hash code.
     */
    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    /**
     * Stores the reference as given, null included, so the caller and this message share one set.
     */
    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    /**
     * Equality requires a StrategyProcessDescriptor (subclasses pass the instanceof test) and
     * equal superclass state, then checks each field. Two nulls match, a null and a non-null do
     * not, and non-null values use their own equals. Parameters compare as sets, so element order
     * does not matter, but a null set and an empty set differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategyProcessDescriptor)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StrategyProcessDescriptor that = ((StrategyProcessDescriptor) o);
        if (pid!= null) {
            if (!pid.equals(that.pid)) {
                return false;
            }
        } else {
            if (that.pid!= null) {
                return false;
            }
        }
        if (requestId!= null) {
            if (!requestId.equals(that.requestId)) {
                return false;
            }
        } else {
            if (that.requestId!= null) {
                return false;
            }
        }
        if (fileId!= null) {
            if (!fileId.equals(that.fileId)) {
                return false;
            }
        } else {
            if (that.fileId!= null) {
                return false;
            }
        }
        if (strategyGroupId!= null) {
            if (!strategyGroupId.equals(that.strategyGroupId)) {
                return false;
            }
        } else {
            if (that.strategyGroupId!= null) {
                return false;
            }
        }
        if (fileName!= null) {
            if (!fileName.equals(that.fileName)) {
                return false;
            }
        } else {
            if (that.fileName!= null) {
                return false;
            }
        }
        if (strategyState!= null) {
            if (!strategyState.equals(that.strategyState)) {
                return false;
            }
        } else {
            if (that.strategyState!= null) {
                return false;
            }
        }
        if (startTime!= null) {
            if (!startTime.equals(that.startTime)) {
                return false;
            }
        } else {
            if (that.startTime!= null) {
                return false;
            }
        }
        if (contentVersionId!= null) {
            if (!contentVersionId.equals(that.contentVersionId)) {
                return false;
            }
        } else {
            if (that.contentVersionId!= null) {
                return false;
            }
        }
        if (vfStrategyId!= null) {
            if (!vfStrategyId.equals(that.vfStrategyId)) {
                return false;
            }
        } else {
            if (that.vfStrategyId!= null) {
                return false;
            }
        }
        if (parameters!= null) {
            if (!parameters.equals(that.parameters)) {
                return false;
            }
        } else {
            if (that.parameters!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the superclass hash and then each field, in equals order, as result = 31 * result +
     * fieldHash, using 0 for null, so objects that are equal get equal hashes. Example: a super
     * hash of 1 and a pid hash of 5 give 31 + 5 = 36; a null requestId then gives 36 * 31 + 0 =
     * 1116. int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31 * _result);
        _result = (_result + ((pid!= null)?pid.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((requestId!= null)?requestId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((fileId!= null)?fileId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((strategyGroupId!= null)?strategyGroupId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((fileName!= null)?fileName.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((strategyState!= null)?strategyState.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((startTime!= null)?startTime.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((contentVersionId!= null)?contentVersionId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((vfStrategyId!= null)?vfStrategyId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((parameters!= null)?parameters.hashCode(): 0));
        return _result;
    }

    /**
     * Writes "<StrategyProcessDescriptor(" and then name=value for each non-null field in
     * declaration order, formatting each value with the inherited objectToString, and closes with
     * ")>". Null fields are left out entirely, and only the fields after pid get a leading comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<StrategyProcessDescriptor(");
		if (pid!= null) {
            sb.append("pid");
            sb.append("=");
            str = objectToString(pid);
            sb.append(str);
        }
		if (requestId!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            str = objectToString(requestId);
            sb.append(str);
        }
		if (fileId!= null) {
            sb.append(",");
            sb.append("fileId");
            sb.append("=");
            str = objectToString(fileId);
            sb.append(str);
        }
		if (strategyGroupId!= null) {
            sb.append(",");
            sb.append("strategyGroupId");
            sb.append("=");
            str = objectToString(strategyGroupId);
            sb.append(str);
        }
		if (fileName!= null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            str = objectToString(fileName);
            sb.append(str);
        }
		if (strategyState!= null) {
            sb.append(",");
            sb.append("strategyState");
            sb.append("=");
            str = objectToString(strategyState);
            sb.append(str);
        }
		if (startTime!= null) {
            sb.append(",");
            sb.append("startTime");
            sb.append("=");
            str = objectToString(startTime);
            sb.append(str);
        }
		if (contentVersionId!= null) {
            sb.append(",");
            sb.append("contentVersionId");
            sb.append("=");
            str = objectToString(contentVersionId);
            sb.append(str);
        }
		if (vfStrategyId!= null) {
            sb.append(",");
            sb.append("vfStrategyId");
            sb.append("=");
            str = objectToString(vfStrategyId);
            sb.append(str);
        }
		if (parameters!= null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            str = objectToString(parameters);
            sb.append(str);
        }
		// accountLoginId comes from the inherited getter and is the only superclass value printed
		// here.
		if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString(getAccountLoginId());
            sb.append(str);
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same text as toString(), limited to length characters. A running budget drops
     * by each piece appended: the prefix, each comma, and each name with its "=". What remains is
     * passed as the limit to objectToString for that value, and it may go below zero. Example:
     * toString(20) leaves 21 - 27 = -6 after the 27-character prefix, and the final text is cut to
     * "<StrategyProcessD...", which is 17 characters plus the three dots.
     */
    @Override
    public String toString(int length) {
		int originalLength = length;
		// Returns an empty string for limits of 3 or less; for a limit below 3, the later
		// setLength(originalLength - 3) would receive a negative value and throw.
		if (length <= 3) {
			return "";
		}
		length ++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<StrategyProcessDescriptor(";
        sb.append(str);
		length -= str.length();
		if (pid!= null) {
            sb.append("pid");
            sb.append("=");
			// Each subtracted constant equals the length of the name plus "=" ("pid=" is 4), and
			// later fields subtract their comma separately, so renaming a field means changing its
			// constant too.
			length -= 4;
            str = objectToString(pid, length);
            sb.append(str);
			length -= str.length();
        }
		if (requestId!= null) {
            sb.append(",");
			length --;
            sb.append("requestId");
            sb.append("=");
			length -= 10;
            str = objectToString(requestId, length);
            sb.append(str);
			length -= str.length();
        }
		if (fileId!= null) {
            sb.append(",");
			length --;
            sb.append("fileId");
            sb.append("=");
			length -= 7;
            str = objectToString(fileId, length);
            sb.append(str);
			length -= str.length();
        }
		if (strategyGroupId!= null) {
            sb.append(",");
			length --;
            sb.append("strategyGroupId");
            sb.append("=");
			length -= 16;
            str = objectToString(strategyGroupId, length);
            sb.append(str);
			length -= str.length();
        }
		if (fileName!= null) {
            sb.append(",");
			length --;
            sb.append("fileName");
            sb.append("=");
			length -= 9;
            str = objectToString(fileName, length);
            sb.append(str);
			length -= str.length();
        }
		if (strategyState!= null) {
            sb.append(",");
			length --;
            sb.append("strategyState");
            sb.append("=");
			length -= 14;
            str = objectToString(strategyState, length);
            sb.append(str);
			length -= str.length();
        }
		if (startTime!= null) {
            sb.append(",");
			length --;
            sb.append("startTime");
            sb.append("=");
			length -= 10;
            str = objectToString(startTime, length);
            sb.append(str);
			length -= str.length();
        }
		if (contentVersionId!= null) {
            sb.append(",");
			length --;
            sb.append("contentVersionId");
            sb.append("=");
			length -= 17;
            str = objectToString(contentVersionId, length);
            sb.append(str);
			length -= str.length();
        }
		if (vfStrategyId!= null) {
            sb.append(",");
			length --;
            sb.append("vfStrategyId");
            sb.append("=");
			length -= 13;
            str = objectToString(vfStrategyId, length);
            sb.append(str);
			length -= str.length();
        }
		if (parameters!= null) {
            sb.append(",");
			length --;
            sb.append("parameters");
            sb.append("=");
			length -= 11;
            str = objectToString(parameters, length);
            sb.append(str);
			length -= str.length();
        }
		if (getAccountLoginId()!= null) {
            sb.append(",");
			length --;
            sb.append("accountLoginId");
            sb.append("=");
			length -= 15;
            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
			length -= str.length();
        }
        sb.append(")>");
		length -= 2;
		// Compares against the original limit, not the running budget: longer text keeps its first
		// originalLength - 3 characters and gets "..." appended, so the result is exactly
		// originalLength long.
		if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
