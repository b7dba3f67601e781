/*
 * Shows the terms and conditions, bundled as an HTML asset, in a WebView. The screen reuses the
 * FAQ layout binding and replaces its title text. onCreate reads the asset into a string through
 * StreamToString and loads that string into the WebView with JavaScript enabled. If the asset
 * cannot be opened or read, the error is printed and the WebView is left empty.
 */
package com.lanvatro.activity;

import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.lanvatro.R;
import com.lanvatro.databinding.ActivityFaqBinding;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public class TermsActivity extends AppCompatActivity {

    /**
     * Binding for the FAQ layout; the title is set to the terms text at runtime.
     */
    ActivityFaqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_faq);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.txttile.setText("Terms & Conditions");
        AssetManager assetManager = getBaseContext().getAssets();
        try {
            // Throws IOException if the asset is missing. The catch below then prints it, and the
            // page stays blank.
            InputStream file = assetManager.open("hsc/terms.html", AssetManager.ACCESS_BUFFER);
            String data = StreamToString(file);
            file.close();
            binding.webView.getSettings().setJavaScriptEnabled(true);
            // Setting a WebViewClient makes links open inside this WebView rather than being
            // handed to another app.
            binding.webView.setWebViewClient(new WebViewClient());
            binding.webView.setWebChromeClient(new WebChromeClient());
            // With a null base URL, the page loads as about:blank, so relative links and resources
            // in the HTML have nothing to resolve against.
            binding.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole stream as UTF-8, in reads of up to 1024 chars, until read returns -1. For
     * example, 2500 chars take at least three reads. A null stream gives "", and the stream is
     * left open for the caller to close.
     */
    public static String StreamToString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        Reader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        int n;
        while ((n = reader.read(buffer)) != -1) {
            writer.write(buffer, 0, n);
        }
        return writer.toString();
    }

    private String readTxt() {

        InputStream inputStream;
        try {
            inputStream = getResources().getAssets().open("hsc/hsc.html");
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                int i = inputStream.read();
                while (i != -1) {
                    byteArrayOutputStream.write(i);
                    i = inputStream.read();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return byteArrayOutputStream.toString();
        } catch (IOException e1) {
            return "Failed loading html.";
        }
    }

}
