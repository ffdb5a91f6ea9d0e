/*
 * Models the message-centre reply: two unread counts plus a list of recent messages. Each message
 * carries its text, date, read flag and type code, and depending on the type a URL or an order id
 * and state. Only the read flag has a setter, so a message can be marked read locally.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

/**
 * Message centre: unread counts and the latest messages.
 */
public class MessageInfo {
    /**
     * The personal and system counts are separate ints and are not derived from my_message.
     */
    private int my_personal_message_size;
    private int my_sys_message_size;
    private List<MyMessageBean> my_message;

    public int getMy_personal_message_size() {
        return my_personal_message_size;
    }

    public int getMy_sys_message_size() {
        return my_sys_message_size;
    }

    public List<MyMessageBean> getMy_message() {
        return my_message;
    }

    /**
     * send_type "1" system, "2" repair, "3" activity, "4" complaint, "5" car order;
     * read_state 0 unread, 1 read.
     */
    public static class MyMessageBean {
        private String message_id;
        private String message_title;
        private String message_desc;
        private String create_date;
        /**
         * An int, while send_type is a String: compare read_state with the number 1 but send_type
         * with the text "1".
         */
        private int read_state;
        private String send_type;
        private String message_url;
        private String order_id;
        private String order_state;

        public String getMessage_id() {
            return message_id;
        }

        public String getMessage_title() {
            return message_title;
        }

        public String getMessage_desc() {
            return message_desc;
        }

        public String getCreate_date() {
            return create_date;
        }

        public int getRead_state() {
            return read_state;
        }

        public void setRead_state(int read_state) {
            this.read_state = read_state;
        }

        public String getSend_type() {
            return send_type;
        }

        public String getMessage_url() {
            return message_url;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_state() {
            return order_state;
        }
    }
}
