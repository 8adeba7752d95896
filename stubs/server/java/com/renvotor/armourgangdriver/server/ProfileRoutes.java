/*
 * Stand-in server routes for the profile, phone change, settings, feedback and order messages.
 */
package com.renvotor.armourgangdriver.server;

class ProfileRoutes {

    static void register(StandInServer s) {
    }
}
