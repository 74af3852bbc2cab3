// Stand-in for the app's backend servers (card proxy A-series/IF, IDS, Aladin, CDL, contents; not available here):
// the state they keep, in memory, and the rules each answer is computed by.
package stub.server;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Backend {

    /** Error codes (5 characters, the 4th tells the app how to react). */
    static final String E_BAD_REQUEST = "00011";
    static final String E_NOT_FOUND = "00012";
    static final String E_SESSION = "30013";
    static final String E_ONLINE_FAILED = "30291";
    static final String E_BAD_CREDENTIAL = "50291";
    static final String E_CARD_UNKNOWN = "50312";
    static final String E_CARD_EXISTS = "50393";
    /** A wrong payment PIN: the app counts codes ending in 96 as authentication errors. */
    static final String E_BAD_PIN = "50296";
    /** Aladin codes: "00000" success; 4th character 7 with "70" at the end = wrong network password. */
    static final String AL_OK = "00000";
    static final String AL_BAD_PASSWORD = "10170";
    static final String AL_NOT_MEMBER = "20012";

    /** A member of a card issuer: the card it may hold and the credentials that unlock it. */
    public static class Member {
        final String uid;
        final String pwd;
        final String nwpw;
        final String ppin;
        final String cid;
        final String ctype;
        final String cardNo;
        final String accessCode;
        boolean miniJoined;

        public Member(String uid, String pwd, String nwpw, String ppin, String cid, String ctype, String cardNo, String accessCode) {
            this.uid = uid;
            this.pwd = pwd;
            this.nwpw = nwpw;
            this.ppin = ppin;
            this.cid = cid;
            this.ctype = ctype;
            this.cardNo = cardNo;
            this.accessCode = accessCode;
        }

        /** The credential sent under key (pwd, nwpw or ppin) must be this member's. */
        boolean accepts(String key, String value) {
            if (value == null) {
                return false;
            }
            switch (key) {
                case "pwd": return value.equals(pwd);
                case "nwpw": return value.equals(nwpw);
                case "ppin": return value.equals(ppin);
                default: return false;
            }
        }
    }

    /** A card issued to a chip. */
    public static class Card {
        final String cid;
        final String ctype;
        final String uid;
        String slot;
        String carddata;
        boolean locked;

        Card(String cid, String ctype, String uid, String slot) {
            this.cid = cid;
            this.ctype = ctype;
            this.uid = uid;
            this.slot = slot;
        }
    }

    /** What a chip holds: its cards and the slot of the main card. */
    public static class Chip {
        final List<Card> cards = new ArrayList<>();
        String mainSlot;

        Card find(String cid, String ctype) {
            for (Card card : cards) {
                if (card.cid.equals(cid) && (ctype == null || card.ctype.equals(ctype))) {
                    return card;
                }
            }
            return null;
        }

        Card inSlot(String slot) {
            for (Card card : cards) {
                if (card.slot != null && card.slot.equals(slot)) {
                    return card;
                }
            }
            return null;
        }
    }

    /** A step that the chip's online session (the FeliCa library posting the IDm) completes. */
    static class Pending {
        final String op;
        final String idm;
        final Map<String, String> params;
        /** -1 until the online session ran; then 0 (done) or the reason it was refused. */
        int onlineResult = -1;

        Pending(String op, String idm, Map<String, String> params) {
            this.op = op;
            this.idm = idm;
            this.params = params;
        }
    }

    /** A card kept in the cloud (issued through IDS06, deposited for a model change through IDS07). */
    static class CloudCard {
        final String cid;
        final String ctype;
        String idm;
        String carddata;
        boolean deposited;

        CloudCard(String cid, String ctype) {
            this.cid = cid;
            this.ctype = ctype;
        }
    }

    /** An issuer's customize package: its version and its files (name -> content). */
    static class CustomizePackage {
        final int version;
        final Map<String, byte[]> files;

        CustomizePackage(int version, Map<String, byte[]> files) {
            this.version = version;
            this.files = files;
        }
    }

    /** A contract of a chip (A13/A50). */
    public static class Contract {
        String aplstate = "1";
        String depstate = "0";
        String negastate = "0";
        String dlstate = "0";
        String upperlimit = "50000";
    }

    private static final Charset SJIS = Charset.forName("Shift_JIS");
    /** A PNG of one white pixel, the image a package's files hold. */
    private static final byte[] PIXEL_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4//8/AAX+Av4N70a4AAAAAElFTkSuQmCC");

    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Chip> chips = new HashMap<>();
    final Map<String, Pending> sessions = new HashMap<>();
    final Map<String, CloudCard> cloud = new LinkedHashMap<>();
    final Map<String, Contract> contracts = new HashMap<>();
    /** Settled payments by IDm: "shopid/no" each. */
    final Map<String, List<String>> payments = new HashMap<>();
    /** Reported chip contents (IDS05): idm -> the parameters. */
    final Map<String, Map<String, String>> chipReports = new HashMap<>();
    /** Card types (IDS11 key) -> issuer lines "name,cid,pno,encodeMethod,url" (the name is the card's). */
    final Map<String, List<String[]>> issuersByType = new LinkedHashMap<>();
    /** Contents lists by list name (CampaignList, InformationList, BrandList) as JSON text, images by name. */
    final Map<String, String> contents = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    /** Customize packages (IDS04) by "cid/pno". */
    final Map<String, CustomizePackage> customizePackages = new HashMap<>();

    String latestAppVersion = "44.20.0";
    String requiredAppVersion = "40.0.0";
    String minimumAppVersion = "40.0.0";
    String resourceVersion = "0001";
    String basicAuthId = "stub";
    String basicAuthPass = "stubpass";

    public synchronized void addMember(Member member) {
        members.put(member.uid, member);
    }

    public synchronized void addIssuer(String cardType, String name, String cid, String pno, String encodeMethod, String url) {
        issuersByType.computeIfAbsent(cardType, k -> new ArrayList<>()).add(new String[]{name, cid, pno, encodeMethod, url});
    }

    /** The name of the issuer cid's card as the issuer lists it, or "CARD cid" for an issuer not listed. */
    synchronized String issuerName(String cid) {
        for (List<String[]> issuers : issuersByType.values()) {
            for (String[] issuer : issuers) {
                if (issuer[1].equals(cid)) {
                    return issuer[0];
                }
            }
        }
        return "CARD " + cid;
    }

    /** A card already issued to a chip (as a finished issue step leaves it). */
    public synchronized void putCard(String idm, String cid, String ctype, String uid, String slot) {
        Chip chip = chip(idm);
        chip.cards.add(new Card(cid, ctype, uid, slot));
        if (chip.mainSlot == null) {
            chip.mainSlot = slot;
        }
    }

    /** A card an old phone deposited for a model change (as IDS07 leaves it). */
    public synchronized void putDepositedCard(String cid, String ctype, String carddata) {
        CloudCard card = cloudCard(cid, ctype);
        card.carddata = carddata;
        card.deposited = true;
    }

    /**
     * A cloud card issued to a chip and not deposited (as IDS06 leaves it), with the card data IDS10 reads back. Card data is
     * kept in the form IDS07 carries it (DepositCardRepositoryImpl.encodeParams: rows of 16 bytes, each last byte first).
     */
    public synchronized void putIssuedCard(String cid, String ctype, String idm, String carddata) {
        CloudCard card = cloudCard(cid, ctype);
        card.idm = idm;
        card.carddata = carddata;
        card.deposited = false;
    }

    /** Whether the cloud holds a card under cid (IDS09 removes it for good). */
    public synchronized boolean hasCloudCard(String cid) {
        return cloud.containsKey(cid);
    }

    /** The card data deposited under cid, or null when no such card waits to be taken out. */
    public synchronized String depositedCardData(String cid) {
        CloudCard card = cloud.get(cid);
        return card != null && card.deposited ? card.carddata : null;
    }

    /** The app versions IDS01 compares the app's with: older than latest may update, older than minimum is unsupported. */
    public synchronized void setAppVersions(String latest, String minimum) {
        setAppVersions(latest, minimum, minimum);
    }

    /** As above, and older than required must update before it goes on. */
    public synchronized void setAppVersions(String latest, String required, String minimum) {
        latestAppVersion = latest;
        requiredAppVersion = required;
        minimumAppVersion = minimum;
    }

    /** A member who joined the mini service earlier on the chip of idm (as AL03 leaves it). */
    public synchronized void joinMini(String uid, String idm) {
        members.get(uid).miniJoined = true;
        setMiniEntry(idm, true);
    }

    /** Whether the member joined the mini service (AL03) and has not resigned (AL10). */
    public synchronized boolean isMiniJoined(String uid) {
        Member member = members.get(uid);
        return member != null && member.miniJoined;
    }

    /** The customize package (version 1..9999) IDS04 hands out for the issuer cid and pattern pno. */
    public synchronized void putCustomizeInfo(String cid, String pno, int version, Map<String, byte[]> files) {
        customizePackages.put(cid + "/" + pno, new CustomizePackage(version, new LinkedHashMap<>(files)));
    }

    /**
     * The customize package IDS04 hands out for the issuer cid and pattern pno: the one put for it; else, for an issuer
     * listed for card selection or holding a member or a card here, the one its issuer's server holds at version 1: its
     * card's name, the parameters, messages and images that every package carries; else null.
     */
    synchronized CustomizePackage customizePackage(String cid, String pno) {
        CustomizePackage put = customizePackages.get(cid + "/" + pno);
        if (put != null || !knowsIssuer(cid, pno)) {
            return put;
        }
        String name = issuerName(cid);
        Map<String, byte[]> files = new LinkedHashMap<>();
        files.put("CT_TopName.txt", name.getBytes(SJIS));
        StringBuilder params = new StringBuilder("FirstMessageFlag=0\nSecondMessageFlag=0\nThirdMessageFlag=0\n");
        for (String n : new String[]{"First", "Second", "Third", "Fourth", "Fifth", "Sixth", "Seventh", "Eighth", "Ninth"}) {
            params.append(n).append("RequiredParameter=1\n");
        }
        files.put("CP_Param.txt", params.toString().getBytes(SJIS));
        for (String n : new String[]{"first_common", "second_common", "first_type_zero", "second_type_zero", "third_type_zero",
                "fourth_type_zero", "first_shared", "second_shared", "third_shared", "fourth_shared", "fifth_shared",
                "sixth_shared", "first_type_one", "second_type_one", "third_type_one", "fourth_type_one", "fifth_type_one",
                "sixth_type_one", "type_two"}) {
            files.put(n + "_message.txt", name.getBytes(SJIS));
        }
        files.put("first_image.png", PIXEL_PNG);
        files.put("second_image.png", PIXEL_PNG);
        return new CustomizePackage(1, files);
    }

    /** Whether the issuer cid with pattern pno is listed, or one of its members or cards (on a chip or in the cloud) is here. */
    private boolean knowsIssuer(String cid, String pno) {
        List<String> known = new ArrayList<>();
        for (List<String[]> issuers : issuersByType.values()) {
            for (String[] issuer : issuers) {
                known.add(issuer[1] + "/" + issuer[2]);
            }
        }
        for (Member member : members.values()) {
            known.add(member.cid + "/" + member.ctype);
        }
        for (Chip chip : chips.values()) {
            for (Card card : chip.cards) {
                known.add(card.cid + "/" + card.ctype);
            }
        }
        for (CloudCard card : cloud.values()) {
            known.add(card.cid + "/" + card.ctype);
        }
        return known.contains(cid + "/" + pno);
    }

    public synchronized void putContents(String listName, String json) {
        contents.put(listName, json);
    }

    public synchronized void putImage(String name, byte[] png) {
        images.put(name, png);
    }

    /** The chip of an IDm (hex, any case). */
    synchronized Chip chip(String idm) {
        return chips.computeIfAbsent(idm.toUpperCase(), k -> new Chip());
    }

    synchronized Contract contract(String idm) {
        return contracts.computeIfAbsent(idm.toUpperCase(), k -> new Contract());
    }

    /** The member of issuer cid who owns the credential given under key, or null. */
    synchronized Member memberFor(String cid, String uid, String key, String value) {
        for (Member member : members.values()) {
            if (cid != null && !cid.equals(member.cid)) {
                continue;
            }
            if (uid != null && !uid.equals(member.uid)) {
                continue;
            }
            if (member.accepts(key, value)) {
                return member;
            }
        }
        return null;
    }

    synchronized Member memberByCardNo(String cid, String cardNo) {
        for (Member member : members.values()) {
            if (member.cid.equals(cid) && member.cardNo.equals(cardNo)) {
                return member;
            }
        }
        return null;
    }

    synchronized String open(String op, String idm, Map<String, String> params) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Pending(op, idm, params));
        return token;
    }

    synchronized Pending session(String token) {
        return token == null ? null : sessions.get(token);
    }

    synchronized void close(String token) {
        sessions.remove(token);
    }

    /**
     * The chip's online session for a pending step: the IDm must be the one the step was opened for. Applies the
     * step to the chip and returns the HTTP status the session gets (200 done, 403 other chip, 404 no such step,
     * 409 the step cannot be applied).
     */
    synchronized int runOnline(String token, String idm) {
        Pending pending = sessions.get(token);
        if (pending == null) {
            return 404;
        }
        if (!pending.idm.equalsIgnoreCase(idm)) {
            pending.onlineResult = 403;
            return 403;
        }
        Chip chip = chip(pending.idm);
        Map<String, String> p = pending.params;
        int status = 200;
        switch (pending.op) {
            case "issue": {
                Card existing = chip.find(p.get("cid"), p.get("ctype"));
                if (existing != null) {
                    status = 409;
                    break;
                }
                Card card = new Card(p.get("cid"), p.get("ctype"), p.get("uid"), p.get("slot"));
                card.carddata = p.get("carddata");
                chip.cards.add(card);
                if (chip.mainSlot == null || "1".equals(p.get("prislot"))) {
                    chip.mainSlot = card.slot;
                }
                break;
            }
            case "post": {
                Card card = chip.find(p.get("cid"), p.get("ctype"));
                if (card == null) {
                    status = 409;
                    break;
                }
                card.carddata = p.get("carddata");
                break;
            }
            case "lock": {
                Card card = chip.find(p.get("cid"), p.get("ctype"));
                if (card == null) {
                    status = 409;
                    break;
                }
                card.locked = true;
                break;
            }
            case "delete": {
                Card card = chip.inSlot(p.get("slot"));
                if (card == null) {
                    status = 409;
                    break;
                }
                chip.cards.remove(card);
                if (card.slot.equals(chip.mainSlot)) {
                    chip.mainSlot = chip.cards.isEmpty() ? null : chip.cards.get(0).slot;
                }
                break;
            }
            case "main": {
                if (chip.inSlot(p.get("prislot")) == null) {
                    status = 409;
                    break;
                }
                chip.mainSlot = p.get("prislot");
                break;
            }
            default:
                // chip registration (IF12/IF13) and payment steps only need the chip to answer
                break;
        }
        pending.onlineResult = status == 200 ? 0 : status;
        return status;
    }

    /** The chip's contract: negastate "1" puts it on the negative list, upperlimit "0" leaves no offline payment. */
    public synchronized void setContract(String idm, String negastate, String upperlimit) {
        Contract c = contract(idm);
        c.negastate = negastate;
        c.upperlimit = upperlimit;
    }

    /** The chip's entry state (A13 aplstate, binary digits: 1 the card service, 2 the mini service) and deposit state. */
    public synchronized void setEntry(String idm, String aplstate, String depstate) {
        Contract c = contract(idm);
        c.aplstate = aplstate;
        c.depstate = depstate;
    }

    /** The payments settled for the chip, "shopid/no" each, oldest first. */
    public synchronized List<String> payments(String idm) {
        return new ArrayList<>(payments.getOrDefault(idm.toUpperCase(), new ArrayList<>()));
    }

    synchronized void settle(String idm, Map<String, String> params) {
        payments.computeIfAbsent(idm.toUpperCase(), k -> new ArrayList<>()).add(params.get("shopid") + "/" + params.get("no"));
    }

    /** How a payment of the chip settles (A16 ret): "002" on the negative list, "001" online with the PIN when no offline limit, else "000". */
    synchronized String settleCode(String idm) {
        Contract c = contract(idm);
        if ("1".equals(c.negastate)) {
            return "002";
        }
        return "0".equals(c.upperlimit) ? "001" : "000";
    }

    /** The mini service bit (2) of the chip's entry state (A13 aplstate, binary digits). */
    synchronized void setMiniEntry(String idm, boolean joined) {
        Contract c = contract(idm);
        int state = Integer.parseInt(c.aplstate, 2);
        c.aplstate = Integer.toBinaryString(joined ? state | 2 : state & ~2);
    }

    /**
     * The blocks of a card the cloud issued, as IDS10 hands them back, in IDS07's form: the two common-area rows (card
     * name, use/main flags, item number of cid and ctype, issuer), the detail area (a header row, then the member's card
     * number, an expiry five years on, the chip's offline limit, the service kind (by the credential sent: pwd 0, nwpw 1,
     * ppin 2), the negative flag off) and ten filler rows; each row last byte first.
     */
    synchronized String issuedCardData(CloudCard card, String uid, int serviceKind) {
        Member member = null;
        for (Member m : members.values()) {
            if (m.cid.equals(card.cid) && (uid == null || m.uid.equals(uid))) {
                member = m;
                break;
            }
        }
        boolean main = true;
        for (CloudCard other : cloud.values()) {
            main &= other == card || other.idm == null || !other.idm.equalsIgnoreCase(card.idm);
        }
        byte[][] rows = new byte[19][16];
        for (int i = 9; i < rows.length; i++) {
            Arrays.fill(rows[i], (byte) 0x30);
        }
        byte[] name = String.format("%-24.24s", issuerName(card.cid)).getBytes(StandardCharsets.US_ASCII);
        ByteBuffer common = ByteBuffer.wrap(rows[1]);
        System.arraycopy(name, 0, rows[0], 0, 16);
        common.put(name, 16, 8).put((byte) (main ? 0xC0 : 0x80));
        common.putInt((Integer.parseInt(card.cid) << 15) | (Integer.parseInt(card.ctype) << 1)).put((byte) 0);
        common.put(bcd(Integer.parseInt(card.cid) % 100, 1));
        // rows[2] is the detail area's header row
        ByteBuffer.wrap(rows[3], 3, 8).put(bcd(number(member == null ? null : member.cardNo), 8));
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 5);
        ByteBuffer.wrap(rows[4]).put(bcd(Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(expiry.getTime())), 4))
                .put((byte) 1);
        ByteBuffer.wrap(rows[4], 9, 4).put((byte) 1).put(bcd(number(contract(nonNull(card.idm)).upperlimit), 3));
        rows[5][3] = (byte) serviceKind;
        StringBuilder sb = new StringBuilder();
        for (byte[] row : rows) {
            for (int i = row.length - 1; i >= 0; i--) {
                sb.append(String.format("%02X", row[i]));
            }
        }
        return sb.toString();
    }

    /** value as binary-coded decimal in size bytes. */
    private static byte[] bcd(long value, int size) {
        byte[] out = new byte[size];
        for (int i = size - 1; i >= 0; i--) {
            out[i] = (byte) ((value % 10) | ((value / 10 % 10) << 4));
            value /= 100;
        }
        return out;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private static long number(String digits) {
        return digits != null && digits.matches("[0-9]{1,18}") ? Long.parseLong(digits) : 0;
    }

    /** A cloud card for a cid, made on first use. */
    synchronized CloudCard cloudCard(String cid, String ctype) {
        CloudCard card = cloud.get(cid);
        if (card == null) {
            card = new CloudCard(cid, ctype);
            cloud.put(cid, card);
        }
        return card;
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    static String sha1Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Compares dotted version numbers ("44.20.0"): negative when a is older than b. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt(x[i]) : 0;
            int v = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }
}
