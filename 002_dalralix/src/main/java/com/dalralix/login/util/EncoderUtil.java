/*
 * Turns a string into AES ciphertext wrapped in Base64, and back again, using a key taken from a
 * string. Both directions shorten the key to at most MAX_KEY_LENGTH characters and use the same
 * transformation, so output from encode can be passed to decode with the same key string. encode
 * catches any failure, logs it and returns null, while decode lets exceptions reach the caller.
 */
package com.dalralix.login.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EncoderUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(EncoderUtil.class);
    
    public static final int MAX_KEY_LENGTH = 16;
    
    public static String encode(String textToEncode, String key) {
        String result = null;
        try  {
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    BufferedOutputStream bos = new BufferedOutputStream(baos);) { 
       
                // create the key
                if (key.length() > MAX_KEY_LENGTH) {
                    key = key.substring(0, MAX_KEY_LENGTH);
                }
                // getBytes uses the platform default charset, both here and for the text, so
                // encode and decode must run under the same charset to round-trip. The byte length
                // sets the AES key size, and cipher.init throws for anything other than 16, 24 or
                // 32 bytes.
                byte[] keyAsByteArray = key.getBytes();
                SecretKeySpec skeySpec = new SecretKeySpec(keyAsByteArray, "AES");
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                try (CipherOutputStream cos = new CipherOutputStream(bos, cipher)) {
                    cos.write(textToEncode.getBytes());
                    cos.flush();
                    // Closing the cipher stream before reading baos is what writes the final
                    // padded block, for example one 16-byte block for a 5-byte text and two for a
                    // 16-byte text. The chained closes push those bytes through the buffer into
                    // baos.
                    cos.close();
                    bos.close();
                    baos.close();
                    byte[] cypherBytes = baos.toByteArray();
                    result = Base64.getEncoder().encodeToString(cypherBytes);
                }
            }
        } catch (Exception exception) {
            LOGGER.error(exception.getMessage(), exception);
        }
        return result;
    }
    
    public static String decode(String textToDecode, String key) throws Exception {
        String result = null;
        // create the key
        if (key.length() > MAX_KEY_LENGTH) {
            key = key.substring(0, MAX_KEY_LENGTH);
        }
        byte[] keyAsByteArray = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(keyAsByteArray, "AES");
        // Invalid Base64 throws IllegalArgumentException, which reaches the caller like any other
        // failure here.
        byte[] encodedRememberMeAsByteArray = Base64.getDecoder().decode(textToDecode);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {            
            // Reads in chunks of up to 32 bytes; CipherInputStream may return fewer per read and
            // strips the padding before it reports the end.
            byte[] block = new byte[32];
            try (InputStream is = new ByteArrayInputStream(encodedRememberMeAsByteArray)) {
                try (CipherInputStream cis = new CipherInputStream(is, cipher)) {
                    int bytesRead;
                    while ((bytesRead = cis.read(block)) != -1) {
                        baos.write(block, 0, bytesRead);
                    }
                }
            }
            byte[] byteArray = baos.toByteArray();
            result = new String(byteArray);
        }
        return result;
    }
}
