/*
 * Finds an ffmpeg executable on PATH and runs commands with it on a background thread. Each output
 * line, then success or failure, is posted to the activity's UI thread. loadBinary must succeed
 * before execCommand, because it sets the path that execCommand checks.
 */
package cn.cyvotor.project.utils.videocompress;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs ffmpeg commands with the ffmpeg binary found on this machine's PATH. Results come back on
 * the activity's UI thread.
 */
public class Compressor {
    private final Activity activity;
    private String ffmpeg;

    public Compressor(Activity activity) {
        this.activity = activity;
    }

    /**
     * Looks for the ffmpeg binary; execCommand fails until it is found.
     */
    public void loadBinary(InitListener listener) {
        String path = System.getenv("PATH");
        if (path != null) {
            for (String dir : path.split(File.pathSeparator)) {
                File file = new File(dir, "ffmpeg");
                if (file.isFile() && file.canExecute()) {
                    ffmpeg = file.getAbsolutePath();
                    // The first PATH entry holding an executable file named ffmpeg wins, and the
                    // listener is called on the caller's thread.
                    listener.onLoadSuccess();
                    return;
                }
            }
        }
        listener.onLoadFail("ffmpeg binary not found");
    }

    /**
     * @param cmd ffmpeg arguments separated by spaces, e.g. "-y -i in.mp4 ... out.mp4"
     */
    public void execCommand(String cmd, CompressListener listener) {
        if (ffmpeg == null) {
            // This early failure is reported on the calling thread, not posted to the UI thread.
            listener.onExecFail("ffmpeg binary not loaded");
            return;
        }
        new Thread(() -> {
            try {
                List<String> command = new ArrayList<>();
                command.add(ffmpeg);
                // Arguments are split on whitespace, so no single argument, such as a file path,
                // may contain a space.
                command.addAll(Arrays.asList(cmd.trim().split("\\s+")));
                // Merging stderr into stdout lets one reader drain all output, including the
                // progress ffmpeg writes to stderr.
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                StringBuilder output = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        // Copied into a fresh local because the lambda needs an effectively final
                        // value for each line.
                        String progress = line;
                        activity.runOnUiThread(() -> listener.onExecProgress(progress));
                    }
                    // Reached only after the output stream ends. Exit code 0 reports success with
                    // the full output, and any other code reports failure.
                    int code = process.waitFor();
                    activity.runOnUiThread(() -> {
                        if (code == 0) {
                            listener.onExecSuccess(output.toString());
                        } else {
                            listener.onExecFail(output.toString());
                        }
                    });
                } catch (Exception e) {
                    // Kills the process when reading fails, then rethrows so the outer catch
                    // reports the error.
                    process.destroy();
                    throw e;
                }
            } catch (Exception e) {
                activity.runOnUiThread(() -> listener.onExecFail(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
