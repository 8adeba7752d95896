/*
 * Stand-in for the AMap location SDK's AMapLocationClientOption: how the client locates (once or
 * every interval milliseconds, with or without an address, whether mock fixes count).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    /** Intervals below this are raised to it. */
    static final long MIN_INTERVAL = 1000;

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean onceLocation;
    boolean needAddress = true;
    boolean wifiActiveScan = true;
    boolean mockEnable = true;

    public enum AMapLocationMode {
        /** Best of the GPS, network and passive fixes. */
        Hight_Accuracy
    }

    public void setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnceLocation(boolean once) {
        this.onceLocation = once;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Kept only: the stand-in scans no Wi-Fi. */
    public void setWifiActiveScan(boolean activeScan) {
        this.wifiActiveScan = activeScan;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }
}
