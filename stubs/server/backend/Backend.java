/*
 * Stand-in for the app's backend server, which can't be had: every endpoint in API.java, with real
 * state in memory.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Serves every endpoint in API.java on 127.0.0.1 and a free port, keeping users, tokens, stars,
 * study minutes, posts, notices read, feedback, exam results and uploads in memory. Content comes
 * from stubs/server/seed.json; images and media are placeholders made at start.
 * Replies are {"code":0,"msg":"...","data":...}; code 401 means a refused token.
 */
public class Backend {

    /**
     * Loads stubs/server/seed.json when constructed and builds items, notices and exams from it,
     * mapping each answer id to its score, along with solid-colour PNG placeholders. It then binds
     * an HttpServer to a free loopback port. GET requests serve /files/ from the in-memory map:
     * unknown mp4, mp3 and apk names get a text placeholder, and other unknown names get 404. Any
     * other request merges the query string and body into one field map, in which a missing key
     * reads as "". That request is sent to /user/upload, to one of five paths that need no token,
     * or to the token-checked handler. Every JSON reply goes out with HTTP status 200, and each
     * stored class log counts as one study minute.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] KIND = {"", "article", "video", "audio", "practice", "audio-practice"};

    /** A user account. */
    private static class User {
        String id, phone, pwd, name, avatar = "/files/avatar.png", money = "1";
    }

    /** A content row: kind 1 article, 2 video, 3 audio, 4 text practice, 5 audio practice. */
    private static class Item {
        int id, kind, cat, num;
        String title, author, body, duration, time;
    }

    /** One stored user action: a star, a study minute, a post or a feedback. */
    private static class Act {
        final int id;
        final User user;
        final Item item;
        final String type, img, content;
        final LocalDateTime at = LocalDateTime.now();

        Act(int id, User user, Item item, String type, String img, String content) {
            this.id = id;
            this.user = user;
            this.item = item;
            this.type = type;
            this.img = img;
            this.content = content;
        }
    }

