// Stand-in for the app's backend server, which cannot be had here. It serves, over HTTPS on
// 127.0.0.1:443, only the endpoints the app calls, answering JSON arrays keyed like the app's model
// classes, computed from in-memory state seeded from stubs/seed.json.
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class BackendServer extends Dispatcher {
    private static final Gson GSON = new Gson();
    private static final SimpleDateFormat DATE = new SimpleDateFormat("dd/MM/yyyy");

    /** A row of any table: the JSON keys the app reads, plus a few of the server's own. */
    static class Row extends LinkedHashMap<String, Object> {
        String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        double d(String key) {
            return s(key).isEmpty() ? 0 : Double.parseDouble(s(key));
        }
    }

    /** The seed file's shape; after loading, these lists are the server's state. */
    static class State {
        int nextId;
        List<Row> members, plans, epins, countries, states, cities, banks, ledger,
                purchases, rewards, recognitions, magical, promotional;
        List<Row> transfers = new ArrayList<>(), deposits = new ArrayList<>(), withdrawals = new ArrayList<>();
    }

    private final State st;
    private final Map<String, byte[]> documents = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    BackendServer(State st) {
        this.st = st;
    }

    public static void main(String[] args) throws Exception {
        State st;
        try (Reader r = new FileReader(args[0])) {
            st = GSON.fromJson(r, State.class);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keys.load(in, args[2].toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, args[2].toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        MockWebServer server = new MockWebServer();
        server.useHttps(tls.getSocketFactory(), false);
        server.setDispatcher(new BackendServer(st));
        server.start(InetAddress.getByName("127.0.0.1"), 443);
        System.out.println("Backend stand-in listening on https://127.0.0.1:443");
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String target = request.getPath();
        String query = "";
        int q = target.indexOf('?');
        if (q >= 0) {
            query = target.substring(q + 1);
            target = target.substring(0, q);
        }
        String[] p = target.substring(1).split("/", -1);
        for (int i = 0; i < p.length; i++) {
            p[i] = URLDecoder.decode(p[i], StandardCharsets.UTF_8);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) params.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        try {
            if (p[0].equalsIgnoreCase("documents")) {
                byte[] file = documents.get(p[1]);
                return file == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(file));
            }
            Object answer = answer(p[0].toLowerCase(), p, params, request);
            if (answer == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
    }

    private Object answer(String endpoint, String[] p, Map<String, String> params, RecordedRequest request) {
        JsonObject body = request.getMethod().equals("POST") && request.getHeader("Content-Type").startsWith("application/json")
                ? GSON.fromJson(request.getBody().readUtf8(), JsonObject.class) : null;
        switch (endpoint) {
            case "userlogin": {
                Row m = member(p[1]);
                return m != null && m.s("Password").equals(p[2])
                        ? list(row("username", m.s("userid"), "username2", m.s("UserName"))) : list();
            }
            case "getusername": {
                Row m = member(p[1]);
                return m == null ? list() : list(row("UserName", m.s("UserName")));
            }
            case "insertuser":
                return list(row("Column1", insertUser(body)));
            case "getcongratulation": {
                Row m = member(p[1]);
                if (m == null) return list();
                return list(row("USerId", m.s("userid"), "SponserId", m.s("SponserId"), "SponsorName", nameOf(m.s("SponserId")),
                        "UserName", m.s("UserName"), "Password", m.s("Password"), "TransPassword", m.s("Password")));
            }
            case "getuserdetail": {
                Row m = member(p[1]);
                if (m == null) return list();
                Row detail = new Row();
                detail.putAll(m);
                detail.remove("Password");
                return list(detail);
            }
            case "getuserdashboarddetail": {
                List<Row> team = downline(p[1], "0");
                int active = 0;
                for (Row m : team) if (m.s("status").equals("Active")) active++;
                Row w = wallet(p[1], "main");
                w.put("directincome", money(sum(p[1], "main", "Direct Income")));
                w.put("activeteam", String.valueOf(active));
                w.put("deactiveteam", String.valueOf(team.size() - active));
                w.put("totalteam", String.valueOf(team.size()));
                w.put("totaldirect", String.valueOf(where(st.members, "SponserId", p[1]).size()));
                w.put("noneworkingincome", money(sum(p[1], "main", "Non Working Income")));
                w.put("levelincome", money(sum(p[1], "main", "Level Income")));
                w.put("autopoolincome", money(sum(p[1], "main", "Auto Pool Income")));
                return list(w);
            }
            case "uploadphoto": {
                String name = p[1] + "_" + (documents.size() + 1) + ".jpg";
                documents.put(name, multipartFile(request));
                return list(row("userid", p[1], "photoname", name));
            }
            case "updateprofileimage":
                return update(str(body, "userid"), "PhotoImage", str(body, "image"));
            case "uploadpancardimage":
                update(str(body, "userid"), "PanImage", str(body, "panimage"));
                return update(str(body, "userid"), "PanNumber", str(body, "pannumber"));
            case "uploadcancelcheckimage":
                return update(str(body, "userid"), "CancelCheck", str(body, "cancelcheck"));
            case "uploadaadharimage":
                update(str(body, "userid"), "AadharFront", str(body, "aadharfront"));
                update(str(body, "userid"), "AadharBack", str(body, "aadharback"));
                return update(str(body, "userid"), "AadharNo", str(body, "aadharno"));
            case "updateprofile":
                return list(row("Column1", updateProfile(body)));
            case "getcountry":
                return st.countries;
            case "getstate":
                return where(st.states, "CountryId", p[1]);
            case "getcity":
                return where(st.cities, "StateId", p[1]);
            case "getplan":
                return st.plans;
            case "getepinnodetail": {
                List<Row> out = new ArrayList<>();
                for (Row e : activePins(p[1], p[2])) out.add(row("EPinNo", e.s("EPinNo"), "Amount", plan(p[2]).s("PlanAmount")));
                return out;
            }
            case "activateuserwithepin":
                return list(row("Column1", activateWithEPin(GSON.fromJson(p[1], JsonObject.class))));
            case "getavailableepin":
                return list(row("Amount", plan(p[2]).s("PlanAmount"), "AvailableEPin", String.valueOf(activePins(p[1], p[2]).size())));
            case "transferepin":
                return list(row("Column1", transferEPins(body)));
            case "getepinreport": {
                List<Row> out = new ArrayList<>();
                for (Row e : where(st.epins, "owner", p[4])) {
                    out.add(row("EPinNo", e.s("EPinNo"), "GenerateUserId", e.s("GenerateUserId"), "UsedUserId", e.s("UsedUserId"),
                            "Amount", plan(e.s("planid")).s("PlanAmount"), "EPinStatus", e.s("EPinStatus"), "MentionDate", e.s("MentionDate")));
                }
                return out;
            }
            case "getepintransferreport":
                return where(st.transfers, "from", p[1]);
            case "gettotalwallet":
                return list(wallet(p[1], "main"));
            case "getdirectincomereport": {
                // The GET on opening names no member and lists every row; the search POSTs the
                // member and MM/dd/yyyy dates, and gets that member's rows between them.
                List<Row> out = new ArrayList<>();
                Date from = body == null ? null : date(str(body, "from"), "M/d/yyyy"), to = body == null ? null : date(str(body, "to"), "M/d/yyyy");
                for (Row l : where(st.ledger, "Remark", "Direct Income")) {
                    if (body != null && !(l.s("userid").equals(str(body, "userid")) && between(date(l.s("MentionDate")), from, to))) continue;
                    out.add(row("TransactionId", "TR" + (st.ledger.indexOf(l) + 1), "UserID", l.s("userid"), "CrAmount", l.s("cr"),
                            "Remark", "Direct Income from " + l.s("fromuserid"), "MentionDate", l.s("MentionDate")));
                }
                return out;
            }
            case "getcompanybankdetail":
                return p[1].equals("0") ? st.banks : where(st.banks, "id", p[1]);
            case "insertdepositrequest":
                st.deposits.add(row("id", String.valueOf(st.deposits.size() + 1), "UserId", str(body, "userid"), "Amount", str(body, "amount"),
                        "Status", "Pending", "ApproveDate", "", "TransactionId", str(body, "transactionid"), "MentionBy", str(body, "mentionby"),
                        "MentionDate", today(), "PaymentMode", str(body, "paymentmode"), "OnlineTransactionId", "", "img", str(body, "image"),
                        "Narration", str(body, "narration"), "DepositBankID", str(body, "depositbankid")));
                return list(row("Column1", "t"));
            case "getdepositrequestdetail":
                return where(st.deposits, "UserId", p[2]);
            case "insertwithdrawlrequest":
                return list(row("Column1", withdraw(body)));
            case "getwithdrawlrequestdetail": {
                List<Row> out = new ArrayList<>();
                for (Row w : where(st.withdrawals, "userid", p[1])) if (w.s("Status").equals(p[2])) out.add(w);
                return out;
            }
            case "getmainbalance": {
                Row r = row("sumCr", Double.parseDouble(wallet(params.get("userid"), "repurchase").s("balance")),
                        "sumdr", Double.parseDouble(wallet(params.get("userid"), "main").s("balance")));
                return list(r);
            }
            case "mainwallettorepurchasewallettransfer": {
                String userId = str(body, "userid");
                double amount = Double.parseDouble(str(body, "amount"));
                if (amount <= 0 || amount > Double.parseDouble(wallet(userId, "main").s("balance"))) return list(row("Msg", "0"));
                st.ledger.add(row("userid", userId, "wallet", "main", "cr", "0", "dr", money(amount), "Remark", "Repurchase Top-Up", "MentionDate", today()));
                st.ledger.add(row("userid", userId, "wallet", "repurchase", "cr", money(amount), "dr", "0", "Remark", "Repurchase Top-Up", "MentionDate", today()));
                return list(row("Msg", "1"));
            }
            case "getpurchasereport":
                return where(st.purchases, "userid", p[1]);
            case "getdirectteam": {
                List<Row> out = new ArrayList<>();
                for (Row m : where(st.members, "SponserId", p[1])) {
                    out.add(row("UserId", m.s("userid"), "SponserId", m.s("SponserId"), "UserName", m.s("UserName"), "Gender", m.s("Gender"),
                            "Mobile", m.s("Mobile"), "Address", m.s("Address"), "RegDate", m.s("RegDate"), "MentionDate", m.s("Activationdate"),
                            "status1", m.s("status")));
                }
                return out;
            }
            case "getdownlineteam": {
                List<Row> out = new ArrayList<>();
                for (Row m : downline(p[1], p[2])) out.add(teamRow(m));
                return out;
            }
            case "gettreeviewdetail": {
                // One row per slot, always seven, and the screen pops them from the end: the root
                // goes last, then left, right and the four grandchildren in slot order. An empty
                // slot gets a blank row.
                Row root = member(p[1]);
                if (root == null) return list();
                Row left = child(root, "Left"), right = child(root, "Right");
                Row[] slots = {root, left, right, child(left, "Left"), child(left, "Right"), child(right, "Left"), child(right, "Right")};
                List<Row> out = new ArrayList<>();
                for (Row m : slots) out.add(0, m == null ? row("userid", "", "username", "", "status", "") : teamRow(m));
                return out;
            }
            case "getactivemagicalbonus":
                return where(st.magical, "UserID", params.get("userid"));
            case "getproductpromotionalbonus":
                return where(st.promotional, "userid", params.get("userid"));
            case "getrecognitiondetail":
                return where(st.recognitions, "userid", params.get("userid"));
            case "getrewardincomereport": {
                List<Row> out = new ArrayList<>();
                Date from = date(str(body, "from")), to = date(str(body, "to"));
                for (Row r : where(st.rewards, "userid", str(body, "userid"))) {
                    if (between(date(r.s("entrydate")), from, to)) out.add(r);
                }
                return out;
            }
            default:
                return null;
        }
    }

    /** ActivateUserWithEPin: epinno is the number of an e-pin that the user holds. */
    private String activateWithEPin(JsonObject b) {
        Row m = member(str(b, "activateuserid"));
        if (m == null) return "u";
        if (m.s("status").equals("Active")) return "f";
        Row pin = activePin(str(b, "epinno"), str(b, "userid"));
        if (pin == null) return "n";
        activate(m, pin);
        return "t";
    }

    /** TransferEPin: "f" for an unknown receiver, "n" when fewer active e-pins of the plan are left, else "t". */
    private String transferEPins(JsonObject b) {
        Row receiver = member(str(b, "transferuserid"));
        if (receiver == null) return "f";
        int count = Integer.parseInt(str(b, "noofepin"));
        List<Row> pins = activePins(str(b, "userid"), str(b, "planid"));
        if (count <= 0 || count > pins.size()) return "n";
        for (Row e : pins.subList(0, count)) e.put("owner", receiver.s("userid"));
        st.transfers.add(row("from", str(b, "userid"), "userid", receiver.s("userid"), "noofepin", String.valueOf(count), "MentionDate", today()));
        return "t";
    }

    /** A Pending request with 5% admin charge and 5% TDS taken off; the amount leaves the wallet at once. */
    private String withdraw(JsonObject b) {
        String userId = str(b, "userid");
        double amount = Double.parseDouble(str(b, "amount"));
        if (amount <= 0 || amount > Double.parseDouble(wallet(userId, "main").s("balance"))) return "f";
        double charge = amount * 5 / 100;
        st.withdrawals.add(row("userid", userId, "MentionDate", today(), "ApproveDate", "", "Amount", money(amount),
                "TDSCharge", money(charge), "AdminCharge", money(charge), "NetAmount", money(amount - 2 * charge),
                "Status", "Pending", "PaymentMode", "", "TransactionId", "", "img", str(b, "img")));
        st.ledger.add(row("userid", userId, "wallet", "main", "cr", "0", "dr", money(amount), "Remark", "Withdrawal", "MentionDate", today()));
        return "t";
    }

    private static final String[][] PROFILE = {{"username", "UserName"}, {"email", "Email"}, {"dateofbirth", "DateofBirth"},
            {"gender", "Gender"}, {"mobile", "Mobile"}, {"address", "Address"}, {"aadhar", "AadharNo"}, {"areaname", "AreaName"},
            {"pincode", "Pincode"}, {"accountholdername", "AccountHolderName"}, {"accountno", "AccountNo"}, {"ifsccode", "IFSCCode"},
            {"bankname", "BankName"}, {"branchname", "BranchName"}, {"pannumber", "PanNumber"}, {"nomineename", "NomineeName"},
            {"nomineerelation", "NomineeRelation"}, {"gpay", "GPay"}, {"phonepe", "PhonePe"}, {"paytmno", "Paytmno"}, {"upi", "UPI"},
            {"fathername", "FatherName"}, {"mothername", "MotherName"}};

    private String updateProfile(JsonObject b) {
        Row m = member(str(b, "userid"));
        if (m == null) return "Unknown user id";
        for (String[] field : PROFILE) m.put(field[1], str(b, field[0]));
        List<Row> city = where(st.cities, "CityId", str(b, "cityid"));
        if (!city.isEmpty()) {
            Row state = where(st.states, "StateId", city.get(0).s("StateId")).get(0);
            Row country = where(st.countries, "CountryId", state.s("CountryId")).get(0);
            m.put("CityId", city.get(0).s("CityId"));
            m.put("CityName", city.get(0).s("CityName"));
            m.put("Stateid", state.s("StateId"));
            m.put("StateName", state.s("StateName"));
            m.put("Countryid", country.s("CountryId"));
            m.put("CountryName", country.s("CountryName"));
        }
        return "t";
    }

    /** Stores one value of a member's profile; Msg "1" when the member exists. */
    private List<Row> update(String userId, String key, String value) {
        Row m = member(userId);
        if (m != null) m.put(key, value);
        return list(row("Msg", m != null ? "1" : "0"));
    }

    private Row teamRow(Row m) {
        return row("userid", m.s("userid"), "username", m.s("UserName"), "status", m.s("status"), "ParentUserId", m.s("ParentUserId"),
                "userlevel", String.valueOf(level(m)), "StandingPosition", m.s("StandingPosition"), "RegDate", m.s("RegDate"),
                "Activationdate", m.s("Activationdate"), "parentname", nameOf(m.s("ParentUserId")));
    }

    private int level(Row m) {
        Row parent = member(m.s("ParentUserId"));
        return parent == null ? 0 : level(parent) + 1;
    }

    /** InsertUser: "f" for an unknown sponsor or an e-pin that can't be spent, "a" for a taken mobile, else the new id.
     *  The e-pin is the active one of that number, whoever owns it. An empty password gets one made here. */
    private String insertUser(JsonObject b) {
        Row sponsor = member(str(b, "sponsorid"));
        if (sponsor == null) return "f";
        if (!where(st.members, "Mobile", str(b, "mobile")).isEmpty()) return "a";
        Row pin = null;
        if (str(b, "regtype").equals("epin")) {
            pin = activePin(str(b, "epinno"), null);
            if (pin == null) return "f";
        }
        String leg = str(b, "standingposition").equals("2") ? "Right" : "Left";
        Row parent = sponsor;
        for (Row child = child(parent, leg); child != null; child = child(parent, leg)) parent = child;
        String password = str(b, "password").isEmpty() ? String.valueOf(100000 + random.nextInt(900000)) : str(b, "password");
        Row m = row("userid", "OB" + st.nextId++, "Password", password,
                "UserName", str(b, "username"), "Mobile", str(b, "mobile"), "Address", str(b, "address"),
                "SponserId", sponsor.s("userid"), "ParentUserId", parent.s("userid"), "StandingPosition", leg,
                "status", "Inactive", "RegDate", today(), "Activationdate", "",
                "Countryid", "0", "Stateid", str(b, "stateid"), "CityId", str(b, "cityid"));
        st.members.add(m);
        if (pin != null) activate(m, pin);
        return m.s("userid");
    }

    /** Spends the e-pin on the member, makes it Active and credits its sponsor a direct income. */
    private void activate(Row m, Row pin) {
        pin.put("EPinStatus", "Used");
        pin.put("UsedUserId", m.s("userid"));
        m.put("status", "Active");
        m.put("Activationdate", today());
        double income = Double.parseDouble(plan(pin.s("planid")).s("PlanAmount")) / 10;
        st.ledger.add(row("userid", m.s("SponserId"), "wallet", "main", "cr", money(income), "dr", "0",
                "Remark", "Direct Income", "fromuserid", m.s("userid"), "MentionDate", today()));
    }

    /** The owner's e-pins of the plan that can still be spent. */
    private List<Row> activePins(String owner, String planId) {
        List<Row> out = new ArrayList<>();
        for (Row e : where(st.epins, "owner", owner)) {
            if (e.s("planid").equals(planId) && e.s("EPinStatus").equals("Active")) out.add(e);
        }
        return out;
    }

    /** The active e-pin of that number, held by the owner, or by anyone when the owner is null. */
    private Row activePin(String epinNo, String owner) {
        for (Row e : where(st.epins, "EPinNo", epinNo)) {
            if ((owner == null || e.s("owner").equals(owner)) && e.s("EPinStatus").equals("Active")) return e;
        }
        return null;
    }

    /** Everyone below the member in the tree; leg "1" or "2" keeps only the left or right side. */
    private List<Row> downline(String userId, String leg) {
        List<Row> out = new ArrayList<>();
        for (Row c : where(st.members, "ParentUserId", userId)) {
            if (leg.equals("0") || c.s("StandingPosition").equals(leg.equals("1") ? "Left" : "Right")) {
                out.add(c);
                out.addAll(downline(c.s("userid"), "0"));
            }
        }
        return out;
    }

    private Row child(Row parent, String leg) {
        if (parent == null) return null;
        for (Row c : where(st.members, "ParentUserId", parent.s("userid"))) {
            if (c.s("StandingPosition").equals(leg)) return c;
        }
        return null;
    }

    private Row wallet(String userId, String wallet) {
        double cr = 0, dr = 0;
        for (Row l : where(st.ledger, "userid", userId)) {
            if (l.s("wallet").equals(wallet)) {
                cr += l.d("cr");
                dr += l.d("dr");
            }
        }
        return row("credit", money(cr), "debit", money(dr), "balance", money(cr - dr));
    }

    private double sum(String userId, String wallet, String remark) {
        double total = 0;
        for (Row l : where(st.ledger, "userid", userId)) {
            if (l.s("wallet").equals(wallet) && l.s("Remark").equals(remark)) total += l.d("cr");
        }
        return total;
    }

    private byte[] multipartFile(RecordedRequest request) {
        String boundary = "--" + request.getHeader("Content-Type").replaceAll(".*boundary=", "");
        byte[] raw = request.getBody().readByteArray();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        byte[] file = new byte[end - start];
        System.arraycopy(raw, start, file, 0, file.length);
        return file;
    }

    private Row member(String userId) {
        List<Row> found = where(st.members, "userid", userId);
        return found.isEmpty() ? null : found.get(0);
    }

    private String nameOf(String userId) {
        Row m = member(userId);
        return m == null ? "" : m.s("UserName");
    }

    private Row plan(String id) {
        return where(st.plans, "id", id).get(0);
    }

    private static List<Row> where(List<Row> rows, String key, String value) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) if (r.s(key).equals(value)) out.add(r);
        return out;
    }

    private static Row row(Object... kv) {
        Row r = new Row();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static List<Row> list(Row... rows) {
        return new ArrayList<>(List.of(rows));
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format("%.2f", v);
    }

    private static Date date(String text) {
        return date(text, "d/M/yyyy");
    }

    private static Date date(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whether the date falls between the ends, both counted; a missing end is no limit. */
    private static boolean between(Date d, Date from, Date to) {
        return d != null && (from == null || !d.before(from)) && (to == null || !d.after(to));
    }

    private static String today() {
        return DATE.format(new Date());
    }
}
