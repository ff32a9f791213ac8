/*
 * Stand-in for the Decoder.BASE64Encoder class (a copy of sun.misc's encoder that the app
 * bundled, not on Maven Central): Base64 through android.util.Base64.
 */
package Decoder;

import android.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        // Gives one unbroken line, whereas sun.misc's encoder breaks its output into 76-character
        // lines.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
