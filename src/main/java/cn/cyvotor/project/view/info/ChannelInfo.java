package cn.cyvotor.project.view.info;

/**
 * News channel; is_thumbs_up 1 = items of the channel can be liked.
 */
public class ChannelInfo {
    private String channel_id;
    private String channel_name;
    private int is_thumbs_up;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public int getIs_thumbs_up() {
        return is_thumbs_up;
    }
}
