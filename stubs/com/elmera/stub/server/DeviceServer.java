// Stand-in for the storage device's HTTP API server (http on port 8200; https on 8201 for second-generation
// devices) and for the cloud relay the app looks the device up and is granted access through; state in
// memory, loopback only.
package com.elmera.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * STAND-IN for the storage device's HTTP API server (a first-generation device: plain http on port
 * 8200, paths under /v1/) and for the cloud relay's device lookup and access grant, which the app
 * reaches through the same calls. It is not the device: it keeps all of its state in memory
 * (users and clients, contents with their files, thumbnails and edits, favourites and tags,
 * albums and folders, people and faces, volumes, settings, events, uploads) and answers every
 * request of the app's API interfaces from that state. Each change is written to the device's
 * transaction log in the rows of the app's Realm tables, which is what the app's sync reads back.
 *
 * It listens on loopback only, on port 8200 (http) and 8201 (https, which a second-generation
 * device's clients use) of a 127.x.y.z address picked at random so that several servers can run on
 * one machine. Its https certificate names that address and is signed by a test authority made once
 * per JVM, which stands for the public authority that signs a device's certificate: it is put into
 * the platform's trust store (the system property javax.net.ssl.trustStore), which the app's TLS
 * clients use. The app reaches it as a user's setup would: the address
 * ({@link #getHost()}) is stored as the device's local address.
 *
 * Seed it through {@link #addUser}, {@link #addClient}, {@link #addPhoto}, {@link #addPhotos},
 * {@link #addAlbum}, {@link #addFace}, {@link #addPlace}, {@link #addVolume} and {@link #addEvent}; the generation the relay
 * reports for the device through {@link #setDeviceVersion}.
 */
public final class DeviceServer {

    public static final int PORT = 8200;
    public static final int SECURE_PORT = 8201;
    private static final HeldCertificate AUTHORITY = authority();
    private static final int API_SPEC = 12;
    private static final int PAGE_SIZE = 500;

    /** Client credentials that the device handed out. */
    public static final class ClientCredentials {
        public final int clientId;
        public final int userId;
        public final String secretKey;

        ClientCredentials(int clientId, int userId, String secretKey) {
            this.clientId = clientId;
            this.userId = userId;
            this.secretKey = secretKey;
        }
    }

    /** A request that failed with an HTTP status and the device's error body. */
    private static final class ApiException extends RuntimeException {
        final int status;
        final int code;

        ApiException(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private interface Handler {
        Object handle(Call call) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path);
            this.open = open;
            this.handler = handler;
        }
    }

    /** One request as the handlers see it. */
    private final class Call {
        final RecordedRequest request;
        final HttpUrl url;
        final Matcher match;
        final byte[] body;
        int userId;

        Call(RecordedRequest request, Matcher match) {
            this.request = request;
            this.url = request.getRequestUrl();
            this.match = match;
            this.body = request.getBody().readByteArray();
        }

        int pathId(int group) {
            return Integer.parseInt(match.group(group));
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        List<Integer> ids(String name) {
            final List<Integer> ids = new ArrayList<>();
            for (String value : url.queryParameterValues(name)) {
                if (value == null) continue;
                for (String part : value.split(",")) {
                    if (!part.isEmpty()) ids.add(Integer.parseInt(part.trim()));
                }
            }
            return ids;
        }

        JsonObject json() {
            if (body.length == 0) return new JsonObject();
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        Map<String, String> form() {
            final Map<String, String> form = new LinkedHashMap<>();
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                final HttpUrl parsed = HttpUrl.get("http://localhost/?" + pair);
                final String name = parsed.queryParameterName(0);
                form.put(name, parsed.queryParameterValue(0));
            }
            return form;
        }

        Map<String, byte[]> parts() throws IOException {
            final Map<String, byte[]> parts = new LinkedHashMap<>();
            final String contentType = request.getHeader("Content-Type");
            try (MultipartReader reader = new MultipartReader(
                    ResponseBody.create(body, MediaType.parse(contentType)))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    final String disposition = part.headers().get("Content-Disposition");
                    final Matcher name = Pattern.compile("name=\"?([^\";]+)\"?").matcher(disposition);
                    parts.put(name.find() ? name.group(1) : "", part.body().readByteArray());
                }
            }
            return parts;
        }
    }

    /** Bytes of a file sent in chunks, until the last one arrives. */
    private static final class Upload {
        final String filename;
        final long size;
        final Buffer received = new Buffer();
        long takenAt;
        int tzo;

        Upload(String filename, long size) {
            this.filename = filename;
            this.size = size;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final MockWebServer secureServer = new MockWebServer();
    private final Gson gson = new Gson();
    private final Object lock = new Object();
    private final List<Route> routes = new ArrayList<>();

    private final Map<String, LinkedHashMap<Integer, JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();
    private final List<JsonObject> transactions = new ArrayList<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final Map<Integer, String> edits = new HashMap<>();
    /** The edited picture of a content, which its scaled sizes show. */
    private final Map<Integer, byte[]> editedFiles = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Integer> fingerprints = new HashMap<>();
    private final Map<String, JsonArray> shareLinks = new HashMap<>();
    private final Map<String, JsonObject> accessRequests = new HashMap<>();
    private final List<JsonObject> cloudAccounts = new ArrayList<>();
    private final Map<String, String> invitations = new HashMap<>();
    private final Map<String, String> invitationTokens = new HashMap<>();
    private final String cloudApiKey = UUID.randomUUID().toString().replace("-", "");
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<Integer, JsonObject> volumeStatus = new LinkedHashMap<>();
    /** The device's place database, by place id: the ContentLocation row of a place a content is given. */
    private final Map<Integer, JsonObject> places = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    private final List<byte[]> clientLogs = new ArrayList<>();
    private final JsonObject settings = new JsonObject();
    private JsonObject tv = new JsonObject();
    private String migration = "none";
    /** The device's generation, which the relay reports for the accounts on it. */
    private int deviceVersion = 1;

    private final String serial;
    private final byte[] deviceKey;

    public DeviceServer() {
        final Random random = new Random();
        serial = String.format(Locale.ROOT, "312A12-%08d", random.nextInt(100_000_000));
        deviceKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

        final JsonObject firmware = new JsonObject();
        firmware.addProperty("version", "1.4.0");
        firmware.addProperty("build", 7000);
        settings.add("deviceFirmware", firmware);
        settings.addProperty("autoUpdate", 1);
        settings.addProperty("remoteAccess", 0);
        settings.addProperty("resolution", "1080p");
        tv.addProperty("mode", "idle");

        final JsonObject deviceSettings = new JsonObject();
        deviceSettings.addProperty("serial", serial);
        final JsonArray rows = new JsonArray();
        rows.add(deviceSettings);
        logTransaction(10, "DeviceSettings", rows);

        addVolume("Internal", 1, 500_000_000_000L, 480_000_000_000L, true);
        defineRoutes();
        final Dispatcher dispatcher = new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return DeviceServer.this.dispatch(request);
            }
        };
        server.setDispatcher(dispatcher);
        secureServer.setDispatcher(dispatcher);
    }

    /**
     * The test authority, made once per JVM and shared through a system property (each Robolectric
     * sandbox loads this class anew), with a trust store holding it as the platform's.
     */
    private static HeldCertificate authority() {
        final String held = System.getProperty("deviceserver.authority");
        if (held != null) {
            return HeldCertificate.decode(held);
        }
        final HeldCertificate authority = new HeldCertificate.Builder()
                .certificateAuthority(0)
                .commonName("Device stand-in test authority")
                .build();
        try {
            final File file = File.createTempFile("deviceserver-trust", ".p12");
            file.deleteOnExit();
            final KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("device-authority", authority.certificate());
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("deviceserver.authority",
                authority.certificatePem() + authority.privateKeyPkcs8Pem());
        return authority;
    }

    // ---- Life cycle ----

    /**
     * Binds ports 8200 and 8201 on a free 127.x.y.z address.
     */
    public DeviceServer start() throws IOException {
        final Random random = new Random();
        for (int attempt = 0; attempt < 20; attempt++) {
            final InetAddress host = InetAddress.getByAddress(new byte[]{127, (byte) (1 + random.nextInt(250)),
                    (byte) random.nextInt(256), (byte) (1 + random.nextInt(250))});
            if (isFree(host, PORT) && isFree(host, SECURE_PORT)) {
                final HeldCertificate certificate = new HeldCertificate.Builder()
                        .addSubjectAlternativeName(host.getHostAddress())
                        .signedBy(AUTHORITY)
                        .build();
                secureServer.useHttps(new HandshakeCertificates.Builder()
                        .heldCertificate(certificate, AUTHORITY.certificate())
                        .build().sslSocketFactory(), false);
                server.start(host, PORT);
                secureServer.start(host, SECURE_PORT);
                final JsonObject network = new JsonObject();
                network.addProperty("ethernetConnected", true);
                network.addProperty("ethernetIp", getHost());
                network.addProperty("wifiConnected", false);
                network.addProperty("wifiIp", "");
                network.addProperty("wifiSsid", "");
                synchronized (lock) {
                    settings.add("networkInformation", network);
                }
                return this;
            }
        }
        throw new IOException("No free loopback address for ports " + PORT + " and " + SECURE_PORT);
    }

    private static boolean isFree(InetAddress host, int port) {
        try (ServerSocket socket = new ServerSocket(port, 1, host)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void shutdown() throws IOException {
        server.shutdown();
        secureServer.shutdown();
    }

    /** The address to store as the device's local address. */
    public String getHost() {
        return server.getHostName();
    }

    public int getPort() {
        return server.getPort();
    }

    public String getSerial() {
        return serial;
    }

    /** The diagnostics archives the app uploaded, oldest first. */
    public List<byte[]> getClientLogs() {
        synchronized (lock) {
            return new ArrayList<>(clientLogs);
        }
    }

    public int getRequestCount() {
        return server.getRequestCount() + secureServer.getRequestCount();
    }

    /** A copy of a stored row, or null. */
    public JsonObject getRow(String table, int id) {
        synchronized (lock) {
            final JsonObject row = table(table).get(id);
            return row == null ? null : row.deepCopy();
        }
    }

    public int getLastTransactionId() {
        synchronized (lock) {
            return transactions.size();
        }
    }

    // ---- Seeding ----

    public int addUser(String name, String email) {
        synchronized (lock) {
            final JsonObject user = new JsonObject();
            user.addProperty("name", name);
            user.addProperty("email", email);
            return insert("User", user);
        }
    }

    /** Gives a user the server holds a new name. */
    public void renameUser(int userId, String name) {
        synchronized (lock) {
            final JsonObject fields = new JsonObject();
            fields.addProperty("name", name);
            update("User", existing("User", userId), fields);
        }
    }

    public ClientCredentials addClient(int userId) {
        synchronized (lock) {
            return createClient(userId);
        }
    }

    public int addPhoto(int userId, String filename, byte[] bytes, long takenAtSeconds) {
        synchronized (lock) {
            return storeContent(userId, filename, bytes, takenAtSeconds, 0);
        }
    }

    public int addPhoto(int userId, File file) throws IOException {
        return addPhoto(userId, file.getName(), Files.readAllBytes(file.toPath()),
                file.lastModified() / 1000);
    }

    /** Every readable file of a folder, in name order; returns the new content ids. */
    public List<Integer> addPhotos(int userId, File folder) throws IOException {
        final List<Integer> ids = new ArrayList<>();
        final File[] found = folder.listFiles(File::isFile);
        if (found == null) return ids;
        final List<File> sorted = new ArrayList<>();
        Collections.addAll(sorted, found);
        sorted.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (File file : sorted) {
            ids.add(addPhoto(userId, file));
        }
        return ids;
    }

    /** The owner shares their whole library with another user (what users/share_all does for the owner). */
    public void share(int ownerId, int userId) {
        synchronized (lock) {
            final JsonObject share = new JsonObject();
            share.addProperty("owner_id", ownerId);
            share.addProperty("user_id", userId);
            share.addProperty("grants", 1);
            insert("UserShare", share);
        }
    }

    public int addAlbum(int userId, String name, int... contentIds) {
        synchronized (lock) {
            final List<Integer> ids = new ArrayList<>();
            for (int id : contentIds) ids.add(id);
            return createAlbum(userId, name, ids, 0);
        }
    }

    /**
     * A face on a content (position and size in ten-thousandths of the image); a name creates a
     * new person for it.
     */
    public int addFace(int userId, Integer personId, String name, int contentId,
                       int posX, int posY, int width, int height) {
        synchronized (lock) {
            return createFace(userId, personId, name, contentId, posX, posY, width, height)
                    .get("face_id").getAsInt();
        }
    }

    /** A person the device found on these contents whom nobody named yet (a suggested person). */
    public int addSuggestedPerson(int userId, int... contentIds) {
        synchronized (lock) {
            final JsonObject person = new JsonObject();
            person.addProperty("user_id", userId);
            person.add("name", JsonNull.INSTANCE);
            person.addProperty("verified", 0);
            final int personId = insert("Person", person);
            for (int id : contentIds) createFace(userId, personId, null, id, 100, 100, 2000, 2000);
            return personId;
        }
    }

    /** A place of the device's place database (names as the device sends them with a content's place). */
    public void addPlace(int id, String name, String cityName, String zoneName, String zoneShortName,
                         String countryName, String countryCode) {
        synchronized (lock) {
            final JsonObject place = new JsonObject();
            place.addProperty("id", id);
            place.addProperty("name", name);
            place.addProperty("city_name", cityName);
            place.addProperty("parent_name", zoneName);
            place.addProperty("parent_name_short", zoneShortName);
            place.addProperty("country_name", countryName);
            place.addProperty("country_code", countryCode);
            places.put(id, place);
        }
    }

    /** The camera whose make and model the device read from these contents; they name it by camera_id. */
    public int addCamera(String make, String model, int... contentIds) {
        synchronized (lock) {
            final JsonObject camera = new JsonObject();
            camera.addProperty("make", make);
            camera.addProperty("model", model);
            camera.addProperty("display_name", make + " " + model);
            camera.addProperty("type", 0);
            final int cameraId = insert("Camera", camera);
            final JsonObject taken = new JsonObject();
            taken.addProperty("camera_id", cameraId);
            for (int id : contentIds) update("Content", id, taken);
            return cameraId;
        }
    }

    public int addVolume(String label, int type, long capacity, long free, boolean available) {
        synchronized (lock) {
            final JsonObject volume = new JsonObject();
            volume.addProperty("user_id", 0);
            volume.addProperty("type", type);
            volume.addProperty("fstype", "ext4");
            volume.addProperty("uuid", UUID.randomUUID().toString());
            volume.addProperty("label", label);
            volume.addProperty("vendor", "Elmera");
            volume.addProperty("model", label);
            volume.addProperty("capacity", capacity);
            volume.addProperty("added_at", now());
            final int id = insert("Volume", volume);
            final JsonObject status = new JsonObject();
            status.addProperty("id", id);
            status.addProperty("available", available ? 1 : 0);
            status.addProperty("capacity", capacity);
            status.addProperty("capacity_free", free);
            status.addProperty("port_number", id);
            status.addProperty("backup_progress", 0);
            status.addProperty("migration_progress", 0);
            status.addProperty("last_sync_time", (int) now());
            status.add("content_dirs", new JsonArray());
            status.addProperty("import_allowed", type != 1);
            status.addProperty("paused", false);
            status.addProperty("full", free <= 0);
            volumeStatus.put(id, status);
            return id;
        }
    }

    /** A pending device event, handed out by the events call until an action answers it. */
    public void addEvent(String type, JsonObject data, String... actions) {
        synchronized (lock) {
            final JsonObject event = new JsonObject();
            event.addProperty("type", type);
            event.add("data", data == null ? new JsonObject() : data);
            final JsonArray list = new JsonArray();
            for (String action : actions) {
                final JsonObject item = new JsonObject();
                item.addProperty("label", action);
                list.add(item);
            }
            event.add("actions", list);
            events.add(event);
        }
    }

    /** Stands for a device of this generation (1 unless set; 2 is a second-generation device). */
    public void setDeviceVersion(int version) {
        synchronized (lock) {
            deviceVersion = version;
        }
    }

    /** A cloud account that already exists; serviceType is "device" or "cloud". */
    public int addCloudAccount(String email, String name, String serviceType) {
        synchronized (lock) {
            return createCloudAccount(email, name, serviceType).get("userId").getAsInt();
        }
    }

    /** An invitation e-mailed by an account owner; returns its token (what the link carries). */
    public String invite(String email, String ownerName) {
        synchronized (lock) {
            final String token = UUID.randomUUID().toString();
            invitations.put(email, ownerName);
            invitationTokens.put(email, token);
            return token;
        }
    }

    /**
     * Approves what the cloud asked a user by e-mail (access to the device, the address of a new
     * account, a PIN or device reset), as the user would by following the link in that e-mail.
     */
    public void approve(String email) {
        synchronized (lock) {
            for (JsonObject request : accessRequests.values()) {
                if (email.equals(request.get("userName").getAsString())) {
                    request.addProperty("granted", true);
                }
            }
        }
    }

    /** One MSS screen: its title and a row per item of the device's state it shows. */
    private MockResponse mssPage(String screen) {
        final StringBuilder rows = new StringBuilder();
        switch (screen) {
            case "users":
                for (JsonObject user : table("User").values()) {
                    final int id = user.get("id").getAsInt();
                    rows.append(row(user.get("name").getAsString(), "DELETE", "users/" + id));
                }
                break;
            case "volumes":
            case "sd_cards":
                for (JsonObject volume : table("Volume").values()) {
                    final boolean card = volume.get("type").getAsInt() == 2;
                    if (card != screen.equals("sd_cards")) continue;
                    final int id = volume.get("id").getAsInt();
                    rows.append(row(volume.get("label").getAsString(), "DELETE", "volumes/" + id));
                }
                break;
            default:
                rows.append("<p>").append(screen.replace('_', ' ')).append("</p>");
        }
        final String html = "<!DOCTYPE html><html><head><title>" + screen + "</title></head><body><h1>"
                + screen + "</h1>" + rows + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    /** A labelled row whose button asks the app to call the device (the MSS bridge's callApi). */
    private static String row(String label, String method, String path) {
        return "<p><span>" + label + "</span> <button onclick=\"MonumentAndroidApp.callApi('" + method
                + "','/v1/" + path + "','{}',0)\">" + method + "</button></p>";
    }

    // ---- Dispatch ----

    private MockResponse dispatch(RecordedRequest request) {
        final String path = request.getRequestUrl().encodedPath().replaceFirst("^/(v[0-9]+/)?", "");
        synchronized (lock) {
            log.add(request.getMethod() + " " + request.getPath());
        }
        try {
            for (Route route : routes) {
                if (!route.method.equals(request.getMethod())) continue;
                final Matcher match = route.path.matcher(path);
                if (!match.matches()) continue;
                final Call call = new Call(request, match);
                synchronized (lock) {
                    if (!route.open) call.userId = authenticate(call);
                    return respond(route.handler.handle(call));
                }
            }
            return error(404, 404, "No such call: " + request.getMethod() + " " + path);
        } catch (ApiException e) {
            return error(e.status, e.code, e.getMessage());
        } catch (RuntimeException | IOException e) {
            return error(400, 400, String.valueOf(e));
        }
    }

    private MockResponse respond(Object result) {
        if (result instanceof MockResponse) return (MockResponse) result;
        if (result == null) return new MockResponse().setResponseCode(204);
        final String body = result instanceof JsonElement ? result.toString() : gson.toJson(result);
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    private MockResponse error(int status, int code, String message) {
        final JsonObject body = new JsonObject();
        body.addProperty("code", code);
        final JsonObject ui = new JsonObject();
        ui.addProperty("message", message);
        body.add("ui", ui);
        body.addProperty("displayError", false);
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    /**
     * The client id and the SHA-256 hex digest of its secret key, from the headers or, for URLs
     * handed to a player, the query. No credentials is 401; credentials of no client is 400 with
     * code 1 (invalid client).
     */
    private int authenticate(Call call) {
        String clientId = call.request.getHeader("clid");
        String digest = call.request.getHeader("Authorization");
        if (clientId == null) {
            clientId = call.query("clid");
            digest = call.query("Authorization");
        }
        if (clientId == null || digest == null) {
            throw new ApiException(401, 401, "Authorization required");
        }
        final JsonObject client = table("Client").get(Integer.parseInt(clientId));
        if (client == null || !sha256(client.get("secretkey").getAsString()).equals(digest)) {
            throw new ApiException(400, 1, "Invalid client");
        }
        return client.get("user_id").getAsInt();
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void defineRoutes() {
        // Device
        open("GET", "device/version", c -> settings.get("deviceFirmware"));
        route("GET", "device/settings", c -> settings);
        route("PUT", "device/settings/resolution", c -> {
            settings.addProperty("resolution", c.json().get("resolution").getAsString());
            return null;
        });
        route("PUT", "device/settings/remote_access", c -> {
            settings.addProperty("remoteAccess", c.json().get("status").getAsInt());
            final JsonObject reply = new JsonObject();
            reply.add("status", settings.get("remoteAccess"));
            return reply;
        });
        route("POST", "device/migration/start", c -> {
            migration = "started";
            return null;
        });
        route("POST", "device/migration/finish", c -> {
            if (!"started".equals(migration)) throw new ApiException(409, 409, "No migration running");
            migration = "finished";
            return null;
        });
        route("POST", "device/logs", c -> new MockResponse()
                .setHeader("Content-Type", "text/plain").setBody(String.join("\n", log)));
        // The logs the app uploads (its own diagnostics archive), kept as received
        open("POST", "client/logs", c -> {
            clientLogs.add(c.parts().get("file"));
            return new JsonObject();
        });
        // The device-served screens (MSS): a page per screen, built from the device's state; its
        // buttons call the device's API through the app's JavaScript bridge.
        route("GET", "mss/([a-z_]+)", c -> mssPage(c.match.group(1)));
        route("GET", "events", c -> eventsResponse());
        route("POST", "events/action", this::answerEvent);

        // Sync
        route("GET", "transactions", c -> {
            final int from = Math.max(1, Integer.parseInt(c.query("from")));
            final JsonArray page = new JsonArray();
            for (int id = from; id <= transactions.size() && page.size() < PAGE_SIZE; id++) {
                page.add(transactions.get(id - 1));
            }
            return page;
        });
        route("GET", "tables/(\\w+)", this::tablePage);

        // Clients and users
        open("POST", "clients", this::registerClient);
        open("GET", "users", c -> {
            final JsonArray users = new JsonArray();
            for (JsonObject user : table("User").values()) {
                final JsonObject item = new JsonObject();
                item.add("id", user.get("id"));
                item.add("name", user.get("name"));
                users.add(item);
            }
            final JsonObject reply = new JsonObject();
            reply.add("users", users);
            reply.addProperty("new_user_allowed", users.size() < 10);
            return reply;
        });
        route("PUT", "users/(\\d+)", c -> {
            final JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> field : c.form().entrySet()) {
                fields.addProperty(field.getKey(), field.getValue());
            }
            update("User", existing("User", c.pathId(1)), fields);
            return null;
        });
        route("DELETE", "users/(\\d+)", c -> {
            final int userId = existing("User", c.pathId(1));
            final List<Integer> clients = new ArrayList<>();
            for (JsonObject client : table("Client").values()) {
                if (client.get("user_id").getAsInt() == userId) clients.add(client.get("id").getAsInt());
            }
            delete("Client", clients);
            delete("UserShare", select("UserShare", "owner_id", userId));
            delete("UserShare", select("UserShare", "user_id", userId));
            delete("User", Collections.singletonList(userId));
            return new JsonObject();
        });
        route("POST", "users/share_all", c -> {
            final int target = existing("User", c.json().get("userId").getAsInt());
            if (findShare(c.userId, target) == null) {
                final JsonObject share = new JsonObject();
                share.addProperty("owner_id", c.userId);
                share.addProperty("user_id", target);
                share.addProperty("grants", 1);
                insert("UserShare", share);
            }
            return new JsonObject();
        });
        route("POST", "users/unshare_all", c -> {
            final JsonObject share = findShare(c.userId, c.json().get("userId").getAsInt());
            if (share != null) delete("UserShare", Collections.singletonList(share.get("id").getAsInt()));
            return new JsonObject();
        });

        // Contents
        route("GET", "content/(\\d+)", this::contentFile);
        route("GET", "content/(\\d+)/edits", c -> {
            existing("Content", c.pathId(1));
            final JsonObject reply = new JsonObject();
            reply.addProperty("edits", edits.get(c.pathId(1)));
            return reply;
        });
        route("PUT", "content/(\\d+)/edits", c -> {
            final int id = owned(c, c.pathId(1));
            final Map<String, byte[]> parts = c.parts();
            edits.put(id, new String(parts.get("edits"), StandardCharsets.UTF_8));
            editedFiles.put(id, parts.get("file"));
            final JsonObject fields = new JsonObject();
            fields.addProperty("edited", true);
            update("Content", id, fields);
            return null;
        });
        route("DELETE", "content/(\\d+)/edits", c -> {
            final int id = owned(c, c.pathId(1));
            edits.remove(id);
            editedFiles.remove(id);
            final JsonObject fields = new JsonObject();
            fields.addProperty("edited", false);
            update("Content", id, fields);
            return null;
        });
        route("PUT", "contents", c -> {
            final JsonObject request = c.json();
            for (int id : intList(request.get("cids"))) {
                existing("Content", id);
                final JsonObject fields = new JsonObject();
                // The app sends every field of the edit; 0 stands for "not changed".
                if (has(request, "location_id") && request.get("location_id").getAsLong() != 0) {
                    fields.add("location_id", request.get("location_id"));
                    // The place's row goes with the content's change, once (the app reads its names from it).
                    final JsonObject place = places.get(request.get("location_id").getAsInt());
                    if (place != null && table("ContentLocation").putIfAbsent(place.get("id").getAsInt(), place) == null) {
                        final JsonArray rows = new JsonArray();
                        rows.add(place.deepCopy());
                        logTransaction(10, "ContentLocation", rows);
                    }
                }
                if (has(request, "taken_at") && request.get("taken_at").getAsLong() != 0) {
                    final long takenAt = request.get("taken_at").getAsLong();
                    final JsonObject content = table("Content").get(id);
                    fields.addProperty("taken_at", takenAt);
                    fields.addProperty("taken", formatTaken(takenAt, content.get("tzo").getAsInt()));
                }
                if (fields.size() > 0) update("Content", id, fields);
                if (has(request, "tags")) setTags(id, stringList(request.get("tags")));
            }
            return new JsonObject();
        });
        route("PUT", "contents/caption", c -> {
            final JsonObject request = c.json();
            for (int id : intList(request.get("cids"))) {
                final JsonObject fields = new JsonObject();
                fields.add("caption", request.get("caption"));
                update("Content", existing("Content", id), fields);
            }
            return new JsonObject();
        });
        route("POST", "contents/tags", c -> {
            final JsonObject request = c.json();
            for (int id : intList(request.get("cids"))) {
                final List<String> tags = tagsOf(existing("Content", id));
                for (String tag : stringList(request.get("tags"))) {
                    if (!tags.contains(tag)) tags.add(tag);
                }
                setTags(id, tags);
            }
            return new JsonObject();
        });
        route("DELETE", "contents/tags", c -> {
            final JsonObject request = c.json();
            for (int id : intList(request.get("cids"))) {
                final List<String> tags = tagsOf(existing("Content", id));
                tags.removeAll(stringList(request.get("tags")));
                setTags(id, tags);
            }
            return new JsonObject();
        });
        route("POST", "contents/share", c -> {
            final JsonObject request = c.json();
            final JsonArray contentIds = new JsonArray();
            for (int id : intList(request.get("cids"))) contentIds.add(existing("Content", id));
            if (has(request, "albumId")) {
                final int albumId = existing("Album", request.get("albumId").getAsInt());
                for (JsonObject member : rows("AlbumContent", "album_id", albumId)) {
                    contentIds.add(member.get("content_id"));
                }
            }
            final String token = UUID.randomUUID().toString().replace("-", "");
            shareLinks.put(token, contentIds);
            final JsonObject reply = new JsonObject();
            reply.addProperty("url", "http://" + getHost() + ":" + getPort() + "/share/" + token);
            return reply;
        });
        open("GET", "share/(\\w+)", c -> {
            final JsonArray contentIds = shareLinks.get(c.match.group(1));
            if (contentIds == null) throw new ApiException(404, 404, "No such link");
            return contentIds;
        });
        route("DELETE", "contents", c -> {
            final long deletedAt = now();
            for (int id : c.ids("cids")) {
                final JsonObject fields = new JsonObject();
                fields.addProperty("deleted_at", deletedAt);
                update("Content", owned(c, id), fields);
            }
            final JsonObject reply = new JsonObject();
            reply.addProperty("deleted_at", deletedAt);
            return reply;
        });
        route("POST", "trash/restore", c -> {
            for (int id : c.ids("cids")) {
                final JsonObject fields = new JsonObject();
                fields.add("deleted_at", JsonNull.INSTANCE);
                update("Content", owned(c, id), fields);
            }
            return null;
        });
        route("DELETE", "trash", c -> {
            List<Integer> ids = c.ids("cids");
            if (ids.isEmpty()) ids = select("Content", "user_id", c.userId);
            final List<Integer> trashed = new ArrayList<>();
            for (int id : ids) {
                final JsonObject content = table("Content").get(owned(c, id));
                if (!content.get("deleted_at").isJsonNull()) trashed.add(id);
            }
            removeContents(trashed);
            return null;
        });
        route("POST", "favorites", c -> {
            for (int id : c.ids("cids")) {
                existing("Content", id);
                if (findFave(c.userId, id) == null) {
                    final JsonObject fave = new JsonObject();
                    fave.addProperty("user_id", c.userId);
                    fave.addProperty("content_id", id);
                    insert("Fave", fave);
                }
            }
            return new JsonObject();
        });
        route("DELETE", "favorites", c -> {
            for (int id : c.ids("cids")) {
                final JsonObject fave = findFave(c.userId, id);
                if (fave != null) delete("Fave", Collections.singletonList(fave.get("id").getAsInt()));
            }
            return new JsonObject();
        });

        // TV
        route("POST", "tv/display", c -> {
            final JsonObject request = c.json();
            existing("Content", request.get("contentId").getAsInt());
            tv = new JsonObject();
            tv.addProperty("mode", "display");
            tv.add("contentId", request.get("contentId"));
            return null;
        });
        route("POST", "tv/slideshow", c -> {
            tv = new JsonObject();
            tv.addProperty("mode", "slideshow");
            tv.addProperty("state", "play");
            tv.add("request", c.json());
            return null;
        });
        route("PUT", "tv/slideshow", c -> {
            if (!"slideshow".equals(tv.get("mode").getAsString())) {
                throw new ApiException(409, 409, "No slideshow running");
            }
            tv.add("state", c.json().get("action"));
            return null;
        });
        route("DELETE", "tv/slideshow", c -> {
            tv = new JsonObject();
            tv.addProperty("mode", "idle");
            return null;
        });

        // Albums and folders
        route("POST", "albums", c -> {
            final JsonObject request = c.json();
            createAlbum(c.userId, request.get("name").getAsString(), intList(request.get("cids")),
                    has(request, "folder_id") ? request.get("folder_id").getAsInt() : 0);
            return null;
        });
        route("PUT", "albums/(\\d+)", c -> {
            final int albumId = ownedAlbum(c, c.pathId(1));
            final JsonObject request = c.json();
            final JsonObject fields = new JsonObject();
            for (String name : new String[]{"name", "cover_photo_id"}) {
                if (has(request, name)) fields.add(name, request.get(name));
            }
            if (has(request, "hidden")) fields.addProperty("hidden", request.get("hidden").getAsBoolean() ? 1 : 0);
            if (fields.size() > 0) {
                fields.addProperty("modified_at", now());
                update("Album", albumId, fields);
            }
            if (has(request, "folder_id")) moveAlbum(c.userId, albumId, request.get("folder_id").getAsInt());
            return null;
        });
        route("DELETE", "albums/(\\d+)", c -> {
            final int albumId = ownedAlbum(c, c.pathId(1));
            forget("AlbumContent", select("AlbumContent", "album_id", albumId));
            forget("AlbumFolderAlbum", select("AlbumFolderAlbum", "album_id", albumId));
            forget("AlbumShare", select("AlbumShare", "album_id", albumId));
            delete("Album", Collections.singletonList(albumId));
            return null;
        });
        route("POST", "albums/(\\d+)/contents", c -> {
            addToAlbum(c.userId, existing("Album", c.pathId(1)), c.ids("cids"));
            return null;
        });
        route("DELETE", "albums/(\\d+)/contents", c -> {
            final int albumId = existing("Album", c.pathId(1));
            final List<Integer> contentIds = c.ids("cids");
            final List<Integer> members = new ArrayList<>();
            for (JsonObject member : rows("AlbumContent", "album_id", albumId)) {
                if (contentIds.contains(member.get("content_id").getAsInt())) {
                    members.add(member.get("id").getAsInt());
                }
            }
            delete("AlbumContent", members);
            return null;
        });
        route("POST", "albums/share", c -> {
            final JsonObject request = c.json();
            for (int albumId : intList(request.get("aids"))) {
                ownedAlbum(c, albumId);
                for (int userId : intList(request.get("uids"))) {
                    if (find("AlbumShare", "album_id", albumId, "user_id", userId) != null) continue;
                    final JsonObject share = new JsonObject();
                    share.addProperty("album_id", albumId);
                    share.addProperty("user_id", existing("User", userId));
                    insert("AlbumShare", share);
                    // The album goes into the user's top level, where the user's albums tab and
                    // the album's share list (a second-generation device's) find it.
                    moveAlbum(userId, albumId, 0);
                }
            }
            return null;
        });
        route("POST", "albums/unshare", c -> {
            final JsonObject request = c.json();
            for (int albumId : intList(request.get("aids"))) {
                for (int userId : intList(request.get("uids"))) {
                    final JsonObject share = find("AlbumShare", "album_id", albumId, "user_id", userId);
                    if (share != null) delete("AlbumShare", Collections.singletonList(share.get("id").getAsInt()));
                    final JsonObject link = find("AlbumFolderAlbum", "album_id", albumId, "user_id", userId);
                    if (link != null) delete("AlbumFolderAlbum", Collections.singletonList(link.get("id").getAsInt()));
                }
            }
            return null;
        });
        route("POST", "folders", c -> {
            final JsonObject request = c.json();
            final int parentId = has(request, "parent_id") ? request.get("parent_id").getAsInt() : -1;
            final int folderId = createFolder(c.userId, request.get("name").getAsString(), parentId);
            for (int albumId : intList(request.get("album_ids"))) {
                moveAlbum(c.userId, ownedAlbum(c, albumId), folderId);
            }
            return null;
        });
        route("PUT", "folders/(\\d+)", c -> {
            final int folderId = existing("AlbumFolder", c.pathId(1));
            final JsonObject request = c.json();
            final JsonObject fields = new JsonObject();
            if (has(request, "name")) fields.add("name", request.get("name"));
            if (has(request, "parent_id")) {
                final int parentId = request.get("parent_id").getAsInt();
                if (parentId == folderId) throw new ApiException(400, 400, "A folder cannot hold itself");
                if (parentId > 0) existing("AlbumFolder", parentId);
                fields.addProperty("parent_id", parentId);
            }
            fields.addProperty("modified_at", now());
            update("AlbumFolder", folderId, fields);
            return null;
        });
        route("DELETE", "folders/(\\d+)", c -> {
            final int folderId = existing("AlbumFolder", c.pathId(1));
            forget("AlbumFolderAlbum", select("AlbumFolderAlbum", "folder_id", folderId));
            forget("AlbumFolderShare", select("AlbumFolderShare", "folder_id", folderId));
            delete("AlbumFolder", Collections.singletonList(folderId));
            return null;
        });
        route("POST", "folders/share", c -> {
            final JsonObject request = c.json();
            for (int folderId : intList(request.get("folder_ids"))) {
                existing("AlbumFolder", folderId);
                for (int userId : intList(request.get("user_ids"))) {
                    if (find("AlbumFolderShare", "folder_id", folderId, "user_id", userId) != null) continue;
                    final JsonObject share = new JsonObject();
                    share.addProperty("folder_id", folderId);
                    share.addProperty("user_id", existing("User", userId));
                    insert("AlbumFolderShare", share);
                    // Each album of the folder is linked for the new member (the app reads an
                    // album's shares from its links).
                    for (JsonObject link : rows("AlbumFolderAlbum", "folder_id", folderId)) {
                        final int albumId = link.get("album_id").getAsInt();
                        if (find("AlbumFolderAlbum", "album_id", albumId, "user_id", userId) != null) continue;
                        final JsonObject member = new JsonObject();
                        member.addProperty("album_id", albumId);
                        member.addProperty("folder_id", folderId);
                        member.addProperty("user_id", userId);
                        member.addProperty("added_by", link.get("added_by").getAsInt());
                        insert("AlbumFolderAlbum", member);
                    }
                }
            }
            return null;
        });
        route("POST", "folders/unshare", c -> {
            final JsonObject request = c.json();
            for (int folderId : intList(request.get("folder_ids"))) {
                for (int userId : intList(request.get("user_ids"))) {
                    final JsonObject share = find("AlbumFolderShare", "folder_id", folderId, "user_id", userId);
                    if (share != null) delete("AlbumFolderShare", Collections.singletonList(share.get("id").getAsInt()));
                    final List<Integer> links = new ArrayList<>();
                    for (JsonObject link : rows("AlbumFolderAlbum", "folder_id", folderId)) {
                        if (link.get("user_id").getAsInt() == userId) links.add(link.get("id").getAsInt());
                    }
                    delete("AlbumFolderAlbum", links);
                }
            }
            return null;
        });

        // People and faces
        route("POST", "persons", c -> {
            final JsonObject request = c.json();
            final int faceId = existing("Face", request.get("fid").getAsInt());
            final int personId = createPerson(c.userId, request.get("name").getAsString());
            assignFace(faceId, personId, true);
            final JsonObject reply = new JsonObject();
            reply.addProperty("personId", personId);
            return reply;
        });
        route("POST", "faces", c -> {
            final JsonObject request = c.json();
            final JsonObject position = request.getAsJsonObject("facecontent");
            return createFace(c.userId,
                    has(request, "person_id") ? request.get("person_id").getAsInt() : null,
                    has(request, "name") ? request.get("name").getAsString() : null,
                    position.get("cid").getAsInt(), position.get("posx").getAsInt(),
                    position.get("posy").getAsInt(), position.get("width").getAsInt(),
                    position.get("height").getAsInt());
        });
        route("PUT", "persons/(\\d+)", c -> {
            final int personId = existing("Person", c.pathId(1));
            final JsonObject request = c.json();
            if (has(request, "name")) {
                final JsonObject fields = new JsonObject();
                fields.add("name", request.get("name"));
                // A named person is a verified one, as createPerson makes it.
                fields.addProperty("verified", 1);
                update("Person", personId, fields);
            }
            for (int faceId : intList(request.get("acceptFaceIds"))) {
                assignFace(existing("Face", faceId), personId, true);
            }
            for (int faceId : intList(request.get("rejectFaceIds"))) {
                assignFace(existing("Face", faceId), 0, false);
            }
            return new JsonObject();
        });
        route("POST", "persons/merge", c -> {
            final JsonObject request = c.json();
            final List<Integer> personIds = intList(request.get("pids"));
            if (personIds.isEmpty()) throw new ApiException(400, 400, "No person to merge into");
            final int target = existing("Person", personIds.get(0));
            for (int faceId : intList(request.get("fids"))) assignFace(existing("Face", faceId), target, true);
            for (int personId : personIds.subList(1, personIds.size())) {
                for (int faceId : select("Face", "person_id", existing("Person", personId))) {
                    assignFace(faceId, target, true);
                }
                delete("Person", Collections.singletonList(personId));
            }
            return new JsonObject();
        });
        route("DELETE", "persons", c -> {
            for (int personId : c.ids("pids")) {
                for (int faceId : select("Face", "person_id", existing("Person", personId))) {
                    assignFace(faceId, 0, false);
                }
                delete("Person", Collections.singletonList(personId));
            }
            return new JsonObject();
        });
        route("DELETE", "persons/(\\d+)/contents", c -> {
            final int personId = existing("Person", c.pathId(1));
            final List<Integer> contentIds = c.ids("cids");
            final List<Integer> links = new ArrayList<>();
            final List<Integer> faces = new ArrayList<>();
            for (JsonObject link : rows("FaceContent", "person_id", personId)) {
                if (contentIds.contains(link.get("content_id").getAsInt())) {
                    links.add(link.get("id").getAsInt());
                    faces.add(link.get("face_id").getAsInt());
                }
            }
            delete("FaceContent", links);
            delete("Face", faces);
            final JsonObject reply = new JsonObject();
            reply.addProperty("face_removed", !faces.isEmpty());
            return reply;
        });
        route("GET", "persons/names", c -> {
            final List<String> names = new ArrayList<>();
            for (JsonObject person : table("Person").values()) {
                final JsonElement name = person.get("name");
                if (name != null && !name.isJsonNull() && !name.getAsString().isEmpty()
                        && !names.contains(name.getAsString())) {
                    names.add(name.getAsString());
                }
            }
            Collections.sort(names);
            final String limit = c.query("limit");
            return limit == null || Integer.parseInt(limit) <= 0 || Integer.parseInt(limit) >= names.size()
                    ? names : names.subList(0, Integer.parseInt(limit));
        });
        route("GET", "persons/(\\d+)/image", this::personImage);
        route("GET", "faces/(\\d+)/image", this::faceImage);

        // Volumes
        route("GET", "volumes", c -> volumeStatus.values());
        route("POST", "volumes/refresh", c -> {
            for (JsonObject status : volumeStatus.values()) status.addProperty("last_sync_time", (int) now());
            return null;
        });
        route("POST", "volumes/(\\d+)/activate", c -> {
            final JsonObject status = volume(c.pathId(1));
            status.addProperty("available", 1);
            status.addProperty("paused", false);
            return null;
        });
        route("POST", "volumes/(\\d+)/import", c -> {
            final JsonObject status = volume(c.pathId(1));
            if (!status.get("import_allowed").getAsBoolean()) {
                throw new ApiException(409, 409, "Import is not allowed on this volume");
            }
            final JsonArray dirs = c.json().getAsJsonArray("contentDirs");
            status.add("content_dirs", dirs);
            final JsonObject info = new JsonObject();
            info.addProperty("status", 1);
            info.addProperty("file_count", 0);
            info.addProperty("processed_file_count", 0);
            status.add("content_dir_info", info);
            return null;
        });
        route("POST", "volumes/(\\d+)/migrate", c -> {
            final int volumeId = c.pathId(1);
            volume(volumeId);
            final JsonObject fields = new JsonObject();
            fields.add("type", c.json().get("type"));
            update("Volume", volumeId, fields);
            volume(volumeId).addProperty("migration_progress", 100);
            return null;
        });
        route("DELETE", "volumes/(\\d+)", c -> {
            final int volumeId = c.pathId(1);
            volume(volumeId);
            if (table("Volume").get(volumeId).get("type").getAsInt() == 1) {
                throw new ApiException(409, 409, "The primary volume cannot be removed");
            }
            volumeStatus.remove(volumeId);
            delete("Volume", Collections.singletonList(volumeId));
            return null;
        });

        // Uploads
        route("GET", "upload", this::uploadStatus);
        route("POST", "upload", this::uploadWhole);
        route("POST", "upload/chunk", this::uploadChunk);

        // Cloud relay: the device's lookup by serial, access grants, cloud accounts and the
        // confirmations it asks for by e-mail
        open("GET", "device/accessinfo", c -> {
            final boolean known = serial.equals(c.query("serial"));
            final JsonObject reply = new JsonObject();
            reply.addProperty("local_ip", known ? getHost() : "");
            reply.addProperty("wan_ip", "");
            reply.addProperty("proxy_server", "");
            reply.addProperty("is_accessible", known ? 1 : 0);
            return reply;
        });
        open("POST", "request-access", c -> {
            final JsonObject request = c.json();
            if (!serial.equals(request.get("serial").getAsString())) {
                throw new ApiException(404, 404, "Unknown device");
            }
            final JsonObject pending = emailRequest(request.get("userName").getAsString(), "access");
            final JsonObject reply = new JsonObject();
            reply.add("queryToken", pending.get("token"));
            reply.add("sentTo", request.get("userName"));
            return reply;
        });
        open("GET", "isaccessgranted", c -> {
            final JsonObject reply = new JsonObject();
            final boolean granted = emailRequest(c.query("queryToken")).get("granted").getAsBoolean();
            reply.addProperty("granted", granted);
            if (granted) {
                final int time = (int) now();
                reply.addProperty("signature", sign(time));
                reply.addProperty("signatureTime", time);
                reply.addProperty("cloudApiKey", cloudApiKey);
            }
            return reply;
        });
        open("POST", "connect", c -> {
            final String email = c.form().get("email");
            final JsonObject account = cloudAccount(email);
            final JsonObject reply = new JsonObject();
            reply.addProperty("sentTo", email);
            if (account != null) {
                reply.addProperty("exists", true);
                reply.add("serviceType", account.get("serviceType"));
                reply.addProperty("version", deviceVersion);
                reply.add("token", emailRequest(email, "verification").get("token"));
            } else if (invitations.containsKey(email)) {
                reply.addProperty("exists", false);
                reply.addProperty("invited", true);
                reply.addProperty("owner", invitations.get(email));
            } else {
                reply.addProperty("exists", false);
            }
            return reply;
        });
        open("POST", "account", c -> {
            final Map<String, String> form = c.form();
            createCloudAccount(form.get("email"), form.get("name"), form.get("service_type"));
            final JsonObject reply = new JsonObject();
            reply.add("token", emailRequest(form.get("email"), "verification").get("token"));
            reply.addProperty("sentTo", form.get("email"));
            return reply;
        });
        open("POST", "invite/accept", c -> {
            final JsonObject request = c.json();
            final String token = request.get("token").getAsString();
            String email = null;
            for (Map.Entry<String, String> invitation : invitationTokens.entrySet()) {
                if (invitation.getValue().equals(token)) email = invitation.getKey();
            }
            if (email == null) throw new ApiException(404, 404, "Unknown invitation");
            invitations.remove(email);
            invitationTokens.remove(email);
            final JsonObject account = createCloudAccount(email,
                    has(request, "name") ? request.get("name").getAsString() : email, "cloud");
            final JsonObject reply = new JsonObject();
            reply.addProperty("exists", true);
            reply.add("serviceType", account.get("serviceType"));
            reply.addProperty("version", deviceVersion);
            reply.add("token", emailRequest(email, "verification").get("token"));
            return reply;
        });
        open("GET", "verification", c -> {
            final JsonObject request = emailRequest(c.query("token"));
            final JsonObject account = cloudAccount(request.get("userName").getAsString());
            final JsonObject reply = new JsonObject();
            final boolean verified = request.get("granted").getAsBoolean() && account != null;
            reply.addProperty("verified", verified);
            if (verified) {
                final int time = (int) now();
                final boolean cloud = "cloud".equals(account.get("serviceType").getAsString());
                reply.add("serviceType", account.get("serviceType"));
                reply.add("userId", account.get("userId"));
                reply.add("accountUUID", account.get("uuid"));
                reply.add("accountStatus", account.get("status"));
                reply.addProperty("cloudApiKey", cloudApiKey);
                reply.addProperty("isAccessible", 1);
                if (cloud) {
                    // The cloud keeps the library itself and hands out its client at once.
                    final ClientCredentials client = createClient(account.get("userId").getAsInt());
                    reply.addProperty("clientId", client.clientId);
                    reply.addProperty("secretKey", client.secretKey);
                } else {
                    reply.addProperty("serial", serial);
                    reply.addProperty("localIp", getHost());
                    reply.addProperty("signature", sign(time));
                    reply.addProperty("signatureTime", time);
                }
            }
            return reply;
        });
        open("POST", "user", c -> {
            final Map<String, String> form = c.form();
            final JsonObject account = createCloudAccount(form.get("email"), form.get("name"), "device");
            final JsonObject reply = new JsonObject();
            reply.add("userId", account.get("userId"));
            reply.addProperty("cloudApiKey", cloudApiKey);
            reply.addProperty("status", 1);
            reply.add("queryToken", emailRequest(form.get("email"), "user").get("token"));
            return reply;
        });
        open("GET", "user/isverified", c -> {
            final JsonObject reply = new JsonObject();
            final boolean verified = emailRequest(c.query("queryToken")).get("granted").getAsBoolean();
            reply.addProperty("verified", verified);
            if (verified) reply.addProperty("cloudApiKey", cloudApiKey);
            return reply;
        });
        open("POST", "user/(\\d+)/pin_reset", c -> {
            final JsonObject user = table("User").get(existing("User", c.pathId(1)));
            final String email = has(user, "email") ? user.get("email").getAsString() : "";
            final JsonObject reply = new JsonObject();
            reply.add("queryToken", emailRequest(email, "pin_reset").get("token"));
            reply.addProperty("sentTo", email);
            return reply;
        });
        open("GET", "user/is_pin_reset_approved", c -> {
            final JsonObject reply = new JsonObject();
            reply.addProperty("verified", emailRequest(c.query("queryToken")).get("granted").getAsBoolean() ? 1 : 0);
            return reply;
        });
        open("POST", "device/reset", c -> {
            final String contentType = c.request.getHeader("Content-Type");
            final String requested = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? c.form().get("serial") : c.json().get("serial").getAsString();
            if (!serial.equals(requested)) throw new ApiException(404, 404, "Unknown device");
            final JsonObject reply = new JsonObject();
            reply.add("queryToken", emailRequest(ownerEmail(), "device_reset").get("token"));
            return reply;
        });
        open("GET", "device/is_device_reset_approved", c -> {
            final JsonObject reply = new JsonObject();
            reply.addProperty("verified", emailRequest(c.query("queryToken")).get("granted").getAsBoolean() ? 1 : 0);
            return reply;
        });
        route("PUT", "account", c -> {
            // The plan comes from the store's purchase the app hands on; the account records it.
            final JsonObject request = c.json();
            for (JsonObject account : cloudAccounts) {
                if (account.get("userId").getAsInt() == c.userId) {
                    account.add("billing_type", request.get("billing_type"));
                    account.add("billing_token", request.get("billing_token"));
                    account.addProperty("status", "trial");
                }
            }
            return new JsonObject();
        });
        route("DELETE", "account/(\\d+)", c -> {
            if (c.pathId(1) != c.userId) throw new ApiException(403, 403, "Another user's account");
            cloudAccounts.removeIf(account -> account.get("userId").getAsInt() == c.userId);
            delete("Client", select("Client", "user_id", c.userId));
            delete("User", Collections.singletonList(c.userId));
            return new JsonObject();
        });
    }

    // ---- Cloud relay ----

    /** An account of the cloud, with its user on the device. */
    private JsonObject createCloudAccount(String email, String name, String serviceType) {
        JsonObject account = cloudAccount(email);
        if (account != null) return account;
        account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("serviceType", serviceType);
        account.addProperty("uuid", UUID.randomUUID().toString());
        account.addProperty("status", "setup");
        account.addProperty("userId", addUser(name == null ? email : name, email));
        cloudAccounts.add(account);
        return account;
    }

    private JsonObject cloudAccount(String email) {
        for (JsonObject account : cloudAccounts) {
            if (account.get("email").getAsString().equals(email)) return account;
        }
        return null;
    }

    /** A request the cloud e-mails to a user, pending until {@link #approve} grants it. */
    private JsonObject emailRequest(String email, String kind) {
        final String token = UUID.randomUUID().toString();
        final JsonObject request = new JsonObject();
        request.addProperty("token", token);
        request.addProperty("kind", kind);
        request.addProperty("userName", email);
        request.addProperty("granted", false);
        accessRequests.put(token, request);
        return request;
    }

    private JsonObject emailRequest(String token) {
        final JsonObject request = token == null ? null : accessRequests.get(token);
        if (request == null) throw new ApiException(404, 404, "Unknown request");
        return request;
    }

    /** The first user's e-mail: the device's owner. */
    private String ownerEmail() {
        for (JsonObject user : table("User").values()) {
            if (has(user, "email")) return user.get("email").getAsString();
        }
        return "";
    }

    // ---- Handlers ----

    private JsonObject eventsResponse() {
        final JsonObject reply = new JsonObject();
        reply.addProperty("apiSpec", API_SPEC);
        reply.addProperty("lastTransactionId", transactions.size());
        final JsonArray list = new JsonArray();
        for (JsonObject event : events) list.add(event);
        reply.add("events", list);
        final JsonArray available = new JsonArray();
        for (JsonObject status : volumeStatus.values()) {
            if (status.get("available").getAsInt() == 1) available.add(status.get("id"));
        }
        reply.add("availableVolumes", available);
        return reply;
    }

    /**
     * Answers the first pending event of the type; accepting a firmware update installs the
     * version that the event offers.
     */
    private Object answerEvent(Call call) {
        final JsonObject request = call.json();
        final String type = request.get("type").getAsString();
        for (Iterator<JsonObject> it = events.iterator(); it.hasNext(); ) {
            final JsonObject event = it.next();
            if (!event.get("type").getAsString().equals(type)) continue;
            it.remove();
            final List<String> actions = stringList(request.get("actions"));
            final JsonObject data = event.getAsJsonObject("data");
            if ("FirmwareUpdate".equals(type) && actions.contains("Accept") && has(data, "firmwareVersion")) {
                final JsonObject firmware = settings.getAsJsonObject("deviceFirmware");
                firmware.add("version", data.get("firmwareVersion"));
                firmware.addProperty("build", firmware.get("build").getAsInt() + 1);
            }
            return new JsonObject();
        }
        throw new ApiException(404, 404, "No pending event " + type);
    }

    private Object tablePage(Call call) {
        final String name = call.match.group(1);
        if (!tables.containsKey(name)) throw new ApiException(404, 404, "No such table " + name);
        final int from = call.query("from") == null ? 0 : Integer.parseInt(call.query("from"));
        final int limit = call.query("limit") == null ? PAGE_SIZE : Integer.parseInt(call.query("limit"));
        final String fields = call.query("fields");
        final List<Integer> ids = new ArrayList<>(table(name).keySet());
        Collections.sort(ids);
        final JsonArray rows = new JsonArray();
        int nextId = 0;
        for (int id : ids) {
            if (id < from) continue;
            if (rows.size() == limit) {
                nextId = id;
                break;
            }
            final JsonObject row = table(name).get(id);
            if (fields == null || fields.isEmpty()) {
                rows.add(row);
            } else {
                final JsonObject picked = new JsonObject();
                for (String field : fields.split(",")) {
                    if (row.has(field)) picked.add(field, row.get(field));
                }
                rows.add(picked);
            }
        }
        final JsonObject reply = new JsonObject();
        reply.add("rows", rows);
        reply.addProperty("next_id", nextId);
        return reply;
    }

    /**
     * A client for an existing user, or for a new user named in the request. Once the device has
     * users, joining needs a signature that the cloud issued with an access grant in the last day.
     */
    private Object registerClient(Call call) {
        final JsonObject request = call.json();
        final String newUserName = has(request, "newUserName") ? request.get("newUserName").getAsString() : null;
        if (!table("User").isEmpty()) {
            final int time = has(request, "signatureTime") ? request.get("signatureTime").getAsInt() : 0;
            if (!has(request, "signature") || now() - time > 86400
                    || !sign(time).equals(request.get("signature").getAsString())) {
                throw new ApiException(403, 403, "Access has not been granted");
            }
        }
        final int userId;
        if (newUserName != null && !newUserName.isEmpty()) {
            userId = addUser(newUserName, has(request, "email") ? request.get("email").getAsString() : null);
        } else if (has(request, "userId")) {
            userId = existing("User", request.get("userId").getAsInt());
        } else {
            userId = addUser(has(request, "name") ? request.get("name").getAsString() : "Owner",
                    has(request, "email") ? request.get("email").getAsString() : null);
        }
        final ClientCredentials credentials = createClient(userId);
        final JsonObject reply = new JsonObject();
        reply.addProperty("clientId", credentials.clientId);
        reply.addProperty("secretKey", credentials.secretKey);
        reply.addProperty("userId", userId);
        return reply;
    }

    private ClientCredentials createClient(int userId) {
        final String secretKey = UUID.randomUUID().toString().replace("-", "");
        final JsonObject client = new JsonObject();
        client.addProperty("user_id", existing("User", userId));
        client.addProperty("secretkey", secretKey);
        client.addProperty("type", 1);
        client.addProperty("created_at", now());
        return new ClientCredentials(insert("Client", client), userId, secretKey);
    }

    /**
     * The original for size "orig" (with its edits in X-Monument-Edits), else a JPEG scaled to fit
     * the size: "tn" 320, "fs" 1920. A video is only served whole.
     */
    private Object contentFile(Call call) throws IOException {
        final int id = existing("Content", call.pathId(1));
        final byte[] original = files.get(id);
        if (original == null) throw new ApiException(404, 404, "The file is not on the device");
        final String size = call.query("size") == null ? "orig" : call.query("size");
        final JsonObject content = table("Content").get(id);
        final MockResponse response = new MockResponse();
        if ("orig".equals(size) || "video".equals(size) || content.get("type").getAsInt() == 2) {
            if (content.get("type").getAsInt() == 2 && !"orig".equals(size) && !"video".equals(size)) {
                throw new ApiException(404, 404, "No picture of a video");
            }
            response.setHeader("Content-Type", mimeType(content.get("filename").getAsString()));
            response.setBody(new Buffer().write(original));
        } else {
            final int bound = "tn".equals(size) ? 320 : 1920;
            response.setHeader("Content-Type", "image/jpeg");
            response.setBody(new Buffer().write(scaled(editedFiles.getOrDefault(id, original), bound, null)));
        }
        if (edits.containsKey(id)) response.setHeader("X-Monument-Edits", edits.get(id));
        return response;
    }

    /** The face of the person's first face link, cut out of its content. */
    private Object personImage(Call call) throws IOException {
        final int personId = existing("Person", call.pathId(1));
        return faceCut(rows("FaceContent", "person_id", personId), "The person has no face");
    }

    /** The face cut out of its content (the app's face thumbnails). */
    private Object faceImage(Call call) throws IOException {
        return faceCut(rows("FaceContent", "face_id", existing("Face", call.pathId(1))), "The face has no content");
    }

    private Object faceCut(List<JsonObject> links, String none) throws IOException {
        if (links.isEmpty()) throw new ApiException(404, 404, none);
        final JsonObject link = links.get(0);
        final byte[] original = files.get(link.get("content_id").getAsInt());
        if (original == null) throw new ApiException(404, 404, "The file is not on the device");
        final int[] crop = {link.get("posx").getAsInt(), link.get("posy").getAsInt(),
                link.get("width").getAsInt(), link.get("height").getAsInt()};
        return new MockResponse().setHeader("Content-Type", "image/jpeg")
                .setBody(new Buffer().write(scaled(original, 320, crop)));
    }

    /**
     * 200 with the offset to go on from, or 409 when the file is stored already.
     */
    private Object uploadStatus(Call call) {
        final String fingerprint = call.request.getHeader("Content-Fingerprint-Encoded");
        final Integer stored = fingerprints.get(fingerprint);
        if (stored != null) return uploadConflict(stored);
        final Upload upload = pendingUpload(fingerprint);
        if (call.query("taken_at") != null) upload.takenAt = Long.parseLong(call.query("taken_at"));
        final JsonObject reply = new JsonObject();
        reply.addProperty("contentOffset", upload.received.size());
        return new MockResponse().setHeader("Content-Offset", upload.received.size())
                .setHeader("Content-Type", "application/json").setBody(reply.toString());
    }

    private Object uploadWhole(Call call) throws IOException {
        final String fingerprint = call.request.getHeader("Content-Fingerprint-Encoded");
        final Map<String, byte[]> parts = call.parts();
        final byte[] file = parts.get("file");
        if (file == null) throw new ApiException(400, 400, "No file");
        final Integer stored = fingerprints.get(fingerprint);
        if (stored != null) return uploadConflict(stored);
        final Upload upload = pendingUpload(fingerprint);
        final long takenAt = parts.containsKey("taken_at") ? Long.parseLong(text(parts.get("taken_at"))) : now();
        final int tzo = parts.containsKey("tzo") ? Integer.parseInt(text(parts.get("tzo"))) : 0;
        uploads.remove(fingerprint);
        return finishUpload(call.userId, fingerprint, upload.filename, file, takenAt, tzo);
    }

    /**
     * Appends a chunk at its Content-Offset; a chunk at another offset is answered with the offset
     * the device holds. The last byte stores the content.
     */
    private Object uploadChunk(Call call) throws IOException {
        final String fingerprint = call.request.getHeader("Content-Fingerprint-Encoded");
        final Integer stored = fingerprints.get(fingerprint);
        if (stored != null) return uploadConflict(stored);
        final Upload upload = pendingUpload(fingerprint);
        final long offset = Long.parseLong(call.request.getHeader("Content-Offset"));
        final byte[] chunk = call.parts().get("file");
        if (chunk == null) throw new ApiException(400, 400, "No file");
        final JsonObject reply = new JsonObject();
        if (offset == upload.received.size()) {
            upload.received.write(chunk, 0, (int) Math.min(chunk.length, upload.size - offset));
        }
        if (upload.received.size() < upload.size) {
            reply.addProperty("status", 2);
            reply.addProperty("next_offset", upload.received.size());
            return reply;
        }
        uploads.remove(fingerprint);
        return finishUpload(call.userId, fingerprint, upload.filename, upload.received.readByteArray(),
                upload.takenAt == 0 ? now() : upload.takenAt, upload.tzo);
    }

    private Object finishUpload(int userId, String fingerprint, String filename, byte[] file,
                                long takenAt, int tzo) {
        final String checksum = sha1(file);
        for (JsonObject content : table("Content").values()) {
            if (content.get("user_id").getAsInt() == userId
                    && checksum.equals(content.get("checksum").getAsString())) {
                fingerprints.put(fingerprint, content.get("id").getAsInt());
                return uploadConflict(content.get("id").getAsInt());
            }
        }
        if (contentType(filename) < 0) {
            final JsonObject reply = new JsonObject();
            reply.addProperty("status", 6);
            return new MockResponse().setResponseCode(400)
                    .setHeader("Content-Type", "application/json").setBody(reply.toString());
        }
        final int id = storeContent(userId, filename, file, takenAt, tzo);
        fingerprints.put(fingerprint, id);
        final JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.addProperty("id", id);
        reply.addProperty("contentId", id);
        reply.add("content", table("Content").get(id).deepCopy());
        return reply;
    }

    private MockResponse uploadConflict(int contentId) {
        final JsonObject reply = new JsonObject();
        reply.addProperty("status", 3);
        reply.addProperty("duplicateContentId", contentId);
        return new MockResponse().setResponseCode(409)
                .setHeader("Content-Type", "application/json").setBody(reply.toString());
    }

    /** The fingerprint is the Base64 of "name.size". */
    private Upload pendingUpload(String fingerprint) {
        if (fingerprint == null) throw new ApiException(400, 400, "No fingerprint");
        Upload upload = uploads.get(fingerprint);
        if (upload == null) {
            final String key = new String(Base64.getDecoder().decode(fingerprint), StandardCharsets.UTF_8);
            final int dot = key.lastIndexOf('.');
            if (dot < 0) throw new ApiException(400, 400, "Bad fingerprint");
            upload = new Upload(key.substring(0, dot), Long.parseLong(key.substring(dot + 1)));
            uploads.put(fingerprint, upload);
        }
        return upload;
    }

    // ---- State changes ----

    private int storeContent(int userId, String filename, byte[] bytes, long takenAt, int tzo) {
        existing("User", userId);
        final JsonObject content = new JsonObject();
        content.addProperty("user_id", userId);
        content.addProperty("checksum", sha1(bytes));
        content.add("deleted_at", JsonNull.INSTANCE);
        content.addProperty("stored_at", now());
        content.addProperty("taken_at", takenAt);
        content.addProperty("taken", formatTaken(takenAt, tzo));
        content.addProperty("tzo", tzo);
        int width = 0;
        int height = 0;
        try {
            final BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException ignored) {
            // Not a picture this JVM can read: stored without dimensions.
        }
        content.addProperty("width", width);
        content.addProperty("height", height);
        final int type = contentType(filename);
        content.addProperty("type", type < 0 ? 1 : type);
        content.addProperty("camera_id", 0);
        // No place found for it: the app reads location 0 as "without location".
        content.addProperty("location_id", 0);
        content.addProperty("volume_id", activeVolume());
        content.addProperty("filename", filename);
        content.addProperty("filesize", bytes.length);
        content.addProperty("status", 0);
        content.addProperty("edited", false);
        content.add("caption", JsonNull.INSTANCE);
        final int id = insert("Content", content);
        files.put(id, bytes);
        return id;
    }

    private void removeContents(List<Integer> ids) {
        for (int id : ids) {
            forget("AlbumContent", select("AlbumContent", "content_id", id));
            forget("Fave", select("Fave", "content_id", id));
            forget("FaceContent", select("FaceContent", "content_id", id));
            final List<Integer> tagLinks = new ArrayList<>();
            for (JsonObject link : table("TagContent").values()) {
                if (link.get("content_id").getAsInt() == id) tagLinks.add(link.get("id").getAsInt());
            }
            forget("TagContent", tagLinks);
            files.remove(id);
            edits.remove(id);
            editedFiles.remove(id);
            fingerprints.values().remove(id);
        }
        delete("Content", ids);
    }

    private int createAlbum(int userId, String name, List<Integer> contentIds, int folderId) {
        final JsonObject album = new JsonObject();
        album.addProperty("user_id", userId);
        album.addProperty("name", name);
        album.addProperty("created_at", now());
        album.addProperty("modified_at", now());
        album.add("cover_photo_id", JsonNull.INSTANCE);
        album.addProperty("hidden", 0);
        album.addProperty("suggested", 0);
        album.addProperty("min_content_taken_at", Long.MAX_VALUE);
        album.addProperty("max_content_taken_at", Long.MIN_VALUE);
        final int albumId = insert("Album", album);
        addToAlbum(userId, albumId, contentIds);
        moveAlbum(userId, albumId, folderId);
        return albumId;
    }

    private void addToAlbum(int userId, int albumId, List<Integer> contentIds) {
        final List<Integer> members = new ArrayList<>();
        for (JsonObject member : rows("AlbumContent", "album_id", albumId)) {
            members.add(member.get("content_id").getAsInt());
        }
        final JsonArray added = new JsonArray();
        for (int contentId : contentIds) {
            existing("Content", contentId);
            if (members.contains(contentId)) continue;
            members.add(contentId);
            final JsonObject member = new JsonObject();
            member.addProperty("id", nextId("AlbumContent"));
            member.addProperty("album_id", albumId);
            member.addProperty("content_id", contentId);
            member.addProperty("added_by", userId);
            table("AlbumContent").put(member.get("id").getAsInt(), member);
            added.add(member.deepCopy());
        }
        if (added.size() > 0) logTransaction(10, "AlbumContent", added);
    }

    /**
     * An album is in one folder of a user at most; folder 0 or less is the user's top level, folder
     * 0, which holds the albums in no folder (as the device logs it, so the app's sync builds it).
     */
    private void moveAlbum(int userId, int albumId, int folderId) {
        final JsonObject own = find("AlbumFolderAlbum", "album_id", albumId, "user_id", userId);
        if (own != null) forget("AlbumFolderAlbum", Collections.singletonList(own.get("id").getAsInt()));
        final JsonObject link = new JsonObject();
        link.addProperty("album_id", albumId);
        link.addProperty("folder_id", folderId > 0 ? existing("AlbumFolder", folderId) : 0);
        link.addProperty("user_id", userId);
        link.addProperty("added_by", userId);
        insert("AlbumFolderAlbum", link);
    }

    private int createFolder(int userId, String name, int parentId) {
        if (parentId > 0) existing("AlbumFolder", parentId);
        // A folder of one's own has no owner (owner_id names the sharer of a folder shared with one).
        final JsonObject folder = new JsonObject();
        folder.addProperty("name", name);
        folder.addProperty("parent_id", parentId);
        folder.addProperty("created_at", now());
        folder.addProperty("modified_at", now());
        folder.addProperty("content_count", 0);
        return insert("AlbumFolder", folder);
    }

    private int createPerson(int userId, String name) {
        final JsonObject person = new JsonObject();
        person.addProperty("user_id", userId);
        person.addProperty("name", name);
        person.addProperty("verified", 1);
        return insert("Person", person);
    }

    private JsonObject createFace(int userId, Integer personId, String name, int contentId,
                                  int posX, int posY, int width, int height) {
        existing("Content", contentId);
        if (personId != null && personId > 0) {
            existing("Person", personId);
        } else if (name != null && !name.isEmpty()) {
            personId = createPerson(userId, name);
        } else {
            personId = 0;
        }
        final JsonObject face = new JsonObject();
        face.addProperty("person_id", personId);
        face.addProperty("user_id", userId);
        face.add("name", name == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(name));
        face.addProperty("verified", personId > 0 ? 1 : 0);
        face.addProperty("status", 0);
        face.addProperty("is_deleted", false);
        final int faceId = insert("Face", face);
        final JsonObject link = new JsonObject();
        link.addProperty("face_id", faceId);
        link.addProperty("person_id", personId);
        link.addProperty("content_id", contentId);
        link.addProperty("posx", posX);
        link.addProperty("posy", posY);
        link.addProperty("width", width);
        link.addProperty("height", height);
        link.addProperty("is_deleted", false);
        insert("FaceContent", link);
        final JsonObject reply = new JsonObject();
        reply.addProperty("person_id", personId);
        reply.addProperty("face_id", faceId);
        return reply;
    }

    private void assignFace(int faceId, int personId, boolean verified) {
        final JsonObject fields = new JsonObject();
        fields.addProperty("person_id", personId);
        fields.addProperty("verified", verified ? 1 : 0);
        update("Face", faceId, fields);
        for (JsonObject link : rows("FaceContent", "face_id", faceId)) {
            final JsonObject linkFields = new JsonObject();
            linkFields.addProperty("person_id", personId);
            update("FaceContent", link.get("id").getAsInt(), linkFields);
        }
    }

    private List<String> tagsOf(int contentId) {
        final List<String> tags = new ArrayList<>();
        for (JsonObject link : table("TagContent").values()) {
            if (link.get("content_id").getAsInt() == contentId) {
                tags.add(table("Tag").get(link.get("tag_id").getAsInt()).get("name").getAsString());
            }
        }
        return tags;
    }

    /**
     * TagContent rows are keyed by the text "contentId-tagId", as that table has no integer key.
     */
    private void setTags(int contentId, List<String> tags) {
        final List<Integer> tagIds = new ArrayList<>();
        for (String name : tags) {
            JsonObject tag = find("Tag", "name", name);
            if (tag == null) {
                final JsonObject row = new JsonObject();
                row.addProperty("name", name);
                tag = table("Tag").get(insert("Tag", row));
            }
            tagIds.add(tag.get("id").getAsInt());
        }
        final JsonArray removed = new JsonArray();
        for (Iterator<JsonObject> it = table("TagContent").values().iterator(); it.hasNext(); ) {
            final JsonObject link = it.next();
            if (link.get("content_id").getAsInt() != contentId) continue;
            if (tagIds.remove((Integer) link.get("tag_id").getAsInt())) continue;
            it.remove();
            final JsonObject key = new JsonObject();
            key.addProperty("id", contentId + "-" + link.get("tag_id").getAsInt());
            removed.add(key);
        }
        if (removed.size() > 0) logTransaction(20, "TagContent", removed);
        final JsonArray added = new JsonArray();
        for (int tagId : tagIds) {
            final JsonObject link = new JsonObject();
            link.addProperty("id", nextId("TagContent"));
            link.addProperty("content_id", contentId);
            link.addProperty("tag_id", tagId);
            table("TagContent").put(link.get("id").getAsInt(), link);
            final JsonObject row = link.deepCopy();
            row.addProperty("id", contentId + "-" + tagId);
            added.add(row);
        }
        if (added.size() > 0) logTransaction(10, "TagContent", added);
    }

    // ---- Tables and the transaction log ----

    private LinkedHashMap<Integer, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new LinkedHashMap<>());
    }

    private int nextId(String table) {
        final int id = nextIds.getOrDefault(table, 1);
        nextIds.put(table, id + 1);
        return id;
    }

    private int insert(String table, JsonObject row) {
        final int id = nextId(table);
        row.addProperty("id", id);
        table(table).put(id, row);
        final JsonArray rows = new JsonArray();
        rows.add(row.deepCopy());
        logTransaction(10, table, rows);
        return id;
    }

    /** Changes some fields; the log carries only those, with the id. */
    private void update(String table, int id, JsonObject fields) {
        final JsonObject row = table(table).get(id);
        final JsonObject logged = new JsonObject();
        logged.addProperty("id", id);
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            row.add(field.getKey(), field.getValue());
            logged.add(field.getKey(), field.getValue());
        }
        final JsonArray rows = new JsonArray();
        rows.add(logged);
        logTransaction(10, table, rows);
    }

    private void delete(String table, List<Integer> ids) {
        final JsonArray rows = new JsonArray();
        for (int id : ids) {
            if (table(table).remove(id) == null) continue;
            final JsonObject key = new JsonObject();
            key.addProperty("id", id);
            rows.add(key);
        }
        if (rows.size() > 0) logTransaction(20, table, rows);
    }

    /** Removes rows that the app's sync drops by itself with their parent row. */
    private void forget(String table, List<Integer> ids) {
        for (int id : ids) table(table).remove(id);
    }

    private void logTransaction(int type, String table, JsonArray rows) {
        final JsonObject transaction = new JsonObject();
        transaction.addProperty("id", transactions.size() + 1);
        transaction.addProperty("table", table);
        transaction.addProperty("type", type);
        transaction.add("rows", rows);
        transactions.add(transaction);
    }

    private List<JsonObject> rows(String table, String field, int value) {
        final List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : table(table).values()) {
            final JsonElement element = row.get(field);
            if (element != null && !element.isJsonNull() && element.getAsInt() == value) found.add(row);
        }
        return found;
    }

    private List<Integer> select(String table, String field, int value) {
        final List<Integer> ids = new ArrayList<>();
        for (JsonObject row : rows(table, field, value)) ids.add(row.get("id").getAsInt());
        return ids;
    }

    private JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table).values()) {
            if (value.equals(row.get(field).getAsString())) return row;
        }
        return null;
    }

    private JsonObject find(String table, String field, int value, String field2, int value2) {
        for (JsonObject row : rows(table, field, value)) {
            if (row.get(field2).getAsInt() == value2) return row;
        }
        return null;
    }

    private JsonObject findShare(int ownerId, int userId) {
        return find("UserShare", "owner_id", ownerId, "user_id", userId);
    }

    private JsonObject findFave(int userId, int contentId) {
        return find("Fave", "user_id", userId, "content_id", contentId);
    }

    private int existing(String table, int id) {
        if (!table(table).containsKey(id)) throw new ApiException(404, 404, table + " " + id + " not found");
        return id;
    }

    /** Only the owner changes a content. */
    private int owned(Call call, int contentId) {
        existing("Content", contentId);
        if (table("Content").get(contentId).get("user_id").getAsInt() != call.userId) {
            throw new ApiException(403, 403, "Content " + contentId + " belongs to another user");
        }
        return contentId;
    }

    private int ownedAlbum(Call call, int albumId) {
        existing("Album", albumId);
        if (table("Album").get(albumId).get("user_id").getAsInt() != call.userId) {
            throw new ApiException(403, 403, "Album " + albumId + " belongs to another user");
        }
        return albumId;
    }

    private JsonObject volume(int id) {
        final JsonObject status = volumeStatus.get(id);
        if (status == null) throw new ApiException(404, 404, "Volume " + id + " not found");
        return status;
    }

    private int activeVolume() {
        for (JsonObject status : volumeStatus.values()) {
            if (status.get("available").getAsInt() == 1) return status.get("id").getAsInt();
        }
        return 0;
    }

    // ---- Helpers ----

    private static boolean has(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull();
    }

    private static List<Integer> intList(JsonElement element) {
        final List<Integer> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) list.add(item.getAsInt());
        }
        return list;
    }

    private static List<String> stringList(JsonElement element) {
        final List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) list.add(item.getAsString());
        }
        return list;
    }

    private static String text(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8).trim();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The local time of the picture, from UTC seconds and the offset in minutes. */
    private static String formatTaken(long takenAt, int tzo) {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date((takenAt + tzo * 60L) * 1000));
    }

    private static int contentType(String filename) {
        final String mime = mimeType(filename);
        if (mime.startsWith("image/")) return 1;
        if (mime.startsWith("video/")) return 2;
        return -1;
    }

    private static String mimeType(String filename) {
        final String name = filename.toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".heic")) return "image/heic";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mov")) return "video/quicktime";
        return "application/octet-stream";
    }

    /**
     * A JPEG of the picture (or of the crop, in ten-thousandths of it) that fits in bound pixels.
     */
    private static byte[] scaled(byte[] original, int bound, int[] crop) throws IOException {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(original));
        if (image == null) throw new ApiException(415, 415, "The picture cannot be read");
        if (crop != null) {
            final int x = Math.min(image.getWidth() - 1, Math.max(0, crop[0] * image.getWidth() / 10000));
            final int y = Math.min(image.getHeight() - 1, Math.max(0, crop[1] * image.getHeight() / 10000));
            final int w = Math.max(1, Math.min(image.getWidth() - x, crop[2] * image.getWidth() / 10000));
            final int h = Math.max(1, Math.min(image.getHeight() - y, crop[3] * image.getHeight() / 10000));
            image = image.getSubimage(x, y, w, h);
        }
        final double scale = Math.min(1.0, (double) bound / Math.max(image.getWidth(), image.getHeight()));
        final int width = Math.max(1, (int) Math.round(image.getWidth() * scale));
        final int height = Math.max(1, (int) Math.round(image.getHeight() * scale));
        final BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        final Graphics2D graphics = target.createGraphics();
        graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(image, 0, 0, width, height, null);
        graphics.dispose();
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(target, "jpg", out);
        return out.toByteArray();
    }

    /** The cloud's signature of an access grant, which the device checks with the key they share. */
    private String sign(int time) {
        try {
            final Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(deviceKey, "HmacSHA256"));
            return hex(mac.doFinal((serial + ":" + time).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(String value) {
        return digest("SHA-256", value.getBytes(StandardCharsets.UTF_8));
    }

    private static String sha1(byte[] bytes) {
        return digest("SHA-1", bytes);
    }

    private static String digest(String algorithm, byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        final StringBuilder builder = new StringBuilder();
        for (byte b : bytes) builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        return builder.toString();
    }
}
