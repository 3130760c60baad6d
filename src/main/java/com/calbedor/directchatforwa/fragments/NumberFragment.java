/*
 * Shows typed text as six variants in a RecyclerView, each made by replacing every decimal digit
 * with the character at the same index of one ten-character set. onCreateView inflates the layout,
 * seeds six style items, builds the adapter and attaches the watcher to the edit field. On each
 * text change the watcher rewrites all six item values in place and refreshes the adapter. The
 * watcher relies on styleList and adapter having been set up by onCreateView.
 */
package com.calbedor.directchatforwa.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.directchatforwa.R;

import java.util.ArrayList;

import adapters.StyleAdapter;

import t3.StyleItem;

public class NumberFragment extends Fragment {

    /**
     * Captured in onCreate and handed to the adapter when the view is created.
     */
    public Context context;
    /**
     * Working string for the row being built; after the loop it holds only the last row's result.
     */
    public String convertedText;

    public RecyclerView recyclerView;
    public StyleAdapter adapter;
    /**
     * Shared by the watcher and the adapter; its order must match the rows of strArr.
     */
    public ArrayList<StyleItem> styleList = new ArrayList<>();

    public class NumberTextWatcher implements TextWatcher {
        public void afterTextChanged(Editable editable) {
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            String encrypt2 =charSequence.toString();

            // Blank or whitespace-only input becomes the ten plain digits, so each row shows its
            // full set, and row three matches its starting value.
            if (encrypt2.trim().length() == 0) {
                encrypt2 = "0123456789";
            }

            // Each row must hold exactly ten characters. The character at position n replaces
            // digit n, and rows run in the same order as the items added in onCreateView.
            String[] strArr = {"\u24ea\u2780\u2781\u2782\u2783\u2784\u2785\u2786\u2787\u2788",
                    "\u24ff\u278a\u278b\u278c\u278d\u278e\u278f\u2790\u2791\u2792", "0123456789",
                    "\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19",
                    "\u24aa\u2474\u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c",
                    "\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089"};

            // Six is the fixed number of rows and of list items.
            for (int i4 = 0; i4 < 6; i4++) {
                // Reset from the input for each row so one row's replacements never carry into the
                // next.
                NumberFragment.this.convertedText = encrypt2;

                for (int i5 = 0; i5 < 10; i5++) {
                    // replaceAll takes a regex, but a single digit matches only itself. Non-digits
                    // are left alone, so input "a1" becomes "a" followed by character 1 of the
                    // row.
                    NumberFragment.this.convertedText = NumberFragment.this.convertedText.replaceAll(String.valueOf("0123456789".charAt(i5)), String.valueOf(strArr[i4].charAt(i5)));
                }
                // Needs the six items added in onCreateView, or this index is out of range.
                NumberFragment.this.styleList.get(i4).styleValue = NumberFragment.this.convertedText;
            }
            // notify the adapter that its data changed
            NumberFragment.this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Suppressed because the layout manager below gets its orientation as a raw int.
     */
    @SuppressLint("WrongConstant")
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_number, viewGroup, false);
        LinearLayout linerEdit = (LinearLayout) inflate.findViewById(R.id.linerEdit);
        ((EditText) inflate.findViewById(R.id.edtText)).addTextChangedListener(new NumberTextWatcher());
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recycler_view_fancytextgenerator);
        ImageView imgholder = (ImageView) inflate.findViewById(R.id.searchicon);
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        // The list is a field, so clearing it stops a recreated view from adding a second set of
        // six items.
        styleList.clear();
        // Starting values match what the watcher produces for blank input.
        styleList.add(new StyleItem("Number Style 1", "\u24ea\u2780\u2781\u2782\u2783\u2784\u2785\u2786\u2787\u2788"));
        styleList.add(new StyleItem("Number Style 2", "\u24ff\u278a\u278b\u278c\u278d\u278e\u278f\u2790\u2791\u2792"));
        styleList.add(new StyleItem("Number Style 3", "0123456789"));
        styleList.add(new StyleItem("Number Style 4", "\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19"));
        styleList.add(new StyleItem("Number Style 5", "\u24aa\u2474\u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c"));
        styleList.add(new StyleItem("Number Style 6", "\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089"));
        // Passes context as onCreate set it. If onCreate has not run yet, this passes null.
        this.adapter = new StyleAdapter(styleList, this.context);
        recyclerView.setAdapter(this.adapter);
        return inflate;
    }


    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.context = getContext();
    }
}
