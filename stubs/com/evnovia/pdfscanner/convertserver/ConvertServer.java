// A stand-in for the maker's conversion server (which cannot be had): a small HTTP server on 127.0.0.1 serving exactly the calls of the app's convert.retrofit.APIService.
package com.evnovia.pdfscanner.convertserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Replacement for the conversion server the convert worker talks to. It listens on 127.0.0.1 only
 * and serves:
 * <ul>
 * <li>POST api/v1/convert/pdf-to-docx (multipart part "file"): PDF to DOCX;</li>
 * <li>POST api/v1/convert/to-pdf (part "file"): DOC, DOCX, XLS, XLSX, PPT or PPTX to PDF, the type
 * told by the part's file name extension;</li>
 * <li>POST api/v1/convert/image-to-docx (part "image"): image to DOCX;</li>
 * <li>POST api/v1/convert/image-to-xlsx (part "image"): image to XLSX.</li>
 * </ul>
 * Each upload queues a job and answers {"data":{"id":N,"status":0}}. GET api/v1/convert/queue/N
 * answers {"data":{"id":N,"status":S}} with S 0 (queued) or 1 (converting) while pending, 3 when
 * the input could not be read, and 2 when done, then with "converted_data":{"url":...}, the
 * absolute URL of GET api/v1/convert/download/N that returns the converted file. Uploads and polls
 * need a non-empty X-Access-Token header (the app sends "unavailable" when it has no token); the
 * download needs none. Jobs are converted one at a time, in the order they were queued.
 * <p>
 * Run it with {@code java ... com.evnovia.pdfscanner.convertserver.ConvertServer [port]}
 * (default port 8765), or from a test with {@code new ConvertServer(0)}, {@link #start()},
 * {@link #getBaseUrl()} and {@link #stop()}.
 */
public final class ConvertServer {

    /** Port the app's RetrofitClient uses when no other base URL is set. */
    private static final int DEFAULT_PORT = 8765;
    private static final String API = "/api/v1/convert/";
    private static final String TOKEN_HEADER = "X-Access-Token";
    /** Largest upload accepted; documents from a phone are far smaller. */
    private static final int MAX_UPLOAD_BYTES = 64 * 1024 * 1024;

    static final int STATUS_QUEUED = 0;
    static final int STATUS_CONVERTING = 1;
    static final int STATUS_DONE = 2;
    static final int STATUS_FAILED = 3;

    private static final Pattern QUEUE_PATH = Pattern.compile(API + "queue/(\\d+)");
    private static final Pattern DOWNLOAD_PATH = Pattern.compile(API + "download/(\\d+)");
    private static final Pattern EXTENSION = Pattern.compile("[a-z0-9]{1,5}");

    /** The conversion a job asks for, with the upload path and part name the client uses. */
    private enum Kind {
        PDF_TO_DOCX("pdf-to-docx", "file", "docx"),
        TO_PDF("to-pdf", "file", "pdf"),
        IMAGE_TO_DOCX("image-to-docx", "image", "docx"),
        IMAGE_TO_XLSX("image-to-xlsx", "image", "xlsx");

        final String path;
        final String partName;
        final String outputExtension;

        Kind(String path, String partName, String outputExtension) {
            this.path = path;
            this.partName = partName;
            this.outputExtension = outputExtension;
        }
    }

    /** One queued conversion: its input, status and, once done, its output file. */
    private static final class Job {
        final int id;
        final Kind kind;
        final File input;
        final String inputExtension;
        final File output;
        volatile int status = STATUS_QUEUED;

        Job(int id, Kind kind, File input, String inputExtension, File output) {
            this.id = id;
            this.kind = kind;
            this.input = input;
            this.inputExtension = inputExtension;
            this.output = output;
        }
    }

    private final int requestedPort;
    private final Map<Integer, Job> jobs = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private HttpServer server;
    private ExecutorService requestExecutor;
    private ExecutorService convertExecutor;
    private File workDir;

    /**
     * A server for the given port on 127.0.0.1; 0 picks a free port, see {@link #getPort()}.
     */
    public ConvertServer(int port) {
        this.requestedPort = port;
    }

    /**
     * Starts listening; the files of the jobs are kept in a fresh temporary folder.
     */
    public synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        workDir = Files.createTempDirectory("convertserver").toFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        requestExecutor = Executors.newCachedThreadPool(runnable -> daemon(runnable, "convertserver-http"));
        convertExecutor = Executors.newSingleThreadExecutor(runnable -> daemon(runnable, "convertserver-convert"));
        server.setExecutor(requestExecutor);
        server.createContext(API, this::handle);
        server.start();
    }

    /**
     * Stops listening, drops the queued jobs and deletes their files.
     */
    public synchronized void stop() {
        if (server == null) {
            return;
        }
        server.stop(0);
        requestExecutor.shutdownNow();
        convertExecutor.shutdownNow();
        server = null;
        jobs.clear();
        deleteTree(workDir);
    }

    /**
     * The port the server listens on (the chosen one when started with port 0).
     */
    public synchronized int getPort() {
        return server == null ? requestedPort : server.getAddress().getPort();
    }

    /**
     * The base URL to give the app's RetrofitClient, for example http://127.0.0.1:8765/.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * Runs the server until the process ends. The only argument is the port (default 8765).
     */
    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ConvertServer convertServer = new ConvertServer(port);
        convertServer.start();
        Runtime.getRuntime().addShutdownHook(new Thread(convertServer::stop));
        System.out.println("Conversion server listening on " + convertServer.getBaseUrl());
    }

    /**
     * Routes a request by path and method to the upload, status and download calls.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            for (Kind kind : Kind.values()) {
                if (path.equals(API + kind.path)) {
                    if (!"POST".equals(method)) {
                        sendError(exchange, 405, "Use POST");
                    } else if (hasToken(exchange)) {
                        upload(exchange, kind);
                    }
                    return;
                }
            }
            Matcher queue = QUEUE_PATH.matcher(path);
            if (queue.matches()) {
                if (!"GET".equals(method)) {
                    sendError(exchange, 405, "Use GET");
                } else if (hasToken(exchange)) {
                    status(exchange, queue.group(1));
                }
                return;
            }
            Matcher download = DOWNLOAD_PATH.matcher(path);
            if (download.matches()) {
                if (!"GET".equals(method)) {
                    sendError(exchange, 405, "Use GET");
                } else {
                    download(exchange, download.group(1));
                }
                return;
            }
            sendError(exchange, 404, "No such call");
        } catch (RuntimeException e) {
            sendError(exchange, 500, "Server error");
        } finally {
            exchange.close();
        }
    }

    /**
     * Answers 401 and returns false when the request carries no access token.
     */
    private boolean hasToken(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst(TOKEN_HEADER);
        if (token == null || token.isBlank()) {
            sendError(exchange, 401, "Missing " + TOKEN_HEADER);
            return false;
        }
        return true;
    }

    /**
     * Stores the uploaded part of a multipart/form-data request as a new job and queues its
     * conversion.
     */
    private void upload(HttpExchange exchange, Kind kind) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = Multipart.boundary(contentType);
        if (boundary == null) {
            sendError(exchange, 400, "Expected multipart/form-data");
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readNBytes(MAX_UPLOAD_BYTES + 1);
        }
        if (body.length > MAX_UPLOAD_BYTES) {
            sendError(exchange, 413, "File too large");
            return;
        }
        Multipart.Part part = Multipart.parse(body, boundary).get(kind.partName);
        if (part == null || part.fileName == null) {
            sendError(exchange, 400, "Missing file part \"" + kind.partName + "\"");
            return;
        }

        int id = nextId.getAndIncrement();
        File jobDir = new File(workDir, String.valueOf(id));
        if (!jobDir.mkdirs()) {
            throw new IOException("Cannot create " + jobDir);
        }
        String extension = extensionOf(part.fileName);
        File input = new File(jobDir, extension.isEmpty() ? "input" : "input." + extension);
        Files.write(input.toPath(), part.content);
        Job job = new Job(id, kind, input, extension, new File(jobDir, "converted." + kind.outputExtension));
        jobs.put(id, job);
        convertExecutor.execute(() -> convert(job));

        // The reply tells the job was queued; its progress is read by polling.
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("status", STATUS_QUEUED);
        sendData(exchange, data);
    }

    /**
     * Converts one job; any failure to read the input marks it failed.
     */
    private void convert(Job job) {
        job.status = STATUS_CONVERTING;
        try {
            switch (job.kind) {
                case PDF_TO_DOCX:
                    DocumentConverter.pdfToDocx(job.input, job.output);
                    break;
                case TO_PDF:
                    DocumentConverter.officeToPdf(job.input, job.inputExtension, job.output);
                    break;
                case IMAGE_TO_DOCX:
                    DocumentConverter.imageToDocx(job.input, job.output);
                    break;
                case IMAGE_TO_XLSX:
                    DocumentConverter.imageToXlsx(job.input, job.output);
                    break;
            }
            job.status = STATUS_DONE;
        } catch (Exception | LinkageError e) {
            job.status = STATUS_FAILED;
        }
    }

    /**
     * Answers a status poll; a finished job carries the absolute URL of its result, built from
     * the host the client reached this server by.
     */
    private void status(HttpExchange exchange, String idText) throws IOException {
        Job job = findJob(idText);
        if (job == null) {
            sendError(exchange, 404, "No such job");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", job.id);
        int status = job.status;
        data.addProperty("status", status);
        if (status == STATUS_DONE) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (host == null || host.isBlank()) {
                host = "127.0.0.1:" + getPort();
            }
            JsonObject convertedData = new JsonObject();
            convertedData.addProperty("url", "http://" + host + API + "download/" + job.id);
            data.add("converted_data", convertedData);
        }
        sendData(exchange, data);
    }

    /**
     * Sends the converted file of a finished job.
     */
    private void download(HttpExchange exchange, String idText) throws IOException {
        Job job = findJob(idText);
        if (job == null || job.status != STATUS_DONE) {
            sendError(exchange, 404, "No converted file");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentTypeOf(job.kind.outputExtension));
        exchange.getResponseHeaders().set("Content-Disposition",
                "attachment; filename=\"converted-" + job.id + "." + job.kind.outputExtension + "\"");
        exchange.sendResponseHeaders(200, job.output.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(job.output.toPath(), out);
        }
    }

    /**
     * The job with the id in the path, or null when there is none.
     */
    private Job findJob(String idText) {
        try {
            return jobs.get(Integer.parseInt(idText));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Sends 200 with the object wrapped as {"data": ...}, the shape the app's models read.
     */
    private static void sendData(HttpExchange exchange, JsonObject data) throws IOException {
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        sendJson(exchange, 200, reply);
    }

    /**
     * Sends an error code with {"error": message}.
     */
    private static void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", message);
        sendJson(exchange, code, reply);
    }

    /**
     * Sends a JSON body with the given status code.
     */
    private static void sendJson(HttpExchange exchange, int code, JsonObject reply) throws IOException {
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The lower-case extension of an uploaded file name, or "" when it has none usable.
     */
    private static String extensionOf(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return EXTENSION.matcher(extension).matches() ? extension : "";
    }

    /**
     * MIME type of a result file by its extension.
     */
    private static String contentTypeOf(String extension) {
        switch (extension) {
            case "pdf":
                return "application/pdf";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            default:
                return "application/octet-stream";
        }
    }

    /**
     * A named daemon thread, so a running server never keeps a test JVM alive.
     */
    private static Thread daemon(Runnable runnable, String name) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Deletes a folder with everything in it.
     */
    private static void deleteTree(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        } catch (IOException ignored) {
            // Left for the system's temporary-file cleanup.
        }
    }

    /**
     * Reader of multipart/form-data bodies: the parts by their form field name.
     */
    static final class Multipart {

        /** One part: its file name (null for a plain field) and its bytes. */
        static final class Part {
            final String fileName;
            final byte[] content;

            Part(String fileName, byte[] content) {
                this.fileName = fileName;
                this.content = content;
            }
        }

        private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");
        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
        private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

        private Multipart() {
        }

        /**
         * The boundary of a multipart/form-data content type, or null for any other type.
         */
        static String boundary(String contentType) {
            if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
                return null;
            }
            Matcher matcher = BOUNDARY.matcher(contentType);
            return matcher.find() ? matcher.group(2) : null;
        }

        /**
         * Splits a body at its boundaries and reads each part's Content-Disposition header.
         */
        static Map<String, Part> parse(byte[] body, String boundary) {
            Map<String, Part> parts = new HashMap<>();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int position = indexOf(body, delimiter, 0);
            while (position >= 0) {
                position += delimiter.length;
                // "--" after a delimiter closes the body.
                if (position + 1 < body.length && body[position] == '-' && body[position + 1] == '-') {
                    break;
                }
                int headersStart = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), position);
                int headersEnd = headersStart < 0 ? -1 : indexOf(body, headerEnd, headersStart);
                if (headersEnd < 0) {
                    break;
                }
                int contentStart = headersEnd + headerEnd.length;
                int contentEnd = indexOf(body, nextDelimiter, contentStart);
                if (contentEnd < 0) {
                    break;
                }
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                String name = null;
                String fileName = null;
                for (String header : headers.split("\r\n")) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                        Matcher nameMatcher = NAME.matcher(header);
                        if (nameMatcher.find()) {
                            name = nameMatcher.group(1);
                        }
                        Matcher fileMatcher = FILE_NAME.matcher(header);
                        if (fileMatcher.find()) {
                            fileName = fileMatcher.group(1);
                        }
                    }
                }
                if (name != null) {
                    byte[] content = new byte[contentEnd - contentStart];
                    System.arraycopy(body, contentStart, content, 0, content.length);
                    parts.put(name, new Part(fileName, content));
                }
                position = contentEnd + 2;
            }
            return parts;
        }

        /**
         * First index of the pattern in the data at or after from, or -1.
         */
        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
