/*
 * Shows and edits a user's profile: nickname, profile name, age, gender, language and country,
 * alongside the faces and upload buttons of its superclass. bindModel copies the country list into
 * the nested ProfileViewModel and fills the four spinners from resource lists and that country
 * list. It then restores any values stored in the view model and swaps the progress bar for the
 * form. Setters turn profile values into spinner positions and getters turn positions back, with
 * position 0 of the age, gender and language spinners read as "not chosen". The country list must
 * be bound before setCountry or setProfile run.
 */
package me.parlor.presentation.ui.widget.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.parlor.R;
import me.parlor.app.ParlorConstants;
import me.parlor.domain.components.locale.ILocaleItem;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.util.ArrayHelper;

public class ProfileViewWidget extends SimpleProfileViewWidget {

    @BindView(R.id.profile_nickname)
    EditText mNickNameTextView;
    @BindView(R.id.profile_profile_name)
    TextView mProfileProfileNameTextView;
    @BindView(R.id.iv_profile_share)
    ImageView mProfileShareProfileImageView;
    @BindView(R.id.profile_gender)
    Spinner mGenderSpinner;
    @BindView(R.id.profile_age_spinner)
    Spinner mAgeSpinner;
    @BindView(R.id.profile_language)
    Spinner mLanguageSpinner;
    @BindView(R.id.profile_country)
    Spinner mCountrySpinner;
    @BindView(R.id.widget_profile_details_pb)
    ProgressBar mProgressBar;
    @BindView(R.id.widget_profile_details_container)
    View mProfileViewContainer;
    @BindView(R.id.setYourProfileNameNowButton)
    Button mSetYourProfileNameNowButton;
    @BindView(R.id.cl_profile_name)
    ConstraintLayout llProfileName;

    private ProfileViewModel profileViewModel;

    /**
     * Each constructor both delegates and calls init, so the one-argument form runs init three
     * times and the two-argument form twice. The mIsLayouted check keeps inflation to one pass,
     * while binding and the view model are redone and the last init's view model is the one kept.
     */
    public ProfileViewWidget(Context context) {
        this(context, null);
        init();
    }

    public ProfileViewWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public ProfileViewWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void layoutCustomView() {
        // Inflates only on the first call, since init can run several times per instance.
        if (!mIsLayouted) {
            LayoutInflater.from(getContext()).inflate(R.layout.widget_profile_details, this);
            mIsLayouted = true;
        }
    }

