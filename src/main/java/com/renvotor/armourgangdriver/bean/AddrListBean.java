package com.renvotor.armourgangdriver.bean;

import java.io.Serializable;
import java.util.List;

public class AddrListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private int id;
        private String parkAddress;
        private String addressDetail;
        private double addressLat;
        private double addressLon;
        private String connectName;
        private String connectPhone;
        private String areaName;
        private String cityCode;

        public int getId() {
            return id;
        }

        public String getParkAddress() {
            return parkAddress;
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

        public String getConnectName() {
            return connectName;
        }

        public String getConnectPhone() {
            return connectPhone;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCityCode() {
            return cityCode;
        }
    }
}
