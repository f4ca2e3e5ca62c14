// Stand-in for the shop's servers (part of the backend stand-in): the catalogue, its listings,
// product pages, stock, stores and CMS pages, all from backend-data.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.Json.a;
import static stubs.backend.Json.arr;
import static stubs.backend.Json.b;
import static stubs.backend.Json.d;
import static stubs.backend.Json.has;
import static stubs.backend.Json.i;
import static stubs.backend.Json.o;
import static stubs.backend.Json.obj;
import static stubs.backend.Json.objs;
import static stubs.backend.Json.s;
import static stubs.backend.Json.strs;

/**
 * Products are styles; each size of a style is a SKU whose id is the style id followed by the
 * size's two-digit position (style 1001, second size: 100102). Stock is kept per SKU.
 */
final class Catalogue {
    final JsonObject data;
    final JsonObject settings;
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<String, JsonObject> promotions = new LinkedHashMap<>();
    final Map<String, String[]> skus = new HashMap<>();
    final Map<String, Integer> stock = new HashMap<>();
    final List<JsonObject> stores;

    Catalogue(JsonObject data) {
        this.data = data;
        settings = obj(data, "settings");
        for (JsonObject b : objs(arr(data, "brands"))) brands.put(s(b, "brandId"), b);
        for (JsonObject c : objs(arr(data, "categories"))) categories.put(s(c, "id"), c);
        for (JsonObject p : objs(arr(data, "promotions"))) promotions.put(s(p, "id"), p);
        for (JsonObject p : objs(arr(data, "products"))) {
            products.put(s(p, "id"), p);
            int n = 1;
            for (Map.Entry<String, JsonElement> size : obj(p, "sizes").entrySet()) {
                String sku = s(p, "id") + String.format(Locale.ROOT, "%02d", n++);
                skus.put(sku, new String[]{s(p, "id"), size.getKey()});
                stock.put(sku, size.getValue().getAsInt());
            }
        }
        stores = objs(arr(data, "stores"));
    }

    // ---- products ----

    JsonObject product(String styleId) {
        return styleId == null ? null : products.get(styleId);
    }

    JsonObject productOfSku(String skuId) {
        String[] sku = skus.get(skuId);
        return sku == null ? null : products.get(sku[0]);
    }

    String sizeOfSku(String skuId) {
        String[] sku = skus.get(skuId);
        return sku == null ? null : sku[1];
    }

    List<String> skusOf(JsonObject p) {
        List<String> list = new ArrayList<>();
        for (int n = 1; n <= obj(p, "sizes").size(); n++) list.add(s(p, "id") + String.format(Locale.ROOT, "%02d", n));
        return list;
    }

    int stockOf(String skuId) {
        return stock.getOrDefault(skuId, 0);
    }

    boolean inStock(JsonObject p) {
        return skusOf(p).stream().anyMatch(sku -> stockOf(sku) > 0);
    }

    JsonObject brandOf(JsonObject p) {
        return brands.get(s(p, "brand"));
    }

    String legal(JsonObject p) {
        return s(p, "legal", arr(brandOf(p), "legalBrandName").get(0).getAsString());
    }

    String image(JsonObject p, int n) {
        return s(settings, "imageBase") + "/p/" + s(p, "id") + "-" + n + ".jpg";
    }

    String url(JsonObject p) {
        return "/" + (s(brandOf(p), "brandName") + " " + s(p, "name")).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-") + "/p/" + s(p, "id");
    }

    static double discount(double mrp, double price) {
        return mrp <= 0 ? 0 : Math.round((mrp - price) * 100 / mrp);
    }

    List<JsonObject> colourGroup(JsonObject p) {
        return products.values().stream().filter(x -> s(x, "group", s(x, "id")).equals(s(p, "group", s(p, "id")))).collect(Collectors.toList());
    }

    JsonObject promoDetails(JsonObject promo) {
        return o("id", s(promo, "id"), "name", s(promo, "name"), "displayName", s(promo, "displayName"),
                "tnc", s(promo, "tnc"), "showEligibleProducts", true, "displayDiscount", true);
    }

