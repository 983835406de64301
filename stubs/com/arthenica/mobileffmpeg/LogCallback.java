/** Stand-in for mobile-ffmpeg's log callback: receives each line ffmpeg prints. */
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(String line);
}
