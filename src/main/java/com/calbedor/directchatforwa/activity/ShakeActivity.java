/*
 * Lets the user switch a background ShakeService on or off, with a looping Lottie preview and an
 * ad slot on the same screen. A click on the switch first checks the overlay permission. If the
 * permission is missing, a dialog offers the system settings page. If it is present, the handler
 * checks whether WhatsApp and WhatsApp Business are installed. It stores the chosen target as the
 * boolean "app1" in the "Selected" preferences, starts or stops the service, and saves "Running"
 * or "Stop" under "Service" in "MySharedPref". Several paths set the switch back from
 * ShakeService.running, and a permission request with code 101 is finished in onActivityResult.
 */
package com.calbedor.directchatforwa.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.calbedor.directchatforwa.Shake.ShakeService;

import ads.NativeAdHelper;

public class ShakeActivity extends AppCompatActivity {
    public ImageView back;

    /**
     * The checked state stands for whether the service should run. It is set from
     * ShakeService.running at creation, and the listeners below turn it back off when the service
     * cannot start.
     */
    public Switch shakeSwitch;
    public static final int DEFAULT_STATE = 0;

    /**
     * Attaches the listeners before the initial setChecked call near the end, so that call already
     * goes through the overlay-permission guard.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        this.back = findViewById(R.id.b_back);
        LottieAnimationView lottieAnimationView = findViewById(R.id.lottiePreview);
        lottieAnimationView.setAnimation("lottie_shake.json");
        lottieAnimationView.loop(true);
        lottieAnimationView.playAnimation();
        String model = Build.MODEL;
        model.trim().equals("Redmi 7A");
        // A frequency of 1 loads a large native ad into framLarge/rlNative. Any other value loads
        // a banner into framSmall/rlBanner.
        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
        } else {
            NativeAdHelper.loadBannerAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        }
        this.shakeSwitch = findViewById(R.id.s_shake);
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ShakeActivity.this.onBackPressed();
            }
        });
        // CompoundButton toggles its state before it calls the click listener, so isChecked() in
        // this handler is the state the user just picked.
        this.shakeSwitch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Both flags start true, and each is cleared only when its package lookup throws
                // NameNotFoundException.
                boolean b_wa = true;
                boolean b_wa_b = true;
                // The overlay permission check only exists from API 23. On older versions this
                // branch is skipped and the service path runs directly.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(ShakeActivity.this)) {
                    final Dialog dialog = new Dialog(ShakeActivity.this);
                    dialog.setContentView(R.layout.settongper);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    // -2 is WRAP_CONTENT, so the dialog window sizes itself to its layout.
                    lp.width = -2;
                    lp.height = -2;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();
                    dialog.setCancelable(true);
                    TextView btnYes = (TextView) dialog.findViewById(R.id.btn_yes);
                    ((TextView) dialog.findViewById(R.id.btn_no)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The settings page is opened with startActivity, not for a result, so
                            // onActivityResult is not called afterwards. The user has to tap the
                            // switch again after granting the permission.
                            ShakeActivity.this.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + ShakeActivity.this.getApplicationContext().getPackageName())));
                        }
                    });
                } else {
                    try {
                        // Only whether the lookup throws matters here; the returned info and the
                        // flag value are not used.
                        ShakeActivity.this.getPackageManager().getPackageInfo("com.whatsapp", 1);
                    } catch (PackageManager.NameNotFoundException e) {
                        b_wa = false;
                    }
                    try {
                        ShakeActivity.this.getPackageManager().getPackageInfo("com.whatsapp.w4b", 1);
                    } catch (PackageManager.NameNotFoundException e2) {
                        b_wa_b = false;
                    }
                    // This toast appears on every permitted switch click on that model, whichever
                    // apps are installed.
                    if (Build.MODEL.equals("Redmi 7A")) {
                        Toast.makeText(ShakeActivity.this, "Please Open this Application in Background", Toast.LENGTH_LONG).show();
                    }

                    // The four branches below cover both apps installed, only WhatsApp, only
                    // Business, and neither.
                    if (b_wa && b_wa_b) {
                        if (ShakeActivity.this.shakeSwitch.isChecked()) {
                            // Both apps are installed: let the user pick which one the shake opens
                            final Dialog dialog = new Dialog(ShakeActivity.this);
                            dialog.setContentView(R.layout.dialog_show_selection);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            LinearLayout btnWhatsApp = dialog.findViewById(R.id.btnWa);
                            LinearLayout btnBusiness = dialog.findViewById(R.id.btnWaB);
                            SharedPreferences preferences = getSharedPreferences("Selected", Context.MODE_PRIVATE);
                            // One editor serves both buttons, so whichever button is tapped writes
                            // "app1" before the service starts.
                            SharedPreferences.Editor editor = preferences.edit();
                            btnWhatsApp.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    editor.putBoolean("app1", true);
                                    editor.apply();
                                    startShakeService(ShakeActivity.this);
                                    dialog.dismiss();
                                }
                            });
                            btnBusiness.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    editor.putBoolean("app1", false);
                                    editor.apply();
                                    startShakeService(ShakeActivity.this);
                                    dialog.dismiss();
                                }
                            });
                            // Runs for every dismissal, including back or an outside tap with no
                            // choice made. The switch is set to ShakeService.running as it is at
                            // that moment, so closing the dialog without a choice unchecks it
                            // unless the service is already running.
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (ShakeService.running) {
                                        shakeSwitch.setChecked(true);
                                    } else {
                                        shakeSwitch.setChecked(false);
                                    }
                                }
                            });
                            dialog.show();
                        } else {
                            // Turning the switch off stops the service and records "Stop",
                            // whichever apps are installed.
                            ShakeActivity.this.stopService(new Intent(ShakeActivity.this, ShakeService.class));
                            ShakeActivity.this.saveServiceStatus("Stop");
                        }
                    } else if (b_wa) {
                        if (ShakeActivity.this.shakeSwitch.isChecked()) {
                            // Only WhatsApp is installed, so the shake opens it.
                            getSharedPreferences("Selected", Context.MODE_PRIVATE).edit().putBoolean("app1", true).apply();
                            startShakeService(ShakeActivity.this);
                        } else {
                            ShakeActivity.this.stopService(new Intent(ShakeActivity.this, ShakeService.class));
                            ShakeActivity.this.saveServiceStatus("Stop");
                        }
                    } else if (b_wa_b) {
                        // Same handling as the WhatsApp-only branch with the checks reversed;
                        // "app1" false selects Business.
                        if (!ShakeActivity.this.shakeSwitch.isChecked()) {
                            ShakeActivity.this.stopService(new Intent(ShakeActivity.this, ShakeService.class));
                            ShakeActivity.this.saveServiceStatus("Stop");
                        } else {
                            // Only WhatsApp Business is installed, so the shake opens it.
                            getSharedPreferences("Selected", Context.MODE_PRIVATE).edit().putBoolean("app1", false).apply();
                            startShakeService(ShakeActivity.this);
                        }
                    } else {
                        // With neither app installed, the switch is forced back off and nothing is
                        // started or saved.
                        ShakeActivity.this.shakeSwitch.setChecked(false);
                        Toast.makeText(ShakeActivity.this, "Whaapp Not Install", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Unchecks the switch whenever it becomes checked while the overlay permission is missing.
        // Its own setChecked(false) call triggers this listener once more, and that call does
        // nothing further.
        this.shakeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(ShakeActivity.this)) {
                    ShakeActivity.this.shakeSwitch.setChecked(false);
                }
            }
        });
        // The switch is only turned on here, never off, so it starts unchecked when the service is
        // not running.
        if (ShakeService.running) {
            this.shakeSwitch.setChecked(true);
        }
    }

    /**
     * Starts the service only when overlay drawing is allowed. Otherwise it opens the permission
     * page for a result with request code 101 and saves nothing; onActivityResult finishes the
     * job.
     */
    public static void startShakeService(ShakeActivity shakeActivity) {
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(shakeActivity)) {
            shakeActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + shakeActivity.getApplicationContext().getPackageName())), 101);
            return;
        }
        shakeActivity.startService(new Intent(shakeActivity, ShakeService.class));
        shakeActivity.saveServiceStatus("Running");
    }

    /**
     * Mode 0 is MODE_PRIVATE. commit() writes the value synchronously before this method returns.
     */
    public final void saveServiceStatus(String status) {
        SharedPreferences.Editor editor = getSharedPreferences("MySharedPref", 0).edit();
        editor.putString("Service", status);
        editor.commit();
    }

    /**
     * Request 101 is only sent from the API 23+ branch of startShakeService, which is why
     * canDrawOverlays can be called here without a version check. The result code is ignored, and
     * the permission itself is checked again.
     */
    @Override
    @SuppressLint({"MissingSuperCall", "NewApi"})
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, ShakeService.class));
                saveServiceStatus("Running");
                return;
            }
            // Permission still denied, so the switch goes back off and no status is saved.
            this.shakeSwitch.setChecked(false);
        }
    }

    public void onBackPressed() {
        finish();
    }
}
