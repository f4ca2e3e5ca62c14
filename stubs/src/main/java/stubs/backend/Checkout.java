// Stand-in for the shop's servers (part of the backend stand-in): bags and their prices, the
// shipping step, payments, orders made from the bag, cancellations, returns, NEFT accounts and
// exchanges.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.backend.BackendStandIn.Fail;
import stubs.backend.BackendStandIn.Req;

import static stubs.backend.Json.a;
import static stubs.backend.Json.arr;
import static stubs.backend.Json.b;
import static stubs.backend.Json.d;
import static stubs.backend.Json.has;
import static stubs.backend.Json.i;
import static stubs.backend.Json.money;
import static stubs.backend.Json.o;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.objs;
import static stubs.backend.Json.s;
import static stubs.backend.Json.strs;
import static stubs.backend.Shop.UI;
import static stubs.backend.Shop.BG;
import static stubs.backend.Shop.bad;
import static stubs.backend.Shop.serviceError;

/**
 * A bag line is {productId, skuId, qty, shippingMethod, storeId}. Prices: subtotal is the MRP of
 * what is in stock; discounts are the product discounts, the coupon and the store pick-up
 * incentive; delivery is charged below the free-delivery amount plus any express speed; tax is
 * the GST included in the total.
 */
final class Checkout {
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    private static final String[] SPEEDS = {"sdd", "ndd", "standard"};

    private final Shop shop;
    private final Catalogue cat;
    private final JsonObject settings;
    final List<JsonObject> orders = new ArrayList<>();
    private int orderSeq = 100000;

    Checkout(Shop shop) {
        this.shop = shop;
        this.cat = shop.cat;
        this.settings = shop.settings;
    }

    void routes(BackendStandIn s) {
        s.route("GET", UI + "bag", r -> bag(shop.user(r), r.q("couponCode")));
        s.route("PUT", UI + "bag/items", this::setQuantities);
        s.route("DELETE", UI + "bag/items", this::removeItems);
        s.route("POST", UI + "bag/guest", r -> o("status", true, "data", price(lines(arr(r.json(), "products")), r.q("couponCode"), null, null)));
        s.route("POST", UI + "bag/merge", this::merge);
        s.route("GET", UI + "checkout/shipping", r -> shipping(shop.user(r), r.q("pincode"), null, r.q("couponCode")));
        s.route("PUT", UI + "checkout/shipping/items", this::updateShipping);
        s.route("DELETE", UI + "checkout/shipping/items", this::removeShipping);
        s.route("POST", UI + "checkout/payment-options", this::paymentOptions);
        s.route("POST", UI + "checkout/overview", this::overview);
        s.route("GET", UI + "payments/card-type", this::cardType);
        s.route("POST", UI + "payments/validate", this::validatePayment);
        s.route("POST", UI + "orders", this::placeOrder);
        s.route("GET", UI + "orders", this::orderList);
        s.route("GET", UI + "orders/([^/]+)", r -> o("status", true, "data", details(order(shop.user(r), r.group(1)))));
        s.route("GET", UI + "orders/([^/]+)/confirmation", this::confirmation);
        s.route("GET", UI + "orders/([^/]+)/loyalty", r -> o("status", true, "data", o("loyaltyPoints", d(order(shop.user(r), r.group(1)), "loyaltyEarned"))));
        s.route("POST", UI + "cancellations/details", this::cancelDetails);
        s.route("POST", UI + "cancellations", this::cancel);
        s.route("POST", UI + "returns/details", this::returnDetails);
        s.route("POST", UI + "returns", this::returnItems);
        s.route("POST", UI + "returns/neft", this::addNeft);
        s.route("DELETE", UI + "returns/neft/([^/]+)", this::removeNeft);
        s.route("POST", BG + "mail/trigger", this::exchange);
    }

    // ---- bags ----

    int bagCount(JsonObject acc) {
        int n = 0;
        for (JsonObject line : objs(arr(acc, "bag"))) n += i(line, "qty");
        return n;
    }

