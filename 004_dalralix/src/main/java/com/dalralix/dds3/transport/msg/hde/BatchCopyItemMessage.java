/*
 * Holds an int targetInstrument, two nullable Long values (timeFrom, timeTo) and three nullable
 * strings as a ProtocolMessage, alongside the inherited request fields. The public constructor
 * routes each value through its setter, the protected no-argument one leaves defaults, and the
 * copy constructor copies every field. equals and hashCode check the superclass first and then the
 * same six fields, so they agree with each other. toString and toString(int) write the fields in
 * one fixed order, and the second also bounds the text to a character cap.
 */
package com.dalralix.dds3.transport.msg.hde;

import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

@com.dalralix.dds4.transport.common.protocol.binary.DirectHandler(DirectInvocationHandlerBatchCopyItemMessage.class)
public class BatchCopyItemMessage extends ProtocolMessage {
    /**
     * Fixed serialization id: Java deserialization rejects a stream whose stored id differs from
     * this value, so changing it breaks reading data written with the old one.
     */
    private static final long serialVersionUID = 111000001404039600L;

    /**
     * A primitive, so never null: it defaults to 0 and is always printed, compared and hashed.
     */
    private int targetInstrument;
    /**
     * Nullable, like the other object fields below; toString skips it when null and equals matches
     * null only with null.
     */
    private Long timeFrom;
    private Long timeTo;
    private String executorName;
    private String fxcmFile;
    private String customFolderName;


    /**
     * Assigns through the setters rather than the fields, so a subclass that overrides a setter
     * has its override run during construction, before the subclass's own fields are initialized.
     */
    public BatchCopyItemMessage(int targetInstrument, Long timeFrom, Long timeTo, String executorName, String fxcmFile, String customFolderName) {
        setTargetInstrument(targetInstrument);
        setTimeFrom(timeFrom);
        setTimeTo(timeTo);
        setExecutorName(executorName);
        setFxcmFile(fxcmFile);
        setCustomFolderName(customFolderName);
    }


    /**
     * Leaves targetInstrument at 0 and all other fields null; being protected, only subclasses and
     * classes in this package can call it.
     */
    protected BatchCopyItemMessage() {
    }

    /**
     * Copies references; Long and String are immutable, so sharing them leaves no changeable state
     * shared between the two messages.
     */
    public BatchCopyItemMessage(BatchCopyItemMessage object) {
        super(object);
        this.targetInstrument = object.targetInstrument;
        this.timeFrom = object.timeFrom;
        this.timeTo = object.timeTo;
        this.executorName = object.executorName;
        this.fxcmFile = object.fxcmFile;
        this.customFolderName = object.customFolderName;
    }



    public int getTargetInstrument() {
        return targetInstrument;
    }

