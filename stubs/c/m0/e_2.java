// Stand-in for OkHttp's internal utilities: only the pattern of IP address literals.
package c.m0;

import java.util.regex.Pattern;

public final class e_2 {
    // An IPv4 dotted quad, or an IPv6 literal (hex groups with colons, maybe ending in IPv4).
    public static final Pattern k = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F]*:[0-9a-fA-F:.]*");
}