    /** A listing tile (StyleItem). */
    JsonObject styleItem(JsonObject p) {
        JsonArray promos = new JsonArray();
        for (String id : strs(arr(p, "promotions"))) if (promotions.containsKey(id)) promos.add(promoDetails(promotions.get(id)));
        JsonArray tags = new JsonArray();
        for (String tag : strs(arr(p, "tags"))) tags.add(o("name", tag, "color", "#c62828"));
        List<String> images = new ArrayList<>();
        for (int n = 1; n <= Math.max(1, i(p, "images")); n++) images.add(image(p, n));
        double mrp = d(p, "mrp"), price = d(p, "price");
        return o("id", s(p, "id"), "brand", legal(p), "name", s(p, "name"), "actualPrice", mrp, "sellingPrice", price,
                "discountInPercentage", discount(mrp, price), "imagePath", images.get(0),
                "altImagePath", images.size() > 1 ? images.get(1) : null,
                "images", o("url", images.get(0), "altImagePath", images.size() > 1 ? images.get(1) : null),
                "allImages", images, "moreColors", colourGroup(p).size() - 1, "sellOn", s(p, "sellOn", "ONLINE"),
                "productTags", tags, "promotions", promos, "secondaryStyleIds", arr(p, "look"),
                "inStock", inStock(p), "url", url(p), "totalMRP", mrp, "totalGrossSP", price);
    }

    JsonObject sku(String skuId, boolean isDefault) {
        JsonObject p = productOfSku(skuId);
        int left = stockOf(skuId);
        double mrp = d(p, "mrp"), price = d(p, "price");
        return o("isDefault", isDefault, "size", sizeOfSku(skuId), "skuId", skuId, "tenantSize", sizeOfSku(skuId),
                "maxQuantityDisplayed", Math.min(i(settings, "maxQuantity"), left), "sellableQuantity", left,
                "price", price, "mrp", mrp, "discountInPercentage", discount(mrp, price), "inStock", left > 0);
    }

    /** A product page (StyleDetails). */
    JsonObject styleDetails(JsonObject p) {
        JsonObject style = styleItem(p);
        JsonArray images = new JsonArray();
        for (String path : strs(arr(style, "allImages"))) images.add(o("large", path, "medium", path, "zoom", path, "thumbnail", path));
        JsonArray skuList = new JsonArray();
        boolean chosen = false;
        for (String sku : skusOf(p)) {
            boolean isDefault = !chosen && stockOf(sku) > 0;
            chosen |= isDefault;
            skuList.add(sku(sku, isDefault));
        }
        JsonArray colours = new JsonArray();
        for (JsonObject c : colourGroup(p)) {
            colours.add(o("hexCode", s(c, "hex"), "swatchType", "hex", "styleId", s(c, "id"), "colorName", s(c, "color")));
        }
        JsonObject b = brandOf(p);
        style.add("images", images);
        style.add("skus", skuList);
        style.add("colors", o("Colours", colours));
        style.add("productInfo", a(o("title", "Product Details", "color", "#c0c816", "details", a(
                o("subTitle", "Description", "list", s(p, "details")),
                o("subTitle", "Colour", "list", s(p, "color")),
                o("subTitle", "Care", "list", s(p, "care"))))));
        style.addProperty("sizeChartId", s(p, "sizeChart"));
        double mrp = d(p, "mrp"), price = d(p, "price");
        style.add("mrpRange", o("min", mrp, "max", mrp));
        style.add("sellingPriceRange", o("min", price, "max", price));
        style.add("discountRange", o("min", discount(mrp, price), "max", discount(mrp, price)));
        style.add("brandDetails", brandDetails(b));
        style.add("quantity", o("_default", 1, "maximum", i(settings, "maxQuantity")));
        style.addProperty("gender", s(p, "gender"));
        style.addProperty("pcmArticleType", s(p, "articleType"));
        style.addProperty("status", "ACTIVE");
        style.addProperty("returnable", true);
        style.addProperty("returnText", "Easy 30 day returns and exchanges");
        style.addProperty("story", s(b, "story"));
        style.addProperty("backgroundStoryImage", s(b, "logo"));
        return style;
    }

    JsonObject brandDetails(JsonObject b) {
        return o("brandId", s(b, "brandId"), "brandName", s(b, "brandName"), "story", s(b, "story"),
                "images", o("logo", s(b, "logo")), "featuredBrand", b(b, "featured"), "legalBrandName", arr(b, "legalBrandName"),
                "collectionId", s(b, "brandId"), "productListingUrl", s(b, "url") + "/products", "url", s(b, "url"),
                "brandType", s(b, "template"), "parentBrand", s(b, "brandName"));
    }

    // ---- listings ----

