package me.parlor.presentation.ui.screens.info;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;

/**
 * Shows one of the app's bundled pages (FAQ, privacy policy, terms) in a web view.
 */
public abstract class BaseInfoActivity extends AppCompatActivity {

    @BindView(R.id.tw_web_view)
    WebView mTermsContentTextView;

    /** The page to show, as a file:///android_asset/ address. */
    public abstract String getFilePath();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        mTermsContentTextView.loadUrl(getFilePath());
    }
}