    private List<JsonObject> lines(JsonArray products) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject p : objs(products)) {
            if (cat.productOfSku(s(p, "skuId")) != null && i(p, "qty") > 0) {
                lines.add(o("productId", s(p, "productId", s(p, "skuId")), "skuId", s(p, "skuId"), "qty", i(p, "qty")));
            }
        }
        return lines;
    }

    private JsonObject line(JsonObject acc, String skuId) {
        for (JsonObject line : objs(arr(acc, "bag"))) if (s(line, "skuId").equals(skuId)) return line;
        return null;
    }

    private JsonObject coupon(String code) {
        for (JsonObject c : objs(arr(cat.data, "coupons"))) if (s(c, "code").equalsIgnoreCase(code)) return c;
        return null;
    }

    /**
     * Prices lines: the bag data the app reads (MyBagResponseAbstract). With a pincode the lines
     * also carry their delivery options (the shipping step).
     */
    JsonObject price(List<JsonObject> lines, String couponCode, String pin, JsonObject acc) {
        double subtotal = 0, productDiscount = 0, storePick = 0, shipped = 0;
        int count = 0;
        Set<String> express = new LinkedHashSet<>();
        JsonArray products = new JsonArray();
        for (JsonObject line : lines) {
            String sku = s(line, "skuId");
            JsonObject p = cat.productOfSku(sku);
            int qty = i(line, "qty"), left = cat.stockOf(sku), priced = Math.min(qty, left);
            double mrp = d(p, "mrp"), price = d(p, "price");
            count += qty;
            JsonObject item = cat.styleItem(p);
            item.addProperty("images", s(item, "imagePath"));
            for (Object[] kv : new Object[][]{{"qty", qty}, {"sellableQty", left}, {"size", cat.sizeOfSku(sku)}, {"color", s(p, "color")},
                    {"skuId", sku}, {"productId", s(line, "productId")}, {"totalMRP", mrp * qty}, {"totalGrossSP", price * qty},
                    {"tenantSize", cat.sizeOfSku(sku)}, {"tenantSizeLabel", "Size"}, {"sizeMappingEnabled", false},
                    {"eligibleStorepickIncentive", i(settings, "storePickIncentive")}, {"pcmArticleType", s(p, "articleType")},
                    {"gender", s(p, "gender")}, {"sapStyleId", s(p, "id")}, {"sapSkuId", sku}, {"ean", sku}}) {
                item.add((String) kv[0], Json.v(kv[1]));
            }
            item.add("appliedPromotions", new JsonArray());
            String method = s(line, "shippingMethod", "standard");
            if (pin != null) method = deliveryOptions(item, line, pin);
            item.addProperty("shippingMethod", method);
            if (priced > 0) {
                subtotal += mrp * priced;
                productDiscount += (mrp - price) * priced;
                if ("STOREPICK".equals(method)) {
                    storePick += d(settings, "storePickIncentive") * priced;
                } else {
                    shipped += price * priced;
                    if (!"standard".equals(method) && method != null) express.add(method);
                }
            }
            products.add(item);
        }
        double net = subtotal - productDiscount;
        double couponDiscount = 0;
        String reason = null;
        JsonObject c = couponCode == null || couponCode.isEmpty() ? null : coupon(couponCode);
        if (couponCode != null && !couponCode.isEmpty()) {
            if (c == null) reason = "Coupon " + couponCode + " is not valid.";
            else if (b(c, "expired")) reason = "Coupon " + couponCode + " has expired.";
            else if (net < d(c, "minAmount")) reason = "Add items worth Rs. " + (int) Math.ceil(d(c, "minAmount") - net) + " more to use " + s(c, "code") + ".";
            else couponDiscount = "percent".equals(s(c, "type")) ? Math.min(net * d(c, "value") / 100, d(c, "maxDiscount")) : Math.min(d(c, "value"), net);
        }
        couponDiscount = money(couponDiscount);
        double afterDiscount = net - couponDiscount - storePick;
        double delivery = 0;
        if (shipped > 0 && afterDiscount < d(settings, "freeDeliveryAbove")) delivery += d(settings, "deliveryCharge");
        for (String speed : express) delivery += d(obj(settings, "expressCharges"), speed);
        double total = money(afterDiscount + delivery);
        double tax = money(afterDiscount * d(settings, "taxPercent") / (100 + d(settings, "taxPercent")));
        boolean applied = c != null && reason == null;
        JsonObject overview = o("subtotal", money(subtotal), "discounts", money(productDiscount + couponDiscount + storePick), "tax", tax,
                "shippingCost", delivery, "nnnowCash", 0, "total", total, "netAmount", total, "totalPayableAmount", total,
                "isCouponApplied", applied, "couponCode", applied ? s(c, "code") : null, "couponId", applied ? s(c, "code") : null,
                "invalidReasonMessage", reason, "invalidCouponReason", reason, "isPromotionWithPaymentConstraintApplied", applied && has(c, "bankCode"),
                "storePickDiscount", storePick, "totalAppliedStorePickIncentive", storePick, "CODCharges", "0");
        JsonArray promotions = new JsonArray();
        for (JsonObject coupon : objs(arr(cat.data, "coupons"))) {
            if (b(coupon, "expired")) continue;
            promotions.add(o("name", s(coupon, "code"), "description", s(coupon, "displayName"), "status", net >= d(coupon, "minAmount"),
                    "itemCount", count, "promoDetails", o("id", s(coupon, "code"), "name", s(coupon, "code"),
                            "displayName", s(coupon, "displayName"), "tnc", s(coupon, "tnc"), "showEligibleProducts", false, "displayDiscount", true)));
        }
        return o("overview", overview, "applicablePromotions", promotions, "products", products, "wishListStatus", false,
                "bagTotalItemCount", count, "favouriteProducts", new JsonArray(), "message", null,
                "loyaltyDetails", acc == null ? null : loyaltyDetails(acc, total, false));
    }

    /** Fills a line's delivery options at a pincode and returns its (possibly corrected) method. */
    private String deliveryOptions(JsonObject item, JsonObject line, String pin) {
        String sku = s(line, "skuId");
        boolean inStock = cat.stockOf(sku) > 0;
        List<String> speeds = cat.modes(pin);
        List<JsonObject> stores = inStock ? cat.pickupStores(pin, List.of(sku)) : new ArrayList<>();
        JsonObject options = new JsonObject();
        for (String speed : SPEEDS) options.add(speed, o("type", speed, "header", Catalogue.modeName(speed), "available", inStock && speeds.contains(speed)));
        options.add("STOREPICK", o("type", "STOREPICK", "header", "Store Pick Up", "available", !stores.isEmpty()));
        String method = s(line, "shippingMethod");
        if (method == null || !b(obj(options, method), "available")) {
            method = null;
            for (String m : new String[]{"standard", "ndd", "sdd", "STOREPICK"}) {
                if (b(obj(options, m), "available")) {
                    method = m;
                    break;
                }
            }
        }
        item.add("deliveryDetails", options);
        item.addProperty("storeCount", stores.size());
        if ("STOREPICK".equals(method)) {
            JsonObject store = stores.stream().filter(st -> s(st, "fcId").equals(s(line, "storeId"))).findFirst().orElse(stores.get(0));
            item.add("storeDetails", store);
            line.addProperty("storeId", s(store, "fcId"));
        }
        if (method != null) line.addProperty("shippingMethod", method);
        return method;
    }

    private Object bag(JsonObject acc, String coupon) {
        return o("status", true, "data", price(lines(acc), coupon, null, acc));
    }

    private List<JsonObject> lines(JsonObject acc) {
        return objs(arr(acc, "bag"));
    }

    /**
     * Adds the quantity of each listed SKU to what is there: the bag's stepper sends +1 or -1, a
     * product or favourite the units to add; a line left with none is removed.
     */
    private Object setQuantities(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        String message = null;
        for (JsonObject p : objs(arr(r.json(), "products"))) {
            String sku = s(p, "skuId");
            if (cat.productOfSku(sku) == null) throw bad(203, "This product is no longer available.");
            JsonObject line = line(acc, sku);
            int qty = i(p, "qty") + (line != null ? i(line, "qty") : 0);
            if (qty > cat.stockOf(sku) && (line == null || qty > i(line, "qty"))) {
                throw cat.stockOf(sku) <= 0 ? serviceError("IMS_OUT_OF_STOCK") : bad(203, "Only " + cat.stockOf(sku) + " left in stock.");
            }
            if (qty > i(settings, "maxQuantity")) throw bad(203, "You can buy at most " + i(settings, "maxQuantity") + " of an item.");
            if (qty <= 0) {
                if (line != null) acc.getAsJsonArray("bag").remove(line);
                message = "Removed from your bag.";
            } else if (line == null) {
                acc.getAsJsonArray("bag").add(o("productId", shop.id("line"), "skuId", sku, "qty", qty));
                message = "Added to your bag.";
            } else {
                line.addProperty("qty", qty);
                message = "Your bag has been updated.";
            }
        }
        JsonObject data = price(lines(acc), r.q("couponCode"), null, acc);
        data.addProperty("message", message);
        return o("status", true, "data", data);
    }

    /**
     * Takes lines out of the bag, moving them to favourites where asked (also a line that is no
     * longer in the bag: a guest's line, taken out of the local bag at sign-in).
     */
    private JsonArray remove(JsonObject acc, JsonArray products) {
        JsonArray moved = new JsonArray();
        for (JsonObject p : objs(products)) {
            JsonObject line = line(acc, s(p, "skuId"));
            if (line != null) acc.getAsJsonArray("bag").remove(line);
            if (b(p, "isFavourite") && cat.productOfSku(s(p, "skuId")) != null) {
                String styleId = s(cat.productOfSku(s(p, "skuId")), "id");
                shop.addFavourite(acc, styleId);
                moved.add(o("id", styleId, "styleId", styleId, "skuId", s(p, "skuId")));
            }
        }
        for (JsonObject f : objs(arr(obj(acc, "favourites"), "products"))) {
            for (JsonObject m : objs(moved)) if (s(m, "styleId").equals(s(f, "styleId"))) m.addProperty("id", s(f, "favouriteId"));
        }
        return moved;
    }

    private Object removeItems(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonArray moved = remove(acc, arr(r.json(), "products"));
        JsonObject data = price(lines(acc), r.q("couponCode"), null, acc);
        data.addProperty("wishListStatus", moved.size() > 0);
        data.add("favouriteProducts", moved);
        data.addProperty("message", moved.size() > 0 ? "Moved to your favourites." : "Removed from your bag.");
        return o("status", true, "data", data);
    }

    /** Adds a guest's bag to the user's bag on sign-in. */
    private Object merge(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        for (JsonObject p : lines(arr(r.json(), "products"))) {
            JsonObject line = line(acc, s(p, "skuId"));
            if (line == null) acc.getAsJsonArray("bag").add(o("productId", shop.id("line"), "skuId", s(p, "skuId"), "qty", Math.min(i(p, "qty"), i(settings, "maxQuantity"))));
            else line.addProperty("qty", Math.min(i(line, "qty") + i(p, "qty"), i(settings, "maxQuantity")));
        }
        return o("status", true, "data", o("bagTotalItemCount", bagCount(acc)));
    }

    // ---- the shipping step ----

    /**
     * The bag at a pincode with the delivery address: the given address, else the kept one if it
     * is at that pincode, else the user's address at that pincode, else the default address.
     */
    private Object shipping(JsonObject acc, String pin, String addressId, String coupon) {
        JsonObject state = obj(acc, "checkout");
        if (state == null) acc.add("checkout", state = new JsonObject());
        JsonObject address = addressId != null ? shop.address(acc, addressId) : null;
        boolean pinGiven = pin != null && pin.matches("\\d{6}");
        if (address == null) {
            JsonObject kept = shop.address(acc, s(state, "addressId", ""));
            if (kept != null && (!pinGiven || pin.equals(s(kept, "pincode")))) address = kept;
        }
        if (address == null && pinGiven) {
            for (JsonObject a : objs(arr(acc, "addresses"))) {
                if (pin.equals(s(a, "pincode")) && (address == null || b(a, "isDefault"))) address = a;
            }
        }
        if (address == null && !pinGiven) address = shop.defaultAddress(acc);
        if (address != null) {
            pin = s(address, "pincode");
            state.addProperty("addressId", s(address, "addressId"));
        }
        state.addProperty("pincode", pin);
        JsonObject data = price(lines(acc), coupon, pin == null ? "" : pin, acc);
        data.addProperty("pincode", pin);
        data.add("shippingAddresses", address == null ? new JsonObject() : o(s(address, "addressId"), address));
        boolean cod = address != null && d(obj(data, "overview"), "total") <= d(settings, "codLimit")
                && objs(arr(data, "products")).stream().allMatch(p -> has(p, "shippingMethod") && !"STOREPICK".equals(s(p, "shippingMethod")));
        data.add("paymentTypes", cod ? a("PREPAID", "POSTPAID") : a("PREPAID"));
        return o("status", true, "data", data);
    }

    /**
     * The shipping step's changes: quantity steps (the stepper's +1 or -1; removing unavailable
     * lines sends minus what is there), delivery methods and stores, and the address.
     */
    private Object updateShipping(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject body = r.json();
        for (JsonObject p : objs(arr(body, "products"))) {
            JsonObject line = line(acc, s(p, "skuId"));
            if (line == null) continue;
            int qty = i(line, "qty") + i(p, "qty");
            if (qty > 0) line.addProperty("qty", Math.min(qty, i(settings, "maxQuantity")));
            else acc.getAsJsonArray("bag").remove(line);
        }
        for (JsonObject m : objs(arr(body, "shippingMethods"))) {
            JsonObject line = line(acc, s(m, "skuId"));
            if (line == null) continue;
            line.addProperty("shippingMethod", s(m, "shippingMethod"));
            if (has(m, "storeId") && !s(m, "storeId").isEmpty()) line.addProperty("storeId", s(m, "storeId"));
        }
        String addressId = s(body, "addressId");
        if (addressId != null && shop.address(acc, addressId) == null) throw bad(203, "This address no longer exists.");
        return shipping(acc, addressId != null ? null : r.q("pincode"), addressId, s(body, "couponCode", r.q("couponCode")));
    }

    private Object removeShipping(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonArray moved = remove(acc, arr(r.json(), "products"));
        JsonObject answer = (JsonObject) shipping(acc, r.q("pincode"), null, s(r.json(), "couponCode", r.q("couponCode")));
        obj(answer, "data").addProperty("wishListStatus", moved.size() > 0);
        obj(answer, "data").add("favouriteProducts", moved);
        return answer;
    }

    /** The address of the shipping step: the one asked for, else the kept one, else the default. */
    private JsonObject checkoutAddress(JsonObject acc, String addressId) {
        JsonObject address = shop.address(acc, addressId == null ? s(obj(acc, "checkout"), "addressId", "") : addressId);
        return address != null ? address : shop.defaultAddress(acc);
    }

    /** The bag priced for the pincode of the shipping step (else of the default address). */
    private JsonObject priced(JsonObject acc, String coupon) {
        String pin = s(obj(acc, "checkout"), "pincode", s(checkoutAddress(acc, null), "pincode", ""));
        return price(lines(acc), coupon, pin, acc);
    }

    /** Charges and delivery speeds to a pincode for the product page. */
    JsonObject shippingDetails(JsonObject body) {
        String pin = s(body, "pincode");
        List<String> skus = new ArrayList<>();
        for (JsonObject sku : objs(arr(body, "skus"))) skus.add(s(sku, "skuId"));
        boolean inStock = !skus.isEmpty() && skus.stream().allMatch(sku -> cat.productOfSku(sku) != null && cat.stockOf(sku) > 0);
        List<String> speeds = inStock ? cat.modes(pin) : new ArrayList<>();
        List<JsonObject> stores = inStock ? cat.pickupStores(pin, skus) : new ArrayList<>();
        JsonObject details = new JsonObject();
        JsonArray available = new JsonArray();
        for (String speed : SPEEDS) {
            details.add(speed, o("header", Catalogue.modeName(speed), "available", speeds.contains(speed)));
            if (speeds.contains(speed)) available.add(speed);
        }
        details.add("STOREPICK", o("header", "Store Pick Up", "available", !stores.isEmpty()));
        if (!stores.isEmpty()) available.add("STOREPICK");
        return o("status", true, "data", o("pinCode", pin, "storePickUpIncentive", i(settings, "storePickIncentive"),
                "availableShippingMethods", available, "deliveryDetails", details, "storesDetails", stores, "availableStoresCount", stores.size()));
    }

    /** The stores near a pincode holding each SKU. */
    JsonObject pickupStores(JsonObject body) {
        JsonObject bySku = new JsonObject();
        for (JsonObject sku : objs(arr(body, "skus"))) bySku.add(s(sku, "skuId"), Json.v(cat.pickupStores(s(body, "pincode"), List.of(s(sku, "skuId")))));
        return o("status", true, "data", bySku);
    }

    JsonObject deliveryCharges() {
        JsonObject express = obj(settings, "expressCharges");
        return o("status", true, "data", a(
                o("title", "Standard Delivery", "descriptions", a("Free on orders of Rs. " + i(settings, "freeDeliveryAbove") + " and above.",
                        "Rs. " + i(settings, "deliveryCharge") + " on orders below Rs. " + i(settings, "freeDeliveryAbove") + ".")),
                o("title", "Next Day Delivery", "descriptions", a("Rs. " + i(express, "ndd") + " an order, where available.")),
                o("title", "Same Day Delivery", "descriptions", a("Rs. " + i(express, "sdd") + " an order, where available.")),
                o("title", "Store Pick Up", "descriptions", a("Free, with Rs. " + i(settings, "storePickIncentive") + " off each item picked up.")),
                o("title", "Cash on Delivery", "descriptions", a("Rs. " + i(settings, "codCharge") + " an order, on orders up to Rs. " + i(settings, "codLimit") + "."))));
    }

    // ---- payments ----

    /** Loyalty the member can use on an amount (by brand), and whether it is applied. */
    JsonObject loyaltyDetails(JsonObject acc, double amount, boolean applied) {
        JsonObject perBrand = new JsonObject();
        double usable = Math.min(shop.loyaltyValue(acc), amount);
        double left = usable;
        for (JsonObject l : objs(shop.memberBrands(acc))) {
            double use = Math.min(left, d(l, "loyaltyValue"));
            if (use > 0) perBrand.addProperty(s(l, "brand"), money(use));
            left -= use;
        }
        return o("type", "LOYALTY", "loyaltyEnabled", shop.loyaltyValue(acc) > 0, "loyaltyCheck", applied,
                "totalLoyaltyAmount", money(usable), "totalApplicableLoyalty", perBrand);
    }

    private Object paymentOptions(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject body = r.json();
        List<String> types = strs(arr(body, "paymentTypes"));
        double amount = d(body, "amount");
        JsonArray options = new JsonArray();
        for (JsonObject option : objs(arr(cat.data, "paymentOptions"))) {
            String code = s(option, "paymentTypeCode");
            if (code.equals("CASH_ON_DELIVERY") && (!types.isEmpty() && !types.contains("POSTPAID") || amount > d(settings, "codLimit"))) continue;
            JsonObject out = option.deepCopy();
            if (code.equals("SAVED_CARDS")) out.add("supportedOption", arr(acc, "savedCards"));
            if (code.equals("WALLET")) for (JsonObject w : objs(arr(out, "supportedOption"))) w.addProperty("sendOTPFlag", !b(acc, "walletLinked"));
            if (code.equals("CASH_ON_DELIVERY")) {
                out.add("paymentDetails", o("mode", "POSTPAID", "paymentModeBasedCashFlowType", "CHARGE", "paymentModeBasedDiscountOrChargeAmount", d(settings, "codCharge")));
            }
            options.add(out);
        }
        double value = shop.loyaltyValue(acc);
        JsonObject loyalty = value <= 0 ? null : o("id", 1, "typeCode", "LOYALTY", "priority", 1, "verified", b(acc, "loyaltyVerified"),
                "paymentDetails", o("amount", Math.min(value, amount), "mode", "PREPAID", "monetaryType", "LOYALTY"),
                "points", o("loyaltyValue", value, "totalPoints", totalPoints(acc), "brandLoyaltyList", shop.memberBrands(acc)));
        LocalDate today = LocalDate.now();
        return o("status", true, "data", o("paymentOptions", options, "currentYear", today.getYear(), "currentMonth", today.getMonthValue(), "loyalty", loyalty));
    }

    private double totalPoints(JsonObject acc) {
        double points = 0;
        for (JsonObject l : objs(shop.memberBrands(acc))) points += d(l, "totalPoints");
        return points;
    }

    /** The bag's price for a payment mode (cash on delivery adds its charge) and loyalty. */
    private Object overview(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject body = r.json();
        JsonObject overview = obj(priced(acc, s(body, "couponCode")), "overview");
        double cod = "POSTPAID".equalsIgnoreCase(s(body, "paymentMode")) ? d(settings, "codCharge") : 0;
        double total = money(d(overview, "total") + cod);
        boolean loyalty = b(body, "isLoyaltyApplied") && b(acc, "loyaltyVerified");
        overview.addProperty("CODCharges", String.valueOf(cod));
        overview.addProperty("total", total);
        overview.addProperty("netAmount", total);
        overview.addProperty("totalPayableAmount", total);
        return o("status", true, "data", o("overview", overview, "loyaltyDetails", loyaltyDetails(acc, total, loyalty)));
    }

    private Object cardType(Req r) throws Fail {
        shop.user(r);
        String number = r.q("cardNumber") == null ? "" : r.q("cardNumber").replaceAll("\\s", "");
        if (!number.matches("\\d{6,19}")) throw bad(203, "Please enter a valid card number.");
        String bin = number.substring(0, 6);
        JsonObject known = obj(obj(cat.data, "cardBins"), bin);
        String network = known != null ? s(known, "bankCode") : number.startsWith("4") ? "VISA" : number.startsWith("5") ? "MAST" : number.startsWith("3") ? "AMEX" : "RUPAY";
        String type = known != null ? s(known, "typeCode") : "CREDIT_CARD";
        return o("paymentTypeInfo", o("bankCode", network), "typeCode", type, "binNumber", bin);
    }

    // ---- orders ----

    JsonObject order(JsonObject acc, String orderId) throws Fail {
        for (JsonObject order : orders) {
            if (s(order, "orderId").equals(orderId) && s(order, "userId").equals(s(acc, "id"))) return order;
        }
        throw bad(203, "We could not find order " + orderId + ".");
    }

    /** Places an order from the user's bag; cash on delivery and full loyalty confirm at once. */
    private Object placeOrder(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject body = r.json();
        List<JsonObject> lines = lines(acc);
        if (lines.isEmpty()) throw bad(203, "Your bag is empty.");
        for (JsonObject m : objs(arr(body, "productsShippingDetails"))) {
            JsonObject line = line(acc, s(m, "skuId"));
            if (line != null && has(m, "shippingMethod")) line.addProperty("shippingMethod", s(m, "shippingMethod"));
            if (line != null && has(m, "storeId") && !s(m, "storeId").isEmpty()) line.addProperty("storeId", s(m, "storeId"));
        }
        for (JsonObject line : lines) if (cat.stockOf(s(line, "skuId")) < i(line, "qty")) throw serviceError("IMS_OUT_OF_STOCK");
        String coupon = s(obj(body, "pricingDetails"), "couponCode");
        JsonObject data = priced(acc, coupon);
        JsonObject address = checkoutAddress(acc, s(body, "addressId"));
        boolean allPickUp = objs(arr(data, "products")).stream().allMatch(p -> "STOREPICK".equals(s(p, "shippingMethod")));
        if (address == null && !allPickUp) throw bad(203, "Please choose a delivery address.");
        if (objs(arr(data, "products")).stream().anyMatch(p -> !has(p, "shippingMethod"))) throw bad(203, "Some items can't be delivered to this pincode.");
        JsonObject payment = null;
        double loyaltyPaid = 0;
        for (JsonObject p : objs(arr(obj(body, "paymentDetails"), "payments"))) {
            if ("LOYALTY".equalsIgnoreCase(s(p, "paymentTypeCode"))) loyaltyPaid += d(p, "amount");
            else if (payment == null) payment = p;
        }
        String code = payment == null ? "LOYALTY" : s(payment, "paymentTypeCode", "CREDIT_CARD");
        JsonObject overview = obj(data, "overview");
        double cod = "CASH_ON_DELIVERY".equals(code) ? d(settings, "codCharge") : 0;
        double total = money(d(overview, "total") + cod);
        if ("WALLET".equals(code) && !b(acc, "walletLinked")) throw serviceError("PAYTM_TOKEN_EXPIRED");
        JsonObject offer = b(obj(data, "overview"), "isCouponApplied") ? coupon(coupon) : null;
        if (offer != null && has(offer, "bankCode") && (payment == null || !s(offer, "bankCode").equals(s(obj(payment, "paymentDetail"), "code")))) {
            throw new Fail(400, o("status", false, "data", o("statusCode", 400, "status", "FAILED", "message", o("fieldErrors",
                    a(o("field", "4019", "objectName", "couponCode", "message", s(offer, "code") + " is valid only with " + s(offer, "bankName") + " net banking."))))));
        }
        if (loyaltyPaid > 0 && (!b(acc, "loyaltyVerified") || shop.loyaltyValue(acc) + 0.01 < Math.min(loyaltyPaid, total))) throw serviceError("LOYALTY_FAILED_TO_REDEEM");
        loyaltyPaid = Math.min(loyaltyPaid, total);
        JsonObject order = makeOrder(acc, lines, address, data, code, cod, loyaltyPaid, coupon);
        JsonObject answer = o("orderId", s(order, "orderId"), "statusCode", 200,
                "successRedirectUrl", "http://" + r.header("host") + "/payment/success", "failureRedirectUrl", "http://" + r.header("host") + "/payment/failure");
        double payable = money(total - loyaltyPaid);
        if (payment == null || "CASH_ON_DELIVERY".equals(code) || payable <= 0) {
            confirm(order);
            answer.addProperty("status", "CONFIRMED");
            answer.add("transactions", o("banking", null));
        } else {
            String pg = s(payment, "requestedPG", "payu").toLowerCase(Locale.ROOT);
            String txn = "TXN" + s(order, "orderId");
            order.addProperty("transactionId", txn);
            order.addProperty("status", "PAYMENT_PENDING");
            // The "hash" sent here is only the hex form of Java's String.hashCode of the
            // transaction id, whereas PayU checkout expects a SHA-512 hash computed over the
            // merchant key, txnid, amount, productinfo, firstname, email and the udf fields,
            // together with the merchant salt.
            JsonObject params = "payu".equals(pg)
                    ? o("key", "standin", "txnid", txn, "amount", String.valueOf(payable), "productinfo", "Order " + s(order, "orderId"),
                    "firstname", s(acc, "firstName"), "email", s(acc, "email"), "phone", s(acc, "mobile"), "surl", s(answer, "successRedirectUrl"),
                    "furl", s(answer, "failureRedirectUrl"), "hash", Integer.toHexString(txn.hashCode()), "bankcode", s(obj(payment, "paymentDetail"), "code"),
                    "paymenttype", code, "environment", "test", "udf1", s(order, "orderId"))
                    : o("ORDER_ID", s(order, "orderId"), "TXN_AMOUNT", String.valueOf(payable), "CUST_ID", s(acc, "id"), "MID", "STANDIN",
                    "CALLBACK_URL", s(answer, "successRedirectUrl"), "amount", String.valueOf(Math.round(payable * 100)));
            answer.addProperty("status", "PAYMENT_PENDING");
            answer.add("transactions", o("banking", o("status", "PENDING", "amount", String.valueOf(payable), "createdDateTime", LocalDateTime.now().toString(),
                    "requestedPG", pg, "paymentTypeCode", code, "transactionId", txn, "requestURL", "http://" + r.header("host") + "/pg/" + pg,
                    "requestParameters", params, "RAZORPAY_KEY", "rzp_standin")));
        }
        return o("status", true, "data", answer);
    }

    private JsonObject makeOrder(JsonObject acc, List<JsonObject> lines, JsonObject address, JsonObject priced, String code,
                                 double cod, double loyaltyPaid, String coupon) {
        String orderId = "ORD" + (++orderSeq);
        JsonArray items = new JsonArray();
        int n = 1;
        for (JsonObject p : objs(arr(priced, "products"))) {
            if (i(p, "sellableQty") <= 0) continue;
            for (int q = 0; q < i(p, "qty"); q++) {
                items.add(o("itemId", orderId + "-" + n++, "skuId", s(p, "skuId"), "styleId", s(p, "id"), "size", s(p, "size"),
                        "mrp", d(p, "actualPrice"), "price", d(p, "sellingPrice"), "status", "PLACED", "shippingMethod", s(p, "shippingMethod"),
                        "storeId", "STOREPICK".equals(s(p, "shippingMethod")) ? s(obj(p, "storeDetails"), "fcId") : null));
            }
        }
        JsonObject overview = obj(priced, "overview");
        double total = money(d(overview, "total") + cod);
        JsonObject order = o("orderId", orderId, "userId", s(acc, "id"), "date", LocalDate.now().toString(), "status", "PLACED",
                "paymentMethod", code, "coupon", coupon, "address", address, "items", items, "lines", Json.v(lines).deepCopy(),
                "pricing", o("subTotal", d(overview, "subtotal"), "totalDiscount", d(overview, "discounts"), "shippingCharge", d(overview, "shippingCost"),
                        "totalTax", d(overview, "tax"), "CODCharges", cod, "loyaltyUsed", loyaltyPaid, "totalAmountWithShipping", total,
                        "netAmount", money(total - loyaltyPaid)));
        orders.add(order);
        return order;
    }

    /** A paid (or cash on delivery) order: stock taken, bag emptied of its lines, points burnt and earned. */
    private void confirm(JsonObject order) {
        JsonObject acc = shop.accounts.get(s(order, "userId"));
        for (JsonObject item : objs(arr(order, "items"))) {
            cat.stock.merge(s(item, "skuId"), -1, Integer::sum);
            item.addProperty("status", "CONFIRMED");
            item.addProperty("confirmedOn", s(order, "date"));
        }
        for (JsonObject line : objs(arr(order, "lines"))) {
            JsonObject inBag = line(acc, s(line, "skuId"));
            if (inBag != null) acc.getAsJsonArray("bag").remove(inBag);
        }
        JsonObject pricing = obj(order, "pricing");
        double burn = d(pricing, "loyaltyUsed");
        for (JsonObject l : objs(shop.memberBrands(acc))) {
            if (burn <= 0) break;
            double use = Math.min(burn, d(l, "loyaltyValue"));
            shop.addPoints(acc, s(l, "brand"), -Math.round(use / d(settings, "pointValue")), "Order " + s(order, "orderId"));
            burn -= use;
        }
        if (d(pricing, "loyaltyUsed") > 0) acc.addProperty("loyaltyVerified", false);
        double earned = 0;
        for (JsonObject item : objs(arr(order, "items"))) {
            JsonObject p = cat.product(s(item, "styleId"));
            if (shop.loyaltyBrand(cat.legal(p)) != null) {
                double points = Math.floor(d(item, "price") * d(settings, "earnPercent") / 100);
                shop.addPoints(acc, cat.legal(p), points, "Order " + s(order, "orderId"));
                earned += points;
            }
        }
        order.addProperty("loyaltyEarned", earned);
        order.addProperty("status", "CONFIRMED");
        order.remove("coupon");
    }

    /** Confirms a gateway order once the gateway reports a payment id for its transaction. */
    private Object validatePayment(Req r) throws Fail {
        shop.user(r);
        JsonObject body = r.json();
        for (JsonObject order : orders) {
            if (s(body, "transactionId", "").equals(s(order, "transactionId"))) {
                String paymentId = s(obj(body, "requestParameters"), "paymentId");
                if ("PAYMENT_PENDING".equals(s(order, "status")) && paymentId != null && !paymentId.isEmpty()) {
                    for (JsonObject item : objs(arr(order, "items"))) {
                        if (cat.stockOf(s(item, "skuId")) <= 0) throw serviceError("IMS_OUT_OF_STOCK");
                    }
                    order.addProperty("paymentId", paymentId);
                    confirm(order);
                }
                return o("status", true, "data", o("orderId", s(order, "orderId"), "status", s(order, "status")));
            }
        }
        throw bad(203, "Unknown transaction.");
    }

    private Object confirmation(Req r) throws Fail {
        JsonObject order = order(shop.user(r), r.group(1));
        return o("status", true, "data", o("orderId", s(order, "orderId"), "orderStatus", s(order, "status")));
    }

    private Object orderList(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        int size = r.q("pageSize") == null ? 10 : Math.max(1, Integer.parseInt(r.q("pageSize")));
        int page = r.q("pageNumber") == null ? 1 : Math.max(1, Integer.parseInt(r.q("pageNumber")));
        List<JsonObject> mine = new ArrayList<>();
        for (int n = orders.size() - 1; n >= 0; n--) {
            JsonObject order = orders.get(n);
            if (s(order, "userId").equals(s(acc, "id")) && !"PAYMENT_PENDING".equals(s(order, "status"))) mine.add(order);
        }
        JsonArray list = new JsonArray();
        mine.stream().skip((long) (page - 1) * size).limit(size).forEach(order -> {
            List<String> images = new ArrayList<>();
            for (JsonObject item : objs(arr(order, "items"))) images.add(cat.image(cat.product(s(item, "styleId")), 1));
            list.add(o("orderId", s(order, "orderId"), "orderDate", stamp(s(order, "date")), "orderStatus", orderStatus(order),
                    "totalAmount", d(obj(order, "pricing"), "netAmount"), "itemCount", arr(order, "items").size(),
                    "images", Catalogue.distinct(images, x -> x)));
        });
        return o("pageSize", size, "pageNumber", page, "numberOfElements", list.size(), "totalOrders", mine.size(),
                "totalPages", (mine.size() + size - 1) / size, "ordersList", list);
    }

    private static String shown(String isoDate) {
        return isoDate == null ? null : LocalDate.parse(isoDate).format(SHOWN);
    }

    /**
     * The order's status as shown: Cancelled or Returned when every item is, Delivered when every
     * item still held is delivered (or exchanged), Payment Pending, else In Progress.
     */
    private static String orderStatus(JsonObject order) {
        Set<String> statuses = new LinkedHashSet<>();
        for (JsonObject item : objs(arr(order, "items"))) statuses.add(s(item, "status"));
        if (statuses.equals(Set.of("CANCELLED"))) return "Cancelled";
        statuses.remove("CANCELLED");
        if (statuses.equals(Set.of("RETURN_REQUESTED"))) return "Returned";
        statuses.remove("RETURN_REQUESTED");
        statuses.remove("EXCHANGE_REQUESTED");
        if ("PAYMENT_PENDING".equals(s(order, "status"))) return "Payment Pending";
        return statuses.isEmpty() || statuses.equals(Set.of("DELIVERED")) ? "Delivered" : "In Progress";
    }

    /** An order's date as the app reads it (yyyy-MM-dd'T'HH:mm:ss). */
    private static String stamp(String isoDate) {
        return isoDate + "T10:00:00";
    }

    /** One step of an item's timeline: {title: {state, date, statusText}}, state 1 done, 0 to come. */
    private static JsonObject step(String title, String date, String text) {
        return o(title, o("state", date == null ? 0 : 1, "date", shown(date), "statusText", text));
    }

    /** The order as OrderDetails.Data: items grouped in consignments by delivery. */
    JsonObject details(JsonObject order) {
        Map<String, JsonObject> consignments = new LinkedHashMap<>();
        JsonObject address = obj(order, "address");
        for (JsonObject item : objs(arr(order, "items"))) {
            String method = s(item, "shippingMethod", "standard");
            String key = method + "|" + s(item, "storeId", "");
            JsonObject consignment = consignments.get(key);
            if (consignment == null) {
                JsonObject store = "STOREPICK".equals(method) ? cat.storeById(s(item, "storeId"), s(address, "pincode")) : null;
                JsonObject where = store == null ? address : o("id", s(store, "fcId"), "name", s(store, "fcName"), "firstLine", s(store, "streetName"),
                        "city", s(store, "city"), "pincode", s(store, "postCode"), "mobileNumber", s(store, "contactNo"),
                        "latitude", d(store, "latitude"), "longitude", d(store, "longitude"));
                String awb = "AWB" + s(order, "orderId").replaceAll("\\D", "") + (consignments.size() + 1);
                consignment = o("consignmentId", s(order, "orderId") + "-C" + (consignments.size() + 1), "ffType", "STOREPICK".equals(method) ? "STOREPICK" : "SHIP",
                        "returnAddrTitle", store == null ? "Delivery address" : "Pick up from", "addressDetails", where,
                        "logisticsDetails", o("airwayBillNumber", awb, "trackingLink", "https://track.shop.example/" + awb), "items", new JsonArray());
                consignments.put(key, consignment);
            }
            consignment.getAsJsonArray("items").add(item(order, item));
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : consignments.values()) {
            c.addProperty("itemCount", arr(c, "items").size());
            list.add(c);
        }
        JsonObject pricing = obj(order, "pricing");
        String method = s(order, "paymentMethod");
        return o("orderId", s(order, "orderId"), "orderDate", stamp(s(order, "date")), "orderStatus", orderStatus(order),
                "paymentMethod", method, "paymentMethodDisplayName", displayName(method),
                "totalLoyaltyPoints", d(order, "loyaltyEarned"), "consignments", list,
                "totalPricingDetails", o("netAmount", d(pricing, "netAmount"), "totalTax", d(pricing, "totalTax"),
                        "totalDiscountDetails", o("productDiscount", d(pricing, "totalDiscount"), "cartDiscount", 0, "totalDiscount", d(pricing, "totalDiscount")),
                        "shippingCharge", i(pricing, "shippingCharge"), "totalAmountWithShipping", d(pricing, "totalAmountWithShipping"),
                        "subTotal", d(pricing, "subTotal"), "CODCharges", d(pricing, "CODCharges"), "loyaltyUsed", d(pricing, "loyaltyUsed")));
    }

    private String displayName(String code) {
        for (JsonObject option : objs(arr(cat.data, "paymentOptions"))) {
            if (s(option, "paymentTypeCode").equals(code)) return s(option, "displayValue");
        }
        return "LOYALTY".equals(code) ? "Loyalty points" : code;
    }

    private JsonObject item(JsonObject order, JsonObject item) {
        JsonObject p = cat.product(s(item, "styleId"));
        String status = s(item, "status");
        List<String> otherSizes = new ArrayList<>();
        JsonArray skus = new JsonArray();
        for (String sku : cat.skusOf(p)) {
            if (!sku.equals(s(item, "skuId")) && cat.stockOf(sku) > 0) {
                otherSizes.add(sku);
                skus.add(cat.sku(sku, false));
            }
        }
        JsonArray states = new JsonArray();
        String info;
        if ("CANCELLED".equals(status)) {
            states.add(step("Placed", s(order, "date"), "Order placed"));
            states.add(step("Cancelled", s(item, "cancelledOn"), "Cancelled"));
            info = "Cancelled on " + shown(s(item, "cancelledOn"));
        } else {
            states.add(step("Placed", s(order, "date"), "Order placed"));
            states.add(step("Shipped", s(item, "shippedOn"), "Shipped"));
            states.add(step("Delivered", s(item, "deliveredOn"), "Delivered"));
            info = has(item, "deliveredOn") ? "Delivered on " + shown(s(item, "deliveredOn"))
                    : "Arriving by " + shown(LocalDate.parse(s(order, "date")).plusDays("sdd".equals(s(item, "shippingMethod")) ? 0 : "ndd".equals(s(item, "shippingMethod")) ? 1 : 5).toString());
        }
        JsonArray returnStates = null;
        if (has(item, "returnId") && !"CANCELLED".equals(status)) {
            returnStates = new JsonArray();
            returnStates.add(step("Return requested", s(item, "returnedOn"), s(item, "returnMode", "Return")));
            returnStates.add(step("Picked up", null, "Awaiting pick-up"));
            returnStates.add(step("Refunded", null, "Refund after quality check"));
        }
        double mrp = d(item, "mrp"), price = d(item, "price");
        return o("itemId", s(item, "itemId"), "returnId", s(item, "returnId"), "status", status,
                "product", o("styleId", s(p, "id"), "brand", cat.legal(p), "description", s(p, "name"), "image", cat.image(p, 1),
                        "size", s(item, "size"), "color", s(p, "color"), "sizeMappingEnabled", false, "tenantSize", s(item, "size"), "tenantSizeLabel", "Size"),
                "price", mrp, "discountedPrice", price, "discountInPercentage", Catalogue.discount(mrp, price),
                "eligibleForReturn", "DELIVERED".equals(status), "eligibleForCancellation", "CONFIRMED".equals(status),
                "itemDeliveryDateInfo", info, "itemDeliveryStates", states, "itemReturnStatesDetails", returnStates,
                "exchangeDetails", o("isExchangable", "DELIVERED".equals(status) && !otherSizes.isEmpty(), "skus", skus, "sizeChartId", s(p, "sizeChart")));
    }

    /** The user's order items with these ids, each in the given state, else the error. */
    private List<JsonObject[]> items(JsonObject acc, List<String> itemIds, String state, String problem) throws Fail {
        List<JsonObject[]> found = new ArrayList<>();
        for (String id : itemIds) {
            JsonObject hit = null, in = null;
            for (JsonObject order : orders) {
                if (!s(order, "userId").equals(s(acc, "id"))) continue;
                for (JsonObject item : objs(arr(order, "items"))) if (s(item, "itemId").equals(id)) {
                    hit = item;
                    in = order;
                }
            }
            if (hit == null || !state.equals(s(hit, "status")) || has(hit, "returnId")) throw bad(203, problem);
            found.add(new JsonObject[]{in, hit});
        }
        if (found.isEmpty()) throw bad(203, problem);
        return found;
    }

    /** What a refund goes back to: cash on delivery refunds to a bank account (NEFT). */
    private JsonObject refund(List<JsonObject[]> items, JsonObject acc, boolean delivered) {
        double amount = 0;
        for (JsonObject[] x : items) amount += d(x[1], "price");
        String method = s(items.get(0)[0], "paymentMethod");
        boolean cod = "CASH_ON_DELIVERY".equals(method);
        double refund = cod && !delivered ? 0 : money(amount);
        return o("paymentMode", cod ? o("cod", refund) : "LOYALTY".equals(method) ? o("nnnowCash", refund) : o("online", refund),
                "refundAmountDetails", o("totalRefund", refund), "neftDetailList", arr(acc, "neft"));
    }

    private Object cancelDetails(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        List<JsonObject[]> items = items(acc, strs(arr(r.json(), "cancelItemIds")), "CONFIRMED", "These items can no longer be cancelled.");
        JsonObject details = refund(items, acc, false);
        details.add("cancelReasons", arr(cat.data, "cancelReasons"));
        return o("status", true, "data", details);
    }

    private Object cancel(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject body = r.json();
        List<JsonObject[]> items = items(acc, strs(arr(body, "cancelItemIds")), "CONFIRMED", "These items can no longer be cancelled.");
        String id = shop.id("CN");
        for (JsonObject[] x : items) {
            x[1].addProperty("status", "CANCELLED");
            x[1].addProperty("cancelledOn", LocalDate.now().toString());
            x[1].addProperty("cancellationId", id);
            x[1].addProperty("reasonId", i(body, "reasonId"));
            cat.stock.merge(s(x[1], "skuId"), 1, Integer::sum);
        }
        return o("status", true, "data", o("cancellationId", id));
    }

    private Object returnDetails(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        List<JsonObject[]> items = items(acc, strs(arr(r.json(), "returnItemIds")), "DELIVERED", "These items can't be returned.");
        JsonObject details = refund(items, acc, true);
        JsonObject order = items.get(0)[0];
        JsonObject address = obj(order, "address");
        List<JsonObject> stores = cat.storesNear(s(address, "pincode"), d(settings, "storeLocatorKm"));
        JsonArray modes = new JsonArray();
        if (!cat.modes(s(address, "pincode")).isEmpty()) modes.add(o("name", "REVERSEPICKUP", "displayName", "Pick up from my address", "secondaryName", s(address, "firstLine")));
        if (!stores.isEmpty()) modes.add(o("name", "SELFSHIP", "displayName", "Return at a store", "secondaryName", s(stores.get(0), "fcName")));
        details.add("returnReasons", arr(cat.data, "returnReasons"));
        details.add("returnModes", modes);
        if (!stores.isEmpty()) {
            JsonObject st = stores.get(0);
            details.add("selfShipInfo", o("fcId", s(st, "fcId"), "addressDetails", o("addressId", s(st, "fcId"), "name", s(st, "fcName"),
                    "firstLine", s(st, "streetName"), "city", s(st, "city"), "pincode", s(st, "postCode"), "mobileNumber", s(st, "contactNo"))));
        }
        return details;
    }

    private Object returnItems(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        List<JsonObject> requests = objs(r.body != null && r.body.isJsonArray() ? r.body.getAsJsonArray() : new JsonArray());
        List<String> ids = new ArrayList<>();
        for (JsonObject q : requests) ids.add(s(q, "itemId"));
        List<JsonObject[]> items = items(acc, ids, "DELIVERED", "These items can't be returned.");
        JsonArray answer = new JsonArray();
        for (int n = 0; n < items.size(); n++) {
            JsonObject q = requests.get(n), item = items.get(n)[1];
            boolean cod = "CASH_ON_DELIVERY".equals(s(items.get(n)[0], "paymentMethod"));
            if (cod && objs(arr(acc, "neft")).stream().noneMatch(x -> s(x, "id").equals(s(q, "neft")))) {
                throw bad(203, "Please choose a bank account for the refund.");
            }
            String returnId = shop.id("RT");
            item.addProperty("returnId", returnId);
            item.addProperty("status", "RETURN_REQUESTED");
            item.addProperty("returnedOn", LocalDate.now().toString());
            item.addProperty("returnMode", "SELFSHIP".equals(s(q, "returnMode")) ? "Return at a store" : "Pick up from your address");
            item.addProperty("reasonId", i(q, "reasonId"));
            answer.add(o("itemId", s(item, "itemId"), "returnId", returnId));
        }
        return answer;
    }

    private Object addNeft(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject body = r.json();
        if (s(body, "customerName", "").trim().isEmpty() || s(body, "bankName", "").trim().isEmpty()) throw bad(203, "Please enter the account holder and bank names.");
        if (!s(body, "accountNumber", "").matches("\\d{9,18}")) throw bad(203, "Please enter a valid account number.");
        if (!s(body, "ifscCode", "").toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) throw bad(203, "Please enter a valid IFSC code.");
        for (JsonObject x : objs(arr(acc, "neft"))) if (s(x, "accountNumber").equals(s(body, "accountNumber"))) throw serviceError("Account number already exists");
        String id = shop.id("NEFT");
        acc.getAsJsonArray("neft").add(o("id", id, "customerName", s(body, "customerName"), "bankName", s(body, "bankName"),
                "accountNature", s(body, "accountNature", "SAVINGS"), "branchName", s(body, "branchName"), "accountNumber", s(body, "accountNumber"),
                "ifscCode", s(body, "ifscCode").toUpperCase(Locale.ROOT), "encrypted", false));
        return o("status", true, "data", o("id", id));
    }

    private Object removeNeft(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        for (JsonObject x : objs(arr(acc, "neft"))) {
            if (s(x, "id").equals(r.group(1)) || s(x, "accountNumber").equals(r.group(1))) {
                acc.getAsJsonArray("neft").remove(x);
                return x;
            }
        }
        throw bad(203, "This bank account is not saved.");
    }

    /** An exchange request (the exchange mail call): a delivered item for another size in stock. */
    private Object exchange(Req r) throws Fail {
        JsonObject acc = shop.user(r);
        JsonObject q = obj(r.json(), "data");
        JsonObject order = order(acc, s(q, "order_id", ""));
        String size = s(q, "size_requested");
        for (JsonObject item : objs(arr(order, "items"))) {
            if (!s(item, "styleId").equals(s(q, "style_id")) || !"DELIVERED".equals(s(item, "status")) || has(item, "returnId")) continue;
            String sku = cat.skusOf(cat.product(s(item, "styleId"))).stream().filter(x -> cat.sizeOfSku(x).equals(size)).findFirst().orElse(null);
            if (sku == null || sku.equals(s(item, "skuId")) || cat.stockOf(sku) <= 0) throw bad(203, "Size " + size + " is not available for exchange.");
            cat.stock.merge(sku, -1, Integer::sum);
            item.addProperty("status", "EXCHANGE_REQUESTED");
            item.addProperty("returnId", shop.id("EX"));
            item.addProperty("returnedOn", LocalDate.now().toString());
            item.addProperty("returnMode", "Exchange for size " + size);
            return o("status", true, "data", "Your exchange for size " + size + " has been requested.");
        }
        throw bad(203, "This item can't be exchanged.");
    }

    /** An order from the data file: placed from the listed SKUs, and delivered when it says so. */
    void seedOrder(JsonObject seed) {
        JsonObject acc = shop.find(s(seed, "user"));
        List<JsonObject> lines = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : obj(seed, "skus").entrySet()) {
            lines.add(o("productId", shop.id("line"), "skuId", e.getKey(), "qty", e.getValue().getAsInt(), "shippingMethod", "standard"));
        }
        JsonObject address = shop.defaultAddress(acc);
        JsonObject order = makeOrder(acc, lines, address, price(lines, null, s(address, "pincode"), null), s(seed, "payment"),
                "CASH_ON_DELIVERY".equals(s(seed, "payment")) ? d(settings, "codCharge") : 0, 0, null);
        order.addProperty("date", s(seed, "date"));
        for (JsonObject item : objs(arr(order, "items"))) {
            cat.stock.merge(s(item, "skuId"), 1, Integer::sum);
        }
        JsonArray bag = acc.getAsJsonArray("bag").deepCopy();
        confirm(order);
        acc.add("bag", bag);
        if (has(seed, "delivered")) order.addProperty("status", "DELIVERED");
        for (JsonObject item : objs(arr(order, "items"))) {
            if (has(seed, "delivered")) {
                item.addProperty("status", "DELIVERED");
                item.addProperty("shippedOn", s(seed, "date"));
                item.addProperty("deliveredOn", s(seed, "delivered"));
            }
        }
    }
}
