/*
 * Stand-in server routes for the vehicle map and saved addresses.
 */
package com.renvotor.armourgangdriver.server;

class MapRoutes {

    static void register(StandInServer s) {
    }
}
