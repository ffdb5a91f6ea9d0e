/*
 * Models the home-page reply as nested beans: a banner list, and a dataList holding product_data
 * (rolling items) and news_data (a channel name with its news items). Rolling items subclass
 * BannerBean, so they carry exactly the banner fields. Each news item implements MultiItemEntity,
 * and its getItemType turns the string img_type into a row type through a fixed table so a
 * multi-type list adapter can pick the layout. Every other member is a plain getter or setter, and
 * the getters hand back the stored objects themselves, so changes to a returned list show up in
 * the bean.
 */
package cn.cyvotor.project.view.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Home page data: banner, rolling product items and the news list.
 */
public class NewsInfo {
    /**
     * Null until set; the getter returns this list itself, not a copy.
     */
    private List<BannerBean> banner;
    /**
     * Holds both home sections; each is null until something sets it.
     */
    private DataListBean dataList;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public DataListBean getDataList() {
        return dataList;
    }

    public void setDataList(DataListBean dataList) {
        this.dataList = dataList;
    }

    /**
     * One banner slide: title, cover image URL, news id, and an action string with its type.
     * NewsListBean reuses this class unchanged, so code written for BannerBean also accepts
     * rolling product items.
     */
    public static class BannerBean {
        private String title;
        private String cover_img;
        private String news_id;
        private String action;
        private String action_type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAction_type() {
            return action_type;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }
    }

    /**
     * Holds the two home sections side by side; neither refers to the other.
     */
    public static class DataListBean {
        private ProductDataBean product_data;
        private NewsDataBean news_data;

        public ProductDataBean getProduct_data() {
            return product_data;
        }

        public void setProduct_data(ProductDataBean product_data) {
            this.product_data = product_data;
        }

        public NewsDataBean getNews_data() {
            return news_data;
        }

        public void setNews_data(NewsDataBean news_data) {
            this.news_data = news_data;
        }

        /**
         * Its list holds NewsListBean, not NewsListBeanX. The rolling items use banner fields,
         * while news_data items have their own fields and row types.
         */
        public static class ProductDataBean {
            private List<NewsListBean> news_list;

            public List<NewsListBean> getNews_list() {
                return news_list;
            }

            public void setNews_list(List<NewsListBean> news_list) {
                this.news_list = news_list;
            }

            /**
             * Rolling product item of the home header: the same fields as a banner.
             */
            public static class NewsListBean extends BannerBean {
            }
        }

        /**
         * The news section: a channel title, plus items that the home list can show under eight
         * row types.
         */
        public static class NewsDataBean {
            private String channel_name;
            private List<NewsListBeanX> news_list;

            public String getChannel_name() {
                return channel_name;
            }

            public void setChannel_name(String channel_name) {
                this.channel_name = channel_name;
            }

            public List<NewsListBeanX> getNews_list() {
                return news_list;
            }

            public void setNews_list(List<NewsListBeanX> news_list) {
                this.news_list = news_list;
            }

            /**
             * News item. img_type "0".."7" picks the layout; for "3" cover_img is a comma list.
             * action is a URL and action_type how NewsJumpUtil opens it.
             */
            public static class NewsListBeanX implements MultiItemEntity {
                /** List item types by img_type, as WealthNewsAdapter registers them. */
                private static final int[] ITEM_TYPES = {20, 24, 21, 22, 23, 25, 26, 27};

                /**
                 * news_id, title, action and action_type mirror the banner fields but are declared
                 * again here, because this class does not extend BannerBean.
                 */
                private String news_id;
                private String title;
                private String cover_img;
                /**
                 * Kept as a String; getItemType parses it again on every call instead of caching
                 * the result.
                 */
                private String img_type;
                private String news_date;
                private String news_desc;
                private String news_label;
                private String label_colour;
                private String crm_reply;
                private String action;
                private String action_type;
                /**
                 * The like flag and the like count are ints with setters, so both can be updated
                 * in place on the item being shown.
                 */
                private int is_praise;
                private int news_thumbs_up;

                /**
                 * Maps img_type to a row type by indexing ITEM_TYPES: "0" gives 20, "1" gives 24,
                 * "2" gives 21 and "3" gives 22. The table is indexed by img_type, and its values
                 * are not in ascending order.
                 */
                @Override
                public int getItemType() {
                    try {
                        // Both kinds of failure land in the catch. A null or non-numeric img_type
                        // makes parseInt throw NumberFormatException, and a number outside 0..7,
                        // such as "8" or "-1", throws ArrayIndexOutOfBoundsException.
                        return ITEM_TYPES[Integer.parseInt(img_type)];
                    } catch (Exception e) {
                        // Any bad img_type therefore falls back to 20, the same row type as "0",
                        // instead of crashing the list.
                        return ITEM_TYPES[0];
                    }
                }

                public String getNews_id() {
                    return news_id;
                }

                public void setNews_id(String news_id) {
                    this.news_id = news_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public void setCover_img(String cover_img) {
                    this.cover_img = cover_img;
                }

                public String getImg_type() {
                    return img_type;
                }

                public void setImg_type(String img_type) {
                    this.img_type = img_type;
                }

                public String getNews_date() {
                    return news_date;
                }

                public void setNews_date(String news_date) {
                    this.news_date = news_date;
                }

                public String getNews_desc() {
                    return news_desc;
                }

                public void setNews_desc(String news_desc) {
                    this.news_desc = news_desc;
                }

                public String getNews_label() {
                    return news_label;
                }

                public void setNews_label(String news_label) {
                    this.news_label = news_label;
                }

                public String getLabel_colour() {
                    return label_colour;
                }

                public void setLabel_colour(String label_colour) {
                    this.label_colour = label_colour;
                }

                public String getCrm_reply() {
                    return crm_reply;
                }

                public void setCrm_reply(String crm_reply) {
                    this.crm_reply = crm_reply;
                }

                public String getAction() {
                    return action;
                }

                public void setAction(String action) {
                    this.action = action;
                }

                public String getAction_type() {
                    return action_type;
                }

                public void setAction_type(String action_type) {
                    this.action_type = action_type;
                }

                public int getIs_praise() {
                    return is_praise;
                }

                public void setIs_praise(int is_praise) {
                    this.is_praise = is_praise;
                }

                public int getNews_thumbs_up() {
                    return news_thumbs_up;
                }

                public void setNews_thumbs_up(int news_thumbs_up) {
                    this.news_thumbs_up = news_thumbs_up;
                }
            }
        }
    }
}
