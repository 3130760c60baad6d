package com.calbedor.directchatforwa.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import adapters.EmojiAdapter;

import models.EmojiItem;

/**
 * One category page that lists the strings of one string array, chosen by position.
 */
public class EmoticonPage extends Fragment {

        public int position;

        public EmoticonPageListener emoticonPageListener;

        public EmojiAdapter adapter;

        public RecyclerView recyclerView;

        public Context context;

        public ArrayList<EmojiItem> items;

        @Override
        public void J(Bundle savedInstanceState) {
            super.J(savedInstanceState);
            // A "POS" argument, if present, overrides the position the adapter set directly on the
            // field. Without arguments, the adapter's value stays.
            Bundle bundle = this.u;
            if (bundle != null) {
                position = bundle.getInt("POS");
            }
        }

        @Override
        public void N() {
            R = true;
        }

        public final void loadItems() {
            items = new ArrayList<EmojiItem>();
            // position indexes b_2.o; a position past its end throws
            // ArrayIndexOutOfBoundsException.
            String[] itemsTitle = l().getResources().getStringArray(com.bumptech.glide.manager.b_2.o[position]);
            for (String s : itemsTitle) {
                EmojiItem item = new EmojiItem();
                item.style_string = s;
                items.add(item);
            }
            // Reads the same array as above, so its length equals items.size() and get(i) stays in
            // range.
            String[] itemsStyle = l().getResources().getStringArray(com.bumptech.glide.manager.b_2.o[position]);
            for (int i = 0; i < itemsStyle.length; i++) {
                EmojiItem item = items.get(i);
                item.style_content = item.style_string;
            }
        }

        @Override
        public void I(Context context) {
            super.I(context);
            // Set only when the host context implements EmoticonPageListener; otherwise it stays
            // null.
            if (context instanceof EmoticonPageListener) {
                emoticonPageListener = (EmoticonPageListener) context;
            }
        }

        @Override
        public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_emoticon_page, container, false);
            context = i();
            recyclerView = view.findViewById(com.calbedor.directchatforwa.R.id.rv_styles);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loadItems();
            adapter = new EmojiAdapter(context, 1, items);
            recyclerView.setAdapter(adapter);
            Objects.requireNonNull(adapter);
            return view;
        }

        /**
         * Reuses the adapter built in K, so K must have run first or adapter is null here.
         */
        @Override
        public void U(View view, Bundle savedInstanceState) {
            context = i();
            recyclerView = view.findViewById(com.calbedor.directchatforwa.R.id.rv_styles);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loadItems();
            recyclerView.setAdapter(adapter);
            Objects.requireNonNull(adapter);
        }

        public interface EmoticonPageListener {
        }
    }
