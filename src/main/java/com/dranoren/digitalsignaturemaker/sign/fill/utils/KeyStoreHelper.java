package com.dranoren.digitalsignaturemaker.sign.fill.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import android.security.keystore.KeyGenParameterSpec;

import java.math.BigInteger;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

/**
 * Keeps a random five-digit pin in SharedPreferences, RSA-encrypted with the key pair stored under
 * "AdobeFillAndSign". The keyStore and context fields must be set, and createKeyPair run, before
 * the first loadOrCreatePin call.
 */
public final class KeyStoreHelper {

    public KeyStore keyStore;

    public KeyStore keyStoreCopy;

    public SecretKeySpec secretKey;

    public static IvParameterSpec ivSpec;

    public Context context;

    public final static byte[] zeroBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // Returns a pin to use for encryption.  If one has already been created,
    // it returns the existing pin, otherwise, it creates a new one.
    // The pin is encrypted with a public key in the Android Keystore.
    public final String loadOrCreatePin() {
        // This preferences file only shares its name with the keystore provider.
        SharedPreferences preferences = context.getSharedPreferences("AndroidKeyStore", Context.MODE_PRIVATE);
        if (preferences.contains("AdobeFillAndSign")) {
            String pinBase64Str = preferences.getString("AdobeFillAndSign", "");
            try {
                // If the alias is missing, the key is null, init throws, and an empty string is
                // returned.
                final Key privateKey = keyStore.containsAlias("AdobeFillAndSign") ? keyStore.getKey("AdobeFillAndSign", null) : null;
                byte[] pinBytes = Base64.decode(pinBase64Str, Base64.DEFAULT);
                try {
                    Cipher cipher;
                    // Both branches must use the same transformation as the encrypting path, or
                    // the stored pin cannot be decrypted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // for SDK lower than API23
                        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
                    } else {
                        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    }
                    // Decrypt the stored pin with the private key.
                    cipher.init(Cipher.DECRYPT_MODE, privateKey);
                    // The platform default charset is used here and by password.getBytes() below,
                    // so the pin text round-trips.
                    return new String(cipher.doFinal(pinBytes));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // nothing
            }
            // On any failure the result is an empty string. The stored value is left alone and no
            // new pin is made.
            return "";
        } else {
            // Generate a random pin for encrypting
            String password = String.valueOf(new SecureRandom().nextInt(90000) + 10000);
            String pinBase64Str = "";
            try {
                // Without the key pair, encryption fails and "" is stored. The returned pin then
                // cannot be recovered by later calls.
                final Key publicKey = keyStore.containsAlias("AdobeFillAndSign") ? keyStore.getCertificate("AdobeFillAndSign").getPublicKey() : null;
                try {
                    Cipher cipher;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // for SDK lower than API23
                        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding", "AndroidOpenSSL");
                    } else {
                        cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    }
                    // Encrypt the pin with the fetched public key.
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                    pinBase64Str = Base64.encodeToString(cipher.doFinal(password.getBytes()), Base64.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // nothing
            }
            // The pin is encrypted and then stored as Base64 String
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("AdobeFillAndSign", pinBase64Str);
            // commit() writes synchronously, so the pin is stored before it is returned.
            editor.commit();
            return password;
        }
    }

    // Creates a public and private key if they don't exist already.
    // These keys are used to encrypt/decrypt the pin.
    public final void createKeyPair() {
        try {
            // An existing pair is kept, because a new one could not decrypt the pin already
            // stored.
            if (keyStore.containsAlias("AdobeFillAndSign")) return;
            AlgorithmParameterSpec spec;
            // Create a start and end time, for the validity range of the key pair that's about to be generated.
            Calendar today = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            end.add(Calendar.YEAR, 20);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // for SDK lower than API23
                spec = buildLegacySpec(today, end);
            } else {
                spec = buildKeyGenSpec(today, end);
            }
            // Failures are only printed, so callers get no signal that no key was made.
            KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            kpGenerator.initialize(spec);
            kpGenerator.generateKeyPair();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Padding and block mode must stay in line with the RSA/ECB/PKCS1Padding cipher used for the
     * pin.
     */
    public final AlgorithmParameterSpec buildKeyGenSpec(Calendar today, Calendar end) {
        return new KeyGenParameterSpec.Builder("AdobeFillAndSign", android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                        .setDigests("SHA-256", "SHA-512")
                        .setEncryptionPaddings("PKCS1Padding")
                        .setBlockModes("ECB")
                .setCertificateSubject(new X500Principal("CN=AdobeFillAndSign, OU=" + context.getPackageName()))
                .setCertificateSerialNumber(BigInteger.ONE)
                .setCertificateNotBefore(today.getTime())
                .setCertificateNotAfter(end.getTime())
                .build();
    }

    // Deprecated but still usable for low level SDK
    public final KeyPairGeneratorSpec buildLegacySpec(Calendar today, Calendar end) {
        // The alias must match the one looked up by loadOrCreatePin and createKeyPair.
        return new KeyPairGeneratorSpec.Builder(context)
                .setAlias("AdobeFillAndSign")
                .setKeySize(1024)
                // Subject used for self-signed certificate of the generated pair
                .setSubject(new X500Principal("CN=AdobeFillAndSign, OU=" + context.getPackageName()))
                // Specify serial number for self-signed cert
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(today.getTime())
                .setEndDate(end.getTime())
                .build();
    }

}
