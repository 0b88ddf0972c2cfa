// Stand-in for the Google Mobile Ads initialization status.
package b.c.b.a.f.a;

public class vk2 {
    public vk2(uk2 settingManager) {
    }
}
