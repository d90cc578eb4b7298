/*
 * Holds this package's data-binding resource constants; only _all is declared.
 */
package me.parlor.data;

public class BR {
  public static final int _all = 0;
}
