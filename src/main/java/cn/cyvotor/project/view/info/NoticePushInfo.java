package cn.cyvotor.project.view.info;

/**
 * Custom JSON of a push message: action_type "1" news, "2" repair, "3" home, "4" complaint,
 * "5" car order; action is the URL or order id.
 */
public class NoticePushInfo {
    private String action_type;
    private String action;
    private String order_state;
    private String message_id;

    public String getAction_type() {
        return action_type;
    }

    public String getAction() {
        return action;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getMessage_id() {
        return message_id;
    }
}
