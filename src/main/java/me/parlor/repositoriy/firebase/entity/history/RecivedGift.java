/*
 * Empty class with no fields, methods or constructors of its own.
 */
package me.parlor.repositoriy.firebase.entity.history;

public class RecivedGift {
}
