// Stand-in for Forge's loading: runs the host on standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Host.start(Path.of(System.getProperty("duskveil.gamedir", ".")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            if (!line.isBlank()) {
                Host.run(line);
            }
        }
        Host.run("quit");
        System.exit(0);
    }
}
