/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding. Ciphertext travels as hex
 * text through HexCodec. The key and IV are each built once, when the class loads, by joining a
 * literal first half to a second half read from string resources, so StringResources must be ready
 * before this class is first used. encrypt and decrypt rebuild identical key and IV specs on every
 * call, so output from encrypt round-trips through decrypt.
 */
package app.util;

import com.zaldavan.mall.R;

import app.common.HexCodec;
import app.common.StringResources;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static final String CHARSET = "UTF-8";

    public static final String ALGORITHM = "AES";

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * Static fields initialise in declaration order, so buildKey and buildIv run during class
     * init; an exception from the resource lookup surfaces as ExceptionInInitializerError.
     */
    public static final String KEY = buildKey();

    public static final String IV = buildIv();

    /**
     * 解密，失败时返回 null
     */
    public static String decrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw
            // InvalidKeyException, and decrypt then returns null.
            SecretKeySpec key = new SecretKeySpec(KEY.getBytes("ASCII"), ALGORITHM);
            // IV bytes come from the platform default charset; CBC needs exactly 16, otherwise
            // init throws InvalidAlgorithmParameterException.
            IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            // A wrong key, wrong IV or altered input normally fails the padding check here with
            // BadPaddingException.
            byte[] result = cipher.doFinal(HexCodec.decode(content));
            return new String(result, CHARSET);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught checked exceptions, so callers must treat null as
        // failure.
        return null;
    }

    /**
     * 加密
     */
    public static String encrypt(String content) throws Exception {
        // Unlike decrypt, every failure propagates to the caller, and a null content throws at
        // getBytes.
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        SecretKeySpec key = new SecretKeySpec(KEY.getBytes("ASCII"), ALGORITHM);
        IvParameterSpec iv = new IvParameterSpec(IV.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        byte[] result = cipher.doFinal(content.getBytes(CHARSET));
        return HexCodec.encode(result);
    }

    public static String ivPart2() {
        return StringResources.getString(R.string.aes_iv2);
    }

    public static String buildIv() {
        return ivPart1() + ivPart2();
    }

    public static String buildKey() {
        return keyPart1() + keyPart2();
    }

    public static String keyPart2() {
        return StringResources.getString(R.string.aes_key2);
    }

    public static String keyPart1() {
        return "KEY_PART";
    }

    public static String ivPart1() {
        return "IV_PART_";
    }

}
