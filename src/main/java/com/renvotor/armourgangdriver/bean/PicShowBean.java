/*
 * Holds an image string and a flag; both can be set, so callers can mark an entry as local.
 */
package com.renvotor.armourgangdriver.bean;

public class PicShowBean {

    private String url;
    private boolean local;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }
}
