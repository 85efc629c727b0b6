/*
 * Stands in for the maker's servers, which can't be had: one loopback HTTP server (plain JDK
 * com.sun.net.httpserver) that answers the calls the app makes, from data it holds. The app reaches
 * it through its own debug setting: debug mode on and the debug host (DeviceUtils properties
 * persist.sys.galralor.debug_mode / debug_host) set to getBaseUrl(); every service path and the
 * media download paths are served below that root.
 *
 * Parts: SongServiceModule (catalogue increments, status, copyright, heat, song reports) and
 * MediaFilesModule (media files to download). Later parts (user, member, install, log) are added
 * with addModule under their own paths.
 *
 * One server per process (getInstance): the app's HTTP helpers keep each service built for the
 * first address they saw, so the address must not change. reset() empties the data between tests.
 */
package com.galralor.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class KtvServer {

    /** Key of the crypto protocol (AES/ECB/PKCS5, Base64 text), shared with the app. */
    public static final String AES_KEY = "AES_KEY_PLACEHOLDER_0123456789AB";

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** A part of the server: answers the requests under the paths it was added for. */
    public interface Module {
        void handle(KtvServer server, HttpExchange exchange, String path) throws IOException;

        void reset();
    }

    private static KtvServer sInstance;

    private final Gson mGson = new Gson();

    private final HttpServer mHttpServer;

    /** Path prefix (no leading slash) → module; the longest matching prefix wins. */
    private final Map<String, Module> mModules = new LinkedHashMap<>();

    private final SongServiceModule mSongService = new SongServiceModule();

    private final MediaFilesModule mMediaFiles = new MediaFilesModule();

    private volatile boolean mAvailable = true;

    private final List<String> mRequests = new ArrayList<>();

    public static synchronized KtvServer getInstance() {
        if (sInstance == null) {
            try {
                sInstance = new KtvServer();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the replacement server", e);
            }
        }
        return sInstance;
    }

    private KtvServer() throws IOException {
        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mHttpServer.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "KtvServer");
            thread.setDaemon(true);
            return thread;
        }));
        mHttpServer.createContext("/", this::dispatch);
        mHttpServer.start();
        addModule("client/thirty/", mSongService);
        addModule("songs/", mMediaFiles);
        addModule("scores/", mMediaFiles);
    }

    /** Root of every path served, e.g. http://127.0.0.1:40123/ — the debug host to set. */
    public String getBaseUrl() {
        return "http://" + mHttpServer.getAddress().getAddress().getHostAddress() + ":"
                + mHttpServer.getAddress().getPort() + "/";
    }

    public synchronized void addModule(String pathPrefix, Module module) {
        mModules.put(pathPrefix, module);
    }

    public SongServiceModule songService() {
        return mSongService;
    }

    public MediaFilesModule mediaFiles() {
        return mMediaFiles;
    }

    /** When false every request is answered 503, as a server that is down. */
    public void setAvailable(boolean available) {
        mAvailable = available;
    }

    /** "METHOD path" of every request received, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(mRequests);
    }

    public synchronized void reset() {
        mAvailable = true;
        mRequests.clear();
        for (Module module : mModules.values()) {
            module.reset();
        }
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Module module = null;
            String prefix = "";
            synchronized (this) {
                mRequests.add(exchange.getRequestMethod() + " " + path);
                for (Map.Entry<String, Module> entry : mModules.entrySet()) {
                    if (path.startsWith(entry.getKey()) && entry.getKey().length() >= prefix.length()) {
                        prefix = entry.getKey();
                        module = entry.getValue();
                    }
                }
            }
            if (!mAvailable) {
                sendStatus(exchange, 503);
            } else if (module == null) {
                sendStatus(exchange, 404);
            } else {
                module.handle(this, exchange, path);
            }
        } catch (RuntimeException e) {
            sendStatus(exchange, 500);
        } finally {
            exchange.close();
        }
    }

    // ----- helpers for modules -----

    public Gson getGson() {
        return mGson;
    }

    public static String now() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).format(new Date());
    }

    public static Date parseTime(String time) {
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.CHINA).parse(time);
        } catch (Exception e) {
            return new Date(0);
        }
    }

    /**
     * The request's JSON body: plain JSON as is, else the crypto protocol's Base64 AES text
     * decrypted. JsonNull when there is no body.
     */
    public JsonElement readJson(HttpExchange exchange) throws IOException {
        String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        if (!text.startsWith("{") && !text.startsWith("[")) {
            text = decrypt(text);
        }
        return new JsonParser().parse(text);
    }

    public static String decrypt(String text) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException("Undecryptable request body", e);
        }
    }

    /** Answers the servers' common response: statusCode 1 (success) or 0, message, data, updateTime. */
    public void sendResponse(HttpExchange exchange, int statusCode, String message, Object data, String updateTime)
            throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("statusCode", statusCode);
        response.addProperty("message", message);
        response.add("data", data instanceof JsonElement ? (JsonElement) data : mGson.toJsonTree(data));
        response.addProperty("updateTime", updateTime);
        byte[] bytes = mGson.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void sendStatus(HttpExchange exchange, int code) throws IOException {
        exchange.sendResponseHeaders(code, -1);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
