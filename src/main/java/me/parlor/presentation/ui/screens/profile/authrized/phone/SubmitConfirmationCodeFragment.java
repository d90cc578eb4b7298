/*
 * Screen step where the user enters an SMS confirmation code for a phone number passed in its
 * arguments. A six-slot code field enables the submit button only when it is complete. A 15-second
 * countdown swaps with a resend link when it ends, and an SMS broadcast receiver fills in the code
 * and submits it automatically. Verification work goes to the host PhoneVerificationActivity
 * through mVerifier, which is set in onActivityCreated. The receiver lives from onStart to onStop,
 * and the countdown's remaining time is tracked in mMillisUntilFinished so it can be saved and
 * restored across recreation.
 */
package me.parlor.presentation.ui.screens.profile.authrized.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.parlor.R;
import me.parlor.presentation.ui.base.fragment.BaseFragment;

public class SubmitConfirmationCodeFragment
        extends BaseFragment
{
    /**
     * Log tag used by the SMS receiving and parsing steps below.
     */
    public static final String TAG = "SMS_CODE";

    /**
     * Host activity that receives submit and resend requests; it is null until onActivityCreated
     * runs, so the click handlers rely on that having happened first.
     */
    protected PhoneVerificationActivity mVerifier;
    @BindView(R.id.confirmation_code)
    protected SpacedEditText mConfirmationCodeEditText;
    @BindView(R.id.submit_confirmation_code)
    protected AppCompatButton mSubmitConfirmationButton;
    @BindView(R.id.ticker)
    protected TextView mCountDownTextView;
    @BindView(R.id.resend_code)
    protected TextView mResendCodeTextView;
    @BindView(R.id.edit_phone_number)
    protected TextView mEditPhoneTextView;

    protected CustomCountDownTimer mCountdownTimer;
    /**
     * Latest remaining time reported by the timer's onTick; it is written about every half second
     * and stored into the saved state.
     */
    private long mMillisUntilFinished;

    private final static String EXTRA_MILLIS_UNTIL_FINISHED = "EXTRA_MILLIS_UNTIL_FINISHED";
    private final static String EXTRA_PHONE = "EXTRA_PHONE_NUMBER";
    /**
     * Wait before the resend link reappears; it is shown as 15 seconds when a resend restarts the
     * countdown.
     */
    private final static long RESEND_WAIT_MILLIS = 15000;


    /**
     * Stores the phone number in the arguments bundle, which onViewCreated reads back to label the
     * edit link and to resend the code.
     */
    public static SubmitConfirmationCodeFragment newInstance(final String phone) {
        final SubmitConfirmationCodeFragment fragment = new SubmitConfirmationCodeFragment();

        final Bundle args = new Bundle();
        args.putString(EXTRA_PHONE, phone);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.confirmation_code_layout, container, false);
        // Fills the @BindView fields; every setup step in onViewCreated depends on these views
        // being bound.
        ButterKnife.bind(this, v);


        return v;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        final FragmentActivity activity = getLifecycleActivity();

        final String phone = getArguments().getString(EXTRA_PHONE);

        activity.setTitle(getString(R.string.verify_your_phone_title));
        setupConfirmationCodeEditText();
        setupEditPhoneNumberTextView(phone);
        // The timer must exist before onActivityCreated runs, because that method may hand it
        // restored time.
        setupCountDown(RESEND_WAIT_MILLIS);
        setupSubmitConfirmationCodeButton();
        setupResendConfirmationCodeTextView(phone);
        setUpTermsOfService();
    }


    @Override
    public void onStart() {
        super.onStart();

        final InputMethodManager inputMethodManager =
                (InputMethodManager)getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mConfirmationCodeEditText.requestFocus();
        inputMethodManager.showSoftInput(mConfirmationCodeEditText, 0);

        requestSmsPermision();
    }

    /**
     * Despite its name, this only registers the SMS receiver on the host activity; onStop
     * unregisters it.
     */
    private void requestSmsPermision() {
        getLifecycleActivity().registerReceiver(broadcastReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            getLifecycleActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Hands the time saved in onSaveInstanceState to the timer created in onViewCreated.
            final Long savedMillis = savedInstanceState.getLong(EXTRA_MILLIS_UNTIL_FINISHED);
            if (savedMillis != null) {
                mCountdownTimer.update(savedMillis);
            }
        }

        // All submit and resend actions call through mVerifier, so any other host is rejected at
        // this point.
        if (!(getLifecycleActivity() instanceof PhoneVerificationActivity)) {
            throw new IllegalStateException("Activity must implement PhoneVerificationHandler");
        }

        mVerifier = (PhoneVerificationActivity)getLifecycleActivity();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its callbacks no longer update this fragment's views after
        // destruction.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putLong(EXTRA_MILLIS_UNTIL_FINISHED, mMillisUntilFinished);
    }

    private void setTimer(final long millisUntilFinished) {
        // Shows whole seconds rounded up, so 14,500 ms remaining reads as 15 and 200 ms reads as
        // 1.
        mCountDownTextView.setText(String.format(getString(R.string.resend_code_in),timeRoundedToSeconds(millisUntilFinished)));
    }

    private void setupResendConfirmationCodeTextView(final String phoneNumber) {
        mResendCodeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Passes true for a resend; the link then hides and the countdown shows again
                // until onFinish swaps them back.
                mVerifier.verifyPhoneNumber(phoneNumber, true);
                mResendCodeTextView.setVisibility(View.GONE);
                mCountDownTextView.setVisibility(View.VISIBLE);
                // Sets the text at once to the full wait (15000 / 1000 = 15) instead of waiting
                // for the first tick.
                mCountDownTextView.setText(String.format(getString(R.string.resend_code_in),RESEND_WAIT_MILLIS /1000));
                mCountdownTimer.renew();
            }
        });
    }

    private void setupCountDown(final long startTimeMillis) {
        setTimer(startTimeMillis);
        // Ticks every 500 ms, so each second's label is refreshed about twice.
        mCountdownTimer = createCountDownTimer(mCountDownTextView, mResendCodeTextView, this, startTimeMillis);
        startTimer();
    }

    private void setupSubmitConfirmationCodeButton() {
        // Starts disabled; the bucket callback enables it once the code field reports complete.
        mSubmitConfirmationButton.setEnabled(false);
        mSubmitConfirmationButton.setOnClickListener(view -> {
            final String code = mConfirmationCodeEditText.getUnspacedText().toString();
            mVerifier.submitConfirmationCode(code);
        });
    }

    private void setupEditPhoneNumberTextView(final String phoneNumber) {
        mEditPhoneTextView.setText(TextUtils.isEmpty(phoneNumber)?"":phoneNumber);
        mEditPhoneTextView.setOnClickListener(view -> {
            // Goes back only when there is a back stack entry; otherwise the tap does nothing.
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStack();
            }
        });
    }

    private void setupConfirmationCodeEditText() {
        // Six dashes act as empty placeholders before any input.
        mConfirmationCodeEditText.setText("------");
        final BucketedTextChangeListener bucketedTextChangeListener = createBucketedTextChangeListener();
        mConfirmationCodeEditText.addTextChangedListener(bucketedTextChangeListener);
    }


    private BucketedTextChangeListener createBucketedTextChangeListener() {
        // Configured with 6 and "-", matching the six-dash placeholder; the callback toggles the
        // submit button as the code becomes complete or incomplete.
        return new BucketedTextChangeListener(mConfirmationCodeEditText,
                6, "-", createBucketOnEditCallback(mSubmitConfirmationButton));
    }

    private void startTimer() {
        if (mCountdownTimer != null) {
            mCountdownTimer.start();
        }
    }

    private void cancelTimer() {
        if (mCountdownTimer != null) {
            mCountdownTimer.cancel();
        }
    }

    /**
     * Package-visible accessor so other code in this package can reach the countdown.
     */
    CustomCountDownTimer getmCountdownTimer() {
        return mCountdownTimer;
    }

    private int timeRoundedToSeconds(final double millis) {
        // Ceiling rather than truncation keeps the label from showing 0 while time still remains.
        return (int) Math.ceil(millis / 1000);
    }

    private CustomCountDownTimer createCountDownTimer(final TextView timerText,
                                                      final TextView resendCode,
                                                      final SubmitConfirmationCodeFragment fragment,
                                                      long startTimeMillis) {

        final long tickRate = 500;
        return new CustomCountDownTimer(startTimeMillis, tickRate) {

            // Holds the fragment to call setTimer on, while mMillisUntilFinished is written
            // directly on the outer instance.
            SubmitConfirmationCodeFragment mSubmitConfirmationCodeFragment = fragment;

            @Override
            public void onTick(long millisUntilFinished) {
                mMillisUntilFinished = millisUntilFinished;
                mSubmitConfirmationCodeFragment.setTimer(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Hides the countdown and shows the resend link, the reverse of what the resend
                // click does.
                timerText.setText("");
                timerText.setVisibility(View.GONE);
                resendCode.setVisibility(View.VISIBLE);
            }
        };
    }

    private BucketedTextChangeListener.ContentChangeCallback
    createBucketOnEditCallback(final Button button)
    {
        return new BucketedTextChangeListener.ContentChangeCallback() {
            @Override
            public void whileComplete() {
                button.setEnabled(true);
            }

            @Override
            public void whileIncomplete() {
                button.setEnabled(false);
            }
        };
    }

    /**
     * Fills the code field from outside the fragment without submitting, unlike onMessageReceived.
     */
    void setConfirmationCode(final String code) {
        mConfirmationCodeEditText.setText(code);
    }

    private void setUpTermsOfService() {
    }

    /**
     * Handles incoming SMS while registered: it ignores null intents and other actions, then
     * extracts the body and tries to read a code from it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: " + intent);
            if (intent == null || !intent.getAction().equalsIgnoreCase("android.provider.Telephony.SMS_RECEIVED")) {
                return;
            }

            final String message = getMessageBody(intent);
            onMessageReceived(message);
        }
    };

    private String getMessageBody(final Intent intent) {
        final Bundle extras = intent.getExtras();
        StringBuilder msgBody = new StringBuilder();

        if (extras != null) {
            // Each element of the pdus extra is one raw PDU, and bodies are appended in order, so
            // a message split into several parts becomes one string.
            Object[] smsextras = (Object[]) extras.get("pdus");

            final SmsMessage[] retrievedMessages;
            retrievedMessages = new SmsMessage[smsextras.length];
            for(int i=0; i < retrievedMessages.length; i++)     {
                retrievedMessages[i] = SmsMessage.createFromPdu((byte[])smsextras[i]);
                msgBody.append(retrievedMessages[i].getMessageBody());
            }

        }
        // Logs only the length, keeping the message text out of the log.
        Log.d(TAG, "getMessageBody: length " + msgBody.length());
        // Returns an empty string when the intent has no extras.
        return msgBody.toString();
    }

    public void onMessageReceived(final String message) {
        Log.d(TAG, "onMessageReceived");
        // An empty message, or one with no match, gives an empty code and nothing further happens.
        final String code = TextUtils.isEmpty(message) ? "" : parseMsg(message);
        if (!TextUtils.isEmpty(code)) {
            mConfirmationCodeEditText.setText(code);
            // Triggers the submit listener so the code read from the SMS goes to mVerifier without
            // a tap.
            mSubmitConfirmationButton.callOnClick();
        }

    }

    private String parseMsg(final String msg) {
        // Captures the first run of digits that has the app_name string somewhere after it; for
        // example, "123456 is your code for " followed by that name yields 123456.
        final Pattern p = Pattern.compile("(\\d+).*" + getString(R.string.app_name));
        final Matcher m = p.matcher(msg);
        if (m.find()) {
            return m.group(1);
        }
        return "";
    }
}
