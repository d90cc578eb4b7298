/*
 * A view model holding the latest profile name as observable data, so observers see each update
 * posted through it.
 */
package me.parlor.presentation.ui.screens.profile.edit_profile_name;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ObservableProfileName extends ViewModel {
    private final MutableLiveData<String> profileNameLD = new MutableLiveData<String>();

    public LiveData<String> getData() {
        return profileNameLD;
    }

    public void updateProfileName(String profileName) {
        // postValue hands the value to the main thread, so it can be called from any thread; if
        // several posts arrive before the main thread runs, observers receive only the last one.
        profileNameLD.postValue(profileName);
    }

}
