package cn.cyvotor.project.net;

/**
 * A reply whose state is not 1: carries the server's message, state code and data text.
 */
public class ApiNoDataError extends RuntimeException {
    private final int code;
    private final String data;

    public ApiNoDataError(String message, int code, String data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
