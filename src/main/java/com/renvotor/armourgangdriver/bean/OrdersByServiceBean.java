/*
 * Wraps a page of orders under `rows`. Each row holds a vehicle type, a standard, a plate and a
 * phone, plus time, state and price, and a nested list of addresses.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class OrdersByServiceBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One order row as shown in a list.
     */
    public static class RowsBean {

        /**
         * An int id, so a missing id reads as 0.
         */
        private int orderId;
        private String typeName;
        private String standardsName;
        private String carNumber;
        private String busPhone;
        private String workTime;
        /**
         * A raw int state code; this class gives no meaning to its values.
         */
        private int orderState;
        /**
         * A single double price, unlike the String and float prices in the order detail classes.
         */
        private double orderPrice;
        private List<OrderAddressListBean> orderAddressList;

        public int getOrderId() {
            return orderId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getStandardsName() {
            return standardsName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getBusPhone() {
            return busPhone;
        }

        public String getWorkTime() {
            return workTime;
        }

        public int getOrderState() {
            return orderState;
        }

        public double getOrderPrice() {
            return orderPrice;
        }

        public List<OrderAddressListBean> getOrderAddressList() {
            return orderAddressList;
        }

        /**
         * One address of the row: a park address and a detail line.
         */
        public static class OrderAddressListBean {

            private String parkAddress;
            private String addressDetail;

            public String getParkAddress() {
                return parkAddress;
            }

            public String getAddressDetail() {
                return addressDetail;
            }
        }
    }
}
