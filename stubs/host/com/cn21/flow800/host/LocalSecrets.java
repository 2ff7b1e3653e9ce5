/*
 * Part of the stand-in for the native msclib (stubs/host): the local values its Helper answers,
 * read from msclib.properties beside this file. They are made for these runs, not the product's.
 * The stand-in servers use the same values to read the app's requests.
 */
package com.cn21.flow800.host;

import com.cn21.flow800.crypto.TeaStringCipher;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class LocalSecrets {

    private static final String FILE = "msclib.properties";

    private static Properties values;

    private LocalSecrets() {
    }

    /** The raw value of one Helper method (sabf74, sa8cc2, sa3992, ...), as the library gives it. */
    static synchronized byte[] value(String method) {
        if (values == null) {
            Properties p = new Properties();
            try (InputStream in = LocalSecrets.class.getResourceAsStream(FILE)) {
                if (in == null) {
                    throw new IllegalStateException(FILE + " is missing beside " + LocalSecrets.class.getName());
                }
                p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            values = p;
        }
        String value = values.getProperty(method);
        if (value == null) {
            throw new IllegalStateException(FILE + " has no value for Helper." + method + "()");
        }
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** AppConfig.secret as the app holds it after start: sabf74 decrypted with the local signature. */
    public static String apiSecret() {
        return decrypt("sabf74");
    }

    /** The push secret (AppConfig.KeyHolderFour.key) as the app holds it after start. */
    public static String pushSecret() {
        return decrypt("sa8cc2");
    }

    /** The VPN platform secret (AppConfig.KeyHolderThree.key), used as the library gives it. */
    public static String vpnSecret() {
        return new String(value("sa3992"), StandardCharsets.UTF_8);
    }

    private static String decrypt(String method) {
        try {
            return TeaStringCipher.decrypt(new String(value(method), StandardCharsets.UTF_8),
                    LocalCertificate.signatureString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
