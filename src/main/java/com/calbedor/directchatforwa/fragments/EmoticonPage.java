/*
 * Shows one emoticon category as a vertical list. The "POS" argument picks a string-array resource
 * from EmoticonCategories.ARRAY_IDS, and each string becomes an EmojiItem whose style_content
 * equals its style_string. EmojiAdapter then renders those items. The list is set up in
 * onCreateView and again in onViewCreated, which reloads the items and reuses the adapter created
 * first.
 */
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

import t3.EmojiItem;

public class EmoticonPage extends Fragment {

        /**
         * Set directly by the pager adapter and then overwritten from "POS" in onCreate when
         * arguments exist, so after recreation the argument value is used.
         */
        public int position;

        /**
         * Null unless the context this page attaches to implements EmoticonPageListener.
         */
        public EmoticonPageListener emoticonPageListener;

        public EmojiAdapter adapter;

        public RecyclerView recyclerView;

        public Context context;

        public ArrayList<EmojiItem> items;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // getInt returns 0 when "POS" is absent, which would select the first category.
                position = bundle.getInt("POS");
            }
        }

        @Override
        public void onDetach() {
            super.onDetach();
        }

        /**
         * Replaces items with a new list on every call. The second loop reads the same resource
         * again, so its length matches items and items.get(i) stays in range. For example, an
         * array of two strings yields two items, each with style_content equal to its
         * style_string.
         */
        public final void loadItems() {
            items = new ArrayList<EmojiItem>();
            // position indexes EmoticonCategories.ARRAY_IDS; a position past its end throws
            // ArrayIndexOutOfBoundsException.
            String[] itemsTitle = requireContext().getResources().getStringArray(EmoticonCategories.ARRAY_IDS[position]);
            for (String s : itemsTitle) {
                EmojiItem item = new EmojiItem();
                item.style_string = s;
                items.add(item);
            }
            String[] itemsStyle = requireContext().getResources().getStringArray(EmoticonCategories.ARRAY_IDS[position]);
            for (int i = 0; i < itemsStyle.length; i++) {
                EmojiItem item = items.get(i);
                item.style_content = item.style_string;
            }
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (context instanceof EmoticonPageListener) {
                emoticonPageListener = (EmoticonPageListener) context;
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(com.calbedor.directchatforwa.R.layout.fragment_emoticon_page, container, false);
            context = getContext();
            recyclerView = view.findViewById(com.calbedor.directchatforwa.R.id.rv_styles);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loadItems();
            adapter = new EmojiAdapter(context, 1, items);
            recyclerView.setAdapter(adapter);
            Objects.requireNonNull(adapter);
            return view;
        }

        /**
         * Reuses the adapter built in onCreateView, so that must have run first or adapter is null here.
         */
        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            context = getContext();
            recyclerView = view.findViewById(com.calbedor.directchatforwa.R.id.rv_styles);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            loadItems();
            recyclerView.setAdapter(adapter);
            Objects.requireNonNull(adapter);
        }

        /**
         * Declares no methods; only whether the host context implements it is checked, in
         * onAttach.
         */
        public interface EmoticonPageListener {
        }
    }
