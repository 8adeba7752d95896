/*
 * Holds a JPush message permission name as a compile-time string constant.
 */
package com.renvotor.armourgangdriver;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.renvotor.repairbyoneday.permission.JPUSH_MESSAGE";
    }
}
