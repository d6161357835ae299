/*
 * Checks the Room-backed folder store end to end through its DAO: two folders are inserted, read
 * back through a LiveData query, then one is renamed and the other deleted. The values helper
 * turns the LiveData into a plain list by waiting in rounds until Room emits. The ours helper then
 * keeps only this test's two creation times, because the database instance is shared across the
 * run.
 */
package com.evnovia.pdfscanner.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;

import com.evnovia.pdfscanner.Robo;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.room.DocumentDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scan folders' store as the app builds it: save, list newest first, rename, delete. */
@RunWith(RobolectricTestRunner.class)
public class RoomStoreTest {

    @Test
    public void savesListsRenamesAndDeletesFolders() {
        DocumentDao dao = AppDatabase.getInstance().documentDao();
        FileFolder older = folder("Older", 1000L, "/a.jpg");
        FileFolder newer = folder("Newer", 2000L, "/b.jpg", "/c.jpg");
        // The id returned by insert is stored in uid, so the later update and delete address
        // exactly these rows.
        older.uid = dao.insertFileFolder(older);
        newer.uid = dao.insertFileFolder(newer);

        List<FileFolder> listed = ours(values(dao.getAllFileFolder()));
        // Newest first: creation time 2000 sorts ahead of 1000, and the page paths come back in
        // the order they were saved.
        assertEquals("Newer", listed.get(0).getFolderName());
        assertEquals("Older", listed.get(1).getFolderName());
        assertEquals(Arrays.asList("/b.jpg", "/c.jpg"), listed.get(0).getItemPaths());

        newer.setFolderName("Renamed");
        dao.updateFileFolder(newer);
        // findFileFolderByName is given the creation time 2000L the folder was saved with, and the
        // new title must come back.
        assertEquals("Renamed", dao.findFileFolderByName(2000L).getFolderName());

        dao.deleteFileFolder(older);
        assertNull(dao.findFileFolderByName(1000L));
        assertEquals(1, ours(values(dao.getAllFileFolder())).size());
    }

    private static FileFolder folder(String name, long created, String... pages) {
        FileFolder folder = new FileFolder();
        folder.setFolderName(name);
        folder.setDateCreate(created);
        folder.setItemPaths(new ArrayList<>(Arrays.asList(pages)));
        return folder;
    }

    /** This test's folders (the store is one for the whole run, other tests' folders may be in it). */
    private static List<FileFolder> ours(List<FileFolder> all) {
        List<FileFolder> mine = new ArrayList<>();
        for (FileFolder f : all) if (f.getDateCreate() == 1000L || f.getDateCreate() == 2000L) mine.add(f);
        return mine;
    }

    /** The list a LiveData query emits once Room's background refresh has run. */
    private static <T> T values(LiveData<T> data) {
        // An observer keeps the LiveData active, which is what makes Room run its query; it stays
        // attached afterwards.
        data.observeForever(v -> { });
        // At most 100 rounds of Robo.idle(50) plus a 20 ms sleep; if nothing is emitted by then,
        // null is returned and the caller's first get fails.
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Robo.idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return data.getValue();
    }
}