    public void setTargetInstrument(int targetInstrument) {
        this.targetInstrument = targetInstrument;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(Long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(Long timeTo) {
        this.timeTo = timeTo;
    }

    public String getExecutorName() {
        return executorName;
    }

    public void setExecutorName(String executorName) {
        this.executorName = executorName;
    }

    public String getFxcmFile() {
        return fxcmFile;
    }

    public void setFxcmFile(String fxcmFile) {
        this.fxcmFile = fxcmFile;
    }

    public String getCustomFolderName() {
        return customFolderName;
    }

    public void setCustomFolderName(String customFolderName) {
        this.customFolderName = customFolderName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BatchCopyItemMessage)) return false;
        // Superclass fields must match before this class's fields are compared.
        if (!super.equals(o)) return false;

        BatchCopyItemMessage that = (BatchCopyItemMessage) o;

            // targetInstrument is compared by value; the object fields below use a null-safe
            // equals in which two nulls match.
            if (this.targetInstrument != that.targetInstrument) return false;
        if (timeFrom != null ? !timeFrom.equals(that.timeFrom) : that.timeFrom != null) return false;
        if (timeTo != null ? !timeTo.equals(that.timeTo) : that.timeTo != null) return false;
        if (executorName != null ? !executorName.equals(that.executorName) : that.executorName != null) return false;
        if (fxcmFile != null ? !fxcmFile.equals(that.fxcmFile) : that.fxcmFile != null) return false;
        if (customFolderName != null ? !customFolderName.equals(that.customFolderName) : that.customFolderName != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = super.hashCode();
            // The int is added as is, so with targetInstrument 7 this step gives 31 * superHash +
            // 7.
            result = prime * result + this.targetInstrument;
        // Null object fields contribute 0.
        result = prime * result + (timeFrom != null ? timeFrom.hashCode() : 0);
        result = prime * result + (timeTo != null ? timeTo.hashCode() : 0);
        result = prime * result + (executorName != null ? executorName.hashCode() : 0);
        result = prime * result + (fxcmFile != null ? fxcmFile.hashCode() : 0);
        result = prime * result + (customFolderName != null ? customFolderName.hashCode() : 0);
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("<");
        sb.append("BatchCopyItemMessage");
        sb.append("(");
                    // targetInstrument is written first and unconditionally, so each optional
                    // field after it starts with a comma and the list never opens with one.
                    sb.append("targetInstrument");
                    sb.append("=");
                    sb.append(objectToString(targetInstrument));
                if (timeFrom != null) {
            sb.append(",");
            sb.append("timeFrom");
            sb.append("=");
            sb.append(objectToString(timeFrom));
        }
        if (timeTo != null) {
            sb.append(",");
            sb.append("timeTo");
            sb.append("=");
            sb.append(objectToString(timeTo));
        }
        if (executorName != null) {
            sb.append(",");
            sb.append("executorName");
            sb.append("=");
            sb.append(objectToString(executorName));
        }
        if (fxcmFile != null) {
            sb.append(",");
            sb.append("fxcmFile");
            sb.append("=");
            sb.append(objectToString(fxcmFile));
        }
        if (customFolderName != null) {
            sb.append(",");
            sb.append("customFolderName");
            sb.append("=");
            sb.append(objectToString(customFolderName));
        }
        // Inherited fields follow in a fixed order, each only when its getter returns non-null.
        if (getSynchRequestId() != null) {
            sb.append(",");
            sb.append("synchRequestId");
            sb.append("=");
            sb.append(objectToString(getSynchRequestId()));
        }
        if (getUserId() != null) {
            sb.append(",");
            sb.append("userId");
            sb.append("=");
            sb.append(objectToString(getUserId()));
        }
        if (getRequestId() != null) {
            sb.append(",");
            sb.append("requestId");
            sb.append("=");
            sb.append(objectToString(getRequestId()));
        }
        if (getAccountLoginId() != null) {
            sb.append(",");
            sb.append("accountLoginId");
            sb.append("=");
            sb.append(objectToString(getAccountLoginId()));
        }
        if (getSourceNode() != null) {
            sb.append(",");
            sb.append("sourceNode");
            sb.append("=");
            sb.append(objectToString(getSourceNode()));
        }
        if (getSourceServiceType() != null) {
            sb.append(",");
            sb.append("sourceServiceType");
            sb.append("=");
            sb.append(objectToString(getSourceServiceType()));
        }
        if (getTimestamp() != null) {
            sb.append(",");
            sb.append("timestamp");
            sb.append("=");
            sb.append(objectToString(getTimestamp()));
        }
        if (getCounter() != null) {
            sb.append(",");
            sb.append("counter");
            sb.append("=");
            sb.append(objectToString(getCounter()));
        }
        sb.append(")>");
        return sb.toString();
    }


    /**
     * Builds the same text as toString() while tracking a remaining-character budget passed to
     * each value's objectToString call; the check at the end keeps the result within length
     * characters. With length 25 the 22-character prefix "<BatchCopyItemMessage(" plus
     * "targetInstrument=" already runs over, so the builder is cut to 22 and "..." is added,
     * giving "<BatchCopyItemMessage(..." at exactly 25.
     */
    public String toString(int length) {
        int originalLength = length;
        // A cap of 3 or less returns empty text; below 3, the final setLength(originalLength - 3)
        // would get a negative length and throw.
        if (length <= 3) {
            return "";
        }
        // Trace for length 25: the budget becomes 26, then 25 after "<", 5 after the class name, 4
        // after "(" and -13 after "targetInstrument=", so the targetInstrument value is already
        // requested with a negative budget.
        length += 1;
        StringBuilder sb = new StringBuilder();
        String str;
        sb.append("<"); length-=1;
        sb.append("BatchCopyItemMessage"); length-="BatchCopyItemMessage".length();
        sb.append("("); length-=1;
                    // The deduction covers the 16-character name plus its '=', hence 17; the other
                    // names follow the same rule.
                    sb.append("targetInstrument"); length-=17;
                    sb.append("=");
                    str = objectToString(targetInstrument, length); length-=str.length();
                    sb.append(str);
                // Optional fields add nothing, not even a comma, to the text or the budget when
                // null.
                if(timeFrom != null) {
            sb.append(","); length-=1;
            sb.append("timeFrom"); length-=9;
            sb.append("=");
            str = objectToString(timeFrom, length); length-=str.length();
            sb.append(str);
        }
        if(timeTo != null) {
            sb.append(","); length-=1;
            sb.append("timeTo"); length-=7;
            sb.append("=");
            str = objectToString(timeTo, length); length-=str.length();
            sb.append(str);
        }
        if(executorName != null) {
            sb.append(","); length-=1;
            sb.append("executorName"); length-=13;
            sb.append("=");
            str = objectToString(executorName, length); length-=str.length();
            sb.append(str);
        }
        if(fxcmFile != null) {
            sb.append(","); length-=1;
            sb.append("fxcmFile"); length-=9;
            sb.append("=");
            str = objectToString(fxcmFile, length); length-=str.length();
            sb.append(str);
        }
        // customFolderName is 16 characters, so its deduction with '=' is 17.
        if(customFolderName != null) {
            sb.append(","); length-=1;
            sb.append("customFolderName"); length-=17;
            sb.append("=");
            str = objectToString(customFolderName, length); length-=str.length();
            sb.append(str);
        }
        // Inherited fields are rendered as in toString(), each costing its name length plus one
        // for '=' and then its value length.
        if(getSynchRequestId() != null) {
            sb.append(","); length-=1;
            sb.append("synchRequestId"); length-=15;
            sb.append("=");
            str = objectToString(getSynchRequestId(), length); length-=str.length();
            sb.append(str);
        }
        if(getUserId() != null) {
            sb.append(","); length-=1;
            sb.append("userId"); length-=7;
            sb.append("=");
            str = objectToString(getUserId(), length); length-=str.length();
            sb.append(str);
        }
        if(getRequestId() != null) {
            sb.append(","); length-=1;
            sb.append("requestId"); length-=10;
            sb.append("=");
            str = objectToString(getRequestId(), length); length-=str.length();
            sb.append(str);
        }
        if(getAccountLoginId() != null) {
            sb.append(","); length-=1;
            sb.append("accountLoginId"); length-=15;
            sb.append("=");
            str = objectToString(getAccountLoginId(), length); length-=str.length();
            sb.append(str);
        }
        if(getSourceNode() != null) {
            sb.append(","); length-=1;
            sb.append("sourceNode"); length-=11;
            sb.append("=");
            str = objectToString(getSourceNode(), length); length-=str.length();
            sb.append(str);
        }
        if(getSourceServiceType() != null) {
            sb.append(","); length-=1;
            sb.append("sourceServiceType"); length-=18;
            sb.append("=");
            str = objectToString(getSourceServiceType(), length); length-=str.length();
            sb.append(str);
        }
        if(getTimestamp() != null) {
            sb.append(","); length-=1;
            sb.append("timestamp"); length-=10;
            sb.append("=");
            str = objectToString(getTimestamp(), length); length-=str.length();
            sb.append(str);
        }
        if(getCounter() != null) {
            sb.append(","); length-=1;
            sb.append("counter"); length-=8;
            sb.append("=");
            str = objectToString(getCounter(), length); length-=str.length();
            sb.append(str);
        }
        // Nothing reads length after this; the cap rests only on the check below.
        sb.append(")>"); length-=2;
        // Text over the cap is cut to originalLength - 3 characters and ended with "...", so a cut
        // result is exactly originalLength long.
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }
        return sb.toString();
    }

}
