/*
 * Stand-in server routes for repair orders (the app/order family).
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.JsonObject;

class RepairOrderRoutes {

    /** An order the driver still has to handle. */
    static boolean isOpen(JsonObject order) {
        String status = order.get("order_status").getAsString();
        return !status.equals("4") && !status.equals("5");
    }

    static void register(StandInServer s) {
    }
}