    private void setAdapter(List<String> items, Spinner spinner) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getContext(), R.layout.element_profile_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void setCountryAdapter(List<ILocaleItem> items) {
        CountryArrayAdapter adapter = new CountryArrayAdapter(this.getContext(), R.layout.element_profile_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountrySpinner.setAdapter(adapter);
    }

    private void init() {
        layoutCustomView();
        ButterKnife.bind(this, this);
        profileViewModel = new ProfileViewModel();
    }

    public void bindModel(List<ILocaleItem> countryCodeList) {
        profileViewModel.setCountryCodeList(countryCodeList);
        // Adapters are set before any stored value is restored, because the setters below select
        // positions within them.
        setAdapter(profileViewModel.getAgeList(getContext()), mAgeSpinner);
        // The spinner shows display names, while getLanguage and setLanguage use the code list
        // built from the same resource array, so their positions line up.
        setAdapter(profileViewModel.getLanguageList(getContext(), false), mLanguageSpinner);
        setAdapter(profileViewModel.getGenderList(getContext()), mGenderSpinner);
        setCountryAdapter(profileViewModel.getCountryCodeList());

        // Only non-null stored values are restored; the others leave their spinner as it is.
        if (profileViewModel.getAge() != null) {
            setAge(profileViewModel.getAge());
        }
        if (profileViewModel.getNickName() != null) {
            setNickName(profileViewModel.getNickName());
        }
        if (profileViewModel.getCountry() != null) {
            setCountry(profileViewModel.getCountry());
        }
        if (profileViewModel.getLanguage() != null) {
            setLanguage(profileViewModel.getLanguage());
        }
        if (profileViewModel.getGender() != null) {
            setGender(profileViewModel.getGender());
        }

        mProgressBar.setVisibility(GONE);
        mProfileViewContainer.setVisibility(VISIBLE);
    }

    /**
     * Also toggles the inherited profile image and the three upload buttons.
     */
    @Override
    public void setEditable(boolean editable) {
        mNickNameTextView.setEnabled(editable);
        mGenderSpinner.setEnabled(editable);
        mAgeSpinner.setEnabled(editable);
        mLanguageSpinner.setEnabled(editable);
        mCountrySpinner.setEnabled(editable);

        mProfileImageView.setEnabled(editable);
        mUploadBtn1.setEnabled(editable);
        mUploadBtn2.setEnabled(editable);
        mUploadBtn3.setEnabled(editable);

    }

    /**
     * Needs bindModel first, since setCountry streams over the bound country list; the profile
     * name must be non-null because setProfileName calls isEmpty on it.
     */
    public void setProfile(final ParlorUser user) {
        setNickName(user.getNickName());
        setProfileName(user.getPuns());
        setAge(user.getAge());
        setGender(user.getGender());
        setLanguage(user.getLanguage());
        setCountry(user.getCountry());
        setProfileName(user.getPuns());
        setFaces(user.getFaces());
    }

    public String getNickName() {
        return mNickNameTextView.getText().toString();
    }

    public void setNickName(String nickName) {
        mNickNameTextView.setText(nickName);
    }

    public void setProfileName(String name) {
        // An empty name shows the button that invites setting one and hides the share icon; any
        // other name does the reverse.
        mSetYourProfileNameNowButton.setVisibility(name.isEmpty() ? View.VISIBLE : View.GONE);
        mProfileShareProfileImageView.setVisibility(name.isEmpty() ? View.GONE : View.VISIBLE);
        mProfileProfileNameTextView.setText(name);
    }

    public String getProfileName() {
        return mProfileProfileNameTextView.getText().toString();
    }

    public void hideProfileNameView() {
        mSetYourProfileNameNowButton.setVisibility(GONE);
        llProfileName.setVisibility(GONE);
    }

    public void setProfileNameChangeClickListener(OnClickListener changePunsClickListener) {
        mSetYourProfileNameNowButton.setOnClickListener(changePunsClickListener);
    }

    public void setShareProfileClickListener(OnClickListener shareProfileClickListener) {
        mProfileShareProfileImageView.setOnClickListener(shareProfileClickListener);
    }

    public String getAge() {
        // The unselected first position reads back as "0", the same value setAge maps back to
        // position 0.
        String age = "0";
        if (mAgeSpinner.getSelectedItemPosition() > 0) {
            Object selectedItem = mAgeSpinner.getSelectedItem();
            if (selectedItem != null && selectedItem.toString() != null) {
                age = selectedItem.toString();
            }
        }
        return age;
    }

    public void setAge(String age) {
        if (age == null || "0".equals(age)) {
            mAgeSpinner.setSelection(0);
        } else {
            // Text that is not a number throws NumberFormatException here; ages under 15 are
            // raised to 15 before the lookup.
            if (Integer.parseInt(age) < 15) {
                age = "15";
            }
            // The age list holds the unselected entry at 0 and MIN_AGE onward from 1, so age k
            // sits at position k − MIN_AGE + 1.
            int pos = ArrayHelper.find(profileViewModel.getAgeList(getContext()), age);
            mAgeSpinner.setSelection(pos);
        }
    }

    public String getGender() {
        // Position 1 gives "M", 2 gives "F", 3 gives "-"; position 0 or no selection gives null.
        switch (mGenderSpinner.getSelectedItemPosition()) {
            case 1:
                return "M";
            case 2:
                return "F";
            case 3:
                return "-";
            default:
                return null;
        }
    }

    public void setGender(String gender) {
        if (gender == null) {
            // A null gender selects the placeholder.
            mGenderSpinner.setSelection(0);
        } else {
            // Surrounding whitespace is ignored. Both "-" and "?" select position 3, so "?" reads
            // back from getGender as "-"; any other code selects position 0.
            String trimmedGender = gender.trim();
            switch (trimmedGender) {
                case "M":
                    mGenderSpinner.setSelection(1);
                    break;
                case "F":
                    mGenderSpinner.setSelection(2);
                    break;
                case "-":
                case "?":
                    mGenderSpinner.setSelection(3);
                    break;
                default:
                    mGenderSpinner.setSelection(0);
            }
        }
    }

    public String getLanguage() {
        // Position 0 is the unselected entry and -1 means no selection; both give null.
        if (mLanguageSpinner.getSelectedItemPosition() <= 0) {
            return null;
        }
        return profileViewModel.getLanguageCode(mLanguageSpinner.getSelectedItemPosition(), getContext());
    }

    public void setLanguage(String language) {
        // A language absent from the code list gives indexOf's -1 as the position.
        mLanguageSpinner.setSelection(profileViewModel.getLanguagePosition(language, getContext()));
    }

    public String getCountry() {
        List<ILocaleItem> countries = profileViewModel.getCountryCodeList();
        // The spinner was filled from this same list in bindModel, so its position indexes the
        // list directly.
        if (mCountrySpinner.getSelectedItemPosition() >= 0 && countries != null) {
            return countries.get(mCountrySpinner.getSelectedItemPosition()).getShortcut();
        }
        return null;
    }

    public void setCountry(String country) {
        // Selects the index of each item whose shortcut equals country, and leaves the selection
        // alone when none match. The selection is posted to the main thread, so it is applied
        // after this call returns, and a getCountry right afterwards can still see the old value.
        Observable.fromIterable(profileViewModel.getCountryCodeList())
                .filter(countryItem -> countryItem.getShortcut().equals(country))
                .map(countryLocale -> profileViewModel.getCountryCodeList().indexOf(countryLocale))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pos -> mCountrySpinner.setSelection(pos));
    }

