// Stand-in for Forge's launcher: starts the host in the game folder and runs each line typed on standard input.
package host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        Host.start(Path.of(System.getProperty("duskveil.gamedir", System.getProperty("user.dir"))));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            if (!line.isBlank()) {
                Host.run(line);
            }
        }
        Host.run("quit");
        System.exit(0);
    }
}
