package me.parlor.domain.components.locale;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * Offers a blocking list, an RxJava 2 stream and an RxJava 1 stream.
 */
public interface ILocaleService {

    List<ILocaleItem> getCountryList() throws IOException, JSONException;

    io.reactivex.Observable<ILocaleItem> getCountryListV2();

    rx.Observable<ILocaleItem> getLanguageList();
}
