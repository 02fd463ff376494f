// Stand-in for the Google Mobile Ads SDK's ad request builder (shrunk name c.g.b.b.f.a.gn2).
package c.g.b.b.f.a;

import java.util.HashSet;
import java.util.Set;

public class gn2 {

    // Test device ids.
    public final Set<String> d = new HashSet<>();
}
