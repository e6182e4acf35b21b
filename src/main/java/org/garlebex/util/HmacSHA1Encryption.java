package org.garlebex.util;

import org.garlebex.vmp.Vmp;

/**
 * Both public overloads return a String and declare throws Exception, so every caller must catch
 * or propagate it.
 */
public class HmacSHA1Encryption {

   private static final String ENCODING = "UTF-8";

   private static final String MAC_NAME = "HmacSHA1";

   /**
    * 使用 HMAC-SHA1 签名方法对encryptText进行签名
    *
    * @param encryptText 被签名的字符串
    * @param encryptKey  密钥
    *
    * @return 返回被加密后的字符串
    */
   public static String HmacSHA1Encrypt(String encryptText, String encryptKey) throws Exception {
      // Text first, key second in the forwarded array.
      return (String) Vmp.call1(0x151, new Object[]{encryptText, encryptKey});
   }

   /**
    * 使用 HMAC-SHA1 签名方法对encryptBytes进行签名
    *
    * @param encryptBytes 被签名的字节数组
    * @param encryptKey   密钥
    *
    * @return 返回被加密后的字符串
    */
   public static String hmacSHA1Encrypt(byte[] encryptBytes, String encryptKey) throws Exception {
      return (String) Vmp.call1(0x153, new Object[]{encryptBytes, encryptKey});
   }

   /**
    * Returns a StringBuilder, not a String, so callers convert it themselves.
    */
   private static StringBuilder bytesToHexString(byte[] bytes) {
      return (StringBuilder) Vmp.call1(0x152, new Object[]{bytes});
   }
}
