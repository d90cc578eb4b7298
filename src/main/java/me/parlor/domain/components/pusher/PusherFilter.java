/*
 * Gson-mapped call filter: a gender string under "gender" and an age range under "age", whose from
 * and to bounds are nullable Integers left null by the no-argument Age constructor. The static
 * strings repeat these JSON key names for code that works with filters by key.
 */
package me.parlor.domain.components.pusher;

import com.google.gson.annotations.SerializedName;

public class PusherFilter {

    @SerializedName("age")
    Age age;

    @SerializedName("gender")
    String gender;

    public PusherFilter(String gender, Age age) {
        this.age = age;
        this.gender = gender;
    }

    public static final String FIELD_OLD_USER_ID = "gender";
    public static final String AGE_FROM = "from";
    public static final String AGE_TO = "to";
    public static class Age {
        Integer from;
        Integer to;

        public Age(Integer from, Integer to) {
            this.from = from;
            this.to = to;
        }

        public Age() {
        }
    }

    public static final String GENDER = "gender";
    public static final String AGE = "age";

}
