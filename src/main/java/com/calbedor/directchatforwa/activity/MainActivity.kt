/*
 * Shows the home screen of tool buttons, sizes each button and caption through ActivityUtils,
 * plays a looping Lottie animation and loads either a native or a banner ad. Each button gets its
 * own listener object, built with this activity and an integer. Storage access is requested
 * through checkPermissions. The answer arrives in onRequestPermissionsResult, which uses
 * pendingAction to pick the action to resume and a "Storage" flag in the "MySharedPref"
 * preferences to decide when to show the settings dialog. onResume refreshes the two installed
 * flags that openWhatsApp reads to choose between a selection dialog, a direct launch and a toast.
 */
package com.calbedor.directchatforwa.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.calbedor.directchatforwa.MyAppRepeater
import com.calbedor.directchatforwa.R

import app.listeners.ActionClickListener2
import app.listeners.ActionClickListener3
import app.listeners.ActionClickListener5
import app.listeners.ActionClickListener6
import app.listeners.ActionClickListener7
import app.listeners.DialogClickListener
import app.listeners.DialogClickListener2
import app.listeners.DialogClickListener3
import app.listeners.MainMediaClickListener
import app.listeners.MediaOpenCallback
import app.listeners.MultiClickListener2
import app.listeners.NavClickListener
import app.listeners.OpenAllVideosCallback
import app.listeners.OpenBusinessSelectionCallback
import app.listeners.OpenSimpleSelectionCallback
import app.listeners.SettingsClickListener
import app.listeners.ShareClickListener2

import app.util.ActivityUtils
import app.util.AppUtils
import app.util.InterstitialManager

import ads.NativeAdHelper

