/*
 * Stands in for the folder a user picks in the system tree picker, so the viewer's copy can write
 * through DocumentsContract. register stores the folder in the static root and installs the
 * provider under AUTHORITY. The id "root" then maps to that folder and any other id maps to a file
 * of that name inside it. createDocument returns the display name unchanged as the new id, so a
 * later openDocument on that id opens root/displayName. Roots and child listings are empty, and
 * isChildDocument accepts any pair, so tree checks always pass.
 */
package com.evnovia.pdfscanner.viewer;

import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;

import org.robolectric.Robolectric;

/** A documents provider over one folder, standing for the folder a user picks in the system's tree picker. */
public class FolderProvider extends android.provider.DocumentsProvider {
    /**
     * Tests build the tree Uri from this authority, and it must match the one register installs.
     */
    static final String AUTHORITY = "test.folders";
    /**
     * The folder is static, so it is shared with the provider instance Robolectric creates;
     * register sets it before creation.
     */
    static File root;

    /** Registers the provider for the given folder. */
    static void register(File folder) {
        root = folder;
        folder.mkdirs();
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        // Callers need MANAGE_DOCUMENTS, the permission the framework expects to guard a documents
        // provider.
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        // Creating the provider with this info is what makes the authority resolvable to content
        // resolver calls.
        Robolectric.buildContentProvider(FolderProvider.class).create(info);
    }

    private static File file(String id) {
        // Only one level is mapped: "root" is the folder, and any other id is a direct child named
        // by the id.
        return id.equals("root") ? root : new File(root, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return new MatrixCursor(new String[0]);
    }

    @Override
    public Cursor queryDocument(String id, String[] projection) {
        File f = file(id);
        MatrixCursor c = new MatrixCursor(projection);
        MatrixCursor.RowBuilder row = c.newRow();
        // Every document reports create and write support, so the app may create a file in the
        // root and write to it.
        row.add(Document.COLUMN_DOCUMENT_ID, id).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "application/pdf")
                .add(Document.COLUMN_FLAGS, Document.FLAG_DIR_SUPPORTS_CREATE | Document.FLAG_SUPPORTS_WRITE);
        return c;
    }

    @Override
    public Cursor queryChildDocuments(String parentId, String[] projection, String sortOrder) {
        // No rows are returned: the copy flow under test does not list children.
        return new MatrixCursor(new String[]{Document.COLUMN_DOCUMENT_ID});
    }

    @Override
    public boolean isChildDocument(String parentId, String id) {
        return true;
    }

    @Override
    public String createDocument(String parentId, String mimeType, String displayName) {
        // No file is made here. The display name becomes the id, and the file appears when
        // openDocument opens it for writing.
        return displayName;
    }

    @Override
    public ParcelFileDescriptor openDocument(String id, String mode, CancellationSignal signal) throws FileNotFoundException {
        // A write mode such as "w" parses to create plus truncate. If the root folder has been
        // deleted, the open fails with FileNotFoundException, which is the copy failure the viewer
        // test expects.
        return ParcelFileDescriptor.open(file(id), ParcelFileDescriptor.parseMode(mode));
    }
}
