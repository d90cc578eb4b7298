/*
 * Supplies the age and gender that AdvService is built with.
 */
package me.parlor.domain.components.ads;

public interface IAdvUser {

    Integer getAge();
    String getGender();
}
