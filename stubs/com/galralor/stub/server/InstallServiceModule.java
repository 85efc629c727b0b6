/*
 * Stands in for the maker's install and update servers: "install_app" lists the companion apps to
 * install (InstallApp: name, packageName, versionCode, url, md5), "app_update?packageName=" gives
 * the newest version of an app (UpdateAppInfo, 404 when none is held), and "apps/<file>" serves the
 * packages themselves. The urls and MD5s are made from the packages it holds.
 *
 * Added to the replacement server with on(server), once per process like the server itself.
 */
package com.galralor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InstallServiceModule implements KtvServer.Module {

    private static final String INSTALL_APP = "install_app";
    private static final String APP_UPDATE = "app_update";
    private static final String APPS = "apps/";

    private static InstallServiceModule sInstance;

    private final KtvServer mServer;

    /** name → install entry */
    private final Map<String, JsonObject> mInstallApps = new LinkedHashMap<>();

    /** packageName → newest version */
    private final Map<String, JsonObject> mUpdates = new HashMap<>();

    /** file name under apps/ → content */
    private final Map<String, byte[]> mFiles = new HashMap<>();

    private InstallServiceModule(KtvServer server) {
        mServer = server;
    }

    public static synchronized InstallServiceModule on(KtvServer server) {
        if (sInstance == null) {
            sInstance = new InstallServiceModule(server);
            server.addModule(INSTALL_APP, sInstance);
            server.addModule(APP_UPDATE, sInstance);
            server.addModule(APPS, sInstance);
        }
        return sInstance;
    }

    /** An app to install; the device keeps its package under the name. */
    public synchronized void putInstallApp(String name, String packageName, int versionCode, byte[] apk) {
        JsonObject app = new JsonObject();
        app.addProperty("name", name);
        app.addProperty("packageName", packageName);
        app.addProperty("versionCode", versionCode);
        app.addProperty("url", putFile(name, apk));
        app.addProperty("md5", md5(apk));
        mInstallApps.put(name, app);
    }

    /** The newest version of an app. */
    public synchronized void putUpdate(String packageName, int versionCode, String versionName, byte[] apk) {
        JsonObject info = new JsonObject();
        info.addProperty("packageName", packageName);
        info.addProperty("versionCode", versionCode);
        info.addProperty("versionName", versionName);
        info.addProperty("url", putFile(packageName + "-" + versionCode + ".apk", apk));
        info.addProperty("md5", md5(apk));
        mUpdates.put(packageName, info);
    }

    @Override
    public synchronized void reset() {
        mInstallApps.clear();
        mUpdates.clear();
        mFiles.clear();
    }

    @Override
    public void handle(KtvServer server, HttpExchange exchange, String path) throws IOException {
        if (!"GET".equals(exchange.getRequestMethod())) {
            KtvServer.sendStatus(exchange, 405);
            return;
        }
        if (path.startsWith(APPS)) {
            byte[] content;
            synchronized (this) {
                content = mFiles.get(path.substring(APPS.length()));
            }
            if (content == null) {
                KtvServer.sendStatus(exchange, 404);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        } else if (path.equals(INSTALL_APP)) {
            JsonArray apps = new JsonArray();
            synchronized (this) {
                for (JsonObject app : mInstallApps.values()) {
                    apps.add(app);
                }
            }
            sendJson(exchange, apps.toString());
        } else if (path.equals(APP_UPDATE)) {
            JsonObject info;
            synchronized (this) {
                info = mUpdates.get(query(exchange, "packageName"));
            }
            if (info == null) {
                KtvServer.sendStatus(exchange, 404);
            } else {
                sendJson(exchange, info.toString());
            }
        } else {
            KtvServer.sendStatus(exchange, 404);
        }
    }

    private String putFile(String name, byte[] content) {
        mFiles.put(name, content);
        return mServer.getBaseUrl() + APPS + name;
    }

    private static String query(HttpExchange exchange, String name) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && name.equals(pair.substring(0, eq))) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String md5(byte[] content) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(content);
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
