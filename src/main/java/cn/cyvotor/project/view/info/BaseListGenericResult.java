package cn.cyvotor.project.view.info;

import java.util.List;

/**
 * Reply envelope whose data is a list.
 */
public class BaseListGenericResult<T> {
    private int state;
    private String message;
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
