/*
 * Draws each character of the text field as a multi-line picture read from an asset file, with
 * every '*' in the file replaced by the emoji field's text, and shows the result in outputText.
 * The text is drawn once in onCreate, again on every change to the text field, and again after
 * every change to the emoji field. The emoji field's watcher first removes ASCII characters from
 * it. The output can be copied with or without a toast, or shared as plain text.
 */
package com.calbedor.directchatforwa.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import java.io.IOException;
import java.io.InputStream;

import ads.NativeAdHelper;
import app.util.AppUtils;

public class TextEmojiActivity extends AppCompatActivity {

    public EditText textInput;
    public EditText emojiInput;
    public TextView outputText;
    public LinearLayout copyButton;
    public LinearLayout shareButton;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_text_emoji);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textInput = (EditText) findViewById(R.id.e_Text);
        emojiInput = (EditText) findViewById(R.id.e_emoji);
        outputText = (TextView) findViewById(R.id.e_convert);
        // Stops the soft keyboard from opening when the output is tapped. @SuppressLint("NewApi")
        // on onCreate covers this call, which needs API 21.
        outputText.setShowSoftInputOnFocus(false);
        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
        } else {
            NativeAdHelper.loadBannerAd(this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        }
        copyButton = (LinearLayout) findViewById(R.id.btnCopy);
        shareButton = (LinearLayout) findViewById(R.id.btnShare);
        // Tapping the output copies it without any message. The copy button does the same and also
        // shows a toast.
        outputText.setOnClickListener(new ClipboardCopyListener());
        copyButton.setOnClickListener(new CopyWithToastListener());
        shareButton.setOnClickListener(new ShareTextListener());

        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty text field leaves the previous output in place, so deleting all the
                // text keeps the last drawing on screen.
                if (textInput.getText().toString().isEmpty()) {

                } else {
                    // Output is reset to one newline, and then each character appends its asset
                    // text followed by two newlines.
                    char[] inputString = textInput.getText().toString().toCharArray();
                    outputText.setText("\n");
                    for (char i : inputString) {
                        if (i == '?') {
                            try {
                                InputStream inputStream = getBaseContext().getAssets().open("ques.txt");
                                // The buffer is sized from available() and the whole asset is read
                                // at once.
                                byte[] buffer = new byte[inputStream.available()];
                                inputStream.read(buffer);
                                inputStream.close();
                                // "[*]" matches a literal asterisk, so every '*' in the asset
                                // becomes the full emoji text. With the emoji field empty, the
                                // asterisks disappear.
                                outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (i == (i & '_') || Character.isDigit(i)) {
                            try {
                                InputStream inputStream = getBaseContext().getAssets().open(i + ".txt");
                                byte[] buffer = new byte[inputStream.available()];
                                inputStream.read(buffer);
                                inputStream.close();
                                outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // lowercase letters have their own "low"-prefixed asset files
                            try {
                                // For example, 'a' opens "lowa.txt". A character with no matching
                                // asset throws IOException, which is caught, so that character
                                // adds nothing.
                                InputStream inputStream = getBaseContext().getAssets().open("low" + i + ".txt");
                                byte[] buffer = new byte[inputStream.available()];
                                inputStream.read(buffer);
                                inputStream.close();
                                outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emojiInput.addTextChangedListener(new EmojiFilterWatcher(this));
        // The same drawing as the text listener runs once at creation. If the field starts empty,
        // the output is just a single newline.
        char[] inputString = textInput.getText().toString().toCharArray();
        outputText.setText("\n");
        for (char i : inputString) {
            if (i == '?') {
                try {
                    InputStream inputStream = getBaseContext().getAssets().open("ques.txt");
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (i == (i & '_') || Character.isDigit(i)) {
                try {
                    InputStream inputStream = getBaseContext().getAssets().open(i + ".txt");
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    InputStream inputStream = getBaseContext().getAssets().open("low" + i + ".txt");
                    byte[] buffer = new byte[inputStream.available()];
                    inputStream.read(buffer);
                    inputStream.close();
                    outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    /**
     * Re-draws the output after every change to the emoji field, once that field has been stripped
     * down to non-ASCII characters.
     */
    public class EmojiFilterWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            new StringBuilder().append(s);
            // strip plain ASCII so only emoji remain
            String newTxt = s.toString().replaceAll("[\\x00-\\x7F]+", "");
            if (!s.toString().equals(newTxt)) {
                // This setText runs the watcher again with the filtered text. That inner pass
                // finds nothing to strip and just re-draws, and the outer pass then draws once
                // more.
                host.emojiInput.setText(newTxt);
                Toast.makeText(TextEmojiActivity.this, "Please enter a emoji", Toast.LENGTH_LONG).show();
            }
            // With the text field empty, changing the emoji leaves the output as it was.
            if (textInput.getText().toString().isEmpty()) {

            } else {
                char[] inputString = textInput.getText().toString().toCharArray();
                outputText.setText("\n");
                for (char i : inputString) {
                    // The try wraps each character, so a missing asset skips only that character
                    // and the rest are still drawn.
                    try {
                        if (i == '?') {
                            InputStream inputStream = getBaseContext().getAssets().open("ques.txt");
                            byte[] buffer = new byte[inputStream.available()];
                            inputStream.read(buffer);
                            inputStream.close();
                            outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");


                        } else if (i == (i & '_') || Character.isDigit(i)) {
                            InputStream inputStream = getBaseContext().getAssets().open(i + ".txt");
                            byte[] buffer = new byte[inputStream.available()];
                            inputStream.read(buffer);
                            inputStream.close();
                            outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");


                        } else {
                            InputStream inputStream = getBaseContext().getAssets().open("low" + i + ".txt");
                            byte[] buffer = new byte[inputStream.available()];
                            inputStream.read(buffer);
                            inputStream.close();
                            outputText.append(new String(buffer).replaceAll("[*]", emojiInput.getText().toString()) + "\n\n");


                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Holds the activity given at construction; only the filtered setText goes through it.
         */
        public final TextEmojiActivity host;

        public EmojiFilterWatcher(TextEmojiActivity textEmojiActivity) {
            host = textEmojiActivity;

        }
    }

    public class CopyWithToastListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Trimming makes the initial single-newline output count as empty, so copying before
            // any text is entered shows "Convert text before copy".
            if (outputText.getText().toString().trim().isEmpty()) {
                Toast.makeText(getApplicationContext(), "Convert text before copy", Toast.LENGTH_SHORT).show();
            } else {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The clip label is the raw input text, and the clip content is the drawn output.
                ClipData clip = ClipData.newPlainText(textInput.getText().toString(), outputText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(), "Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public class ClipboardCopyListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same empty check as the copy button, but nothing is shown when there is nothing to
            // copy.
            if (outputText.getText().toString().trim().isEmpty()) {
            } else {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(textInput.getText().toString(), outputText.getText().toString());
                clipboard.setPrimaryClip(clip);
            }
        }
    }

    public class ShareTextListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // When AppUtils reports a throttle for the 1500 ms window, the click is ignored; this
            // keeps rapid taps from opening several share screens.
            if (AppUtils.Companion.isThrottled(1500L)) {
                return;
            } else {
                try {
                    // Sends the output as plain text with ACTION_SEND and no chooser wrapper. Any
                    // failure to start the activity is only printed to the log.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    sendIntent.putExtra(Intent.EXTRA_TEXT, "\u200F\u200F");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, outputText.getText().toString());
                    startActivity(sendIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
