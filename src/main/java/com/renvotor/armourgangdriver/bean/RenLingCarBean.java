/*
 * Declares no fields or methods; it only provides a named type.
 */
package com.renvotor.armourgangdriver.bean;

public class RenLingCarBean {
}
