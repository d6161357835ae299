/*
 * Keeps an access token in private shared preferences and wraps AES/CBC encryption for device data
 * and decryption for configuration strings. getEncodedDevice serializes a DeviceModel to JSON with
 * Gson and encrypts it. getBase64DecryptConfig decrypts a payload and re-encodes the plaintext as
 * Base64. Both use one wire format, a 16-byte IV followed by the ciphertext in Base64 without line
 * wraps, and both turn any failure into null.
 */
package com.evnovia.pdfscanner.convert.task.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.evnovia.pdfscanner.convert.model.device.DeviceModel;
import com.google.gson.Gson;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityHelper {

    public static void setAccessToken(Context context, String accessToken) {
        SharedPreferences preferences = context.getSharedPreferences("AccessToken", Context.MODE_PRIVATE);
        preferences.edit().putString("token", accessToken).apply();
    }

    public static String getAccessToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AccessToken", Context.MODE_PRIVATE);
        // With no stored token the literal "unavailable" is returned rather than null, so callers
        // test for that value.
        return preferences.getString("token", "unavailable");
    }

    public static String getEncodedDevice(DeviceModel deviceModel) {
        Gson gson = new Gson();
        String jsonString = gson.toJson(deviceModel);
        try {
            return encrypt(jsonString, "DEVICE_ENCRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            return null;
        }
    }

    public static String getBase64DecryptConfig(String base64EncryptConfig) {
        String encryptConfig;
        try {
            encryptConfig = decrypt(base64EncryptConfig, "CONFIG_DECRYPTION_KEY_PLACEHOLDER");
        } catch (Exception e) {
            return null;
        }
        // The plaintext is returned Base64-encoded, not raw, so callers must decode it before
        // parsing; getBytes uses the platform default charset.
        return android.util.Base64.encodeToString(encryptConfig.getBytes(), android.util.Base64.NO_WRAP);
    }


    private static String encrypt(String stringToEncrypt, String password) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = new byte[16]; // random IV, prepended to the ciphertext
        new SecureRandom().nextBytes(iv);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        // The key is the password's raw bytes. AES accepts only 16, 24 or 32 byte keys, and any
        // other length makes init throw, which the public wrappers turn into null.
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), "AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
        byte[] encryptedBytes = cipher.doFinal(stringToEncrypt.getBytes());
        // Layout is IV then ciphertext; decrypt splits at the same 16-byte offset.
        byte[] combined = new byte[iv.length + encryptedBytes.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encryptedBytes, 0, combined, iv.length, encryptedBytes.length);
        return android.util.Base64.encodeToString(combined, android.util.Base64.NO_WRAP);
    }

    private static String decrypt(String encryptedString, String password) throws Exception {
        byte[] combined = android.util.Base64.decode(encryptedString, android.util.Base64.NO_WRAP);
        byte[] iv = new byte[16];
        // Input that decodes to fewer than 16 bytes gives a negative length, and the allocation
        // throws; getBase64DecryptConfig turns that into null.
        byte[] encryptedBytes = new byte[combined.length - iv.length];
        System.arraycopy(combined, 0, iv, 0, iv.length);
        System.arraycopy(combined, iv.length, encryptedBytes, 0, encryptedBytes.length);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), "AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
        // A wrong key or corrupted data makes doFinal throw, usually because the padding check
        // fails, rather than return garbage.
        byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
        return new String(decryptedBytes);
    }

}
