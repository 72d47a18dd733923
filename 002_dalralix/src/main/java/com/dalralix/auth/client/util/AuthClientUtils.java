/*
 * Static helpers for the auth client: an uppercase hex SHA-1 of a string, strict or lenient
 * readers of JSON fields, and a shortener that trims settings values longer than 100 characters
 * inside JSON text.
 */
package com.dalralix.auth.client.util;

import com.dalralix.dds3.transport.msg.authorization.AccountType;
import com.dalralix.auth.client.common.AuthParameterDefinition;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class AuthClientUtils {

    public static final String MESSAGE_DIGEST_ENCODING = "iso-8859-1";
    public static final String MESSAGE_DIGEST_ALGORITHM = "SHA-1";

    /**
     * Hashes the ISO-8859-1 bytes of the string and returns 40 uppercase hex characters, since
     * SHA-1 gives 20 bytes; null in gives null out.
     */
    public static String encodeString(String string) throws NoSuchAlgorithmException, UnsupportedEncodingException {
    	if(string == null){
    		return null;
    	}
        //calculate the SHA-1 hash
        MessageDigest md = MessageDigest.getInstance(MESSAGE_DIGEST_ALGORITHM);

        // Update it with content
        md.update(string.getBytes(MESSAGE_DIGEST_ENCODING), 0, string.length());

        // Calculate its digest
        byte[] sha1hash = md.digest();

        // Turn it to HEX string with the capital letters
        return convertToHex(sha1hash).toUpperCase();

    }

    /**
     * Writes each byte as two lowercase hex digits, high nibble first; the do-while runs exactly
     * twice because twoHalfs goes 0 then 1. Masking with 0x0F after >>> keeps negative bytes
     * correct, so (byte)0xA5 gives 'a' then '5'.
     */
    public static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (byte aData : data) {
            int halfbyte = (aData >>> 4) & 0x0F;
            int twoHalfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (twoHalfs++ < 1);
        }
        return buf.toString();
    }
    
    public static BigInteger getBigInteger(JSONObject json, String tag) {
    	return getBigInteger(json, tag, true);
    }
    
    /**
     * Any failure, such as a missing key or text that is not an integer, becomes an
     * IllegalArgumentException carrying the whole JSON, or a null return when mandatory is false.
     */
    public static BigInteger getBigInteger(JSONObject json, String tag, boolean mandatory) {
    	try {
			return new BigInteger(json.getString(tag));
		} catch (Throwable t) {
			if (mandatory) {
				throw new IllegalArgumentException("Failed to parse big int [" + tag + "] in json " + json, t);
			} else {
				return null;
			}
		}
    }
    
    public static String getString(JSONObject json, String tag) {
    	return getString(json, tag, true);
    }
    
    public static String getString(JSONObject json, String tag, boolean mandatory) {
    	try {
			return json.getString(tag);
		} catch (Throwable t) {
			if (mandatory) {
				throw new IllegalArgumentException("Failed to parse string [" + tag + "] in json " + json, t);
			} else {
				return null;
			}
		}
    }
    
    /**
     * Parses the text, trims its settings values and writes it back; text that is not a JSON
     * object comes back unchanged.
     */
    public static String checkAndCutSettingsParam(String value) {
    	if(value == null) {
    		return null;
    	}
		try {
			JSONObject json = new JSONObject(value);
			checkAndCutSettingsParam(json);
			return json.toString();
		} catch (Throwable e) {
			return value;
		}
    	
    }
    
    public static void checkAndCutSettingsParam(JSONObject json) {
    	//do a trick : if contains settings of traders don`t check binary
		if(!cutValue(json, AuthParameterDefinition.SETTINGS.getName(AccountType.TRADER))) {
			cutValue(json, AuthParameterDefinition.SETTINGS.getName(AccountType.BINARY));
		}		
    }
    
	public static boolean cutValue(JSONObject json, String key) {
		final int MAX_LENGTH = 100;
    	// optString yields an empty string for a missing key, so absent keys are never added. A
    	// 150-character value becomes its first 100 characters plus "...", 103 in all.
    	String value = json.optString(key);
		if (value != null && value.length() > MAX_LENGTH) {
    		json.put(key, value.substring(0, MAX_LENGTH) + "...");
    		return true;
    	}
		return false;
	}
}
