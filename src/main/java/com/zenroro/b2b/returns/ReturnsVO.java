/*
 * Holds one return or cancel request: the reason list and chosen reason, comments, return methods,
 * refund details and NEFT choice. One public constructor builds it from a cancel response, the
 * other from a return-options response, each combined with ReturnArguments; both copy the reason
 * texts, build a RefundVO and may preset neftId from the first NEFT entry. The parcel constructor
 * and writeToParcel carry the state across as a Parcelable, and clone produces a copy with its own
 * method entries while sharing the raw response and refund details.
 */
package com.zenroro.b2b.returns;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.zenroro.b2b.model.myaccount.newaccount.AccShippingAddress;
import com.zenroro.b2b.model.orders.newdetails.AddressDetails;
import com.zenroro.b2b.model.orders.returns.CancelResponse;
import com.zenroro.b2b.model.orders.returns.OrderReturns;
import com.zenroro.b2b.model.orders.returns.ReturnMode;
import com.zenroro.b2b.model.request.ReturnNeftRequest;
import com.zenroro.b2b.returns.method.ReturnMethodVO;
import com.zenroro.b2b.returns.refund.RefundVO;

import java.util.ArrayList;
import java.util.List;

public class ReturnsVO implements Parcelable, Cloneable {
    public static final String SELFSHIP = "SELFSHIP";
    public static final String REVERSEPICKUP = "REVERSEPICKUP";
    int reasonId;
    /**
     * Starts at -1 until setReasonPosition stores a list position; parceling and clone carry it
     * over.
     */
    int reasonPosition = -1;
    String comments;
    List<ReturnMethodVO> methodVOS;
    RefundVO refundVO;
    /**
     * Reason texts in the order of the raw response's return reasons, filled by both public
     * constructors.
     */
    private String[] returnReasonsList;
    /**
     * Response the public constructors read from; clone shares the same reference.
     */
    OrderReturns raw;
    String itemId;
    /**
     * Set by the constructors only when the first NEFT entry is preselected; otherwise null until
     * setNeftId.
     */
    String neftId;
    ReturnNeftRequest neftRequest;
    boolean isCancel;
    boolean isCod;

    public static final Creator<ReturnsVO> CREATOR = new Creator<ReturnsVO>() {
        @Override
        public ReturnsVO createFromParcel(Parcel in) {
            return new ReturnsVO(in);
        }

        @Override
        public ReturnsVO[] newArray(int size) {
            return new ReturnsVO[size];
        }
    };

    private ReturnsVO() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding a field means adding it at
     * the same position in both.
     */
    protected ReturnsVO(Parcel in) {
        reasonId = in.readInt();
        reasonPosition = in.readInt();
        comments = in.readString();
        itemId = in.readString();
        neftId = in.readString();
        methodVOS = in.createTypedArrayList(ReturnMethodVO.CREATOR);
        refundVO = in.readParcelable(RefundVO.class.getClassLoader());
        neftRequest = in.readParcelable(ReturnNeftRequest.class.getClassLoader());
        returnReasonsList = in.createStringArray();
        isCancel = in.readByte() != 0;
        isCod = in.readByte() != 0;
    }

    /**
     * Cancel path: marks the request as a cancel, takes isCod from the arguments, copies the
     * reason texts and leaves the method list empty, so isAnyReturnMethodSelected returns false
     * for it.
     */
    public ReturnsVO(CancelResponse cancelResponse, ReturnArguments arguments) {
        this.raw = cancelResponse.getData();
        isCancel = true;
        isCod = arguments.isCOD();
        returnReasonsList = new String[raw.getReturnReasons().size()];
        for (int i = 0; i < raw.getReturnReasons().size(); i++) {
            returnReasonsList[i] = raw.getReturnReasons().get(i).getReason();
        }
        methodVOS = new ArrayList<ReturnMethodVO>();

        // The refund details get the display name, the total refund as a Double, the pay-at-store
        // flag and the NEFT list size, counting a null list as 0.
        refundVO = new RefundVO(arguments.getPaymentMethodDisplayName(), Double.valueOf(raw.getRefundAmountDetails().getTotalRefund()), arguments.isPayAtStore(),
                raw.getNeftDetailList() != null ? raw.getNeftDetailList().size() : 0, raw.getNeftDetailList());
        refundVO.setNeftVOList(cancelResponse.getData().getNeftDetailList());
        this.itemId = arguments.getItemId();
        // With pay-at-store and a first NEFT entry already marked selected, that entry's id
        // becomes neftId; otherwise neftId stays null.
        if (arguments.isPayAtStore() && !refundVO.getNeftVOList().isEmpty() && refundVO.getNeftVOList().get(0).isSelected())
            this.setNeftId(refundVO.getNeftVOList().get(0).getId());
    }

