/*
 * Stand-in for the APK signing certificate (stubs/host). The host has no signed APK, so the app's
 * package is installed with a locally made, self-signed certificate (local-cert.pem beside this
 * file, made with keytool for these runs), as a debug build would be signed. The signature-keyed
 * values of the native-secret stand-in (msclib.properties) are encrypted under its signature
 * string, which the app reads through AppUtils.getSignature.
 */
package com.cn21.flow800.host;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.robolectric.Shadows;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class LocalCertificate {

    private static final String PEM = "local-cert.pem";

    private static byte[] der;

    private LocalCertificate() {
    }

    /** The certificate's DER bytes. */
    static synchronized byte[] bytes() {
        if (der == null) {
            try (InputStream in = LocalCertificate.class.getResourceAsStream(PEM)) {
                if (in == null) {
                    throw new IllegalStateException(PEM + " is missing beside " + LocalCertificate.class.getName());
                }
                String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
                String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
                der = Base64.getDecoder().decode(body);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return der.clone();
    }

    /** The certificate as the package manager hands it out. */
    public static Signature signature() {
        return new Signature(bytes());
    }

    /** The key AppUtils.getSignature makes of the package's first signature. */
    public static String signatureString() {
        return signature().toCharsString().substring(0, 30);
    }

    /**
     * Installs the certificate as the signature of the context's own package, in Robolectric's
     * package manager. Call it before FLApplication reads its signature; calling it again does
     * nothing new.
     */
    public static void install(Context context) {
        PackageInfo info = Shadows.shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName());
        if (info != null) {
            info.signatures = new Signature[]{signature()};
        }
    }
}
