/*
 * Stand-in for the app's server, which cannot be had here: OkHttp's MockWebServer on this machine
 * (127.0.0.1, the port that the app's R.string.api_base_url names), answering the endpoints that
 * the app calls from an in-memory state loaded from the seed files in stubs/server/resources/server.
 * Every answer is computed from that state and the request, in the app's envelope
 * {"error":0,"message":"…","data":…}. SMS codes are made here, kept per phone and printed.
 * A GET for an uploaded file answers its bytes; one for a picture path that the seed names answers
 * the placeholder picture of its folder (stubs/server/resources/server/pictures).
 * A fault of the server itself (a request whose account row is gone, say) answers HTTP 500.
 * Tests and the start run it in-process; reset() reloads the seed.
 */
package com.renvotor.armourgangdriver.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class StandInServer {
    public static final int PORT = 18086;
    /** Seed files, one an area; a missing one is skipped, arrays under the same key are joined. */
    private static final String[] SEEDS = {"seed.json", "seed-account.json", "seed-profile.json", "seed-wallet.json",
            "seed-orders.json", "seed-equipment.json", "seed-map.json"};
    private static StandInServer instance;

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Random random = new Random();
    /** The whole state: the seed's tables, changed by the requests. */
    JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The picture paths (/upload/…) that the seed names. */
    private final Set<String> seedPictures = new HashSet<>();

    public interface Route {
        Object handle(Req req);
    }

    /** A refused request: answered with error 1 (or the code given) and the message. */
    public static class Fail extends RuntimeException {
        final int error;

        public Fail(String message) {
            this(1, message);
        }

        public Fail(int error, String message) {
            super(message);
            this.error = error;
        }
    }

    public static synchronized StandInServer start() throws IOException {
        if (instance == null) {
            StandInServer server = new StandInServer();
            server.reset();
            AccountRoutes.register(server);
            ProfileRoutes.register(server);
            WalletRoutes.register(server);
            RepairOrderRoutes.register(server);
            EquipmentOrderRoutes.register(server);
            MapRoutes.register(server);
            server.web.setDispatcher(server.new Routes());
            server.web.start(InetAddress.getByName("127.0.0.1"), PORT);
            instance = server;
        }
        return instance;
    }

    /** Reloads the seed: state, tokens, codes and uploads start afresh. */
    public synchronized void reset() {
        db = new JsonObject();
        for (String name : SEEDS) {
            InputStream in = StandInServer.class.getResourceAsStream("/server/" + name);
            if (in == null) {
                continue;
            }
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (db.has(e.getKey()) && e.getValue().isJsonArray()) {
                    db.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                } else {
                    db.add(e.getKey(), e.getValue());
                }
            }
        }
        tokens.clear();
        smsCodes.clear();
        uploads.clear();
        seedPictures.clear();
        collectPictures(db);
    }

    private void collectPictures(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(field -> collectPictures(field.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::collectPictures);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("/upload/")) {
            for (String path : e.getAsString().split(",")) {
                seedPictures.add(path);
            }
        }
    }

    /** The bytes of an uploaded file, or of its folder's placeholder for a seed picture; else null. */
    private synchronized byte[] picture(String path) {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (!seedPictures.contains(path)) {
            return null;
        }
        String folder = path.split("/")[2];
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/pictures/" + folder + ".png")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    // ---- state, for the routes and for tests ----

    public synchronized JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field has this value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized JsonObject get(String name) {
        return db.getAsJsonObject(name);
    }

    /** Page `index` (0-based) of `size` rows. */
    static JsonArray page(JsonArray rows, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = index * size; i < Math.min(rows.size(), (index + 1) * size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    synchronized int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** The driver that the token belongs to; refuses an unknown token. */
    synchronized JsonObject driver(Req req) {
        Integer id = tokens.get(req.header("token"));
        if (id == null) {
            throw new Fail("登录已失效，请重新登录");
        }
        return find("drivers", "id", id);
    }

    synchronized String newToken(int driverId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, driverId);
        return token;
    }

    /** Makes and keeps a 4-digit code for the phone, and prints it as an SMS gateway would send it. */
    synchronized String sendSms(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("[stand-in server] SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the phone's code. */
    synchronized void checkSms(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    synchronized String storeUpload(String fileName, byte[] bytes) {
        String ext = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "/upload/" + (uploads.size() + 1) + ext;
        uploads.put(path, bytes);
        return path;
    }

    public synchronized byte[] upload(String path) {
        return uploads.get(path);
    }

    private class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            String path = request.getRequestUrl().encodedPath().substring(1);
            if (get("version").get("apkUrl").getAsString().endsWith("/" + path)) {
                return new MockResponse().setBody(new Buffer().write(new byte[1024]))
                        .setHeader("Content-Type", "application/vnd.android.package-archive");
            }
            byte[] picture = "GET".equals(request.getMethod()) ? picture("/" + path) : null;
            if (picture != null) {
                return new MockResponse().setBody(new Buffer().write(picture));
            }
            Route route = routes.get(path);
            if (route == null) {
                return new MockResponse().setResponseCode(404).setBody("no such endpoint: " + path);
            }
            JsonObject envelope = new JsonObject();
            try {
                Object data;
                synchronized (StandInServer.this) {
                    data = route.handle(new Req(request));
                }
                envelope.addProperty("error", 0);
                envelope.addProperty("message", data instanceof String ? (String) data : "成功");
                envelope.add("data", gson.toJsonTree(data));
            } catch (Fail f) {
                envelope.addProperty("error", f.error);
                envelope.addProperty("message", f.getMessage());
                envelope.add("data", null);
            } catch (RuntimeException e) {
                // A fault of the server itself (say, a request whose account row is gone): HTTP 500.
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                    .setBody(gson.toJson(envelope));
        }
    }
}
