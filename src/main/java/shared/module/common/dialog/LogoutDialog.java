package shared.module.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.garrenor.wallpaper.R;

/**
 * Asks before logging out. Confirm dismisses the dialog and runs the callback; cancel only
 * dismisses it.
 */
public class LogoutDialog extends Dialog {

    public interface Callback {
        void onConfirm();
    }

    public LogoutDialog(Context context, Callback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);
        findViewById(R.id.dl_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.dl_confirm).setOnClickListener(v -> {
            dismiss();
            callback.onConfirm();
        });
    }
}
