/*
 * Builds and immediately shows a dialog with the loader layout, sized to its content; the returned
 * Dialog is the caller's handle for dismissing it.
 */
package com.obraro.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.obraro.R;

public class LoadingDialog {

    public static Dialog ShowDialog(Context c, Boolean cancelable, Dialog d){
        d = new Dialog(c);
        d.setContentView(R.layout.loader_layout);
        d.setCancelable(cancelable);
        d.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        d.show();
        return d;
    }

}
