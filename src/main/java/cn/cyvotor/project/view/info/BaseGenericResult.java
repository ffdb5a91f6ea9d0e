package cn.cyvotor.project.view.info;

/**
 * Reply envelope: state 1 = ok, 100 = token expired; integral, when present, is a points message.
 */
public class BaseGenericResult<T> {
    private int state;
    private String message;
    private T data;
    private String integral;

    public int getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public String getIntegral() {
        return integral;
    }
}
