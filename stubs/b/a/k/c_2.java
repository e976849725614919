// Stand-in for the support library's AlertDialog under its obfuscated name, its Builder a_2.
package b.a.k;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class c_2 extends AlertDialog {
    public c_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public a_2 b(int titleId) {
            setTitle(titleId);
            return this;
        }

        public a_2 a(int messageId) {
            setMessage(messageId);
            return this;
        }

        public a_2 a(CharSequence message) {
            setMessage(message);
            return this;
        }

        public a_2 b(View view) {
            setView(view);
            return this;
        }

        public a_2 a(boolean cancelable) {
            setCancelable(cancelable);
            return this;
        }

        public a_2 b(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public c_2 a() {
            return fill(new c_2(context));
        }

        public c_2 c() {
            c_2 dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
