// Stand-in for the Android support library's DialogFragment.
package android.support.v4.app;

import android.app.Dialog;
import android.os.Bundle;

/**
 * A fragment shown in its own Dialog: the view from onCreateView becomes the dialog's content,
 * the dialog shows while the fragment is started, and closing the dialog removes the fragment.
 */
public class DialogFragment extends Fragment {
    private Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity());
    }

    @Override
    void performCreateView() {
        dialog = onCreateDialog(null);
        dialog.setOnDismissListener(d -> {
            if (d == dialog) {
                dismiss();
            }
        });
        super.performCreateView();
        if (getView() != null) {
            dialog.setContentView(getView());
        }
    }

    @Override
    void performStart() {
        super.performStart();
        dialog.show();
    }

    @Override
    void performStop() {
        dialog.hide();
        super.performStop();
    }

    @Override
    void performDestroyView() {
        Dialog shown = dialog;
        dialog = null;
        shown.dismiss();
        super.performDestroyView();
    }
}
