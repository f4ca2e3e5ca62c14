package com.zenroro.b2b;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the YouTube video whose id comes in the "videoid" extra, in the video's embedded player
 * page. Back closes it.
 */
public class AppYoutubeActivity extends AppCompatActivity {

    static final String EMBED_URL = "https://www.youtube.com/embed/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_youtube);
        WebView webView = findViewById(R.id.youtube_player);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(EMBED_URL + getIntent().getStringExtra("videoid") + "?autoplay=1");
    }
}
