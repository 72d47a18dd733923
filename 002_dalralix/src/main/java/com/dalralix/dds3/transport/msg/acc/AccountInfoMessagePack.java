package com.dalralix.dds3.transport.msg.acc;

import com.dalralix.dds3.transport.msg.types.AccountState;
import com.dalralix.dds4.transport.common.protocol.binary.DirectHandler;
import com.dalralix.dds4.transport.common.protocol.binary.LazyDecodable;
import com.dalralix.dds4.transport.msg.system.ProtocolMessage;

/**
 * Message that carries a nested ProtocolMessage together with an account state and a session id.
 * The nested message may be held only in encoded form until it is first read.
 */
@DirectHandler(DirectInvocationHandlerAccountInfoMessagePack.class)
public class AccountInfoMessagePack extends ProtocolMessage
{

    private static final long serialVersionUID = 111000000682891640L;

    /**
     * After either setter runs, at most one of accountInfo and its encoded bytes is non-null. Both
     * are volatile so that double-checked reads see a value published by another thread.
     */
    @LazyDecodable
    private volatile ProtocolMessage accountInfo;

    private volatile byte[] _encoded_accountInfo;

    /**
     * Cached class of the nested message. It can be read from the encoded bytes without decoding
     * the whole body.
     */
    private Class<?> accountInfoType;

    private AccountState accountState;

    private String sessionId;

    public AccountInfoMessagePack()
    {
        super();
    }

    /**
     * Constructs a definite instance of {@code AccountInfoMessagePack} with all data fields containing
     * the same data as in the corresponding fields of the parameter {@code AccountInfoMessagePack} object.
     * 
     * @param object definite {@code AccountInfoMessagePack} object to copy all data fields from.
     * @throws NullPointerException if the parameter is {@code null}.
     */
    public AccountInfoMessagePack(AccountInfoMessagePack object)
    {
        super(object);

        // This is a shallow copy. Both objects share the same byte array and the same nested
        // message object. They also share the same lock, because decoding synchronizes on that
        // array.
        this._encoded_accountInfo = object._encoded_accountInfo;
        this.accountInfoType = object.accountInfoType;
        this.accountInfo = object.accountInfo;
        this.accountState = object.accountState;
        this.sessionId = object.sessionId;
    }

    /**
     * Gets the value of the accountInfo property, decoding it lazily from the encoded form if needed.
     *
     * @return
     *     possible object is
     *     {@link ProtocolMessage }
     *
     */
    public ProtocolMessage getAccountInfo()
    {
        // Double-checked decode. The lock is the byte array itself, and the field is read again
        // under the lock. Another thread may already have decoded the message and cleared the
        // bytes.
        if (this.accountInfo == null) {
            byte[] _encoded_accountInfo = this._encoded_accountInfo;
            if (_encoded_accountInfo != null) {
                synchronized (_encoded_accountInfo) {
                    _encoded_accountInfo = this._encoded_accountInfo;
                    if ((this.accountInfo == null) && (_encoded_accountInfo != null)) {
                        this.accountInfo = (ProtocolMessage) decodeBody(_encoded_accountInfo, ProtocolMessage.class);
                        // This must run before the bytes are cleared, because the type can only be
                        // derived from them. Calling it inside the same monitor is allowed because
                        // Java monitors are reentrant.
                        this.getAccountInfoType();
                        // Clearing the bytes marks the message as decoded and releases the array.
                        // Later calls return the cached object without locking.
                        this._encoded_accountInfo = null;
                    }
                }
            }
        }
        // Returns null when neither a decoded message nor encoded bytes are present.
        return this.accountInfo;
    }

    protected byte[] _encoded_accountInfo_get()
    {
        return this._encoded_accountInfo;
    }

