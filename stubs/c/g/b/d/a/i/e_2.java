// Stand-in for Play Core's task executors (shrunk name c.g.b.d.a.i.e_2): a runs work on the main
// thread.
package c.g.b.d.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {

    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
