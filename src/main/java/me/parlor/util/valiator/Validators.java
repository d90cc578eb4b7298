/*
 * Offers one-shot email and password checks and a way to attach a chain of Validator checks to an
 * EditText. addValidation builds a TextValidation, registers it as the field's TextWatcher and
 * returns it. Each run walks the validators in the order passed and stops at the first
 * StringResException. On that failure it shows the exception's string as the field error and
 * reports false to the callback; otherwise it reports true and returns the text.
 */
package me.parlor.util.valiator;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

import me.parlor.domain.data.errors.StringResException;

public class Validators {
    public static final int PASSWORD_MIN_LENGTH = 1;

    public static boolean isValidEmail(CharSequence value) {
        return !TextUtils.isEmpty(value) && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * With a minimum of 1, any non-empty value already meets the length test.
     */
    public static boolean isValidPassword(String value) {
        return !TextUtils.isEmpty(value) && value.length() >= PASSWORD_MIN_LENGTH;
    }

    public static TextValidation addValidation(EditText et, OnValidationCompete calbac, boolean showErrorOnEdit, Validator... validations) {
        TextValidation validText = new TextValidation(et, showErrorOnEdit, calbac, validations);
        et.addTextChangedListener(validText);
        return validText;
    }

    public static class TextValidation implements TextWatcher{
        List<Validator> validations;
        boolean showErrorOnEdit;
        OnValidationCompete calbac;
        /**
         * Held weakly so the watcher does not keep the field alive itself; once cleared,
         * getValidText returns an empty string and no error is set.
         */
        WeakReference<EditText> editText;

        public TextValidation(EditText et, boolean showErrorOnEdit, OnValidationCompete calbac, Validator... validations){
            this.validations = Arrays.asList(validations);
            this.showErrorOnEdit = showErrorOnEdit;
            this.calbac = calbac;
            this.editText = new WeakReference<>(et);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Checks on each edit only when showErrorOnEdit is set; otherwise checks wait for
            // getValidText.
            if(showErrorOnEdit) validText(s);
        }

        public CharSequence getValidText(){
            if (editText.get() != null) {
                return validText(editText.get().getText());
            }
            return "";
        }

        private CharSequence validText(CharSequence s){
            try {
                // Example: Empty then Lenth(6) on empty text stops at the empty check, so only
                // that message shows.
                for(Validator v:validations){
                    v.validation(s);
                }
                if (calbac!= null) calbac.onValidionton(true);
                return s;
            } catch (StringResException e) {
                if (calbac!= null) calbac.onValidionton(false);
                if (editText.get() != null) {
                    editText.get().setError(editText.get().getContext().getString(e.stringResMessage));
                }
                return "";
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

}
