/*
 * Generates RSA key pairs, turns their keys into Base64 text, rebuilds keys from that text, and
 * encrypts or decrypts data with RSA in a single call. getPublicKey and getPrivateKey produce the
 * strings that loadRSAPublicKey and loadRSAPrivateKey accept, so a pair can be stored as text and
 * restored later. The loaded keys are then passed to encryptByPublicKey and decryptByPrivateKey.
 * Each method that catches an exception prints the stack trace and returns null instead of
 * throwing, so callers must check for null.
 */
package com.galralor.iktv.util.crypto;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    
    private static final String ALGORITHM = "RSA";
    
    private static final String CIPHER_ALGORITHM = "RSA/None/PKCS1Padding";
    
    /**
     * Key length in bits used by the no-argument generateRSAKeyPair.
     */
    private static final int DEF_KEY_SIZE = 1024;
    
    public static KeyPair generateRSAKeyPair() {
        return generateRSAKeyPair(DEF_KEY_SIZE);
    }
    
    /**
     * Each call creates a new generator and returns a fresh pair. An unsupported keySize makes
     * initialize throw InvalidParameterException, which is a runtime exception and is not caught
     * by the NoSuchAlgorithmException handler.
     */
    public static KeyPair generateRSAKeyPair(int keySize) {
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(ALGORITHM);
            
            keyPairGen.initialize(keySize);
            
            return keyPairGen.genKeyPair();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * For an RSA public key, getEncoded returns the X.509 SubjectPublicKeyInfo encoding, which is
     * the form loadRSAPublicKey decodes.
     */
    public static String getPublicKey(KeyPair keyPair) {
        PublicKey publicKey = keyPair.getPublic();
        return Base64Utils.base64Encode(publicKey.getEncoded());
    }
    
    /**
     * For an RSA private key, getEncoded returns the PKCS#8 encoding, which is the form
     * loadRSAPrivateKey decodes.
     */
    public static String getPrivateKey(KeyPair keyPair) {
        PrivateKey privateKey = keyPair.getPrivate();
        return Base64Utils.base64Encode(privateKey.getEncoded());
    }
    
    /**
     * Load RSA public key
     * 
     * @param publicKeyString Base64 编码的公钥
     * @return RSAPublicKey
     */
    public static RSAPublicKey loadRSAPublicKey(String publicKeyString) {
        // Any failure, whether undecodable text or bytes that are not a valid X.509 key, is caught
        // and yields null.
        try {
            byte[] buffer = Base64Utils.base64Decode(publicKeyString);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey)keyFactory.generatePublic(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Load RSA private key
     * 
     * @param privateKeyString Base64 编码的私钥
     * @return RSAPrivateKey
     */
    public static RSAPrivateKey loadRSAPrivateKey(String privateKeyString) {
        // Accepts only PKCS#8 bytes; any decoding or key-spec failure is caught and yields null.
        try {
            byte[] buffer = Base64Utils.base64Decode(privateKeyString);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(buffer);
            KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);
            return (RSAPrivateKey)keyFactory.generatePrivate(keySpec);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * 公钥加密
     * 
     * @param content
     *            待加密数据
     * @param publicKey
     *            公钥
     * @return byte[]
     */
    public static byte[] encryptByPublicKey(byte[] content, RSAPublicKey publicKey) {
        // doFinal handles the whole content as one RSA block and nothing splits it, so input
        // longer than the key size allows throws and the method returns null.
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * 私钥解密
     * 
     * @param content
     *            RSA加密数据
     * @param privateKey
     *            私钥
     * @return byte[]
     */
    public static byte[] decryptByPrivateKey(byte[] content, RSAPrivateKey privateKey) {
        // Expects exactly one block produced with the matching public key. A wrong key or damaged
        // bytes make doFinal throw, and the method then returns null.
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
