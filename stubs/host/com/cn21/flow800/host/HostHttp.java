/*
 * Part of the stand-ins for the app's servers (stubs/host): the plain HTTP the backend, push and
 * VPN-platform stand-ins share on one loopback port. Reads a request (form, multipart or query
 * fields and file parts), answers it, and serves files with byte ranges (the update downloader
 * fetches in ranges).
 */
package com.cn21.flow800.host;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HostHttp {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final Pattern PART_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private HostHttp() {
    }

    /** One request as the stand-ins read it. */
    static final class Call {
        final String method;
        final String path;
        /** Form fields, the text parts of a multipart body and the query, by name. */
        final Map<String, String> fields = new LinkedHashMap<>();
        /** The file parts of a multipart body, by field name. */
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Call(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String field(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }
    }

    static Call read(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        parseQuery(exchange.getRequestURI().getRawQuery(), call.fields);
        if ("POST".equals(call.method)) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                Matcher m = BOUNDARY.matcher(type);
                if (m.find()) {
                    parseMultipart(body, m.group(1), call);
                }
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), call.fields);
            }
        }
        return call;
    }

    /** Fills fields from "k=v&k2=v2", URL-decoded (UTF-8). */
    static Map<String, String> parseQuery(String query, Map<String, String> fields) {
        if (query == null || query.isEmpty()) {
            return fields;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            fields.put(name, value);
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * multipart/form-data: a part with a filename is a file; a text part sent as JSON (Retrofit's
     * Gson converter writes @Part strings as JSON strings) is read back as the string it holds.
     */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                if (headers.contains("filename=")) {
                    call.files.put(name.group(1), data);
                } else {
                    String text = new String(data, StandardCharsets.UTF_8);
                    if (headers.toLowerCase().contains("application/json") && text.startsWith("\"")) {
                        text = new JsonParser().parse(text).getAsString();
                    }
                    call.fields.put(name.group(1), text);
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** A whole file, or the byte range a "Range: bytes=a-b" header asks for (206). */
    static void sendFile(HttpExchange exchange, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        // Only a single range in the "bytes=a-b", "bytes=a-" or "bytes=-n" form is served. A list
        // of ranges, another unit or a bare "bytes=-" falls back to 200 with the whole file, which
        // HTTP allows because a server may ignore Range.
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(exchange, 200, type, data);
            return;
        }
        long first;
        long last;
        if (m.group(1).isEmpty()) {
            first = Math.max(0, data.length - Long.parseLong(m.group(2)));
            last = data.length - 1;
        } else {
            first = Long.parseLong(m.group(1));
            last = m.group(2).isEmpty() ? data.length - 1 : Math.min(Long.parseLong(m.group(2)), data.length - 1);
        }
        if (first >= data.length || first > last) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(exchange, 416, type, new byte[0]);
            return;
        }
        byte[] part = new byte[(int) (last - first + 1)];
        System.arraycopy(data, (int) first, part, 0, part.length);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + data.length);
        send(exchange, 206, type, part);
    }

    static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        } else if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (p.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        } else if (p.endsWith(".json")) {
            return "application/json; charset=UTF-8";
        }
        return "text/html; charset=UTF-8";
    }
}
