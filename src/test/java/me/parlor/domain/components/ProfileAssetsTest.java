/*
 * Reads the country and language lists and the profanity word list through the same classes the
 * app uses, loading them from the packaged assets under Robolectric. It checks that each list's
 * first entry pairs its code with its name, and tests one nickname that the filter should flag and
 * one it should pass.
 */
package me.parlor.domain.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import me.parlor.domain.components.locale.CrossPlatformLocalService;
import me.parlor.domain.components.locale.ILocaleItem;
import me.parlor.domain.components.profanity.SimpleProfanityFilter;

/** The profile form's lists and nickname check, read from the app's assets as the app reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the readers need the app's assets, not its services
public class ProfileAssetsTest {
    /**
     * The application context is what gives the readers access to the packaged assets.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void countriesAndLanguagesPairEachCodeWithItsName() throws Exception {
        CrossPlatformLocalService locales = new CrossPlatformLocalService(context);
        List<ILocaleItem> countries = locales.getCountryList();
        assertEquals("US", countries.get(0).getShortcut());
        assertEquals("United States", countries.get(0).getTitle());
        // The language list arrives as a stream; toList gathers it into one list, and
        // toBlocking().single() waits for the stream to complete.
        List<ILocaleItem> languages = locales.getLanguageList().toList().toBlocking().single();
        assertEquals("en", languages.get(0).getShortcut());
        assertEquals("English", languages.get(0).getTitle());
    }

    @Test
    public void nicknamesWithAListedWordAreProfane() {
        SimpleProfanityFilter filter = new SimpleProfanityFilter(context);
        // "bigshit99" is flagged even though the listed word is buried inside a longer nickname
        // with digits, so the check matches within a nickname, not just whole words.
        assertTrue(filter.isProfanity("bigshit99"));
        assertFalse(filter.isProfanity("Alice"));
    }
}
