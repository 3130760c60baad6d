/*
 * Screen where the user enters a phone number, with a country code picker, and a message; the send
 * button's work is done by ActionClickListener2. Views are sized through ActivityUtils after its
 * init call, and one ad slot is filled, native or banner, depending on
 * MyAppRepeater.getAdFrequency(). onActivityResult fills the phone field from a contact returned
 * for request code 101.
 */
package com.calbedor.directchatforwa.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.content.CursorLoader;

import app.listeners.ActionClickListener2;
import app.util.ActivityUtils;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import ads.NativeAdHelper;

public class DirectActivity extends AppCompatActivity {

    public EditText editTextMessage;
    public EditText editTextPhone;
    public CountryCodePicker ccp;

    public static final int EMPTY_CODE = 0;


      @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct);
          ActivityUtils.init(this);


          ActivityUtils.setSize(findViewById(R.id.btnBack), 72, 72, true);
          ActivityUtils.setSize(findViewById(R.id.countryCodePicker), 320, 130,true);
          ActivityUtils.setSize(findViewById(R.id.phoneNumberLayout), 940, 130,true);
          ActivityUtils.setSize(findViewById(R.id.messageLayout), 940, 400,true);
          ActivityUtils.setSize(findViewById(R.id.b_send), 940, 120,true);


          editTextMessage = findViewById(R.id.e_d_msg);
        editTextPhone = findViewById(R.id.e_c_no);
        ccp = findViewById(R.id.countryCodePicker);

          // A frequency of 1 loads a native ad into the large frame; any other value loads a
          // banner into the small frame.
          if (MyAppRepeater.getAdFrequency() == 1) {
              NativeAdHelper.loadNativeAd(DirectActivity.this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
          } else {
              NativeAdHelper.loadBannerAd(DirectActivity.this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
          }

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }

        });

        findViewById(R.id.b_send).setOnClickListener(new ActionClickListener2(this, 0));

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 101 is handled; its data carries the picked
        // contact's Uri.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Uri contactUri = data.getData();

            CursorLoader cursorLoader = new CursorLoader(this, contactUri, null, null, null, null);
            // loadInBackground runs the query synchronously on the calling thread here, and the
            // null projection returns all columns.
            Cursor cursor = cursorLoader.loadInBackground();

            // An empty cursor leaves the field unchanged but is still closed below.
            if (cursor.moveToFirst()) {

                int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String phoneNumber = cursor.getString(phoneIndex);

                // Numbers beginning with "+91" go in without that code, e.g. "+911234567890"
                // becomes "1234567890"; other numbers are set as they are.
                if (phoneNumber.startsWith("+91")) {
                    editTextPhone.setText(phoneNumber.replace("+91", ""));
                } else {
                    editTextPhone.setText(phoneNumber);
                }
            }
            cursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Focus is cleared on every resume, so neither field is focused when the screen comes
            // back; any exception is ignored.
            editTextMessage.clearFocus();
        } catch (Exception e) {
        }

        try {
            editTextPhone.clearFocus();
        } catch (Exception e) {

        }
    }
}