    /** The products a listing request names, its filters applied, sorted and paged. */
    JsonObject listing(JsonObject req, String url) {
        if (url != null) req = decode(req, url);
        List<JsonObject> base = scope(req);
        JsonObject filters = obj(req, "filters");
        List<JsonObject> matched = base.stream().filter(matches(req)).collect(Collectors.toList());
        sort(matched, s(req, "sortBy", "relevance"));
        int pageSize = Math.max(1, i(req, "pageSize") == 0 ? 20 : i(req, "pageSize"));
        int page = Math.max(1, i(req, "pageNumber"));
        JsonArray styles = new JsonArray();
        matched.stream().skip((long) (page - 1) * pageSize).limit(pageSize).forEach(p -> styles.add(styleItem(p)));
        JsonObject listing = o("pageNumber", page, "pageSize", pageSize, "numberOfElements", styles.size(),
                "totalElements", matched.size(), "totalPages", (matched.size() + pageSize - 1) / pageSize,
                "styles", o("styleList", styles), "filters", facets(base, filters), "sorts", sorts(s(req, "sortBy", "relevance")));
        if (url != null) listing.add("decodedRequest", req);
        return o("status", true, "data", listing);
    }

    /** Reads a shop URL (/search?q=, /products?brand=&q=, a category or brand page) into a request. */
    JsonObject decode(JsonObject req, String url) {
        JsonObject out = req.deepCopy();
        if (!has(out, "pageSize")) out.addProperty("pageSize", 20);
        if (i(out, "pageNumber") < 1) out.addProperty("pageNumber", 1);
        JsonObject filters = obj(out, "filters") != null ? obj(out, "filters") : new JsonObject();
        for (String key : new String[]{"newArrivals", "onSale"}) if (!has(filters, key)) filters.addProperty(key, false);
        if (!has(filters, "filterBy")) filters.add("filterBy", new JsonObject());
        if (!has(filters, "articleType")) filters.add("articleType", new JsonArray());
        out.add("filters", filters);
        JsonArray collections = arr(out, "collections");
        try {
            URI uri = URI.create(url.contains("://") ? url : "https://" + url.replaceFirst("^/+", ""));
            String path = uri.getPath() == null ? "" : uri.getPath().replaceAll("/+$", "");
            for (JsonObject c : categories.values()) if (path.equals(s(c, "url"))) collections.add(s(c, "id"));
            for (JsonObject b : brands.values()) {
                if (path.equals(s(b, "url")) || path.equals(s(b, "url") + "/products")) filterBy(filters, "Brand").add(arr(b, "legalBrandName").get(0));
            }
            if (path.endsWith("/search")) out.addProperty("source", "globalSearch");
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8.name());
                    String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8.name()) : "";
                    switch (key.toLowerCase(Locale.ROOT)) {
                        case "q": case "text": case "freetext": out.addProperty("freeText", value); break;
                        case "sort": case "sortby": out.addProperty("sortBy", value); break;
                        case "collection": case "c": for (String v : value.split(",")) collections.add(v); break;
                        case "newarrivals": filters.addProperty("newArrivals", Boolean.parseBoolean(value)); break;
                        case "onsale": filters.addProperty("onSale", Boolean.parseBoolean(value)); break;
                        case "brand": case "color": case "size": case "gender": case "occasion": {
                            String type = Character.toUpperCase(key.charAt(0)) + key.substring(1).toLowerCase(Locale.ROOT);
                            for (String v : value.split(",")) filterBy(filters, type).add(brandLegal(v));
                            break;
                        }
                        default:
                    }
                }
            }
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            // an unreadable URL lists what the request alone names
        }
        out.add("collections", collections);
        return out;
    }

    private String brandLegal(String v) {
        for (JsonObject b : brands.values()) {
            if (v.equalsIgnoreCase(s(b, "brandId")) || v.equalsIgnoreCase(s(b, "brandName")) || ("/" + v).equalsIgnoreCase(s(b, "url"))) {
                return arr(b, "legalBrandName").get(0).getAsString();
            }
        }
        return v;
    }

    private static JsonArray filterBy(JsonObject filters, String type) {
        JsonObject by = obj(filters, "filterBy");
        if (!has(by, type)) by.add(type, new JsonArray());
        return by.getAsJsonArray(type);
    }

    /** The products the request is about, before its filters: collections, search text, brand, similar. */
    List<JsonObject> scope(JsonObject req) {
        List<String> collections = strs(arr(req, "collections"));
        collections.remove("CUSTOM_SIMILAR_PRODUCTS"); // names the similar-products listing, not a collection
        String text = s(req, "freeText");
        JsonObject similar = obj(req, "similarProductsRequest");
        JsonObject similarTo = similar == null ? null
                : has(similar, "styleId") ? product(s(similar, "styleId")) : productOfSku(s(similar, "skuId"));
        String parentBrand = s(obj(req, "brandDetails"), "parentBrand");
        return products.values().stream().filter(p -> {
            if (!collections.isEmpty() && collections.stream().noneMatch(c -> strs(arr(p, "collections")).contains(c)
                    || c.equals(s(p, "brand")) || c.equals(s(p, "id")))) return false;
            if (text != null && !text.trim().isEmpty() && !matchesText(p, text)) return false;
            if (parentBrand != null && !parentBrand.equalsIgnoreCase(legal(p)) && !parentBrand.equalsIgnoreCase(s(brandOf(p), "brandName"))
                    && !strs(arr(brandOf(p), "legalBrandName")).contains(parentBrand)) return false;
            if (similar != null) {
                return similarTo != null && !s(p, "id").equals(s(similarTo, "id"))
                        && s(p, "articleType").equals(s(similarTo, "articleType")) && s(p, "gender").equals(s(similarTo, "gender"));
            }
            return true;
        }).collect(Collectors.toList());
    }

    boolean matchesText(JsonObject p, String text) {
        StringBuilder hay = new StringBuilder();
        hay.append(s(p, "name")).append(' ').append(s(p, "articleType")).append(' ').append(s(p, "color")).append(' ')
                .append(s(p, "gender")).append(' ').append(s(brandOf(p), "brandName")).append(' ').append(legal(p)).append(' ').append(s(p, "occasion"));
        for (String c : strs(arr(p, "collections"))) if (categories.containsKey(c)) hay.append(' ').append(s(categories.get(c), "name"));
        String h = hay.toString().toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) {
            String stem = word.endsWith("s") && word.length() > 3 ? word.substring(0, word.length() - 1) : word;
            if (!word.isEmpty() && !h.contains(stem)) return false;
        }
        return true;
    }

    private Predicate<JsonObject> matches(JsonObject req) {
        JsonObject filters = obj(req, "filters");
        JsonObject by = obj(filters, "filterBy");
        List<String> articleTypes = strs(arr(filters, "articleType"));
        String deliveryPin = s(obj(req, "deliveryOptionsRequest"), "pincode");
        JsonObject storeReq = obj(req, "storeRequest");
        JsonObject custom = obj(req, "customRangeSelected");
        return p -> {
            if (b(filters, "newArrivals") && !b(p, "newArrival")) return false;
            if (b(filters, "onSale") && d(p, "price") >= d(p, "mrp")) return false;
            if (!articleTypes.isEmpty() && !articleTypes.contains(s(p, "articleType"))) return false;
            if (b(req, "isCustomPriceFilterApplied") && custom != null && (d(p, "price") < d(custom, "min") || d(p, "price") > d(custom, "max"))) return false;
            if (by == null) return true;
            for (Map.Entry<String, JsonElement> f : by.entrySet()) {
                if (!f.getValue().isJsonArray() || f.getValue().getAsJsonArray().size() == 0) continue;
                JsonArray values = f.getValue().getAsJsonArray();
                if (!facetMatches(p, f.getKey().toLowerCase(Locale.ROOT), values, deliveryPin, storeReq)) return false;
            }
            return true;
        };
    }

    private boolean facetMatches(JsonObject p, String type, JsonArray values, String deliveryPin, JsonObject storeReq) {
        List<String> wanted = strs(values);
        switch (type) {
            case "price":
                for (JsonObject range : objs(values)) {
                    if (d(p, "price") >= d(range, "min") && d(p, "price") <= d(range, "max")) return true;
                }
                return false;
            case "size":
                return skusOf(p).stream().anyMatch(sku -> stockOf(sku) > 0 && wanted.contains(sizeOfSku(sku)));
            case "promotion": // by id, or by the name or display name the offer links send
                return strs(arr(p, "promotions")).stream().anyMatch(id -> wanted.contains(id) || promotions.containsKey(id)
                        && (wanted.contains(s(promotions.get(id), "name")) || wanted.contains(s(promotions.get(id), "displayName"))));
            case "delivery_time":
                return inStock(p) && wanted.stream().anyMatch(mode -> modes(deliveryPin).contains(mode));
            case "nearby_stores":
                return stores.stream().anyMatch(st -> wanted.contains(s(st, "fcId")) && carries(st, p));
            default:
                String value = facetValue(p, type);
                return value != null && wanted.stream().anyMatch(value::equalsIgnoreCase);
        }
    }

    private String facetValue(JsonObject p, String type) {
        switch (type) {
            case "brand": return legal(p);
            case "color": return s(p, "color");
            case "gender": return s(p, "gender");
            case "occasion": return s(p, "occasion");
            default: return null;
        }
    }

    private void sort(List<JsonObject> list, String sortBy) {
        switch (sortBy) {
            case "newest": list.sort(Comparator.comparing((JsonObject p) -> s(p, "added", "")).reversed()); break;
            case "price_low_to_high": list.sort(Comparator.comparingDouble(p -> d(p, "price"))); break;
            case "price_high_to_low": list.sort(Comparator.comparingDouble((JsonObject p) -> d(p, "price")).reversed()); break;
            case "discount": list.sort(Comparator.comparingDouble((JsonObject p) -> discount(d(p, "mrp"), d(p, "price"))).reversed()); break;
            default:
        }
    }

    private static JsonArray sorts(String selected) {
        JsonArray sorts = new JsonArray();
        for (String code : new String[]{"relevance", "newest", "price_low_to_high", "price_high_to_low", "discount"}) {
            sorts.add(o("code", code, "selected", code.equals(selected)));
        }
        return sorts;
    }

    /** The filter page: each facet's values over the listing's scope, with counts and what is chosen. */
    JsonObject facets(List<JsonObject> base, JsonObject filters) {
        JsonObject by = obj(filters, "filterBy");
        JsonArray filterBy = new JsonArray();
        int order = 1;
        for (String type : new String[]{"Brand", "Gender", "Color", "Size", "Occasion"}) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            Map<String, String> hex = new HashMap<>();
            for (JsonObject p : base) {
                List<String> values = new ArrayList<>();
                if (type.equals("Size")) {
                    for (String sku : skusOf(p)) if (stockOf(sku) > 0) values.add(sizeOfSku(sku));
                } else if (facetValue(p, type.toLowerCase(Locale.ROOT)) != null) {
                    values.add(facetValue(p, type.toLowerCase(Locale.ROOT)));
                }
                for (String v : new LinkedHashSet<>(values)) counts.merge(v, 1, Integer::sum);
                hex.put(s(p, "color"), s(p, "hex"));
            }
            List<String> chosen = by == null ? new ArrayList<>() : strs(arr(by, type));
            JsonArray list = new JsonArray();
            counts.forEach((v, n) -> list.add(o("value", v, "displayName", v, "count", n, "isSelected", chosen.contains(v),
                    "colorCode", type.equals("Color") ? hex.get(v) : null)));
            if (list.size() > 0) filterBy.add(o("filterType", type, "displayName", type, "displayType", "checkbox", "displayOrder", order++, "list", list));
        }
        JsonArray prices = new JsonArray();
        List<String> chosenPrices = new ArrayList<>();
        if (by != null) for (JsonObject r : objs(arr(by, "Price"))) chosenPrices.add(i(r, "min") + "-" + i(r, "max"));
        for (JsonElement bucket : arr(settings, "priceBuckets")) {
            int min = bucket.getAsJsonArray().get(0).getAsInt(), max = bucket.getAsJsonArray().get(1).getAsInt();
            long n = base.stream().filter(p -> d(p, "price") >= min && d(p, "price") <= max).count();
            if (n > 0) prices.add(o("value", min + "-" + max, "displayName", "Rs. " + min + " - Rs. " + max, "min", min, "max", max,
                    "count", n, "isSelected", chosenPrices.contains(min + "-" + max)));
        }
        if (prices.size() > 0) filterBy.add(o("filterType", "Price", "displayName", "Price", "displayType", "minMaxRange", "displayOrder", order++, "list", prices));
        JsonArray promos = new JsonArray();
        List<String> chosenPromos = by == null ? new ArrayList<>() : strs(arr(by, "promotion"));
        for (JsonObject promo : promotions.values()) {
            long n = base.stream().filter(p -> strs(arr(p, "promotions")).contains(s(promo, "id"))).count();
            if (n > 0) promos.add(o("value", s(promo, "id"), "displayName", s(promo, "displayName"), "count", n,
                    "isSelected", chosenPromos.contains(s(promo, "id")), "filters", new JsonArray()));
        }
        if (promos.size() > 0) filterBy.add(o("filterType", "promotion", "displayName", "Offers", "displayType", "level", "displayOrder", order++, "list", promos));
        filterBy.add(o("filterType", "delivery_time", "displayName", "Delivery Time", "displayType", "omni", "displayOrder", order++, "list", new JsonArray()));
        filterBy.add(o("filterType", "nearby_stores", "displayName", "Nearby Stores", "displayType", "omni", "displayOrder", order, "list", new JsonArray()));
        Map<String, Integer> types = new LinkedHashMap<>();
        for (JsonObject p : base) types.merge(s(p, "articleType"), 1, Integer::sum);
        List<String> chosenTypes = strs(arr(filters, "articleType"));
        JsonArray typeList = new JsonArray();
        types.forEach((t, n) -> typeList.add(o("value", t, "displayName", t, "count", n, "isSelected", chosenTypes.contains(t))));
        return o("filterBy", filterBy,
                "articleType", o("filterType", "articleType", "displayName", "Category", "displayType", "checkbox", "displayOrder", 0, "list", typeList),
                "newArrivals", o("count", base.stream().filter(p -> b(p, "newArrival")).count(), "isSelected", b(filters, "newArrivals")),
                "onSale", o("count", base.stream().filter(p -> d(p, "price") < d(p, "mrp")).count(), "isSelected", b(filters, "onSale")));
    }

    /** The search page's categories: every facet over the whole catalogue but stores and offers. */
    JsonObject globalFilters() {
        JsonObject f = facets(new ArrayList<>(products.values()), new JsonObject());
        JsonArray list = new JsonArray();
        for (JsonElement c : f.getAsJsonArray("filterBy")) {
            String type = s(c.getAsJsonObject(), "filterType");
            if (!type.equals("nearby_stores") && !type.equals("promotion")) list.add(c);
        }
        return o("status", true, "data", list);
    }

    /** Delivery speeds to a pincode for the listing's products (filter page rows). */
    JsonObject deliveryOptions(JsonObject req) {
        String pin = s(obj(req, "deliveryOptionsRequest"), "pincode");
        List<JsonObject> base = scope(req).stream().filter(this::inStock).collect(Collectors.toList());
        JsonArray rows = new JsonArray();
        List<String> chosen = strs(arr(obj(obj(req, "filters"), "filterBy"), "delivery_time"));
        for (String mode : modes(pin)) {
            rows.add(o("value", mode, "displayName", modeName(mode), "count", base.size(), "isSelected", chosen.contains(mode)));
        }
        return o("status", true, "data", rows);
    }

    /** Stores within the radius of a pincode that carry the listing's products (filter page rows). */
    JsonObject nearbyStores(JsonObject req) {
        JsonObject storeReq = obj(req, "storeRequest");
        double radius = d(storeReq, "radius") > 0 ? d(storeReq, "radius") : 10;
        List<JsonObject> base = scope(req);
        List<String> chosen = strs(arr(obj(obj(req, "filters"), "filterBy"), "nearby_stores"));
        JsonArray rows = new JsonArray();
        for (JsonObject st : storesNear(s(storeReq, "pincode"), radius)) {
            long n = base.stream().filter(p -> carries(st, p)).count();
            if (n > 0) rows.add(o("value", s(st, "fcId"), "displayName", s(st, "fcName") + " (" + d(st, "distance") + " km)",
                    "count", n, "isSelected", chosen.contains(s(st, "fcId"))));
        }
        return o("status", true, "data", rows);
    }

    List<JsonObject> newest(Predicate<JsonObject> which, int size) {
        List<JsonObject> list = products.values().stream().filter(which).collect(Collectors.toList());
        sort(list, "newest");
        return list.subList(0, Math.min(list.size(), size <= 0 ? 20 : size));
    }

    JsonArray items(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list) out.add(styleItem(p));
        return out;
    }

    /** A product carousel on a CMS page: a collection, what is on sale or the new arrivals. */
    JsonObject carousel(JsonObject req) {
        String type = s(req, "type", "newArrivals");
        String collection = s(req, "collectionId");
        List<String> legal = strs(arr(req, "legalBrandNames"));
        int size = s(req, "size") == null ? 10 : Integer.parseInt(s(req, "size").replaceAll("\\D", "0"));
        Predicate<JsonObject> which = p -> (legal.isEmpty() || legal.contains(legal(p)))
                && (!type.equalsIgnoreCase("onSale") || d(p, "price") < d(p, "mrp"))
                && (!type.equalsIgnoreCase("newArrivals") || b(p, "newArrival"))
                && (!type.equalsIgnoreCase("collection") || collection == null || strs(arr(p, "collections")).contains(collection) || collection.equals(s(p, "brand")));
        return o("status", true, "data", items(newest(which, size)));
    }

    JsonObject sizeChart(String id) {
        JsonObject chart = obj(obj(data, "sizeCharts"), id);
        if (chart == null) return o("status", false, "data", null);
        JsonArray cm = new JsonArray(), inch = new JsonArray();
        JsonArray header = arr(chart, "columns");
        for (JsonElement row : arr(chart, "rows")) {
            JsonArray cmRow = new JsonArray(), inchRow = new JsonArray();
            JsonArray cells = row.getAsJsonArray();
            for (int n = 0; n < cells.size(); n++) {
                String attribute = header.get(n).getAsString();
                String value = cells.get(n).getAsString();
                cmRow.add(o("attribute", attribute, "value", value));
                inchRow.add(o("attribute", attribute, "value", n == 0 ? value : String.format(Locale.ROOT, "%.1f", Double.parseDouble(value) / 2.54)));
            }
            cm.add(cmRow);
            inch.add(inchRow);
        }
        return o("status", true, "data", o("sizeChart", o("sizeChartId", id, "status", "ACTIVE", "cmColSpan", header.size(),
                "inchColSpan", header.size(), "primaryImage", s(chart, "image"), "masterImage", s(chart, "image"),
                "measurements", o("cm", cm, "inch", inch))));
    }

    // ---- pincodes, delivery and stores ----

    JsonObject pincode(String pin) {
        return pin == null ? null : obj(obj(data, "pincodes"), pin);
    }

    /** City and state of a six-digit pincode (known pincodes, else its first two digits), or null. */
    String[] city(String pin) {
        if (pin == null || !pin.matches("\\d{6}")) return null;
        JsonArray c = arr(obj(data, "cities"), pin.substring(0, 2));
        return c.size() < 2 ? null : new String[]{c.get(0).getAsString(), c.get(1).getAsString()};
    }

    /** Delivery speeds (sdd, ndd, standard) to a pincode. */
    List<String> modes(String pin) {
        JsonObject known = pincode(pin);
        if (known != null) return strs(arr(known, "modes"));
        return city(pin) != null ? strs(arr(settings, "defaultModes")) : new ArrayList<>();
    }

    static String modeName(String mode) {
        switch (mode) {
            case "sdd": return "Same Day Delivery";
            case "ndd": return "Next Day Delivery";
            case "STOREPICK": return "Store Pick Up";
            default: return "Standard Delivery";
        }
    }

    /** Coordinates of a pincode: its own, else a known pincode with the same first two digits. */
    double[] where(String pin) {
        JsonObject known = pincode(pin);
        if (known == null && pin != null && pin.length() > 2) {
            for (Map.Entry<String, JsonElement> e : obj(data, "pincodes").entrySet()) {
                if (e.getKey().startsWith(pin.substring(0, 2))) known = e.getValue().getAsJsonObject();
            }
        }
        return known == null ? null : new double[]{d(known, "lat"), d(known, "lng")};
    }

    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(12742 * Math.asin(Math.sqrt(h)) * 10) / 10.0;
    }

    boolean carries(JsonObject store, JsonObject p) {
        return strs(arr(store, "brands")).contains(legal(p));
    }

    /** Stores within radius km of a pincode, nearest first, each with its distance. */
    List<JsonObject> storesNear(String pin, double radius) {
        double[] at = where(pin);
        List<JsonObject> list = new ArrayList<>();
        if (at == null) return list;
        for (JsonObject st : stores) {
            double km = km(at, new double[]{d(st, "latitude"), d(st, "longitude")});
            if (km <= radius) list.add(store(st, km));
        }
        list.sort(Comparator.comparingDouble(st -> d(st, "distance")));
        return list;
    }

    /** A store as the app reads it (Store), with its distance. */
    JsonObject store(JsonObject st, double km) {
        JsonObject out = st.deepCopy();
        JsonArray brandList = new JsonArray();
        for (String b : strs(arr(st, "brands"))) brandList.add(o("brandName", b));
        out.add("brand", brandList);
        out.addProperty("distance", km);
        out.addProperty("storeEnabled", true);
        return out;
    }

    JsonObject storeById(String fcId, String pin) {
        for (JsonObject st : stores) {
            if (s(st, "fcId").equals(fcId)) {
                double[] at = where(pin);
                return store(st, at == null ? 0 : km(at, new double[]{d(st, "latitude"), d(st, "longitude")}));
            }
        }
        return null;
    }

    /** Stores near a pincode that hold every one of the given SKUs. */
    List<JsonObject> pickupStores(String pin, List<String> skuIds) {
        return storesNear(pin, d(settings, "storeRadiusKm")).stream()
                .filter(st -> skuIds.stream().allMatch(sku -> productOfSku(sku) != null && stockOf(sku) > 0 && carries(st, productOfSku(sku))))
                .collect(Collectors.toList());
    }

    // ---- brands, page types and CMS pages ----

    JsonObject allBrands() {
        JsonArray list = new JsonArray();
        brands.values().stream().sorted(Comparator.comparing(b -> s(b, "brandName"))).forEach(b -> list.add(brandDetails(b)));
        return o("status", true, "data", o("brands", list));
    }

    JsonObject storeBrands() {
        JsonArray list = new JsonArray();
        for (JsonObject b : brands.values()) list.add(o("parentBrand", s(b, "brandName"), "legalBrands", arr(b, "legalBrandName")));
        return o("status", true, "data", list);
    }

    /** What a shop URL is: "Kind||id||url||legal names" with its page template. */
    JsonObject pageType(String typeId) {
        String path = typeId == null ? "" : typeId.replaceFirst("^[^/]*", "").split("\\?")[0].replaceAll("/+$", "");
        for (JsonObject b : brands.values()) {
            if (path.equals(s(b, "url"))) {
                String names = strs(arr(b, "legalBrandName")).stream().collect(Collectors.joining(","));
                return o("type", "Brand||" + s(b, "brandId") + "||" + s(b, "brandName") + "||" + names, "result", true, "documentType", s(b, "template"));
            }
        }
        for (JsonObject c : categories.values()) {
            if (path.equals(s(c, "url"))) {
                return o("type", "Collection||" + s(c, "id") + "||" + s(c, "name"), "result", true, "documentType", s(c, "template"));
            }
        }
        for (JsonObject p : products.values()) {
            if (path.equals(url(p)) || path.endsWith("/p/" + s(p, "id"))) {
                return o("type", "Style||" + s(p, "id") + "||" + url(p), "result", true, "documentType", "style");
            }
        }
        return o("type", "Unknown", "result", false, "documentType", null);
    }

    /** A CMS page built from its template in the data file, for a brand or category when given. */
    JsonObject page(String template, JsonObject subject) {
        JsonArray items = arr(obj(data, "pages"), template);
        Map<String, String> vars = new HashMap<>();
        if (subject != null) {
            for (Map.Entry<String, JsonElement> e : subject.entrySet()) {
                if (e.getValue().isJsonPrimitive()) vars.put(e.getKey(), e.getValue().getAsString());
            }
            if (has(subject, "legalBrandName")) vars.put("legal", arr(subject, "legalBrandName").get(0).getAsString());
        }
        return o("status", true, "data", expand(items, vars));
    }

    /** Fills {name} placeholders and replaces {"$styles": query} with the matching listing tiles. */
    private JsonElement expand(JsonElement e, Map<String, String> vars) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String text = e.getAsString();
            for (Map.Entry<String, String> v : vars.entrySet()) text = text.replace("{" + v.getKey() + "}", v.getValue());
            return Json.v(text);
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x, vars));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject in = e.getAsJsonObject();
            if (has(in, "$styles")) {
                JsonObject q = expand(in.get("$styles"), vars).getAsJsonObject();
                String legal = s(q, "brand");
                String collection = s(q, "collection");
                return items(newest(p -> (legal == null || legal.equals(legal(p)))
                        && (collection == null || strs(arr(p, "collections")).contains(collection))
                        && (!b(q, "newArrivals") || b(p, "newArrival"))
                        && (!b(q, "onSale") || d(p, "price") < d(p, "mrp")), i(q, "size")));
            }
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : in.entrySet()) out.add(x.getKey(), expand(x.getValue(), vars));
            return out;
        }
        return e;
    }

    static <T> List<T> distinct(List<T> list, Function<T, String> key) {
        Set<String> seen = new LinkedHashSet<>();
        return list.stream().filter(x -> seen.add(key.apply(x))).collect(Collectors.toList());
    }
}
