// Stand-in for Play Core's review request task (shrunk name c.g.b.d.a.g.e_2): asks the store for a
// ReviewInfo and completes its sources with it, or with the failure when there is no store.
package c.g.b.d.a.g;

import c.g.b.d.a.i.n;

public class e_2 implements Runnable {

    private final g service;
    private final n<b> callback;
    private final n<b> source;

    public e_2(g service, n<b> callback, n<b> source) {
        this.service = service;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void run() {
        // A source completes only once, so the app passing the same one twice is fine.
        if (g.storeAvailable) {
            b info = new b();
            callback.trySetResult(info);
            source.trySetResult(info);
        } else {
            Exception error = new IllegalStateException("No app store to review " + service.b);
            g.c_4.b(6, "requestInAppReview (%s) failed", new Object[]{service.b});
            callback.trySetException(error);
            source.trySetException(error);
        }
    }
}
