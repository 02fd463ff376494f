// Stand-in for Play Core's in-app review service (shrunk name c.g.b.d.a.g.g). There is no app
// store on this machine, so a review request fails unless a test sets storeAvailable.
package c.g.b.d.a.g;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

public class g {

    // Test switch: when true, review requests succeed. Off by default.
    public static boolean storeAvailable;

    public static final Logger c_4 = new Logger("ReviewService");

    public final Runner a = new Runner();
    public final String b;

    public g(Context context) {
        this.b = context.getPackageName();
    }

    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void b(int priority, String format, Object[] args) {
            Log.println(priority, tag, String.format(Locale.US, format, args));
        }
    }

    // Runs the service's requests.
    public static class Runner {
        public void a(e_2 request) {
            request.run();
        }
    }
}
