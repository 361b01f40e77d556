/*
 * Stand-in for the LiteOrm key assignment kinds: the app sets the key itself, or SQLite numbers it.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
