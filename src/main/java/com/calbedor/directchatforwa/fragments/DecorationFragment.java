/*
 * Fills a list with one row per frame in FRAMES, each first showing the sample text, and hands it
 * to a StyleAdapter. A TextWatcher on the input field rewrites every row's styled text on each
 * keystroke and then redraws the list. The rows and the frames share their order: row i always
 * holds frame i, and the watcher depends on that.
 */
package com.calbedor.directchatforwa.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import java.util.ArrayList;

import adapters.StyleAdapter;
import t3.StyleItem;

/**
 * First Text Magic page: the typed text framed by decorative symbols, one frame per row, each row
 * with copy, share and WhatsApp buttons (the same rows as the number page).
 */
public class DecorationFragment extends Fragment {

    /** Text shown in every frame while the field is blank. */
    public static final String SAMPLE_TEXT = "Text Magic";

    /** Each frame is the text that goes before and after the typed text. */
    private static final String[][] FRAMES = {
            {"\uA9C1\u0F3A ", " \u0F3B\uA9C2"},
            {"\u2605\u5F61 ", " \u5F61\u2605"},
            {"\u2022\u00B4\u00AF`\u2022. ", " .\u2022\u00B4\u00AF`\u2022"},
            {"\u2730 ", " \u2730"},
            {"\u2665\u2665 ", " \u2665\u2665"},
            {"\u3010 ", " \u3011"},
            {"\u300E ", " \u300F"},
            {"\u2767 ", " \u2619"},
            {"\u00B8,\u00F8\u00A4\u00BA\u00B0`\u00B0\u00BA\u00A4\u00F8,\u00B8 ", " \u00B8,\u00F8\u00A4\u00BA\u00B0`\u00B0\u00BA\u00A4\u00F8,\u00B8"},
            {"\u2E1C ", " \u2E1D"},
            {"\u2727\u2022 ", " \u2022\u2727"},
            {"\u2601 ", " \u2601"},
            {"\uD83C\uDF38 ", " \uD83C\uDF38"},
            {"\uD83D\uDD25 ", " \uD83D\uDD25"},
            {"\u2620 ", " \u2620"},
    };

    public RecyclerView recyclerView;
    public StyleAdapter adapter;
    public ArrayList<StyleItem> styleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decoration, container, false);
        recyclerView = view.findViewById(R.id.rvDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // onCreateView can run again on the same fragment instance while this field keeps its old
        // rows. Without the clear the rows would double, and the watcher, which only walks indices
        // 0 to FRAMES.length - 1, would leave the extra rows unchanged.
        styleList.clear();
        for (int i = 0; i < FRAMES.length; i++) {
            // Row names count from 1, so frame 0 is shown as "Decoration Style 1".
            styleList.add(new StyleItem("Decoration Style " + (i + 1), decorate(i, SAMPLE_TEXT)));
        }
        adapter = new StyleAdapter(styleList, getContext());
        recyclerView.setAdapter(adapter);
        ((EditText) view.findViewById(R.id.edtDecoration)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank or whitespace-only input falls back to the sample. Other input is kept
                // untrimmed, so " hi" keeps its leading space inside the frame.
                String text = s.toString().trim().isEmpty() ? SAMPLE_TEXT : s.toString();
                for (int i = 0; i < FRAMES.length; i++) {
                    // Updates the existing StyleItem objects in place and adds no new ones, so the
                    // adapter's list stays the same size.
                    styleList.get(i).styleValue = decorate(i, text);
                }
                // Every row changes on each keystroke, so the whole list is redrawn.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    /** The text in frame {@code index}. */
    public static String decorate(int index, String text) {
        // The index must be between 0 and FRAMES.length - 1, or the array access throws. The
        // spaces inside each frame's parts keep the symbols apart from the text.
        return FRAMES[index][0] + text + FRAMES[index][1];
    }
}