    /**
     * Holds the bound country list and the profile values that bindModel restores, and builds the
     * age, gender and language lists from resources.
     */
    public static class ProfileViewModel {

        /**
         * Used as the code for language entries that have no $$ part.
         */
        public static final String EMPTY_STRING = "";
        private ArrayList<ILocaleItem> mCountryCodeList;
        private String nickName;
        private String age;
        private String gender;
        private String country;
        private String language;

        List<String> getAgeList(Context context) {
            List<String> ageList = new ArrayList<>();
            // The unselected entry comes first, then each age from MIN_AGE to MAX_AGE inclusive.
            ageList.add(context.getString(R.string.profile_spinner_unselected_first_item));
            for (int i = ParlorConstants.MIN_AGE; i <= ParlorConstants.MAX_AGE; i++) {
                String age = Integer.toString(i);
                ageList.add(age);
            }
            return ageList;
        }

        List<String> getGenderList(Context context) {
            String[] gender = context.getResources().getStringArray(R.array.profile_gender_array);
            return new ArrayList<>(Arrays.asList(gender));
        }

        public void setCountryCodeList(List<ILocaleItem> countryCodeList) {
            // The list is created once and refilled on later calls, so holders of the list from
            // getCountryCodeList see the new contents; a null argument makes addAll throw.
            if (mCountryCodeList == null) {
                mCountryCodeList = new ArrayList<ILocaleItem>();
            } else {
                mCountryCodeList.clear();
            }
            mCountryCodeList.addAll(countryCodeList);
        }

        String getLanguageCode(int position, Context context) {
            return getLanguageList(context, true).get(position);
        }

        int getLanguagePosition(String language, Context context) {
            return getLanguageList(context, true).indexOf(language);
        }

        List<String> getLanguageList(Context context, boolean isShort) {
            String[] langArray = context.getResources().getStringArray(R.array.language_list);
            List<String> languages = new ArrayList<>();
            for (String lang : langArray) {
                // Splits on the literal $$, escaped for the regex. The long form takes the part
                // before it and the short form the part after, or an empty string when there is
                // none; e.g. "Name$$code" gives "Name" or "code".
                String[] parts = lang.split("\\$\\$");
                if (!isShort) {
                    languages.add(parts[0]);
                } else if (parts.length > 1){
                    languages.add(parts[1]);
                } else {
                    languages.add(EMPTY_STRING);
                }
            }
            return languages;
        }

        public String getAge() {
            return age;
        }

        public String getCountry() {
            return country;
        }

        List<ILocaleItem> getCountryCodeList() {
            return mCountryCodeList;
        }

        public String getGender() {
            return gender;
        }

        public String getLanguage() {
            return language;
        }

        public String getNickName() {
            return nickName;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

    }

    /**
     * Receives the index, in the faces model, of the chosen face.
     */
    public interface OnFaceClickListener {
        void onClick(int i);
    }
}
