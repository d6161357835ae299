/*
 * Exercises PDFViewerActivity, started with the same intent the documents list builds: page
 * display, the password prompt, bookmarks, the file sheet's actions, settings reload, delete,
 * print, fullscreen, the edit sheet and web download. The helpers drive the UI the way a user
 * does. menu runs a toolbar item, sheet opens the settings sheet and taps a row, nav taps the
 * bottom bar, and tap sends a down and up touch. Each helper idles the main looper afterwards so
 * the posted work has run before the assertions. The ShadowPrint shadow keeps the last
 * PrintDocumentAdapter in a static field, which lets the print tests check that printing was or
 * was not attempted. Where an action starts another screen, Robo.next gives the intent, and
 * results are fed back with receiveResult.
 */
package com.evnovia.pdfscanner.viewer;

import static com.evnovia.pdfscanner.viewer.ViewerKit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.provider.DocumentsContract;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.fragments.dialog.EnterPasswordDialog;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.BottomSheetDialogEditPDF;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.pdfviewer.SettingsActivity;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** PDFViewerActivity's jobs, started as the documents tab starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = ViewerKit.ShadowPrint.class)
public class PdfViewerTest {

    /**
     * Pages render in the background, so each test waits 1.5 s after launch before inspecting the
     * view.
     */
    private static PDFViewerActivity open(File f) throws Exception {
        PDFViewerActivity a = Robo.open(viewer(f));
        settle(1500);
        return a;
    }

    private static PDFView view(Activity a) {
        return a.findViewById(R.id.pdfView);
    }

