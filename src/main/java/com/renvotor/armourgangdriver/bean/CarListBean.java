/*
 * Wraps a list of car rows under `rows`, each with a type, a plate, a phone and two int status
 * codes.
 */
package com.renvotor.armourgangdriver.bean;

import java.util.List;

public class CarListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String typeName;
        private String carNumber;
        private String driverPhone;
        /**
         * Both status fields are raw int codes; this class gives no meaning to their values.
         */
        private int isOnline;
        private int examineState;

        public String getTypeName() {
            return typeName;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public int getExamineState() {
            return examineState;
        }
    }
}
