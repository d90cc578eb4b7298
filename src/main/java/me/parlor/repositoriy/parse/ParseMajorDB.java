/*
 * Prepares the Parse SDK for the app: registers each ParseObject subclass the app uses, then
 * initializes the SDK with the id, key and server address read from string resources. Registration
 * comes first, so objects the SDK makes afterwards, from queries or createWithoutData, are of
 * these subclasses; casts such as ParseUserWrapper from a user query depend on it.
 */
package me.parlor.repositoriy.parse;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseObject;

import me.parlor.R;
import me.parlor.repositoriy.parse.tables.CallRecord;
import me.parlor.repositoriy.parse.tables.CallType;
import me.parlor.repositoriy.parse.tables.DirectCallConfig;
import me.parlor.repositoriy.parse.tables.IceServersParse;
import me.parlor.repositoriy.parse.tables.ParseUserInformation;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;
import me.parlor.repositoriy.parse.tables.PersonalContact;
import me.parlor.repositoriy.parse.tables.Relationship;
import me.parlor.repositoriy.parse.tables.RelationshipType;
import me.parlor.repositoriy.parse.tables.Topic;
import me.parlor.repositoriy.parse.tables.purchases.Currency;
import me.parlor.repositoriy.parse.tables.purchases.Purchase;
import me.parlor.repositoriy.parse.tables.purchases.PurchaseType;

/**
 * Registers the app's Parse classes and connects the SDK to the server that the settings name
 * (parse_server_url, parse_app_id and parse_client_key in res/values/settings.xml).
 */
public final class ParseMajorDB {

    private ParseMajorDB() {
    }

    /**
     * Call once, before any other Parse call, with the application, so the SDK gets a context that
     * lives as long as the app.
     */
    public static void register(Application application) {
        // ParseUserWrapper becomes the class the SDK builds for user rows.
        ParseObject.registerSubclass(ParseUserWrapper.class);
        ParseObject.registerSubclass(Topic.class);
        ParseObject.registerSubclass(CallType.class);
        ParseObject.registerSubclass(CallRecord.class);
        ParseObject.registerSubclass(IceServersParse.class);
        ParseObject.registerSubclass(DirectCallConfig.class);
        ParseObject.registerSubclass(ParseUserInformation.class);
        ParseObject.registerSubclass(PersonalContact.class);
        ParseObject.registerSubclass(Relationship.class);
        ParseObject.registerSubclass(RelationshipType.class);
        ParseObject.registerSubclass(Currency.class);
        ParseObject.registerSubclass(Purchase.class);
        ParseObject.registerSubclass(PurchaseType.class);
        Parse.initialize(new Parse.Configuration.Builder(application)
                .applicationId(application.getString(R.string.parse_app_id))
                .clientKey(application.getString(R.string.parse_client_key))
                .server(application.getString(R.string.parse_server_url))
                .build());
    }
}
