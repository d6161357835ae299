/*
 * Room entity for one queued conversion job, stored in table convert_spec with an index on state
 * so rows can be found by their WorkManager state. The no-argument constructor sets the identity,
 * the initial state and the creation time. The four-argument one chains to it and adds the source
 * uri, conversion type, timeout and input file name. The output name, converted path and progress
 * are filled in later through setters as the job advances.
 */
package com.evnovia.pdfscanner.convert.room.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;
import androidx.work.WorkInfo;

import com.evnovia.pdfscanner.convert.task.ConvertType;

import java.util.UUID;

@Entity(tableName = "convert_spec", indices = {@Index(value = "state")})
public class ConvertSpec {

    // Primary key, which the no-argument constructor sets to a random UUID string, so each new
    // instance gets its own key unless setUuid replaces it.
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "uuid")
    private String uuid;

    // Mirrors the WorkManager state of the job and starts as ENQUEUED, the value the scheduler
    // searches for when it picks the next job.
    @ColumnInfo
    private WorkInfo.State state;

    @ColumnInfo
    private String uri;

    @ColumnInfo
    private String fileNameInput;

    @ColumnInfo
    private String fileNameOutPut;

    @ColumnInfo
    private String pathConverted;

    @ColumnInfo
    private ConvertType convertType;

    @ColumnInfo
    private long convertTimeout;

    // Creation time in milliseconds since the epoch, taken from System.currentTimeMillis at
    // construction.
    @ColumnInfo
    private long createAt;

    @ColumnInfo
    private int progress;

    // Stage marker kept apart from state; every new instance starts at INIT.
    @ColumnInfo
    private Status status = Status.INIT;

    public enum Status {
        INIT,
        PROCESS,
        UPLOADING,
        CONVERTING,
        DOWNLOADING
    }

    public ConvertSpec() {
        this.uuid = UUID.randomUUID().toString();
        this.state = WorkInfo.State.ENQUEUED;
        this.createAt = System.currentTimeMillis();
    }

    public ConvertSpec(String uri, ConvertType convertType, long convertTimeout, String fileNameInput) {
        // Chaining to the no-argument constructor means uuid, state and createAt are set on this
        // path too.
        this();
        this.uri = uri;
        this.convertType = convertType;
        this.convertTimeout = convertTimeout;
        this.fileNameInput = fileNameInput;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public WorkInfo.State getState() {
        return state;
    }

    public void setState(WorkInfo.State state) {
        this.state = state;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getFileNameInput() {
        return fileNameInput;
    }

    public void setFileNameInput(String fileNameInput) {
        this.fileNameInput = fileNameInput;
    }

    public String getFileNameOutPut() {
        return fileNameOutPut;
    }

    public void setFileNameOutPut(String fileNameOutPut) {
        this.fileNameOutPut = fileNameOutPut;
    }

    public String getPathConverted() {
        return pathConverted;
    }

    public void setPathConverted(String pathConverted) {
        this.pathConverted = pathConverted;
    }

    public ConvertType getConvertType() {
        return convertType;
    }

    public void setConvertType(ConvertType convertType) {
        this.convertType = convertType;
    }

    public long getConvertTimeout() {
        return convertTimeout;
    }

    public void setConvertTimeout(long convertTimeout) {
        this.convertTimeout = convertTimeout;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
