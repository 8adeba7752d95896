/*
 * Stand-in server routes for the wallet: balance, bank cards, withdrawals, pay password and coupons.
 */
package com.renvotor.armourgangdriver.server;

class WalletRoutes {

    static void register(StandInServer s) {
    }
}
