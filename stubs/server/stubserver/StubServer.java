/*
 * Stand-in for the app's backend (the lending server behind the app's /api/app/... paths): a small
 * in-memory HTTP server on JDK com.sun.net.httpserver and Gson. It answers every endpoint the app
 * calls with the fields the app's models read, inside the envelope {"code":0,"msg":"...","data":...}
 * (code 0 = success, 401 = token invalid, any other code = a business error whose msg the app
 * shows). Everything it answers comes from what was posted to it before and from its own
 * configuration (loan product, app config lists, app version), computed on the stand-in's clock.
 * SMS codes are printed to stdout, standing in for the SMS gateway; bank/vaPaid stands in for the
 * bank's notice that a virtual account (VA) was paid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    private static final String PREFIX = "/api/app/";
    private static final int FAIL = 1;
    private static final int TOKEN_INVALID = 401;
    private static final String TOKEN_MSG = "Login expired, please log in again";
    private static final long CODE_VALID_MILLIS = 5 * 60 * 1000L;
    private static final int VA_VALID_HOURS = 24;
    private static final String PAY_REPAY = "00";
    private static final String PAY_EXTEND = "01";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String origin;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Set<String> anonymous = new HashSet<>();

    // Configuration the backend would hold in its database.
    private final String productId = "P01";
    private final String productName = "Cash Loan";
    private final List<Term> terms = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> appConfig = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> appInfo = new HashMap<>();
    private final String merchant = "Uncash";

    // State built from the requests.
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> lastSmsCodes = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final Map<String, Va> vas = new HashMap<>();
    private final List<Map<String, String>> operations = new ArrayList<>();
    private final List<Map<String, String>> mobiles = new ArrayList<>();
    private final List<Map<String, String>> epochCallbacks = new ArrayList<>();
    private int userSeq = 10000;
    private int orderSeq = 0;
    private int fileSeq = 0;
    private int paySeq = 0;
    private long dayOffset = 0;

    // ---------------------------------------------------------------- start / stop

    private StubServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        String host = loopback.getHostAddress();
        if (loopback instanceof Inet6Address) {
            host = "[" + host + "]";
        }
        origin = "http://" + host + ":" + server.getAddress().getPort();
        configure();
        registerRoutes();
    }

    /** Starts a server on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** For example "http://127.0.0.1:8088"; the value of the app's uncash.server setting. */
    public String origin() {
        return origin;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        StubServer s = start(port);
        System.out.println("Stub server listening on " + s.origin() + PREFIX);
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The anon/uploadOperation records (posted params plus userId and time), oldest first. */
    public synchronized List<Map<String, String>> operations() {
        return copy(operations);
    }

    /** The anon/uploadMobile records, oldest first. */
    public synchronized List<Map<String, String>> mobiles() {
        return copy(mobiles);
    }

    /** The callback/epochSdkCallBack records, oldest first. */
    public synchronized List<Map<String, String>> epochCallbacks() {
        return copy(epochCallbacks);
    }

    /** The last SMS code issued for this phoneNo (as the app sent it), or null. */
    public synchronized String lastSmsCode(String phoneNo) {
        return lastSmsCodes.get(digits(phoneNo));
    }

    /** Whether the account of this phoneNo has this password. */
    public synchronized boolean checkPassword(String phoneNo, String password) {
        User u = usersByPhone.get(digits(phoneNo));
        return u != null && u.passwordHash != null && u.passwordHash.equals(hash(u.id, password));
    }

    /** Moves the stand-in's clock to this day (null: back to the real date), e.g. to make a loan overdue. */
    public synchronized void setToday(LocalDate today) {
        dayOffset = today == null ? 0 : ChronoUnit.DAYS.between(LocalDate.now(), today);
    }

    // ---------------------------------------------------------------- configuration

    private void configure() {
        terms.add(new Term("D07", 7, "1000", "5000", "0.0010", "0.0800", "0.0050"));
        terms.add(new Term("D14", 14, "2000", "10000", "0.0008", "0.1000", "0.0050"));
        appConfig.put("bank", list(
                "SBIN", "State Bank of India",
                "HDFC", "HDFC Bank",
                "ICIC", "ICICI Bank",
                "UTIB", "Axis Bank",
                "PUNB", "Punjab National Bank"));
        appConfig.put("paymentMethod", list(
                "ICICI_VA", "ICICI Bank Virtual Account",
                "YES_VA", "YES Bank Virtual Account",
                "UPI", "UPI"));
        appConfig.put("loanPurpose", list(
                "01", "Daily consumption",
                "02", "Education",
                "03", "Medical",
                "04", "Travel",
                "05", "Home improvement"));
        appInfo.put("01", obj("appssid", "01", "appName", merchant, "appVersion", "1.0",
                "forceUpdateFlag", "0", "promptMsg", ""));
    }

    private static List<Map<String, Object>> list(String... codeValue) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; i < codeValue.length; i += 2) {
            l.add(obj("code", codeValue[i], "value", codeValue[i + 1]));
        }
        return l;
    }

    private void registerRoutes() {
        anon("login/getVerifCode", this::getVerifCode);
        anon("login/loginForSms", this::loginForSms);
        anon("login/resetPassword", this::resetPassword);
        anon("anon/index", this::index);
        anon("anon/getAppConfig", this::getAppConfig);
        anon("getAppInfo", this::getAppInfo);
        anon("bank/vaPaid", this::vaPaid);
        routes.put("cust/changePassword", this::changePassword);
        routes.put("anon/uploadOperation", r -> record(r, operations));
        routes.put("anon/uploadMobile", r -> record(r, mobiles));
        routes.put("callback/epochSdkCallBack", r -> {
            record(r, epochCallbacks);
            return null;
        });
        routes.put("cust/identification", this::identification);
        routes.put("cust/identificationResult", r -> identificationResult(r.user));
        routes.put("cust/custinfo", this::saveCustInfo);
        routes.put("cust/custInfoQuery", r -> custInfo(r.user));
        routes.put("cust/contacts", this::saveContacts);
        routes.put("cust/addBankcard", this::addBankcard);
        routes.put("cust/bankCardList", this::bankCardList);
        routes.put("product/queryProduct", r -> product());
        routes.put("order/submitOrder", this::submitOrder);
        routes.put("order/orderList", this::orderList);
        routes.put("order/orderDetail", r -> orderDetail(order(r)));
        routes.put("order/billDetail", r -> billDetail(order(r)));
        routes.put("order/repayDetail", r -> cashBill(openOrder(r), payType(r)));
        routes.put("order/getPayCode", this::getPayCode);
        routes.put("order/payMent", this::payMent);
        routes.put("order/extendList", r -> new ArrayList<>(order(r).extensions));
    }

    private void anon(String path, Endpoint e) {
        routes.put(path, e);
        anonymous.add(path);
    }

    // ---------------------------------------------------------------- HTTP

    private interface Endpoint {
        Object handle(Req r) throws Fail;
    }

    private static final class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(FAIL, msg);
        }
    }

    private static final class Req {
        final FormParser.Form form;
        final String headerToken;
        final String appssidHeader;
        User user;

        Req(FormParser.Form form, String headerToken, String appssidHeader) {
            this.form = form;
            this.headerToken = headerToken;
            this.appssidHeader = appssidHeader;
        }

        String p(String name) {
            String v = form.fields.get(name);
            return v == null ? "" : v.trim();
        }

        String token() {
            return headerToken != null && !headerToken.trim().isEmpty() ? headerToken.trim() : p("token");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            String name = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            Endpoint endpoint = name == null ? null : routes.get(name);
            if (endpoint == null) {
                send(ex, 404, envelope(404, "Unknown endpoint " + path, null));
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, envelope(405, "Use POST", null));
                return;
            }
            FormParser.Form form = FormParser.parse(ex.getRequestHeaders().getFirst("Content-Type"),
                    readAll(ex.getRequestBody()), ex.getRequestURI().getRawQuery());
            Req req = new Req(form, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("appssid"));
            Map<String, Object> answer;
            synchronized (this) {
                try {
                    if (!anonymous.contains(name)) {
                        req.user = authenticate(req);
                    }
                    answer = envelope(0, "success", endpoint.handle(req));
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, envelope(500, "Server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private void send(HttpExchange ex, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveFile(HttpExchange ex, String id) throws IOException {
        StoredFile f;
        synchronized (this) {
            f = files.get(id);
        }
        if (f == null || !"GET".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", f.contentType);
        ex.sendResponseHeaders(200, f.data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(f.data);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private User authenticate(Req r) throws Fail {
        String token = r.token();
        User u = token.isEmpty() ? null : usersById.get(tokens.get(token));
        if (u == null || (!r.p("userId").isEmpty() && !r.p("userId").equals(u.id))) {
            throw new Fail(TOKEN_INVALID, TOKEN_MSG);
        }
        return u;
    }

    // ---------------------------------------------------------------- login and passwords

    private Object getVerifCode(Req r) throws Fail {
        String phone = phone(r);
        String code = String.valueOf(1000 + random.nextInt(9000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + CODE_VALID_MILLIS));
        lastSmsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return obj("smsCode", code);
    }

    private Object loginForSms(Req r) throws Fail {
        String phone = phone(r);
        String password = r.p("password");
        if (!password.isEmpty()) {
            checkPasswordRules(password);
        }
        checkSmsCode(phone, r.p("smsCode"));
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User(String.valueOf(++userSeq), phone);
            usersByPhone.put(phone, u);
            usersById.put(u.id, u);
        }
        if (!password.isEmpty()) {
            u.passwordHash = hash(u.id, password);
        }
        u.deviceId = r.p("deviceId");
        u.channel = r.p("channel");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        return obj("userId", u.id, "token", token, "phone", u.phone);
    }

    private Object resetPassword(Req r) throws Fail {
        String phone = phone(r);
        User u = usersByPhone.get(phone);
        if (u == null) {
            throw new Fail("No account is registered with this phone number");
        }
        String password = r.p("password");
        checkPasswordRules(password);
        checkSmsCode(phone, r.p("smsCode"));
        u.passwordHash = hash(u.id, password);
        return obj("userId", u.id, "phone", u.phone);
    }

    private Object changePassword(Req r) throws Fail {
        User u = r.user;
        String password = r.p("password");
        checkPasswordRules(password);
        if (!r.p("smsCode").isEmpty()) {
            checkSmsCode(u.phone, r.p("smsCode"));
        } else if (!r.p("oldPassword").isEmpty()) {
            if (u.passwordHash == null || !u.passwordHash.equals(hash(u.id, r.p("oldPassword")))) {
                throw new Fail("The old password is incorrect");
            }
        } else {
            throw new Fail("Please enter the verification code");
        }
        u.passwordHash = hash(u.id, password);
        return obj("userId", u.id, "phone", u.phone);
    }

    private static String phone(Req r) throws Fail {
        String phone = digits(r.p("phoneNo"));
        if (phone.length() < 8 || phone.length() > 15) {
            throw new Fail("Please enter a valid phone number");
        }
        return phone;
    }

    private void checkSmsCode(String phone, String code) throws Fail {
        if (code.isEmpty()) {
            throw new Fail("Please enter the verification code");
        }
        SmsCode issued = smsCodes.get(phone);
        if (issued == null) {
            throw new Fail("Please get a verification code first");
        }
        if (System.currentTimeMillis() > issued.expiresAt) {
            smsCodes.remove(phone);
            throw new Fail("The verification code has expired, please get a new one");
        }
        if (!issued.code.equals(code)) {
            throw new Fail("Incorrect verification code");
        }
        smsCodes.remove(phone);
    }

    private static void checkPasswordRules(String password) throws Fail {
        if (password.length() < 6 || password.length() > 16 || !password.matches("[a-zA-Z_0-9]+")
                || password.matches("[a-zA-Z_]+") || password.matches("[0-9_]+")) {
            throw new Fail("The password must be 6 to 16 letters and digits");
        }
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] d = md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- app, config, records

    private Object index(Req r) throws Fail {
        User u = r.token().isEmpty() ? null : authenticate(r);
        Order o = u == null ? null : currentOrder(u);
        if (o == null) {
            BigDecimal credit = BigDecimal.ZERO;
            for (Term t : terms) {
                credit = credit.max(t.max);
            }
            return obj("creditAmount", money(credit));
        }
        long overdue = overdueDays(o);
        String desc = overdue > 0
                ? "Your loan is " + overdue + " day(s) overdue. Please repay " + money(repayDue(o)) + " as soon as possible."
                : "Please repay " + money(repayDue(o)) + " by " + o.due + ".";
        return obj("orderId", o.id, "orderNo", o.no, "creditAmount", money(o.amount),
                "duration", String.valueOf(o.term.days), "approvalStatusDesc", "Approved",
                "repayFlag", "1", "applyDate", o.applyDate.toString(), "repaymentDate", o.due.toString(),
                "overdueDays", overdue > 0 ? String.valueOf(overdue) : null, "desc", desc);
    }

    private Object getAppConfig(Req r) throws Fail {
        if (r.p("key").isEmpty()) {
            throw new Fail("key is required");
        }
        List<Map<String, Object>> l = appConfig.get(r.p("key"));
        return l == null ? new ArrayList<>() : new ArrayList<>(l);
    }

    private Object getAppInfo(Req r) throws Fail {
        String appssid = r.appssidHeader != null && !r.appssidHeader.trim().isEmpty()
                ? r.appssidHeader.trim() : r.p("appssid");
        Map<String, Object> info = appInfo.get(appssid);
        if (info == null) {
            throw new Fail(appssid.isEmpty() ? "appssid is required" : "Unknown app " + appssid);
        }
        return info;
    }

    private Object record(Req r, List<Map<String, String>> log) {
        Map<String, String> entry = new LinkedHashMap<>(r.form.fields);
        entry.remove("token");
        entry.put("userId", r.user.id);
        entry.put("time", now().format(TIME));
        log.add(entry);
        return obj("userId", r.user.id, "phone", r.user.phone);
    }

    // ---------------------------------------------------------------- identification steps

    private Object identification(Req r) throws Fail {
        User u = r.user;
        String type = r.p("type");
        String url;
        if ("00".equals(type) || "01".equals(type)) {
            FormParser.FilePart front = null;
            FormParser.FilePart back = null;
            for (FormParser.FilePart f : r.form.files) {
                if (f.filename.toLowerCase(Locale.ROOT).startsWith("back")) {
                    back = f;
                } else if (front == null) {
                    front = f;
                }
            }
            if (front == null || front.data.length == 0) {
                throw new Fail("Please upload the picture of the card");
            }
            url = store(front);
            if ("00".equals(type)) {
                u.panUrl = url;
            } else {
                u.aadhaarFrontUrl = url;
                if (back != null && back.data.length > 0) {
                    u.aadhaarBackUrl = store(back);
                }
            }
        } else if ("02".equals(type)) {
            if (r.p("livenessId").isEmpty()) {
                throw new Fail("The face verification did not finish, please try again");
            }
            u.livenessId = r.p("livenessId");
            url = null;
        } else {
            throw new Fail("Unknown identification type " + type);
        }
        return obj("type", type, "frontViewUrl", url, "name", u.custInfo.get("userName"),
                "livenessId", "02".equals(type) ? u.livenessId : null);
    }

    private Object identificationResult(User u) {
        return obj("idCardFrontFlag", flag(u.panUrl != null), "idCardFrontUrl", u.panUrl,
                "frontImageFlag", flag(u.aadhaarFrontUrl != null), "frontImageUrl", u.aadhaarFrontUrl,
                "backImageUrl", u.aadhaarBackUrl,
                "faceVerified", flag(u.livenessId != null),
                "custInfoFlag", flag(!u.custInfo.isEmpty()),
                "relationFlag", flag(!u.contacts.isEmpty()),
                "bankCardFlag", flag(!u.cards.isEmpty()),
                "bankCardDesc", u.cards.isEmpty() ? u.cardFailure : null);
    }

    private Object saveCustInfo(Req r) throws Fail {
        if (r.p("userName").isEmpty()) {
            throw new Fail("Please enter your name");
        }
        User u = r.user;
        for (Map.Entry<String, String> e : r.form.fields.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("userId")) {
                u.custInfo.put(e.getKey(), e.getValue().trim());
            }
        }
        return custInfo(u);
    }

    private Object custInfo(User u) {
        Map<String, Object> m = new LinkedHashMap<>(u.custInfo);
        m.put("userId", u.id);
        m.put("phone", u.phone);
        return m;
    }

    private Object saveContacts(Req r) throws Fail {
        String[] names = {"urgencyName", "urgencyPhone", "urgencyRelation", "otherName", "otherPhone", "otherRelation"};
        Map<String, String> c = new LinkedHashMap<>();
        for (String n : names) {
            if (r.p(n).isEmpty()) {
                throw new Fail("Please complete both contacts (" + n + " is missing)");
            }
            c.put(n, n.endsWith("Phone") ? digits(r.p(n)) : r.p(n));
        }
        if (c.get("urgencyPhone").isEmpty() || c.get("otherPhone").isEmpty()) {
            throw new Fail("Please enter the contacts' phone numbers");
        }
        if (c.get("urgencyPhone").equals(c.get("otherPhone"))) {
            throw new Fail("The two contacts must have different phone numbers");
        }
        r.user.contacts.clear();
        r.user.contacts.putAll(c);
        return new LinkedHashMap<String, Object>(c);
    }

    private Object addBankcard(Req r) throws Fail {
        User u = r.user;
        if (r.p("idName").isEmpty()) {
            throw new Fail("Please enter the account holder's name");
        }
        Map<String, Object> bank = find(appConfig.get("bank"), r.p("bankCode"));
        if (bank == null) {
            throw new Fail("Please choose a bank");
        }
        String bankNo = r.p("bankNo").replace(" ", "");
        if (bankNo.isEmpty()) {
            throw new Fail("Please enter the account number");
        }
        if (!bankNo.matches("[0-9]{9,18}")) {
            u.cardFailure = "The account number " + bankNo + " could not be verified. Please check it or use another account.";
            return obj("checkResult", "0", "desc", u.cardFailure);
        }
        Card card = null;
        for (Card c : u.cards) {
            if (c.cardNo.equals(bankNo)) {
                card = c;
            }
        }
        if (card == null) {
            card = new Card();
            card.cardNo = bankNo;
        }
        u.cards.remove(card);
        u.cards.add(0, card);
        card.bankCode = (String) bank.get("code");
        card.bankName = (String) bank.get("value");
        card.idName = r.p("idName");
        if (!r.p("ifscCode").isEmpty()) {
            card.ifscCode = r.p("ifscCode").toUpperCase(Locale.ROOT);
        }
        u.cardFailure = null;
        return obj("checkResult", "1");
    }

    private Object bankCardList(Req r) {
        List<Object> l = new ArrayList<>();
        for (Card c : r.user.cards) {
            l.add(obj("bankCode", c.bankCode, "bankName", c.bankName, "cardNo", c.cardNo,
                    "idName", c.idName, "ifscCode", c.ifscCode));
        }
        return l;
    }

    // ---------------------------------------------------------------- product and orders

    private Object product() {
        List<Object> details = new ArrayList<>();
        for (Term t : terms) {
            details.add(obj("detailId", t.id, "productId", productId, "duration", String.valueOf(t.days),
                    "minCreditAmount", t.min, "maxCreditAmount", t.max, "interestRate", t.interestRate,
                    "serviceRate", t.serviceFeeRate, "overdueRate", t.overdueRate));
        }
        return obj("productId", productId, "productName", productName, "prodetailList", details);
    }

    private Object submitOrder(Req r) throws Fail {
        User u = r.user;
        if (currentOrder(u) != null) {
            throw new Fail("You already have a loan in progress");
        }
        if (!r.p("productId").isEmpty() && !productId.equals(r.p("productId"))) {
            throw new Fail("Unknown product " + r.p("productId"));
        }
        Term term = null;
        for (Term t : terms) {
            if (t.id.equals(r.p("detailId"))
                    || (r.p("detailId").isEmpty() && String.valueOf(t.days).equals(digits(r.p("loanTerm"))))) {
                term = t;
            }
        }
        if (term == null) {
            throw new Fail("Please choose a loan term");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("applyAmount"));
        } catch (NumberFormatException e) {
            throw new Fail("Please choose the loan amount");
        }
        if (amount.compareTo(term.min) < 0 || amount.compareTo(term.max) > 0) {
            throw new Fail("The loan amount must be between " + money(term.min) + " and " + money(term.max));
        }
        Map<String, Object> purpose = find(appConfig.get("loanPurpose"), r.p("loanPurpose"));
        if (purpose == null) {
            throw new Fail("Please choose the loan purpose");
        }
        if (u.cards.isEmpty()) {
            throw new Fail("Please bind a bank card first");
        }
        Card card = u.cards.get(0);
        for (Card c : u.cards) {
            if (c.cardNo.equals(r.p("disbursalAccountNo").replace(" ", ""))) {
                card = c;
            }
        }
        Order o = new Order();
        o.id = String.valueOf(100000 + ++orderSeq);
        o.no = "UC" + today().format(DateTimeFormatter.BASIC_ISO_DATE) + o.id;
        o.userId = u.id;
        o.term = term;
        o.amount = scale(amount);
        o.processing = scale(amount.multiply(term.serviceFeeRate));
        o.disbursed = o.amount.subtract(o.processing);
        o.interest = scale(amount.multiply(term.interestRate).multiply(BigDecimal.valueOf(term.days)));
        o.purpose = (String) purpose.get("code");
        o.card = card;
        o.applyDate = today();
        o.due = o.applyDate.plusDays(term.days);
        orders.add(o);
        Map<String, Object> m = orderDetail(o);
        m.put("orderId", o.id);
        return m;
    }

    private Object orderList(Req r) {
        List<Object> l = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId.equals(r.user.id)) {
                long overdue = overdueDays(o);
                l.add(obj("orderId", o.id, "applyDate", o.applyDate.toString(),
                        "applyDuration", String.valueOf(o.term.days), "loanAmount", money(o.amount),
                        "approvalStatus", "1", "approvalStatusDesc", "Approved",
                        "loanStatus", o.settled ? "2" : "1", "loanStatusDesc", o.settled ? "Settled" : "Disbursed",
                        "overdueStatus", overdue > 0 ? "1" : "0", "overdueStatusDesc", overdue > 0 ? "Overdue" : "Normal",
                        "settleStatusDesc", o.settled ? "Settled" : "Unsettled"));
            }
        }
        return l;
    }

    private Map<String, Object> orderDetail(Order o) {
        long overdue = overdueDays(o);
        return obj("orderId", o.id, "orderNo", o.no, "loanAmount", money(o.amount),
                "applyDuration", String.valueOf(o.term.days), "applicationDate", o.applyDate.toString(),
                "processingAmt", money(o.processing), "paymentAmt", money(o.disbursed),
                "interestFee", money(o.settled ? BigDecimal.ZERO : o.interest),
                "lateRepaymentFee", money(lateFee(o)),
                "repaymentAmount", money(o.settled ? BigDecimal.ZERO : repayDue(o)),
                "repaymentDate", o.due.toString(), "overdueDays", String.valueOf(overdue),
                "overdueStatus", overdue > 0 ? "1" : "0", "overdueStatusDesc", overdue > 0 ? "Overdue" : "Normal",
                "approvalStatus", "1", "approvalStatusDesc", "Approved",
                "loanStatus", o.settled ? "2" : "1", "loanStatusDesc", o.settled ? "Settled" : "Disbursed",
                "settleStatus", o.settled ? "1" : "0", "settleStatusDesc", o.settled ? "Settled" : "Unsettled",
                "extendsTimes", String.valueOf(o.extensions.size()),
                "disbursalBank", o.card.bankName, "disbursalBankNo", o.card.cardNo,
                "disbursalIfscCode", o.card.ifscCode, "disbursalDate", o.applyDate.toString());
    }

    private Object billDetail(Order o) {
        boolean open = !o.settled;
        return obj("loanAmount", money(o.amount), "interest", money(open ? o.interest : BigDecimal.ZERO),
                "lateFee", money(lateFee(o)), "repayAmt", money(open ? repayDue(o) : BigDecimal.ZERO),
                "repaymentDate", o.due.toString(), "overDueDays", String.valueOf(overdueDays(o)),
                "repayFlag", flag(open), "extendFlag", flag(open));
    }

    private Map<String, Object> cashBill(Order o, String payType) {
        Map<String, Object> m = obj("orderId", o.id, "payType", payType, "repayAmt", money(due(o, payType)),
                "loanAmount", money(o.amount), "interest", money(o.interest), "lateFee", money(lateFee(o)),
                "overDueDays", String.valueOf(overdueDays(o)), "deductionFee", money(BigDecimal.ZERO));
        if (PAY_EXTEND.equals(payType)) {
            m.put("extendDuration", String.valueOf(o.term.days));
            m.put("extendDate", extendedDue(o).toString());
            m.put("afterExtendOrderAmt", money(o.amount.add(termInterest(o))));
        }
        return m;
    }

    private Object getPayCode(Req r) throws Fail {
        Order o = openOrder(r);
        String payType = payType(r);
        Va va = validVa(o, payType);
        return va != null ? payMentView(va) : obj("orderId", o.id, "payType", payType);
    }

    private Object payMent(Req r) throws Fail {
        Order o = openOrder(r);
        String payType = payType(r);
        Map<String, Object> method = find(appConfig.get("paymentMethod"), r.p("payMethod"));
        if (method == null) {
            throw new Fail("Please choose a payment method");
        }
        BigDecimal amount = due(o, payType);
        if (!r.p("payAmount").isEmpty() && parse(r.p("payAmount")).compareTo(amount) != 0) {
            throw new Fail("The amount due is now " + money(amount) + ", please reload the bill");
        }
        Va va = validVa(o, payType);
        if (va == null || !va.methodCode.equals(method.get("code"))) {
            va = new Va();
            va.orderId = o.id;
            va.payType = payType;
            va.payOrderId = "PAY" + (++paySeq);
            va.amount = amount;
            va.methodCode = (String) method.get("code");
            va.methodName = (String) method.get("value");
            va.vaNumber = newVaNumber();
            va.expiry = now().plusHours(VA_VALID_HOURS);
            vas.put(o.id + "/" + payType, va);
        }
        return payMentView(va);
    }

    private Object vaPaid(Req r) throws Fail {
        String payType = payType(r);
        Va va = vas.get(r.p("orderId") + "/" + payType);
        Order o = null;
        for (Order x : orders) {
            if (x.id.equals(r.p("orderId"))) {
                o = x;
            }
        }
        if (va == null || va.paid || o == null || o.settled) {
            throw new Fail("No open payment code for this order");
        }
        if (now().isAfter(va.expiry)) {
            throw new Fail("The payment code has expired");
        }
        if (va.amount.compareTo(due(o, payType)) != 0) {
            throw new Fail("The payment code is no longer valid: the amount due changed");
        }
        va.paid = true;
        vas.remove(o.id + "/" + PAY_REPAY);
        vas.remove(o.id + "/" + PAY_EXTEND);
        if (PAY_REPAY.equals(payType)) {
            o.settled = true;
        } else {
            LocalDate newDue = extendedDue(o);
            Map<String, Object> ext = obj("orderId", o.no + "-E" + (o.extensions.size() + 1),
                    "applyDate", today().toString(), "extendDuration", String.valueOf(o.term.days),
                    "extendEndDate", newDue.toString(), "repaymentAmt", money(va.amount));
            o.extensions.add(ext);
            o.interest = termInterest(o);
            o.due = newDue;
        }
        Map<String, Object> m = orderDetail(o);
        m.put("payOrderId", va.payOrderId);
        return m;
    }

    private Map<String, Object> payMentView(Va va) {
        User u = null;
        for (Order o : orders) {
            if (o.id.equals(va.orderId)) {
                u = usersById.get(o.userId);
            }
        }
        return obj("orderId", va.orderId, "payType", va.payType, "payOrderId", va.payOrderId,
                "vaNumber", va.vaNumber, "payAmount", money(va.amount), "expiryTime", va.expiry.format(TIME),
                "busName", merchant, "methodName", va.methodName, "transferObj", va.methodName,
                "name", u == null ? null : u.custInfo.get("userName"),
                "desc", (PAY_REPAY.equals(va.payType) ? "Repayment" : "Extension") + " of order " + va.orderId);
    }

    private Va validVa(Order o, String payType) {
        Va va = vas.get(o.id + "/" + payType);
        if (va == null || va.paid || now().isAfter(va.expiry) || va.amount.compareTo(due(o, payType)) != 0) {
            return null;
        }
        return va;
    }

    private String newVaNumber() {
        StringBuilder sb = new StringBuilder().append(1 + random.nextInt(9));
        for (int i = 0; i < 15; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    private Order order(Req r) throws Fail {
        for (Order o : orders) {
            if (o.id.equals(r.p("orderId")) && o.userId.equals(r.user.id)) {
                return o;
            }
        }
        throw new Fail("Order not found");
    }

    private Order openOrder(Req r) throws Fail {
        Order o = order(r);
        if (o.settled) {
            throw new Fail("This order is already settled");
        }
        return o;
    }

    private Order currentOrder(User u) {
        for (Order o : orders) {
            if (o.userId.equals(u.id) && !o.settled) {
                return o;
            }
        }
        return null;
    }

    private static String payType(Req r) throws Fail {
        String t = r.p("payType");
        if (!PAY_REPAY.equals(t) && !PAY_EXTEND.equals(t)) {
            throw new Fail("Unknown pay type " + t);
        }
        return t;
    }

    // ---------------------------------------------------------------- amounts and dates

    private long overdueDays(Order o) {
        return o.settled ? 0 : Math.max(0, ChronoUnit.DAYS.between(o.due, today()));
    }

    private BigDecimal lateFee(Order o) {
        return scale(o.amount.multiply(o.term.overdueRate).multiply(BigDecimal.valueOf(overdueDays(o))));
    }

    private BigDecimal repayDue(Order o) {
        return o.amount.add(o.interest).add(lateFee(o));
    }

    /** What the payment of this type costs now: all of it ("00"), or interest and late fee ("01"). */
    private BigDecimal due(Order o, String payType) {
        return PAY_REPAY.equals(payType) ? repayDue(o) : o.interest.add(lateFee(o));
    }

    private BigDecimal termInterest(Order o) {
        return scale(o.amount.multiply(o.term.interestRate).multiply(BigDecimal.valueOf(o.term.days)));
    }

    private LocalDate extendedDue(Order o) {
        LocalDate from = o.due.isBefore(today()) ? today() : o.due;
        return from.plusDays(o.term.days);
    }

    private LocalDate today() {
        return LocalDate.now().plusDays(dayOffset);
    }

    private LocalDateTime now() {
        return LocalDateTime.now().plusDays(dayOffset);
    }

    private static BigDecimal scale(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    private static String money(BigDecimal v) {
        return scale(v).toPlainString();
    }

    private static BigDecimal parse(String s) throws Fail {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Fail("Invalid amount " + s);
        }
    }

    // ---------------------------------------------------------------- helpers

    private String store(FormParser.FilePart part) {
        String id = "f" + (++fileSeq);
        String type = part.contentType;
        if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
            String n = part.filename.toLowerCase(Locale.ROOT);
            type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                    : "application/octet-stream";
        }
        files.put(id, new StoredFile(type, part.data));
        return origin + "/files/" + id;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String codeOrValue) {
        for (Map<String, Object> m : list) {
            if (!codeOrValue.isEmpty() && (codeOrValue.equals(m.get("code")) || codeOrValue.equals(m.get("value")))) {
                return m;
            }
        }
        return null;
    }

    /** A map of the given key/value pairs, leaving out null values (Gson omits them anyway). */
    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    private static String flag(boolean b) {
        return b ? "1" : "0";
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> l) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : l) {
            out.add(Collections.unmodifiableMap(new LinkedHashMap<>(m)));
        }
        return out;
    }

    // ---------------------------------------------------------------- stored records

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private static final class User {
        final String id;
        final String phone;
        String passwordHash;
        String deviceId;
        String channel;
        String panUrl;
        String aadhaarFrontUrl;
        String aadhaarBackUrl;
        String livenessId;
        String cardFailure;
        final Map<String, String> custInfo = new LinkedHashMap<>();
        final Map<String, String> contacts = new LinkedHashMap<>();
        final List<Card> cards = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final class Card {
        String bankCode;
        String bankName;
        String cardNo;
        String idName;
        String ifscCode;
    }

    private static final class Term {
        final String id;
        final int days;
        final BigDecimal min;
        final BigDecimal max;
        final BigDecimal interestRate;
        final BigDecimal serviceFeeRate;
        final BigDecimal overdueRate;

        Term(String id, int days, String min, String max, String interestRate, String serviceFeeRate,
             String overdueRate) {
            this.id = id;
            this.days = days;
            this.min = new BigDecimal(min);
            this.max = new BigDecimal(max);
            this.interestRate = new BigDecimal(interestRate);
            this.serviceFeeRate = new BigDecimal(serviceFeeRate);
            this.overdueRate = new BigDecimal(overdueRate);
        }
    }

    private static final class Order {
        String id;
        String no;
        String userId;
        String purpose;
        Term term;
        BigDecimal amount;
        BigDecimal processing;
        BigDecimal disbursed;
        BigDecimal interest;
        Card card;
        LocalDate applyDate;
        LocalDate due;
        boolean settled;
        final List<Map<String, Object>> extensions = new ArrayList<>();
    }

    private static final class Va {
        String orderId;
        String payType;
        String payOrderId;
        String vaNumber;
        String methodCode;
        String methodName;
        BigDecimal amount;
        LocalDateTime expiry;
        boolean paid;
    }

    private static final class StoredFile {
        final String contentType;
        final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }
}
