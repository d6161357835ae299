/*
 * Checks the scan tab of the home screen against a fresh Room store. Tests that need a saved
 * folder call start, which inserts the folder in the step Home.main runs after resetting the
 * database, so the list reads that row when home first loads. Rows are reached through Home.row,
 * which waits for background loads, and dialogs through Home.answer. Stored state is read back
 * with the same DAO, so every assertion covers both the list and the database.
 */
package com.evnovia.pdfscanner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.FragmentMyDocumentBinding;
import com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding;
import com.evnovia.pdfscanner.fragments.main.MyDocumentFragment;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.room.DocumentDao;
import com.evnovia.pdfscanner.scanner.components.CameraActivity;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The scan tab of the home screen: saved scan folders, their rename/delete, the tooltip tour, the feature buttons. */
@RunWith(RobolectricTestRunner.class)
public class ScanTabTest {

    /**
     * The home activity the current test opened; start sets it, and the tour and feature tests
     * assign it directly.
     */
    private MainActivity home;

    /** Starts home with one saved scan folder of two pages in the Room store. */
    private FileFolder start(String name) throws Exception {
        // The two item paths are never read from disk here, so the row's page count comes from the
        // list size alone.
        FileFolder folder = new FileFolder();
        folder.setFolderName(name);
        folder.setDateCreate(System.currentTimeMillis());
        folder.setItemPaths(new ArrayList<>(Arrays.asList("/p/1.jpg", "/p/2.jpg")));
        // The insert has to run inside the before step: Home.main closes and clears the database
        // singleton first, so a row inserted earlier would go to the previous store. The returned
        // id becomes folder.uid so later lookups and the intent check can compare it.
        home = Home.main(false, () -> folder.uid = dao().insertFileFolder(folder));
        return folder;
    }

    private static DocumentDao dao() {
        // Asks AppDatabase for its instance on each call, so it always reaches the store Home.main
        // created, never one cached from an earlier test.
        return AppDatabase.getInstance().documentDao();
    }

    /** The stored row of the folder, read back from the Room store. */
    private static FileFolder stored(FileFolder folder) {
        // Looks the folder up by its creation time through findFileFolderByName; a null result
        // means the row was deleted.
        return dao().findFileFolderByName(folder.getDateCreate());
    }

    @Test
    public void listsSavedFolderAndReopensItInTheMaker() throws Exception {
        FileFolder folder = start("Receipts");
        View row = Home.row(home, R.id.mainRecycleView, 0);
        assertEquals("Receipts", Home.text(row, R.id.itemView_acFilesHolder_FileNameTV));
        // Two item paths give the label "2 pages".
        assertEquals("2 pages", Home.text(row, R.id.tv_count));

        // Tapping a saved folder reopens it in the maker, passing the whole folder serialized in a
        // bundle instead of its id alone.
        row.performClick();
        Intent maker = Robo.next(home);
        assertEquals(PDFMakerActivity.class.getName(), maker.getComponent().getClassName());
        assertEquals("FILE_FOLDER", maker.getStringExtra("ActivityAction"));
        FileFolder sent = (FileFolder) maker.getBundleExtra("bundle_file").getSerializable("file_folder");
        assertEquals(folder.uid, sent.uid);
        assertEquals(2, sent.getItemPaths().size());
    }

