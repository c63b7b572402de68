/*
 * Encrypts and decrypts strings with AES in CBC mode, using the key and IV constants. Zero padding
 * is applied by hand instead of by the cipher, and the ciphertext is carried as Base64 text. Null
 * or empty input returns an empty string, and any failure returns null instead of throwing.
 */
package com.garlevel.sgnews.utils;

import com.biz.oversea.baselib.utils.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    //密钥
    private static final String key = "AES_KEY_16_BYTES";
    //向量
    private static final String iv = "AES_IV_16_BYTES_";

    /**
     * 加密方法，明文按块大小补零后加密，结果为Base64字符串
     */
    public static String encryptAES(String data) throws Exception {
        try {
            if(data==null||data.equals("")){
                return "";
            }
            //AES加密
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            // 16 bytes for AES.
            int blockSize = cipher.getBlockSize();

            byte[] dataBytes = data.getBytes();
            int plaintextLength = dataBytes.length;
            if (plaintextLength % blockSize != 0) {
                // Rounds up to the next block multiple, filled with zero bytes: 20 bytes become
                // 32, while 32 bytes stay 32 and get no extra block.
                plaintextLength = plaintextLength + (blockSize - (plaintextLength % blockSize));
            }
            byte[] plaintext = new byte[plaintextLength];
            System.arraycopy(dataBytes, 0, plaintext, 0, dataBytes.length);
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
            // NoPadding needs the input length to be a block multiple, which the rounding above
            // ensures.
            byte[] encrypted = cipher.doFinal(plaintext);
            return encode(encrypted).trim();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 解密
     *
     * @param data 待解密的Base64字符串
     * @return 解密后的字符串
     */
    public static String decryptAES(String data) throws Exception {
        try {
            if(data==null||data.equals("")){
                return "";
            }
            byte[] encrypted1 = decode(data);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            SecretKeySpec keyspec = new SecretKeySpec(key.getBytes(), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            // The decoded input must be a block multiple, or doFinal throws and null is returned.
            byte[] original = cipher.doFinal(encrypted1);
            String originalString = new String(original);
            // trim strips the zero padding bytes, since they are below space, but it also removes
            // any leading or trailing whitespace of the original text.
            return originalString.trim();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64编码
     *
     * @param bstr 要编码的字节数组
     * @return 字符串
     */
    public static String encode(byte[] bstr) {
        return new String(Base64.encode(bstr));
    }

    /**
     * Base64解码
     *
     * @param str 待解码的字符串
     * @return 字节数组
     */
    public static byte[] decode(String str) {
        return Base64.decode(str);
    }
}
