/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package me.parlor;

public class DataBindingTriggerClass {}
