// Stand-in for Play Core's queued completion listener (shrunk name c.g.b.d.a.i.g): runs its
// OnCompleteListener on its executor once the task completes.
package c.g.b.d.a.i;

import java.util.concurrent.Executor;

public class g<T> {

    private final Executor executor;
    private final a<T> listener;

    public g(Executor executor, a<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void a(r<T> task) {
        executor.execute(() -> listener.onComplete(task));
    }
}
