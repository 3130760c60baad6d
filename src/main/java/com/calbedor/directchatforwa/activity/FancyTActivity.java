/*
 * Shows the text typed in the search field repeated as a list. Each edit refills items with 75
 * copies of the text and rebuilds the RecyclerView through setupList. An empty field falls back to
 * the placeholder "type here", which is also the starting content. How each row is rendered is
 * left to FancyAdapter.
 */
package com.calbedor.directchatforwa.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FancyAdapter;
import app.listeners.FancyBackClickListener;

import com.calbedor.directchatforwa.MyAppRepeater;
import com.calbedor.directchatforwa.R;

import java.util.ArrayList;

import ads.NativeAdHelper;

public class FancyTActivity extends AppCompatActivity {

    public EditText searchField;
    public RecyclerView recyclerView;
    public FancyAdapter adapter;
    public ArrayList<String> items = new ArrayList<>();

    public static final int EMPTY_CODE = 0;

    /**
     * Creates a new adapter and layout manager on every call instead of updating the existing
     * adapter. A GridLayoutManager with one span and vertical orientation lays the items out as a
     * single column.
     */
    public void setupList() {
        this.adapter = new FancyAdapter(this.items, this);
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this.getApplicationContext(), 1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Clears first, so the list always holds exactly 75 entries; e.g. typing "ab" gives 75 rows of
     * "ab".
     */
    public void fillItems(String inputString) {
        this.items.clear();
        for (int i = 0; i < 75; i++) {
            this.items.add(inputString);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fancy_tactivity);

        findViewById(R.id.back2).setOnClickListener(new FancyBackClickListener(this, 0));
        this.searchField = findViewById(R.id.ed_txt_id);
        this.recyclerView = findViewById(R.id.rv_fancy);

        if (MyAppRepeater.getAdFrequency() == 1) {
            NativeAdHelper.loadNativeAd(FancyTActivity.this, findViewById(R.id.framLarge), findViewById(R.id.rlNative), 1);
        } else {
            NativeAdHelper.loadBannerAd(FancyTActivity.this, findViewById(R.id.framSmall), findViewById(R.id.rlBanner), 1);
        }


        this.searchField.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is not trimmed, so a field holding only spaces counts as non-empty and
                // is repeated as is.
                String trim = editable.toString();
                if (!TextUtils.isEmpty(trim)) {
                    fillItems(trim);
                } else {
                    fillItems("type here");
                }
                setupList();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });

        // The placeholder is filled and shown before any typing, so the list is not empty on open.
        fillItems("type here");
        setupList();
    }
}
