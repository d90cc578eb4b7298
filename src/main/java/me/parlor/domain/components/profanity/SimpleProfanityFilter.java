/*
 * Flags text that contains any word from a list read out of the app's profanity_words.txt asset.
 * The constructor loads the whole list once, so every later check is an in-memory scan with no
 * further file access.
 */
package me.parlor.domain.components.profanity;

import android.content.Context;

import com.annimon.stream.Stream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SimpleProfanityFilter implements IProfanityFilter {

    private List<String> mProfanityWordList;
    private Context mContext;

    public SimpleProfanityFilter(Context context) {
        this.mContext = context;
        this.mProfanityWordList = new ArrayList<>();
        loadProfanityWordList();
    }

    /**
     * Each line of the asset becomes one entry exactly as read, with no trimming or lowercasing;
     * if the file can't be opened or read, the error is printed and the list keeps whatever lines
     * were loaded, possibly none.
     */
    private void loadProfanityWordList(){
        try (InputStream ims = mContext.getAssets().open("profanity_words.txt");
             InputStreamReader inputStreamReader = new InputStreamReader(ims);
             BufferedReader reader = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = reader.readLine()) != null) {
                mProfanityWordList.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isProfanity(String value) {
        // Case-sensitive substring test: with "bad" in the list, "so bad" matches but "Bad" does
        // not; an empty list gives false, and a null value throws NullPointerException when the
        // method reference is bound.
        return Stream.of(mProfanityWordList).anyMatch(value::contains);
    }
}
