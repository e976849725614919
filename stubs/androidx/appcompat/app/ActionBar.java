// Stand-in for the support library's ActionBar: hands its work to the framework ActionBar.
package androidx.appcompat.app;

import android.view.View;

public class ActionBar {
    private final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public View getCustomView() {
        return bar.getCustomView();
    }
}
