// Stand-in for Okio's Buffer under the old build's name.
package d;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public class f_2 extends ByteArrayOutputStream {
    // Reads the buffered bytes as text.
    public String Q(Charset charset) {
        return new String(toByteArray(), charset);
    }
}
