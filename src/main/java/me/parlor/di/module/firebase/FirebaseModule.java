/*
 * Dagger module that adds a startup listener to the IApplicationListener set and provides a
 * singleton FirebaseAuth and a root DatabaseReference. When called with the Application, the
 * listener initializes Firebase and turns on local persistence.
 */
package me.parlor.di.module.firebase;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import javax.inject.Singleton;

import me.parlor.di.module.application.IApplicationListener;

@Module
public class FirebaseModule {

    @Provides
    @IntoSet
    @Singleton
    public IApplicationListener provideFirebaseListener() {
        // The method reference captures this module, and initFirebase runs when the listener is
        // invoked with the Application.
        return this::initFirebase;
    }

    @Provides
    @Singleton
    FirebaseAuth provideFirebaseAuth() {
        return FirebaseAuth.getInstance();
    }

    @Provides
    @Singleton
    DatabaseReference provideRootData() {
        return FirebaseDatabase.getInstance().getReferenceFromUrl("https://chat-db.example/");
    }

    private void initFirebase(Application application) {
        FirebaseApp.initializeApp(application);
        // The Firebase SDK throws if setPersistenceEnabled comes after any other use of the
        // FirebaseDatabase instance. So this listener has to run before anything resolves
        // provideRootData.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
