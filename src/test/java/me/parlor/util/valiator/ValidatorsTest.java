/*
 * Attaches the sign-in and sign-up rules to EditText fields through Validators.addValidation. It
 * checks that each broken rule puts its own message in the field's error, that valid text comes
 * back from getValidText with no error, and that with live checking on, later edits are checked
 * again and each result reaches the listener.
 */
package me.parlor.util.valiator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import me.parlor.R;

/** The sign-in and sign-up forms' rules, as the forms join them to their fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the rules need the app's resources, not its services
public class ValidatorsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * errorOf sets the text before attaching the rules, expects getValidText to return "" for it,
     * and returns the field's error. Every case passed here must fail, because a null error would
     * throw on toString.
     */
    private String errorOf(String text, Validator... rules) {
        EditText field = new EditText(context);
        field.setText(text);
        Validators.TextValidation validation = Validators.addValidation(field, null, false, rules);
        assertEquals("", validation.getValidText().toString());
        return field.getError().toString();
    }

    @Test
    public void eachBrokenRuleShowsItsOwnMessage() {
        // "" breaks both the empty rule and the length-1 rule, and the field shows the empty-field
        // message.
        assertEquals(context.getString(R.string.cant_be_empty), errorOf("", new EmptyValidation(), new LenthValidation(1)));
        assertEquals(context.getString(R.string.email_format_error), errorOf("someone@", new EmptyValidation(), new EmailValidation()));
        assertEquals(context.getString(R.string.lenth_to_short), errorOf("abc", new EmptyValidation(), new LenthValidation(6)));
        EditText confirm = new EditText(context);
        confirm.setText("secret2");
        // Both passwords pass the length rule and differ only in their last character, so the only
        // rule broken is the match with the confirm field.
        assertEquals(context.getString(R.string.passwords_not_match), errorOf("secret1", new LenthValidation(1), new PasswordEqualsValidation(confirm)));
    }

    @Test
    public void validTextPassesAndEditsAreCheckedWhenAsked() {
        EditText field = new EditText(context);
        List<Boolean> results = new ArrayList<>();
        // true turns on checking of each later edit, and results::add collects every check result
        // in order.
        Validators.TextValidation validation = Validators.addValidation(field, results::add, true, new EmptyValidation(), new EmailValidation());
        field.setText("someone@example.com");
        assertEquals("someone@example.com", validation.getValidText().toString());
        assertNull(field.getError());
        field.setText("");
        assertEquals(context.getString(R.string.cant_be_empty), field.getError().toString());
        // Three results arrive: two true for the valid address, then false once the field is
        // emptied.
        assertEquals(List.of(true, true, false), results);
    }
}
