/*
 * Declares an empty final class with no members in this package.
 */
package me.parlor.repositoriy.phone_contact;

public final /* synthetic */ class CachingContactRepositoryDecorator$$ExternalSyntheticBackportWithForwarding0 {
}
