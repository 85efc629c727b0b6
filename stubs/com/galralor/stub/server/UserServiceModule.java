/*
 * Stands in for the device part of the maker's user server (IKTVUserService, paths client/device/...):
 * holds the devices by serial number and answers a device query with the one asked for, and takes in
 * the log files a device uploads (multipart, part "file").
 *
 * Added to the replacement server with on(server), once per process like the server itself.
 */
package com.galralor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UserServiceModule implements KtvServer.Module {

    private static final String PREFIX = "client/device/";

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static UserServiceModule sInstance;

    /** A log file a device uploaded. */
    public static class UploadedLog {
        public final String fileName;
        public final byte[] content;

        UploadedLog(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }

    /** sn → device (the Device entity's JSON fields) */
    private final Map<String, JsonObject> mDevices = new HashMap<>();

    private final List<UploadedLog> mLogs = new ArrayList<>();

    public static synchronized UserServiceModule on(KtvServer server) {
        if (sInstance == null) {
            sInstance = new UserServiceModule();
            server.addModule(PREFIX, sInstance);
        }
        return sInstance;
    }

    public synchronized void putDevice(String sn, JsonObject device) {
        JsonObject copy = device.deepCopy();
        copy.addProperty("sn", sn);
        mDevices.put(sn, copy);
    }

    public synchronized List<UploadedLog> getUploadedLogs() {
        return new ArrayList<>(mLogs);
    }

    @Override
    public synchronized void reset() {
        mDevices.clear();
        mLogs.clear();
    }

    @Override
    public void handle(KtvServer server, HttpExchange exchange, String path) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            KtvServer.sendStatus(exchange, 405);
            return;
        }
        switch (path.substring(PREFIX.length())) {
            case "query": {
                JsonElement body = server.readJson(exchange);
                String sn = body.isJsonObject() && body.getAsJsonObject().has("sn")
                        ? body.getAsJsonObject().get("sn").getAsString() : null;
                JsonObject device;
                synchronized (this) {
                    device = sn == null ? null : mDevices.get(sn);
                }
                if (device == null) {
                    server.sendResponse(exchange, 0, "No such device: " + sn, null, KtvServer.now());
                } else {
                    server.sendResponse(exchange, 1, "success", device, KtvServer.now());
                }
                break;
            }
            case "upload_log": {
                UploadedLog log = readFilePart(exchange);
                if (log == null) {
                    server.sendResponse(exchange, 0, "No log file", null, KtvServer.now());
                } else {
                    synchronized (this) {
                        mLogs.add(log);
                    }
                    server.sendResponse(exchange, 1, "success", null, KtvServer.now());
                }
                break;
            }
            default:
                KtvServer.sendStatus(exchange, 404);
        }
    }

    /** The multipart part named "file": its file name and content; null when there is none. */
    private static UploadedLog readFilePart(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundary = contentType == null ? null : BOUNDARY.matcher(contentType);
        if (boundary == null || !boundary.find()) {
            return null;
        }
        // ISO-8859-1 keeps one char per byte, so the content comes back byte for byte
        String body = new String(KtvServer.readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            if (!headers.contains("name=\"file\"")) {
                continue;
            }
            Matcher fileName = FILE_NAME.matcher(headers);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return new UploadedLog(fileName.find() ? fileName.group(1) : "",
                    content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return null;
    }
}
