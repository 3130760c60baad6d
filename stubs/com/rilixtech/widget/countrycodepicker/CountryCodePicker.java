// Replacement for the country-code picker library com.rilixtech:ccp (not served here): a Spinner
// that lists countries with their dial codes, India (+91) selected at start.
// Only what the app uses: the XML constructor and getSelectedCountryCode() (the code without "+").
package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class CountryCodePicker extends Spinner {

    private static final String[][] COUNTRIES = {
            {"Argentina", "54"}, {"Australia", "61"}, {"Bangladesh", "880"}, {"Brazil", "55"},
            {"Canada", "1"}, {"China", "86"}, {"Egypt", "20"}, {"France", "33"},
            {"Germany", "49"}, {"India", "91"}, {"Indonesia", "62"}, {"Italy", "39"},
            {"Japan", "81"}, {"Kenya", "254"}, {"Malaysia", "60"}, {"Mexico", "52"},
            {"Nepal", "977"}, {"Nigeria", "234"}, {"Pakistan", "92"}, {"Philippines", "63"},
            {"Russia", "7"}, {"Saudi Arabia", "966"}, {"South Africa", "27"}, {"Spain", "34"},
            {"Sri Lanka", "94"}, {"Turkey", "90"}, {"United Arab Emirates", "971"},
            {"United Kingdom", "44"}, {"United States", "1"},
    };
    private static final String DEFAULT_CODE = "91";

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[COUNTRIES.length];
        int selected = 0;
        for (int i = 0; i < COUNTRIES.length; i++) {
            labels[i] = "+" + COUNTRIES[i][1] + " " + COUNTRIES[i][0];
            if (COUNTRIES[i][1].equals(DEFAULT_CODE) && selected == 0) {
                selected = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(selected);
    }

    /** The dial code of the selected country, digits only (e.g. "91"). */
    public String getSelectedCountryCode() {
        int position = getSelectedItemPosition();
        if (position < 0 || position >= COUNTRIES.length) {
            return DEFAULT_CODE;
        }
        return COUNTRIES[position][1];
    }

}