    /**
     * The type is taken only from encoded bytes. After setAccountInfo there are no bytes, so this
     * returns null even when accountInfo is set.
     */
    public Class<?> getAccountInfoType()
    {
        if (this.accountInfoType == null) {
            byte[] _encoded_accountInfo = this._encoded_accountInfo;
            if (_encoded_accountInfo != null) {
                synchronized (_encoded_accountInfo) {
                    _encoded_accountInfo = this._encoded_accountInfo;
                    if ((this.accountInfoType == null) && (_encoded_accountInfo != null)) {
                        this.accountInfoType = decodeType(_encoded_accountInfo, ProtocolMessage.class);
                    }
                }
            }
        }
        return this.accountInfoType;
    }

    /**
     * Sets the value of the accountInfo property.
     *
     * @param value
     *     allowed object is
     *     {@link ProtocolMessage }
     *
     */
    public void setAccountInfo(ProtocolMessage value)
    {
        // The old bytes and cached type are dropped so that a later getter cannot decode them over
        // the new value.
        this.accountInfo = value;
        this._encoded_accountInfo = null;
        this.accountInfoType = null;
    }

    protected void _encoded_accountInfo_set(byte[] _encoded_accountInfo)
    {
        // The decoded value and type are reset so that the next getAccountInfo decodes these new
        // bytes.
        this._encoded_accountInfo = _encoded_accountInfo;
        this.accountInfo = null;
        this.accountInfoType = null;
    }

    /**
     * Gets the value of the accountState property.
     *
     * @return
     *     possible object is
     *     {@link AccountState }
     *
     */
    public AccountState getAccountState()
    {
        return accountState;
    }

    /**
     * Sets the value of the accountState property.
     *
     * @param value
     *     allowed object is
     *     {@link AccountState }
     *
     */
    public void setAccountState(AccountState value)
    {
        this.accountState = value;
    }

    /**
     * Gets the value of the sessionId property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * Sets the value of the sessionId property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSessionId(String value)
    {
        this.sessionId = value;
    }

    /**
     * Compares specified object with this {@code AccountInfoMessagePack} object for equality.
     * 
     * @param o An object to be compared.
     * @return {@code false} if a passed object {@code o} is not an instance of AccountInfoMessagePack class,
     *         or is null, or corresponding data fields in both objects are not equal otherwise {@code true}.
     */
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (! (o instanceof AccountInfoMessagePack))
            return false;
        if (! super.equals(o))
            return false;

        AccountInfoMessagePack that = (AccountInfoMessagePack) o;

        // Reads through the getter, so a message still held as bytes is decoded before it is
        // compared here and hashed in hashCode.
        if (this.getAccountInfo() != null ? ! this.getAccountInfo().equals(that.getAccountInfo()) : that.getAccountInfo() != null)
            return false;
        if (this.accountState != null ? ! this.accountState.equals(that.accountState) : that.accountState != null)
            return false;
        if (this.sessionId != null ? ! this.sessionId.equals(that.sessionId) : that.sessionId != null)
            return false;

