/*
 * Acts as a document tree provider for tests, backed by the plain directory in dir. call answers
 * every method by building the child document URI from the parent's tree id and the requested
 * display name, as document creation does; openFile then maps that id to a file under dir. Ids
 * under "locked/" refuse opening, like a read-only folder. dir has to be set before anything is
 * opened.
 */
package com.evnovia.pdfscanner.home;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * The folder a user picks in the system's document tree picker: creates documents as files in a
 * directory; the tree "locked" refuses writing, as a read-only folder does.
 */
public class TreeProvider extends ContentProvider {
    /**
     * The authority tree URIs are built with; it has to match the authority the provider is
     * registered under.
     */
    static final String AUTHORITY = "test.tree";
    /**
     * Root directory for every document id; shared by all instances and set by the test before
     * use.
     */
    static File dir;

    static Uri tree(String id) {
        // Builds the URI a test hands over as the user's picked folder, e.g. tree("locked") for a
        // folder that refuses writes.
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, id);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // method and arg are ignored; every call is treated as a create request under the parent
        // in EXTRA_URI.
        Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
        // The child id is the parent's tree id, a slash and the display name, e.g. tree "out" and
        // name "a.pdf" give "out/a.pdf".
        String id = DocumentsContract.getTreeDocumentId(parent) + "/"
                + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
        Bundle out = new Bundle();
        out.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent, id));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String id = DocumentsContract.getDocumentId(uri);
        // Refused before any file is touched, so nothing is ever created under a locked tree.
        if (id.startsWith("locked/")) throw new FileNotFoundException("read-only folder");
        File file = new File(dir, id);
        // Creates the directory for ids like "out/a.pdf", which Bundle-only creation in call never
        // did.
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Answers with one row whose value is the document id, for a projection of one column.
        cursor.addRow(new Object[] {DocumentsContract.getDocumentId(uri)});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
