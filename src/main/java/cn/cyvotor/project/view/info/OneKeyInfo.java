/*
 * Models the one-key repair form: the user's contact block, an organisation flag, a config title
 * and a list of damage tabs. Each tab either offers fault options, each with its own select flag
 * set by the client, or, when that list is empty, takes free text stored in otherValue. select and
 * otherValue are the only fields with setters.
 */
package cn.cyvotor.project.view.info;

import java.util.List;

/**
 * Data of the one-key repair form: the user's contact data, whether the user belongs to an
 * organisation (userorg 1), an intro text and the damage tabs (attributes_sort 1..12).
 */
public class OneKeyInfo {
    /**
     * Compare with 1; an unset value is 0, the same as not belonging to an organisation.
     */
    private int userorg;
    private UserBean user;
    private ConfigBean config;
    private List<FaultsBean> faults;

    public int getUserorg() {
        return userorg;
    }

    public UserBean getUser() {
        return user;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public List<FaultsBean> getFaults() {
        return faults;
    }

    public static class UserBean {
        private String username;
        private String userphone;
        private String address_detail;
        private String address_id;

        public String getUsername() {
            return username;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getAddress_id() {
            return address_id;
        }
    }

    public static class ConfigBean {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * A damage tab; an empty faultsList means free text, kept in otherValue (client only).
     */
    public static class FaultsBean {
        /**
         * Sort key from 1 to 12; the tab's id is l_a_ID, a separate value.
         */
        private int attributes_sort;
        private String attributes_name;
        private int l_a_ID;
        private List<FaultsListBean> faultsList;
        /**
         * Null until setOtherValue runs, so a tab the user never typed into reads as null, not "".
         */
        private String otherValue;

        public int getAttributes_sort() {
            return attributes_sort;
        }

        public String getAttributes_name() {
            return attributes_name;
        }

        public int getL_a_ID() {
            return l_a_ID;
        }

        public List<FaultsListBean> getFaultsList() {
            return faultsList;
        }

        public String getOtherValue() {
            return otherValue;
        }

        public void setOtherValue(String otherValue) {
            this.otherValue = otherValue;
        }

        public static class FaultsListBean {
            private int l_c_f_ID;
            private String faults_name;
            /**
             * False until setSelect(true) is called. Several options of one tab can each be true,
             * because nothing here enforces a single pick.
             */
            private boolean select;

            public int getL_c_f_ID() {
                return l_c_f_ID;
            }

            public String getFaults_name() {
                return faults_name;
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
