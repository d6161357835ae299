/*
 * Robolectric tests of the home screen's documents tab. Setup writes a PDF into filesDir/PDFMerger
 * and a .docx and a .txt into the cache's convert/download folder. page() then opens MainActivity
 * on the document tab and finds the wanted page fragment among the tab host's children. The tests
 * tap rows, the row's action sheet and the app's dialogs through the Home and Robo helpers.
 * Intents the activity starts are taken with Robo.next, and replies are fed back with
 * receiveResult.
 */
package com.evnovia.pdfscanner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.fragments.documents.ExternalDocumentFragment;
import com.evnovia.pdfscanner.fragments.documents.LocalDocumentFragment;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The documents tab: the app's own and the device's documents, and the actions on a listed file. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /**
     * Set by every call to page(). Tests and action() read their started intents and results from
     * it.
     */
    private MainActivity home;
    private File pdf;

    @Before
    public void setUp() throws Exception {
        // This content is compared byte for byte after the copy test.
        pdf = Home.file(new File(Home.ctx().getFilesDir(), "PDFMerger"), "scan.pdf", "%PDF-1.4 scan");
        Home.file(new File(Home.ctx().getCacheDir(), "convert/download"), "letter.docx", "docx");
        // Written alongside the .docx, yet the expected list in the first test holds only scan.pdf
        // and letter.docx, so the list must leave it out.
        Home.file(new File(Home.ctx().getCacheDir(), "convert/download"), "notes.txt", "text");
    }

    /** Opens the documents tab and returns its page (0: My document, 1: External document). */
    private View page(Class<? extends Fragment> type) throws Exception {
        home = Home.main(false);
        Home.tab(home, R.id.item_document);
        // The tab's host fragment sits in layout_fragment_container, and its child manager holds
        // both document pages.
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView();
        }
        // Fails at once if the wanted page was never added.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void myDocumentListsAppDocumentsAndOpensThem() throws Exception {
        View page = page(LocalDocumentFragment.class);
        assertEquals(Arrays.asList("scan.pdf", "letter.docx"), Home.names(page, R.id.rcv_file));

        Home.row(page, R.id.rcv_file, 0).performClick();
        Intent viewer = Robo.next(home);
        assertEquals(PDFViewerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the PDF's absolute path under "filePath".
        assertEquals(pdf.getAbsolutePath(), viewer.getStringExtra("filePath"));

        // Row positions differ from the names list: position 2 is the row expected to open
        // letter.docx.
        Home.row(page, R.id.rcv_file, 2).performClick();
        Intent office = Robo.next(home);
        assertEquals(OfficeViewerScreenActivity.class.getName(), office.getComponent().getClassName());
        assertEquals("letter.docx", office.getStringExtra("KEY_SELECTED_FILE_NAME"));
    }

    @Test
    public void externalDocumentShowsGrantPanelUntilAccessIsGiven() throws Exception {
        File report = Home.file(new File(Environment.getExternalStorageDirectory(), "Download"), "report.pdf", "%PDF");
        // Storage access starts out reported as not granted, so the fragment shows its grant
        // panel.
        Home.access(false);
        View page = page(ExternalDocumentFragment.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.frame_required_permission).getVisibility());

        page.findViewById(R.id.btn_grant_permission).performClick();
        // Accepting the explanation dialog starts a settings intent. Access is reported granted
        // before that result arrives, so the fragment's recheck finds access and lists the
        // Download folder.
        Home.answer(null, DialogInterface.BUTTON_POSITIVE);
        Intent settings = Robo.next(home);
        Home.access(true);
        shadowOf(home).receiveResult(settings, Activity.RESULT_OK, null);
        Robo.idle(500);
        assertEquals(View.GONE, page.findViewById(R.id.frame_required_permission).getVisibility());
        assertEquals(Arrays.asList(report.getName()), Home.names(page, R.id.rcv_file));

        Home.row(page, R.id.rcv_file, 0).performClick();
        assertEquals(report.getAbsolutePath(), Robo.next(home).getStringExtra("filePath"));
    }

    /** Opens the action sheet of the first listed file and taps one of its actions. */
    private void action(View page, int id) {
        Home.row(page, R.id.rcv_file, 0).findViewById(R.id.itemView_acFilesHolder_btnMenu).performClick();
        Robo.idle(300);
        // The action sheet is the newest dialog, so its action views are found there.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        Robo.idle(300);
    }

    @Test
    public void shareRenameAndDeleteActOnTheListedFile() throws Exception {
        View page = page(LocalDocumentFragment.class);
        // An activity handling ACTION_SEND for application/pdf is registered so sharing has a
        // target. The shared Uri must use the app's provider authority.
        ComponentName mail = new ComponentName("org.mail", "org.mail.Send");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "application/pdf"));
        action(page, R.id.lyt_share);
        Uri shared = Robo.next(home).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evnovia.pdfscanner.provider", shared.getAuthority());

        action(page, R.id.lyt_rename);
        // A blank name is refused with the no_empty toast and leaves the file in place.
        Home.answer(" ", DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.no_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(pdf.isFile());

        // taken.pdf is made so renaming to "taken" collides. The refusal toast arrives later,
        // hence the wait.
        Home.file(pdf.getParentFile(), "taken.pdf", "%PDF");
        action(page, R.id.lyt_rename);
        Home.answer("taken", DialogInterface.BUTTON_POSITIVE);
        Robo.until(() -> "Unable to rename file".equals(ShadowToast.getTextOfLatestToast()), "rename refused");
        assertEquals("scan.pdf", Home.names(page, R.id.rcv_file).get(0));
        assertTrue(pdf.isFile());

        action(page, R.id.lyt_rename);
        Home.answer("invoice", DialogInterface.BUTTON_POSITIVE);
        File renamed = new File(pdf.getParentFile(), "invoice.pdf");
        // The rename happens off the main thread, so the file is polled for up to 50 x 20 ms
        // before idling the looper.
        for (int i = 0; i < 50 && !renamed.isFile(); i++) Thread.sleep(20);
        Robo.idle(300);
        assertTrue(renamed.isFile());
        assertFalse(pdf.exists());
        assertEquals("invoice.pdf", Home.names(page, R.id.rcv_file).get(0));

        action(page, R.id.lyt_delete);
        // Confirming the delete removes the file and drops it from the list.
        Home.answer(null, DialogInterface.BUTTON_POSITIVE);
        assertFalse(renamed.exists());
        assertEquals(Arrays.asList("letter.docx"), Home.names(page, R.id.rcv_file));
    }

    @Test
    public void copyToPickedFolderWritesTheFileOrSaysItFailed() throws Exception {
        // TreeProvider serves document trees from this temporary folder under its authority.
        TreeProvider.dir = Files.createTempDirectory("tree").toFile();
        Robolectric.setupContentProvider(TreeProvider.class, TreeProvider.AUTHORITY);
        View page = page(LocalDocumentFragment.class);
        // The first pass picks the "docs" tree and must succeed; the second picks "locked" and
        // must fail. Each toast is a prefix followed by the tree name.
        String[] expected = {"Copied to ", "Could not copy to "};
        String[] trees = {"docs", "locked"};
        for (int i = 0; i < 2; i++) {
            action(page, R.id.lyt_copyTo);
            Intent pick = Robo.next(home);
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TreeProvider.tree(trees[i])));
            Robo.idle(300);
            assertEquals(expected[i] + trees[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals("%PDF-1.4 scan", new String(Files.readAllBytes(new File(TreeProvider.dir, "docs/scan.pdf").toPath())));
    }

    /** Rearrange on a locked listed PDF asks its password, shows the pages and saves the file still locked. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rearrangeAsksTheLockedFilesPassword() throws Exception {
        // PDFBox needs its resource loader initialised before documents are built and saved.
        PDFBoxResourceLoader.init(Home.ctx());
        try (PDDocument d = new PDDocument()) {
            d.addPage(new PDPage());
            d.addPage(new PDPage());
            // Owner and user password are both "pw", so the app must ask for it before showing
            // pages.
            d.protect(new StandardProtectionPolicy("pw", "pw", new AccessPermission()));
            d.save(pdf);
        }
        action(page(LocalDocumentFragment.class), R.id.lyt_rearrange);
        PDFEditorActivity editor = Robo.open(Robo.next(home));
        // The password dialog is expected to be the editor's first fragment.
        DialogFragment ask = (DialogFragment) editor.getSupportFragmentManager().getFragments().get(0);
        ((EditText) ask.requireView().findViewById(R.id.passwordInput)).setText("pw");
        ask.requireView().findViewById(R.id.tv_ok).performClick();
        RecyclerView grid = editor.findViewById(R.id.recycleViewEditor);
        Robo.until(() -> grid.getAdapter().getItemCount() == 2, "pages shown");
        Toolbar bar = editor.findViewById(R.id.toolbar);
        // The first toolbar menu item saves, after which the editor finishes.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        Robo.until(editor::isFinishing, "editor saved");
        // Loading only with "pw", still encrypted and with two pages, shows the file was saved
        // locked.
        try (PDDocument d = PDDocument.load(pdf, "pw")) {
            assertTrue(d.isEncrypted());
            assertEquals(2, d.getNumberOfPages());
        }
    }
}
