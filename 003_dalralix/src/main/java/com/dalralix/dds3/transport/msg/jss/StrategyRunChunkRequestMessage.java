/*
 * Carries one chunk of a strategy run request: file id and name, the raw file bytes, a strategy
 * group, parameter and instrument sets, a position number and a flag named finished. Through
 * IOrderedMessage and Comparable, chunks sort by messageOrder, which compareTo reads through
 * getMessageOrder. equals and hashCode start from the ExtendedJssMessage result and then cover the
 * same eight fields, comparing the byte array by content. Both toString forms print the non-null
 * fields except the file bytes, followed by values from inherited getters, and the bounded form
 * cuts the text to a given length.
 */
package com.dalralix.dds3.transport.msg.jss;

import com.dalralix.dds3.transport.msg.dfs.IOrderedMessage;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@DirectHandler(DirectInvocationHandlerStrategyRunChunkRequestMessage.class)
public class StrategyRunChunkRequestMessage
    extends ExtendedJssMessage
    implements IOrderedMessage, Comparable
{


    /**
     * Fixed serialization version id; Java serialization rejects a stream whose id differs from
     * this value with InvalidClassException.
     */
    private static final long serialVersionUID = 110999998212146007L;

    private Long fileId;

    private String fileName;

    private String strategyGroupId;

    /**
     * Raw bytes of the file chunk; both toString forms leave them out, while equals and hashCode
     * compare them by content.
     */
    private byte[] fileContent;

    /**
     * This set and the instruments set both start empty, but their setters accept null, so equals,
     * hashCode and both toString forms check for null before use.
     */
    private Set<StrategyParameter> parameters = new HashSet<StrategyParameter>();

    private Set<String> instruments = new HashSet<String>();

    /**
     * Position that compareTo sorts on; it must be non-null on both messages whenever two chunks
     * are compared.
     */
    private Integer messageOrder;

    private Boolean finished;

    /**
     * Leaves every field null except the two sets, which keep their empty initial values.
     */
    public StrategyRunChunkRequestMessage(){}

    /**
     * The superclass copies its own state first; the scalar fields are then copied by reference.
     */
    public StrategyRunChunkRequestMessage(StrategyRunChunkRequestMessage object) {
        super(object);
        fileId = object.fileId;
        fileName = object.fileName;
        strategyGroupId = object.strategyGroupId;

        // The byte array is copied element by element, so the copy owns its own content and writes
        // to either array do not reach the other.
        if (object.fileContent != null) {
            this.fileContent = new byte[object.fileContent.length];
            System.arraycopy(object.fileContent, 0, this.fileContent, 0, this.fileContent.length);
        }

        // Each set becomes a new HashSet holding the same elements, which stay shared. When a
        // source set is null, the copy keeps the empty set from the field initializer instead.
        if (object.parameters != null) {
            this.parameters = new HashSet<StrategyParameter>();
            this.parameters.addAll(object.parameters);;
        }

        if (object.instruments != null) {
            this.instruments = new HashSet<String>();
            this.instruments.addAll(object.instruments);;
        }
        messageOrder = object.messageOrder;
        finished = object.finished;
    }

    public Long getFileId() {
        return fileId;
    }

    public void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getStrategyGroupId() {
        return strategyGroupId;
    }

    public void setStrategyGroupId(String strategyGroupId) {
        this.strategyGroupId = strategyGroupId;
    }

    /**
     * Returns the stored array itself, so writes through it change this message and its hash code.
     */
    public byte[] getFileContent() {
        return fileContent;
    }

    /**
     * Stores the caller's array without copying, so later changes the caller makes to it show up
     * in this message.
     */
    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent;
    }

    public Set<StrategyParameter> getParameters() {
        return parameters;
    }

    public void setParameters(Set<StrategyParameter> parameters) {
        this.parameters = parameters;
    }

    public Set<String> getInstruments() {
        return instruments;
    }

    public void setInstruments(Set<String> instruments) {
        this.instruments = instruments;
    }

    /**
     * Implements IOrderedMessage; compareTo reads the order through this getter, so a subclass
     * override here also changes sorting.
     */
    @Override
    public Integer getMessageOrder() {
        return messageOrder;
    }

    public void setMessageOrder(Integer messageOrder) {
        this.messageOrder = messageOrder;
    }

    public Boolean getFinished() {
        return finished;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    /**
     * A null argument, or one that is not a chunk message, returns 1, so this message counts as
     * greater than it. Otherwise only the two Integer orders decide: orders 2 and 5 give a
     * negative result, so order 2 sorts first. Two chunks with the same order compare as 0 even
     * when equals tells them apart. A null messageOrder on either message throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Object o) {
        if ((o == null)||(!(o instanceof StrategyRunChunkRequestMessage))) {
            return 1;
        } else {
            return getMessageOrder().compareTo(((StrategyRunChunkRequestMessage) o).getMessageOrder());
        }
    }

    /**
     * Equality requires a StrategyRunChunkRequestMessage (subclasses pass the instanceof test) and
     * equal superclass state, then checks each field without failing on null: two nulls match, and
     * a null and a non-null do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StrategyRunChunkRequestMessage)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        StrategyRunChunkRequestMessage that = ((StrategyRunChunkRequestMessage) o);
        if (fileId!= null) {
            if (!fileId.equals(that.fileId)) {
                return false;
            }
        } else {
            if (that.fileId!= null) {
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
        if (strategyGroupId!= null) {
            if (!strategyGroupId.equals(that.strategyGroupId)) {
                return false;
            }
        } else {
            if (that.strategyGroupId!= null) {
                return false;
            }
        }
        // Arrays.equals compares byte content, treats two null arrays as equal and a null and a
        // non-null as different, so no separate null branch is needed.
        if (!Arrays.equals(fileContent, that.fileContent)) {
            return false;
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
        if (instruments!= null) {
            if (!instruments.equals(that.instruments)) {
                return false;
            }
        } else {
            if (that.instruments!= null) {
                return false;
            }
        }
        if (messageOrder!= null) {
            if (!messageOrder.equals(that.messageOrder)) {
                return false;
            }
        } else {
            if (that.messageOrder!= null) {
                return false;
            }
        }
        if (finished!= null) {
            if (!finished.equals(that.finished)) {
                return false;
            }
        } else {
            if (that.finished!= null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same fold as result = 31 * result + fieldHash, with 0 for null, and the same field
     * order as equals. Arrays.hashCode makes arrays with the same bytes hash alike, which matches
     * Arrays.equals above. Example: a super hash of 2 and a null fileId give 62; a fileName hash
     * of 3 then gives 62 * 31 + 3 = 1925.
     */
    @Override
    public int hashCode() {
        int _result = super.hashCode();
        _result = (31 * _result);
        _result = (_result + ((fileId!= null)?fileId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((fileName!= null)?fileName.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((strategyGroupId!= null)?strategyGroupId.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((fileContent!= null)?java.util.Arrays.hashCode(fileContent): 0));
        _result = (31 * _result);
        _result = (_result + ((parameters!= null)?parameters.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((instruments!= null)?instruments.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((messageOrder!= null)?messageOrder.hashCode(): 0));
        _result = (31 * _result);
        _result = (_result + ((finished!= null)?finished.hashCode(): 0));
        return _result;
    }

    /**
     * Writes name=value for the message's own non-null fields except fileContent, then the
     * non-null values from inherited getters, and closes with ")>". Fields after fileId carry a
     * leading comma.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<StrategyRunChunkRequestMessage(");
		if (fileId!= null) {
            sb.append("fileId");
            sb.append("=");
            str = objectToString(fileId);
            sb.append(str);
        }
		if (fileName!= null) {
            sb.append(",");
            sb.append("fileName");
            sb.append("=");
            str = objectToString(fileName);
            sb.append(str);
        }
		if (strategyGroupId!= null) {
            sb.append(",");
            sb.append("strategyGroupId");
            sb.append("=");
            str = objectToString(strategyGroupId);
            sb.append(str);
        }
		if (parameters!= null) {
            sb.append(",");
            sb.append("parameters");
            sb.append("=");
            str = objectToString(parameters);
            sb.append(str);
        }
		if (instruments!= null) {
            sb.append(",");
            sb.append("instruments");
            sb.append("=");
            str = objectToString(instruments);
            sb.append(str);
        }
		if (messageOrder!= null) {
            sb.append(",");
            sb.append("messageOrder");
            sb.append("=");
            str = objectToString(messageOrder);
            sb.append(str);
        }
		if (finished!= null) {
            sb.append(",");
            sb.append("finished");
            sb.append("=");
            str = objectToString(finished);
            sb.append(str);
        }
		// From here on the values come from superclass getters, none of which appear in the field
		// checks of this class's equals.
		if (getLoginName()!= null) {
            sb.append(",");
            sb.append("loginName");
            sb.append("=");
            str = objectToString(getLoginName());
            sb.append(str);
        }
		if (getAccountName()!= null) {
            sb.append(",");
            sb.append("accountName");
            sb.append("=");
            str = objectToString(getAccountName());
            sb.append(str);
        }
		if (getSessionId()!= null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            str = objectToString(getSessionId());
            sb.append(str);
        }
		if (getSynchRequestId()!= null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            str = objectToString(getSynchRequestId());
            sb.append(str);
        }
		if (getUserId()!= null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            str = objectToString(getUserId());
            sb.append(str);
        }
		if (getRequestId()!= null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            str = objectToString(getRequestId());
            sb.append(str);
        }
		if (getAccountLoginId()!= null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            str = objectToString(getAccountLoginId());
            sb.append(str);
        }
		if (getSourceNode()!= null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            str = objectToString(getSourceNode());
            sb.append(str);
        }
		if (getSourceServiceType()!= null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            str = objectToString(getSourceServiceType());
            sb.append(str);
        }
		if (getTimestamp()!= null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            str = objectToString(getTimestamp());
            sb.append(str);
        }
        sb.append(")>");
        return sb.toString();
    }

    /**
     * Produces the same fields in the same order as toString(), limited to length characters. The
     * budget drops by the 32-character prefix, by each comma, by each name with its "=", and by
     * each value's text; what remains is the limit passed to objectToString for the next value,
     * and it can go negative. Example: toString(10) leaves 11 - 32 = -21 after the prefix, and the
     * final text is cut to "<Strate...", which is seven characters plus the three dots.
     */
    @Override
    public String toString(int length) {
		int originalLength = length;
		// Limits of 3 or less return an empty string; below 3, the later setLength(originalLength
		// - 3) would get a negative argument and throw.
		if (length <= 3) {
			return "";
		}
		length ++;
        StringBuilder sb = new StringBuilder();
        String str;
        str = "<StrategyRunChunkRequestMessage(";
        sb.append(str);
		length -= str.length();
		if (fileId!= null) {
            sb.append("fileId");
            sb.append("=");
			// The constant is the length of "fileId=". Each later field subtracts its comma and
			// its name-plus-"=" length separately, so a renamed field needs its constant changed
			// to match.
			length -= 7;
            str = objectToString(fileId, length);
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
		if (instruments!= null) {
            sb.append(",");
			length --;
            sb.append("instruments");
            sb.append("=");
			length -= 12;
            str = objectToString(instruments, length);
            sb.append(str);
			length -= str.length();
        }
		if (messageOrder!= null) {
            sb.append(",");
			length --;
            sb.append("messageOrder");
            sb.append("=");
			length -= 13;
            str = objectToString(messageOrder, length);
            sb.append(str);
			length -= str.length();
        }
		if (finished!= null) {
            sb.append(",");
			length --;
            sb.append("finished");
            sb.append("=");
			length -= 9;
            str = objectToString(finished, length);
            sb.append(str);
			length -= str.length();
        }
		if (getLoginName()!= null) {
            sb.append(",");
			length --;
            sb.append("loginName");
            sb.append("=");
			length -= 10;
            str = objectToString(getLoginName(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getAccountName()!= null) {
            sb.append(",");
			length --;
            sb.append("accountName");
            sb.append("=");
			length -= 12;
            str = objectToString(getAccountName(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getSessionId()!= null) {
            sb.append(",");
			length --;
            sb.append("sessionId");
            sb.append("=");
			length -= 10;
            str = objectToString(getSessionId(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getSynchRequestId()!= null) {
            sb.append(",");
			length --;
            sb.append("synchRequestId");
            sb.append("=");
			length -= 15;
            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getUserId()!= null) {
            sb.append(",");
			length --;
            sb.append("userId");
            sb.append("=");
			length -= 7;
            str = objectToString(getUserId(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getRequestId()!= null) {
            sb.append(",");
			length --;
            sb.append("requestId");
            sb.append("=");
			length -= 10;
            str = objectToString(getRequestId(), length);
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
		if (getSourceNode()!= null) {
            sb.append(",");
			length --;
            sb.append("sourceNode");
            sb.append("=");
			length -= 11;
            str = objectToString(getSourceNode(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getSourceServiceType()!= null) {
            sb.append(",");
			length --;
            sb.append("sourceServiceType");
            sb.append("=");
			length -= 18;
            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
			length -= str.length();
        }
		if (getTimestamp()!= null) {
            sb.append(",");
			length --;
            sb.append("timestamp");
            sb.append("=");
			length -= 10;
            str = objectToString(getTimestamp(), length);
            sb.append(str);
			length -= str.length();
        }
        sb.append(")>");
		length -= 2;
		// Checks the built text against the original limit rather than the leftover budget; longer
		// text keeps its first originalLength - 3 characters and gets "..." appended, giving
		// exactly originalLength characters.
		if (sb.length() > originalLength) {
            sb.setLength((originalLength - 3));
            sb.append("...");
        }
        return sb.toString();
    }

}
