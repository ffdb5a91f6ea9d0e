/*
 * Receives a compression job's outcome or progress, each as a text message.
 */
package cn.cyvotor.project.utils.videocompress;

public interface CompressListener {
    void onExecSuccess(String message);

    void onExecFail(String message);

    void onExecProgress(String message);
}
