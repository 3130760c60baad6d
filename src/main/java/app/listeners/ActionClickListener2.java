/*
 * Handles five kinds of button press, picked by an integer code fixed at construction, against an
 * activity kept as a plain Object and cast in each branch. Action 0 checks DirectActivity's phone
 * and message fields and probes which of the two messaging packages is installed. It then sends a
 * prefilled chat link, or shows a picker whose buttons hand off to WhatsAppSendClickListener or
 * BusinessWhatsAppSendClickListener. Action 1 opens the app from MainActivity or reports it
 * missing, and action 2 finishes SProcessActivity. Action 3 and every other value build a
 * non-cancelable delete confirmation dialog for one of the two selection screens.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.activity.DirectActivity;
import com.calbedor.directchatforwa.activity.MainActivity;
import com.calbedor.directchatforwa.activity.SProcessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionBussinessActivity;
import com.calbedor.directchatforwa.waMediaCleaner.activity.SelectionSimpleActivity;

import adapters.ActionClickListener;
import app.media.cleaner.DialogDismissClickListener;
import app.media.cleaner.SimpleDeleteListener;

import java.net.URLEncoder;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0, 1, 2 and 3 have their own cases, and every other value,
     * negatives included, goes to the default.
     */
    public final int action;
    /**
     * Kept as Object so one class can serve several activities. Each branch casts it, so a target
     * that does not match the action code fails with ClassCastException on the first click, not at
     * construction.
     */
    public final Object target;

    public ActionClickListener2(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a return, so no branch falls through into the next.
        switch (this.action) {
            case 0:
                DirectActivity directActivity = (DirectActivity) this.target;
                int directInitial = DirectActivity.EMPTY_CODE;
                View currentFocus = directActivity.getCurrentFocus();
                // Hides the soft keyboard through the focused view's window token. With no focused
                // view there is no token, and the step is skipped.
                if (currentFocus != null) {
                    ((InputMethodManager) directActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                }
                boolean whatsappInstalled = true;
                PackageManager packageManager = directActivity.getPackageManager();
                // getPackageInfo throws NameNotFoundException for a package that is not installed,
                // and that is what sets each flag to false. Flag 1 is
                // PackageManager.GET_ACTIVITIES. Both probes run on every click, before the fields
                // are checked.
                try {
                    packageManager.getPackageInfo("com.whatsapp", 1);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    whatsappInstalled = false;
                }
                boolean businessInstalled = true;
                PackageManager businessPackageManager = directActivity.getPackageManager();
                try {
                    businessPackageManager.getPackageInfo("com.whatsapp.w4b", 1);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    businessInstalled = false;
                }
                EditText editText = null;
                // The phone is checked first, and the message is checked only once the phone
                // passes. A phone of "12345" trims to length 5, below 7, and is rejected. After
                // that, an empty message or one made only of spaces is rejected. In both cases
                // nothing is sent and the fields keep their text.
                if (directActivity.editTextPhone.getText().toString().isEmpty() || directActivity.editTextPhone.getText().toString().trim().length() < 7) {
                    EditText phoneInput = directActivity.editTextPhone;
                    if (phoneInput != null) {
                        editText = phoneInput;
                    }
                    editText.setError("Please Enter Whz number");
                    return;
                } else if (directActivity.editTextMessage.getText().toString().trim().equals("")) {
                    EditText messageInput = directActivity.editTextMessage;
                    if (messageInput != null) {
                        editText = messageInput;
                    }
                    editText.setError("Please Enter Wz message");
                    return;
                } else if (whatsappInstalled && businessInstalled) {
                    // Both apps are installed: let the user pick one
                    Dialog selectionDialog = new Dialog(directActivity);
                    selectionDialog.setContentView(R.layout.dialog_show_selection);
                    Window window = selectionDialog.getWindow();
                    // ColorDrawable(0) is a fully transparent color, so the window draws no
                    // background of its own behind the dialog layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    LinearLayout linearLayout = (LinearLayout) selectionDialog.findViewById(R.id.btnWa);
                    LinearLayout linearLayout2 = (LinearLayout) selectionDialog.findViewById(R.id.btnWaB);
                    // Each picker button gets this dialog so its listener can dismiss it. Sending,
                    // clearing the fields and dismissal happen in those listeners, not here.
                    linearLayout.setOnClickListener(new WhatsAppSendClickListener(directActivity, selectionDialog));
                    linearLayout2.setOnClickListener(new BusinessWhatsAppSendClickListener(directActivity, selectionDialog));
                    selectionDialog.show();
                    return;
                } else {
                    // At most one package is installed from here on. com.whatsapp is checked
                    // first, and the business branch runs only when it is absent.
                    if (whatsappInstalled) {
                        // The country code and number are joined directly. For example, "91" and
                        // "9876543210" give "919876543210".
                        String phone = directActivity.ccp.getSelectedCountryCode() + directActivity.editTextPhone.getText().toString();
                        try {
                            PackageManager sendPackageManager = directActivity.getPackageManager();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            int sdkInt = Build.VERSION.SDK_INT;
                            try {
                                // URLEncoder.encode form-encodes the message, so "hi there"
                                // becomes "hi+there". The phone part goes into the link as typed,
                                // with no encoding.
                                String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(directActivity.editTextMessage.getText().toString(), "UTF-8");
                                intent.setPackage("com.whatsapp");
                                intent.setData(Uri.parse(url));
                                System.out.println("VV1=" + sdkInt);
                                // From API 30 on, package visibility rules can make
                                // resolveActivity return null even for an installed app, so at 30
                                // and above the launch is tried anyway. A failed launch ends in
                                // the catch below.
                                if (intent.resolveActivity(sendPackageManager) != null || sdkInt >= 30) {
                                    directActivity.startActivity(intent);
                                } else {
                                    // Toast duration 0 is Toast.LENGTH_SHORT.
                                    Toast.makeText(directActivity, " Wahtz up is not currently installed on your phone", 0).show();
                                }
                            } catch (Exception e) {
                                // Encoding or launch failures are logged and shown, and the fields
                                // are kept.
                                e.printStackTrace();
                                Toast.makeText(directActivity, "Error\n" + e.toString(), 0).show();
                                return;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(directActivity, "Error\n" + ex.toString(), 0).show();
                        }
                    } else if (businessInstalled) {
                        // Same flow as the branch above. The only difference in the sent intent is
                        // the business package it is pinned to.
                        String phone = directActivity.ccp.getSelectedCountryCode() + directActivity.editTextPhone.getText().toString();
                        try {
                            PackageManager sendPackageManager = directActivity.getPackageManager();
                            Intent intent = new Intent("android.intent.action.VIEW");
                            int sdkInt = Build.VERSION.SDK_INT;
                            try {
                                String url = "https://api.whatsapp.com/send?phone=" + phone + "&text=" + URLEncoder.encode(directActivity.editTextMessage.getText().toString(), "UTF-8");
                                intent.setPackage("com.whatsapp.w4b");
                                intent.setData(Uri.parse(url));
                                System.out.println("VV1=" + sdkInt);
                                if (intent.resolveActivity(sendPackageManager) != null || sdkInt >= 30) {
                                    directActivity.startActivity(intent);
                                } else {
                                    Toast.makeText(directActivity, " Wtz is not currently installed on your phone", 0).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(directActivity, "Error\n" + e.toString(), 0).show();
                                return;
                            }
                        } catch (Exception ex) {
                            Toast.makeText(directActivity, "Error\n" + ex.toString(), 0).show();
                        }
                    } else {
                        // Neither package was found, so nothing is launched and the fields keep
                        // their text.
                        Toast.makeText(directActivity, "Wtz doesn't installed", 0).show();
                        return;
                    }
                    // Reached after a launch, after the not-installed toast, or after the outer
                    // catch, and the fields are cleared in each of these cases. The inner catch
                    // returns first, so its path keeps the fields.
                    directActivity.editTextMessage.setText("");
                    directActivity.editTextPhone.setText("");
                    return;
                }
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                int mainInitial = MainActivity.INITIAL_ZERO;
                // Boolean.TRUE.equals treats a null flag the same as false, so an unset flag takes
                // the "not installed" path.
                if (Boolean.TRUE.equals(mainActivity.whatsappInstalled)) {
                    Dialog shownDialog = mainActivity.selectionDialog;
                    // In both outcomes the dialog is dismissed only if it exists and is showing,
                    // so this works whether or not a picker was ever opened.
                    if (shownDialog != null && shownDialog.isShowing()) {
                        mainActivity.selectionDialog.dismiss();
                    }
                    mainActivity.launchApp("com.whatsapp");
                    return;
                }
                Dialog openDialog = mainActivity.selectionDialog;
                if (openDialog != null && openDialog.isShowing()) {
                    mainActivity.selectionDialog.dismiss();
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(mainActivity, "App not installed", 1).show();
                return;
            case 2:
                SProcessActivity sProcessActivity = (SProcessActivity) this.target;
                int processInitial = SProcessActivity.INITIAL_VALUE;
                // Action 2 only closes SProcessActivity and reads nothing from it.
                sProcessActivity.finish();
                return;
            case 3:
                SelectionBussinessActivity selectionBussinessActivity = (SelectionBussinessActivity) this.target;
                Dialog businessDialog = new Dialog(selectionBussinessActivity);
                businessDialog.setContentView(R.layout.dialog_delete);
                // Not cancelable, so back presses and outside taps leave it open. Only the two
                // buttons wired below can act on it.
                businessDialog.setCancelable(false);
                Window businessWindow = businessDialog.getWindow();
                businessWindow.setBackgroundDrawable(new ColorDrawable(0));
                // The layout must contain textTitle, txt, yes and no. All four are cast to
                // TextView, and a missing id gives null and a NullPointerException.
                View businessTitle = businessDialog.findViewById(R.id.textTitle);
                View businessText = businessDialog.findViewById(R.id.txt);
                View businessYes = businessDialog.findViewById(R.id.yes);
                View businessNo = businessDialog.findViewById(R.id.no);
                ((TextView) businessTitle).setText("Delete");
                ((TextView) businessText).setText("Are you sure you want to Delete..!!");
                ((TextView) businessNo).setOnClickListener(new DialogDismissClickListener(businessDialog, 3));
                ((TextView) businessYes).setOnClickListener(new ActionClickListener(selectionBussinessActivity, businessDialog, 1));
                // The dialog is shown only after both buttons have listeners. "No" passes code 3
                // to DialogDismissClickListener, and "yes" passes code 1 to ActionClickListener;
                // both hold this dialog.
                businessDialog.show();
                return;
            // Any action outside 0 to 3 lands here, so the target must then be a
            // SelectionSimpleActivity.
            default:
                SelectionSimpleActivity selectionSimpleActivity = (SelectionSimpleActivity) this.target;
                Dialog simpleDialog = new Dialog(selectionSimpleActivity);
                simpleDialog.setContentView(R.layout.dialog_delete);
                simpleDialog.setCancelable(false);
                Window simpleWindow = simpleDialog.getWindow();
                simpleWindow.setBackgroundDrawable(new ColorDrawable(0));
                View simpleTitle = simpleDialog.findViewById(R.id.textTitle);
                View simpleText = simpleDialog.findViewById(R.id.txt);
                View simpleYes = simpleDialog.findViewById(R.id.yes);
                View simpleNo = simpleDialog.findViewById(R.id.no);
                ((TextView) simpleTitle).setText("Delete");
                ((TextView) simpleText).setText("Are you sure you want to Delete..!!");
                ((TextView) simpleNo).setOnClickListener(new DialogDismissClickListener(simpleDialog, 6));
                ((TextView) simpleYes).setOnClickListener(new SimpleDeleteListener(selectionSimpleActivity, simpleDialog));
                // Same dialog as action 3, except that "no" passes code 6 and "yes" uses
                // SimpleDeleteListener.
                simpleDialog.show();
                return;
        }
    }
}
