/*
 * Reorders, turns and deletes the pages of a PDF and writes the result back over the same file.
 * setUpData takes the file and password from the static hand-off, asks for a password if needed,
 * then starts ThumbnailsAsync, which renders each page with Pdfium into the pages list. The
 * adapter and drag helper change that list on the main thread. save turns it into parallel order
 * and rotation arrays for SaveAsync, which rebuilds the file with pdfbox. On success it posts
 * UpdateFileEvent and finishes with RESULT_OK.
 */
package com.evnovia.pdfscanner.PDFEditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityPdfeditorBinding;
import com.evnovia.pdfscanner.databinding.EditPdfListImageDialogBinding;
import com.evnovia.pdfscanner.databinding.LayoutItemGridEditorBinding;
import com.evnovia.pdfscanner.fragments.dialog.PdfPasswordPrompt;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.PdfToolFiles;
import com.evnovia.pdfscanner.utility.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Organises the pages of a PDF: they are shown as a grid of thumbnails that can be dragged into a
 * new order, turned left or right, deleted (one page always stays) or viewed larger; Save writes
 * the PDF back in place. Callers hand over the file and, for a locked one, its password through
 * the static fields before starting the screen (a locked file handed without its password asks
 * for it); a locked file stays locked with the same password.
 */
public class PDFEditorActivity extends BaseBindingActivity<ActivityPdfeditorBinding, HomeViewModel> {
    /** The PDF to organise; set by the caller before starting this screen. */
    public static File currentFile;
    /** The password of currentFile when it is locked, else null; set with currentFile. */
    public static String password;

    /** Width in pixels of the thumbnails. */
    private static final int THUMB_WIDTH = 300;

    /**
     * Grid order is save order; filled only by ThumbnailsAsync.onPostExecute, then changed by
     * drags, turns and deletions.
     */
    private final List<PageItem> pages = new ArrayList<>();
    private PagesAdapter adapter;
    /**
     * This screen's own copies of the static hand-off, taken in setUpData so a later caller cannot
     * change them mid-edit.
     */
    private File file;
    private String filePassword;

    /**
     * One page of the grid: which page of the file it is, the turn added to it, and its
     * thumbnail.
     */
    private static class PageItem {
        /**
         * Zero-based index of the page in the file as loaded; SaveAsync uses it to pick the
         * original PDPage.
         */
        final int sourceIndex;
        final Bitmap thumbnail;
        /**
         * Degrees added by the user, kept by turn as 0, 90, 180 or 270 and added to the page's own
         * rotation on save.
         */
        int rotation;

