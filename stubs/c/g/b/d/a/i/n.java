// Stand-in for Play Core's TaskCompletionSource (shrunk name c.g.b.d.a.i.n): completes its task a.
package c.g.b.d.a.i;

public class n<T> {

    public final r<T> a = new r<>();

    public void trySetResult(T result) {
        a.complete(result, null);
    }

    public void trySetException(Exception e) {
        a.complete(null, e);
    }
}
