/*
 * Schema version and file name shared by the database declaration and its builder.
 */
package me.parlor.repositoriy.cache.db;

interface DataBaseConstant {
    int VERSION = 4;
    String CASH_DATA_BASE_NAME = "CashDataBase";
}
