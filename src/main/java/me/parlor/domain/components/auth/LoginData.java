package me.parlor.domain.components.auth;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Profile data that a sign-in provider hands back with its credential; a field the provider did
 * not give stays null.
 */
public class LoginData {

    public String nickName;
    public String email;
    public Uri photoUri;
    public String age;
    public String country;
    public String language;
    public String gender;

    public LoginData() {
    }

    /**
     * Builds LoginData from a provider's answer; an empty value counts as not given.
     */
    public static class LoginDatBuidlder {
        private final LoginData data = new LoginData();

        /**
         * The providers' values are taken as they come, so the context is not needed to read them.
         */
        public LoginDatBuidlder(Context context) {
        }

        public LoginDatBuidlder setNickName(String nickName) {
            data.nickName = orNull(nickName);
            return this;
        }

        public LoginDatBuidlder setEmail(String email) {
            data.email = orNull(email);
            return this;
        }

        public LoginDatBuidlder setPhoto(String photoUrl) {
            return setPhoto(TextUtils.isEmpty(photoUrl) ? null : Uri.parse(photoUrl));
        }

        public LoginDatBuidlder setPhoto(Uri photoUri) {
            data.photoUri = photoUri;
            return this;
        }

        public LoginDatBuidlder setAge(String age) {
            data.age = orNull(age);
            return this;
        }

        public LoginDatBuidlder setCountry(String country) {
            data.country = orNull(country);
            return this;
        }

        public LoginDatBuidlder setLanguge(String language) {
            data.language = orNull(language);
            return this;
        }

        public LoginDatBuidlder setGender(String gender) {
            data.gender = orNull(gender);
            return this;
        }

        public LoginData build() {
            return data;
        }

        private static String orNull(String value) {
            return TextUtils.isEmpty(value) ? null : value;
        }
    }
}
