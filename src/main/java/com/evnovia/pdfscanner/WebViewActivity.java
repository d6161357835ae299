package com.evnovia.pdfscanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.TextToPDF.TextToPDF;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityWebViewBinding;
import com.evnovia.pdfscanner.utility.BarsUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * "Web to PDF": a small browser (address bar and WebView). Save reads the shown page's HTML, keeps
 * its text with headings, bold and italic, and writes it as a text PDF in the cache, named after
 * the page title. The path goes back as "WebFileName", and the PDF maker turns its pages into
 * pages of the document being made.
 */
public class WebViewActivity extends BaseBindingActivity<ActivityWebViewBinding, BaseViewModel> {
    private static final String OUTPUT_FOLDER = "WebToPDF";
    private static final int TIMEOUT_MS = 20000;
    /**
     * Pages larger than this are cut; the PDF keeps the text read so far.
     */
    private static final int MAX_PAGE_BYTES = 5 * 1024 * 1024;
    private static final Pattern TITLE = Pattern.compile("(?is)<title[^>]*>(.*?)</title>");
    private static final Pattern CHARSET = Pattern.compile("(?i)charset=\"?([\\w-]+)");
    /**
     * Elements whose content is not page text.
     */
    private static final Pattern NON_TEXT = Pattern.compile(
            "(?is)<(script|style|noscript|template|svg|head)\\b[^>]*>.*?</\\1\\s*>|<!--.*?-->");

    private String currentUrl;
    private boolean saving;

    /**
     * The browser screen layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    /**
     * No screen state beyond the WebView, so the plain base view model.
     */
    @Override
    public Class<BaseViewModel> getViewModel() {
        return BaseViewModel.class;
    }

    /**
     * Sets up the toolbar (back leaves without a result, save writes the PDF), the address bar
     * (Go loads the address) and the WebView (links open inside it, progress in the bar).
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        binding.toolbar.toolbarTitle.setText(R.string.web_to_pdf);
        binding.toolbar.imgIconBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.btnSave.setVisibility(View.VISIBLE);
        binding.toolbar.btnSave.setOnClickListener(v -> savePage());

        binding.progressBar.setMax(100);
        binding.progressBar.setVisibility(View.GONE);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            /**
             * Remembers the page now shown and puts its address in the bar.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Links followed inside the page change what Save converts.
                currentUrl = url;
                binding.edtUrl.setText(url);
            }
        });
        binding.webView.setWebChromeClient(new WebChromeClient() {
            /**
             * Shows loading progress in the bar, hidden once complete.
             */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                binding.progressBar.setProgress(newProgress);
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        binding.edtUrl.setOnEditorActionListener((v, actionId, event) -> {
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE || enter) {
                loadAddress();
                return true;
            }
            return false;
        });
        BannerAds.initBannerAds(this);
    }

    /**
     * Nothing to observe: the WebView holds the page.
     */
    @Override
    public void setUpData() {
    }

    /**
     * Back steps through the WebView's history first, then leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Loads the typed address, adding https:// when no scheme is given.
     */
    private void loadAddress() {
        String url = typedUrl();
        if (url == null) {
            Toast.makeText(this, R.string.web_url_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        currentUrl = url;
        binding.edtUrl.setText(url);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(binding.edtUrl.getWindowToken(), 0);
        }
        binding.webView.loadUrl(url);
    }

    /**
     * Reads the current page (or the typed address if none was loaded) off the main thread, writes
     * its text PDF and returns the path. Failures are shown as a message and leave the screen open.
     */
    private void savePage() {
        if (saving) {
            return;
        }
        String url = currentUrl != null ? currentUrl : typedUrl();
        if (url == null) {
            Toast.makeText(this, R.string.web_url_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        saving = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(0);
        Context appContext = getApplicationContext();
        File folder = new File(getCacheDir(), OUTPUT_FOLDER);
        new Thread(() -> {
            File output = null;
            try {
                String html = download(url);
                String title = findTitle(html);
                Spanned text = Html.fromHtml(NON_TEXT.matcher(html).replaceAll(""), Html.FROM_HTML_MODE_LEGACY);
                if (TextUtils.getTrimmedLength(text) == 0) {
                    throw new IOException("The page has no text: " + url);
                }
                output = new File(folder, fileNameFor(title, url));
                TextToPDF.writePdf(appContext, text, output);
            } catch (Exception e) {
                e.printStackTrace();
                output = null;
            }
            final File result = output;
            runOnUiThread(() -> {
                saving = false;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                if (result != null) {
                    setResult(RESULT_OK, new Intent().putExtra(TextToPDF.EXTRA_FILE, result.getAbsolutePath()));
                    finish();
                } else {
                    Toast.makeText(this, "Failed to create PDF", Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    /**
     * The typed address, trimmed, with https:// added when it has no scheme; null when blank.
     */
    private String typedUrl() {
        String url = binding.edtUrl.getText() == null ? "" : binding.edtUrl.getText().toString().trim();
        if (url.isEmpty()) {
            return null;
        }
        if (!url.contains("://") && !url.startsWith("about:")) {
            url = "https://" + url;
        }
        return url;
    }

    /**
     * The page source as text, in the charset its server names (UTF-8 otherwise). Redirects are
     * followed; an HTTP error status fails.
     */
    private static String download(String address) throws IOException {
        URLConnection connection = new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Linux; Android) PDFScanner");
        if (connection instanceof HttpURLConnection) {
            HttpURLConnection http = (HttpURLConnection) connection;
            http.setInstanceFollowRedirects(true);
            int code = http.getResponseCode();
            if (code >= 400) {
                http.disconnect();
                throw new IOException("HTTP " + code + " for " + address);
            }
        }
        Charset charset = StandardCharsets.UTF_8;
        String contentType = connection.getContentType();
        if (contentType != null) {
            Matcher matcher = CHARSET.matcher(contentType);
            if (matcher.find() && Charset.isSupported(matcher.group(1))) {
                charset = Charset.forName(matcher.group(1));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1 && bytes.size() < MAX_PAGE_BYTES) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), charset);
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }

    /**
     * Text of the page's <title>, or "" when it has none.
     */
    private static String findTitle(String html) {
        Matcher matcher = TITLE.matcher(html);
        if (matcher.find()) {
            return Html.fromHtml(matcher.group(1), Html.FROM_HTML_MODE_LEGACY).toString().trim();
        }
        return "";
    }

    /**
     * "<title>.pdf" with characters not allowed in file names replaced; the host name when the
     * page has no title.
     */
    private static String fileNameFor(String title, String url) {
        String name = title;
        if (name == null || name.isEmpty()) {
            name = Uri.parse(url).getHost();
        }
        if (name == null || name.isEmpty()) {
            name = "Web page";
        }
        name = name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        if (name.length() > 60) {
            name = name.substring(0, 60).trim();
        }
        return name + ".pdf";
    }
}
