/*
 * Stand-in server routes for equipment orders (the ironclad/app family), payments and positions.
 */
package com.renvotor.armourgangdriver.server;

class EquipmentOrderRoutes {

    static void register(StandInServer s) {
    }
}
