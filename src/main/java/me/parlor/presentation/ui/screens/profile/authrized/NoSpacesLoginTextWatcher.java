/*
 * Strips spaces from an EditText as the user types, and calls performRequestFields after edits
 * that leave no spaces.
 */
package me.parlor.presentation.ui.screens.profile.authrized;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class NoSpacesLoginTextWatcher implements TextWatcher {
	private final EditText currentEditText;

	NoSpacesLoginTextWatcher(EditText editView) {
		currentEditText = editView;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Setting the cleaned text fires this method again. That second pass finds no space and
		// calls performRequestFields, so "a b" becomes "ab" and is reported once. The caret is
		// moved to the end.
		if(s.toString().contains(" ")){
			currentEditText.setText(s.toString().replace(" ",""));
			currentEditText.setSelection(currentEditText.getText().length());
		}else{
			performRequestFields();
		}
	}

	public abstract void performRequestFields();

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
}
