/*
 * Shows a shuffled list of quotes for the category named by the "title" extra, with either a
 * native or a banner ad. The title is matched against fixed keywords, and the chosen Quotes list
 * goes to a QuotesAdapter. The adapter gets this activity as its QuoteActionCallback, so share and
 * copyText are the actions it calls back into.
 */
package com.calbedor.directchatforwa.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import adapters.QuotesAdapter
import ads.NativeAdHelper
import callbacks.QuoteActionCallback
import com.calbedor.directchatforwa.MyAppRepeater
import com.calbedor.directchatforwa.R
import app.util.Quotes

class QuotesListActivity : AppCompatActivity(), QuoteActionCallback {
    private lateinit var headerText: TextView
    private lateinit var quotesList: RecyclerView
    private lateinit var backButton: ImageView
    private var title: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotes_list)
        title = intent.getStringExtra("title")

        findViewById<ImageView>(R.id.btnBack).setOnClickListener { onBackPressedDispatcher.onBackPressed() }



        backButton = findViewById(R.id.btnBack)
        headerText = findViewById(R.id.textHeader)
        quotesList = findViewById(R.id.rvQuotes)
        // A frequency of exactly 1 loads the large native ad. Any other value loads the small
        // banner.
        if (MyAppRepeater.getAdFrequency()==1)
        {
            NativeAdHelper.loadNativeAd(this, findViewById<FrameLayout>(R.id.framLarge), findViewById<RelativeLayout>(R.id.rlNative), 1)
        }
        else
        {
            NativeAdHelper.loadBannerAd(this, findViewById<FrameLayout>(R.id.framSmall), findViewById<RelativeLayout>(R.id.rlBanner), 1)
        }

        headerText.text = title

        // Branches are tried in order and the first keyword found wins, so "Funny Love" shows the
        // humor quotes. If no keyword matches, no adapter is set and the list stays empty. If
        // title is null, the first check throws.
        when {
            title!!.contains("Funny") -> showQuotes(Quotes.humorQuotes)
            title!!.contains("Best") -> showQuotes(Quotes.inspirationQuotes)
            title!!.contains("Cool") -> showQuotes(Quotes.successQuotes)
            title!!.contains("Love") -> showQuotes(Quotes.loveQuotes)
            title!!.contains("Clever") -> showQuotes(Quotes.intelligenceQuotes)
            title!!.contains("Cute") -> showQuotes(Quotes.encouragementQuotes)
            title!!.contains("Fitness") -> showQuotes(Quotes.strengthQuotes)
            title!!.contains("Art") -> showQuotes(Quotes.artQuotes)
            title!!.contains("Sad") -> showQuotes(Quotes.sadnessQuotes)
            title!!.contains("Business") -> showQuotes(Quotes.businessQuotes)
        }

        // Replaces the listener set on the same btnBack view earlier, with the same behaviour.
        backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    /**
     * Sends the text as plain text with the app name as subject, through a chooser so the user
     * picks the target app.
     */
    override fun share(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(shareIntent, "Share with"))
    }

    /**
     * Puts the text on the clipboard under the label "text", replacing the current clip, and
     * confirms it with a short toast.
     */
    override fun copyText(text: String) {
        val clipboard =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Text copied successfully", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shuffles the given list in place rather than a copy, so the list object from Quotes is
     * reordered too.
     */
    private fun showQuotes(strings: ArrayList<String>) {
        strings.shuffle()
        val adapter = QuotesAdapter(this, strings, this)
        quotesList.adapter = adapter
    }

    companion object {
        const val ZERO = 0
    }
}