        PageItem(int sourceIndex, Bitmap thumbnail) {
            this.sourceIndex = sourceIndex;
            this.thumbnail = thumbnail;
        }
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfeditor;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        // Needed before pdfbox-android reads any document.
        PDFBoxResourceLoader.init(this);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.toolbar.getMenu().add(R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.toolbar.setOnMenuItemClickListener(item -> {
            save();
            return true;
        });
        adapter = new PagesAdapter();
        binding.recycleViewEditor.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recycleViewEditor.setAdapter(adapter);
        // Drag is allowed in all four directions and swipe in none, so onSwiped never runs.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                                  @NonNull RecyclerView.ViewHolder to) {
                // onMove is called each time the dragged cell passes a neighbour, so a long drag
                // is a chain of swaps. For example, dragging cell 0 to cell 2 swaps 0↔1 and then
                // 1↔2.
                Collections.swap(pages, from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                adapter.notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Page numbers follow the new order once the drag ends.
                adapter.notifyDataSetChanged();
            }
        }).attachToRecyclerView(binding.recycleViewEditor);
    }

    /**
     * Renders the thumbnails in the background; without a readable file the screen closes. A
     * locked file handed without its password asks for it first. The handed password is taken
     * once, so it is not reused for the next file.
     */
    @Override
    public void setUpData() {
        // Read the statics before clearing password, because ThumbnailsAsync and SaveAsync only
        // see these copies.
        file = currentFile;
        filePassword = password;
        password = null;
        BannerAds.initBannerAds(this);
        // A missing path or a directory closes the screen before any Pdfium or pdfbox work.
        if (file == null || !file.isFile()) {
            Toast.makeText(this, "File Not Exists..", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.toolbar.setTitle(file.getName());
        // Prompt only when no password came with a locked file; the given one is stored before
        // loading, so rendering and saving both use it.
        if ((filePassword == null || filePassword.isEmpty()) && Utils.isPdfPasswordProtected(this, file.getPath())) {
            PdfPasswordPrompt.ask(this, file, given -> {
                filePassword = given;
                loadThumbnails();
            });
        } else {
            loadThumbnails();
        }
    }

    private void loadThumbnails() {
        binding.editProgress.setVisibility(View.VISIBLE);
        // The task copies file and filePassword in its constructor, so this must run after they
        // are set.
        new ThumbnailsAsync(this).execute();
    }

    /**
     * Shows a page larger, turned as it will be saved.
     */
    private void showPage(PageItem item) {
        EditPdfListImageDialogBinding dialogBinding = EditPdfListImageDialogBinding.inflate(getLayoutInflater());
        dialogBinding.editPdfListItemImageDialogImage.setImageBitmap(turned(item));
        new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    private static Bitmap turned(PageItem item) {
        // With no turn, the thumbnail itself is returned. Otherwise a new bitmap is built on each
        // call; for example, a 300×425 thumbnail turned 90 becomes 425×300.
        if (item.thumbnail == null || item.rotation == 0) {
            return item.thumbnail;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(item.rotation);
        return Bitmap.createBitmap(item.thumbnail, 0, 0, item.thumbnail.getWidth(), item.thumbnail.getHeight(), matrix, true);
    }

    /**
     * Writes the pages in the grid's order, with their turns, over the file, then closes with
     * RESULT_OK.
     */
    private void save() {
        // The list is empty when thumbnails failed to load, so there is nothing to write.
        if (pages.isEmpty()) {
            return;
        }
        // For example, take a 3-page file whose first two pages are swapped, whose last page is
        // deleted, and whose new first cell is turned right. That gives order {1, 0} and rotations
        // {90, 0}.
        int[] order = new int[pages.size()];
        int[] rotations = new int[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            order[i] = pages.get(i).sourceIndex;
            rotations[i] = pages.get(i).rotation;
        }
        binding.editProgress.setVisibility(View.VISIBLE);
        // The progress bar stays visible until SaveAsync.onPostExecute hides it.
        new SaveAsync(this, file, filePassword, order, rotations).execute();
    }

    /**
     * The grid cells: thumbnail, page number and the turn, delete and view buttons.
     */
    private class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final LayoutItemGridEditorBinding itemBinding;

            Holder(LayoutItemGridEditorBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutItemGridEditorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Listeners are set again on every bind; turn and delete look up the position at click
            // time rather than using the bound position.
            PageItem item = pages.get(position);
            holder.itemBinding.image.setImageBitmap(turned(item));
            holder.itemBinding.pageIndex.setText(String.valueOf(position + 1));
            holder.itemBinding.rotatLeft.setOnClickListener(v -> turn(holder, -90));
            holder.itemBinding.rotateRight.setOnClickListener(v -> turn(holder, 90));
            holder.itemBinding.delete.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                // NO_POSITION while the cell is being removed or its data has not been laid out
                // again.
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                // The last remaining page cannot be deleted, so save never writes a document with
                // no pages.
                if (pages.size() == 1) {
                    Toast.makeText(PDFEditorActivity.this, "A PDF needs at least one page", Toast.LENGTH_SHORT).show();
                    return;
                }
                pages.remove(at);
                // A full refresh renumbers every following cell.
                notifyDataSetChanged();
            });
            // The view button uses the item captured at bind; clearView's full refresh rebinds
            // cells after a drag.
            holder.itemBinding.extramenu.setOnClickListener(v -> showPage(item));
            holder.itemBinding.image.setOnClickListener(v -> showPage(item));
        }

        private void turn(Holder holder, int degrees) {
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                PageItem item = pages.get(at);
                // Keeps the sum in 0 to 359 even for negative turns; for example, 0 - 90 gives -90
                // % 360 = -90, then +360 = 270, and 270 + 90 gives 360 % 360 = 0.
                item.rotation = ((item.rotation + degrees) % 360 + 360) % 360;
                notifyItemChanged(at);
            }
        }

        @Override
        public int getItemCount() {
            return pages.size();
        }
    }

    /**
     * Renders a small image of every page.
     */
    private static class ThumbnailsAsync extends AsyncTask<Void, Void, List<PageItem>> {
        private final PDFEditorActivity activity;
        private final Context appContext;
        private final File source;
        private final String sourcePassword;

        ThumbnailsAsync(PDFEditorActivity activity) {
            this.activity = activity;
            this.appContext = activity.getApplicationContext();
            // Snapshot taken on the main thread, so doInBackground does not read activity fields.
            this.source = activity.file;
            this.sourcePassword = activity.filePassword;
        }

        @Override
        protected List<PageItem> doInBackground(Void... voids) {
            List<PageItem> items = new ArrayList<>();
            try {
                PdfiumCore core = new PdfiumCore(appContext);
                PdfDocument document = PdfToolFiles.open(core, source, sourcePassword);
                try {
                    // openPage comes before the size and render calls for that page.
                    for (int i = 0; i < core.getPageCount(document); i++) {
                        core.openPage(document, i);
                        // Height keeps the page's aspect ratio. An A4 page of 595×842 points gives
                        // 300 × 842 / 595 = 424.5, rounded to 425. The max(1) guards stop a zero
                        // width dividing by zero and a zero height making an empty bitmap.
                        int height = Math.max(1, Math.round(THUMB_WIDTH * (float) core.getPageHeightPoint(document, i)
                                / Math.max(1, core.getPageWidthPoint(document, i))));
                        Bitmap thumbnail = Bitmap.createBitmap(THUMB_WIDTH, height, Bitmap.Config.ARGB_8888);
                        core.renderPageBitmap(document, thumbnail, i, 0, 0, THUMB_WIDTH, height);
                        items.add(new PageItem(i, thumbnail));
                    }
                } finally {
                    // Closing in finally frees the native document even when rendering throws.
                    core.closeDocument(document);
                }
            } catch (IOException e) {
                // An IOException returns the pages gathered so far; an empty list is shown as the
                // opening-error toast.
                e.printStackTrace();
            }
            return items;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void onPostExecute(List<PageItem> items) {
            // The screen may have closed while rendering ran, so its views are left alone.
            if (activity.isDestroyed()) {
                return;
            }
            activity.binding.editProgress.setVisibility(View.GONE);
            if (items.isEmpty()) {
                Toast.makeText(activity, R.string.file_opening_error, Toast.LENGTH_LONG).show();
                return;
            }
            // The whole list is replaced, so a second load would not duplicate pages.
            activity.pages.clear();
            activity.pages.addAll(items);
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the page list in the new order and writes it to a temporary file next to the PDF,
     * which then replaces it, so a failure leaves the PDF untouched.
     */
    private static class SaveAsync extends AsyncTask<Void, Void, Boolean> {
        private final PDFEditorActivity activity;
        private final File target;
        private final String targetPassword;
        private final int[] order;
        private final int[] rotations;

        SaveAsync(PDFEditorActivity activity, File target, String targetPassword, int[] order, int[] rotations) {
            this.activity = activity;
            this.target = target;
            this.targetPassword = targetPassword;
            this.order = order;
            this.rotations = rotations;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The temporary file sits in the same folder as the PDF, for example "doc.pdf.tmp", so
            // the final rename stays within that folder.
            File temporary = new File(target.getParentFile(), target.getName() + ".tmp");
            try (PDDocument document = PdfToolFiles.load(target, targetPassword)) {
                // Pages are copied into a list before removal, because removing them while
                // iterating the page tree would change what is being iterated.
                List<PDPage> original = new ArrayList<>();
                for (PDPage page : document.getPages()) {
                    original.add(page);
                }
                // Every page is detached and then only those named in order are added back;
                // deleted pages are simply not re-added.
                for (PDPage page : original) {
                    document.removePage(page);
                }
                for (int i = 0; i < order.length; i++) {
                    PDPage page = original.get(order[i]);
                    // The user's turn is added to the page's stored rotation; for example, 270 +
                    // 180 = 450 % 360 = 90.
                    page.setRotation(((page.getRotation() + rotations[i]) % 360 + 360) % 360);
                    document.addPage(page);
                }
                PdfToolFiles.saveKeepingLock(document, targetPassword, temporary);
            } catch (IOException | RuntimeException e) {
                // Any failure deletes the partly written temporary file; the original PDF has not
                // been touched yet.
                e.printStackTrace();
                temporary.delete();
                return false;
            }
            // Only a successful rename replaces the original; false is reported as a failure.
            return temporary.renameTo(target);
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            activity.binding.editProgress.setVisibility(View.GONE);
            if (!saved) {
                Toast.makeText(activity, "Failed...", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity, "Saved", Toast.LENGTH_SHORT).show();
            // Tells EventBus subscribers that a file on disk changed.
            EventBus.getDefault().post(new UpdateFileEvent());
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }
}
