/*
 * Drives a two-page pager with a sign-in form and a sign-up form. It does not inflate pages: it
 * binds each holder to a layout that is already inside the pager container, found by id. Holders
 * are built once per position and cached in a map, so later instantiateItem, singAction and
 * requestFields calls reach the same holder, and calls for a position not yet instantiated do
 * nothing. Each holder wires space-stripping watchers and validators to its fields and passes text
 * to the OnLoginActions listener. Holders read that listener at call time, so it can be set before
 * or after pages exist.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.HashMap;
import java.util.Map;

import me.parlor.R;
import me.parlor.presentation.ui.screens.profile.ResetPasswordActivity;
import me.parlor.repositoriy.settings.SharedPreferenceUtil;
import me.parlor.util.valiator.EmailValidation;
import me.parlor.util.valiator.EmptyValidation;
import me.parlor.util.valiator.LenthValidation;
import me.parlor.util.valiator.PasswordEqualsValidation;
import me.parlor.util.valiator.Validators;

class AuthAdapter extends PagerAdapter {

	/**
	 * Page positions, also used as the cache keys and switch cases below.
	 */
	public static final int PAGE_SING_IN = 0;
	public static final int PAGE_SING_UP = 1;

	/**
	 * getCount returns this, so the pager only asks for positions 0 and 1.
	 */
	public static final int PAGE_COUNT = 2;

	/**
	 * Used only to resolve page titles; setContext replaces it.
	 */
	private Context context;
	/**
	 * Holders keyed by page position; entries are only added, in instantiateItem, and never
	 * replaced.
	 */
	private Map<Integer, Holder> items;
	/**
	 * May be null; every holder callback checks it and skips the call when unset.
	 */
	private AuthAdapter.OnLoginActions onLoginActions;

	AuthAdapter(Context context) {
		this.context = context;
		this.items = new HashMap<>();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setOnLoginActions(AuthAdapter.OnLoginActions onLoginActions) {
		this.onLoginActions = onLoginActions;
	}

	/**
	 * Returns the cached holder, not a View, and isViewFromObject matches it through its root. The
	 * layout ids must exist under collection, because the holder constructors call findViewById on
	 * the result. Any position other than 1 gets a sign-in holder; for example, position 5 would
	 * build one and cache it under key 5.
	 */
	@Override
	public Holder instantiateItem(ViewGroup collection, int position) {
		Holder holder = items.get(position);
		if (holder != null) {
			return holder;
		}

		switch (position) {
			case PAGE_SING_UP: {
				View layout = collection.findViewById(R.id.layout_sing_up);
				holder = new SingUpHolder(layout);
				break;
			}

			case PAGE_SING_IN:
			default: {
				View layout = collection.findViewById(R.id.layout_sing_in);
				holder = new SingInHolder(layout);
				break;
			}
		}

		items.put(position, holder);
		return holder;
	}

	/**
	 * Unknown positions fall back to the login title, as position 0 does.
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		int id;

		switch (position) {
			case PAGE_SING_IN: {
				id = R.string.startup_login;
				break;
			}

			case PAGE_SING_UP: {
				id = R.string.startup_sign_up;
				break;
			}

			default: {
				id = R.string.startup_login;
				break;
			}
		}

		return context.getString(id);
	}

	/**
	 * object is always a Holder from instantiateItem, so the cast holds and the page view is the
	 * holder's root.
	 */
	@Override
	public boolean isViewFromObject(View view, Object object) {
		Holder holder = (Holder) object;
		return view.equals(holder.root);
	}

	/**
	 * For example, request code 100 makes the holder read the validators' text, while 42 makes it
	 * read the raw field text; an uninstantiated position is ignored.
	 */
	public void singAction(int position, int requestCode) {
		Holder holder = items.get(position);
		if (null == holder) {
			return;
		}
		// Only these request codes need the fields to be validated
		if(requestCode == 100
				|| requestCode == 150){
			holder.singAction(position, requestCode, true);
		}else{
			holder.singAction(position, requestCode, false);
		}
	}

	/**
	 * Asks the page's holder to report its current fields to the listener; it does nothing if that
	 * page was never instantiated.
	 */
	public void requestFields(int position) {
		Holder holder = items.get(position);
		if (null == holder) {
			return;
		}
		holder.requestFields();
	}

	@Override
	public int getCount() {
		return PAGE_COUNT;
	}

	/**
	 * Mutual links between {@link AuthAdapter} and {@link AuthAdapter.Holder} classes.
	 */
	public abstract class Holder {
		/**
		 * login, password and loginValidation are assigned by the subclass constructors; only root
		 * is set here.
		 */
		EditText login;
		EditText password;
		Validators.TextValidation loginValidation;
		View root;

		public Holder(View root) {
			this.root = root;
		}

		public abstract void singAction(int position, int requestCode, boolean isNeedToBeeValidated);

		/**
		 * The returned watcher calls this holder's requestFields after each edit that leaves no
		 * spaces, so typing keeps the listener up to date.
		 */
		public NoSpacesLoginTextWatcher getNoSpacesTextWatcher(final EditText editView) {
			return new NoSpacesLoginTextWatcher(editView) {
				@Override
				public void performRequestFields() {
					requestFields();
				}
			};
		}

		protected abstract void requestFields();
	}

	/**
	 * Handling of actions and fields belonging to Sign In fragment page.
	 */
	public class SingInHolder extends Holder {
		TextView forgotPassword;

		/**
		 * Watchers are attached before the saved email and password are restored. The restored
		 * text therefore passes through them, so spaces are stripped or the fields are reported to
		 * the listener if one is set. Validators are added only after that.
		 */
		public SingInHolder(View holder) {
			super(holder);
			login = holder.findViewById(R.id.sing_in_input_email);
			password = holder.findViewById(R.id.sing_in_input_password);
			NoSpacesLoginTextWatcher loginWatcher = getNoSpacesTextWatcher(login);
			NoSpacesLoginTextWatcher passwordWatcher = getNoSpacesTextWatcher(password);
			login.addTextChangedListener(loginWatcher);
			password.addTextChangedListener(passwordWatcher);
			login.setText(SharedPreferenceUtil.getEmail(login.getContext()));
			password.setText(SharedPreferenceUtil.getPassword(password.getContext()));
			forgotPassword = holder.findViewById(R.id.resetPasswordBtn);
			forgotPassword.setOnClickListener(this::requestPassword);

			// Login must be non-empty. Password is checked with EmptyValidation and
			// LenthValidation(1).
			loginValidation = Validators.addValidation(login, null, false, new EmptyValidation());
			passwordValidation = Validators.addValidation(password, null, false, new EmptyValidation(),
					new LenthValidation(1));
		}

		/**
		 * Reports the live text of both sign-in fields.
		 */
		@Override
		public void requestFields() {
			if (onLoginActions == null) {
				return;
			}
			onLoginActions.onCurrentFiledChange(login.getText(),
					password.getText());

		}

		final private Validators.TextValidation passwordValidation;

		/**
		 * With validation, the text comes from getValidText; without it, straight from the fields.
		 * The inputs are read before the listener check, so validation still runs when no listener
		 * is set.
		 */
		@Override
		public void singAction(int position, int requestCode, boolean isNeedToBeeValidated) {
			Log.i("check_sign_action" , "SingInHolder");
			CharSequence loginInput;
			CharSequence passwordInput;

			if(isNeedToBeeValidated){
				loginInput = loginValidation.getValidText();
				passwordInput = passwordValidation.getValidText();
			}else {
				loginInput = login.getText();
				passwordInput = password.getText();
			}


			if (onLoginActions == null) {
				return;
			}
			onLoginActions.onSingInActions(position, requestCode, loginInput.toString(),
					passwordInput.toString());
		}

		/**
		 * Opens the reset screen prefilled with whatever is in the login field.
		 */
		private void requestPassword(View view) {
			ResetPasswordActivity.start(view.getContext(), login.getText().toString());
		}
	}

	/**
	 * Handling of actions and fields belonging to Sign Up fragment page.
	 */
	public class SingUpHolder extends Holder {
		EditText confirmPassword;

		/**
		 * Password and confirmation each carry a PasswordEqualsValidation pointing at the other
		 * field, so either field can report a mismatch. The login field also gets EmailValidation.
		 */
		public SingUpHolder(View holder) {
			super(holder);
			login = holder.findViewById(R.id.sing_up_input_email);
			password = holder.findViewById(R.id.sing_up_input_password);
			confirmPassword = holder.findViewById(R.id.sing_up_input_confirm_password);

			NoSpacesLoginTextWatcher noSpacesLoginTextWatcher = getNoSpacesTextWatcher(login);
			NoSpacesLoginTextWatcher passwordTextWatcher = getNoSpacesTextWatcher(password);
			login.addTextChangedListener(noSpacesLoginTextWatcher);
			password.addTextChangedListener(passwordTextWatcher);
			confirmPassword.addTextChangedListener(getNoSpacesTextWatcher(confirmPassword));

			loginValidation = Validators.addValidation(login, null, false, new EmptyValidation(),
					new EmailValidation());
			passwordValidation = Validators.addValidation(password, null, false, new EmptyValidation(),
					new LenthValidation(1),new PasswordEqualsValidation(confirmPassword));
			confirmValidation = Validators.addValidation(confirmPassword, null, false, new EmptyValidation(),
					new LenthValidation(1),new PasswordEqualsValidation(password));
		}

		/**
		 * Always reports two empty strings, so the listener never receives credentials from the
		 * sign-up page this way.
		 */
		@Override
		protected void requestFields() {
			if (onLoginActions == null) {
				return;
			}
			onLoginActions.onCurrentFiledChange("", "");
		}

		final private Validators.TextValidation passwordValidation;
		final private Validators.TextValidation confirmValidation;

		/**
		 * confirmValidation is run only in the validated branch, and its text is not passed on.
		 * Results go through onSingInActions, where the position argument tells the pages apart.
		 */
		@Override
		public void singAction(int position, int requestCode, boolean isNeedToBeeValidated) {
			Log.i("check_sign_action" , "SingUpHolder");
			CharSequence loginInput;
			CharSequence passwordInput;
			if(isNeedToBeeValidated){
				loginInput = loginValidation.getValidText();
				passwordInput = passwordValidation.getValidText();
				confirmValidation.getValidText();
			}else {
				loginInput = login.getText();
				passwordInput = password.getText();
			}

			if (onLoginActions == null) {
				return;
			}
			onLoginActions.onSingInActions(position, requestCode, loginInput.toString(),
					passwordInput.toString());
		}
	}

	/**
	 * Interactions with the parent view.
	 */
	public interface OnLoginActions {
		/**
		 * Receives the page position, the caller's request code and the chosen login and password
		 * text.
		 */
		void onSingInActions(int position, int requestCode, String username, String password);

		/**
		 * Called with the live field text on each space-free edit, or with empty strings from the
		 * sign-up page.
		 */
		void onCurrentFiledChange(CharSequence username, CharSequence password);
	}
}
