// Stand-in for Play Core's OnFailureListener (shrunk name c.g.b.d.a.i.b): told when a task fails.
package c.g.b.d.a.i;

public interface b {

    void onFailure(Exception e);
}
