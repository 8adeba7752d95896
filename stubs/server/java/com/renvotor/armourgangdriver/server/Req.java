/*
 * One request to the stand-in server: its query, form and multipart fields, header and files.
 */
package com.renvotor.armourgangdriver.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

public class Req {
    private final RecordedRequest request;
    private final Map<String, String> fields = new HashMap<>();
    /** The fields that came in the form body, not in the address. */
    private final Set<String> formNames = new HashSet<>();
    /** Uploaded files: name and bytes. */
    final List<Map.Entry<String, byte[]>> files = new ArrayList<>();

    Req(RecordedRequest request) {
        this.request = request;
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) {
            fields.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                    formNames.add(decode(pair.substring(0, eq)));
                }
            }
        } else if (type != null && type.startsWith("multipart/")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                files.add(Map.entry(fileName, bytes));
            } else if (name != null) {
                fields.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = headers.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }

    public String header(String name) {
        return request.getHeader(name);
    }

    /** A field from the query, the form or the multipart body; null when absent. */
    public String param(String name) {
        return fields.get(name);
    }

    public String required(String name) {
        String value = fields.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new StandInServer.Fail("缺少参数 " + name);
        }
        return value;
    }

    /** A required field that travels in the form body, as a password does; refused in the address. */
    public String requiredInForm(String name) {
        if (!formNames.contains(name)) {
            throw new StandInServer.Fail("缺少参数 " + name);
        }
        return required(name);
    }

    public int intParam(String name, int def) {
        String value = fields.get(name);
        return value == null || value.isEmpty() ? def : (int) Double.parseDouble(value);
    }

    public double doubleParam(String name, double def) {
        String value = fields.get(name);
        return value == null || value.isEmpty() ? def : Double.parseDouble(value);
    }
}
