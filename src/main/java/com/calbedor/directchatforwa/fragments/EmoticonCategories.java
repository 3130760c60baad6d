/*
 * Lets a position in the Emoticons tabs be turned into the string-array resource that holds that
 * category's emoticons. The class only holds constants and cannot be instantiated.
 */
package com.calbedor.directchatforwa.fragments;

import com.calbedor.directchatforwa.R;

/**
 * The string arrays of the 24 emoticon categories, in the order of the Emoticons tab titles.
 */
public final class EmoticonCategories {
    /**
     * Index i is read as the category of tab i. A new category needs its id at the same position
     * as its tab title, or tabs show the wrong emoticons.
     */
    public static final int[] ARRAY_IDS = {
            R.array.emoticon_happy, R.array.emoticon_love, R.array.emoticon_music,
            R.array.emoticon_animals, R.array.emoticon_flag, R.array.emoticon_newyear,
            R.array.emoticon_weapon, R.array.emoticon_sad, R.array.emoticon_dance,
            R.array.emoticon_scared, R.array.emoticon_surprised, R.array.emoticon_failure,
            R.array.emoticon_evil, R.array.emoticon_smug, R.array.emoticon_number,
            R.array.emoticon_sorry, R.array.emoticon_confused, R.array.emoticon_shy,
            R.array.emoticon_angry, R.array.emoticon_wink, R.array.emoticon_tired,
            R.array.emoticon_kiss, R.array.emoticon_bye, R.array.emoticon_other,
    };

    private EmoticonCategories() {
    }
}