        return true;
    }

    /**
     * Calculates and returns hash code value for this {@code AccountInfoMessagePack} object. The hash code
     * algorithm incorporates all data fields of AccountInfoMessagePack class.
     * <p>Two objects of type {@code AccountInfoMessagePack} with equal data fields must have the equal hash codes.
     * 
     * @return Hash code for this {@code AccountInfoMessagePack} object.
     */
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + (this.getAccountInfo() != null ? this.getAccountInfo().hashCode() : 0);
        result = 31 * result + (this.accountState != null ? this.accountState.hashCode() : 0);
        result = 31 * result + (this.sessionId != null ? this.sessionId.hashCode() : 0);
        return result;
    }

    /**
     * Returns a string representation of this {@code AccountInfoMessagePack} object.
     * <p>The result includes the non-null data fields in "name=value" format, surrounded by angle brackets.
     * 
     * @return A string representation of the object.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<");

        sb.append("AccountInfoMessagePack");
        sb.append("(");

        // Uses the field directly, so printing never triggers a decode. Undecoded bytes do not
        // appear in the output.
        if (this.accountInfo != null) {
            sb.append("accountInfo");
            sb.append("=");
            sb.append(objectToString(this.accountInfo));
        }

        if (this.accountState != null) {
            sb.append(",");
            sb.append("accountState");
            sb.append("=");
            sb.append(objectToString(this.accountState));
        }

        if (this.sessionId != null) {
            sb.append(",");
            sb.append("sessionId");
            sb.append("=");
            sb.append(objectToString(this.sessionId));
        }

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

        if (null != getTimestamp()) {
            sb.append(',');
            sb.append("timestamp");
            sb.append('=');
            sb.append(objectToString(getTimestamp()));
        }

        if (null != getCounter()) {
            sb.append(',');
            sb.append("counter");
            sb.append('=');
            sb.append(objectToString(getCounter()));
        }

        sb.append(")");

        sb.append(">");
        return sb.toString();
    }

    /**
     * Returns a string representation of this {@code AccountInfoMessagePack} object limited to given
     * {@code length} characters.
     * 
     * @param length maximal number of characters in the string representation.
     * @return A string representation of the object of given {@code length}.
     * @see #toString()
     */
    public String toString(int length)
    {
        // Budget-limited form of toString(). Each value is rendered against the remaining budget.
        // For example, "accountInfo=" costs 12 and "accountState=" costs 13, which are the name
        // lengths plus one for "=".
        int originalLength = length;
        // There is no room for any text besides the "..." marker, so the result is empty.
        if (length <= 3)
            return "";
        length += 1;

        StringBuilder sb = new StringBuilder();
        String str;
        String title = "<AccountInfoMessagePack(";
        sb.append(title);
        length -= title.length();

        if (this.accountInfo != null) {
            sb.append("accountInfo");
            sb.append("=");
            length -= 12;

            str = objectToString(this.accountInfo, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.accountState != null) {
            sb.append(",");
            length--;
            sb.append("accountState");
            sb.append("=");
            length -= 13;

            str = objectToString(this.accountState, length);
            sb.append(str);
            length -= str.length();
        }

        if (this.sessionId != null) {
            sb.append(",");
            length--;
            sb.append("sessionId");
            sb.append("=");
            length -= 10;

            str = objectToString(this.sessionId, length);
            sb.append(str);
            length -= str.length();
        }

        if (getSynchRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("synchRequestId");
            sb.append("=");
            length -= 15;

            str = objectToString(getSynchRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getUserId() != null) {
            sb.append(",");
            length--;
            sb.append("userId");
            sb.append("=");
            length -= 7;

            str = objectToString(getUserId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getRequestId() != null) {
            sb.append(",");
            length--;
            sb.append("requestId");
            sb.append("=");
            length -= 10;

            str = objectToString(getRequestId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getAccountLoginId() != null) {
            sb.append(",");
            length--;
            sb.append("accountLoginId");
            sb.append("=");
            length -= 15;

            str = objectToString(getAccountLoginId(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceNode() != null) {
            sb.append(",");
            length--;
            sb.append("sourceNode");
            sb.append("=");
            length -= 11;

            str = objectToString(getSourceNode(), length);
            sb.append(str);
            length -= str.length();
        }

        if (getSourceServiceType() != null) {
            sb.append(",");
            length--;
            sb.append("sourceServiceType");
            sb.append("=");
            length -= 18;

            str = objectToString(getSourceServiceType(), length);
            sb.append(str);
            length -= str.length();
        }

        if (null != getTimestamp()) {
            sb.append(',');
            length--;
            sb.append("timestamp");
            sb.append('=');
            length -= 10;

            str = objectToString(getTimestamp(), length);
            sb.append(str);
            length -= str.length();
        }

        if (null != getCounter()) {
            sb.append(',');
            length--;
            sb.append("counter");
            sb.append('=');
            length -= 8;

            str = objectToString(getCounter(), length);
            sb.append(str);
            length -= str.length();
        }

        sb.append(")");

        sb.append(">");
        length -= 2;

        // The result is cut so that it ends up exactly originalLength long. For example, with a
        // limit of 20 the result keeps 17 characters and appends "...".
        if (sb.length() > originalLength) {
            sb.setLength(originalLength - 3);
            sb.append("...");
        }

        return sb.toString();
    }

}
