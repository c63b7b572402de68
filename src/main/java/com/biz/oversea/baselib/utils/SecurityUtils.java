/*
 * Hashing, keyed signing and symmetric encryption helpers built on the standard Java
 * MessageDigest, Mac and Cipher APIs. File SHA-1 and string MD5 return lowercase hex, while
 * getSign returns Base64 through CommonUtils and getUnSign reverses only its DESede output with
 * the same key. Most methods catch their own exceptions and return null or an empty string instead
 * of throwing.
 */
package com.biz.oversea.baselib.utils;

import android.text.TextUtils;

import com.biz.oversea.baselib.log.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings({"JavadocReference", "deprecation"})
public class SecurityUtils {

    /**
     * 获得文件的SHA1摘要值,not safe on massive files
     *
     * @param file     文件
     * @param buffSize 缓冲区大小
     * @return SHA1摘要
     */
    @SuppressWarnings("ResultOfMethodCallIgnored")
    public static String getFileSha1(File file, int buffSize) throws OutOfMemoryError, IOException {
        // A null or missing file yields an empty string, not null.
        if (null == file || !file.exists()) {
            return "";
        }

        FileInputStream in = new FileInputStream(file);
        MessageDigest digester;
        try {
            digester = MessageDigest.getInstance("SHA-1");

            byte[] bytes = new byte[buffSize];
            int byteCount;

            // Reads in buffSize chunks so the whole file is never held in memory; with buffSize 0,
            // read returns 0 and the loop ends at once, giving the hash of no data.
            while ((byteCount = in.read(bytes)) > 0) {
                digester.update(bytes, 0, byteCount);
            }

            byte[] digestBytes = digester.digest();
            return byteToHex(digestBytes);
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e(e);
        } catch (OutOfMemoryError e) {
            LogUtils.e(e);
            throw e;
        } finally {
            in.close();
        }
        // Reached only if SHA-1 is unavailable.
        return null;
    }

    private static String byteToHex(final byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            // Formatter prints a Byte with %x as unsigned, so -1 becomes "ff" and 15 becomes "0f".
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    // Pairs each mode with the JCA algorithm name used for both the key spec and the Mac or Cipher
    // instance.
    public enum TYPE_SIGN {
        SHA1("HmacSHA1"),
        DES("DESede"),
        ;
        /**
         * Maps algorithm name to constant, filled by the static block below.
         */
        private static final Map<String, TYPE_SIGN> valueToEnum =
            new HashMap<>();
        private              String                 _value;

        static
        {
            TYPE_SIGN[] array = values();
            for (TYPE_SIGN value : array) {
                valueToEnum.put(value.get_value(), value);
            }
        }

        TYPE_SIGN(String value) {
            this._value = value;
        }

        public String get_value() {
            return _value;
        }

        /**
         * Looks up a constant by ordinal: 0 gives SHA1, 1 gives DES, anything else null.
         */
        public static TYPE_SIGN valueOf(int value) {
            TYPE_SIGN[] array = values();
            return value >= 0 && value < array.length ? array[value] : null;
        }
    }

    // An empty content or null type gives null. SHA1 computes an HMAC-SHA1 of content keyed by
    // privateKey's bytes; DES encrypts content with DESede under that key. Either result is
    // Base64-encoded; any failure, including a null key, is printed and returns null.
    public static String getSign(TYPE_SIGN type, String privateKey, String content) {
        if (TextUtils.isEmpty(content) || type == null) {
            return null;
        }

        byte[] signBytes = null;
        switch (type) {
            case SHA1:
                try {
                    // getBytes() uses the platform default charset for both the key and the
                    // content.
                    SecretKey secretKey = new SecretKeySpec(privateKey.getBytes(), type.get_value());
                    Mac _mac = Mac.getInstance(type.get_value());
                    _mac.init(secretKey);
                    signBytes = _mac.doFinal(content.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case DES:
                try {
                    SecretKey secretKey = new SecretKeySpec(privateKey.getBytes(), type.get_value());
                    Cipher _cipher = Cipher.getInstance(type.get_value());
                    _cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                    signBytes = _cipher.doFinal(content.getBytes());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        if (signBytes != null) {
            return CommonUtils.encodeBase64(signBytes);
        }
        return null;
    }


    // Inverse of getSign's DES path: Base64-decodes sign and decrypts it with DESede under key.
    // SHA1 is not handled, because an HMAC cannot be reversed, so it returns null, as does any
    // failure.
    public static String getUnSign(TYPE_SIGN type, String key, String sign) {
        if (TextUtils.isEmpty(sign) || type == null) {
            return null;
        }
        byte[] signBytes = null;
        switch (type) {
            case DES:
                try {
                    SecretKey secretKey = new SecretKeySpec(key.getBytes(), type.get_value());
                    Cipher _cipher = Cipher.getInstance(type.get_value());
                    _cipher.init(Cipher.DECRYPT_MODE, secretKey);
                    signBytes = _cipher.doFinal(CommonUtils.decodeBase64(sign));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        if (signBytes != null) {
            return new String(signBytes);
        }
        return null;
    }

    // Lowercase 32-character hex of the MD5 of val's default-charset bytes; a null val throws
    // inside the try and yields an empty string.
    public static String getMD5(String val) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            return getString(md5.digest()); // 转换为16进制
        } catch (Exception e) {
        }
        return "";
    }

    private static String getString(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                // Shifts negative bytes into 0..255 and pads single digits, so -1 becomes "ff" and
                // 10 becomes "0a".
                int v = b[i];
                if (v < 0)
                    v += 256;
                if (v < 16)
                    sb.append("0");
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