    /**
     * The item is returned after the looper has run, so callers see the icon the action set.
     */
    private static MenuItem menu(Activity a, int id) {
        Toolbar tb = a.findViewById(R.id.toolbar);
        tb.getMenu().performIdentifierAction(id, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return tb.getMenu().findItem(id);
    }

    /** Opens the file sheet from the toolbar and taps one of its rows. */
    private static void sheet(Activity a, int row) {
        menu(a, R.id.settings);
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void nav(Activity a, int id) {
        a.findViewById(R.id.bottomNavigation).findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Down and up events at the same point 50 ms apart count as a tap; the settle lets the view's
     * delayed tap handling run.
     */
    private static void tap(View v) throws Exception {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 300, 0));
        settle(600);
    }

    /**
     * Returns null when no password dialog is showing, which lets tests assert that the dialog was
     * dismissed.
     */
    private static EnterPasswordDialog passwordDialog(PDFViewerActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof EnterPasswordDialog && ((DialogFragment) f).getDialog().isShowing()) return (EnterPasswordDialog) f;
        }
        return null;
    }

    private static int iconRes(MenuItem item) {
        // The shadow records which drawable resource the icon came from, so the bookmark state can
        // be read off it.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    @Test
    public void viewShowsPagesCounterAndTapTogglesBars() throws Exception {
        PDFViewerActivity a = open(pdf("plain.pdf", null));
        assertEquals(2, view(a).getPageCount());
        assertEquals("1 / 2", ((TextView) a.findViewById(R.id.tv_count_page)).getText().toString());
        assertEquals("plain.pdf", ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        Bitmap shot = Bitmap.createBitmap(view(a).getWidth(), view(a).getHeight(), Bitmap.Config.ARGB_8888);
        view(a).draw(new Canvas(shot));
        // Each page is drawn as a filled black box, so a point at the middle column, a quarter of
        // the way down, falls inside page 1's box.
        assertEquals(Color.BLACK, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 4));
        // The first tap hides the bars, including the edit button, and the second tap shows them
        // again.
        tap(view(a));
        assertEquals(View.GONE, a.findViewById(R.id.fab_edit).getVisibility());
        tap(view(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fab_edit).getVisibility());
    }

    @Test
    public void lockedPdfAsksPasswordUntilRightAndRefusesPrint() throws Exception {
        File locked = pdf("locked.pdf", "secret");
        PDFViewerActivity a = open(locked);
        EnterPasswordDialog dialog = passwordDialog(a);
        EditText input = dialog.requireView().findViewById(R.id.passwordInput);
        input.setText("wrong");
        dialog.requireView().findViewById(R.id.tv_ok).performClick();
        // A wrong password shows a toast and leaves the dialog open for another try.
        assertEquals(a.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        assertNotNull(passwordDialog(a));
        input.setText("secret");
        dialog.requireView().findViewById(R.id.tv_ok).performClick();
        settle(1500);
        assertNull(passwordDialog(a));
        assertEquals(2, view(a).getPageCount());
        // last is cleared so that a null afterwards proves the print framework was never called
        // for the locked file.
        ViewerKit.ShadowPrint.last = null;
        nav(a, R.id.printFile);
        assertEquals("Cannot print a password protected PDF file!", ShadowToast.getTextOfLatestToast());
        assertNull(ViewerKit.ShadowPrint.last);

        // A second launch checks that cancelling the prompt closes the viewer instead of showing
        // an empty view.
        PDFViewerActivity b = open(locked);
        passwordDialog(b).requireView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(b.isFinishing());
    }

    @Test
    public void bookmarkToggleAddsAndRemovesRoomRow() throws Exception {
        File f = pdf("mark.pdf", null);
        PDFViewerActivity a = open(f);
        // Each bookmark press toggles a Room row keyed by the file's absolute path, and switches
        // the icon between solid and outline.
        MenuItem item = menu(a, R.id.bookmark);
        assertEquals(a.getString(R.string.added_bookmark), ShadowToast.getTextOfLatestToast());
        assertNotNull(AppDatabase.getInstance().documentDao().findDocumentByPath(f.getAbsolutePath()));
        assertEquals(R.drawable.ic_bookmark_solid, iconRes(item));
        item = menu(a, R.id.bookmark);
        assertEquals(a.getString(R.string.removed_bookmark), ShadowToast.getTextOfLatestToast());
        assertNull(AppDatabase.getInstance().documentDao().findDocumentByPath(f.getAbsolutePath()));
        assertEquals(R.drawable.ic_bookmark, iconRes(item));
    }

    @Test
    public void sheetCopiesToPickedFolder() throws Exception {
        File f = pdf("copy.pdf", null);
        File folder = new File(ctx().getFilesDir(), "picked");
        // The provider must be registered before the pick result arrives, or the tree Uri would
        // not resolve.
        FolderProvider.register(folder);
        PDFViewerActivity a = open(f);
        sheet(a, R.id.lyt_copyTo);
        Intent pick = Robo.next(a);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri(FolderProvider.AUTHORITY, "root");
        // The tree Uri is delivered as the picker's result, and the viewer copies the file into it
        // under the same name.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
        // The copy must match the source byte for byte.
        assertTrue(Arrays.equals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(folder, "copy.pdf").toPath())));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.copied)));

        new File(folder, "copy.pdf").delete();
        folder.delete(); // the picked folder is gone, so the copy fails
        sheet(a, R.id.lyt_copyTo);
        shadowOf(a).receiveResult(Robo.next(a), Activity.RESULT_OK, new Intent().setData(tree));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(a.getString(R.string.unknow_err_copy)));
    }

    private static void rename(Activity a, String name) {
        sheet(a, R.id.lyt_rename);
        // The rename dialog is the newest one shown once the sheet row is tapped.
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.renameEditText2)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void sheetRenamesRefusingBlankName() throws Exception {
        File f = pdf("old.pdf", null);
        PDFViewerActivity a = open(f);
        // A name of only spaces is refused with a toast, and the file stays as it was.
        rename(a, "  ");
        assertEquals(a.getString(R.string.no_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFile());
        File other = pdf("other.pdf", null);
        // "other" becomes other.pdf, which already exists, so the rename fails and both files are
        // kept.
        rename(a, "other");
        settle(500);
        assertEquals("Unable to rename file", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFile() && other.isFile());
        rename(a, "new name");
        settle(500);
        // ".pdf" is appended to the typed name, and the space in the name is kept.
        File renamed = new File(f.getParent(), "new name.pdf");
        assertTrue(renamed.isFile());
        assertFalse(f.exists());
        // After a successful rename the viewer relaunches itself on the new path and finishes.
        Intent relaunch = Robo.next(a);
        assertEquals(renamed.getAbsolutePath(), relaunch.getStringExtra("filePath"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void sheetShowsFileInfo() throws Exception {
        PDFViewerActivity a = open(pdf("info.pdf", null));
        sheet(a, R.id.lyt_file_info);
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The message contains the title and author that the pdf helper stores, each after its
        // label.
        assertTrue(message, message.contains(a.getString(R.string.pdf_title) + "Test title"));
        assertTrue(message, message.contains(a.getString(R.string.pdf_author) + "Test author"));
        // The creation date appears in PDF date form, "D:" followed by at least eight digits.
        assertTrue(message, message.matches("(?s).*" + a.getString(R.string.pdf_creation_date) + "D:\\d{8}.*"));
    }

    @Test
    public void sheetHandsOffToMailShareOpenRearrangeAndSign() throws Exception {
        File f = pdf("hand.pdf", null);
        PDFViewerActivity a = open(f);
        sheet(a, R.id.lyt_email);
        // Email goes through a chooser, so the send intent is read from its EXTRA_INTENT.
        Intent mail = Robo.next(a).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(uri(f), mail.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf");
        // A resolve entry is registered for a PDF send, so the share path finds a handler; the
        // test then expects a plain ACTION_SEND started directly.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(send, new android.content.pm.ResolveInfo());
        sheet(a, R.id.lyt_share);
        Intent share = Robo.next(a);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri(f), share.getData());
        sheet(a, R.id.lyt_open_other_file);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, Robo.next(a).getAction());
        sheet(a, R.id.lyt_rearrange);
        assertEquals(PDFEditorActivity.class.getName(), Robo.next(a).getComponent().getClassName());
        // Rearrange passes the file to the editor through its static currentFile field, not
        // through the intent.
        assertEquals(f, PDFEditorActivity.currentFile);
        sheet(a, R.id.lyt_sign);
        Intent sign = Robo.next(a);
        assertEquals(DigitalSignatureActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(f.getAbsolutePath(), sign.getStringExtra("file_path"));
    }

    @Test
    public void settingsWriteKeysAndViewerReloadsWithThem() throws Exception {
        PDFViewerActivity a = open(pdf("set.pdf", null));
        assertTrue(view(a).isSwipeVertical());
        sheet(a, R.id.lyt_setting);
        Intent go = Robo.next(a);
        // The settings screen is opened from the intent the sheet started, so its preference
        // writes reach the viewer's default preferences.
        SettingsActivity s = Robo.open(go);
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The fourth row of the preference list is expected to be the scroll setting, so
        // reordering the preferences breaks this index.
        list.getChildAt(3).performClick();
        s.onSupportNavigateUp();
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(a).getBoolean("scroll_pref", false));
        // A cancelled result is enough to make the viewer reload with the new preference: pages
        // then swipe horizontally and both pages are still present.
        shadowOf(a).receiveResult(go, Activity.RESULT_CANCELED, null);
        settle(1000);
        assertFalse(view(a).isSwipeVertical());
        assertEquals(2, view(a).getPageCount());
    }

    @Test
    public void deleteAsksThenDeletesAndCloses() throws Exception {
        File f = pdf("del.pdf", null);
        PDFViewerActivity a = open(f);
        nav(a, R.id.deleteFile);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(f.isFile());
        // The file remains until the dialog's positive button is pressed; after it, the file is
        // gone and the viewer finishes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(f.exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void printWritesThePdfThroughTheAdapter() throws Exception {
        PDFViewerActivity a = open(pdf("print.pdf", null));
        nav(a, R.id.printFile);
        PrintDocumentAdapter adapter = ViewerKit.ShadowPrint.last;
        File out = new File(ctx().getCacheDir(), "printed.pdf");
        // The test runs the print framework's calls by hand: a layout with no old attributes and
        // empty callbacks, then a write of all pages.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
        }, null);
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(out, ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, fd, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            });
        }
        try (PDDocument d = PDDocument.load(out)) {
            // The printed output must be the whole two-page document.
            assertEquals(2, d.getNumberOfPages());
        }
    }

    @Test
    public void fullscreenTogglesToolbarAndWindowFlag() throws Exception {
        PDFViewerActivity a = open(pdf("full.pdf", null));
        nav(a, R.id.fullscreen);
        assertEquals(View.GONE, a.findViewById(R.id.toolbar).getVisibility());
        // Fullscreen both hides the toolbar and sets the window's fullscreen flag, and a second
        // tap clears both.
        assertNotEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        nav(a, R.id.fullscreen);
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbar).getVisibility());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void editButtonOpensEditSheetWithTheFile() throws Exception {
        File f = pdf("edit.pdf", null);
        PDFViewerActivity a = open(f);
        a.findViewById(R.id.fab_edit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        BottomSheetDialogEditPDF sheet = (BottomSheetDialogEditPDF) a.getSupportFragmentManager().findFragmentByTag("bottomSheetDialogEditPDF");
        assertTrue(sheet.getDialog().isShowing());
        // The edit sheet receives the file's absolute path under "file_path".
        assertEquals(f.getAbsolutePath(), sheet.requireArguments().getString("file_path"));
    }

    @Test
    public void webPdfIsDownloadedSavedAndShown() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        byte[] bytes = Files.readAllBytes(pdf("web.pdf", null).toPath());
        HttpServer server = serve("/doc.pdf", bytes);
        try {
            Uri url = Uri.parse("http://127.0.0.1:" + server.getAddress().getPort() + "/doc.pdf");
            // Only the URL is passed, with no filePath extra, so the viewer has to download the
            // file itself.
            PDFViewerActivity a = Robo.open(new Intent(ctx(), PDFViewerActivity.class).setData(url));
            settle(3000);
            assertEquals(2, view(a).getPageCount());
            // The download is saved in the public Downloads folder under the URL's last path
            // segment, with the served bytes unchanged.
            File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "doc.pdf");
            assertTrue(Arrays.equals(bytes, Files.readAllBytes(saved.toPath())));
        } finally {
            server.stop(0);
        }
    }
}
