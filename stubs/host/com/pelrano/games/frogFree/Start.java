// The start command: runs the game on Robolectric (the host, see GameHost) and reads its commands, one a line, from
// the file given as an argument or from standard input. The argument "it" starts the device in Italian. It ends, as
// the app closes, once the Activity is finishing.
package com.pelrano.games.frogFree;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.Reader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] arguments) {
        // The test runs in Robolectric's sandbox, which loads this class again: the arguments go by a system property.
        System.setProperty("start.args", String.join("\0", arguments));
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        boolean italian = false;
        Reader input = new InputStreamReader(System.in);
        for (String arg : System.getProperty("start.args", "").split("\0")) {
            if (arg.isEmpty())
                continue;
            if (arg.equals("it"))
                italian = true;
            else
                input = new FileReader(arg);
        }
        GameHost host = new GameHost(italian);
        System.out.println(host.state());
        try (BufferedReader commands = new BufferedReader(input)) {
            for (String line; (line = commands.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#"))
                    continue;
                if (!host.run(line))
                    System.out.println("unknown command: " + line);
                if (host.game.isFinishing()) {
                    System.out.println("finished");
                    return;
                }
                System.out.println(host.screen() == null ? "none" : host.screen().getClass().getSimpleName());
            }
        }
    }
}
