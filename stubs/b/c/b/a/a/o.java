// Stand-in for the Google Mobile Ads request configuration: -1 means "not set".
package b.c.b.a.a;

public class o {
    public int a = -1;
    public int b = -1;
}
