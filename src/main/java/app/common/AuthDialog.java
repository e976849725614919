package app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import free.musical.fans.followers.likes.hearts.R;

/**
 * Sign-in dialog: takes the access token the login API gave and hands it to the callback on OK.
 */
public class AuthDialog extends AlertDialog {
    public final EditText tokenField;

    public AuthDialog(Context context, final AccessTokenCallback callback) {
        super(context);
        tokenField = new EditText(context);
        tokenField.setHint(R.string.login_api_token_hint);
        setTitle(R.string.login_api_lbl);
        setView(tokenField);
        setButton(BUTTON_POSITIVE, context.getText(R.string.ok),
                (dialog, which) -> callback.dialogButtonClicked(tokenField.getText().toString().trim()));
        setButton(BUTTON_NEGATIVE, context.getText(R.string.cancel), (OnClickListener) null);
    }
}
