/*
 * Wraps one AddrListChooseBean so it can be passed around as a single event object. The
 * constructor and the setter store the reference as given, and the getter returns that same
 * reference.
 */
package com.renvotor.armourgangdriver.view.eventbus;

import com.renvotor.armourgangdriver.bean.AddrListChooseBean;

public class AddAddressBus {

    private String cityName;
    private String areaCode;
    private String address1;
    private String address2;
    private int addrId;
    private double lat;
    private double lon;

    /**
     * The bean is not copied or checked for null, so later changes to it are seen by every holder
     * of this event.
     */
    public AddAddressBus(AddrListChooseBean addrListChooseBean) {
        this.addrListChooseBean = addrListChooseBean;
    }

    public AddrListChooseBean getAddrListChooseBean() {
        return addrListChooseBean;
    }

    public void setAddrListChooseBean(AddrListChooseBean addrListChooseBean) {
        this.addrListChooseBean = addrListChooseBean;
    }

    private AddrListChooseBean addrListChooseBean;

}