    /**
     * Return path: copies the reason texts and turns each return mode into a ReturnMethodVO, all
     * initially unselected.
     */
    public ReturnsVO(OrderReturns raw, ReturnArguments arguments) {
        this.raw = raw;
        returnReasonsList = new String[this.raw.getReturnReasons().size()];
        for (int i = 0; i < this.raw.getReturnReasons().size(); i++) {
            returnReasonsList[i] = this.raw.getReturnReasons().get(i).getReason();
        }
        isCancel = false;
        methodVOS = new ArrayList<ReturnMethodVO>();
        for (ReturnMode returnModesItem : this.raw.getReturnModes()) {
            ReturnMethodVO vo = new ReturnMethodVO();
            vo.setTitle(returnModesItem.getDisplayName());
            vo.setDescription(returnModesItem.getSecondaryName());
            vo.setSelected(false);
            vo.setType(returnModesItem.getName());
            // Switching on a String throws NullPointerException for a null name; names other than
            // the two constants add no entry.
            switch (returnModesItem.getName()) {
                case REVERSEPICKUP:
                    vo.setChangeVisibility(View.VISIBLE);
                    // Pickup uses the customer's address from the arguments, with its id and
                    // pincode, and lets the change control show.
                    vo.setAddress(getAddress(arguments.getAddress()));
                    vo.setAddressTitle("Pickup Address");
                    vo.setAddressId(arguments.getAddress().getId());
                    vo.setPincode(arguments.getAddress().getPincode());
                    // Reverse pickup always goes first: modes [SELFSHIP, REVERSEPICKUP] produce
                    // [REVERSEPICKUP, SELFSHIP].
                    methodVOS.add(0, vo);
                    break;
                case SELFSHIP:
                    vo.setChangeVisibility(View.GONE);
                    // Self-ship uses the address and fcId from the response's self-ship info; the
                    // change control is hidden.
                    vo.setAddress(getAddress(this.raw.getSelfShipInfo().getAddressDetails()));
                    vo.setFcId(this.raw.getSelfShipInfo().getFcId());
                    vo.setAddressTitle("Address to Ship");
                    methodVOS.add(vo);
                    break;
            }
        }

        refundVO = new RefundVO(this.raw.getNeftDetailList(), this.raw.getPaymentMode(), arguments.getPaymentMethodDisplayName(), Double.valueOf(this.raw.getRefundAmountDetails().getTotalRefund()));
        refundVO.setNeftVOList(raw.getNeftDetailList());
        this.itemId = arguments.getItemId();
        // Here the COD flag, which is also true for pay-at-store, decides whether a selected first
        // NEFT entry presets neftId.
        if (arguments.isCOD() && !refundVO.getNeftVOList().isEmpty() && refundVO.getNeftVOList().get(0).isSelected())
            this.setNeftId(refundVO.getNeftVOList().get(0).getId());

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reasonId);
        dest.writeInt(reasonPosition);
        dest.writeString(comments);
        dest.writeString(itemId);
        dest.writeString(neftId);
        // Written as a typed list so the parcel constructor can rebuild it with
        // ReturnMethodVO.CREATOR.
        dest.writeTypedList(methodVOS);
        dest.writeParcelable(refundVO, flags);
        dest.writeParcelable(neftRequest, flags);
        dest.writeStringArray(returnReasonsList);
        // Flags are one byte each; any non-zero byte reads back as true.
        dest.writeByte((byte) (isCancel ? 1 : 0));
        dest.writeByte((byte) (isCod ? 1 : 0));
    }

    /**
     * Joins each non-null, non-empty part with ', ' and always ends with 'Pin ' and the pincode:
     * name A, city B, pincode 110 gives 'A, B, Pin 110'.
     */
    private String getAddress(AddressDetails address) {
        String addressFields = "";
        if (address.getName() != null && !address.getName().isEmpty()) {
            addressFields = addressFields + address.getName() + ", ";
        }
        if (address.getFirstLine() != null && !address.getFirstLine().isEmpty()) {
            addressFields = addressFields + address.getFirstLine() + ", ";
        }
        if (address.getSecondLine() != null && !address.getSecondLine().isEmpty()) {
            addressFields = addressFields + address.getSecondLine() + ", ";
        }
        if (address.getCity() != null && !address.getCity().isEmpty()) {
            addressFields = addressFields + address.getCity() + ", ";
        }
        if (address.getState() != null && !address.getState().isEmpty()) {
            addressFields = addressFields + address.getState() + ", ";
        }
        addressFields = addressFields + "Pin " + address.getPincode();
        return addressFields;
    }

    /**
     * Unlike the AddressDetails version, the pin is added only when present and a trailing ', ' is
     * cut: name A, city B, no pincode gives 'A, B'; nothing set gives an empty string.
     */
    public String getAddress(AccShippingAddress address) {
        String addressFields = "";
        if (address.getName() != null && !address.getName().isEmpty()) {
            addressFields = addressFields + address.getName() + ", ";
        }
        if (address.getFirstLine() != null && !address.getFirstLine().isEmpty()) {
            addressFields = addressFields + address.getFirstLine() + ", ";
        }
        if (address.getSecondLine() != null && !address.getSecondLine().isEmpty()) {
            addressFields = addressFields + address.getSecondLine() + ", ";
        }
        if (address.getCity() != null && !address.getCity().isEmpty()) {
            addressFields = addressFields + address.getCity() + ", ";
        }
        if (address.getState() != null && !address.getState().isEmpty()) {
            addressFields = addressFields + address.getState() + ", ";
        }
        if (address.getPincode() != null) {
            addressFields = addressFields + "Pin " + address.getPincode();
        }
        if (addressFields.endsWith(", ")) {
            addressFields = addressFields.substring(0, addressFields.length() - 2);
        }
        return addressFields;
    }

    public OrderReturns getRaw() {
        return raw;
    }

    public void setRaw(OrderReturns raw) {
        this.raw = raw;
    }

    public String[] getReturnReasonsList() {
        return returnReasonsList;
    }

    public void setReturnReasonsList(String[] returnReasonsList) {
        this.returnReasonsList = returnReasonsList;
    }

    public int getReasonPosition() {
        return reasonPosition;
    }

    public void setReasonPosition(int reasonPosition) {
        this.reasonPosition = reasonPosition;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public List<ReturnMethodVO> getMethodVOS() {
        return methodVOS;
    }

    public void setMethodVOS(List<ReturnMethodVO> methodVOS) {
        this.methodVOS = methodVOS;
    }

    public RefundVO getRefundVO() {
        return refundVO;
    }

    public void setRefundVO(RefundVO refundVO) {
        this.refundVO = refundVO;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getNeftId() {
        return neftId;
    }

    public void setNeftId(String neftId) {
        this.neftId = neftId;
    }

    public ReturnNeftRequest getNeftRequest() {
        return neftRequest;
    }

    public void setNeftRequest(ReturnNeftRequest neftRequest) {
        this.neftRequest = neftRequest;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public boolean isCod() {
        return isCod;
    }

    @Override
    public ReturnsVO clone() {
        ReturnsVO vo = new ReturnsVO();
        vo.setReasonId(reasonId);
        vo.setReasonPosition(reasonPosition);
        vo.setRaw(raw);

        vo.setComments(comments);
        vo.setItemId(itemId);
        vo.setNeftId(neftId);
        vo.setReturnReasonsList(returnReasonsList.clone());

        List<ReturnMethodVO> list = new ArrayList<>();
        for (ReturnMethodVO methodVO : methodVOS)
            list.add(methodVO.clone());

        vo.setMethodVOS(list);
        vo.setRefundVO(refundVO);
        vo.isCancel = isCancel;
        vo.isCod = isCod;
        return vo;

    }

    /**
     * Stops at the first selected method; an empty list, as built on the cancel path, yields
     * false.
     */
    public boolean isAnyReturnMethodSelected() {
        boolean isAnyReturnMethodSelected = false;
        for (ReturnMethodVO methodVO : methodVOS) {
            if (methodVO.isSelected()) {
                isAnyReturnMethodSelected = true;
                break;
            }
        }
        return isAnyReturnMethodSelected;
    }
}
