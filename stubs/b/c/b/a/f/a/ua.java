// Stand-in for the Google Mobile Ads adapter creator.
package b.c.b.a.f.a;

public class ua {
}