class MainActivity : AppCompatActivity() {
    lateinit var btnDirectChat : ImageView
    lateinit var btnStatusSaver : ImageView
    lateinit var btnWPCleaner : ImageView
    lateinit var btnShakeOpen : ImageView
    lateinit var btnQuotes : ImageView
    lateinit var btnMoreTool : ImageView
    /**
     * Lazy, so the lookup runs on first access; that access must come after setContentView in
     * onCreate, or findViewById finds no view.
     */
    val btnVs: ImageView by lazy { findViewById<ImageView>(R.id.btnVs) }
    lateinit var btnEmpty : ImageView
    val btnMenu: ImageView by lazy { findViewById<ImageView>(R.id.btnMenu) }
    /**
     * Assigned in onCreate before getAnim is first called; getAnim throws while this is null.
     */
    var animView: LottieAnimationView? = null
    /**
     * Read by onRequestPermissionsResult to choose the action to resume after storage access is
     * granted: 1, 2 and 3 each start an action, and the default 0 or any other value resumes
     * nothing.
     */
    @JvmField var pendingAction = 0
    /**
     * Stays null until the first onResume; openWhatsApp compares with true, so null counts as not
     * installed.
     */
    @JvmField var whatsappInstalled: Boolean? = null
    @JvmField var w4bInstalled: Boolean? = null
    /**
     * The code passed to checkPermissions must equal this, or onRequestPermissionsResult ignores
     * the result.
     */
    @JvmField val permissionRequestCode = 753
    /**
     * Holds the dialog most recently built by openWhatsApp; null until both packages are found
     * installed.
     */
    @JvmField var selectionDialog: Dialog? = null
    companion object {
        const val INITIAL_ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        animView = findViewById(R.id.lottieHome)

         btnDirectChat = findViewById(R.id.btnDirectChat)
         btnStatusSaver = findViewById(R.id.btnStatusSaver)
         btnWPCleaner = findViewById(R.id.btnWPCleaner)
         btnShakeOpen = findViewById(R.id.btnShakeOpen)
         btnQuotes = findViewById(R.id.btnQuotes)
         btnMoreTool = findViewById(R.id.btnMoreTool)
         btnEmpty = findViewById(R.id.btnEmpty)

        ActivityUtils.initScreen(this@MainActivity)
        ActivityUtils.setSize(btnDirectChat!!,414, 418,true)
        ActivityUtils.setSize(btnStatusSaver!!,414, 418,true)
        ActivityUtils.setSize(btnWPCleaner!!,414, 418,true)
        ActivityUtils.setSize(btnShakeOpen!!,414, 418,true)
        ActivityUtils.setSize(btnQuotes!!,414, 418,true)
        ActivityUtils.setSize(btnMoreTool!!,414, 418,true)
        ActivityUtils.setSize(btnVs,414, 418,true)
        ActivityUtils.setSize(btnEmpty!!,414, 418,true)
        ActivityUtils.setSize(findViewById(R.id.tvDirect),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvStatusSaver),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvWPCleaner),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvShakeOpen),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvQuotes),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvMoreTool),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvVs),395, 185,true)
        ActivityUtils.setSize(findViewById(R.id.tvEmpty),395, 185,true)

        // A frequency of exactly 1 loads a native ad into the large frame; any other value loads a
        // banner into the small frame.
        if (MyAppRepeater.getAdFrequency()==1){
            NativeAdHelper.loadNativeAd(this, findViewById(R.id.framLarge),findViewById(R.id.rlNative),1)
        }else{
            NativeAdHelper.loadBannerAd(this, findViewById(R.id.framSmall),findViewById(R.id.rlBanner),1)
        }

        val sharedPreferences = getSharedPreferences("MyPREFERENCES", MODE_PRIVATE)
        val editor = sharedPreferences.edit()

        // animView was assigned above, so getAnim's non-null assertion holds from here on.
        getAnim().setAnimation("lottie_home.json")
        getAnim().loop(true)
        getAnim().playAnimation()

        btnDirectChat.setOnClickListener(MainMediaClickListener(this, 0))
        btnVs.setOnClickListener(MultiClickListener2(this, 1))
        btnEmpty.setOnClickListener(ActionClickListener5(this, 1))
        btnStatusSaver.setOnClickListener(ActionClickListener3(this, 0))
        btnWPCleaner.setOnClickListener(ActionClickListener6(this, 0))
        btnShakeOpen.setOnClickListener(NavClickListener(this, 1))
        btnQuotes.setOnClickListener(DialogClickListener3(this, 0))
        btnMoreTool.setOnClickListener(ActionClickListener7(this, 1))
        btnMenu.setOnClickListener(ShareClickListener2(this, 0))
    }

    /**
     * Handles only results for permissionRequestCode, and re-reads both permissions from the
     * system instead of using grantResults.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions as Array<out String>, grantResults)
        if (requestCode == permissionRequestCode) {
            try {
                if (ContextCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Writing false here makes a later denial with no rationale show the settings
                    // dialog in the else branch below.
                    this.getSharedPreferences("MySharedPref", MODE_PRIVATE).edit().putBoolean("Storage", false).apply()
                    // Continue the action that asked for storage access
                    when (pendingAction) {
                        1 -> InterstitialManager.getInstance().showInterstitial(
                            this@MainActivity,
                            OpenAllVideosCallback(this@MainActivity))

                        2 -> InterstitialManager.getInstance().showInterstitial(
                            this@MainActivity,
                            MediaOpenCallback (this@MainActivity, 0))

                        3 -> {
                            openWhatsApp()
                        }
                    }
                } else {
                    // A rationale for both permissions means the user denied without blocking
                    // further prompts, so the flag is only set to false and no dialog is shown.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    ) {
                        this.getSharedPreferences("MySharedPref", MODE_PRIVATE).edit()
                            .putBoolean("Storage", false).apply()
                    } else {
                        Log.e("TAG", "onRequestPermissionsResult: "+getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("Storage", true)+" ")
                        // The flag defaults to true, so the settings dialog appears only after an
                        // earlier pass stored false. Example: the first denial shows a rationale
                        // and stores false, then a later denial with no rationale reads false and
                        // opens the dialog.
                        if (!this.getSharedPreferences("MySharedPref", MODE_PRIVATE).getBoolean("Storage", true)) {
                            showPermissionDialog()
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true at once when both storage permissions are held. Otherwise it starts the system
     * request and returns false, and the outcome comes later through onRequestPermissionsResult
     * under the given requestCode.
     */
    fun checkPermissions(activity: Activity, requestCode: Int): Boolean {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        return if (ContextCompat.checkSelfPermission(
                activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity, Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            Log.e("TAG", "checkIfPermissions: ASK ")
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
            false
        }
    }
    fun getAnim(): LottieAnimationView {
        return animView!!
    }
    /**
     * Only the exact string "com.whatsapp" gets OpenSimpleSelectionCallback; every other package
     * name gets OpenBusinessSelectionCallback. Either callback is passed to InterstitialManager's
     * showInterstitial.
     */
    fun launchApp(packageName: String) {
        if (packageName == "com.whatsapp") {
            InterstitialManager.getInstance()
                .showInterstitial(
                    this@MainActivity,
                    OpenSimpleSelectionCallback (this@MainActivity,packageName))
        }else{
            InterstitialManager.getInstance()
                .showInterstitial(
                    this@MainActivity,
                    OpenBusinessSelectionCallback (this@MainActivity,packageName))
        }
    }
    fun openWhatsApp(){
        // Both flags true shows a dialog with one button per package. If only one flag is true,
        // that package is passed to launchApp. If neither is true, including while both are still
        // null before onResume, a toast is shown.
        if (whatsappInstalled == true && w4bInstalled == true) {
            selectionDialog = Dialog(this@MainActivity)
            selectionDialog?.setContentView(R.layout.dialog_show_selection)
            // Dialog.getWindow is asserted non-null to make the background transparent, so the
            // layout's own rounded or padded shape shows.
            val window: Window = selectionDialog?.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val wa : LinearLayout = selectionDialog!!.findViewById(R.id.btnWa)
            val wab : LinearLayout = selectionDialog!!.findViewById(R.id.btnWaB)

            wa.setOnClickListener(ActionClickListener2(this@MainActivity, 1))
            wab.setOnClickListener(DialogClickListener(this@MainActivity, 1))
            selectionDialog?.show()

        } else if (w4bInstalled == true) {
            launchApp("com.whatsapp.w4b")
        } else if (whatsappInstalled == true) {
            launchApp("com.whatsapp")
        } else {
            Toast.makeText(
                this@MainActivity, "App Not Installed...", Toast.LENGTH_SHORT
            ).show()
        }
    }
    @SuppressLint("SetTextI18n")
    fun showPermissionDialog() {
        val questionDialog = Dialog(this@MainActivity)
        questionDialog.setCancelable(true)
        questionDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        questionDialog.setContentView(R.layout.dialog_delete)

        val title: TextView = questionDialog.findViewById(R.id.textTitle)
        val sure: TextView = questionDialog.findViewById(R.id.txt)
        val yes: TextView = questionDialog.findViewById(R.id.yes)
        val no: TextView = questionDialog.findViewById(R.id.no)

        title.text = "Require Permission !"
        sure.text = "Unable to open this Application. Go to Setting > Permission "
        yes.text = "Allow"
        no.text = "Deny"

        yes.setOnClickListener(SettingsClickListener(questionDialog, this))
        no.setOnClickListener(DialogClickListener2(questionDialog, 0))

        questionDialog.show()
    }
   /**
    * Finishes this activity directly instead of calling the default back handling.
    */
   override fun onBackPressed() {
       finish()
    }
    /**
     * Runs every time the activity returns to the foreground, so an app installed or removed while
     * the user was away is seen before the next openWhatsApp call.
     */
    override fun onResume() {
        super.onResume()
        whatsappInstalled = AppUtils.isAppInstalled(this, "com.whatsapp")
        w4bInstalled = AppUtils.isAppInstalled(this, "com.whatsapp.w4b")
    }
}
