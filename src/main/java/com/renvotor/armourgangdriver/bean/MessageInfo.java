/*
 * Holds one record with an int id and five String fields: get_cus, send_cus, notice_type, add_time
 * and notice.
 */
package com.renvotor.armourgangdriver.bean;

public class MessageInfo {

    private int id;
    /**
     * A String here, while MainInfoBean's nested record classes hold get_cus as an int, so copying
     * between them needs Integer.parseInt or String.valueOf.
     */
    private String get_cus;
    /**
     * A String here, but an Object in MainInfoBean's nested record classes, so a value coming from
     * there must be cast or converted first.
     */
    private String send_cus;
    private String notice_type;
    private String add_time;
    private String notice;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGet_cus() {
        return get_cus;
    }

    public void setGet_cus(String get_cus) {
        this.get_cus = get_cus;
    }

    public String getSend_cus() {
        return send_cus;
    }

    public void setSend_cus(String send_cus) {
        this.send_cus = send_cus;
    }

    public String getNotice_type() {
        return notice_type;
    }

    public void setNotice_type(String notice_type) {
        this.notice_type = notice_type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
