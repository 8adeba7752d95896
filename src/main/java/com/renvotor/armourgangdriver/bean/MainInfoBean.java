/*
 * Collects a customer's order counts, balance, score, gold flag and five notice records in one
 * object. NOrderBean, NOrderHelpBean and NSystemBean declare the same ten fields, and
 * NoticeRewardBean and NoticeClassBean declare the same seven. Each of these is still its own
 * static class with no shared supertype. Every field is filled only by its setter and returned as
 * stored, and nothing here computes or validates a value.
 */
package com.renvotor.armourgangdriver.bean;

public class MainInfoBean {

    /**
     * Reads 0 when it was never set; nothing ties it to daichuli, so the pending count is never
     * checked against this total.
     */
    private int allOrderNum;
    // number of orders still pending handling
    private int daichuli;
    /**
     * The field starts with a lowercase n, but its accessors are getNOrder and setNOrder. Under
     * JavaBeans naming, a name whose first two letters are capitals keeps them, so the property is
     * NOrder while the field is nOrder. Tools that map by field and tools that map by accessor
     * therefore see different names.
     */
    private NOrderBean nOrder;

    /**
     * A plain double here, whereas LoginInfoBean wraps the balance in CusBalanceBean with ids and
     * a time; converting between the two keeps only this number.
     */
    private double cusBalance;


    /**
     * Follows the same pattern as nOrder: the accessors getNOrderHelp and setNOrderHelp make the
     * property name NOrderHelp.
     */
    private NOrderHelpBean nOrderHelp;

    /**
     * Held as a String, unlike the double score in LoginInfoBean.CusScoreBean, so arithmetic or
     * comparison needs parsing and a null check.
     */
    private String score;
    /**
     * nSystem follows the same rule, so its property name is NSystem.
     */
    private NSystemBean nSystem;

    /**
     * NoticeRewardBean and NoticeClassBean have identical fields, but a value of one type cannot
     * be assigned to the other without copying each field.
     */
    private NoticeRewardBean noticeReward;

    /**
     * A String here, while LoginInfoBean.LoginCusBean holds it as gold_flag; the names differ, so
     * mapping by name does not carry one into the other.
     */
    private String goldFlag;

    private NoticeClassBean noticeClass;

    public int getAllOrderNum() {
        return allOrderNum;
    }

    public void setAllOrderNum(int allOrderNum) {
        this.allOrderNum = allOrderNum;
    }

    /**
     * Returns the stored count, 0 by default; no method keeps it at or below allOrderNum.
     */
    public int getDaichuli() {
        return daichuli;
    }

    public void setDaichuli(int daichuli) {
        this.daichuli = daichuli;
    }

    /**
     * Returns the field unchanged, which is null until setNOrder has run.
     */
    public NOrderBean getNOrder() {
        return nOrder;
    }

    public void setNOrder(NOrderBean nOrder) {
        this.nOrder = nOrder;
    }

    public double getCusBalance() {
        return cusBalance;
    }

    public void setCusBalance(double cusBalance) {
        this.cusBalance = cusBalance;
    }

    public NOrderHelpBean getNOrderHelp() {
        return nOrderHelp;
    }

