/*
 * Turns one ordered item and its consignment into a row model for the order-details list. The row
 * holds display labels for size, colour and price, visibility flags for the return, cancel and
 * exchange actions, a product summary, and timeline steps built from the item's status maps. All
 * of this work happens in the item constructor, and the getters only read the results. The parcel
 * constructor and writeToParcel round-trip a subset of the fields, and they must read and write
 * them in the same order.
 */
package com.zenroro.b2b.myorder.orderdetails;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.google.gson.internal.LinkedTreeMap;
import com.zenroro.b2b.R;
import com.zenroro.b2b.checkout.common.BagTransformerAbstract;
import com.zenroro.b2b.core.APPNucleus;
import com.zenroro.b2b.model.orders.newdetails.Consignment;
import com.zenroro.b2b.model.orders.newdetails.Item;
import com.zenroro.b2b.sacnandshop.productloader.ProductVOTransform;
import com.zenroro.b2b.service.AppFirebaseManager;
import com.zenroro.b2b.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class OrderDetailsListProductItem implements OrderDetailsListItem {
    String deliveryInfo;
    String size;
    String qty;
    String paymentMethod;
    String paymentMethodDisplayName;
    ProductVOTransform productVOTransform;
    Item item;
    Consignment consignment;
    private boolean sizeMaping;
    private String brandSize;
    private String tanentSize;
    private String productColor;
    /**
     * One entry per status map, in list order; the constructor fills it and links each step to its
     * neighbours through the line states.
     */
    List<OrderStatusVO> orderStatusVOList;
    String itemId;
    int returnVisibility;
    int cancelVisibility;
    int exchangeVisibility;
    private SpannableStringBuilder priceSpannable;

    /**
     * Filled in the constructor by BagTransformerAbstract.setPriceSpannable from the discount
     * percentage, the price and the discounted price.
     */
    public SpannableStringBuilder getPriceSpannable() {
        return priceSpannable;
    }

    public OrderDetailsListProductItem(Item item, Consignment consignment,
                                       String paymentMethod,String paymentMethodDispalyName) {
        this.item = item;
        this.consignment = consignment;
        this.paymentMethod = paymentMethod;
        this.paymentMethodDisplayName = paymentMethodDispalyName;
        // Combined label; for example, size M and colour Blue give "M | Blue".
        this.size = item.getProduct().getSize()+ " | " +item.getProduct().getColor();
        qty = "Qty: 1";
        orderStatusVOList = new ArrayList<>();
        sizeMaping = item.getProduct().isSizeMappingEnabled();
        // The prefix depends on the product's size-mapping flag: the brand-size string when it is
        // enabled, otherwise the plain size string, followed by a colon and the size value.
        brandSize = String.format("%s%s %s", sizeMaping ? AppUtils.getStringFromResource(
                R.string.brand_size) : AppUtils.getStringFromResource(R.string.size), ":", item.getProduct().getSize());
        tanentSize =item.getProduct().getTenantSizeLabel()+": "+item.getProduct().getTenantSize();
        productColor = String.format("%s%s %s",
                AppUtils.getStringFromResource(R.string.brand_color), ":", item.getProduct().getColor());
        itemId = item.getItemId();

        if (item.getEligibleForReturn()) {
            returnVisibility = View.VISIBLE;
        } else {
            returnVisibility = View.GONE;
        }

        // Cancel is shown only when the item is eligible and the remote flag from
        // AppFirebaseManager equals exactly 1; any other value hides it.
        if (item.getEligibleForCancellation() && AppFirebaseManager.getInstance().getCancelStatus()==1L) {
            cancelVisibility = View.VISIBLE;
        } else {
            cancelVisibility = View.GONE;
        }

        // Assumes every item carries exchange details, since they are dereferenced without a
        // check.
        if (item.getExchangeDetails().isExchangable()) {
            exchangeVisibility = View.VISIBLE;
        } else {
            exchangeVisibility = View.GONE;
        }
        deliveryInfo = item.getItemDeliveryDateInfo();

        productVOTransform = new ProductVOTransform();
        productVOTransform.setBrandName(item.getProduct().getBrand().toUpperCase());
        productVOTransform.setProductName(item.getProduct().getDescription());
        productVOTransform.setPrimaryImage(item.getProduct().getImage());
        productVOTransform.setStyleId(item.getProduct().getStyleId());


        // Defaults to an empty list, so an item with neither status source produces no timeline
        // steps.
        List<Object> statusList = new ArrayList<>();
        priceSpannable = new SpannableStringBuilder();
        BagTransformerAbstract.setPriceSpannable(item.getDiscountInPercentage(),
                item.getPrice(), item.getDiscountedPrice(), priceSpannable);
        // Forward states are used only while the item has no return id; once a return exists, or
        // the states are missing, the return status list is used if present.
        if (item.getReturnId() == null && item.getStates() != null) {
            statusList = item.getStates();
        } else if (item.getItemReturnStatus() != null) {
            statusList = item.getItemReturnStatus();
        }
        // Number of steps, separate from the size label field; it divides the width and marks the
        // last step.
        int size = statusList.size();
        int count = 0;

        for (Object o : statusList) {
            // Each entry is a Gson-parsed JSON object whose keys are step titles and whose values
            // are maps holding state, date and statusText.
            LinkedTreeMap map = (LinkedTreeMap) o;
            OrderStatusVO vo = new OrderStatusVO();

            Set<String> keys = map.keySet();
            for (String key : keys) {
                LinkedTreeMap stepValues = (LinkedTreeMap) map.get(key);
                // Gson parses JSON numbers into Double, hence the cast before truncating to int.
                int state = ((Double) stepValues.get("state")).intValue();
                String date = (String) stepValues.get("date");
                String statusText = (String) stepValues.get("statusText");
                // If a map has several keys, each key overwrites the same step object, so the last
                // key processed wins.
                vo.setTitle(key);
                vo.setDate(date);
                vo.setFooter(statusText);

                vo.setIconState(state);
                vo.setFooterState(state);

                // the outer ends of the status timeline use line state 3
                if (count == 0) {
                    vo.setLeftLineState(3);
                } else {
                    // Each later step's left line takes its own state, and the previous step's
                    // right line is set to match, so adjacent segments agree. With states 2, 2, 1:
                    // step 0 gets left 3; step 1 gets left 2 and step 0 gets right 2; step 2 gets
                    // left 1 and step 1 gets right 1; step 2 gets right 3.
                    vo.setLeftLineState(state);
                    orderStatusVOList.get(count - 1).setRightLineState(vo.leftLineState);
                }

                if (count == size - 1) {
                    vo.setRightLineState(3);
                }

                // Steps split the screen width minus the padding dimension equally; for example, a
                // 1080 px screen, 96 px of padding and 4 steps give 246 px each.
                vo.width = (int) ((APPNucleus.getScreenWidth()-APPNucleus.getAppContext().getResources().getDimension(R.dimen.padding_32))/size);
            }
            orderStatusVOList.add(vo);
            count++;
        }
    }

    public ProductVOTransform getProductVOTransform() {
        return productVOTransform;
    }

    public String getSize() {
        return size;
    }

    public String getQty() {
        return qty;
    }

    public String getItemId() {
        return itemId;
    }

    public String getDeliveryInfo() {
        return deliveryInfo;
    }

    public Item getItem() {
        return item;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getTanentSize() { return tanentSize;}
    public String getBrandSize() {
        return brandSize;
    }

    public String getProductColor() {
        return productColor;
    }

    public boolean isSizeMaping() {
        return sizeMaping;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing one requires
     * changing the other.
     */
    public OrderDetailsListProductItem(Parcel in) {
        deliveryInfo = in.readString();
        size = in.readString();
        qty = in.readString();
        paymentMethod = in.readString();
        paymentMethodDisplayName = in.readString();
        productVOTransform = in.readParcelable(ProductVOTransform.class.getClassLoader());
        item = in.readParcelable(Item.class.getClassLoader());
        itemId = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deliveryInfo);
        dest.writeString(size);
        dest.writeString(qty);
        dest.writeString(paymentMethod);
        dest.writeString(paymentMethodDisplayName);
        dest.writeParcelable(productVOTransform, flags);
        dest.writeParcelable(item, flags);
        dest.writeString(itemId);
    }

    public static final Parcelable.Creator<OrderDetailsListProductItem> CREATOR = new Parcelable.Creator<OrderDetailsListProductItem>() {
        @Override
        public OrderDetailsListProductItem createFromParcel(Parcel in) {
            return new OrderDetailsListProductItem(in);
        }

        @Override
        public OrderDetailsListProductItem[] newArray(int size) {
            return new OrderDetailsListProductItem[size];
        }
    };

    /**
     * One timeline step: a title, a date and footer text, plus integer states for the icon, the
     * footer and the line segment on each side. The fields are package-visible and are read
     * directly.
     */
    public class OrderStatusVO {
        String title;

        public void setTitle(String title) {
            this.title = title;
        }

        String footer;

        public void setFooter(String footer) {
            this.footer = footer;
        }

        String date;

        public void setDate(String date) {
            this.date = date;
        }

        int leftLineState;

        public void setLeftLineState(int leftLineState) {
            this.leftLineState = leftLineState;
        }

        int rightLineState;

        public void setRightLineState(int rightLineState) {
            this.rightLineState = rightLineState;
        }

        int width;

        int iconState;

        public void setIconState(int iconState) {
            this.iconState = iconState;
        }

        int footerState;

        public void setFooterState(int footerState) {
            this.footerState = footerState;
        }

        int footerDateState;

        public void setFooterDateState(int footerDateState) {
            this.footerDateState = footerDateState;
        }
    }
}
