/*
 * Receives the outcome of a load: success, or failure with a message.
 */
package cn.cyvotor.project.utils.videocompress;

public interface InitListener {
    void onLoadSuccess();

    void onLoadFail(String message);
}
