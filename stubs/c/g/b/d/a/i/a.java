// Stand-in for Play Core's OnCompleteListener (shrunk name c.g.b.d.a.i.a): told when a task completes.
package c.g.b.d.a.i;

public interface a<T> {

    void onComplete(r<T> task);
}
