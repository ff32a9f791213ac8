/*
 * Stand-in for the Decoder.BASE64Decoder class (a copy of sun.misc's decoder that the app
 * bundled, not on Maven Central): Base64 through android.util.Base64.
 */
package Decoder;

import android.util.Base64;

import java.io.IOException;

public class BASE64Decoder {
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
