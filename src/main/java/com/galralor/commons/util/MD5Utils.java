/*
 * Computes MD5 digests as lowercase hex strings, either streamed from a file or taken over the
 * UTF-8 bytes of a string. It also checks a file against an expected digest. checkMd5 goes through
 * createMd5 and compares ignoring case, so an expected value in either case matches.
 */
package com.galralor.commons.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang3.StringUtils;

public class MD5Utils {

    /** 检查Md5 */
    public static boolean checkMd5(String md5, String path) {
        return checkMd5(md5, new File(path));
    }

    /** Check Md5 */
    public static boolean checkMd5(String md5, File file) {
        // A missing or unreadable file gives null here, which returns false before md5 is ever
        // upper-cased.
        String fileMd5 = createMd5(file);
        return fileMd5 != null && md5.toUpperCase().compareTo(fileMd5.toUpperCase()) == 0;
    }

    /** 创建Md5 */
    public static String createMd5(File updateFile) {
        MessageDigest md5 = null;
        int i;
        byte[] buffer = new byte[1024];
        if (!updateFile.exists()) {
            return null;
        }
        try {
            md5 = MessageDigest.getInstance("MD5");
            FileInputStream fileInputStream = new FileInputStream(updateFile);
            // Reads in 1024-byte chunks and feeds the digest only the i bytes actually read, so a
            // short final chunk does not hash leftover buffer contents.
            while ((i = fileInputStream.read(buffer, 0, 1024)) != -1) {
                md5.update(buffer, 0, i);
            }
            fileInputStream.close();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (FileNotFoundException e2) {
            e2.printStackTrace();
            return null;
        } catch (IOException e3) {
            e3.printStackTrace();
            return null;
        }
        // Signum 1 keeps the digest positive, and toString(16) drops leading zeros. A digest that
        // starts with byte 0x00 therefore gives 30 or fewer digits, and leftPad restores it to 32.
        BigInteger bigInt = new BigInteger(1, md5.digest());
        return StringUtils.leftPad(bigInt.toString(16), 32, "0");
    }

    /** 生成MD5 */
    public static String generateMd5(String input) {
        StringBuffer buf = new StringBuffer();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] sourceBytes = input.getBytes("UTF-8");
            digest.update(sourceBytes);
            byte targetBytes[] = digest.digest();
            String hex = null;
            for (int i = 0; i < targetBytes.length; i++) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, which gives "ff". A
                // byte of 10 gives "a" and is padded to "0a", so the 16 digest bytes always
                // produce 32 hex digits.
                hex = Integer.toHexString(targetBytes[i] & 0xFF);
                if (hex.length() == 1) {
                    buf.append("0");
                    buf.append(hex);
                } else {
                    buf.append(hex);
                }
            }
        } catch (NoSuchAlgorithmException e) {
            // Failures return an empty string, not null, unlike createMd5.
            return "";
        } catch (UnsupportedEncodingException e) {
            return "";
        }
        return buf.toString();
    }
}
