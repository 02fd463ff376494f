// Stand-in for Play Core's Task (shrunk name c.g.b.d.a.i.r): completes once with a result or an
// exception; queued listeners are told once it is complete.
package c.g.b.d.a.i;

import java.util.concurrent.Executor;

public class r<T> {

    public final h<T> b = new h<>();

    private boolean complete;
    private T result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    // Adds a listener that is told of the task's exception if it fails.
    public r<T> b(Executor executor, b listener) {
        b.a(new g<>(executor, task -> {
            if (!task.isSuccessful()) {
                listener.onFailure(exception);
            }
        }));
        e();
        return this;
    }

    // Tells the queued listeners, once the task is complete.
    public void e() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.b(this);
    }

    void complete(T value, Exception e) {
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
        }
        e();
    }
}
