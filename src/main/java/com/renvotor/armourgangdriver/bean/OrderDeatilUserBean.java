/*
 * Describes an order detail reply in three nested parts: the order itself, the driver and the
 * promoter. The order part carries its addresses as a nested list of address rows. Every class
 * here exposes getters only, so any part the data lacked stays null and callers need to check for
 * it.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class OrderDeatilUserBean {

    private OrderDetailBean orderDetail;
    private DriverBean driver;
    private PromoterBean promoter;

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public PromoterBean getPromoter() {
        return promoter;
    }

    /**
     * The order's state, service type, counts, prices, fees, remark, image and rating values, plus
     * its address list.
     */
    public static class OrderDetailBean {

        private String orderNo;
        private int orderState;
        private int serviceType;
        private String typeName;
        private String typeIdent;
        private String workTime;
        private int orderNum;
        private double orderDistance;
        /**
         * The two order prices have different types: `busOrderPrice` is a String and
         * `cusOrderPrice` is a float, so they cannot be compared or added without a conversion.
         */
        private String busOrderPrice;
        private float cusOrderPrice;
        /**
         * Fee and coupon amounts are floats, so unset values read as 0.0.
         */
        private float miniFee;
        private float insuranceFee;
        private float couponAmount;
        private String orderRemark;
        private String sceneImg;
        /**
         * Three int rating fields that default to 0 when unset; this class does not check their
         * range.
         */
        private int serviceAttitude;
        private int arrivalTime;
        private int workQuality;
        private String proposeContent;
        /**
         * May be null when the data has no addresses, so callers should check before looping over
         * it.
         */
        private List<OrderAddressListBean> orderAddressList;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getServiceType() {
            return serviceType;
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

        public int getOrderNum() {
            return orderNum;
        }

        public double getOrderDistance() {
            return orderDistance;
        }

        public String getBusOrderPrice() {
            return busOrderPrice;
        }

        public float getCusOrderPrice() {
            return cusOrderPrice;
        }

        public float getMiniFee() {
            return miniFee;
        }

        public float getInsuranceFee() {
            return insuranceFee;
        }

        public float getCouponAmount() {
            return couponAmount;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public String getSceneImg() {
            return sceneImg;
        }

        public int getServiceAttitude() {
            return serviceAttitude;
        }

        public int getArrivalTime() {
            return arrivalTime;
        }

        public int getWorkQuality() {
            return workQuality;
        }

        public String getProposeContent() {
            return proposeContent;
        }

        public List<OrderAddressListBean> getOrderAddressList() {
            return orderAddressList;
        }

        /**
         * One stop of the order: the park address, a detail line and a contact phone.
         */
        public static class OrderAddressListBean {

            private String parkAddress;
            private String addressDetail;
            private String connectPhone;

            public String getParkAddress() {
                return parkAddress;
            }

            public String getAddressDetail() {
                return addressDetail;
            }

            public String getConnectPhone() {
                return connectPhone;
            }
        }
    }

    /**
     * The driver part: a real name and a phone.
     */
    public static class DriverBean {

        private String realName;
        private String busPhone;

        public String getRealName() {
            return realName;
        }

        public String getBusPhone() {
            return busPhone;
        }
    }

    /**
     * The promoter part carries only a real name.
     */
    public static class PromoterBean {

        private String realName;

        public String getRealName() {
            return realName;
        }
    }
}