    public void setNOrderHelp(NOrderHelpBean nOrderHelp) {
        this.nOrderHelp = nOrderHelp;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public NSystemBean getNSystem() {
        return nSystem;
    }

    public void setNSystem(NSystemBean nSystem) {
        this.nSystem = nSystem;
    }

    public NoticeRewardBean getNoticeReward() {
        return noticeReward;
    }

    public void setNoticeReward(NoticeRewardBean noticeReward) {
        this.noticeReward = noticeReward;
    }

    public String getGoldFlag() {
        return goldFlag;
    }

    public void setGoldFlag(String goldFlag) {
        this.goldFlag = goldFlag;
    }

    public NoticeClassBean getNoticeClass() {
        return noticeClass;
    }

    public void setNoticeClass(NoticeClassBean noticeClass) {
        this.noticeClass = noticeClass;
    }

    /**
     * Static nested class. get_cus is an int here but a String in MessageInfo, and send_cus is an
     * Object here but a String there, so moving a record between the two types needs a conversion.
     */
    public static class NOrderBean {

        private int id;
        private int get_cus;
        /**
         * Typed as Object, like real_ip and get_phone, so readers must check the runtime type
         * before casting; a wrong cast throws ClassCastException.
         */
        private Object send_cus;
        private Object real_ip;
        private String add_time;
        private String notice_type;
        private String del_flag;
        private String notice;
        private String login_type;
        private Object get_phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGet_cus() {
            return get_cus;
        }

        public void setGet_cus(int get_cus) {
            this.get_cus = get_cus;
        }

        public Object getSend_cus() {
            return send_cus;
        }

        public void setSend_cus(Object send_cus) {
            this.send_cus = send_cus;
        }

        public Object getReal_ip() {
            return real_ip;
        }

        public void setReal_ip(Object real_ip) {
            this.real_ip = real_ip;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getNotice_type() {
            return notice_type;
        }

        public void setNotice_type(String notice_type) {
            this.notice_type = notice_type;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public Object getGet_phone() {
            return get_phone;
        }

        public void setGet_phone(Object get_phone) {
            this.get_phone = get_phone;
        }
    }

    /**
     * Declares the same ten fields with the same types as NOrderBean, in a slightly different
     * order; a change to one of these three classes is not carried to the others.
     */
    public static class NOrderHelpBean {

        private int id;
        private int get_cus;
        private Object send_cus;
        private Object real_ip;
        private String notice_type;
        private String add_time;
        private String del_flag;
        private String notice;
        private String login_type;
        private Object get_phone;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGet_cus() {
            return get_cus;
        }

        public void setGet_cus(int get_cus) {
            this.get_cus = get_cus;
        }

        public Object getSend_cus() {
            return send_cus;
        }

        public void setSend_cus(Object send_cus) {
            this.send_cus = send_cus;
        }

        public Object getReal_ip() {
            return real_ip;
        }

        public void setReal_ip(Object real_ip) {
            this.real_ip = real_ip;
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

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }

        public Object getGet_phone() {
            return get_phone;
        }

        public void setGet_phone(Object get_phone) {
            this.get_phone = get_phone;
        }
    }

    /**
     * The third class with the NOrderBean field set. Its getters come in a different order,
     * starting with getGet_phone, which makes no difference to behavior.
     */
    public static class NSystemBean {

        private int id;
        private int get_cus;
        private Object send_cus;
        private Object real_ip;
        private String notice_type;
        private String add_time;
        private String del_flag;
        private String login_type;
        private String notice;
        private Object get_phone;

        /**
         * Returns an Object, so callers must cast it to whatever type was passed to setGet_phone.
         */
        public Object getGet_phone() {
            return get_phone;
        }

        public void setGet_phone(Object get_phone) {
            this.get_phone = get_phone;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGet_cus() {
            return get_cus;
        }

        public void setGet_cus(int get_cus) {
            this.get_cus = get_cus;
        }

        public Object getSend_cus() {
            return send_cus;
        }

        public void setSend_cus(Object send_cus) {
            this.send_cus = send_cus;
        }

        public Object getReal_ip() {
            return real_ip;
        }

        public void setReal_ip(Object real_ip) {
            this.real_ip = real_ip;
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

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getLogin_type() {
            return login_type;
        }

        public void setLogin_type(String login_type) {
            this.login_type = login_type;
        }
    }

    /**
     * Static nested class with content, title, icon and an int type; NoticeClassBean declares the
     * same seven fields with the same types.
     */
    public static class NoticeRewardBean {
        private String content;
        private int id;
        private String icon;
        private String title;
        private String del_flag;
        private String add_time;
        /**
         * An int that reads 0 when it was never set, so an unset record also reports 0.
         */
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }


    /**
     * A field-for-field copy of NoticeRewardBean. Because the two are separate types, code that
     * handles both must do it twice or copy the fields across.
     */
    public static class NoticeClassBean {

        private String content;
        /**
         * id defaults to 0 here, as in every nested class in this file.
         */
        private int id;
        private String icon;
        private String title;
        private String del_flag;
        private String add_time;
        private int type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
