// Stand-in for Play Core's ReviewManager (shrunk name c.g.b.d.a.g.c_2): holds the review service;
// with no store on this machine the review flow shows nothing and just completes.
package c.g.b.d.a.g;

import android.app.Activity;

import c.g.b.d.a.i.n;
import c.g.b.d.a.i.r;

public class c_2 {

    public final g a;

    public c_2(g service) {
        this.a = service;
    }

    public r<Void> launchReviewFlow(Activity activity, b reviewInfo) {
        g.c_4.b(4, "launchReviewFlow (%s)", new Object[]{a.b});
        n<Void> source = new n<>();
        source.trySetResult(null);
        return source.a;
    }
}
