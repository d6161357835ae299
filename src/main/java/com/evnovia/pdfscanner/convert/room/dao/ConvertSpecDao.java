package com.evnovia.pdfscanner.convert.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;
import androidx.work.WorkInfo;

import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;

import java.util.List;

/**
 * Access to the convert_spec table, the queue of conversions. ConvertSpecDao_Impl is its
 * implementation; the SQL here is the SQL that class runs.
 */
@Dao
public interface ConvertSpecDao {

    /**
     * Stores a spec, replacing a row with the same uuid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ConvertSpec convertSpec);

    /**
     * Removes the row with the spec's uuid.
     */
    @Delete
    void delete(ConvertSpec convertSpec);

    /**
     * Rewrites the row with the spec's uuid.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(ConvertSpec convertSpec);

    /**
     * Removes the row whose uuid is the given value.
     */
    @Query("DELETE FROM convert_spec WHERE uuid = :pathUri")
    void delete(String pathUri);

    /**
     * Every spec, newest first, refreshed on each change of the table.
     */
    @Query("SELECT * FROM convert_spec ORDER BY createAt DESC")
    LiveData<List<ConvertSpec>> getAllConvert();

    /**
     * The spec with the given uuid, refreshed on each change of the table.
     */
    @Query("SELECT * FROM convert_spec WHERE uuid = :uuid")
    LiveData<ConvertSpec> findByUuid(String uuid);

    /**
     * One spec in the given state (the one created first), or null when none is in it.
     */
    @Query("SELECT * FROM convert_spec WHERE state = :state ORDER BY createAt ASC LIMIT 1")
    ConvertSpec findOldestByState(WorkInfo.State state);
}