    /** A failed call: its code and the message the app shows. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final JSONObject seed;
    private final Random random = new Random();
    private int nextId = 1;
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Item> items = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<Act> stars = new ArrayList<>(), logs = new ArrayList<>(), posts = new ArrayList<>(),
            feedback = new ArrayList<>();
    private final List<JSONObject> notices = new ArrayList<>(), exams = new ArrayList<>(), results = new ArrayList<>();
    private final Set<String> read = new HashSet<>();
    private final Map<String, Integer> answerScores = new HashMap<>();

    private Backend() throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        for (Map.Entry<String, Object> e : seed.getJSONObject("images").entrySet()) {
            files.put(e.getKey() + ".png", png(Integer.parseInt((String) e.getValue(), 16)));
        }
        for (Object o : seed.getJSONArray("content")) {
            JSONObject t = (JSONObject) o;
            for (int cat = 1; cat <= 4; cat++) {
                List<String> titles = t.getJSONArray("titles").getJSONArray(cat - 1).toJavaList(String.class);
                for (int i = 0; i < t.getJSONArray("count").getIntValue(cat - 1); i++) {
                    Item it = new Item();
                    it.id = nextId++;
                    it.kind = t.getIntValue("kind");
                    it.cat = cat;
                    it.num = 10 + random.nextInt(990);
                    it.title = titles.get(i % titles.size()) + (i < titles.size() ? "" : "（" + (i / titles.size() + 1) + "）");
                    it.author = t.getString("author");
                    it.body = t.getString("body").replace("{title}", it.title);
                    it.duration = t.getString("duration");
                    it.time = LocalDate.now().minusDays(i).atTime(10, 0).format(TIME);
                    items.add(it);
                }
            }
        }
        for (Object o : seed.getJSONArray("notices")) {
            JSONObject n = new JSONObject();
            n.put("id", "" + nextId++);
            n.put("TITLE", ((JSONObject) o).getString("title"));
            n.put("content", ((JSONObject) o).getString("content"));
            n.put("createTime", LocalDate.now().minusDays(notices.size()).atTime(9, 0).format(TIME));
            notices.add(n);
        }
        for (Object o : seed.getJSONArray("exams")) {
            JSONObject t = (JSONObject) o, exam = new JSONObject();
            String examId = "" + nextId++;
            JSONArray questions = new JSONArray();
            for (Object q : t.getJSONArray("questions")) {
                JSONObject question = new JSONObject();
                JSONArray answers = new JSONArray();
                for (Object a : t.getJSONArray("answers")) {
                    JSONObject answer = new JSONObject();
                    answer.put("id", "" + nextId++);
                    answer.put("answer", ((JSONArray) a).getString(0));
                    answer.put("score", ((JSONArray) a).getString(1));
                    answerScores.put(answer.getString("id"), ((JSONArray) a).getInteger(1));
                    answers.add(answer);
                }
                question.put("id", "" + nextId++);
                question.put("question", q);
                question.put("examId", examId);
                question.put("examName", t.getString("name"));
                question.put("dimensionId", "1");
                question.put("dimensionName", t.getString("dimension"));
                question.put("answerS", answers);
                questions.add(question);
            }
            exam.put("id", examId);
            exam.put("NAME", t.getString("name"));
            exam.put("title", t.getString("intro"));
            exam.put("createTime", LocalDate.now().atTime(8, 0).format(TIME));
            exam.put("type", t.getString("type"));
            exam.put("questions", questions);
            exam.put("bands", t.getJSONArray("bands"));
            exams.add(exam);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } finally {
                ex.close();
            }
        });
    }

    /** Starts a backend on 127.0.0.1 and a free port with the seed loaded. */
    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code last sent to phone, standing in for the SMS that the user reads there. */
    public String sms(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        String host = hostHeader == null ? url() : "http://" + hostHeader;
        byte[] body = readAll(ex.getRequestBody());
        if ("GET".equals(ex.getRequestMethod())) {
            String name = path.startsWith("/files/") ? path.substring(7) : "";
            byte[] bytes = files.get(name);
            if (bytes == null && name.matches("[\\w-]+\\.(mp4|mp3|apk)")) {
                bytes = ("placeholder " + name).getBytes(StandardCharsets.UTF_8);
            }
            String ext = name.substring(name.lastIndexOf('.') + 1);
            String type = ext.equals("png") ? "image/png" : ext.equals("mp4") ? "video/mp4"
                    : ext.equals("mp3") ? "audio/mpeg" : "application/octet-stream";
            send(ex, bytes == null ? 404 : 200, type, bytes == null ? new byte[0] : bytes);
            return;
        }
        JSONObject reply = new JSONObject(true);
        try {
            Object data = path.equals("/user/upload") ? upload(ex, body, host)
                    : call(path, form(ex.getRequestURI().getRawQuery() + "&" + new String(body, StandardCharsets.UTF_8)), host);
            reply.put("code", 0);
            reply.put("msg", "成功");
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("msg", f.getMessage());
        } catch (RuntimeException e) {
            reply.put("code", 500);
            reply.put("msg", "服务器错误：" + e);
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private Object call(String path, Map<String, String> p, String host) {
        JSONObject o = new JSONObject(true);
        String phone = p.get("phone");
        switch (path) {
            case "/login/code":
                if (!phone.matches("\\d{11}")) {
                    throw new Fail(1, "手机号格式错误");
                }
                codes.put(phone, "" + (1000 + random.nextInt(9000)));
                return o;
            case "/login/registered":
            case "/login/updatePwd":
                boolean regist = path.equals("/login/registered");
                if (regist == users.containsKey(phone)) {
                    throw new Fail(1, regist ? "该手机号已注册" : "该手机号未注册");
                }
                if (p.get("newCode").isEmpty() || !p.get("newCode").equals(codes.get(phone))) {
                    throw new Fail(1, "验证码输入错误");
                }
                if (p.get("pwd").isEmpty()) {
                    throw new Fail(1, "请输入密码");
                }
                codes.remove(phone);
                User u = regist ? new User() : users.get(phone);
                if (regist) {
                    u.id = "" + nextId++;
                    u.phone = phone;
                    u.name = "用户" + phone.substring(phone.length() - 4);
                    users.put(phone, u);
                }
                u.pwd = p.get("pwd");
                return o;
            case "/login/login":
                User user = users.get(phone);
                if (user == null) {
                    throw new Fail(1, "该手机号未注册");
                }
                if (!user.pwd.equalsIgnoreCase(p.get("pwd"))) {
                    throw new Fail(1, "密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                return profile(user, token, host);
            case "/version/selectVersion":
                int v = Integer.getInteger("backend.version", 13);
                o.put("id", "1");
                o.put("status", "1");
                o.put("version", v);
                o.put("name", v / 10 + "." + v % 10);
                o.put("content", seed.getJSONObject("version").getString("content"));
                o.put("file", "/files/xinli-" + v + ".apk");
                return o;
            default:
                User me = tokens.get(p.get("token"));
                if (me == null) {
                    throw new Fail(401, "登录已失效，请重新登录");
                }
                return call(path, p, host, me, o);
        }
    }

    private Object call(String path, Map<String, String> p, String host, User me, JSONObject o) {
        LocalDateTime today = LocalDate.now().atStartOfDay(), week = LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay();
        switch (path) {
            case "/user/selectUserInfo":
                return profile(me, p.get("token"), host);
            case "/user/updateMyUser":
                me.avatar = p.get("avatarImg").isEmpty() ? me.avatar : p.get("avatarImg");
                me.name = p.get("userName").isEmpty() ? me.name : p.get("userName");
                return o;
            case "/content/selectIndex":
                List<JSONObject> banners = new ArrayList<>();
                for (Object kind : seed.getJSONArray("banners")) {
                    JSONObject b = new JSONObject();
                    b.put("imgName", host + "/files/banner.png");
                    b.put("belong", "" + find(it -> it.kind == (Integer) kind).get(banners.size()).id);
                    b.put("twoStatus", "" + kind);
                    b.put("oldName", "");
                    banners.add(b);
                }
                List<Item> hot = find(it -> it.kind == 1);
                o.put("banner", banners);
                o.put("videos", briefs(head(find(it -> it.kind == 2), 4), host));
                o.put("recommend", briefs(head(hot, 1), host));
                hot.sort((a, b) -> b.num - a.num);
                o.put("hot", briefs(head(hot, 5), host));
                return o;
            case "/content/selectContentList":
                int cat = toInt(p.get("type"), 0), two = toInt(p.get("typeTwo"), 1);
                Predicate<Item> match = it -> (cat == 0 || it.cat == cat) && it.title.contains(p.get("title"));
                if (two == 4) {
                    o.put("practices", briefs(page(find(match.and(it -> it.kind == 4)), p), host));
                    o.put("musicPractices", briefs(page(find(match.and(it -> it.kind == 5)), p), host));
                } else {
                    o.put("list", briefs(page(find(match.and(it -> it.kind == two)), p), host));
                }
                return o;
            case "/content/selectById":
            case "/video/getVideoDetail":
                boolean article = path.equals("/content/selectById");
                Item it = item(p.get(article ? "id" : "videoId"));
                it.num++;
                Act star = star(me, it);
                o.put(article ? "id" : "videoId", "" + it.id);
                o.put("title", it.title);
                o.put(article ? "createdTime" : "num", article ? it.time : "" + it.num);
                o.put(article ? "link" : "author", it.author);
                o.put(article ? "content" : "text", it.body);
                o.put(article ? "img" : "imgUrl", img(it, host));
                o.put("isCollect", star == null ? "0" : "1");
                o.put("collectId", star == null ? "" : "" + star.id);
                if (!article) {
                    o.put("url", host + "/files/media-" + it.id + (it.kind == 2 ? ".mp4" : ".mp3"));
                    o.put("typeTwo", "" + it.cat);
                    o.put("duration", it.duration);
                    o.put("state", "1");
                    o.put("videos", briefs(head(find(v -> v.kind == 2 && v.cat == it.cat && v != it), 4), host));
                }
                return o;
            case "/classLog/insertClassLog":
                logs.add(new Act(0, me, item(p.get("belong")), p.get("type"), "", ""));
                return o;
            case "/classLog/selectClassLogList":
                Set<Item> studied = new LinkedHashSet<>();
                for (int i = logs.size() - 1; i >= 0; i--) {
                    if (logs.get(i).user == me && media(logs.get(i).item) == toInt(p.get("type"), 0)) {
                        studied.add(logs.get(i).item);
                    }
                }
                return briefs(page(new ArrayList<>(studied), p), host);
            case "/classLog/selectClassLogData":
                List<Act> mine = logs.stream().filter(l -> l.user == me).collect(Collectors.toList());
                JSONObject on = new JSONObject(), under = new JSONObject();
                on.put("dayTime", hm(minutes(me, today)));
                on.put("weekTime", hm(minutes(me, week)));
                under.put("oldYearTime", hm(mine.size()));
                under.put("dayNumTime", "" + mine.stream().map(l -> l.at.toLocalDate()).distinct().count());
                under.put("classNumTime", "" + mine.stream().map(l -> l.item).distinct().count());
                List<JSONObject> days = new ArrayList<>();
                for (int i = 6; i >= 0; i--) {
                    LocalDate d = LocalDate.now().minusDays(i);
                    JSONObject day = new JSONObject();
                    day.put("createTime", d.toString());
                    day.put("time", "" + mine.stream().filter(l -> l.at.toLocalDate().equals(d)).count());
                    days.add(day);
                }
                o.put("on", on);
                o.put("under", under);
                o.put("dataList", days);
                return o;
            case "/collect/add":
                Item liked = item(p.get("collectId"));
                Act had = star(me, liked);
                if (had == null) {
                    stars.add(had = new Act(nextId++, me, liked, "", "", ""));
                }
                o.put("collectId", "" + had.id);
                return o;
            case "/collect/delete":
                stars.removeIf(s -> s.user == me && p.get("collectId").equals("" + s.id));
                return o;
            case "/collect/list":
                List<Item> starred = new ArrayList<>();
                for (Act s : stars) {
                    if (s.user == me && media(s.item) == 4 - toInt(p.get("type"), 0)) {
                        starred.add(0, s.item);
                    }
                }
                return briefs(page(starred, p), host);
            case "/comment/setComment":
                if (p.get("content").isEmpty()) {
                    throw new Fail(1, "请写点东西吧~");
                }
                posts.add(new Act(0, me, item(p.get("id")), p.get("type"), p.get("img"), p.get("content")));
                return o;
            case "/comment/setData":
                o.put("day", writeReport(me, today, host));
                o.put("week", writeReport(me, week, host));
                return o;
            case "/comment/selectCommentList":
                LocalDateTime from = p.get("type").equals("1") ? today : week;
                List<JSONObject> rows = new ArrayList<>();
                for (Act post : posts) {
                    if (post.user == me && p.get("id").equals("" + post.item.id) && !post.at.isBefore(from)) {
                        JSONObject row = new JSONObject();
                        row.put("content", post.content);
                        row.put("img", post.img);
                        rows.add(0, row);
                    }
                }
                return rows;
            case "/notice/selectNoticeList":
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject n : page(notices, p)) {
                    JSONObject row = new JSONObject(new HashMap<>(n));
                    row.put("isLog", read.contains(me.id + "/" + n.getString("id")) ? "1" : "0");
                    list.add(row);
                }
                return list;
            case "/notice/selectNoticeDetails":
                JSONObject notice = one(notices, n -> n.getString("id").equals(p.get("id")), "消息不存在");
                read.add(me.id + "/" + notice.getString("id"));
                return notice;
            case "/group/selectGroup":
                List<JSONObject> words = new ArrayList<>();
                for (Object w : seed.getJSONObject("hot").getJSONArray(p.get("type")).toArray()) {
                    JSONObject word = new JSONObject();
                    word.put("name", w);
                    words.add(word);
                }
                return words;
            case "/question/insertQuestion":
                if (p.get("content").isEmpty()) {
                    throw new Fail(1, "请填写反馈内容");
                }
                feedback.add(new Act(0, me, null, "", "", p.get("content")));
                return o;
            case "/exam/selectExamList":
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject e : exams) {
                    if (e.getString("type").equals(p.get("type"))) {
                        JSONObject row = new JSONObject(new HashMap<>(e));
                        row.keySet().removeAll(Arrays.asList("type", "questions", "bands"));
                        found.add(row);
                    }
                }
                return page(found, p);
            case "/exam/selectExamDetails":
                return exam(p.get("examId")).getJSONArray("questions");
            case "/exam/insertExamDetails":
                JSONObject exam = exam(p.get("examId"));
                int score = 0;
                for (Object q : JSON.parseArray(p.get("json"))) {
                    Integer s = answerScores.get(((JSONObject) q).getString("selectId"));
                    if (s == null) {
                        throw new Fail(1, "请完成所有题目");
                    }
                    score += s;
                }
                int total = score;
                JSONObject band = one(exam.getJSONArray("bands").toJavaList(JSONObject.class),
                        b -> b.getIntValue("min") <= total && total <= b.getIntValue("max"), "分数无效");
                o.put("id", "" + nextId++);
                o.put("userId", me.id);
                o.put("examId", exam.getString("id"));
                o.put("examName", exam.getString("NAME"));
                o.put("score", "" + score);
                o.put("text", band.getString("text"));
                o.put("typeTwo", band.getString("typeTwo"));
                o.put("createTime", LocalDateTime.now().format(TIME));
                results.add(0, o);
                JSONObject created = new JSONObject();
                created.put("id", o.getString("id"));
                return created;
            case "/exam/selectExamLog":
                return page(results.stream().filter(r -> r.getString("userId").equals(me.id)).collect(Collectors.toList()), p);
            case "/exam/selectExamComment":
                return one(results, r -> r.getString("userId").equals(me.id) && r.getString("id").equals(p.get("id")), "记录不存在");
            default:
                throw new Fail(404, "接口不存在：" + path);
        }
    }

    /** Stores the multipart part named "file" and returns its absolute URL as fileName. */
    private Object upload(HttpExchange ex, byte[] body, String host) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        if (!type.startsWith("multipart/form-data") || part < 0) {
            throw new Fail(1, "未收到文件");
        }
        int start = text.indexOf("\r\n\r\n", part) + 4;
        String name = "upload-" + nextId++ + ".png";
        files.put(name, Arrays.copyOfRange(body, start, text.indexOf("\r\n--" + boundary, start)));
        JSONObject o = new JSONObject();
        o.put("fileName", host + "/files/" + name);
        return o;
    }

    private JSONObject profile(User u, String token, String host) {
        JSONObject o = new JSONObject(true);
        o.put("name", u.name);
        o.put("avatar", u.avatar.startsWith("/") ? host + u.avatar : u.avatar);
        o.put("account", u.phone);
        o.put("dayTime", hm(minutes(u, LocalDate.now().atStartOfDay())));
        o.put("weekTime", hm(minutes(u, LocalDate.now().with(DayOfWeek.MONDAY).atStartOfDay())));
        o.put("money", u.money);
        o.put("token", token);
        return o;
    }

    /** Per practice, the user's posts since from: {contentId, title, img, count, num}. */
    private List<JSONObject> writeReport(User me, LocalDateTime from, String host) {
        Map<Item, Integer> counts = new LinkedHashMap<>();
        for (Act post : posts) {
            if (post.user == me && !post.at.isBefore(from)) {
                counts.merge(post.item, 1, Integer::sum);
            }
        }
        List<JSONObject> rows = new ArrayList<>();
        counts.forEach((it, count) -> {
            JSONObject row = new JSONObject(true);
            row.put("contentId", "" + it.id);
            row.put("title", it.title);
            row.put("img", img(it, host));
            row.put("count", "" + count);
            row.put("num", "" + it.num);
            rows.add(row);
        });
        return rows;
    }

    /** A content row in a list: Article/Write {id, img, ...} or Video/Sound {id, imgUrl, duration, fileId, ...}. */
    private List<JSONObject> briefs(List<Item> list, String host) {
        List<JSONObject> out = new ArrayList<>();
        for (Item it : list) {
            JSONObject o = new JSONObject(true);
            o.put("id", "" + it.id);
            o.put(media(it) == 1 ? "img" : "imgUrl", img(it, host));
            o.put("title", it.title);
            o.put("createTime", it.time);
            o.put("num", "" + it.num);
            if (media(it) != 1) {
                o.put("duration", it.duration);
                o.put("fileId", "" + it.id);
            }
            out.add(o);
        }
        return out;
    }

    private List<Item> find(Predicate<Item> p) {
        return items.stream().filter(p).collect(Collectors.toList());
    }

    private static <T> List<T> head(List<T> list, int n) {
        return list.subList(0, Math.min(n, list.size()));
    }

    private Item item(String id) {
        return one(items, it -> id.equals("" + it.id), "内容不存在");
    }

    private JSONObject exam(String id) {
        return one(exams, e -> e.getString("id").equals(id), "测试不存在");
    }

    private static <T> T one(List<T> list, Predicate<T> p, String missing) {
        return list.stream().filter(p).findFirst().orElseThrow(() -> new Fail(1, missing));
    }

    private Act star(User u, Item it) {
        return stars.stream().filter(s -> s.user == u && s.item == it).findFirst().orElse(null);
    }

    private int minutes(User u, LocalDateTime from) {
        return (int) logs.stream().filter(l -> l.user == u && !l.at.isBefore(from)).count();
    }

    /** 1 article or text practice, 2 video, 3 audio or audio practice. */
    private static int media(Item it) {
        return it.kind == 4 ? 1 : it.kind == 5 ? 3 : it.kind;
    }

    private static String img(Item it, String host) {
        return host + "/files/" + KIND[it.kind] + ".png";
    }

    /** Minutes as "h:mm", e.g. 65 -> "1:05". */
    private static String hm(int minutes) {
        return minutes / 60 + ":" + String.format("%02d", minutes % 60);
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Rows of page `page` (from 1) of `num` rows (20 when absent). */
    private static <T> List<T> page(List<T> all, Map<String, String> p) {
        int num = Math.max(1, toInt(p.get("num"), 20)), from = (Math.max(1, toInt(p.get("page"), 1)) - 1) * num;
        return from >= all.size() ? Collections.<T>emptyList() : all.subList(from, Math.min(all.size(), from + num));
    }

    /** Parses url-encoded fields; a missing field reads as "". */
    private static Map<String, String> form(String s) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return containsKey(key) ? super.get(key) : "";
            }
        };
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
