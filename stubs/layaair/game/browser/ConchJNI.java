/*
 * Stand-in for the game engine's bridge (layaair.game.browser.ConchJNI): no engine runs here, so RunJS
 * logs each script and keeps it, in order, for the README's example and the tests to read.
 */
package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ConchJNI {
    private static final List<String> scripts = new ArrayList<>();

    public static void RunJS(String script) {
        Log.i("ConchJNI", "RunJS " + script);
        scripts.add(script);
    }

    public static List<String> scripts() {
        return scripts;
    }
}
