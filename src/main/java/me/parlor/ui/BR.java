package me.parlor.ui;

/**
 * Helps associate Android data-binding classes and their bound properties.
 * <p>
 * This class contains an integer identifier for each of the properties in data-binding Layout
 * Files that are annotated with the "bind" prefix.
 */
public class BR {
  /**
   * Id 0 is the only one declared; no layout property has its own.
   */
  public static final int _all = 0;

}
