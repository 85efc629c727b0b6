/*
 * Stands in for the sign-in and billing part of the maker's user server (IKTVUserService, paths
 * client/member/..., client/user/..., client/order/...), which can't be had: member levels with
 * their pay options, the user signed in on each device (by serial number), WeChat sign-in, logout,
 * and member and media orders with their WeChat pay code.
 *
 * A plain stand-in: by itself it signs nobody in and leaves every order unpaid. Only a test's own
 * call completes a sign-in (signIn, or addWeChatAccount before the app's WeChat login) or marks an
 * order paid (markPaid); a paid member order gives the buyer the level's card, a paid media order a
 * ticket for the media.
 *
 * Added to the replacement server with on(server), once per process like the server itself.
 */
package com.galralor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MemberServiceModule implements KtvServer.Module {

    public static final int NOT_PAY = 0;
    public static final int PAY_SUCCESS = 1;
    public static final int CLOSED = 3;

    /** How long a pay code stays valid, as WeChat's native pay code. */
    private static final int CODE_URL_HOURS = 2;

    /** How long a bought media ticket lasts (the real period is not known). */
    private static final int TICKET_DAYS = 30;

    private static MemberServiceModule sInstance;

    private KtvServer mServer;

    /** MemberLevel JSON, in the order they were put */
    private final List<JsonObject> mMemberLevels = new ArrayList<>();

    /** user number → User JSON */
    private final Map<String, JsonObject> mUsers = new HashMap<>();

    /** WeChat unionId → user number */
    private final Map<String, String> mWeChatAccounts = new HashMap<>();

    /** sn → number of the user signed in on that device */
    private final Map<String, String> mSignedIn = new HashMap<>();

    /** order number → order JSON (MemberOrder or MediaOrder fields) */
    private final Map<String, JsonObject> mOrders = new LinkedHashMap<>();

    /** order number → number of the user who ordered */
    private final Map<String, String> mOrderUsers = new HashMap<>();

    private int mNextOrder;

    public static synchronized MemberServiceModule on(KtvServer server) {
        if (sInstance == null) {
            sInstance = new MemberServiceModule();
            sInstance.mServer = server;
            server.addModule("client/member/", sInstance);
            server.addModule("client/user/", sInstance);
            server.addModule("client/order/", sInstance);
        }
        return sInstance;
    }

    // ----- what tests call -----

    /** Adds a member level (the MemberLevel entity, with its pays and privileges). */
    public synchronized void putMemberLevel(Object memberLevel) {
        mMemberLevels.add(toJson(memberLevel));
    }

    /** Completes a sign-in: the user (the User entity, with its number) is signed in on the device sn. */
    public synchronized void signIn(String sn, Object user) {
        JsonObject json = toJson(user);
        mUsers.put(json.get("number").getAsString(), json);
        mSignedIn.put(sn, json.get("number").getAsString());
    }

    /** A WeChat account whose login (client/user/login/wechat with this unionId) signs the user in. */
    public synchronized void addWeChatAccount(String unionId, Object user) {
        JsonObject json = toJson(user);
        mUsers.put(json.get("number").getAsString(), json);
        mWeChatAccounts.put(unionId, json.get("number").getAsString());
    }

    /** The user signed in on the device sn, or null. */
    public synchronized JsonObject getSignedInUser(String sn) {
        String number = mSignedIn.get(sn);
        return number == null ? null : mUsers.get(number);
    }

    public synchronized List<JsonObject> getOrders() {
        return new ArrayList<>(mOrders.values());
    }

    public synchronized JsonObject getOrder(String orderNumber) {
        return mOrders.get(orderNumber);
    }

    /**
     * Marks an unpaid order paid, as the pay service would after the buyer paid: a member order
     * gives the buyer a card of the level for the months paid, a media order a ticket.
     */
    public synchronized boolean markPaid(String orderNumber) {
        JsonObject order = mOrders.get(orderNumber);
        if (order == null || order.get("state").getAsInt() != NOT_PAY) {
            return false;
        }
        order.addProperty("state", PAY_SUCCESS);
        order.addProperty("payTime", KtvServer.now());
        JsonObject user = mUsers.get(mOrderUsers.get(orderNumber));
        if (user == null) {
            return true;
        }
        Date now = new Date();
        if (order.has("memberPayId")) {
            JsonObject level = findLevelOfPay(order.get("memberPayId").getAsInt());
            Calendar end = Calendar.getInstance();
            end.setTime(now);
            end.add(Calendar.MONTH, order.get("memberPayMonth").getAsInt());
            JsonObject card = new JsonObject();
            card.addProperty("number", "C" + user.get("number").getAsString());
            card.addProperty("name", level.get("name").getAsString());
            card.add("memberLevel", level);
            card.add("startTime", mServer.getGson().toJsonTree(now));
            card.add("endTime", mServer.getGson().toJsonTree(end.getTime()));
            card.addProperty("indate", (int) ((end.getTimeInMillis() - now.getTime()) / 86400000L));
            card.addProperty("expired", false);
            user.add("memberCard", card);
        } else {
            JsonObject ticket = new JsonObject();
            ticket.add("number", order.get("mediaNumber"));
            ticket.add("name", order.get("mediaName"));
            ticket.add("endTime", mServer.getGson().toJsonTree(new Date(now.getTime() + TICKET_DAYS * 86400000L)));
            ticket.addProperty("expired", false);
            if (!user.has("mediaTickets") || !user.get("mediaTickets").isJsonArray()) {
                user.add("mediaTickets", new JsonArray());
            }
            user.getAsJsonArray("mediaTickets").add(ticket);
        }
        return true;
    }

    @Override
    public synchronized void reset() {
        mMemberLevels.clear();
        mUsers.clear();
        mWeChatAccounts.clear();
        mSignedIn.clear();
        mOrders.clear();
        mOrderUsers.clear();
    }

    // ----- requests -----

    @Override
    public void handle(KtvServer server, HttpExchange exchange, String path) throws IOException {
        if (path.equals("client/member/level/list")) {
            JsonArray levels = new JsonArray();
            synchronized (this) {
                for (JsonObject level : mMemberLevels) {
                    levels.add(level.deepCopy());
                }
            }
            server.sendResponse(exchange, 1, "", levels, KtvServer.now());
            return;
        }
        JsonElement body = server.readJson(exchange);
        JsonObject param = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Object[] answer;
        synchronized (this) {
            switch (path) {
                case "client/user/query":
                    answer = ok(getSignedInUser(string(param, "sn")));
                    break;
                case "client/user/login/wechat":
                    answer = loginByWeChat(param);
                    break;
                case "client/user/logout":
                    mSignedIn.remove(string(param, "sn"));
                    answer = ok(null);
                    break;
                case "client/order/order_member":
                    answer = orderMember(param);
                    break;
                case "client/order/order_media":
                    answer = orderMedia(param);
                    break;
                case "client/order/query_state":
                    answer = queryState(param);
                    break;
                case "client/order/close":
                    answer = closeOrder(param);
                    break;
                case "client/order/refresh_code_url":
                    answer = refreshCodeUrl(param);
                    break;
                default:
                    answer = null;
            }
        }
        if (answer == null) {
            KtvServer.sendStatus(exchange, 404);
        } else {
            server.sendResponse(exchange, (Integer) answer[0], (String) answer[1], answer[2], KtvServer.now());
        }
    }

    private Object[] loginByWeChat(JsonObject param) {
        String number = mWeChatAccounts.get(string(param, "unionId"));
        String sn = string(param, "sn");
        if (number == null || sn == null) {
            return error("Unknown WeChat user");
        }
        mSignedIn.put(sn, number);
        return ok(mUsers.get(number));
    }

    private Object[] orderMember(JsonObject param) {
        String userNumber = signedInUserNumber(param);
        if (userNumber == null) {
            return error("User is not signed in on this device");
        }
        Integer payId = param.has("memberPayId") ? param.get("memberPayId").getAsInt() : null;
        JsonObject level = payId == null ? null : findLevelOfPay(payId);
        if (level == null) {
            return error("Unknown member pay");
        }
        JsonObject pay = null;
        for (JsonElement element : level.getAsJsonArray("memberPays")) {
            if (element.getAsJsonObject().get("id").getAsInt() == payId) {
                pay = element.getAsJsonObject();
            }
        }
        JsonObject order = newOrder("M", pay.get("price"), param, userNumber);
        order.addProperty("memberPayId", payId);
        order.add("memberLevelName", level.get("name"));
        order.add("memberPayMonth", pay.get("month"));
        return ok(order);
    }

    private Object[] orderMedia(JsonObject param) {
        String userNumber = signedInUserNumber(param);
        if (userNumber == null) {
            return error("User is not signed in on this device");
        }
        if (!param.has("mediaNumber") || !param.has("mediaPrice") || param.get("mediaPrice").getAsDouble() <= 0) {
            return error("Invalid media");
        }
        JsonObject order = newOrder("P", param.get("mediaPrice"), param, userNumber);
        order.add("mediaNumber", param.get("mediaNumber"));
        order.add("mediaName", param.get("mediaName"));
        order.add("mediaType", param.get("mediaType"));
        return ok(order);
    }

    private Object[] queryState(JsonObject param) {
        JsonObject order = mOrders.get(string(param, "orderNumber"));
        return order == null ? error("Unknown order") : ok(order.get("state"));
    }

    private Object[] closeOrder(JsonObject param) {
        JsonObject order = mOrders.get(string(param, "orderNumber"));
        if (order == null) {
            return error("Unknown order");
        }
        // A paid order can't be closed any more
        if (order.get("state").getAsInt() == PAY_SUCCESS) {
            return ok(false);
        }
        order.addProperty("state", CLOSED);
        return ok(true);
    }

    private Object[] refreshCodeUrl(JsonObject param) {
        JsonObject order = mOrders.get(string(param, "orderNumber"));
        if (order == null || order.get("state").getAsInt() != NOT_PAY) {
            return error("Order can't be paid");
        }
        setCodeUrl(order);
        return ok(order);
    }

    private JsonObject newOrder(String kind, JsonElement price, JsonObject param, String userNumber) {
        String number = kind + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + String.format(Locale.ROOT, "%04d", ++mNextOrder);
        JsonObject order = new JsonObject();
        order.addProperty("number", number);
        order.addProperty("state", NOT_PAY);
        order.add("price", price);
        order.addProperty("createTime", KtvServer.now());
        order.add("deviceInfo", param.get("sn"));
        setCodeUrl(order);
        mOrders.put(number, order);
        mOrderUsers.put(number, userNumber);
        return order;
    }

    /** A new pay code (the link the WeChat pay QR holds) valid for CODE_URL_HOURS from now. */
    private void setCodeUrl(JsonObject order) {
        String prePayId = "wx" + Long.toHexString(System.nanoTime());
        order.addProperty("wxPayPrePayId", prePayId);
        order.addProperty("wxPayCodeUrl", "weixin://wxpay/bizpayurl?pr=" + prePayId);
        order.addProperty("expireTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + CODE_URL_HOURS * 3600000L)));
    }

    private String signedInUserNumber(JsonObject param) {
        String number = mSignedIn.get(string(param, "sn"));
        return number != null && number.equals(string(param, "userNumber")) ? number : null;
    }

    private JsonObject findLevelOfPay(int payId) {
        for (JsonObject level : mMemberLevels) {
            if (level.has("memberPays") && level.get("memberPays").isJsonArray()) {
                for (JsonElement pay : level.getAsJsonArray("memberPays")) {
                    if (pay.getAsJsonObject().get("id").getAsInt() == payId) {
                        return level.deepCopy();
                    }
                }
            }
        }
        return null;
    }

    private JsonObject toJson(Object entity) {
        return (entity instanceof JsonObject ? (JsonObject) entity : mServer.getGson().toJsonTree(entity).getAsJsonObject()).deepCopy();
    }

    private static String string(JsonObject param, String name) {
        JsonElement value = param.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Object[] ok(Object data) {
        return new Object[]{1, "", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? ((JsonElement) data).deepCopy() : data};
    }

    private static Object[] error(String message) {
        return new Object[]{0, message, JsonNull.INSTANCE};
    }
}
