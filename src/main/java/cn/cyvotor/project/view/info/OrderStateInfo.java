package cn.cyvotor.project.view.info;

/**
 * Order-state filter: value is the label, state is sent back as the list filter.
 */
public class OrderStateInfo {
    private String state;
    private String value;

    public String getState() {
        return state;
    }

    public String getValue() {
        return value;
    }
}
