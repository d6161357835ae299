/*
 * Drives the lock and unlock tools from the Tools tab against PDFs written by ToolsBase, checking
 * both the screens and the files on disk. Locking goes through the create-password dialog that
 * typePassword fills in. It refuses a blank password, then moves the encrypted file into the app's
 * PDFMerger folder. An already locked file first asks for its current password. Unlocking refuses
 * an unlocked file and a wrong password before writing an unlocked copy, and each success is
 * followed into PDFConvertedActivity, whose status text is checked.
 */
package com.evnovia.pdfscanner.tools;

import static com.evnovia.pdfscanner.Robo.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.passwordprotect.PDFConvertedActivity;
import com.evnovia.pdfscanner.passwordprotect.PasswordProtectActivity;
import com.evnovia.pdfscanner.removepassword.RemovePasswordActivity;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Lock and unlock a PDF from the Tools tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LockUnlockTest extends ToolsBase {

    /** Types a password into the lock screen's create-password dialog and confirms it. */
    private static void typePassword(PasswordProtectActivity a, String password) {
        a.findViewById(R.id.cv_save).performClick();
        // The wait lets the dialog fragment be added, so the tag lookup below finds it.
        Robo.idle(200);
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialogCreatePassword");
        ((EditText) d.requireView().findViewById(R.id.edt_folder_name)).setText(password);
        d.requireView().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void lockMovesEncryptedFileAndShowsResult() throws Exception {
        File f = pdf("lockme.pdf", null, 2);
        Activity picker = tool(R.id.layout_lock_pdf);
        pick(picker, f);
        Intent lock = Robo.next(picker);
        // A first instance from the same intent is opened and handed to Robo.up; the instance the
        // test drives is opened after it.
        Robo.up(Robo.open(lock));
        PasswordProtectActivity a = Robo.open(lock);

        // A single space counts as no password: the toast appears and the source PDF is still
        // unencrypted.
        typePassword(a, " ");
        until(() -> "At least One Password is Required".equals(ShadowToast.getTextOfLatestToast()), "empty refused");
        try (PDDocument d = PDDocument.load(f)) {
            assertFalse(d.isEncrypted());
        }

        typePassword(a, "pw1");
        Intent result = started(a);
        assertEquals(PDFConvertedActivity.class.getName(), result.getComponent().getClassName());
        // Locking writes filesDir/PDFMerger/lockme.pdf and deletes the picked file, so the
        // original path no longer exists.
        File locked = new File(result.getStringExtra("file_path"));
        assertEquals(new File(c.getFilesDir(), "PDFMerger/lockme.pdf"), locked);
        assertFalse(f.exists());
        assertEquals("pw1", result.getStringExtra("password"));
        try (PDDocument d = PDDocument.load(locked, "pw1")) {
            assertTrue(d.isEncrypted());
            assertEquals(2, d.getNumberOfPages());
        }
        PDFConvertedActivity done = Robo.open(result);
        assertEquals(c.getString(R.string.pdf_saved), ((android.widget.TextView) done.findViewById(R.id.tv_status)).getText().toString());
        Robo.up(done);
    }

    @Test
    public void relockingAsksTheCurrentPassword() throws Exception {
        File f = pdf("old.pdf", "old", 1);
        PasswordProtectActivity a = Robo.open(new Intent(c, PasswordProtectActivity.class).putExtra("file_path", f.getAbsolutePath()));
        // Opening an already locked file shows a current-password dialog first, taken here as the
        // first fragment.
        DialogFragment ask = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        EditText current = ask.requireView().findViewById(R.id.passwordInput);
        current.setText("guess");
        ask.requireView().findViewById(R.id.tv_ok).performClick();
        // A wrong guess shows wrong_password; the right one, after a short wait, lets the
        // create-password step run.
        assertEquals(a.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
        current.setText("old");
        ask.requireView().findViewById(R.id.tv_ok).performClick();
        Robo.idle(200);

        typePassword(a, "new");
        Intent result = started(a);
        try (PDDocument d = PDDocument.load(new File(result.getStringExtra("file_path")), "new")) {
            assertTrue(d.isEncrypted());
        }
    }

    @Test
    public void unlockWritesUnlockedCopy() throws Exception {
        File plain = pdf("open.pdf", null, 1);
        File locked = pdf("shut.pdf", "pw2", 2);
        Activity picker = tool(R.id.layout_unlock_pdf);
        pick(picker, plain);
        // An unlocked file is refused with a toast, and the picker stays open for another choice.
        assertEquals("This file is not locked", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        pick(picker, locked);
        RemovePasswordActivity a = Robo.open(Robo.next(picker));
        EditText pw = a.findViewById(R.id.remove_password_edit_text);

        pw.setText("nope");
        // The IME done action on the field submits the password, so no button is needed.
        pw.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals(a.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());

        pw.setText("pw2");
        pw.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        Intent result = started(a);
        // remove_password marks the result as an unlock, and the copy must open without a password
        // and keep both pages.
        assertTrue(result.getBooleanExtra("remove_password", false));
        try (PDDocument d = PDDocument.load(new File(result.getStringExtra("file_path")))) {
            assertFalse(d.isEncrypted());
            assertEquals(2, d.getNumberOfPages());
        }
        PDFConvertedActivity done = Robo.open(result);
        assertEquals("Unlocked Successfully!", ((android.widget.TextView) done.findViewById(R.id.tv_status)).getText().toString());
    }
}
