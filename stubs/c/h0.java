// Stand-in for OkHttp's RequestBody: its media type and bytes.
package c;

public class h0 {
    public final z type;
    public final byte[] content;

    public h0(z type, byte[] content) {
        this.type = type;
        this.content = content;
    }

    public z b() {
        return type;
    }

    // Writes the body to the sink.
    public void c(d.f_2 sink) {
        sink.write(content, 0, content.length);
    }
}