    @Test
    public void renameRejectsBlankThenRenamesAndDeleteRemovesTheRow() throws Exception {
        FileFolder folder = start("Old");
        View row = Home.row(home, R.id.mainRecycleView, 0);
        row.findViewById(R.id.itemView_acFilesHolder_btnEdit).performClick();
        // Three spaces count as blank, so the dialog only shows the no_empty toast, and the next
        // assertion checks the stored name is still "Old".
        Home.answer("   ", DialogInterface.BUTTON_POSITIVE);
        assertEquals(home.getString(R.string.no_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("Old", stored(folder).getFolderName());

        row.findViewById(R.id.itemView_acFilesHolder_btnEdit).performClick();
        // The same row view is reused here because the refused rename did not rebind it.
        Home.answer("Taxes", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Taxes", stored(folder).getFolderName());
        // The row is fetched again because the rename may have rebound the list.
        assertEquals("Taxes", Home.text(Home.row(home, R.id.mainRecycleView, 0), R.id.itemView_acFilesHolder_FileNameTV));

        Home.row(home, R.id.mainRecycleView, 0).findViewById(R.id.itemView_acFilesHolder_btnDelete).performClick();
        Home.answer(null, DialogInterface.BUTTON_POSITIVE);
        assertNull(stored(folder));
        // With the only folder deleted, the list is empty and the empty-state view must show.
        assertEquals(View.VISIBLE, home.findViewById(R.id.toDoEmptyView).getVisibility());
    }

    @Test
    public void tooltipTourStepsThroughOnceAndIsNotShownAgain() throws Exception {
        // Passing true stores tooltip_first as true, so the tour starts on this launch.
        home = Home.main(true);
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The tour has three steps, each shown as a view tagged "overlay" that advances when
        // tapped.
        for (int step = 0; step < 3; step++) {
            View overlay = decor.findViewWithTag("overlay");
            assertNotNull("no overlay at step " + step, overlay);
            overlay.performClick();
            Robo.idle(300);
        }
        assertNull(decor.findViewWithTag("overlay"));
        // Activity.getPreferences reads the file named after the activity's class, the same file
        // Home.main wrote, so false here means the tour recorded itself as done.
        assertFalse(home.getPreferences(0).getBoolean("tooltip_first", true));

        // Leaving the scan tab and coming back rebuilds its screen; had the flag not been stored,
        // the overlay would come back.
        Home.tab(home, R.id.item_tool);
        Home.tab(home, R.id.item_scan);
        assertNull(decor.findViewWithTag("overlay"));
    }

    @Test
    public void featureButtonsOpenTheirScreens() throws Exception {
        home = Home.main(false);
        // Granted before any button is tapped, since two of the cases open the camera screen.
        shadowOf((Application) Home.ctx()).grantPermissions(Manifest.permission.CAMERA);
        FragmentMyDocumentBinding b = ((MyDocumentFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.layout_fragment_container)).binding;
        // Each case holds the button's binding, the screen it must start, an extra key, and the
        // value that extra must carry.
        Object[][] cases = {
                {b.btnScanImage, PDFMakerActivity.class, "ActivityAction", "CloudFileSearch"},
                {b.btnSplitPdf, PDFMakerActivity.class, "single_file", true},
                {b.btnScanQr, CameraActivity.class, "CameraActivityMode", 1},
                {b.btnOcrText, CameraActivity.class, "CameraActivityMode", 2},
                {b.btnDocToPdf, ConvertActivity.class, "_convert_type", ConvertType.DOC_TO_PDF},
                {b.btnXlsToPdf, ConvertActivity.class, "_convert_type", ConvertType.XLS_TO_PDF},
                {b.btnPptToPdf, ConvertActivity.class, "_convert_type", ConvertType.PPT_TO_PDF},
        };
        for (Object[] c : cases) {
            ((LayoutButtonHomeFeatureBinding) c[0]).image.performClick();
            Intent next = Robo.next(home);
            assertEquals(((Class<?>) c[1]).getName(), next.getComponent().getClassName());
            // Bundle.get returns a boxed value, so true, 1, 2 and the enum constants are compared
            // with equals.
            assertEquals(c[3], next.getExtras().get((String) c[2]));
        }
        // Only the PPT button's icon is checked, by the drawable resource it was built from.
        assertEquals(R.drawable.fragment_my_doc_ic_ppt_to_pdf,
                shadowOf(b.btnPptToPdf.image.getDrawable()).getCreatedFromResId());
    }
}
