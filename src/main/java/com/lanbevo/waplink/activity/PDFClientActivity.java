/*
 * Displays a PDF file whose path comes in the pdf_file_path Intent extra, with a page counter and
 * a SeekBar that both follow and control the current page. onCreate reads the path and binds
 * views, then showPdf loads the file into PDFView with this activity as the draw, load and
 * page-change listener. showPdf also shows a loading dialog that loadComplete dismisses.
 * onPageChanged and onProgressChanged share seekingByUser, so a page change caused by dragging
 * doesn't move the bar back. readResult becomes 1 once the last page is shown, and both the back
 * icon and the back key return it under pdf_read_result with result code 200.
 */
package com.lanbevo.waplink.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnDrawListener;
import com.joanzapata.pdfview.listener.OnLoadCompleteListener;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.lanbevo.waplink.R;
import com.lanbevo.waplink.widget.DialogHelper;

import java.io.File;

/**
 * PDF阅读器的界面
 */
public class PDFClientActivity extends FragmentActivity
        implements SeekBar.OnSeekBarChangeListener, OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {

    public static final String TAG = PDFClientActivity.class.getSimpleName();

    // PDFView来自第三方库pdfViewer
    PDFView pdfView;
    ImageView backButton;
    TextView pageNumText;
    SeekBar progressSeekBar;

    String filePath;
    int pageIndex;
    /**
     * Set by loadComplete and 0 until then, so dragging before loading finishes maps every
     * position to page 0.
     */
    int pageCount;

    // 加载对话框
    Dialog loadingDialog;
    /**
     * Set by a user drag and cleared by the next page change, so that one change does not
     * overwrite the bar the user is holding.
     */
    boolean seekingByUser = false;

    // 记录这次阅读行为的结果，是否是读完了该pdf
    int readResult = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pdf);

        // Step 1: Load file path from Intent
        loadPathFromIntent();

        // Step 2: Bind views
        bindViews();

        // Step 3: Show pdf
        showPdf();
    }

    private void loadPathFromIntent() {
        filePath = getIntent().getStringExtra("pdf_file_path");
    }

    private void bindViews() {
        pdfView = (PDFView) findViewById(R.id.pdfView);
        pageNumText = (TextView) findViewById(R.id.pdf_page_num);
        progressSeekBar = (SeekBar) findViewById(R.id.pdf_play_progress);
        backButton = (ImageView) findViewById(R.id.pdf_back);//返回按钮
    }

    private void showPdf() {
        File file = new File(filePath);
        // When the file is missing, nothing is loaded, no dialog appears and the back icon gets no
        // listener; only the back key still leaves with a result.
        if (file.exists()) {
            // 当pdf文件还存在的时候才显示它，使用了第三方库pdfView，从上面的filePath文件打开
            try {
                pdfView.fromFile(file)
                        .a(1)
                        .a(true)
                        .onDraw(this)
                        .onLoad(this)
                        .onPageChange(this)
                        .load();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.pdf_load_error_tip, Toast.LENGTH_LONG).show();
            }

            progressSeekBar.setOnSeekBarChangeListener(this);
            // 给返回图标注册回调
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // 告诉上个界面PDF实际的观看情况
                    intent.putExtra("pdf_read_result", readResult);
                    // 返回200代表来自pdf界面的返回结果
                    PDFClientActivity.this.setResult(200, intent);
                    PDFClientActivity.this.finish();
                }
            });

            // Shown after load() is called and dismissed in loadComplete once the page count is
            // known.
            loadingDialog = DialogHelper.createLoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    // 界面显示，回调，第三方控件库的回调。
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    // 加载完成回调
    @Override
    public void loadComplete(int nbPages) {
        pageCount = nbPages;

        // The check avoids dismissing a dialog that has already closed.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 页面滚动的回调函数
    @Override
    public void onPageChanged(int page, int pageCount) {
        // 当前是第page页，共pageCount页
        pageNumText.setText(page + "/" + pageCount);
        if (!seekingByUser) {
            // Page 3 of 10 gives 0.3 × 100 = 30, so the bar shows the same fraction the counter
            // does.
            progressSeekBar.setProgress((int) (page * 1.0f / pageCount * 100));
        }
        // Cleared after every page change, so only the first change following a drag skips the bar
        // update.
        seekingByUser = false;

        // Once set to 1 it is never reset, so reaching the last page once counts as having read
        // the whole file.
        if (page == pageCount) {
            readResult = 1;//都查看完毕了
        }

    }

    // 进度条拖动回调，用户拖动时跳转到对应页
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            seekingByUser = true;
            // Progress 50 with 10 pages gives 5.0, which is truncated to page 5.
            float page = progress * 1.0f / 100 * pageCount;
            pdfView.a((int) page);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    // 按返回键代表离开这个界面，携带了阅读结果
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();

            intent.putExtra("pdf_read_result", readResult);

            // notify client to know pdf mResult
            setResult(200, intent);
            finish();

            // Returning true marks the back key as handled here; other keys return false.
            return true;
        }
        return false;
    }
}
