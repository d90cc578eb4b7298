/*
 * Hosts the splash, authorization and own-profile fragments, then decides where the user goes once
 * that flow reports completion. onCreate passes the intent to the deep link manager, obtains three
 * view models and connects the purchase service; on a fresh start it shows the authorization or
 * splash screen depending on an intent extra. When doneNavigate fires, the activity gathers ad
 * consent, initializes the Mobile Ads SDK at most once and may load an app-open ad, and every path
 * ends in navigateToDashboard. That method forwards a pending route, opens a profile from the
 * intent's link, or opens the topics list. The retained State records whether the AUTH screen was
 * visited, and that flag decides whether the app-open ad is attempted.
 */
package me.parlor.presentation.ui.screens.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.inject.Inject;

import me.parlor.R;
import me.parlor.di.component.ProfileComponent;
import me.parlor.domain.components.deeplink.DeeplinkManager;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.domain.model.ViewModelFactory;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.naviagtor.transition.DirectionAnimation;
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity;
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment;
import me.parlor.presentation.ui.screens.profile.own.OwnProfileFragment;
import me.parlor.presentation.ui.screens.profile.splash.SplashFragment;
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel;
import me.parlor.repositoriy.api.IApiManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.repositoriy.purchase.PurchaseService;
import me.parlor.ui.ads.AdsViewModel;
import me.parlor.ui.ads.AppOpenAdTrait;
import me.parlor.ui.ads.MobileAdsConsentManager;
import me.parlor.util.extentions.GoogleServiceExtKt;
import me.parlor.util.logs.AdEventsLog;

public class AuthorizedActivity extends BaseProfileActivity {

    /**
     * Written by createInstance and read in onCreate with a default of false.
     */
    public static final String EXTRA_IS_AUTHORIZED = "is_auhtorized";
    public static final String COLON = ":";
    public static final String SLASH = "/";
    private static final String TAG = "newAuth_UI";
    private static SimpleDateFormat FORMAT = new SimpleDateFormat("MMM dd HH:mm:ss.SSS", Locale.ENGLISH);

    @Inject
    MobileAdsConsentManager mobileAdsConsentManager;
    @Inject
    IApiManager apiManager;
    @Inject
    IUsersRelationController usersRelationController;
    @Inject
    IUserInteractor userInteractor;
    @Inject
    AdEventsLog adEventsLog;
    @Inject
    DeeplinkManager deeplinkManager;
    @Inject
    PurchaseService purchaseService;
    @Inject
    ViewModelFactory<HasPremiumViewModel> hasPremiumVmFactory;
    @Inject
    ViewModelFactory<AdsViewModel> adsVmFactory;

    /**
     * requestConsentInfoUpdate can reach initializeMobileAdsSdk twice, once directly and once from
     * the consent callback; this flag lets only the first call through.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    private AdsViewModel adsViewModel;
    private HasPremiumViewModel hasPremiumViewModel;
    /**
     * Obtained through ViewModelProvider, so it survives configuration changes but not process
     * death.
     */
    private State state;
    private AppOpenAdTrait appOpenAdTrait;


    /**
     * The direction is stored under "router_direction", which navigateToDashboard reads later. The
     * authorized flag is true only for Screens.AUTH; a SPLASH direction gives false, so onCreate
     * shows the splash screen.
     */
    public static Intent createInstance(Context context, RoutDirection direction) {
        Intent intent = new Intent(context, AuthorizedActivity.class);
        intent.putExtra("router_direction", direction);
        intent.putExtra(EXTRA_IS_AUTHORIZED, direction.getDirection() == Screens.AUTH);
        return intent;
    }

