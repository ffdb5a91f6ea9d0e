/*
 * Wraps a single repair record in an envelope with an int state and a message string. The record
 * sits in DataBean, which holds one nested EngineerBean. Accessors store and return references as
 * given, so data and engineer stay null until set, and a chain like getData().getEngineer() needs
 * a null check at each step. None of the three classes validates or copies what it receives.
 */
package cn.cyvotor.project.view.info;

public class textInfo {

    private DataBean data;
    /**
     * Defaults to 0; nothing here ties its value to whether data or message is present, so callers
     * must decide how to read each combination.
     */
    private int state;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Shares most field names with the test class but differs in shape: it has one engineer
     * instead of a list, adds user_uid, and has no repair_date or damage_info. Values cannot be
     * moved between the two without field-by-field copying.
     */
    public static class DataBean {

        private String name;
        /**
         * Plain int with no range check; reads 0 when never set.
         */
        private int repair_state;
        private String repair_no;
        /**
         * A single engineer rather than a list, so a record here can carry at most one; setting a
         * new one replaces the old reference.
         */
        private EngineerBean engineer;
        private String repair_id;
        private String phone;
        private String address_detail;
        private String appointment_date;
        /**
         * Appears only in this record class, not in the test class's record.
         */
        private String user_uid;

        public String getRepair_id() {
            return repair_id;
        }

        public void setRepair_id(String repair_id) {
            this.repair_id = repair_id;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public void setAddress_detail(String address_detail) {
            this.address_detail = address_detail;
        }

        public int getRepair_state() {
            return repair_state;
        }

        public void setRepair_state(int repair_state) {
            this.repair_state = repair_state;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAppointment_date() {
            return appointment_date;
        }

        public void setAppointment_date(String appointment_date) {
            this.appointment_date = appointment_date;
        }

        public EngineerBean getEngineer() {
            return engineer;
        }

        public void setEngineer(EngineerBean engineer) {
            this.engineer = engineer;
        }

        public String getRepair_no() {
            return repair_no;
        }

        public void setRepair_no(String repair_no) {
            this.repair_no = repair_no;
        }

        public String getUser_uid() {
            return user_uid;
        }

        public void setUser_uid(String user_uid) {
            this.user_uid = user_uid;
        }

        /**
         * A different type from test.EngineerBean even though most fields match: it adds
         * engineer_company and has no current_location, so instances of one cannot be assigned to
         * the other.
         */
        public static class EngineerBean {

            private String engineer_img;
            private String engineer_phone;
            /**
             * latitude and longitude are strings, so no numeric range is enforced and parsing is
             * left to callers.
             */
            private String longitude;
            /**
             * Kept separately from DataBean's appointment_date; setting one does not change the
             * other.
             */
            private String appointment_date;
            private String latitude;
            private String engineer_name;
            private String engineer_company;
            private String engineer_id;

            public String getEngineer_id() {
                return engineer_id;
            }

            public void setEngineer_id(String engineer_id) {
                this.engineer_id = engineer_id;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getEngineer_phone() {
                return engineer_phone;
            }

            public void setEngineer_phone(String engineer_phone) {
                this.engineer_phone = engineer_phone;
            }

            public String getAppointment_date() {
                return appointment_date;
            }

            public void setAppointment_date(String appointment_date) {
                this.appointment_date = appointment_date;
            }

            public String getEngineer_company() {
                return engineer_company;
            }

            public void setEngineer_company(String engineer_company) {
                this.engineer_company = engineer_company;
            }

            public String getEngineer_img() {
                return engineer_img;
            }

            public void setEngineer_img(String engineer_img) {
                this.engineer_img = engineer_img;
            }

            public String getEngineer_name() {
                return engineer_name;
            }

            public void setEngineer_name(String engineer_name) {
                this.engineer_name = engineer_name;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }
        }
    }
}
