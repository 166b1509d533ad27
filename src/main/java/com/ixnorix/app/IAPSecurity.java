package com.ixnorix.app;

import android.text.TextUtils;
import android.util.Base64;

import com.ixnorix.app.log.LogFactory;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a store purchase: its signature must verify against the app's public key (base64 X.509,
 * RSA, SHA1withRSA).
 */
public final class IAPSecurity {

    private static final LogFactory.Log log = LogFactory.getLog(IAPSecurity.class);

    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private IAPSecurity() {
    }

    /**
     * @param base64PublicKey the app's public key, base64 encoded
     * @param signedData      the purchase JSON as signed by the store
     * @param signature       the store's base64 signature of signedData
     * @return true only when the signature verifies
     * @throws IOException when the key cannot be decoded
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            log.warn("Purchase verification failed: missing data.");
            return false;
        }
        PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    private static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            throw new IOException("Invalid key specification: " + e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            log.warn("Base64 decoding of the signature failed.");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            if (!verifier.verify(signatureBytes)) {
                log.warn("Signature verification failed.");
                return false;
            }
            return true;
        } catch (GeneralSecurityException e) {
            log.warn("Signature verification error: " + e);
            return false;
        }
    }
}