    @Override
    public void inject(ProfileComponent appSubComponent) {
        appSubComponent.plusProfile().inject(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not call setIntent here, so getIntent() in navigateToDashboard and
        // getProfileUrl still returns the launch intent.
        deeplinkManager.handleDeeplink(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deeplinkManager.handleDeeplink(getIntent());
        // State has no dependencies, so a local factory builds it instead of an injected one.
        state = new ViewModelProvider(this, new StateFactory()).get(State.class);
        adsViewModel = new ViewModelProvider(this, adsVmFactory).get(AdsViewModel.class);
        hasPremiumViewModel = new ViewModelProvider(this, hasPremiumVmFactory).get(HasPremiumViewModel.class);
        // Called on every onCreate, including recreations after a configuration change.
        purchaseService.connect();
        setContentView(R.layout.activity_content);
        ButterKnife.bind(this);
        loadAdSlots();
        // On recreation the fragment manager restores the current fragment, so a new screen is
        // pushed only on a first start.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra(EXTRA_IS_AUTHORIZED, false))
                showAuthorizationScreen();
            else
                showSplashScreen();
        }
    }

    @Override
    protected boolean isCheckNavigationOnStart() {
        return false;
    }

    /**
     * A new observer on the process lifecycle is moved up to the current state and receives
     * ON_CREATE even if the process started earlier. Ad slots therefore load once per
     * registration, and the observer then removes itself. Each onCreate registers a new observer.
     */
    private void loadAdSlots() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(
                new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            adsViewModel.loadAdSlots();
                            lifecycleOwner.getLifecycle().removeObserver(this);
                        }
                    }
                });
    }

    /**
     * Consent is gathered asynchronously, and the current consent is also checked right away so
     * that earlier consent lets the SDK start without waiting. Example: consent already granted
     * means the direct check initializes the SDK, and the later callback's call is ignored by the
     * flag. If the callback still cannot request ads, the user goes straight to the dashboard.
     */
    private void requestConsentInfoUpdate(boolean loadAppOpenAd) {
        mobileAdsConsentManager.gatherConsent(this, error -> {
            if (error != null) {
                // A consent error is only logged; the flow goes on to the getCanRequestAds check.
                Log.w(TAG, String.format("%s: %s", error.getErrorCode(), error.getMessage()));
            }
            if (mobileAdsConsentManager.getCanRequestAds()) {
                initializeMobileAdsSdk(loadAppOpenAd);
            } else {
                navigateToDashboard();
            }
        });

        if (mobileAdsConsentManager.getCanRequestAds()) {
            initializeMobileAdsSdk(loadAppOpenAd);
        }
    }

    private void initializeMobileAdsSdk(boolean loadAppOpenAd) {
        // getAndSet returns the previous value, so only the first caller sees false and continues.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(
                this,
                initializationStatus -> {
                    // requireNonNull throws inside this callback if the status map has no entry
                    // for that key.
                    AdapterStatus status =
                            Objects.requireNonNull(
                                    initializationStatus.getAdapterStatusMap().get("com.google.android.gms.ads.MobileAds"));
                    Log.i(
                            "ParlorApp",
                            "initialization of MobileAds - " + status.getInitializationState() + ", " + status.getDescription() + ".");

                    // Without an app-open ad, the dashboard opens as soon as the SDK reports
                    // initialization.
                    if (loadAppOpenAd) {
                        loadAndShowAppOpenAd();
                    } else {
                        navigateToDashboard();
                    }
                });
    }

    private void loadAndShowAppOpenAd() {
        // The ad is attempted only if a slot exists under this key; a null slot skips the ad and
        // goes to the dashboard.
        adsViewModel.loadAdSlotByKey("appOpenFullscreen", adSlot -> {
            if (adSlot != null) {
                // The first callback shows the ad through the appOpenAdTrait field, which is
                // assigned before loadAd runs. The other two callbacks both go to the dashboard,
                // so the flow continues whichever of them fires.
                appOpenAdTrait = new AppOpenAdTrait(
                        this,
                        adSlot.getSecond(),
                        mobileAdsConsentManager,
                        () -> {
                            appOpenAdTrait.showAd();
                            return null;
                        },
                        () -> {
                            navigateToDashboard();
                            return null;
                        },
                        error -> {
                            navigateToDashboard();
                            return null;
                        });
                appOpenAdTrait.loadAd();
            } else {
                navigateToDashboard();
            }
            return null;
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a fragment in the content container when a result arrives, because the result
        // is forwarded to it directly.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(getFragmentContentLayout());
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    public void showAuthorizationScreen() {
        // If the current fragment offers a shared logo, it is handed to showFragment as a
        // transition to the authorization screen; otherwise null is passed.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(getFragmentContentLayout());
        DirectionAnimation sharedLogo = null;
        if (currentFragment instanceof SharedAuthorizedView)
            sharedLogo = ((SharedAuthorizedView) currentFragment).getSharedLogo();
        showFragment(AuthorizedFragment.newInstance(), 1, sharedLogo, false, null);
    }

    public void showProfileScreen() {
        Log.d(TAG, "showProfileScreen: ");
        showFragment(OwnProfileFragment.newInstance(true), 1, false);
    }

    public void showSplashScreen() {
        showFragment(SplashFragment.newInstance(), 0, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean isHandledNavigation(RoutDirection routDirection) {
        switch (routDirection.getDirection()) {
            case Screens.SPLASH: {
                showSplashScreen();
                return true;
            }
            case Screens.AUTH: {
                state.setWasUnauthorized();
                showAuthorizationScreen();
                return true;
            }
            case Screens.OWN_PROFILE: {
                showProfileScreen();
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void doneNavigate() {
        if (!GoogleServiceExtKt.isSupportGoogleServices(this)) {
            navigateNext(false);
        } else {
            navigateNext(hasPremiumViewModel.getHasPremium());
        }
    }

    private void navigateNext(Boolean hasPremium) {
        // Example: a user who came through splash without premium gives true && !false = true, so
        // an app-open ad is tried. After an AUTH navigation, or with premium, the value is false
        // and the SDK start leads straight to the dashboard.
        requestConsentInfoUpdate(state.wasAuthorized() && !hasPremium);
    }

    private void navigateToDashboard() {
        // When the launch route has a follow-up, the extra is removed so a later call cannot
        // replay it. The route is then re-rooted: a route X→Y becomes TOPICS_LIST→Y.
        RoutDirection routDirection = getIntent().getParcelableExtra("router_direction");
        if (routDirection != null && routDirection.isHaveNextDirection()) {
            getIntent().removeExtra("router_direction");
            routDirection = routDirection.getNextDirection();
            RoutDirection nextNextDirection = new RoutDirection(Screens.TOPICS_LIST);
            nextNextDirection.setNextDirection(routDirection);
            startActivity(DashboardActivity.Companion.createInstance(getContext(), nextNextDirection));
        } else {
            // With no pending route, a link in the intent data decides whether a profile is loaded
            // before the dashboard opens.
            String profileUrl = getProfileUrl();
            if (profileUrl != null) {
                loadUserFromUrl(profileUrl);
            } else {
                startActivity(DashboardActivity.Companion.createInstance(getContext(), new RoutDirection(Screens.TOPICS_LIST)));
                finish();
            }
        }
    }

    /**
     * Everything after the last slash is sent as the profile key: "a/b/abc" gives "abc", and a
     * link with no slash is sent whole, because lastIndexOf returns -1. The lookup needs the
     * current user's id, which is fetched first, and any failure ends in onProfileLoadError.
     */
    private void loadUserFromUrl(String url) {
        // the last path segment of the link identifies the profile
        userInteractor.getCurrentUserObjectId()
                .subscribeOn(Schedulers.io())
                .flatMap(currentUserId -> apiManager.getProfileFromPuns(url.substring(url.lastIndexOf(SLASH) + 1), currentUserId)
                        .subscribeOn(Schedulers.io()))
                .observeOn(AndroidSchedulers.mainThread())
                .map(ProfileFromUrl::new)
                .subscribe(this::handleUserLoading, this::onProfileLoadError);
    }

    /**
     * The shared fallback for both profile loads: log the error, open the topics list and close
     * this activity.
     */
    private void onProfileLoadError(Throwable throwable) {
        Log.w(TAG, "loadUserFromUrl: ", throwable);
        startActivity(DashboardActivity.Companion.createInstance(getContext(), new RoutDirection(Screens.TOPICS_LIST)));
        finish();
    }

    /**
     * Fetches the current user id again and compares it with the loaded profile's parse id to
     * choose between the own-profile screen and a profile screen built from the loaded data.
     */
    private void handleUserLoading(ProfileFromUrl profileFromUrl) {
        userInteractor.getCurrentUserObjectId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(currentParseId -> {
                    boolean isOwn = profileFromUrl.getParlorId().getParseId().equals(currentParseId);
                    navigateToProfilePage(profileFromUrl, isOwn);
                }, this::onProfileLoadError);
    }

    /**
     * The topics list is always the base direction and the profile is passed as the second
     * direction.
     */
    private void navigateToProfilePage(ProfileFromUrl profileFromUrl, boolean isOwn) {
        RoutDirection routDirection;
        if (isOwn) {
            routDirection = new RoutDirection(Screens.OWN_PROFILE);
        } else {
            routDirection = RoutDirectionFactory.createProfileDirectionWithData(profileFromUrl);
        }
        startActivity(DashboardActivity.Companion.createInstance(getContext(), new RoutDirection(Screens.TOPICS_LIST), routDirection));
        finish();
    }

    @Nullable
    private String getProfileUrl() {
        String profileLink = null;
        if (getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            profileLink = uri.getScheme() + COLON + uri.getEncodedSchemeSpecificPart();
        }
        return profileLink;
    }


    /**
     * Creates only State; a request for any other class throws IllegalArgumentException.
     */
    private static class StateFactory implements ViewModelProvider.Factory {
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(Class<T> modelClass) {
            if (modelClass == State.class) {
                return (T) new State();
            }

            throw new IllegalArgumentException("Unexpected class: " + modelClass);
        }
    }

    /**
     * The flag starts true and is cleared only by an AUTH navigation; nothing sets it back to
     * true.
     */
    private static class State extends ViewModel {
        private final AtomicBoolean wasAuthorized = new AtomicBoolean(true);

        void setWasUnauthorized() {
            wasAuthorized.set(false);
        }

        boolean wasAuthorized() {
            return wasAuthorized.get();
        }
    }

}
