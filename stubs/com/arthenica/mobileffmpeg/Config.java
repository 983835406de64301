/** Stand-in for mobile-ffmpeg's Config: runs the system's ffmpeg program instead of the bundled library. */
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Config {
    /** Gets each printed line while set. */
    public static LogCallback b;
    private static volatile Process running;

    /** Runs ffmpeg with the arguments (no stdin) and returns its exit code. */
    public static int nativeFFmpegExecute(String[] arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectInput(new File("/dev/null")).start();
        running = process;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            // readLine also ends a line at '\r', which ffmpeg prints between progress reports
            for (String line; (line = reader.readLine()) != null; ) {
                LogCallback callback = b;
                if (callback != null) {
                    callback.apply(line);
                }
            }
            return process.waitFor();
        } finally {
            running = null;
        }
    }

    /** Ends the run in progress, if any. */
    public static void nativeFFmpegCancel() {
        Process process = running;
        if (process != null) {
            process.destroy();
        }
    }
}
