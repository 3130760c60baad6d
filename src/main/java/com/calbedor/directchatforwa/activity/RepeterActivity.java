/*
 * Screen for building repeated text. The repeat, count and optional message fields, three
 * checkboxes and the result TextViews are passed to RepeaterCreateClickListener. The send button's
 * ShareClickListener gets the same t_generate TextView. The message field and the lin2 row are
 * enabled and shown only while the add-character box is checked.
 */
package com.calbedor.directchatforwa.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import ads.NativeAdHelper;
import app.listeners.RepeaterCreateClickListener;
import app.listeners.ShareClickListener;
import app.util.ActivityUtils;

public class RepeterActivity extends AppCompatActivity {


    public ImageView sendButton;

    public String message = "";

    public boolean isRunning;
    public boolean isSending;
    public boolean isChecked;
    public NestedScrollView scrollView;

    public static final int EMPTY_CODE = 0;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repeter);

        TextView success_txt = findViewById(R.id.t_generate);
        TextView msg_txt = findViewById(R.id.t_g_msg);
        sendButton = findViewById(R.id.btn_send1);
        scrollView = findViewById(R.id.show_view);
        EditText repeatField = findViewById(R.id.e_repet);
        EditText countField = findViewById(R.id.e_cunt);
        EditText messageField = findViewById(R.id.e_message);
        // Starts disabled to match the unchecked add-character box; the click listener below keeps
        // the two in step.
        messageField.setEnabled(false);
        CheckBox spaceBox = findViewById(R.id.space);
        CheckBox nextBox = findViewById(R.id.next);
        CheckBox addCharBox = findViewById(R.id.addchar);
        LinearLayout lin2Layout = findViewById(R.id.lin2);


        // While repeatField has focus, the parent is asked not to intercept touches, so the field
        // can scroll its own text inside the NestedScrollView.
        repeatField.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (repeatField.hasFocus()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // 255 is MotionEvent.ACTION_MASK and 8 is ACTION_SCROLL; a scroll event hands
                    // interception back to the parent and is consumed.
                    if ((motionEvent.getAction() & 255) == 8) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    }
                }
                return false;
            }
        });

        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(RepeterActivity.this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
        } else {
            NativeAdHelper.loadBannerAd(RepeterActivity.this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        }


        addCharBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // 8 and 0 are View.GONE and View.VISIBLE, so lin2 is hidden by default and shown
                // while the box is checked.
                int i = 8;
                if (addCharBox.isChecked()) {
                    messageField.setEnabled(true);
                } else {
                    messageField.setEnabled(false);
                }
                LinearLayout linearLayout2 = lin2Layout;
                if (addCharBox.isChecked()) {
                    i = 0;
                }
                linearLayout2.setVisibility(i);
            }
        });

        // Every input view and both TextViews are passed in directly rather than stored as fields
        // of this activity.
        findViewById(R.id.btn_crete).setOnClickListener(new RepeaterCreateClickListener(this, countField, repeatField, success_txt, addCharBox, nextBox, spaceBox, messageField, msg_txt));
        sendButton.setOnClickListener(new ShareClickListener(this,success_txt, 0));

        findViewById(R.id.back3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ActivityUtils.init(this);

    }
}
