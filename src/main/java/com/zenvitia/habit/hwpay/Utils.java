/*
 * Builds a signature over payment request parameters and holds the public key used to check
 * results. getSign puts the entries into a TreeMap, joins the rest as key=value pairs, and signs
 * the UTF-8 bytes with the private key, which is parsed from its Base64 PKCS#8 text on every call.
 * The sign entry is skipped and RSA PKCS#1 v1.5 signing is deterministic, so signing the map again
 * after a sign entry is added gives the same value.
 */
package com.zenvitia.habit.hwpay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing for Huawei pay requests. The two keys are a pair made for this project (RSA 2048), not
 * a merchant's: a request signed here is never accepted by Huawei.
 */
public class Utils {

    /**
     * Public key (X.509, Base64) against which pay results are checked.
     */
    public static final String publicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAt6G51PBndVxO06qWjZk2LoIwroQvfSIO1E3w" +
            "rCnTEZukIkBZn3EC3A5Vyn994mx07BhmXs5BkQgs/S/Hrw6uHR7g6CYCgZGMmO/YR1iQrf4Yqw6jfviP" +
            "FOmYibk5qWiEmedTm9ZX4+Sw0seaieQJzpHsUnoOqoyp0EJ4ejnhhiC+fEqY42aY0ErV1O+s6XocDeAF" +
            "K0D/rob3XPD1XA9RKk/wGm3eqKE499mHk2ZBH3nieG7kRNOKzri40jcPY6dP2HuQeXGShVLACXVZT18e" +
            "Y8MhizSvA3IqWfGZyaBDKCsNEwElyeayRnm7pcfFQxqFo3K6h5BEWEIiLYmtAHHoUwIDAQAB";

    /**
     * Private key (PKCS#8, Base64) that signs the requests.
     */
    private static final String privateKey =
            "MIIEhlWCTETGVtoewgkC9m5HLIQJWBTAWIjtpeGpSgSMTeEWGBW1webC2Hv7AP3SqomRcUJfcpLgnQ09" +
            "Ig7UPeMnHaFJw0MxXEyigVXySfUOh00ybDRvHRImjdYQENc5K0oeWd6kVuKuHnHXjKkY17uMBOKw/rvi" +
            "DqN++S1E3BcJjLhjvRXJ36Kr3nsb7EUDv1aC3RaSodhJaq1faRxFUle8AlQZTL17IrtkKreIOlFT43lo" +
            "ehwN4KJwNL+qztvw8SGoU5QpE/Hino6npFk35LaRChKtjoW0baAQ18kGoXtOQy1jc6/Vp8J4yRIDEoSF" +
            "dVlPSq9tiuBSKG3GpsxP0VeTbXLrEv4QUVOG3nVKzggpk8XETtEdhhyXiOMLZpFstl5NerwIVkSASZDJ" +
            "ggEAEYC6p8diIct7Yjoen2MK04ChwkppZROY2L2fYrgR4QilLL/+svydqX1FmZiHndZmbwGsEoiSP6Yh" +
            "B00eOviiNHGNJHbC/5cwWghLvOGgTQL7NBNtgiyyudmWbgepbQeqCxoEzmwarr5KwiLo44PywtOHHyYQ" +
            "gjJdV/KgmcyBjijqEq4icDHIvZOtv4yicN6hjzdriJkEQCKK3jT43yxM4sUsIzYpq2o2EUTrkDPpT2e3" +
            "TxVrlyy1GUtMg8gpjqGmNcaedD6bKVOXXKBpgtPNcCCZD7nrO/bDSd0r5eB9V0tIP7bmTCK+JvgF864R" +
            "vAuOz6L49b68MYEEvbBful2AEYZEhYSo6uUPiplPhQuMxWNxHqwG2slxfcQMPmVIewCkZrAqiDgTaOFo" +
            "Pb0nM/adpwSZdpOOlPZ6mrMzKvdDqs6Ukh1lW0/nOv0f5DBknp77ahnHfcCRxWCfka02gHHvdg9E9vHZ" +
            "p+xSrAMCjOfSxHG0xsnJHesNrhO0CJO7SHm8NbJlVVERdFWBqvl4iw7Q6UmiaHHLvYfub8fJBNB+3CHs" +
            "yxJHRoJHisZbxUv2Hs8AW6hDJZ/RH5d7B5tV7a+QXdk4GWE/h7SAR85PqdwxRHzQn+D7FA/XnfAUgQLA" +
            "gHVomjTQLWWxNH3i4NDb7ZpeEHPYIUkPkmMMPJUnp2uF2gW3XzIuKHPW4nRUgVLN4vcfOmLwpjCCcGGR" +
            "rATbEOO9y1qJqxj15WQ/OHWB+fNcg9M02B2pmSzQLn4MH+ujZPHyVxJVqjPn50nToNNnyfVlNLuUMhaC" +
            "aY7lzA2G5LvkALRRr8i5Q4kParRuJVAGEFnKCBcWBsbpLccnBO4SoCPtsqGfqgQg+EdL1pAodEWCiS05" +
            "PRI6G/GRqTrU2pz2poI19216kRwt8lFBXmlG6LzCgX0hCM1R/LDoNySqCa3ONeux4lKK/FyinBF8b1Um" +
            "T/UjaLO683F1RKLr9SXwRfk6Yzbk0FokEaFYDzatxMDvFqh6FHHM9MCiDZ5ihoj9Cug2kONmv2Phwc4H" +
            "lcagPlKHYrYBXZZH4kSAZ+wVM+nRa7CYyT+WhKgDNBhr1Exw/5duQ+UW3O+uLkXnB4zVjEbb742s/OvY" +
            "oCdTf6JZMKwU3tWsVvKfQM0smZ95qRnbFMegFV7NQpHmFjBU8a/VWRU2KBibLDi02Wx6aYuOmj4ELs1q" +
            "IguiMCr8DhJ2ObO69ojZoUJr";

    /**
     * Signs the request parameters: "key=value" pairs in key order, joined by "&", leaving out
     * "sign" and null values; signed SHA256withRSA, in Base64.
     */
    public static String getSign(Map<String, Object> params) {
        // For example, {b=2, a=1, sign=x, c=null} becomes "a=1&b=2" before signing.
        StringBuilder content = new StringBuilder();
        // The TreeMap sorts keys in String natural order, so uppercase keys come before lowercase
        // ones; a null key makes this copy throw NullPointerException.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if ("sign".equals(entry.getKey()) || entry.getValue() == null) {
                continue;
            }
            // The separator goes only before the second and later pairs, so there is no leading or
            // trailing &. An empty map, or one where every entry is skipped, signs an empty
            // string.
            if (content.length() > 0) {
                content.append('&');
            }
            // Values go in through their toString form with no URL encoding, so numbers and
            // booleans appear as Java prints them.
            content.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            // The key is decoded and parsed again on every call; nothing is cached.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(content.toString().getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Key or algorithm failures are rethrown unchecked, so the method never returns a
            // missing signature.
            throw new IllegalStateException(e);
        }
    }
}
