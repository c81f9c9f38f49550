package com.zenvitia.habit.hwpay;

import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Packs the request parameters for RSAHandler: getString writes the map as one JSON object, and
 * encryptData encrypts it with the backend's RSA public key (RSA/ECB/PKCS1Padding, block by block)
 * and returns Base64 of the concatenated blocks.
 */
public class RSAUtils {

    /**
     * X.509 public key (2048 bit) of the key pair made for this project. The backend stand-in in
     * stubs/ holds the matching private key.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqnce1o1h//fChX9StTpve1/s8ft+vr1/wtZA678CRw8jgIelP7VMnyf3FnhhjWQi8YFKZwItikp59Oa8XDeEWkqCYBoDlPuUDWPfHnBR+8gZEtWPU1R5aFdg5T2eYRk5ZSHea55thS57/r9B6CyY0H8heKSvnnOykWipUFWNapmE0G3phoY2pAJf8+O/iy+Sdn5h3A/2u73cRCBedSMOPFi75M1SB4G03DaHWQ9DOok1eh+lFJUUTcck1xBD4ReCK7aEj9gg2o5tL5M4XSwMwdEgFlZIzzvbrcA3kvUisDtqr4hBYgkBASRx2KOsizZ5WEYvswZcT/xrNzOo7Sd26QIDAQAB";

    public static String getString(Map<String, Object> data) {
        // Copied first: Gson writes an anonymous HashMap subclass (double-brace map) as null.
        // Entries with null values are left out.
        return new Gson().toJson(new HashMap<>(data));
    }

    public static String encryptData(byte[] data) {
        try {
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
            // Padding named explicitly: a bare "RSA" means NoPadding on Android.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 takes at most the modulus length minus 11 bytes per block.
            int blockSize = (publicKey.getModulus().bitLength() + 7) / 8 - 11;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += blockSize) {
                byte[] block = cipher.doFinal(data, offset, Math.min(blockSize, data.length - offset));
                out.write(block, 0, block.length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
