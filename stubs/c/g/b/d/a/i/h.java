// Stand-in for Play Core's task listener queue (shrunk name c.g.b.d.a.i.h): holds a task's
// listeners until it completes; each is told once.
package c.g.b.d.a.i;

import java.util.ArrayDeque;

public class h<T> {

    private final ArrayDeque<g<T>> queue = new ArrayDeque<>();

    public synchronized void a(g<T> listener) {
        queue.add(listener);
    }

    void b(r<T> task) {
        while (true) {
            g<T> listener;
            synchronized (this) {
                listener = queue.poll();
            }
            if (listener == null) {
                return;
            }
            listener.a(task);
        }
    }
}
