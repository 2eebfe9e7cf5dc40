// Stand-in for the obfuscated helper logging.NoOpResetter: its logger writes a line to the Android log.
package logging;

import android.util.Log;

public final class NoOpResetter {
    public static final Logger logger = new Logger();

    private NoOpResetter() {
    }

    public static final class Logger {
        public void i(String message) {
            Log.i("NoOpResetter", message);
        }
    }
}
