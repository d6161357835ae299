package com.evnovia.pdfscanner.convert.retrofit;

import com.evnovia.pdfscanner.convert.model.queue.Queue;
import com.evnovia.pdfscanner.convert.model.status.ConvertStatus;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The conversion server's API as ConvertWorker uses it. Each upload sends one multipart part
 * built by the worker (it names the part itself, so @Part carries no name) and answers with the
 * queued job's id; the job is then polled by id until its status is 2 (converted) or 3 (failed),
 * and the result is fetched from the absolute URL in the last poll. Every call but the download
 * carries the access token in the X-Access-Token header.
 */
public interface APIService {

    /**
     * Queues a PDF (part "file") for conversion to DOCX.
     */
    @Multipart
    @POST("api/v1/convert/pdf-to-docx")
    Single<ConvertStatus> convertPDF2Docx(@Header("X-Access-Token") String accessToken,
                                          @Part MultipartBody.Part file);

    /**
     * Queues a DOC(X), XLS(X) or PPT(X) file (part "file") for conversion to PDF; the server
     * tells the type from the part's file name extension.
     */
    @Multipart
    @POST("api/v1/convert/to-pdf")
    Single<ConvertStatus> convert2PDF(@Header("X-Access-Token") String accessToken,
                                      @Part MultipartBody.Part file);

    /**
     * Queues an image (part "image") to be placed in a DOCX document.
     */
    @Multipart
    @POST("api/v1/convert/image-to-docx")
    Single<ConvertStatus> convertImage2Docx(@Header("X-Access-Token") String accessToken,
                                            @Part MultipartBody.Part image);

    /**
     * Queues an image (part "image") to be placed on an XLSX sheet.
     */
    @Multipart
    @POST("api/v1/convert/image-to-xlsx")
    Single<ConvertStatus> convertImage2Xls(@Header("X-Access-Token") String accessToken,
                                           @Part MultipartBody.Part image);

    /**
     * Polls the job with the given id for its status and, once converted, its result URL.
     */
    @GET("api/v1/convert/queue/{id}")
    Single<Queue> getFileConverted(@Header("X-Access-Token") String accessToken,
                                   @Path("id") String id);

    /**
     * Fetches the converted file from the absolute URL of the last poll, streamed so a large
     * result is not held in memory.
     */
    @Streaming
    @GET
    Single<ResponseBody> downloadFile(@Url String url);
}
