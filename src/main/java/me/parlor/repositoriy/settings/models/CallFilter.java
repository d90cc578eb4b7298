/*
 * Holds the call filter settings: a gender choice and an optional age range. PreferenceStorage
 * saves it as JSON through Gson, which writes the instance fields mGender and mAge and skips the
 * static TAG. The no-argument constructor gives the default filter: BOTH with an Age that has no
 * bounds set.
 */
package me.parlor.repositoriy.settings.models;

import java.util.Objects;

public class CallFilter {

    private static final String TAG = CallFilter.class.getSimpleName();

    private Gender mGender;
    private Age mAge;

    public CallFilter(Gender gender, Age age) {
        mGender = gender;
        mAge = age;
    }

    public CallFilter() {
        mGender = Gender.BOTH;
        mAge = new Age();
    }

    public Age getAge() {
        return mAge;
    }

    public Gender getGender() {
        return mGender;
    }

    public void setGender(Gender gender) {
        mGender = gender;
    }

    public enum Gender {

        MALE,
        FEMALE,
        BOTH;

        static final String FIREBASE_MALE_VALUE = "only_male";
        static final String FIREBASE_FEMALE_VALUE = "only_female";
        static final String FIREBASE_BOTH_VALUE = "all";

        /**
         * Maps the three accepted strings back to constants, the inverse of toString; any other
         * string throws IllegalStateException, and a null string throws NullPointerException from
         * the switch.
         */
        public static Gender fromString(String gender) {
            switch (gender) {
                case FIREBASE_MALE_VALUE:
                    return MALE;
                case FIREBASE_FEMALE_VALUE:
                    return FEMALE;
                case FIREBASE_BOTH_VALUE:
                    return BOTH;
            }
            throw new IllegalStateException("Unknown string value of " + Gender.class.getSimpleName());
        }

        @Override
        public String toString() {
            switch (this) {
                case MALE:
                    return FIREBASE_MALE_VALUE;
                case FEMALE:
                    return FIREBASE_FEMALE_VALUE;
                case BOTH:
                    return FIREBASE_BOTH_VALUE;
            }
            throw new IllegalStateException("Unknown enum value of " + Gender.class.getSimpleName());
        }

    }

    public static class Age {

        private static final Integer DEFAULT_FROM = 16;
        private static final Integer DEFAULT_TO = 100;

        private Integer mFrom;
        private Integer mTo;

        public Age() {
        }

        public Age(Integer from, Integer to) {
            mFrom = from;
            mTo = to;
        }

        /**
         * Compares the raw fields, so a new Age with unset bounds is not default even though its
         * getters return 16 and 100; only bounds explicitly set to 16 and 100 count.
         */
        public Boolean isDefault() {
            return Objects.equals(mFrom, DEFAULT_FROM) && Objects.equals(mTo, DEFAULT_TO);
        }

        /**
         * Raises a set upper bound to keep from <= to: with from 20 and to 30, setFrom(40) makes
         * to 40 as well. An unset upper bound stays unset.
         */
        public void setFrom(int value) {
            if (mTo != null) {
                mTo = mTo < value ? value : mTo;
            }
            mFrom = value;
        }

        /**
         * Mirror of setFrom: with from 20, setTo(10) lowers from to 10.
         */
        public void setTo(int value) {
            if (mFrom != null) {
                mFrom = mFrom > value ? value : mFrom;
            }
            mTo = value;
        }

        public Integer getFrom() {
            return mFrom != null ? mFrom : DEFAULT_FROM;
        }

        public Integer getTo() {
            return mTo != null ? mTo : DEFAULT_TO;
        }

        /**
         * True once either bound has been stored, even when it equals the default.
         */
        public boolean isFill() {
            return mFrom != null || mTo != null;
        }
    }

}
