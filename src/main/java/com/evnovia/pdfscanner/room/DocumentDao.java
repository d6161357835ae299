/*
 * Declares the Room operations on scanned documents and folders: each of the two entities gets
 * insert, delete and update by uid, a live list sorted newest first, and a single-row lookup that
 * returns null when nothing matches.
 */
package com.evnovia.pdfscanner.room;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.model.ModelFilesHolder;

import java.util.List;

@Dao
public interface DocumentDao {

    @Insert
    void insertDocument(ModelFilesHolder document);

    /**
     * REPLACE means a folder whose uid already exists overwrites that row; the returned long is
     * the row id written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertFileFolder(FileFolder fileFolder);

    @Delete
    void deleteDocument(ModelFilesHolder document);

    @Delete
    void deleteFileFolder(FileFolder fileFolder);

    @Update
    void updateDocument(ModelFilesHolder documentTag);

    @Update
    void updateFileFolder(FileFolder documentTag);

    @Query("SELECT * FROM modelfilesholder ORDER BY dateModify DESC")
    LiveData<List<ModelFilesHolder>> getAllDocument();

    /**
     * Any % or _ in the argument acts as a wildcard; otherwise this matches the whole stored URI,
     * ignoring ASCII case.
     */
    @Query("SELECT * FROM modelfilesholder WHERE fileUri LIKE :fileUri LIMIT 1")
    ModelFilesHolder findDocumentByPath(String fileUri);

    @Query("SELECT * FROM filefolder ORDER BY dateCreate DESC")
    LiveData<List<FileFolder>> getAllFileFolder();

    @Query("SELECT * FROM filefolder WHERE dateCreate LIKE :dateCreate LIMIT 1")
    FileFolder findFileFolderByName(long dateCreate);
}
