// Stands in for the app's REST server (index.php/api/...) and the streaming platform's broadcasts/<id> look-up, on loopback.
package com.lanvatro.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * State lives in memory. Plans and stream categories come from seed.json (system property
 * lanvatro.seed, else stubs/server/seed.json under the working directory). Uploaded images and
 * recordings are kept in a temporary folder and served under files/.
 */
public class ApiServer {
    static final String API = "index.php/api/";
    static final int WIDTH = 240, HEIGHT = 320;

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final HttpServer http;
    final ExecutorService pool;
    final Path files;
    final JsonArray plans, categories;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Stream> streams = new LinkedHashMap<>(); // by live_stream_id
    static final long VIEWER_MS = 15000; // a player that has not read its broadcast for this long has left
    int ids;

    /** Serialised as Models.UserData reads it; transient fields stay on the server. */
    static class User {
        String user_id, user_fname, user_lname, user_image, user_email, user_device, user_device_token, user_login_type, remember_token;
        boolean is_subscribed, is_expired;
        String send_notification = "ON", subscription_id = "";
        transient String password, customer_id;
        transient JsonArray cards = new JsonArray();
        transient JsonObject plan;
        transient LocalDate start, end;
        transient int created;
    }

    /** Serialised as Models.IrisStream.StreamBean reads it. */
    static class Stream {
        String stream_id, stream_status, cat_id, live_stream_id, stream_recording_url, stream_title, cat_image, stream_cover, cat_name, user_id, stream_creator, created_time;
        transient List<String> invitees = new ArrayList<>();
        transient Set<String> favouriteOf = new HashSet<>(), hiddenFor = new HashSet<>(), reportedBy = new HashSet<>();
        transient long started, ended, length;
        transient Map<String, Long> viewers = new HashMap<>(); // each player's last read of the broadcast
    }

    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    ApiServer(int port) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(System.getProperty("lanvatro.seed", "stubs/server/seed.json")))) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            plans = seed.getAsJsonArray("plans");
            categories = seed.getAsJsonArray("categories");
        }
        files = Files.createTempDirectory("lanvatro-server");
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "api-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on a free loopback port. */
    public static ApiServer start() throws IOException {
        return new ApiServer(0);
    }

    /** Root URL: the API is under index.php/api/, the broadcast look-up under broadcasts/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() throws IOException {
        http.stop(0);
        pool.shutdownNow();
        try (java.util.stream.Stream<Path> list = Files.list(files)) {
            list.forEach(p -> p.toFile().delete());
        }
        Files.deleteIfExists(files);
    }

    /** Runs alone: java ... com.lanvatro.server.ApiServer [port]; prints the root URL. */
    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.stop();
            } catch (IOException ignored) {
            }
        }));
        Thread.currentThread().join();
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Object reply = route(ex, path);
            if (reply instanceof Path) {
                out = Files.readAllBytes((Path) reply);
                type = path.endsWith(".mp4") ? "video/mp4" : Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else {
                if (reply == null) {
                    code = 404;
                    reply = env(0, false, "Not found: " + path, null);
                }
                out = reply.toString().getBytes(UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = env(3, false, "Server error: " + e, null).toString().getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    Object route(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("files/")) {
            Path p = files.resolve(path.substring(6)).normalize();
            return p.startsWith(files) && Files.isRegularFile(p) ? p : null;
        }
        synchronized (this) {
            if (path.startsWith("broadcasts/")) return broadcast(path.substring(11), ex.getRequestURI().getQuery());
            if (!path.startsWith(API)) return null;
            Map<String, String> f = new HashMap<>();
            Map<String, byte[]> up = new HashMap<>();
            parse(ex.getRequestHeaders().getFirst("Content-Type"), body, f, up);
            try {
                return api(path.substring(API.length()), f, up);
            } catch (Refused r) {
                return env(r.code, false, r.getMessage(), null);
            }
        }
    }

    /** Form fields into f; multipart file parts into up (bytes), with their file name in f. */
    static void parse(String type, byte[] body, Map<String, String> f, Map<String, byte[]> up) {
        String text = new String(body, ISO_8859_1);
        if (type != null && type.startsWith("multipart/form-data")) {
            for (String part : text.split(Pattern.quote("--" + match(type, "boundary=\"?([^\";]+)")))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String name = match(part.substring(0, head), "\\bname=\"([^\"]*)\"");
                String file = match(part.substring(0, head), "\\bfilename=\"([^\"]*)\"");
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (file != null) up.put(name, content);
                f.put(name, file != null ? file : new String(content, UTF_8));
            }
        } else {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) f.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }
    }

    JsonElement api(String endpoint, Map<String, String> f, Map<String, byte[]> up) throws IOException {
        User u;
        Stream s;
        switch (endpoint) {
            case "user/signup": {
                String email = need(f, "user_email"), password = need(f, "user_password");
                check(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 3, "Invalid email address");
                check(byEmail(email) == null, 3, "This email is already registered");
                u = newUser(f);
                u.password = password;
                return signIn(u, f, "Signed up successfully");
            }
            case "user/signin":
                u = byEmail(need(f, "user_email"));
                check(u != null && need(f, "user_password").equalsIgnoreCase(u.password), 3, "Invalid email or password");
                return signIn(u, f, "Signed in successfully");
            case "user/social_login":
                u = byEmail(need(f, "user_email"));
                if (u == null) u = newUser(f);
                else if (u.user_image.isEmpty()) u.user_image = opt(f, "user_image");
                return signIn(u, f, "Signed in successfully");
            case "user/send_forget_password_link":
                u = byEmail(need(f, "user_email"));
                check(u != null, 0, "No account uses this email");
                // This stub sends no mail and keeps no reset token. The reply only says a link was
                // sent, so a client can never finish a password reset against it.
                return ok("A password reset link has been sent to " + u.user_email, null);
            case "user/change_password":
                u = auth(f);
                check(need(f, "old_password").equalsIgnoreCase(u.password), 3, "Old password is incorrect");
                u.password = need(f, "new_password");
                return ok("Password changed", user(u));
            case "user/update_user_details": {
                u = auth(f);
                String first = need(f, "user_fname"), last = need(f, "user_lname");
                u.user_fname = first;
                u.user_lname = last;
                return ok("Profile updated", user(u));
            }
            case "user/upload_profile_img":
                u = auth(f);
                u.user_image = store(f, up, "profile_image");
                return ok("Profile image updated", user(u));
            case "user/send_notification": {
                u = auth(f);
                String on = need(f, "send_notification").toUpperCase();
                check(on.equals("ON") || on.equals("OFF"), 3, "send_notification must be ON or OFF");
                u.send_notification = on;
                return ok("Notifications turned " + on, user(u));
            }
            case "payment/subscription_plans":
                auth(f);
                return ok("Subscription plans", plans);
            case "payment/check_card_availability":
                u = auth(f);
                check(u.cards.size() > 0, 0, "No card saved yet, please add a card");
                return ok("Saved cards", u.cards);
            // The Stripe token is stored as given and never sent to Stripe. The customer id
            // ("cus_" plus 14 random hex digits) and the card id are made up here, whereas Stripe
            // itself issues both.
            case "payment/save_strip_card": {
                u = auth(f);
                JsonObject card = new JsonObject();
                card.addProperty("card_token", need(f, "stripe_token"));
                if (u.customer_id == null) u.customer_id = "cus_" + token().substring(0, 14);
                card.addProperty("card_id", "card_" + ++ids);
                card.addProperty("customer_id", u.customer_id);
                u.cards.add(card);
                return ok("Card saved", u.cards);
            }
            // No payment is taken. For a paid plan, the only check is that the posted customer_id
            // equals the one this stub made up when a card was saved, so any saved card passes.
            case "payment/take_subscription": {
                u = auth(f);
                JsonObject plan = find(plans, "master_plans_id", need(f, "master_plans_id"));
                check(plan != null, 0, "No such plan");
                check(plan != u.plan || expired(u), 3, "You are already subscribed to this plan");
                boolean free = Double.parseDouble(plan.get("master_plan_amount").getAsString()) == 0;
                check(free || (u.customer_id != null && u.customer_id.equals(opt(f, "customer_id"))), 3, "No card on file for this customer, please update your card");
                u.plan = plan;
                u.start = LocalDate.now();
                u.end = u.start.plusDays(plan.get("master_plan_valid_for").getAsInt());
                u.subscription_id = String.valueOf(++ids);
                u.created = 0;
                return ok("You are subscribed to the " + plan.get("master_plans_name").getAsString() + " plan", user(u));
            }
            case "IrisStream/check_stream_limits": {
                u = auth(f);
                check(u.plan != null, 0, "No subscription yet, please choose a plan");
                check(!expired(u), 3, "Your subscription has expired, please renew it");
                JsonObject d = u.plan.deepCopy();
                d.addProperty("subscription_start_date", u.start.toString());
                d.addProperty("subscription_end_date", u.end.toString());
                d.addProperty("total_created_streams", String.valueOf(u.created));
                return ok("Stream limits", d);
            }
            case "IrisStream/categories":
                auth(f);
                return ok("Categories", categories);
            case "IrisStream/create": {
                u = auth(f);
                check(u.plan != null && !expired(u), 3, "You need an active subscription to stream");
                String max = u.plan.get("stream_max_limit").getAsString(), id = need(f, "live_stream_id");
                check(max.isEmpty() || u.created < Integer.parseInt(max), 3, "You have reached the stream limit of your plan");
                check(!streams.containsKey(id), 3, "A stream already uses this broadcast");
                JsonObject cat = find(categories, "cat_id", opt(f, "cat_id"));
                check(cat != null || opt(f, "cat_id").isEmpty(), 0, "No such category");
                s = new Stream();
                s.stream_id = String.valueOf(++ids);
                s.live_stream_id = id;
                s.stream_status = "live";
                s.user_id = u.user_id;
                s.stream_title = opt(f, "title");
                s.cat_id = opt(f, "cat_id");
                s.cat_name = cat == null ? "" : cat.get("cat_name").getAsString();
                s.cat_image = cat == null ? "" : cat.get("cat_image").getAsString();
                s.stream_cover = up.containsKey("cover_image") ? store(f, up, "cover_image") : "";
                s.stream_creator = opt(f, "user_name").isEmpty() ? (u.user_fname + " " + u.user_lname).trim() : opt(f, "user_name");
                s.created_time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(LocalDateTime.now());
                for (String email : opt(f, "invitees").split(","))
                    if (!email.trim().isEmpty()) s.invitees.add(email.trim().toLowerCase());
                s.started = System.currentTimeMillis();
                streams.put(id, s);
                u.created++;
                return ok("Stream created", item(s, u));
            }
            case "IrisStream/fetch_stream_list": {
                u = auth(f);
                JsonArray current = new JsonArray(), mine = new JsonArray(), history = new JsonArray();
                List<Stream> newestFirst = new ArrayList<>(streams.values());
                java.util.Collections.reverse(newestFirst);
                for (Stream x : newestFirst) {
                    if (x.user_id.equals(u.user_id)) mine.add(item(x, u));
                    else if (x.ended == 0 && mayWatch(x, u)) current.add(item(x, u));
                    else if (x.ended != 0 && invited(x, u) && !x.hiddenFor.contains(u.user_id)) history.add(item(x, u));
                }
                JsonObject d = new JsonObject();
                d.add("current", current);
                d.add("my_streams", mine);
                d.add("history", history);
                return ok("Streams", d);
            }
            case "IrisStream/fetch_stream_detail":
                u = auth(f);
                s = stream(f, "stream_id");
                check(mayWatch(s, u), 3, "You are not invited to this stream");
                return ok("Stream detail", item(s, u).get("stream"));
            case "IrisStream/report_stream":
                u = auth(f);
                s = stream(f, "live_stream_id");
                check(!s.user_id.equals(u.user_id), 3, "You cannot report your own stream");
                check(s.reportedBy.add(u.user_id), 3, "You have already reported this stream");
                return ok("Abuse report submitted.", null);
            case "IrisStream/makeStreamAsFavouriteOrUnFavourite": {
                u = auth(f);
                s = stream(f, "stream_id");
                String fav = need(f, "is_favourite");
                check(mayWatch(s, u), 3, "You are not invited to this stream");
                check(fav.equals("1") || fav.equals("0"), 3, "is_favourite must be 1 or 0");
                if (fav.equals("1")) s.favouriteOf.add(u.user_id);
                else s.favouriteOf.remove(u.user_id);
                return ok(fav.equals("1") ? "Added to favourites" : "Removed from favourites", item(s, u));
            }
            case "IrisStream/delete":
                u = auth(f);
                s = stream(f, "live_stream_id");
                check(s.user_id.equals(u.user_id), 3, "You can delete only your own streams");
                streams.remove(s.live_stream_id);
                if (s.stream_recording_url != null) Files.deleteIfExists(file(s.stream_recording_url));
                return ok("Stream deleted", null);
            case "IrisStream/delete_history":
                u = auth(f);
                s = stream(f, "stream_id");
                check(s.ended != 0 && invited(s, u) && s.hiddenFor.add(u.user_id), 0, "This stream is not in your history");
                return ok("Removed from history", null);
            case "IrisStream/stop_and_upload":
                u = auth(f);
                s = stream(f, "live_stream_id");
                check(s.user_id.equals(u.user_id), 3, "Only the creator can stop this stream");
                check(s.ended == 0, 3, "This stream has already ended");
                s.ended = System.currentTimeMillis();
                s.stream_status = "ended";
                return ok(record(s) ? "Stream ended and recorded" : "Stream ended; the recording could not be made", item(s, u));
            case "IrisStream/download_recording":
                s = stream(f, "live_stream_id");
                check(s.stream_recording_url != null, 0, "No recording for this stream yet");
                return ok("Recording ready", item(s, null));
            case "liveStream/fetch_invitees": {
                u = auth(f);
                String search = opt(f, "search").toLowerCase();
                JsonArray list = new JsonArray();
                for (User x : users.values()) {
                    if (x == u || !x.user_email.toLowerCase().contains(search)) continue;
                    JsonObject e = new JsonObject();
                    e.addProperty("user_id", x.user_id);
                    e.addProperty("user_email", x.user_email);
                    e.addProperty("user_fname", x.user_fname);
                    e.addProperty("user_lname", x.user_lname);
                    list.add(e);
                }
                return ok(list.size() + " users found", list);
            }
            default:
                return null;
        }
    }

    /** What the broadcaster stand-in's player reads; resourceUri gives this same document back. A read with ?viewer=<player> counts that player as watching, one with &left=1 as gone. */
    JsonElement broadcast(String id, String query) {
        Stream s = streams.get(id);
        if (s == null) return null;
        String viewer = match(query, "(?:^|&)viewer=([^&]+)");
        long now = System.currentTimeMillis();
        if (viewer != null && match(query, "(?:^|&)(left=1)") != null) s.viewers.replace(viewer, 0L);
        else if (viewer != null) s.viewers.put(viewer, now);
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("resourceUri", url() + "broadcasts/" + id);
        b.addProperty("live", s.ended == 0);
        // Every broadcast reports the same fixed 240 by 320 size, whatever was actually streamed.
        b.addProperty("width", WIDTH);
        b.addProperty("height", HEIGHT);
        b.addProperty("length", s.ended == 0 ? System.currentTimeMillis() - s.started : s.length);
        b.addProperty("recordingUri", s.stream_recording_url);
        b.addProperty("title", s.stream_title);
        b.addProperty("creator", s.stream_creator);
        b.addProperty("currentViewers", s.viewers.values().stream().filter(t -> now - t < VIEWER_MS).count());
        b.addProperty("totalViewers", s.viewers.size());
        return b;
    }

    /** A clip as long as the stream (1 to 10 s), from its cover if it has one, else a test pattern. */
    boolean record(Stream s) {
        // The recording is not taken from the broadcast. It is a clip made by ffmpeg, showing the
        // stream's cover image or else a test pattern with a steady tone. Its length is capped
        // between 1 and 10 seconds, so a 45-second stream gives a 10-second file. If ffmpeg is
        // missing or fails, the stream gets no recording URL at all.
        long secs = Math.max(1, Math.min(10, (s.ended - s.started) / 1000));
        Path out = files.resolve("rec" + s.stream_id + ".mp4");
        List<List<String>> inputs = new ArrayList<>();
        if (!s.stream_cover.isEmpty()) inputs.add(List.of("-loop", "1", "-framerate", "15", "-i", file(s.stream_cover).toString()));
        inputs.add(List.of("-f", "lavfi", "-i", "testsrc=rate=15"));
        for (List<String> input : inputs) {
            List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
            cmd.addAll(input);
            cmd.addAll(List.of("-f", "lavfi", "-i", "sine=frequency=440", "-t", String.valueOf(secs),
                    "-vf", "scale=" + WIDTH + ":" + HEIGHT + ":force_original_aspect_ratio=decrease,pad=" + WIDTH + ":" + HEIGHT + ":(ow-iw)/2:(oh-ih)/2,setsar=1",
                    "-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p", "-c:a", "aac", "-movflags", "+faststart", out.toString()));
            try {
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                if (p.waitFor(60, TimeUnit.SECONDS) && p.exitValue() == 0) {
                    s.length = secs * 1000;
                    s.stream_recording_url = url() + "files/" + out.getFileName();
                    return true;
                }
                p.destroyForcibly();
            } catch (IOException | InterruptedException e) {
                return false;
            }
        }
        s.length = s.ended - s.started;
        return false;
    }

    /** Saves an uploaded part and gives its URL. */
    String store(Map<String, String> f, Map<String, byte[]> up, String part) throws IOException {
        byte[] data = up.get(part);
        check(data != null && data.length > 0, 3, "No " + part + " file received");
        String ext = match(f.get(part), "\\.(\\w{1,5})$");
        Path p = files.resolve("img" + ++ids + "." + (ext == null ? "jpg" : ext.toLowerCase()));
        Files.write(p, data);
        return url() + "files/" + p.getFileName();
    }

    Path file(String url) {
        return files.resolve(url.substring(url.lastIndexOf('/') + 1));
    }

    User newUser(Map<String, String> f) {
        User u = new User();
        u.user_id = String.valueOf(++ids);
        u.user_email = need(f, "user_email");
        u.user_fname = opt(f, "user_fname");
        u.user_lname = opt(f, "user_lname");
        u.user_image = opt(f, "user_image");
        u.user_login_type = opt(f, "user_login_type").isEmpty() ? "1" : opt(f, "user_login_type");
        users.put(u.user_id, u);
        return u;
    }

    JsonElement signIn(User u, Map<String, String> f, String message) {
        u.remember_token = token();
        u.user_device = opt(f, "user_device");
        u.user_device_token = opt(f, "user_device_token");
        return ok(message, user(u));
    }

    JsonElement user(User u) {
        u.is_subscribed = u.plan != null;
        u.is_expired = expired(u);
        return gson.toJsonTree(u);
    }

    JsonObject item(Stream s, User u) {
        String fav = u != null && s.favouriteOf.contains(u.user_id) ? "1" : "0";
        JsonObject stream = gson.toJsonTree(s).getAsJsonObject();
        stream.addProperty("is_favourite", fav);
        JsonObject o = new JsonObject();
        o.addProperty("stream_id", s.stream_id);
        o.addProperty("is_joined", u != null && (invited(s, u) || s.user_id.equals(u.user_id)) ? "1" : "0");
        o.addProperty("is_favourite", fav);
        o.add("stream", stream);
        return o;
    }

    User auth(Map<String, String> f) {
        User u = users.get(f.get("user_id"));
        if (u == null || u.remember_token == null || !u.remember_token.equals(f.get("remember_token")))
            throw new Refused(2, "Your session has expired, please sign in again");
        return u;
    }

    /** By live_stream_id, or by stream_id. */
    Stream stream(Map<String, String> f, String key) {
        String id = need(f, key);
        Stream s = streams.get(id);
        for (Stream x : streams.values()) if (s == null && x.stream_id.equals(id)) s = x;
        check(s != null, 0, "Stream not found");
        return s;
    }

    User byEmail(String email) {
        for (User u : users.values()) if (u.user_email.equalsIgnoreCase(email)) return u;
        return null;
    }

    static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    static boolean invited(Stream s, User u) {
        return s.invitees.contains(u.user_email.toLowerCase());
    }

    static boolean mayWatch(Stream s, User u) {
        return s.user_id.equals(u.user_id) || s.invitees.isEmpty() || invited(s, u);
    }

    static boolean expired(User u) {
        return u.end != null && u.end.isBefore(LocalDate.now());
    }

    String token() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    static String need(Map<String, String> f, String key) {
        check(!opt(f, key).isEmpty(), 3, key + " is required");
        return opt(f, key);
    }

    static String opt(Map<String, String> f, String key) {
        return f.getOrDefault(key, "").trim();
    }

    static void check(boolean ok, int code, String message) {
        if (!ok) throw new Refused(code, message);
    }

    static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text == null ? "" : text);
        return m.find() ? m.group(1) : null;
    }

    static JsonElement ok(String message, JsonElement data) {
        return env(1, true, message, data);
    }

    static JsonObject env(int code, boolean success, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", code);
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }
}
