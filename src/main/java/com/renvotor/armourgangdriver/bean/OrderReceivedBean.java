/*
 * Describes a received order in four parts: the order itself, the assigned driver, a list of
 * adverts and a numeric start radius. Like the other reply classes, it exposes only getters, and
 * parts missing from the data stay null. The order part has its own coordinates, address and fee
 * fields and a nested list of stops.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class OrderReceivedBean {

    private OrderDetailBean orderDetail;
    private DriverBean driver;
    private List<AdvertListBean> advertList;
    /**
     * A double with no unit stated in this class; it reads as 0.0 when unset.
     */
    private double startWorkingRadius;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public List<AdvertListBean> getAdvertList() {
        return advertList;
    }

    public double getStartWorkingRadius() {
        return startWorkingRadius;
    }

    /**
     * The order fields: type codes, driver id, several time strings, count, distance, address and
     * coordinates, prices and fees.
     */
    public static class OrderDetailBean {

        private String orderNo;
        private int orderType;
        private int serviceType;
        /**
         * A primitive int, so an order without a driver reads as 0 here.
         */
        private int driverId;
        private String typeName;
        private String typeIdent;
        private String workTime;
        /**
         * The recept, pay and start-work times are kept as unparsed strings.
         */
        private String receptTime;
        private String payTime;
        private String busStartWorkTime;
        private int orderNum;
        private double orderDistance;
        private String orderAddress;
        private String addressDetail;
        /**
         * The order coordinates are plain doubles, so a missing position reads as 0.0, 0.0.
         */
        private double addressLat;
        private double addressLon;
        /**
         * Prices mix three types: `busOrderPrice` is a String, `cusOrderPrice` is a float, and
         * `carFee` and `miniFee` are doubles. Any arithmetic across them needs a conversion first.
         */
        private String busOrderPrice;
        private float cusOrderPrice;
        private double carFee;
        private double miniFee;
        /**
         * May be null; each element holds one stop's park address and contact.
         */
        private List<OrderAddressListBean> orderAddressList;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getServiceType() {
            return serviceType;
        }

        public int getDriverId() {
            return driverId;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeIdent() {
            return typeIdent;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getReceptTime() {
            return receptTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getBusStartWorkTime() {
            return busStartWorkTime;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public double getOrderDistance() {
            return orderDistance;
        }

        public String getOrderAddress() {
            return orderAddress;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public double getAddressLat() {
            return addressLat;
        }

        public double getAddressLon() {
            return addressLon;
        }

        public String getBusOrderPrice() {
            return busOrderPrice;
        }

        public float getCusOrderPrice() {
            return cusOrderPrice;
        }

        public double getCarFee() {
            return carFee;
        }

        public double getMiniFee() {
            return miniFee;
        }

        public List<OrderAddressListBean> getOrderAddressList() {
            return orderAddressList;
        }

        /**
         * One stop: the park address, a contact name and a contact phone.
         */
        public static class OrderAddressListBean {

            private String parkAddress;
            private String connectName;
            private String connectPhone;

            public String getParkAddress() {
                return parkAddress;
            }

            public String getConnectName() {
                return connectName;
            }

            public String getConnectPhone() {
                return connectPhone;
            }
        }
    }

    /**
     * Driver part: name, phone, plate and an int score that defaults to 0.
     */
    public static class DriverBean {

        private String realName;
        private String busPhone;
        private String carNumber;
        private int driverScore;

        public String getRealName() {
            return realName;
        }

        public String getBusPhone() {
            return busPhone;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public int getDriverScore() {
            return driverScore;
        }
    }

    /**
     * One advert: an image string and a link string, both unvalidated.
     */
    public static class AdvertListBean {

        private String advertImg;
        private String advertLink;

        public String getAdvertImg() {
            return advertImg;
        }

        public String getAdvertLink() {
            return advertLink;
        }
    }
}
