/*
 * Stands in for the maker's song service (IKTVSongService, paths client/thirty/...): holds the
 * catalogue (songs, singers, song heats, song module items, music and image scores, song status and
 * copyright) with the time each record changed, answers the increments after a client's timestamp,
 * and takes in song reports and heat commits.
 */
package com.galralor.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SongServiceModule implements KtvServer.Module {

    public static final String SONGS = "song/query";
    public static final String SINGERS = "singer/query";
    public static final String SONG_MODULE_ITEMS = "smi/query";
    public static final String SONG_HEATS = "sheat/query";
    public static final String MUSIC_SCORES = "score/music/query";
    public static final String IMAGE_SCORES = "score/image/query";

    private static final String PREFIX = "client/thirty/";

    /** Field that identifies a record of each table; a newer record replaces the older one. */
    private static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put(SONGS, "number");
        KEYS.put(SINGERS, "id");
        KEYS.put(SONG_MODULE_ITEMS, "id");
        KEYS.put(SONG_HEATS, "number");
        KEYS.put(MUSIC_SCORES, "number");
        KEYS.put(IMAGE_SCORES, "number");
    }

    private static class Record {
        final Date time;
        final JsonElement item;

        Record(Date time, JsonElement item) {
            this.time = time;
            this.item = item;
        }
    }

    /** table → key → newest record */
    private final Map<String, Map<String, Record>> mTables = new LinkedHashMap<>();

    /** song number → (time, online) of its last status change */
    private final Map<Integer, Object[]> mStatus = new LinkedHashMap<>();

    /** song number → copyright level */
    private final Map<Integer, Integer> mCopyRights = new TreeMap<>();

    private final List<JsonObject> mReports = new ArrayList<>();

    private final Gson mGson = new Gson();

    public SongServiceModule() {
        reset();
    }

    // ----- data the server holds (tests and tries put it there) -----

    /** Adds or changes a record (an app entity such as Song, Singer, SongHeat…) of a table, now. */
    public synchronized void put(String table, Object item) {
        JsonElement json = mGson.toJsonTree(item);
        String key = json.getAsJsonObject().get(KEYS.get(table)).getAsString();
        mTables.get(table).put(key, new Record(new Date(), json));
    }

    public synchronized void setSongStatus(int number, boolean online) {
        mStatus.put(number, new Object[]{new Date(), online});
    }

    public synchronized void setCopyRight(int number, int level) {
        mCopyRights.put(number, level);
    }

    public synchronized List<JsonObject> getReports() {
        return new ArrayList<>(mReports);
    }

    /** The heat the server holds for a song, 0 when none. */
    public synchronized int getHeat(int number) {
        Record record = mTables.get(SONG_HEATS).get(String.valueOf(number));
        JsonElement heat = record == null ? null : record.item.getAsJsonObject().get("heat");
        return heat == null || heat.isJsonNull() ? 0 : heat.getAsInt();
    }

    @Override
    public synchronized void reset() {
        mTables.clear();
        for (String table : KEYS.keySet()) {
            mTables.put(table, new LinkedHashMap<>());
        }
        mStatus.clear();
        mCopyRights.clear();
        mReports.clear();
    }

    // ----- requests -----

    @Override
    public void handle(KtvServer server, HttpExchange exchange, String path) throws IOException {
        String call = path.substring(PREFIX.length());
        String now = KtvServer.now();
        if (KEYS.containsKey(call)) {
            Date after = timeStamp(server.readJson(exchange));
            server.sendResponse(exchange, 1, "success", queryAfter(call, after), now);
        } else if ("sus/query".equals(call)) {
            Date after = timeStamp(server.readJson(exchange));
            server.sendResponse(exchange, 1, "success", statusAfter(after), now);
        } else if ("crs/query".equals(call)) {
            server.sendResponse(exchange, 1, "success", copyRights(), now);
        } else if ("song/report".equals(call)) {
            JsonElement report = server.readJson(exchange);
            if (!report.isJsonObject() || !report.getAsJsonObject().has("number")) {
                server.sendResponse(exchange, 0, "invalid report", null, now);
                return;
            }
            synchronized (this) {
                mReports.add(report.getAsJsonObject());
            }
            server.sendResponse(exchange, 1, "success", null, now);
        } else if ("sheat/update".equals(call)) {
            JsonElement body = server.readJson(exchange);
            JsonElement heats = body.isJsonObject() ? body.getAsJsonObject().get("songHeats") : null;
            if (heats == null || !heats.isJsonArray()) {
                server.sendResponse(exchange, 0, "no song heats", null, now);
                return;
            }
            commitHeats(heats.getAsJsonArray());
            server.sendResponse(exchange, 1, "success", null, now);
        } else {
            KtvServer.sendStatus(exchange, 404);
        }
    }

    private static Date timeStamp(JsonElement body) {
        JsonElement timeStamp = body.isJsonObject() ? body.getAsJsonObject().get("timeStamp") : null;
        return timeStamp == null || timeStamp.isJsonNull() ? new Date(0) : KtvServer.parseTime(timeStamp.getAsString());
    }

    /** Records changed after the time, to the second as the clients send it. */
    private synchronized JsonArray queryAfter(String table, Date after) {
        JsonArray items = new JsonArray();
        for (Record record : mTables.get(table).values()) {
            if (record.time.getTime() / 1000 > after.getTime() / 1000) {
                items.add(record.item);
            }
        }
        return items;
    }

    private synchronized JsonObject statusAfter(Date after) {
        JsonArray online = new JsonArray();
        JsonArray offline = new JsonArray();
        for (Map.Entry<Integer, Object[]> entry : mStatus.entrySet()) {
            if (((Date) entry.getValue()[0]).getTime() / 1000 > after.getTime() / 1000) {
                ((Boolean) entry.getValue()[1] ? online : offline).add(entry.getKey());
            }
        }
        JsonObject dto = new JsonObject();
        dto.add("onlineNumbers", online);
        dto.add("offlineNumbers", offline);
        return dto;
    }

    /** [{copyRight, numbers}] per level. */
    private synchronized JsonArray copyRights() {
        Map<Integer, JsonArray> levels = new TreeMap<>();
        for (Map.Entry<Integer, Integer> entry : mCopyRights.entrySet()) {
            levels.computeIfAbsent(entry.getValue(), level -> new JsonArray()).add(entry.getKey());
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Integer, JsonArray> level : levels.entrySet()) {
            JsonObject dto = new JsonObject();
            dto.addProperty("copyRight", level.getKey());
            dto.add("numbers", level.getValue());
            result.add(dto);
        }
        return result;
    }

    /** Adds the committed heats to the songs' heats; the new heats are an increment for others. */
    private synchronized void commitHeats(JsonArray heats) {
        for (JsonElement element : heats) {
            JsonObject heat = element.getAsJsonObject();
            if (!heat.has("number") || !heat.has("heat")) {
                continue;
            }
            int number = heat.get("number").getAsInt();
            JsonObject total = heat.deepCopy();
            total.addProperty("heat", getHeat(number) + heat.get("heat").getAsInt());
            mTables.get(SONG_HEATS).put(String.valueOf(number), new Record(new Date(), total));
        }
    }
}
