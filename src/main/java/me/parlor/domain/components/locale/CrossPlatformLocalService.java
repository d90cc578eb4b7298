/*
 * Loads country and language lists from JSON files bundled as app assets. Each file holds two
 * parallel arrays, "shortcuts" and "titles", which are paired by index into SimpleLocaleItem
 * objects. Three entry points read through the same helpers: a blocking list, an RxJava 2 stream
 * and an RxJava 1 stream. Each call or subscription rereads and reparses the asset.
 */
package me.parlor.domain.components.locale;

import android.content.Context;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossPlatformLocalService implements ILocaleService {

    private static final String COUNTRIES_ASSET_FILENAME = "countries.json";
    private static final String LANGUAGES_ASSET_FILENAME = "languages.json";

    private Context mContext;

    public CrossPlatformLocalService(Context context) {
        mContext = context;
    }

    @Override
    public List<ILocaleItem> getCountryList() throws IOException, JSONException {
        // Runs on the caller's thread, and IO or JSON errors surface as checked exceptions.
        String countriesJson = readStringFromAssets(COUNTRIES_ASSET_FILENAME);
        return parseLocaleItems(countriesJson);
    }

    @Override
    public io.reactivex.Observable<ILocaleItem> getCountryListV2() {
        // fromCallable defers the asset read until subscription and turns thrown exceptions into
        // onError. fromIterable then emits the items one by one.
        return Observable.fromCallable(() -> readStringFromAssets(COUNTRIES_ASSET_FILENAME))
                .map(this::parseLocaleItems)
                .flatMap(io.reactivex.Observable::fromIterable);
    }

    @Override
    public rx.Observable<ILocaleItem> getLanguageList() {
        // RxJava 1 variant with the same laziness and error delivery, emitting each language item
        // separately.
        return rx.Observable
                .fromCallable(() -> parseLocaleItems(readStringFromAssets(LANGUAGES_ASSET_FILENAME)))
                .flatMap(rx.Observable::from);
    }

    private List<ILocaleItem> parseLocaleItems(String sourceStringJson) throws JSONException {
        List<ILocaleItem> result = new ArrayList<>();

        JSONObject mainObject = new JSONObject(sourceStringJson);
        JSONArray jsonArrayShortcuts = mainObject.getJSONArray("shortcuts");
        JSONArray jsonArrayTitles = mainObject.getJSONArray("titles");

        // A mismatch such as 3 shortcuts and 2 titles throws instead of returning a partial list.
        // Two empty arrays yield an empty list.
        if (jsonArrayShortcuts.length() != jsonArrayTitles.length()) {
            throw new IllegalStateException("Can't parse locale items from json string. " +
                    "Numbers of shortcuts and titles are different");
        } else {
            for (int i = 0; i < jsonArrayShortcuts.length(); ++i) {
                result.add(new SimpleLocaleItem(jsonArrayShortcuts.getString(i), jsonArrayTitles.getString(i)));
            }
        }

        return result;
    }

    /**
     * Reads the whole asset until end of stream and decodes it as UTF-8.
     */
    private String readStringFromAssets(String assetFileName) throws IOException {
        InputStream inputStream = mContext.getAssets().open(assetFileName);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // Copies in 4096-byte chunks until read returns -1 at end of stream.
        while ((count = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        inputStream.close();
        // Decoding happens only after all bytes are collected, so a multi-byte UTF-8 character
        // split across two buffer reads still decodes correctly.
        return output.toString("UTF-8");
    }
}
