/*
 * Holds a channel tree three levels deep: this top channel, its sub-channels, and their
 * sub-channels. Both lower levels carry a client pick flag with a setter; the top level has none.
 * All channel ids here are ints.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

/**
 * Service-optimisation channel with up to two levels of sub-channels; select is the client's
 * pick state.
 */
public class OptimizationInfo {
    /**
     * An int here, while ChannelInfo keeps channel_id as a String, so the two are not
     * interchangeable.
     */
    private int channel_id;
    private String channel_name;
    private List<SonChannelListBeanX> son_channel_list;

    public int getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public List<SonChannelListBeanX> getSon_channel_list() {
        return son_channel_list;
    }

    public static class SonChannelListBeanX {
        private int channel_id;
        private String channel_name;
        /**
         * Each level's select is independent: setting a parent does not change its children's
         * flags.
         */
        private boolean select;
        private List<SonChannelListBean> son_channel_list;

        public int getChannel_id() {
            return channel_id;
        }

        public String getChannel_name() {
            return channel_name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<SonChannelListBean> getSon_channel_list() {
            return son_channel_list;
        }

        /**
         * The leaf level, which has no son_channel_list of its own.
         */
        public static class SonChannelListBean {
            private int channel_id;
            private String channel_name;
            private boolean select;

            public int getChannel_id() {
                return channel_id;
            }

            public String getChannel_name() {
                return channel_name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
