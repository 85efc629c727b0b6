/*
 * Stands in for the maker's media download hosts (paths songs/<n>, songs/720/<n>, scores/music/<n>,
 * scores/image/<n>, with the format's extension): serves the files it holds, whole or from a byte
 * offset (Range: bytes=N-) so that an interrupted download can go on.
 */
package com.galralor.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaFilesModule implements KtvServer.Module {

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final Map<String, byte[]> mFiles = new HashMap<>();

    /** Holds a file under its path, e.g. "songs/60000001.mp4". */
    public synchronized void putFile(String path, byte[] content) {
        mFiles.put(path.replaceFirst("^/+", ""), content);
    }

    @Override
    public synchronized void reset() {
        mFiles.clear();
    }

    @Override
    public void handle(KtvServer server, HttpExchange exchange, String path) throws IOException {
        byte[] content;
        synchronized (this) {
            content = mFiles.get(path);
        }
        if (content == null || !"GET".equals(exchange.getRequestMethod())) {
            KtvServer.sendStatus(exchange, content == null ? 404 : 405);
            return;
        }
        int offset = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = range == null ? null : RANGE.matcher(range);
        if (matcher != null && matcher.matches()) {
            offset = (int) Math.min(Long.parseLong(matcher.group(1)), content.length);
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + offset + "-" + (content.length - 1) + "/" + content.length);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(offset > 0 ? 206 : 200, content.length - offset);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content, offset, content.length - offset);
        }
    }
}
